/*
 * Stand-in for the app's native library libsignature, which is not in the repo.
 * It holds exactly the native methods of com.alvenia.signature.Signature.
 * getAPIServer/getIMServer return the stand-in servers' address from a setting of the run:
 * the Java system property tea42.api.server / tea42.im.server, else the environment variable
 * TEA42_API_SERVER / TEA42_IM_SERVER, else this machine (127.0.0.1:8042).
 * The other methods compute their results from their inputs (a 64-bit FNV-1a mix); the stand-in
 * server does not check them.
 */
#include <jni.h>
#include <stdlib.h>
#include <stdio.h>
#include <string.h>

#define FNV_OFFSET 1469598103934665603ULL
#define FNV_PRIME 1099511628211ULL

static unsigned long long mix(unsigned long long h, const void *data, size_t len) {
    const unsigned char *p = data;
    for (size_t i = 0; i < len; i++) {
        h ^= p[i];
        h *= FNV_PRIME;
    }
    return h;
}

static jstring setting(JNIEnv *env, const char *property, const char *variable, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, property));
    if (value != NULL) {
        return value;
    }
    const char *fromEnv = getenv(variable);
    return (*env)->NewStringUTF(env, fromEnv != NULL ? fromEnv : fallback);
}

JNIEXPORT jlong JNICALL Java_com_alvenia_signature_Signature_getAppSecret(JNIEnv *env, jobject self, jlong a, jlong b) {
    unsigned long long h = mix(FNV_OFFSET, &a, sizeof a);
    return (jlong) (mix(h, &b, sizeof b) & 0x7fffffffffffffffULL);
}

JNIEXPORT jlong JNICALL Java_com_alvenia_signature_Signature_getCarry(JNIEnv *env, jobject self, jlong a) {
    return (jlong) (mix(FNV_OFFSET, &a, sizeof a) & 0x7fffffffffffffffULL);
}

JNIEXPORT jstring JNICALL Java_com_alvenia_signature_Signature_getAPIServer(JNIEnv *env, jobject self) {
    return setting(env, "tea42.api.server", "TEA42_API_SERVER", "http://127.0.0.1:8042");
}

JNIEXPORT jstring JNICALL Java_com_alvenia_signature_Signature_getIMServer(JNIEnv *env, jobject self) {
    return setting(env, "tea42.im.server", "TEA42_IM_SERVER", "127.0.0.1:8042");
}

JNIEXPORT jstring JNICALL Java_com_alvenia_signature_Signature_makeSignature(JNIEnv *env, jobject self,
        jstring url, jstring method, jstring uid, jstring deviceId, jstring ts) {
    jstring parts[] = {url, method, uid, deviceId, ts};
    unsigned long long h = FNV_OFFSET;
    for (int i = 0; i < 5; i++) {
        if (parts[i] == NULL) {
            continue;
        }
        const char *s = (*env)->GetStringUTFChars(env, parts[i], NULL);
        h = mix(h, s, strlen(s));
        h = mix(h, "|", 1);
        (*env)->ReleaseStringUTFChars(env, parts[i], s);
    }
    char hex[17];
    snprintf(hex, sizeof hex, "%016llx", h);
    return (*env)->NewStringUTF(env, hex);
}
