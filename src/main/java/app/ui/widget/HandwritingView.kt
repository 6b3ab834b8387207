/*
 * Turns finger touches into a stroke path in a scale-by-scale coordinate space and hands each
 * point to a listener. A down event restarts the path, moves add the points that fall inside the
 * view, and lifting the finger passes the collected list on. While handwriting is disabled,
 * touches are consumed and nothing is recorded.
 */
package app.ui.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.AttrRes
import app.course.model.StrokeGraph

class HandwritingView : View {
    private val points = mutableListOf<PointF>()
    var mOnTouchActionListener: OnTouchActionListener? = null
    var mHandwritingEnabled = true
    var scale = StrokeGraph.currentScale

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0,
    )

    private fun isOutOfBounds(x: Float, y: Float): Boolean {
        return x < 0 || x > this.width || y < 0 || y > this.height
    }

    /**
     * Maps view pixels into the scale grid: for a 300 px wide view and scale 100 each unit is 3
     * px, so x = 150 becomes 50. Returns null before layout and for touches outside the view.
     */
    private fun toScaledPoint(x: Float, y: Float): PointF? {
        if (width <= 0 || height <= 0) {
            return null
        }
        val wPer = width * 1f / scale
        val hPer = height * 1f / scale
        if (isOutOfBounds(x, y)) return null
        val nx = x / wPer
        val ny = y / hPer
        return PointF(nx, ny)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        if (!mHandwritingEnabled) {
            return true
        }

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                points.clear()
                val p = toScaledPoint(x, y)
                // A down event outside the view still starts the path, at (0, 0), so the listener
                // always gets a first point.
                val pp = p ?: PointF(0f, 0f)
                points.add(pp)
                mOnTouchActionListener?.onPointDown(pp)
            }

            MotionEvent.ACTION_MOVE -> {
                val p = toScaledPoint(x, y)
                if (p != null) {
                    points.add(p)
                    mOnTouchActionListener?.onPointAdded(p)
                }
            }

            MotionEvent.ACTION_UP -> {
                // The listener receives the view's own list, which the next down event clears.
                mOnTouchActionListener?.onPathFinished(points)
            }

            else -> return true
        }
        return true
    }

    // 触发器
    interface OnTouchActionListener {
        fun onPointAdded(p: PointF)

        fun onPathFinished(points: List<PointF>)

        fun onPointDown(p: PointF)
    }
}
