/*
 * Shows images in an ImageView from a local file path, first downloading the image from a URL
 * through Glide into that path when the file is not already there. Each download runs on the IO
 * dispatcher inside a coroutine launched on Main, so the blocking Glide call stays off the main
 * thread and the view is updated on Main after the await. The download reports success as the
 * Boolean from FileUtils.copyFile, and any exception becomes false. A separate RenderScript helper
 * blurs a bitmap in place.
 */
package app.errorreport

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorsara.cn.R

import app.ui.util.logError
import app.util.FileUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object ImageLoader {

    @JvmStatic
    private fun decodeInto(path: String, view: ImageView) {
        try {
            val bitmap = BitmapFactory.decodeFile(path)
            view.setImageBitmap(bitmap)
        } catch (e: Exception) {
            logError("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }
    }


    @JvmStatic
    private fun loadFileWithGlide(path: String, context: Context, view: ImageView) {
        try {
            val file = File(path)
            Glide.with(context).asBitmap().load(file).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false).dontAnimate().into(view)
        } catch (e: java.lang.Exception) {
            logError("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }
    }

    @JvmStatic
    private fun loadFileWithGlideOptions(path: String, context: Context, requestOptions: RequestOptions, view: ImageView) {
        val file = File(path)
        Glide.with(context).asBitmap().load(file).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false).dontAnimate().into(view)
    }

    fun loadUrlWithCache(context: Context, view: ImageView, imgUrl: String, filePath: String) {
        val fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1)
        if (TextUtils.isEmpty(fileName)) {
            return
        }
        showOrDownloadGlide(context, view, filePath, imgUrl)
    }

    fun showOrDownload(context: Context, view: ImageView, imgPath: String, imgUrl: String) {
        if (FileUtils.exists2(imgPath)) {
            decodeInto(imgPath, view)
        } else {
            // Main is needed because the view is touched after the await, while submit().get()
            // blocks and so runs inside the IO block.
            GlobalScope.launch(Dispatchers.Main) {
                val success = async(Dispatchers.IO) {
                    try {
                        val imgFile = Glide.with(context).asFile().load(imgUrl).submit().get()
                        FileUtils.copyFile(imgFile, File(imgPath))
                    } catch (e: Exception) {
                        // A failed download or copy yields false, so the view is left as it was.
                        false
                    }
                }.await()
                if (success) {
                    decodeInto(imgPath, view)
                }
            }
        }
    }

    /**
     * This matches showOrDownload except that both paths display through Glide instead of decoding
     * directly.
     */
    fun showOrDownloadGlide(context: Context, view: ImageView, imgPath: String, imgUrl: String) {
        if (FileUtils.exists2(imgPath)) {
            loadFileWithGlide(imgPath, context, view)
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                val success = async(Dispatchers.IO) {
                    try {
                        val imgFile = Glide.with(context).asFile().load(imgUrl).submit().get()
                        FileUtils.copyFile(imgFile, File(imgPath))
                    } catch (e: Exception) {
                        false
                    }
                }.await()
                if (success) {
                    loadFileWithGlide(imgPath, context, view)
                }
            }
        }
    }


    fun showOrDownloadWithPlaceholder(context: Context, view: ImageView, imgPath: String, imgUrl: String, @DrawableRes errorResId: Int) {
        // These options are built once and shared by the download and the display, so both use the
        // same placeholder, error drawable and priority.
        val requestOptions = RequestOptions().centerCrop().placeholder(R.drawable.icon_placeholder).error(errorResId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.HIGH).dontAnimate().dontTransform()
        if (FileUtils.exists2(imgPath)) {
            loadFileWithGlideOptions(imgPath, context, requestOptions, view)
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                // The Boolean result is discarded, because display happens either way.
                async(Dispatchers.IO) {
                    try {
                        val imgFile = Glide.with(context).asFile().apply(requestOptions).load(imgUrl).submit().get()
                        FileUtils.copyFile(imgFile, File(imgPath))
                    } catch (e: Exception) {
                        e.message?.let { logError(it) }
                        false
                    }
                }.await()
                // The local file is loaded whether or not the download succeeded.
                loadFileWithGlideOptions(imgPath, context, requestOptions, view)
            }
        }
    }


    /**
     * Blurs in place, so the caller's bitmap is overwritten and also returned. Element.U8_4
     * expects four bytes per pixel, so the bitmap should be ARGB_8888.
     */
    @SuppressLint("NewApi")
    fun blurBitmap(context: Context?, toTransform: Bitmap, radius: Int): Bitmap {
        // The blurred result is written back into the input bitmap.
        val blurredBitmap = toTransform
        // Initialize RenderScript.
        val rs = RenderScript.create(context)

        // Allocate memory for Renderscript to work with
        val input = Allocation.createFromBitmap(rs, toTransform)
        // The output uses the input's type so that copyTo matches the bitmap's size and format.
        val output = Allocation.createTyped(rs, input.type)

        // Load up an instance of the specific script that we want to use.
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setInput(input)

        // Set the blur radius
        script.setRadius(radius.toFloat())

        // Start the ScriptIntrinisicBlur
        script.forEach(output)

        // Copy the output to the blurred bitmap
        output.copyTo(blurredBitmap)

        // Releases the RenderScript context once the pixels have been copied back.
        rs.destroy()

        return blurredBitmap
    }


}
