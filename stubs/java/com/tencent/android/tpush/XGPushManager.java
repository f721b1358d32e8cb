// Stand-in for the push SDK and its service (neither is here): registration makes a device token
// once and sends the result to the app's push receiver; local messages are kept until cleared.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class XGPushManager {
    static final String TAG = "tpush";
    public static final List<XGLocalMessage> localMessages = new CopyOnWriteArrayList<>();

    public static void registerPush(Context context) {
        registerPush(context, null);
    }

    /**
     * This stub makes the token locally from a random UUID, reports success at once and never
     * contacts a push server, unlike the real SDK.
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            XGPushConfig.preferences(context).edit().putString(XGPushConfig.TOKEN, token).commit();
        }
        Log.d(TAG, "registerPush token " + token);
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_REGISTER_RESULT)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token));
    }

    public static void startPushService(Context context) {
        Log.d(TAG, "startPushService");
    }

    public static void onActivityStarted(Activity activity) {
        Log.d(TAG, "onActivityStarted " + activity);
    }

    public static void onActivityStoped(Activity activity) {
        Log.d(TAG, "onActivityStoped " + activity);
    }

    public static void addLocalNotification(Context context, XGLocalMessage message) {
        // Here the message is only kept in a list and is never scheduled or shown.
        localMessages.add(message);
    }

    public static void clearLocalNotifications(Context context) {
        localMessages.clear();
    }
}
