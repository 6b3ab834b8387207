package app.util

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encryption of the knowledge-point data the app stores; the ciphers are the ones of [AesUtils].
 */
object AesCrypto {

    fun encrypt(data: ByteArray): ByteArray = AesUtils.encryptCbc(data)

    fun decrypt(data: ByteArray): ByteArray = AesUtils.decryptCbc(data)

    /** AES/CTR with the key and IV the caller derives (stroke graphs). */
    fun decryptCtr(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray =
        Cipher.getInstance("AES/CTR/NoPadding").run {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            doFinal(data)
        }

    /** The stream cipher of [AesUtils]' CTR key; CTR encrypts and decrypts alike. */
    fun getAESCipher(): Cipher = AesUtils.getCtrCipher()
}
