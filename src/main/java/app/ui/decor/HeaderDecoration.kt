/*
 * Reserves headerheight of space before adapter position 0, above it when vertical and to its left
 * otherwise, while all other items get zero insets.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderDecoration(private val headerheight: Int, private val vertical: Boolean = true) : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		val position = parent.getChildAdapterPosition(view)
		if (position == 0) {
			if (vertical) {
				outRect.set(0, headerheight, 0, 0)
			} else {
				outRect.set(headerheight, 0, 0, 0)
			}
		} else {
			outRect.set(0, 0, 0, 0)
		}
	}
}
