// Stand-in for the billing SDK's result callback (the SDK is not here).
package com.pay.api;

public interface IAPPayGameServiceCallBack {
    void PayGameServiceCallBack(APPayResponseInfo payResponseInfo);

    void PayGameNeedLogin();
}
