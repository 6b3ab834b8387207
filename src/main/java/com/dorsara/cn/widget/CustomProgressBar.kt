/*
 * A RelativeLayout that paints a horizontal progress bar under its children. dispatchDraw sizes
 * one step as width divided by maxProgress and builds a solid track bitmap and a left-to-right
 * gradient bitmap matching the view's size. It draws the track, then slides the gradient bitmap
 * left so only the filled part lands on the view. Both bitmaps are cached and rebuilt when a
 * colour setter or detachment nulls them, or when the view's size changes. Set the total before
 * the current value, since only setCurrentProgress clamps.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Xfermode
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.datasync.SettingsKeys.pickByTheme
import app.ui.util.getThemeColor
import com.dorsara.cn.R

open class CustomProgressBar : RelativeLayout {
    private var progressBitmap: Bitmap? = null
    private var trackBitmap: Bitmap? = null
    private var paint: Paint? = null
    private var unitWidth: Float = 0f
    private var trackColor: Int = 0
    private var xfermode: Xfermode? = null
    private var currentProgress: Int = 0
    /**
     * Defaults to 10 steps; setTotalProgress raises negatives to 0, and a 0 makes one step the
     * full width.
     */
    private var maxProgress: Int = 10
    
    private var gradientStart = pickByTheme(Color.parseColor("#634eff"), Color.parseColor("#634EFF"))
    private var gradientEnd = pickByTheme(Color.parseColor("#9C86FF"), Color.parseColor("#9C86FF"))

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
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        // Read once here, so a later theme change reaches the track only through setTrackColor or
        // updateColors.
        trackColor = context.getThemeColor(R.attr.colorThemePrimaryHolo)
    }

    fun createTrackBitmap(width: Int, height: Int) {
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(trackColor)
        }

        // The bitmap matches the given size exactly; dispatchDraw compares these dimensions with
        // the view's to decide when to rebuild.
        trackBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444).also { bitmap ->
            Canvas(bitmap).apply {
                gradientDrawable.setBounds(0, 0, width, height)
                gradientDrawable.draw(this)
            }
        }
    }

    fun createProgressBitmap(width: Int, height: Int) {
        val gradientDrawable = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE
            colors = intArrayOf(gradientStart, gradientEnd)
        }

        progressBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444).also { bitmap ->
            Canvas(bitmap).apply {
                gradientDrawable.setBounds(0, 0, width, height)
                gradientDrawable.draw(this)
            }
        }
    }

    /**
     * Drops both cached bitmaps so the next dispatchDraw rebuilds them with the new colours.
     */
    fun updateColors(trackColor: Int, gradientStart: Int, gradientEnd: Int) {
        progressBitmap = null
        trackBitmap = null
        this.trackColor = trackColor
        this.gradientStart = gradientStart
        this.gradientEnd = gradientEnd
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        unitWidth = if (maxProgress == 0) {
            width.toFloat()
        } else {
            width.toFloat() / maxProgress
        }
        // With no size yet there is nothing to fill, and Bitmap.createBitmap rejects a zero
        // dimension, so only the children are drawn.
        if (width <= 0 || height <= 0) {
            super.dispatchDraw(canvas)
            return
        }
        if (progressBitmap == null || progressBitmap!!.width != width || progressBitmap!!.height != height) {
            createProgressBitmap(width, height)
        }
        if (trackBitmap == null || trackBitmap!!.width != width || trackBitmap!!.height != height) {
            createTrackBitmap(width, height)
        }
        val layer =
            canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        canvas.drawBitmap(trackBitmap!!, 0f, 0f, paint)
        paint!!.xfermode = xfermode
        // Worked example: width 200, maxProgress 10 and progress 3 give unitWidth 20 and dst 60.5,
        // shifted to -139.5, so the gradient covers x 0 to 60.5. Progress 10 gives 200.5, which is
        // clamped to 0 for a full bar. Progress 0 moves the bitmap fully off to x -200.
        var dst = if (currentProgress == 0) {
            0f
        } else {
            currentProgress * unitWidth + 0.5f
        }
        // Shift the progress bitmap left so only the filled part covers the track
        if (-width + dst > 0) {
            dst = 0f
        } else {
            dst = -width + dst
        }
        canvas.drawBitmap(progressBitmap!!, dst, 0f, paint)
        paint!!.xfermode = null
        canvas.restoreToCount(layer)
        // Children are drawn after the bar, so they appear on top of it.
        super.dispatchDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Freed bitmaps are set to null, so if the view is attached again, dispatchDraw creates
        // new ones.
        progressBitmap?.recycle()
        progressBitmap = null
        trackBitmap?.recycle()
        trackBitmap = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Clamps only above maxProgress, using the max set at that moment; a negative value is kept
     * and leaves the bar empty, since its shifted offset falls further left.
     */
    fun setCurrentProgress(progress: Int) {
        this.currentProgress = progress
        if (currentProgress > maxProgress) {
            currentProgress = maxProgress
        }
        invalidate()
    }

    /**
     * Neither re-clamps the current progress nor invalidates, so call setCurrentProgress
     * afterwards to apply the new total.
     */
    fun setTotalProgress(total: Int) {
        maxProgress = total
        if (maxProgress < 0) {
            maxProgress = 0
        }
    }

    fun setTrackColor(color: Int) {
        trackBitmap = null
        trackColor = color
        invalidate()
    }
}
