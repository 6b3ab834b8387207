/*
 * Draws a colored circle and, if a bitmap is set, draws the bitmap over it so that only the parts
 * lying on the circle stay visible. setBitmap chooses one of two fixed target rectangles, stores
 * the color and bitmap, and invalidates; onDraw paints the circle first and then the bitmap with
 * SRC_ATOP. The software layer set in init lets that blend work against the view's own pixels.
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
import app.ui.util.dpIntToPx

class TopicIconBgClip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {
    private var bitmap: Bitmap? = null
    /**
     * 70dp square shifted 7dp right and 5dp up, so the bitmap can run past the view's edges;
     * alternateRect is the same size shifted 7dp left.
     */
    private val circleRect = RectF(
        (dpIntToPx(7)).toFloat(),
        (dpIntToPx(5) * -1).toFloat(),
        (dpIntToPx(77)).toFloat(),
        (dpIntToPx(65)).toFloat()
    )
    private val alternateRect = RectF(
        -(dpIntToPx(7)).toFloat(),
        (dpIntToPx(5) * -1).toFloat(),
        (dpIntToPx(63)).toFloat(),
        (dpIntToPx(65)).toFloat()
    )
    /**
     * Public and read on each draw, so assigning it directly takes effect at the next invalidate.
     */
    var usingRect: RectF = circleRect

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setBitmap(bmp: Bitmap?,color:Int,alternate:Boolean) {
        usingRect = if (alternate) {
            alternateRect
        } else {
            circleRect
        }
        bgPaint.color = color
        bitmap = bmp
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let {
            // The radius is half the width, so on a view that is not square the circle follows the
            // width, not the height.
            canvas.drawCircle(
                width * 0.5f,
                height * 0.5f,
                width * 0.5f,
                bgPaint
            )
            canvas.drawBitmap(it, null,usingRect, bitmapPaint)
        } ?: let {
            canvas.drawCircle(
                width * 0.5f,
                height * 0.5f,
                width * 0.5f,
                bgPaint
            )
        }
    }

}
