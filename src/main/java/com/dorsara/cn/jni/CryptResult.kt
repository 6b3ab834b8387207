/*
 * Holds a native decode outcome as a result string and status code, and decrypts Base64 text with
 * AES-CTR using a key kept in the class.
 */
package com.dorsara.cn.jni

import android.util.Base64

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptResult {
    var result: String? = null
    var code: Int = 0

    // Placeholder for the 32-byte AES key
    private val KEYTEST = ByteArray(32)

    fun decryptTest(s: String): ByteArray {
        val bytes = s.toByteArray(Charset.forName("utf-8"))
        val decodeResult = Base64.decode(bytes, Base64.DEFAULT)
        // The first 16 bytes are the IV, the rest is the cipher text
        val ivBytes = decodeResult.take(16).toByteArray()
        val list = mutableListOf<Byte>()
        // Skips the 16 IV bytes, so 48 decoded bytes leave 32 bytes of cipher text.
        decodeResult.forEachIndexed { index, byte ->
            if (index>15) {
                list.add(byte)
            }
        }
        val cipherText = CryptResult().run {
            list.toByteArray()
        }
        val secretKeySpec = SecretKeySpec(KEYTEST, "AES")
        // CTR needs no padding, so the output is as long as the cipher text.
        Cipher.getInstance("AES/CTR/NoPadding").run {
            init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(ivBytes))
            return doFinal(cipherText)
        }
    }
}
