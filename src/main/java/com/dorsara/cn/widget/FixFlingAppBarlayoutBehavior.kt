/*
 * Extends the AppBarLayout behavior so that a fling, a non-touch nested scroll, is stopped once
 * the app bar has reached the edge it is moving towards. Both nested-scroll callbacks first let
 * the base behavior move the bar, then check the resulting offset.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

class FixFlingAppBarlayoutBehavior : AppBarLayout.Behavior {

    constructor() : super()
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private fun stopFlingAtEdge(
        dy: Int,
        child: AppBarLayout,
        target: View,
        @ViewCompat.NestedScrollType type: Int
    ) {
        if (type != ViewCompat.TYPE_NON_TOUCH) {
            return
        }
        // The offset is 0 when the bar is fully expanded and -totalScrollRange when it is fully
        // collapsed. Negative dy moves toward expanded, positive dy toward collapsed.
        val currentOffset = topAndBottomOffset
        if (dy < 0 && currentOffset == 0
            || dy > 0 && currentOffset == -child.totalScrollRange
        ) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
        }
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View, dx: Int, dy: Int, consumed: IntArray,
        @ViewCompat.NestedScrollType type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        stopFlingAtEdge(dy, child, target, type)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        @ViewCompat.NestedScrollType type: Int
    ) {

        super.onNestedScroll(
            coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
            dyUnconsumed, type
        )
        // dyUnconsumed is the part of the scroll the target did not use, which is the part that
        // would reach the app bar.
        stopFlingAtEdge(dyUnconsumed, child, target, type)
    }
}
