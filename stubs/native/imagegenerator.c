/* Stand-in for the native library "imagegenerator": plain values only, nothing hidden is decoded. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* Base URL of the image API: system property imagegen.api.url, env IMAGEGEN_API_URL, or loopback. */
static jstring api_url(JNIEnv *env, const char *path) {
    char base[512] = "http://127.0.0.1:8765", out[600];
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, "imagegen.api.url"));
    if (value != NULL) {
        const char *s = (*env)->GetStringUTFChars(env, value, NULL);
        snprintf(base, sizeof base, "%s", s);
        (*env)->ReleaseStringUTFChars(env, value, s);
    } else if (getenv("IMAGEGEN_API_URL") != NULL) {
        snprintf(base, sizeof base, "%s", getenv("IMAGEGEN_API_URL"));
    }
    size_t n = strlen(base);
    if (n > 0 && base[n - 1] == '/') base[n - 1] = '\0';
    snprintf(out, sizeof out, "%s%s", base, path);
    return (*env)->NewStringUTF(env, out);
}

/* Field names are plain tokens made from the index: k0, k1, ... */
JNIEXPORT jstring JNICALL Java_com_quavotro_ai_imagegenerator_managers_RequestManager_getKey(JNIEnv *env, jobject self, jint index) {
    char key[16];
    snprintf(key, sizeof key, "k%d", (int) index);
    return (*env)->NewStringUTF(env, key);
}

JNIEXPORT jstring JNICALL Java_com_quavotro_ai_imagegenerator_managers_RequestManager_getNegativePrompt(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_quavotro_ai_imagegenerator_managers_RequestManager_getTextToImageApiUrl(JNIEnv *env, jobject self) {
    return api_url(env, "/text2img");
}

JNIEXPORT jstring JNICALL Java_com_quavotro_ai_imagegenerator_managers_RequestManager_getImageToImageApiUrl(JNIEnv *env, jobject self) {
    return api_url(env, "/img2img");
}

JNIEXPORT jstring JNICALL Java_com_quavotro_ai_imagegenerator_managers_RequestManager_getFetchResultApiUrl(JNIEnv *env, jobject self) {
    return api_url(env, "/fetch/");
}

/* The bytes are read as UTF-8 text (the Firestore stand-in keeps the key as plain bytes). */
JNIEXPORT jstring JNICALL Java_com_quavotro_ai_imagegenerator_managers_RequestManager_decryptString(JNIEnv *env, jobject self, jbyteArray data) {
    jclass str = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, str, "<init>", "([BLjava/lang/String;)V");
    return (jstring) (*env)->NewObject(env, str, init, data, (*env)->NewStringUTF(env, "UTF-8"));
}

/* No public key: no purchase signature verifies, so the premium check stays in force. */
JNIEXPORT jstring JNICALL Java_com_quavotro_ai_imagegenerator_inappbilling_BillingManager_getPublicKey(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}
