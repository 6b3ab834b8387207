/*
 * Loads the alg-lib native library when the object is first used and exposes its decode function,
 * which returns a CryptResult.
 */
package com.dorsara.cn.jni

import android.content.Context

object NativeUtils {
    const val CRYPT_SUCCESS = 0
    const val CRYPT_FAIL = 302 //解码失败
    const val AUTH_INVALID = 303 //授权无效

    init {
        System.loadLibrary("alg-lib")
    }

    external fun decode(
            encodedStr: String,
            keyIndex: Int,
            context: Context,
            userId: String,
            authStr: String?,
    ): CryptResult

}
