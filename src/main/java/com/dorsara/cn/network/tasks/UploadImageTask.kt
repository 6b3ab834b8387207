/*
 * Uploads an image as a multipart request with two text parts, type and sign, plus a prepared file
 * part. makePart builds that file part from a path as image/jpeg under the form name "file".
 * makeSign derives the sign from the file's byte length.
 */
package com.dorsara.cn.network.tasks

import app.util.CipherHelper
import com.dorsara.cn.network.api.RetrofitFactory
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadImageTask(
    val type: String,
    val sign: String,
    val filePath: String,
    val filePart: MultipartBody.Part
) : BaseTask<String>(
    {
        val file = File(filePath)

        // 创建RequestBody
        val fileBody = RequestBody.create("image/jpg".toMediaType(), file) // 根据图片类型调整MediaType

        // 创建MultipartBody.Part（结果未使用，上传的是构造参数 filePart）
        MultipartBody.Part.createFormData("image_file", file.name, fileBody)
        /**
         * Both text fields are sent as text/plain bodies.
         */
        val typeBody = type.toRequestBody("text/plain".toMediaType())
        val signBody = sign.toRequestBody("text/plain".toMediaType())
        /**
         * The file sent is the constructor's filePart.
         */
        RetrofitFactory.api.uploadImage(typeBody, signBody, filePart)
    }
) {
    companion object {
        fun makePart(filePath: String): MultipartBody.Part {
            val file = File(filePath)
            val requestFile = file.asRequestBody("image/jpeg".toMediaType()) // 根据你的文件类型调整MediaType
            return MultipartBody.Part.createFormData("file", file.getName(), requestFile)
        }

        fun makeSign(length: Long): String {
            // Lowercased MD5 of the MIME type, some fixed text and the length. For example, a
            // length of 2048 hashes the text image/jpegIsImage&&SizeEqualsTo2048.
            return CipherHelper.md5Hex("${"image/jpeg"}IsImage&&SizeEqualsTo${length}").lowercase()
        }
    }

}
