/*
 * Collapses and expands the lesson-list header container by shifting its translationY along with a
 * vertical RecyclerView scroll. Each pre-scroll lets the header take upward deltas until only the
 * status bar and 44dp bar remain. Downward deltas are taken back only while the list is at its
 * first item or empty, and the list gets whatever is left. Flings are not intercepted, so their
 * non-touch deltas take the same path.
 */
package com.dorsara.cn.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.dpIntToPx
import app.ui.util.getStatusBarHeight
import com.dorsara.cn.R
import kotlin.math.abs

class ImmerseLessonListTitleBahevior : ViewOffsetBehavior<View> {
    private var lastPosition = 0
    private val swipeEnable: Boolean = true

    constructor() : super()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returns the pixels the header can still collapse, not a boolean. For example, height 300,
     * status bar 60, 44dp as 132 and translationY −50 give 58; 0 or less means fully collapsed.
     */
    private fun isHeaderVisible(child: View): Int {
        return (child.height - child.context.getStatusBarHeight() - abs(child.translationY) - 44.dpIntToPx()).toInt()
    }

    /**
     * 停止嵌套滚动
     */
    private fun stopNestedScrollIfNeeded(
        target: View,
        type: Int
    ) {
        // Only fling (non-touch) passes are ended, so a finger drag keeps scrolling the list after
        // the header stops.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
        }
    }


    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Returning false leaves the fling to the RecyclerView, whose later deltas arrive here as
        // TYPE_NON_TOUCH pre-scrolls.
        return false
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        if (target is RecyclerView && child.id == R.id.lesson_list_header_container) {
            // Requires the list to have a LinearLayoutManager; with no manager or another kind,
            // these lines throw.
            val isEmpty = (target as RecyclerView).layoutManager!!.childCount == 0
            val listFirstVisibleChildViewPos = (target as RecyclerView).run {
                (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            }
            val maxHeight =
                (child.height - child.context.getStatusBarHeight() - 44.dpIntToPx()).coerceAtLeast(0)


            if (dy > 0) {
                val cHeight = isHeaderVisible(child)
                if (cHeight > 0) {
                    // At most the remaining collapsible height is taken, so translationY never
                    // passes −maxHeight.
                    consumed[1] = if (cHeight >= dy) dy else cHeight
                    (child.translationY - consumed[1]).toInt().toFloat().let {
                        abs(it * 1.0f / maxHeight)
                        child.translationY = it
                    }
                } else {
                    stopNestedScrollIfNeeded(target, type)
                }
            } else if (dy < 0) {
                // Expanding waits until the first item is fully shown or the list has no children,
                // so the list returns to its top first.
                if ((listFirstVisibleChildViewPos == 0 || isEmpty)) {
                    // 向下
                    val hiddenHeight = isHeaderVisible(child)
                    if (hiddenHeight < maxHeight) {
                        // Both values are ≤ 0. dy is consumed while it is smaller than the offset,
                        // otherwise the whole offset is: translationY −30 and dy −50 consume −30,
                        // putting translationY back at 0.
                        consumed[1] = if (dy >= child.translationY) dy else child.translationY.toInt()
                        (child.translationY - consumed[1]).toInt().toFloat().let {
                            abs(it * 1.0f / maxHeight)
                            child.translationY = it
                        }
                    } else {
                        stopNestedScrollIfNeeded(target, type)
                    }
                }

            }
            lastPosition = listFirstVisibleChildViewPos
        }
    }
}
