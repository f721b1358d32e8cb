/*
 * Static helpers that drive the XG push SDK from the main activity. init turns on SDK logging,
 * starts the push service and registers the device, and reports the outcome only through log lines
 * in an asynchronous callback. countStart and countStop tell the SDK that the activity started or
 * stopped, and countStart also logs the current device token.
 */
package com.tencent.west.xg;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.logging.TLog;
import com.tencent.west.MainActivity;

public class XGPush {
	public static void init(final MainActivity activity) {
		//初始化log打印输出
		TLog.init(activity);
		// Debug mode is switched on unconditionally, in every build.
		XGPushConfig.enableDebug(activity, true);
		
		//启动推送
		Log.e("TPush", "XGPushManager.startPushService()");
		XGPushManager.startPushService(activity);
		
		// 注册推送服务
		Log.e("TPush", "XGPushManager.registerPush()");
		// Registration finishes asynchronously and its result is only logged, never stored, so
		// countStart reads the token separately through XGPushConfig.
		XGPushManager.registerPush(activity, new XGIOperateCallback() {
			@Override
			public void onSuccess(Object data, int flag) {
				Log.e("TPush", "+++ register push sucess. token:" + data);
			}

			@Override
			public void onFail(Object data, int errCode, String msg) {
				Log.e("TPush", "+++ register push fail. token:" + data
						+ ", errCode:" + errCode + ",msg:" + msg);
			}
		});
	}
	
	/**
	 * XG Push Start Count.
	 * @param activity
	 */
	public static void countStart(final MainActivity activity) {
		Log.e("TPush", "XGPush.countStart()");
		
		Log.e("TPush", "XGPushConfig.getToken()");
	    String deviceToken=XGPushConfig.getToken(activity);
	    Log.e("TPush", "DeviceToken:"+deviceToken);

		XGPushManager.onActivityStarted(activity);
		Log.e("TPush", "XGPushManager.onActivityStarted");
	}
	
	/**
	 * XG Push Stop Count.
	 * @param activity
	 */
	public static void countStop(final MainActivity activity) {
		Log.e("TPush", "XGPush.countStop");
		
		// Counterpart of the onActivityStarted call in countStart.
		XGPushManager.onActivityStoped(activity);
		Log.e("TPush", "XGPushManager.onActivityStoped");
	}
}
