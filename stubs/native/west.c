/* Stand-in for the game's native library libwest, which is not here. Each JNI function that the
 * Java side declares (Native, MainActivity) logs what it received under the tag "west", as a debug
 * build would: IsReleaseMode answers 0 (test pay environment) and IsLogOn answers 1. */
#include "log.h"

#define TAG "west"

JNIEXPORT void JNICALL Java_com_tencent_west_Native_OnPause(JNIEnv *env, jclass cls)
{
    log_line(env, TAG, "OnPause");
}

JNIEXPORT void JNICALL Java_com_tencent_west_Native_OnResume(JNIEnv *env, jclass cls)
{
    log_line(env, TAG, "OnResume");
}

JNIEXPORT void JNICALL Java_com_tencent_west_Native_SetWritablePath(JNIEnv *env, jclass cls, jstring path)
{
    log_string(env, TAG, "SetWritablePath", path);
}

JNIEXPORT jint JNICALL Java_com_tencent_west_Native_IsReleaseMode(JNIEnv *env, jclass cls)
{
    log_line(env, TAG, "IsReleaseMode 0");
    return 0;
}

JNIEXPORT jint JNICALL Java_com_tencent_west_Native_IsLogOn(JNIEnv *env, jclass cls)
{
    log_line(env, TAG, "IsLogOn 1");
    return 1;
}

JNIEXPORT void JNICALL Java_com_tencent_west_Native_SetSystemVersion(JNIEnv *env, jclass cls, jstring version)
{
    log_string(env, TAG, "SetSystemVersion", version);
}

JNIEXPORT void JNICALL Java_com_tencent_west_Native_SetHardwareModel(JNIEnv *env, jclass cls, jstring model)
{
    log_string(env, TAG, "SetHardwareModel", model);
}

JNIEXPORT void JNICALL Java_com_tencent_west_Native_SetNetworkState(JNIEnv *env, jclass cls, jint state)
{
    log_line(env, TAG, "SetNetworkState %d", state);
}

JNIEXPORT void JNICALL Java_com_tencent_west_Native_SetAppVersion(JNIEnv *env, jclass cls, jstring version)
{
    log_string(env, TAG, "SetAppVersion", version);
}

JNIEXPORT void JNICALL Java_com_tencent_west_MainActivity_onPayGameServiceCallBack(JNIEnv *env, jclass cls, jint code, jstring msg)
{
    char name[64];
    snprintf(name, sizeof name, "onPayGameServiceCallBack %d", code);
    log_string(env, TAG, name, msg);
}

JNIEXPORT void JNICALL Java_com_tencent_west_MainActivity_onPayGameNeedLogin(JNIEnv *env, jclass cls)
{
    log_line(env, TAG, "onPayGameNeedLogin");
}

JNIEXPORT void JNICALL Java_com_tencent_west_MainActivity_onKeyBack(JNIEnv *env, jclass cls)
{
    log_line(env, TAG, "onKeyBack");
}
