/*
 * Encrypts files through a cipher stream and decodes strings through a native call. It also builds
 * temporary decode paths and MD5 hex digests. decodeString reads the session user id and auth info
 * from AppPrefs and hands them, with the input, to NativeUtils.decode. It then turns the returned
 * code into text, a null after the expired-token handler, or a thrown ApiException.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import app.datasync.AppPrefs
import com.dorsara.cn.jni.NativeUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.crypto.CipherOutputStream

object CipherHelper {
    /**
     * Returns false in four cases: an empty path, a source that is missing or not a regular file,
     * a destination without a parent, or any exception while copying. Missing parent directories
     * are created first.
     */
    fun encryptFile(filePath: String, destPath: String): Boolean {
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(destPath)) {
            return false
        }

        val fp = File(filePath)
        if (!fp.exists() || !fp.isFile) {
            return false
        }

        val destFp = File(destPath)
        val parentFile = destFp.parentFile ?: return false
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }

        try {
            val bytes = ByteArray(1024 * 10)
            val `is` = FileInputStream(fp)
            `is`.use {
                val os = FileOutputStream(destFp)
                os.use {

                    val cos = CipherOutputStream(os, AesCrypto.getAESCipher())
                    var len = 0
                    // Writes only the len bytes each read returned, so a short last chunk adds no
                    // stale buffer data.
                    while ((`is`.read(bytes).also { len = it }) != -1) {
                        cos.write(bytes, 0, len)
                    }
                    // Closing the cipher stream before os.use ends finalises the cipher, so its
                    // last block reaches the file before the file stream closes.
                    cos.close()
                }
                `is`.close()
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * Passes every argument straight to decodeString, so it returns and throws exactly the same.
     */
    fun decodeSafely(encodeRes: String?, index: Int, context: Context, handleExpired: Boolean = true): String? {
        return decodeString(encodeRes, index, context, handleExpired)
    }

    fun decodeString(encodeRes: String?, index: Int, context: Context,handleExpired: Boolean=true): String? {
        if (encodeRes == null) {
            return null
        }
        val uid = AppPrefs.instance.sessionUserId
        val auth = AppPrefs.instance.authInfo
        if (uid == null) {
            return null
        }

        // Both null checks above return before any native call. An empty authInfo is sent as null.
        val result = NativeUtils.decode(
            encodeRes,
            index,
            context,
            uid,
            auth.ifEmpty { null },
        )
        // Code 303 calls AuthChecker.handleExpiredToken only when handleExpired is true. Any other
        // non-zero code, or 303 with handleExpired false, throws an ApiException that carries the
        // input, index, uid and auth.
        if (result.code == 0) {
            return result.result
        } else if(result.code==303&&handleExpired) {
            AuthChecker.handleExpiredToken()
            return null
        }else {
            val exception = ApiException(result.code)
            exception.encodeStr = encodeRes
            exception.index = index
            exception.uid = uid
            exception.auth = auth
            throw exception
        }
    }

    fun clearDecodeTempDir() {
        FileHelper.deleteRecursively(File(PathHelper.tempDecodeDir))
    }

    val decodeTempMp3Path: String
        get() = newTempFilePath(".mp3")

    /**
     * The directory is joined with no separator, so it must already end with one. With suffix
     * ".mp3", the result is the directory, then the 32 hex characters of a hyphen-free UUID, then
     * ".mp3". A new path is built on every call.
     */
    fun newTempFilePath(suffix: String): String {
        return "${PathHelper.tempDecodeDir}${UUID.randomUUID().toString().replace("-", "")}$suffix"
    }

    private const val defaultKeySeed = "default"

    val rawKey: String
        get() = md5Hex(
            defaultKeySeed
        )
    fun md5Hex(data: String): String {
        try {
            // 创建 MD5 对象实例
            val md5 = MessageDigest.getInstance("MD5")

            // 将字符串转换为字节数组
            val dataBytes = data.toByteArray()

            // 更新要计算的数据
            md5.update(dataBytes)

            // 计算 MD5 摘要
            val digest = md5.digest()

            // 将摘要的每个字节转换为16进制
            val sb = StringBuilder()
            for (i in digest.indices) {
                // Masking with 0xff maps a negative byte to 0..255. For example, -1 becomes 255
                // and prints as "ff", while 10 prints as "a" and is padded to "0a", giving 32
                // characters in all.
                var hex = Integer.toHexString(digest[i].toInt() and 0xff)
                // 如果只有一位，则在前面补0
                if (hex.length < 2) {
                    hex = "0$hex"
                }
                sb.append(hex)
            }

            return sb.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }
    const val MODE_ENCODE=1
    const val MODE_DECODE=0

    //占位用 ，加密方法放在so里了
    fun passThrough(text:String):String{
        return text
    }

    //占位用 ，加密方法放在so里了
    fun passThroughWithContext(text:String,nk:Int,context: Context):String{
        return text
    }
}
