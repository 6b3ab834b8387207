/*
 * Draws a horizontal progress bar behind its children: a flat tinted background with a
 * left-to-right gradient slid in from the left to cover the filled share. The gradient colours
 * come from the mastery level for the current percentage. setCurrentProgress sets that percentage
 * and drops the cached gradient, so dispatchDraw rebuilds it. Both bitmaps are cached and released
 * when the view leaves the window. setTotalProgress should come before setCurrentProgress, since
 * the clamp and the percentage use whatever total is stored at that moment.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Xfermode
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.theme.MasteryLevel
import app.ui.util.getColorCompat
import com.dorsara.cn.R

open class MasteryProgress : RelativeLayout {

    private var paint: Paint? = null

    private var backgroundBitmap: Bitmap? = null
    private var gradientBitmap: Bitmap? = null
    private var currentProgress: Int = 0
    /**
     * Number of steps the bar is divided into; 0 makes dispatchDraw treat the full width as one
     * step.
     */
    private var totalProgress: Int = 10
    /**
     * Pixel width of one progress step, recomputed on each draw from the current width.
     */
    private var unitWidth: Float = 0f
    private var colors = MasteryLevel.BadLevel().colors
    private var xfermode: Xfermode? = null

    constructor(context: Context?) : super(context) {
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
        paint?.run {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        // SRC_OVER paints the gradient normally over the background inside the saved layer.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

    }

    /**
     * Clearing the bitmap makes dispatchDraw rebuild it with the new colours on the next draw.
     */
    private fun updateColors(progress: Float) {
        colors = MasteryLevel.levelForScore(progress).colors
        gradientBitmap = null
    }

    fun createBackgroundBitmap(w: Int, h: Int) {
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        gd.setColor(context.getColorCompat(R.color.colorBlackWithAlpha10))
        // Both bitmaps are built at the view's size on draw and rebuilt when that size changes.
        backgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444)
        backgroundBitmap?.let {
            val c = Canvas(it)
            gd.setBounds(0, 0, w, h)
            gd.draw(c)
        }
    }

    fun createGradientBitmap(w: Int, h: Int) {
        val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        gd.shape = GradientDrawable.RECTANGLE
        gradientBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444)
        gradientBitmap?.let {
            val c = Canvas(it)
            gd.setBounds(0, 0, w, h)
            gd.draw(c)
        }
    }

    /**
     * Draws the background and gradient into a separate layer, then draws the children on top. The
     * full-width gradient is shifted left by the unfilled length, so only its filled part lies on
     * the view. For width 300 and total 10, unitWidth is 30; progress 4 gives offset 120.5 and
     * left -179.5, so the gradient covers the view from 0 to about 120.
     */
    override fun dispatchDraw(canvas: Canvas) {
        unitWidth = if (totalProgress == 0) {
            width.toFloat()
        } else {
            width.toFloat() / totalProgress
        }
        // Creating a bitmap with a zero size throws, so drawing skips straight to the children.
        if (width <= 0 || height <= 0) {
            super.dispatchDraw(canvas)
            return
        }
        if (gradientBitmap == null || gradientBitmap!!.width != width || gradientBitmap!!.height != height) {
            createGradientBitmap(width, height)
        }
        if (backgroundBitmap == null || backgroundBitmap!!.width != width || backgroundBitmap!!.height != height) {
            createBackgroundBitmap(width, height)
        }
        val sc = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        canvas.drawBitmap(backgroundBitmap!!, 0f, 0f, paint)
        paint!!.xfermode = xfermode
        val offset = if (currentProgress == 0) {
            0f
        } else {
            currentProgress * unitWidth + 0.5f
        }
        // Clamped so the gradient never starts to the right of the left edge, even if offset
        // exceeds width.
        val left = if (-width + offset > 0f) {
            0f
        } else {
            -width + offset
        }
        canvas.drawBitmap(gradientBitmap!!, left, 0f, paint)
        paint!!.xfermode = null
        canvas.restoreToCount(sc)
        super.dispatchDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Recycled bitmaps are set to null so a reattached view rebuilds them on its next draw.
        if (gradientBitmap != null) {
            gradientBitmap!!.recycle()
            gradientBitmap = null
        }
        if (backgroundBitmap != null) {
            backgroundBitmap!!.recycle()
            backgroundBitmap = null
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Clamps to totalProgress and converts to a percentage for the level lookup; for example,
     * progress 7 of 10 gives 70.
     */
    fun setCurrentProgress(progress: Int) {
        currentProgress = progress
        if (progress > totalProgress) {
            currentProgress = totalProgress
        }
        val progressF = (currentProgress * 100f * 1f / totalProgress).toFloat()
        updateColors(progressF)
        invalidate()
    }

    /**
     * Only stores the value; the bar picks it up on the next setCurrentProgress or redraw.
     */
    fun setTotalProgress(totalProgress: Int) {
        if (this.totalProgress < 0) {
            this.totalProgress = 0
        }
        this.totalProgress = totalProgress
    }
}
