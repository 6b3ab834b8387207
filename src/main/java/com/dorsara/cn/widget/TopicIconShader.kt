/*
 * Paints an asset icon as a single solid color. loadIcon reads the bitmap, sets the paint color
 * with SRC_IN, turns on a software layer and invalidates. onDraw then stretches the bitmap over
 * the whole view and fills the view with the color, which SRC_IN keeps only where the bitmap has
 * pixels, so the icon's shape and alpha survive in the new color. Nothing is drawn before
 * loadIcon.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.util.AssetReader

class TopicIconShader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {
    private var bitmap: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun loadIcon(assetPath: String, localPath: String, color: Int) {
        bitmap = AssetReader.loadBitmap(context,assetPath)
        paint.color = color
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let {
            // Scaled to the view's bounds without keeping the bitmap's aspect ratio.
            canvas.drawBitmap(it, null, RectF(0f, 0f, width.toFloat(), height.toFloat()), null)
            canvas.drawRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                paint
            )
        }
    }

}
