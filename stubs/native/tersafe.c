/* Stand-in for the anti-cheat library libtersafe, which is not here. TssSdk's three JNI functions
 * log the info object they received under the tag "tersafe". */
#include "log.h"

#define TAG "tersafe"

static void log_info(JNIEnv *env, const char *name, jobject info)
{
    jstring text = NULL;
    if (info != NULL) {
        jmethodID toString = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/Object"), "toString", "()Ljava/lang/String;");
        text = (jstring) (*env)->CallObjectMethod(env, info, toString);
    }
    log_string(env, TAG, name, text);
}

JNIEXPORT void JNICALL Java_com_tencent_tp_TssSdk_setuserinfo(JNIEnv *env, jclass cls, jobject info)
{
    log_info(env, "setuserinfo", info);
}

JNIEXPORT void JNICALL Java_com_tencent_tp_TssSdk_init(JNIEnv *env, jclass cls, jobject info)
{
    log_info(env, "init", info);
}

JNIEXPORT void JNICALL Java_com_tencent_tp_TssSdk_setgamestatus(JNIEnv *env, jclass cls, jobject info)
{
    log_info(env, "setgamestatus", info);
}
