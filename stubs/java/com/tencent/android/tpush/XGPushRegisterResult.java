// Stand-in for the push SDK's registration result (the SDK is not here): the device token.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String deviceId;

    XGPushRegisterResult(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
