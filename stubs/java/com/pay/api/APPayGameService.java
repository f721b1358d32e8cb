// Stand-in for the billing SDK's pay view (the SDK is not here). It never takes money: it asks
// for login when the user id or key is empty, and otherwise answers that nothing was paid.
package com.pay.api;

import android.util.Log;

public class APPayGameService {
    public static final int RESULT_NOT_PAID = -1;
    public static IAPPayGameServiceCallBack delegate;

    public static void SetDelegate(IAPPayGameServiceCallBack payDelegate) {
        delegate = payDelegate;
    }

    public static void LaunchSaveCurrencyView(String userId, String userKey, String sessionId, String sessionType,
            String zoneId, String pf, String pfKey, String acctType, String saveValue, boolean isCanChange, int resId) {
        Log.d("pay", "LaunchSaveCurrencyView userId=" + userId + " zoneId=" + zoneId + " acctType=" + acctType
                + " saveValue=" + saveValue + " resId=" + resId);
        if (userId.isEmpty() || userKey.isEmpty()) {
            delegate.PayGameNeedLogin();
            return;
        }
        APPayResponseInfo info = new APPayResponseInfo();
        info.resultCode = RESULT_NOT_PAID;
        info.resultMsg = "not paid: " + saveValue + " " + acctType;
        delegate.PayGameServiceCallBack(info);
    }
}
