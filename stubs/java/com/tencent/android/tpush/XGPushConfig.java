// Stand-in for the push SDK's settings (the SDK is not here): the device token that
// XGPushManager.registerPush made is kept in the app's preferences.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class XGPushConfig {
    static final String TOKEN = "token";

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("tpush", Context.MODE_PRIVATE);
    }

    public static void enableDebug(Context context, boolean debug) {
        Log.d(XGPushManager.TAG, "enableDebug " + debug);
    }

    public static String getToken(Context context) {
        return preferences(context).getString(TOKEN, "");
    }
}
