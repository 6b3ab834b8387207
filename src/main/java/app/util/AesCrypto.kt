package app.util

/**
 * Encryption of the knowledge-point data the app stores; the ciphers are the ones of [AesUtils].
 */
object AesCrypto {

    fun encrypt(data: ByteArray): ByteArray = AesUtils.encryptCbc(data)

    fun decrypt(data: ByteArray): ByteArray = AesUtils.decryptCbc(data)
}
