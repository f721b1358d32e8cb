/*
 * Declares native methods the activity uses to report pause and resume and to pass paths, device,
 * network and version data, and to query release and logging modes as ints.
 */
package com.tencent.west;

class Native
{
    public static native void OnPause();
    public static native void OnResume();
    
    public static native void SetWritablePath(String writeablePath);
    public static native int IsReleaseMode();
    public static native int IsLogOn();
	public static native void SetSystemVersion(String version);
    public static native void SetHardwareModel(String model);
    public static native void SetNetworkState(int state);
    public static native void SetAppVersion(String version);
}
