/*
 * Draws divider lines in a vertical RecyclerView. getItemOffsets reserves lineHeight below every
 * item except the one at the last adapter position. onDraw paints a rectangle of that height into
 * the gap under each visible child. Both use isLast, so the space and the line always agree.
 */
package app.ui.decor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of [lineHeight] in [lineColor] between the items of a vertical list, inset by [inset] on
 * both sides; none after the last item.
 */
class SpacingItemDecoration(
    private val inset: Int,
    private val lineHeight: Int,
    lineColor: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().also { it.color = lineColor }

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        // The check compares against the adapter's item count, not childCount, so only the final
        // item of the whole list goes without a line, not the last visible one.
        val count = parent.adapter?.itemCount ?: 0
        return parent.getChildAdapterPosition(view) == count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (isLast(view, parent)) 0 else lineHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + inset
        val right = parent.width - parent.paddingRight - inset
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            // The line starts below the child's bottom margin, where the reserved offset begins.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + lineHeight).toFloat(), paint)
        }
    }
}
