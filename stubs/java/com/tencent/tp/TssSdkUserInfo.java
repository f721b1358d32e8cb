// Stand-in for an info type of the anti-cheat SDK (the SDK is not here); nothing sets its fields.
package com.tencent.tp;

public class TssSdkUserInfo {
}
