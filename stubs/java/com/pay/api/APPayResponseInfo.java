// Stand-in for the billing SDK's payment result (the SDK is not here).
package com.pay.api;

public class APPayResponseInfo {
    public int resultCode;
    public String resultMsg;
}
