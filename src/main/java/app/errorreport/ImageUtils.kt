/*
 * Bitmap helpers that shrink images for upload, decode files at a reduced sample size, and draw
 * colour effects onto new bitmaps through a ColorMatrix or a gradient shader. They also capture an
 * activity's window and write JPEGs to MediaStore, the app temp directory or a given path.
 * compressForUpload chains a JPEG re-encode, a bounds-only decode, a sampled decode and then
 * compressToLimit. decodeSampled pairs a bounds decode with calculateSampleSize. The object keeps
 * no fields, and the save methods print write errors instead of throwing them.
 */
package app.errorreport

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.ui.util.logError
import app.util.AppDirs
import app.util.DeviceInfo
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object ImageUtils {

    /**
     * 质量压缩，保持 bitmap 不变，图片压缩后大小不超过给定值
     */
    private fun compressToLimit(bitmap: Bitmap?): Bitmap? {
        var bitmap = bitmap
        val maxSize = 200 //200Kb
        val outputStream = ByteArrayOutputStream()
        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 75, outputStream)
        var quality = 90
        // The first measurement is of the quality-75 encode. If that is over the limit, it is
        // re-encoded at 90, then 80 and so on, one step per pass.
        while (outputStream.toByteArray().size / 1024 > maxSize) {
            outputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            quality -= 10
        }
        val inputStream = ByteArrayInputStream(outputStream.toByteArray())
        bitmap = BitmapFactory.decodeStream(inputStream, null, null)
        return bitmap
    }

    /**
     * Returns a power of two, doubled while both halved dimensions divided by it stay above the
     * request; options must come from a bounds-only decode. Example: 4000x3000 with a 1000x1000
     * request gives halves of 2000x1500. 1 doubles to 2, then 1000 > 1000 fails, so the result is
     * 2 (decodes to 2000x1500).
     */
    fun calculateSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            val halfHeight: Int
            val halfWidth: Int
            halfHeight = options.outHeight / 2
            halfWidth = options.outWidth / 2
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }


    /**
     * 压缩上传图片
     */
    fun compressForUpload(image: Bitmap): Bitmap? {
        // Full-quality JPEG first, dropping to quality 50 only if it exceeds 1024 KB. The result
        // is then downsampled and passed through compressToLimit.
        val baos = ByteArrayOutputStream()
        // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        // 判断压缩后图片是否大于1M,大于则重新压缩
        if (baos.toByteArray().size / 1024 > 1024) {
            // 重置baos即清空baos
            baos.reset()
            // 这里以50的质量压缩，把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        }
        // 把压缩后的数据baos存放到ByteArrayInputStream中
        var inputStream = ByteArrayInputStream(baos.toByteArray())
        // 把ByteArrayInputStream数据生成图片
        val newOpts = BitmapFactory.Options()
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true
        BitmapFactory.decodeStream(inputStream, null, newOpts)
        // 缩放比
        var scale = 1
        val w = newOpts.outWidth
        val h = newOpts.outHeight
        // Scale is the truncated ratio, not a power of two. Example: a 1440x1080 landscape gives
        // 1440/360 = 4. A square image of any size takes the else branch and is not downsampled.
        scale = if (w > h && w > 360f) { // 如果宽度大的话根据宽度固定大小缩放
            //noinspection IntegerDivisionInFloatingPointContext
            (newOpts.outWidth / 360f).toInt()
        } else if (w < h && h > 600f) { // 如果高度高的话根据高度固定大小缩放
            //noinspection IntegerDivisionInFloatingPointContext
            (newOpts.outHeight / 600f).toInt()
        } else {
            1
        }
        if (scale <= 0) {
            scale = 1
        }
        newOpts.inSampleSize = scale
        // RGB_565 drops alpha and uses half the memory per pixel of ARGB_8888.
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565
        //重新读入图片，此时将inJustDecodeBounds设置回false
        newOpts.inJustDecodeBounds = false
        // A fresh stream is needed because the bounds-only decode has already consumed the first
        // one.
        inputStream = ByteArrayInputStream(baos.toByteArray())
        var newBitmap: Bitmap? = BitmapFactory.decodeStream(inputStream, null, newOpts)
        newBitmap = compressToLimit(newBitmap)
        return newBitmap
    }

    /**
     * The decoded resource is copied into a mutable ARGB_8888 bitmap. SRC_IN keeps that copy's
     * alpha but takes colour from the vertical gradient, tinting only the opaque shape from top to
     * bottom. LinearGradient needs at least two colors.
     */
    fun createGradientBitmap(context: Context, resId: Int, colors: IntArray): Bitmap? {
        val bitmap = BitmapFactory.decodeResource(context.resources, resId)
        val bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val width: Int = bitmap.getWidth()
        val height: Int = bitmap.getHeight()

        // 创建线性渐变
        val gradient: Shader = LinearGradient(0F, 0F, 0F, height.toFloat(), colors, null, Shader.TileMode.CLAMP)

        // 使用Paint给Bitmap添加渐变
        val paint = Paint()
        paint.setShader(gradient)
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))

        // 创建Canvas
        val canvas = Canvas(bmp)

        // 绘制渐变
        canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)
        return bmp
    }

    /**
     * Saturation 0 gives greyscale and 1 leaves colours unchanged. The postConcat onto an identity
     * matrix yields the same matrix, so this matches adjustSaturationOf.
     */
    fun adjustSaturation(mbitmap: Bitmap, saturation: Float): Bitmap {
        val bmp = Bitmap.createBitmap(mbitmap.width, mbitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val saturationMatrix = ColorMatrix()
        saturationMatrix.setSaturation(saturation)
        val filter = ColorMatrix()
        filter.postConcat(saturationMatrix)
        paint.setColorFilter(ColorMatrixColorFilter(filter))
        canvas.drawBitmap(mbitmap, 0F, 0F, paint)
        return bmp
    }

    fun saveToGallery(context: Context, bitmap: Bitmap, fileName: String) {
        val insertUri: Uri?
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // From Android Q the image goes under Pictures/ExampleApp via RELATIVE_PATH; earlier
        // versions use MediaStore's default location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/ExampleApp")
            values.put(MediaStore.MediaColumns.IS_PENDING, false)
        }
        insertUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        var outputStream: OutputStream? = null
        // A failed insert is only logged, and nothing is written.
        if (insertUri == null) {
            "error: insertUri = NULL!".logError()
            return
        }
        // Any failure while opening or compressing is printed and swallowed. The inserted
        // MediaStore row stays even if no bytes were written.
        try {
            outputStream = context.contentResolver.openOutputStream(insertUri)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun saveToTempFile(bmp: Bitmap): String {
        // The file name is the synced time in milliseconds. Two saves in the same millisecond
        // share a path, and the existing file is deleted first.
        val fileName = AppDirs.MEDIA_TEMP_DIR + DeviceInfo.getSyncedTimeMillis() + ".jpeg"
        val f = File(fileName)
        if (f.exists()) {
            f.delete()
        } else {
            File(AppDirs.MEDIA_TEMP_DIR).mkdirs()
        }
        var strm: FileOutputStream? = null
        try {
            strm = FileOutputStream(f)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // If the stream could not be opened, nothing is written, but the path is still returned.
        strm?.use {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        return fileName
    }


    /**
     * Overwrites any file at path. Errors, including a missing parent directory, are only printed.
     */
    fun saveToFile(bmp: Bitmap, path: String) {
        val f = File(path)
        try {
            FileOutputStream(f).use { fileOutputStream ->
                // 第一步：对 bmp 执行压缩操作
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 调整图片亮度
     */
    fun applyScale(bm: Bitmap, scale: Float): Bitmap {
        // Multiplies R, G and B by scale and keeps alpha, so 0.5 turns a channel value of 200 into
        // 100. Results above 255 clamp.
        val bmp = Bitmap.createBitmap(bm.width, bm.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val p = Paint()
        p.isAntiAlias = true
        var cm = ColorMatrix()
        cm.reset()
        // 设置亮度scale的R,G,B
        cm.setScale(scale, scale, scale, 1f)
        val tempCm = ColorMatrix()
        tempCm.postConcat(cm)
        p.setColorFilter(ColorMatrixColorFilter(tempCm))
        canvas.drawBitmap(bm, 0f, 0f, p)
        return bmp
    }

    /**
     * 调整图片饱和度
     */
    fun adjustSaturationOf(bm: Bitmap, saturation: Float): Bitmap {
        // Same result as adjustSaturation, drawn with anti-aliasing set on the paint.
        val bmp = Bitmap.createBitmap(bm.width, bm.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val p = Paint()
        p.isAntiAlias = true
        val cm = ColorMatrix()
        cm.reset()
        cm.setSaturation(saturation)
        p.setColorFilter(ColorMatrixColorFilter(cm))
        canvas.drawBitmap(bm, 0f, 0f, p)
        return bmp
    }

    /**
     * 对页面执行屏幕截屏操作
     * @return 返回截取到的屏幕数据
     */
    fun captureActivity(act: Activity): Bitmap? {
        // Copies the decor view's drawing cache, so the cache can be destroyed afterwards. Null is
        // returned when reading the cache throws or when the copy fails, for example on a null
        // cache.
        val view = act.window.decorView
        view.buildDrawingCache(false)
        var bitmap: Bitmap? = null
        try {
            val bmp = view.drawingCache
            try {
                bitmap = Bitmap.createBitmap(bmp)
            }catch (t: Exception){
                t.printStackTrace()
            }
            view.destroyDrawingCache()
            view.isDrawingCacheEnabled = false
        }catch (e: Exception){
            return null
        } finally {
            view.destroyDrawingCache()
            view.isDrawingCacheEnabled = false
        }
        return bitmap
    }

    /**
     * Two passes: the first reads only dimensions, and the second decodes with the sample size
     * from calculateSampleSize. The result keeps at least the requested size in one dimension.
     */
    fun decodeSampled(path: String?, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }

}
