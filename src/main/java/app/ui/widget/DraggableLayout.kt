package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.ui.util.dpIntToPx

/**
 * Bottom panel of a RelativeLayout that the user can drag down to look at what it covers. The
 * drag is kept as a negative bottom margin, so at least MIN_VISIBLE_DP of the panel stays on
 * screen; alignToBottom and resetMargins put it back.
 */
open class DraggableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawY = 0f
    private var startMargin = 0
    private var dragging = false

    /** Anchors the panel to the bottom of its RelativeLayout parent. */
    fun alignToBottom() {
        val params = layoutParams as? RelativeLayout.LayoutParams ?: return
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams = params
    }

    fun resetMargins() {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(0, 0, 0, 0)
        layoutParams = params
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawY = ev.rawY
                startMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Taps and small moves stay with the children (buttons of the panel).
                if (Math.abs(ev.rawY - downRawY) > touchSlop) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawY = event.rawY
                startMargin = params.bottomMargin
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val lowest = -(height - dpIntToPx(MIN_VISIBLE_DP)).coerceAtLeast(0)
                // Dragging down lowers the panel; it never rises above its anchored place.
                params.bottomMargin = (startMargin - (event.rawY - downRawY).toInt()).coerceIn(lowest, 0)
                layoutParams = params
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        const val MIN_VISIBLE_DP = 56
    }
}
