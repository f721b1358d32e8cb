// Stand-in for the sign-in platform (the SDK and its servers are not here): it keeps the activity
// and app info it is initialised with and logs each call under the tag "msdk".
package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class WGPlatform {
    private static final String TAG = "msdk";
    private static Activity sActivity;
    private static MsdkBaseInfo sBaseInfo;

    public static void Initialized(Activity activity, MsdkBaseInfo baseInfo) {
        sActivity = activity;
        sBaseInfo = baseInfo;
        Log.d(TAG, "Initialized " + sActivity + " qqAppId=" + sBaseInfo.qqAppId + " wxAppId=" + sBaseInfo.wxAppId);
    }

    public static void handleCallback(Intent intent) {
        Log.d(TAG, "handleCallback " + intent);
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    public static void onDestory(Activity activity) {
        Log.d(TAG, "onDestory " + activity);
    }
}
