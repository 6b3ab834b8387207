/*
 * Extends NestedScrollView with timed programmatic scrolling driven by its own Scroller, flings at
 * half speed, and drag callbacks. A drag is marked as started when the view intercepts a gesture.
 * Any later non-move event in onTouchEvent clears that mark and fires the finish callback.
 */
package com.dorsara.cn.ui.reading.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Scroller
import androidx.annotation.AttrRes
import androidx.core.widget.NestedScrollView

class ReadingContentScrollView : NestedScrollView
{
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        // This Scroller is separate from the one NestedScrollView uses for flings, and it serves
        // only startScrollBy and startScrollTo.
        scroller = Scroller(context)
    }


    var isUserDragging = false


    var onUserFingerUpCallback: (() -> Unit)? = null
    var onUserDraggStartCallback: (() -> Unit)? = null
    var onUserDraggFinishedCallback: (() -> Unit)? = null

    private val scroller: Scroller


    fun setScrollbarVisible(visible: Boolean) {
        // 设置 NestedScrollView 滚动条是否可见
        this.isVerticalScrollBarEnabled = visible
        this.isScrollbarFadingEnabled = !visible
    }

    // The scroll starts from the current offsets. invalidate triggers a redraw, and each redraw
    // advances the scroll through computeScroll.
    fun startScrollBy(dx: Int, dy: Int, duration: Int) {
        scroller.startScroll(scrollX, scrollY, dx, dy, duration)
        invalidate()
    }

    fun startScrollTo(endX: Int, endY: Int, duration: Int) {
        // For example, at scrollY 200, startScrollTo(0, 500, 300) becomes a scroll by dy 300
        // lasting 300 ms.
        startScrollBy(endX - scrollX, endY - scrollY, duration)
    }

    // While the scroller runs, each frame jumps to its current position and posts another redraw.
    // super still runs so that NestedScrollView's own flings keep working.
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidate()
        }
        super.computeScroll()
    }

    override fun fling(velocityY: Int) {
        // For example, a fling at 4000 px/s is passed on as 2000.
        super.fling(velocityY / 2)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val onInterceptTouchEvent = super.onInterceptTouchEvent(ev)

        // 判断当前是否进行拖拽动画
        if (onInterceptTouchEvent) {
            isUserDragging = true
            onUserDraggStartCallback?.invoke()
        }
        return onInterceptTouchEvent
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Every action other than move, down and cancel included, clears the drag flag. Only
        // ACTION_UP fires the finger-up callback, and the finish callback fires only if a drag was
        // marked.
        if (event.action != MotionEvent.ACTION_MOVE) {
            if (event.action == MotionEvent.ACTION_UP) {
                onUserFingerUpCallback?.invoke()
            }
            if (isUserDragging) {
                onUserDraggFinishedCallback?.invoke()
            }
            isUserDragging = false
        }

        return super.onTouchEvent(event)
    }


}
