/*
 * Draws a background shaped like a banner, with a size taken from the screen width rather than
 * from the layout. The view is measured at the full screen width and at 0.58 of that width in
 * height. A closed path covers the top edge and comes down to a point at the bottom centre. The
 * path is filled with a vertical gradient between the two primary gradient colours, running from
 * the top edge to the tip.
 */
package com.dorsara.cn.ui.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import com.dorsara.cn.R
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize

class BadgeShareCardBackground @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr, 0
) {
    private val paint = Paint().apply {
        isAntiAlias = true
        color = getColorCompat(context, R.color.colorWhite)
        style = Paint.Style.FILL_AND_STROKE
    }
    private var gradient: Shader = LinearGradient(
        0f,
        0f,
        0f,
        context.getScreenSize().x * 0.58f,
        getColorCompat(context, R.color.colorPrimaryGradientStart),
        getColorCompat(context, R.color.colorPrimaryGradientEnd),
        Shader.TileMode.CLAMP
    )


    private var path = Path().apply {
        moveTo(0f, 0f)
        lineTo(0f, context.getScreenSize().x * 0.4f)
        // This is the bottom tip. On a 1080-px-wide screen the sides end at y=432 and the tip sits
        // at (540, 626.4), which is also the measured height.
        lineTo(context.getScreenSize().x * 0.5f, context.getScreenSize().x * 0.58f)
        lineTo(context.getScreenSize().x * 1f, context.getScreenSize().x * 0.4f)
        lineTo(context.getScreenSize().x * 1f, 0f)
        close()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        paint.shader = gradient
        canvas.drawPath(path, paint)
    }


    /**
     * Both measure specs are ignored, so parent constraints such as match_parent or a fixed size
     * have no effect on this view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = context.getScreenSize().x
        val h = 0.58f * w
        setMeasuredDimension(w, h.toInt())
    }
}
