/*
 * Draws a rounded-rectangle outline whose colour fades from startColor at the left edge to
 * endColor at the right, over whatever the base View draws. configure() only stores the four
 * values. draw() reads them and builds a new shader on every pass from the current measured width.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.ui.util.dpIntToPx

class GradientStrokeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strokeWidth = 3.dpIntToPx()
    private var cornerRadius = 20.dpIntToPx()
    private var startColor = Color.parseColor("#e9e4ff")
    private var endColor = Color.parseColor("#ffe8f4")


    fun configure(strokeWidth: Int, startColor: Int, endColor: Int, cornerRadius: Int) {
        this.strokeWidth = strokeWidth
        this.cornerRadius = cornerRadius
        this.startColor = startColor
        this.endColor = endColor

    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The stroke is centred on the path, so insetting the rect by half the width keeps the
        // outer edge on the view's bounds. With strokeWidth 6 the rect spans 3 to width-3, and the
        // stroke covers 0 to width.
        val halfStrokeWidth = strokeWidth * 0.5f
        paint.shader = LinearGradient(
            0f,
            0f,
            measuredWidth.toFloat(),
            0f,
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        canvas.drawRoundRect(
            halfStrokeWidth,
            halfStrokeWidth,
            measuredWidth - halfStrokeWidth, measuredHeight - halfStrokeWidth,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            paint
        )
    }
}
