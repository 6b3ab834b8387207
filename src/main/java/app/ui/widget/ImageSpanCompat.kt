package app.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image span drawn centred on the text of its line, on every API level (ImageSpan.ALIGN_CENTER
 * needs API 29). The drawable must have its bounds set; a null drawable takes no space.
 */
class ImageSpanCompat(drawable: Drawable?) : ImageSpan(drawable ?: ColorDrawable()) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            val fontHeight = pfm.descent - pfm.ascent
            val centerY = pfm.ascent + fontHeight / 2
            fm.ascent = minOf(pfm.ascent, centerY - rect.height() / 2)
            fm.descent = maxOf(pfm.descent, centerY + rect.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        val pfm = paint.fontMetricsInt
        val transY = y + (pfm.descent + pfm.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
