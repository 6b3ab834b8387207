/*
 * Caps the measured height of a nested scroll view and reports downward drags made while vertical
 * scrolling is pinned at a bound. The cap comes from XML attributes or setMaxHeightRatio, and
 * onMeasure clamps the parent's height spec to it. onOverScrolled sets the pinned flag, and
 * onTouchEvent tracks finger movement while it holds. topOverScrollCb gets each positive step with
 * false, then one call with true when the gesture ends or is cancelled.
 */
package com.dorsara.cn.widget.language.ja.introduction

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import app.ui.util.getScreenSize
import com.dorsara.cn.R

class MaxHeightScrollView : NestedScrollView {


    constructor(context: Context) : this(context, null)
    /**
     * An explicit mhs_max_height wins. Otherwise both an orientation and a non-zero ratio are
     * needed: orientation 0 scales the screen width and any other value scales the screen height.
     * For example, ratio 0.5 with orientation 1 on a 2000px-tall screen gives a 1000px cap. With
     * neither, the cap stays -1.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        val recommendedVal = typedArray.getInteger(R.styleable.MaxHeightScrollView_mhs_max_height, -1)
        val orientation = typedArray.getInteger(R.styleable.MaxHeightScrollView_mhs_orientation, -1)
        val standardRatio = typedArray.getFloat(R.styleable.MaxHeightScrollView_mhs_max_ratio, 0f)
        typedArray.recycle()
        if (recommendedVal != -1) {
            maxHeight = recommendedVal
        } else if (orientation != -1 && standardRatio != 0f) {
            maxHeight = if (orientation == 0) {
                (context.getScreenSize().x * standardRatio).toInt()
            } else {
                (context.getScreenSize().y * standardRatio).toInt()
            }
        }
    }


    /**
     * -1 means no cap and leaves measuring untouched; any other value is a pixel limit.
     */
    private var maxHeight = -1

    var totalOffset = 0f
    var delta = 0f
    var currentY = 0f
    var isOverScroll = false


    var isTouching = false
    var topOverScrollCb: ((Float, Boolean) -> Unit)? = null


    /**
     * isHeight picks the screen height as the base, otherwise the width. requestLayout makes the
     * new cap apply on the next measure.
     */
    fun setMaxHeightRatio(ratio: Float, isHeight: Boolean) {
        val maxHeight = if (isHeight) {
            context.getScreenSize().y
        } else {
            context.getScreenSize().x
        }
        this.maxHeight = (maxHeight * ratio).toInt()
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (maxHeight != -1) {
            var mode = MeasureSpec.getMode(heightMeasureSpec)
            var calHeight = MeasureSpec.getSize(heightMeasureSpec)

            if (mode == MeasureSpec.UNSPECIFIED) {
                // An unbounded parent gets the cap as an upper limit.
                mode = MeasureSpec.AT_MOST
                calHeight = maxHeight
            } else if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY) {
                if (calHeight > maxHeight) {
                    calHeight = maxHeight
                }
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(calHeight, mode))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // clampedY true means the scroll hit a vertical bound; any unclamped scroll clears the
        // flag and the tracked drag.
        if (clampedY) {
            isOverScroll = clampedY
        }
        if (!clampedY) {
            isOverScroll = false
            totalOffset = 0f
            delta = 0f
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                currentY = ev.rawY
                isTouching = true
            }

            MotionEvent.ACTION_MOVE -> {
                isTouching = true
                // delta is the movement since the previous event in raw screen pixels, positive
                // when the finger moves down.
                delta = ev.rawY - currentY
                currentY = ev.rawY
                if (isTouching && isOverScroll) {
                    totalOffset += delta
                }
            }

            MotionEvent.ACTION_UP -> {
                isTouching = false
                isOverScroll = false
                totalOffset = 0f
                // The gesture end sends the last recorded delta with true.
                topOverScrollCb?.invoke(delta, true)
            }

            MotionEvent.ACTION_CANCEL -> {
                isTouching = false
                isOverScroll = false
                totalOffset = 0f
                topOverScrollCb?.invoke(delta, true)
            }
        }
        // Only downward steps made during an over-scroll are forwarded, with false marking the
        // gesture as still in progress.
        if (isTouching && (isOverScroll && delta > 0 )) {
            topOverScrollCb?.invoke(delta, false)
        }

        return super.onTouchEvent(ev)
    }
}
