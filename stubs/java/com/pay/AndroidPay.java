// Stand-in for the billing SDK's set-up class (the SDK is not here): it keeps what it is given.
package com.pay;

import android.app.Activity;

public class AndroidPay {
    public static Activity activity;
    public static String offerId;
    public static String env;
    public static boolean logEnable;

    public static void Initialize(Activity payActivity) {
        activity = payActivity;
    }

    public static void setOfferId(String id) {
        offerId = id;
    }

    public static void setEnv(String payEnv) {
        env = payEnv;
    }

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }
}
