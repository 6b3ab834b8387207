/*
 * Draws a filled disc whose top edge touches the view's top and which passes through the left and
 * right edges at distanceFromTop, giving a downward-bulging arc. The distance comes from a
 * styleable attribute or from setDistanceFromTopToClipPoint, and a negative value draws nothing.
 * The fill is a solid colour unless setGradientColors switches on a vertical gradient shader.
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
import app.ui.util.withAlpha
import com.dorsara.cn.R

class ArcView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private lateinit var paint: Paint

    private var distanceFromTop: Int = 0

    var bgShader: LinearGradient? = null
    var startColor: Int? = null
    var endColor: Int? = null
    var drawGradient: Boolean = false

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ArcView)
        distanceFromTop =
            a.getDimensionPixelSize(R.styleable.ArcView_arc_distance_from_top, -1)
        val bck = a.getColor(R.styleable.ArcView_arc_background_color, Color.parseColor("#ffffff"))
        // Typed arrays must be recycled once the values are read.
        a.recycle()
        paint = Paint().also {
            it.isAntiAlias = true
            it.strokeWidth = 1f
            it.color = bck
        }
    }

    fun setGradientColors(
        startColorVal: Int, endColorVal: Int, startColorAlpha: Float, endColorAlpha: Float
    ) {
        drawGradient = true
        startColor = startColorVal.withAlpha(startColorAlpha)
        endColor = endColorVal.withAlpha(endColorAlpha)
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (distanceFromTop < 0) {
            return
        }

        if (drawGradient) {
            // The shader is built only while bgShader is null and then reused on later draws; it
            // spans measuredHeight from top to bottom.
            if (bgShader == null) {
                val sclr = startColor
                val eclr = endColor
                if (sclr != null && eclr != null) {
                    bgShader = LinearGradient(
                        0f, 0f, 0f, measuredHeight.toFloat(), sclr, eclr, Shader.TileMode.CLAMP
                    )
                }
            }
            paint.shader = bgShader
        }

        val x0 = width * 0.5f // 圆心的x坐标
        // 圆经过 (0, distanceFromTop) 和 (width, distanceFromTop)，由此求出半径
        val r = 1.0f * (x0 * x0 + distanceFromTop * distanceFromTop) / (2 * distanceFromTop)
        val y0 = r // y轴坐标代表从上到下的圆弧中心距离顶部的距离
        canvas.drawCircle(x0, y0, r, paint)
    }

    fun setArcBackgroundColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setDistanceFromTopToClipPoint(h: Int) {
        distanceFromTop = h
        invalidate()
    }

}
