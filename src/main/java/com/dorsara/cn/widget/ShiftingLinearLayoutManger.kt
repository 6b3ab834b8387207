/*
 * A RecyclerView layout manager that sets its own smooth-scroll speed and catches exceptions
 * thrown during layout. For each call, smoothScrollToPosition builds a scroller whose time per
 * pixel is fixedSpeed when given, or else the factor passed to setSpeed. useCustomSpeed picks
 * NoSnapScroller as the scroller's base instead of the library LinearSmoothScroller. Both
 * scrollers ask this manager for the scroll direction.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.NoSnapScroller

class ShiftingLinearLayoutManger : LinearLayoutManager {
    /**
     * Factor times display density; the default is replaced through setSpeed in both constructors.
     */
    private var scrollSpeed = 0.03f
    /**
     * When non-null, used directly as the time per pixel and overrides scrollSpeed.
     */
    private var fixedSpeed: Float? = null
    /**
     * Needed by setSpeed to read the display density.
     */
    private var context: Context
    private var useCustomSpeed = false
    fun setUseCustomSpeed(useCustomSpeed: Boolean) {
        this.useCustomSpeed = useCustomSpeed
    }

    constructor(context: Context, factor: Float) : super(context) {
        this.context = context
        setSpeed(factor)
    }

    constructor(
        context: Context, orientation: Int,
        reverseLayout: Boolean, factor: Float, fixedSpeed: Float? = null
    ) : super(context, orientation, reverseLayout) {
        this.context = context
        setSpeed(factor)
        this.fixedSpeed = fixedSpeed
    }

    /**
     * Exceptions from the base layout pass are printed and dropped instead of being passed on to
     * the RecyclerView.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Can be called after construction; the next smooth scroll uses the new value.
     */
    fun setSpeed(factor: Float) {
        scrollSpeed = factor * context.resources.displayMetrics.density
    }

    override fun smoothScrollToPosition(rv: RecyclerView, state: RecyclerView.State, position: Int) {
        if (useCustomSpeed) {
            val linearSmoothScroller: LinearSmoothScroller = object : NoSnapScroller(rv.context) {

                // The result is milliseconds per pixel, so a larger value scrolls slower. Example:
                // factor 0.03 at density 3 gives scrollSpeed 0.09, returned as 0.09 / 3 = 0.03, so
                // the density step cancels when both metrics match.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Copied into a local so the null check smart-casts, since the property is a
                    // mutable var.
                    val fixedSpeed = fixedSpeed
                    return if (fixedSpeed != null) {
                        fixedSpeed
                    } else {
                        scrollSpeed / displayMetrics.density
                    }
                }

                // Direction comes from this manager, which takes orientation and reverseLayout
                // into account.
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    return this@ShiftingLinearLayoutManger
                        .computeScrollVectorForPosition(targetPosition)
                }
            }
            // The target must be set before startSmoothScroll.
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        } else {
            // Same speed rule as above, but built on the library LinearSmoothScroller.
            val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(rv.context) {

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    val fixedSpeed = fixedSpeed
                    return if (fixedSpeed != null) {
                        fixedSpeed
                    } else {
                        scrollSpeed / displayMetrics.density
                    }
                }

                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    return this@ShiftingLinearLayoutManger
                        .computeScrollVectorForPosition(targetPosition)
                }
            }
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        }

    }
}
