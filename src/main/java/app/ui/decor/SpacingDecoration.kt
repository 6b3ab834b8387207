package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Adds [itemMargin] after each item, below it when [vertical], otherwise to its end; optionally none after the last. */
class SpacingDecoration(
    private val itemMargin: Int,
    private val vertical: Boolean = true,
    private val excludeLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (excludeLast) {
            val pos = parent.getChildAdapterPosition(view)
            // Throws if no adapter is attached. This is reached only when excludeLast is set.
            val count = parent.adapter!!.itemCount
            // Only the final adapter position gets zero offsets. A view with no adapter position
            // reports -1, which matches only when the adapter is empty.
            if (pos == count - 1) {
                outRect.set(0, 0, 0, 0)
                return
            }
        }
        if (vertical) {
            outRect.set(0, 0, 0, itemMargin)
        } else {
            outRect.set(0, 0, itemMargin, 0)
        }
    }
}
