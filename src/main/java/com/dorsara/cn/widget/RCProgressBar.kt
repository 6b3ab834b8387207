/*
 * Draws a pill-shaped progress bar: a background rounded rectangle in bgColor with a gradient fill
 * over it, whose width is the progress fraction of the view width. onSizeChanged builds the
 * background rectangle and background shader that onDraw reads, so a size pass must come before
 * drawing. The setters change state and invalidate, and onDraw rebuilds the fill rectangle, radius
 * and fill shader on every pass.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import com.dorsara.cn.R

class RCProgressBar(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    private var progress = 0f
    /**
     * This is only a starting value, because onDraw resets it to half the height so that the ends
     * are full semicircles.
     */
    private var radius = 18.dpIntToPx().toFloat()
    private var backgroundRect = RectF()
    private var progressRect = RectF()
    private lateinit var bgShader: Shader
    private lateinit var shader: Shader
    private var endColor = context.getThemeColor(R.attr.colorMainGradientEnd)
    private var startColor = context.getThemeColor(R.attr.colorMainGradientStart)
    private var bgColor = context.getThemeColor(R.attr.colorGrayThird)
    private val fillPaint: Paint
    private val drawPaint: Paint

    /**
     * No shader is rebuilt here, because onDraw creates the fill gradient from these fields on
     * each pass.
     */
    fun setColors(end: Int, start: Int) {
        endColor = end
        startColor = start
        invalidate()
    }

    init {
        fillPaint = Paint()
        fillPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        drawPaint = Paint()
        drawPaint.apply {
            isAntiAlias = true
            color = context.getColorCompat(R.color.colorThemePrimary_white)
            style = Paint.Style.FILL
        }
    }

    fun setProgress(n: Int, k: Int) {
        // For example, n 3 and k 4 give 0.75, while n 5 and k 4 give 1.25, which is clamped to 1.
        // With k 0 and a positive n, the float quotient is infinite and is also clamped to 1.
        progress = n.toFloat() * 1f / k.toFloat()
        if (progress > 1) {
            progress = 1f
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        progressRect = RectF(0f, 0f, progress * width, height.toFloat())
        radius = height * 0.5f
        // The gradient spans only the filled width, so the whole colour range is squeezed into the
        // fill rather than revealed as it grows.
        shader = LinearGradient(
            0f,
            0f,
            progress * width,
            0f,
            endColor,
            startColor,
            Shader.TileMode.CLAMP
        )
        // For example, a height of 36 gives a radius of 18, so the fill needs a width of at least
        // 36 to show both rounded ends. At a width of 300, progress 0.1 gives 30, so the clip
        // branch is used.
        if (progressRect.right >= 2 * radius) {
            drawPaint.shader = bgShader
            canvas.drawRoundRect(backgroundRect, radius, radius, drawPaint)
            val saveLayer = canvas.saveLayer(backgroundRect, null)
            drawPaint.shader = shader
            // The new layer is empty, so SRC_OUT keeps the whole progress shape, which lands over
            // the background drawn beneath.
            drawPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            canvas.drawRoundRect(progressRect, radius, radius, drawPaint)
            drawPaint.xfermode = null
            /**
             * 取消画布操作，还原到之前状态
             */
            canvas.restoreToCount(saveLayer)
        } else {
            /**
             * 进度小于圆角直径时，用背景形状裁剪进度条
             */
            val saveLayer = canvas.saveLayer(backgroundRect, null)
            drawPaint.shader = bgShader
            canvas.drawRoundRect(backgroundRect, radius, radius, drawPaint)
            // SRC_IN keeps the fill only where this layer's background shape was just drawn, which
            // gives a short fill the rounded left end.
            drawPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            drawPaint.shader = shader
            canvas.drawRect(progressRect, drawPaint)
            drawPaint.xfermode = null
            /**
             * 取消画布操作，还原到之前状态
             */
            canvas.restoreToCount(saveLayer)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        backgroundRect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        shader = LinearGradient(0f, 0f, w.toFloat(), 0f, endColor, startColor, Shader.TileMode.CLAMP)
        bgShader = LinearGradient(
            0f,
            0f,
            w.toFloat(),
            0f,
            bgColor,
            bgColor,
            Shader.TileMode.CLAMP
        )
    }

    fun setBgColor(color: Int) {
        bgColor = color
        drawPaint.color = color
        // Before the first size pass there is no width yet, so onSizeChanged later builds this
        // shader from the stored bgColor.
        if (::bgShader.isInitialized) {
            bgShader = LinearGradient(0f, 0f, width.toFloat(), 0f, color, color, Shader.TileMode.CLAMP)
        }
        invalidate()
    }

}
