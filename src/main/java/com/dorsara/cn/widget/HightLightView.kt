/*
 * Draws a dark overlay on top of the child views and cuts rounded-rectangle holes in it at the
 * given rectangles, so only those areas stay uncovered. Rectangles come from setHighLightRects,
 * which replaces the list, or setHightLightRect, which appends to it. Both trigger a redraw.
 * startAnimation pulses each hole's outward padding, which drawHoles reads on every frame.
 */
package com.dorsara.cn.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import com.dorsara.cn.R

class HightLightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Rectangles are in this view's own pixel coordinates, because they are drawn directly on its
     * canvas.
     */
    private val rects = mutableListOf<RectF>() // 高亮区域的RectF对象列表
    private lateinit var mPaint: Paint  // Paint对象，用于绘制


    /**
     * Raw pixels, not dp: at 10 a rect of 100,100,200,200 is cut as 90,90,210,210.
     */
    private var animatedPadding = 0f // 动画padding值

    private var overlayColor = 0 // 可视区域以外的背景颜色
    private var highlightColor = 0

    init {
        initPaint(context)
    }

    private fun drawHoles(canvas: Canvas?) {
        canvas?.apply {
            rects.forEach { rect ->
                // 矩形四边向外扩展animatedPadding，绘制圆角矩形
                drawRoundRect(
                    rect.left - animatedPadding,
                    rect.top - animatedPadding,
                    rect.right + animatedPadding,
                    rect.bottom + animatedPadding,
                    3.dpIntToPx().toFloat(), 3.dpIntToPx().toFloat(), mPaint
                )
            }
        }
    }

    private fun initPaint(context: Context) {
        mPaint = Paint().apply {
            isAntiAlias = true  // 抗锯齿
            style = Paint.Style.FILL_AND_STROKE  // 填充和边框
        }

        // 背景颜色
        overlayColor = context.getColorCompat(R.color.colorBlackWithAlpha70)


        // 高亮区域的颜色 完全透明
        highlightColor = Color.TRANSPARENT
    }

    fun startAnimation() {
        // 创建属性动画器，动画总时长1000毫秒
        ValueAnimator.ofFloat(0f, 10f, 0f).apply {
            duration = 1000
            // 设置动画重复次数为5次
            repeatCount = 5
            addUpdateListener {
                // 设置动画进度
                animatedPadding = it.animatedValue as Float
                // 刷新View
                invalidate()
            }
        }.start()
    }


    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The overlay and holes go into an offscreen layer, so clearing pixels affects only the
        // overlay and not the children already drawn by super.
        val checkPoint = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)

        mPaint.color = overlayColor
        canvas.drawRect(0F, 0F, canvas.width.toFloat(), canvas.height.toFloat(), mPaint)

        rects?.let {
            mPaint.color = highlightColor
            // With a fully transparent source, SRC_OUT clears the layer wherever a hole shape is
            // drawn, which reveals the children underneath.
            mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            drawHoles(canvas)
            // The paint is shared across frames, so the mode is cleared before the next overlay
            // fill, which must draw normally.
            mPaint.xfermode = null
            // Composites the layer with its holes onto the real canvas.
            canvas.restoreToCount(checkPoint)
        }
    }

    fun setHighLightRects(rect: List<RectF>) {
        rects.clear()
        rects.addAll(rect)
        invalidate()
    }

    /**
     * A null rect is ignored; a non-null one is added to any rects already present.
     */
    fun setHightLightRect(rect: RectF?) {
        rect?.let {
            rects.add(it)
            invalidate()
        }
    }


}
