/*
 * Adds footerHeight of empty space below the adapter's last item and, when a background color is
 * given, fills that space with it. getItemOffsets reserves the gap, and onDraw paints it with a
 * Paint built once at construction.
 */
package app.ui.decor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FooterDecoration(private val footerHeight: Int, private val bgcolor: Int? = null) : RecyclerView.ItemDecoration() {
	private var paint: Paint? = bgcolor?.let { Paint().also { it.color = bgcolor } }
	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		// Compares against the adapter's item count, so only the final adapter position gets the
		// gap.
		val isFooter = parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1
		if (isFooter) {
			outRect.set(0, 0, 0, footerHeight)
		} else {
			outRect.set(0, 0, 0, 0)
		}
	}

	override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		super.onDraw(c, parent, state)
		// Without bgcolor no Paint exists and nothing is drawn.
		if (paint != null) {
			val childCount = parent.childCount
			val left = parent.paddingLeft
			val right = parent.width - parent.paddingRight
			// 不绘制最后一个水平空白区
			for (i in 0 until childCount - 1) {
				val child = parent.getChildAt(i)
				val isFooter = parent.getChildAdapterPosition(child) == parent.adapter!!.itemCount - 1
				if (isFooter) {
					c.drawRect(
						left.toFloat(), child.bottom.toFloat(),
						right.toFloat(), child.bottom + footerHeight.toFloat(), paint!!
					)
				}
			}
		}

	}
}
