/*
 * dradetor.c - the app's native library "dradetor" (JNI, built with OpenSSL's libcrypto).
 *
 * RestApiUtils.nativeGenerateSignature(Context, data, secret):
 *     lowercase hex of HMAC-SHA256(key = UTF-8 of secret, message = UTF-8 of data).
 * RestApiUtils.nativeGenerateSignature(Context, data):
 *     the same, keyed with BUILTIN_KEY below.
 * CryptUtils.nativeDecrypt(Context, encrypted, encLen, password, pwdLen):
 *     AES-256-CBC with PKCS#7 padding, key = SHA-256(password), IV = the first 16 bytes of
 *     encrypted, the rest is the ciphertext; returns the plaintext (UTF-8) as a String, or
 *     null on any failure.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <openssl/evp.h>
#include <openssl/hmac.h>
#include <openssl/sha.h>

#define BUILTIN_KEY "dradetor-builtin-signature-key"

/* Copies String.getBytes("UTF-8") into a malloc'ed buffer (NUL-terminated); NULL on failure. */
static unsigned char *utf8_bytes(JNIEnv *env, jstring s, int *len)
{
    jclass cls;
    jmethodID mid;
    jstring cs;
    jbyteArray arr;
    unsigned char *buf;

    *len = 0;
    if (s == NULL)
        return NULL;
    cls = (*env)->GetObjectClass(env, s);
    mid = (*env)->GetMethodID(env, cls, "getBytes", "(Ljava/lang/String;)[B");
    if (mid == NULL)
        return NULL;
    cs = (*env)->NewStringUTF(env, "UTF-8");
    arr = (jbyteArray)(*env)->CallObjectMethod(env, s, mid, cs);
    if ((*env)->ExceptionCheck(env) || arr == NULL)
        return NULL;
    *len = (*env)->GetArrayLength(env, arr);
    buf = malloc(*len + 1);
    if (buf == NULL)
        return NULL;
    (*env)->GetByteArrayRegion(env, arr, 0, *len, (jbyte *)buf);
    buf[*len] = 0;
    return buf;
}

/* Makes a Java String from UTF-8 bytes through new String(bytes, "UTF-8"). */
static jstring new_string_utf8(JNIEnv *env, const unsigned char *data, int len)
{
    jclass cls = (*env)->FindClass(env, "java/lang/String");
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "([BLjava/lang/String;)V");
    jbyteArray arr = (*env)->NewByteArray(env, len);
    if (arr == NULL)
        return NULL;
    (*env)->SetByteArrayRegion(env, arr, 0, len, (const jbyte *)data);
    return (jstring)(*env)->NewObject(env, cls, ctor, arr, (*env)->NewStringUTF(env, "UTF-8"));
}

static jstring sign(JNIEnv *env, jstring data, const unsigned char *key, int keylen)
{
    static const char hex[] = "0123456789abcdef";
    unsigned char mac[EVP_MAX_MD_SIZE];
    unsigned int maclen = 0, i;
    char out[2 * EVP_MAX_MD_SIZE + 1];
    int msglen;
    unsigned char *msg = utf8_bytes(env, data, &msglen);

    if (msg == NULL)
        return NULL;
    if (HMAC(EVP_sha256(), key, keylen, msg, msglen, mac, &maclen) == NULL) {
        free(msg);
        return NULL;
    }
    free(msg);
    for (i = 0; i < maclen; i++) {
        out[2 * i] = hex[mac[i] >> 4];
        out[2 * i + 1] = hex[mac[i] & 15];
    }
    out[2 * maclen] = 0;
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jstring JNICALL
Java_com_dradetor_eunkecitylib_util_RestApiUtils_nativeGenerateSignature__Landroid_content_Context_2Ljava_lang_String_2Ljava_lang_String_2(
        JNIEnv *env, jclass cls, jobject context, jstring data, jstring secret)
{
    int keylen;
    unsigned char *key = utf8_bytes(env, secret, &keylen);
    jstring ret;

    if (key == NULL)
        return NULL;
    ret = sign(env, data, key, keylen);
    free(key);
    return ret;
}

JNIEXPORT jstring JNICALL
Java_com_dradetor_eunkecitylib_util_RestApiUtils_nativeGenerateSignature__Landroid_content_Context_2Ljava_lang_String_2(
        JNIEnv *env, jclass cls, jobject context, jstring data)
{
    return sign(env, data, (const unsigned char *)BUILTIN_KEY, (int)strlen(BUILTIN_KEY));
}

JNIEXPORT jstring JNICALL
Java_com_dradetor_eunkecitylib_util_CryptUtils_nativeDecrypt(
        JNIEnv *env, jclass cls, jobject context, jbyteArray encrypted, jint encLen,
        jbyteArray password, jint pwdLen)
{
    unsigned char key[SHA256_DIGEST_LENGTH];
    unsigned char *enc = NULL, *pwd = NULL, *plain = NULL;
    int outl = 0, finl = 0;
    jstring ret = NULL;
    EVP_CIPHER_CTX *ctx = NULL;

    if (encrypted == NULL || password == NULL || encLen < 32 || pwdLen < 0
            || encLen > (*env)->GetArrayLength(env, encrypted)
            || pwdLen > (*env)->GetArrayLength(env, password)
            || (encLen - 16) % 16 != 0)
        return NULL;
    enc = malloc(encLen);
    pwd = malloc(pwdLen + 1);
    plain = malloc(encLen);
    if (enc == NULL || pwd == NULL || plain == NULL)
        goto done;
    (*env)->GetByteArrayRegion(env, encrypted, 0, encLen, (jbyte *)enc);
    (*env)->GetByteArrayRegion(env, password, 0, pwdLen, (jbyte *)pwd);
    SHA256(pwd, pwdLen, key);

    ctx = EVP_CIPHER_CTX_new();
    if (ctx == NULL
            || EVP_DecryptInit_ex(ctx, EVP_aes_256_cbc(), NULL, key, enc) != 1
            || EVP_DecryptUpdate(ctx, plain, &outl, enc + 16, encLen - 16) != 1
            || EVP_DecryptFinal_ex(ctx, plain + outl, &finl) != 1)
        goto done;
    ret = new_string_utf8(env, plain, outl + finl);
done:
    if (ctx != NULL)
        EVP_CIPHER_CTX_free(ctx);
    free(enc);
    free(pwd);
    free(plain);
    return ret;
}
