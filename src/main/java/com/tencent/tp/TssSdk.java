/*
 * Exposes native calls for user, init and game-status info, loading the tersafe library on first
 * use.
 */
package com.tencent.tp;

public class TssSdk {
	public native static void setuserinfo(TssSdkUserInfo info);
	public native static void init(TssSdkInitInfo info);
	public native static void setgamestatus(TssSdkGameStatusInfo info);

	static {
		System.loadLibrary("tersafe");
	}
}
