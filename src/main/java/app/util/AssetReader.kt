/*
 * Reads files bundled in the app's assets into a copied file, a decoded Bitmap, a UTF-8 string or
 * an ImageView. Each method opens its own stream, closes it through use, and catches any
 * Exception, so failure comes back as false or null instead of being thrown.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader

object AssetReader {

    fun copyAsset(ctx: Context, target: String, dest: String): Boolean {
        try {
            val input: InputStream = ctx.resources.assets.open(target)
            input.use {
                // FileOutputStream replaces any existing file at dest, and a missing parent
                // directory makes the open fail so the method returns false.
                FileOutputStream(File(dest)).use { output ->
                    input.copyTo(output)
                }
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }

    fun loadBitmap(ctx: Context, bitmapPath: String): Bitmap? {
        try {
            val input: InputStream = ctx.resources.assets.open(bitmapPath)
            input.use {
                // Returning from inside use still closes the stream, and decodeStream itself
                // yields null for data it cannot decode.
                return BitmapFactory.decodeStream(it)
            }
        } catch (e: Exception) {
            return null
        }
    }

    fun readAssetText(ctx: Context, fileName: String): String? {
        try {
            val input: InputStream = ctx.resources.assets.open(fileName)
            val reader = BufferedReader(InputStreamReader(input, Charsets.UTF_8))
            reader.use {
                return reader.readText()
            }
        } catch (e: Exception) {
            return null
        }
    }

    fun setBitmapFromAsset(ctx: Context, bitmapPath: String, imageView: ImageView): Boolean {
        try {
            val input: InputStream = ctx.resources.assets.open(bitmapPath)
            input.use {
                val bitmap = BitmapFactory.decodeStream(it)
                imageView.setImageBitmap(bitmap)
                return true
            }
        } catch (e: Exception) {
            return false
        }
    }
}
