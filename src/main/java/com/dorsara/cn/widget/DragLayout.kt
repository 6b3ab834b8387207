/*
 * Follows vertical finger drags on this layout and reports each accepted raw-y step to a listener,
 * keeping the running offset strictly between 0 and offsetMaxiumY. Lifting or cancelling the touch
 * reports a release and clears the drag state.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.MotionEventCompat

class DragLayout : FrameLayout {

    private var lastRawY: Float = 0f

    /**
     * Sum of the accepted move deltas since the last reset.
     */
    private var dragOffset: Float = 0f

    var offsetMaxiumY = 0

    var mUpListener: DragUpListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun resetDrag() {
        this.lastRawY = 0f
        this.dragOffset = 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (MotionEventCompat.getActionMasked(event)) {
            MotionEvent.ACTION_DOWN -> {
                this.lastRawY = event.rawY
                // Returning true on down is what lets later move and up events reach this view.
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                mUpListener?.onRelease()
                resetDrag()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // A move that would leave the open range (0, offsetMaxiumY) is refused and
                // lastRawY is not advanced, so the next move is measured from the last accepted
                // point. Example: with a max of 100 and an offset of 95, a delta of 10 is refused.
                if (dragOffset + (event.rawY - lastRawY) > 0 && dragOffset + (event.rawY - lastRawY) < offsetMaxiumY) {
                    this.dragOffset += (event.rawY - this.lastRawY)
                    mUpListener?.onDrag(event.rawY - this.lastRawY)
                    this.lastRawY = event.rawY
                    return true
                }
                return false
            }
            else -> {}
        }
        return true
    }


    interface DragUpListener {

        fun onRelease()
        fun onDrag(offset: Float)
    }
}
