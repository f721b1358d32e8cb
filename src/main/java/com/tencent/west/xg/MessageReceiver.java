/*
 * Receives callbacks from the XG push SDK and mostly just logs them under the "TPush" tag.
 * Pass-through text messages get more handling: their custom content is parsed as JSON and any
 * "key" value is logged. After that, the message text is shown as a short toast on the supplied
 * context.
 */
package com.tencent.west.xg;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {

	private void show(Context context, String text) {
		// Only onTextMessage calls this, to show the received text.
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
  
	// 通知展示
	@Override
	public void onNotifactionShowedResult(Context context,
			XGPushShowedResult notifiShowedRlt) {
		Log.e("TPush", "onNotifactionShowedResult: " + notifiShowedRlt); 
	}
 

	// 通知点击回调
	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult message) {
		Log.e("TPush", "onNotifactionClickedResult: " + message);
	}

	// 反注册回调
	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		Log.e("TPush", "onUnregisterResult: " + errorCode);
	}

	// 注册回调
	@Override
	public void onRegisterResult(Context context, int errorCode,
			XGPushRegisterResult message) {
		Log.e("TPush", "onRegisterResult: " + errorCode + " " + message.getDeviceId());
	}

	// 消息透传回调
	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		Log.e("TPush", "MessageReceiver.onTextMessage");
		String text = "\ufffd\u0575\ufffd\ufffd\ufffd\u03e2:" + message.toString();
		Log.e("TPush", text);
		// 获取自定义key-value
		String customContent = message.getCustomContent();
		// Null or empty custom content skips parsing, and the toast still appears.
		if (customContent != null && customContent.length() != 0) {
			try {
				JSONObject obj = new JSONObject(customContent);
				// isNull is true both when "key" is absent and when it holds JSON null, so either
				// case logs nothing.
				if (!obj.isNull("key")) {
					String value = obj.getString("key");
					Log.e("TPush", "get custom value:" + value);
				}
			} catch (JSONException e) {
				// Malformed JSON is only printed, and the toast below still runs.
				e.printStackTrace();
			}
		}
		show(context, text);
	}

	// 标签回调
	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		Log.e("TPush", "onSetTagResult: " + errorCode + " " + tagName);
	}

	// 标签回调
	@Override
	public void onDeleteTagResult(Context context, int errorCode,
			String tagName) {
		Log.e("TPush", "onDeleteTagResult: " + errorCode + " " + tagName);
	}
}
