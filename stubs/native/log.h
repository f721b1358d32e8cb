/* Shared by the native stand-ins (west.c, tersafe.c): writes one line through android.util.Log,
 * so that whatever hosts the Java side (Robolectric here) shows it. */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void log_line(JNIEnv *env, const char *tag, const char *format, ...)
{
    char line[1024];
    va_list args;
    va_start(args, format);
    vsnprintf(line, sizeof line, format, args);
    va_end(args);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, tag), (*env)->NewStringUTF(env, line));
}

/* Logs "<name> <text>", text being the string s, or "null". */
static void log_string(JNIEnv *env, const char *tag, const char *name, jstring s)
{
    if (s == NULL) {
        log_line(env, tag, "%s null", name);
        return;
    }
    const char *text = (*env)->GetStringUTFChars(env, s, NULL);
    log_line(env, tag, "%s %s", name, text);
    (*env)->ReleaseStringUTFChars(env, s, text);
}
