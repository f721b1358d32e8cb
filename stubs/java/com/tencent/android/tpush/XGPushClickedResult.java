// Stand-in for a push SDK result type (the SDK is not here); the app only logs it.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
