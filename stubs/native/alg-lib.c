/*
 * Stand-in for the app's native library "alg-lib" (com.dorsara.cn.jni.NativeUtils.decode), which
 * cannot be had here. Built for the host with gcc into libalg-lib.so, which NativeUtils loads with
 * System.loadLibrary("alg-lib").
 *
 * decode(encodedStr, keyIndex, context, userId, authStr) returns a CryptResult:
 *  - keyIndex 0 (course content): reverses the stand-in encoding that the stand-in server and the
 *    bundled stand-in data apply, and returns code 0 (CRYPT_SUCCESS) with the text.
 *    The encoding: take the UTF-8 bytes of the text, XOR each byte with 0x5A, then Base64 them
 *    (standard alphabet, '=' padding; whitespace is skipped when decoding).
 *    Text that is not in this form gives code 302 (CRYPT_FAIL).
 *  - any other keyIndex (1 is the licence / membership blob): always code 302 (CRYPT_FAIL), so no
 *    licence is ever accepted and premium is never active.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define CRYPT_SUCCESS 0
#define CRYPT_FAIL 302
#define CONTENT_KEY_INDEX 0
#define XOR_BYTE 0x5A

static int b64_value(unsigned char c) {
    if (c >= 'A' && c <= 'Z') return c - 'A';
    if (c >= 'a' && c <= 'z') return c - 'a' + 26;
    if (c >= '0' && c <= '9') return c - '0' + 52;
    if (c == '+') return 62;
    if (c == '/') return 63;
    return -1;
}

/* Decodes Base64 from in[0..len) into out; returns the byte count, or -1 if the text is not Base64. */
static long b64_decode(const unsigned char *in, long len, unsigned char *out) {
    unsigned int acc = 0;
    int bits = 0;
    long n = 0;
    int padding = 0;
    for (long i = 0; i < len; i++) {
        unsigned char c = in[i];
        if (c == ' ' || c == '\n' || c == '\r' || c == '\t') continue;
        if (c == '=') { padding++; continue; }
        if (padding) return -1; /* data after padding */
        int v = b64_value(c);
        if (v < 0) return -1;
        acc = (acc << 6) | (unsigned int) v;
        bits += 6;
        if (bits >= 8) {
            bits -= 8;
            out[n++] = (unsigned char) ((acc >> bits) & 0xFF);
        }
    }
    if (padding > 2) return -1;
    return n;
}

static jobject make_result(JNIEnv *env, jint code, jstring text) {
    jclass cls = (*env)->FindClass(env, "com/dorsara/cn/jni/CryptResult");
    if (cls == NULL) return NULL;
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "()V");
    jmethodID setCode = (*env)->GetMethodID(env, cls, "setCode", "(I)V");
    jmethodID setResult = (*env)->GetMethodID(env, cls, "setResult", "(Ljava/lang/String;)V");
    if (init == NULL || setCode == NULL || setResult == NULL) return NULL;
    jobject result = (*env)->NewObject(env, cls, init);
    if (result == NULL) return NULL;
    (*env)->CallVoidMethod(env, result, setCode, code);
    (*env)->CallVoidMethod(env, result, setResult, text);
    return result;
}

/* new String(bytes, "UTF-8"), so characters outside the BMP survive. */
static jstring utf8_string(JNIEnv *env, const unsigned char *bytes, long len) {
    jbyteArray array = (*env)->NewByteArray(env, (jsize) len);
    if (array == NULL) return NULL;
    (*env)->SetByteArrayRegion(env, array, 0, (jsize) len, (const jbyte *) bytes);
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, stringClass, "<init>", "([BLjava/lang/String;)V");
    jstring charset = (*env)->NewStringUTF(env, "UTF-8");
    return (jstring) (*env)->NewObject(env, stringClass, init, array, charset);
}

JNIEXPORT jobject JNICALL
Java_com_dorsara_cn_jni_NativeUtils_decode(JNIEnv *env, jobject thiz, jstring encodedStr, jint keyIndex,
                                           jobject context, jstring userId, jstring authStr) {
    (void) thiz; (void) context; (void) userId; (void) authStr;
    if (keyIndex != CONTENT_KEY_INDEX || encodedStr == NULL) {
        return make_result(env, CRYPT_FAIL, NULL);
    }
    const char *in = (*env)->GetStringUTFChars(env, encodedStr, NULL);
    if (in == NULL) return NULL;
    long len = (long) strlen(in);
    unsigned char *out = malloc((size_t) (len / 4 * 3 + 3));
    long n = out == NULL ? -1 : b64_decode((const unsigned char *) in, len, out);
    (*env)->ReleaseStringUTFChars(env, encodedStr, in);
    if (n < 0) {
        free(out);
        return make_result(env, CRYPT_FAIL, NULL);
    }
    for (long i = 0; i < n; i++) out[i] ^= XOR_BYTE;
    jstring text = utf8_string(env, out, n);
    free(out);
    if (text == NULL) return NULL;
    return make_result(env, CRYPT_SUCCESS, text);
}
