package com.dorsara.cn.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves dividerSize pixels of space between adjacent items of a vertical list. */
class DividerDecoration(private val dividerSize: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item but the first is pushed down, so no space is left above the list.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.set(0, dividerSize, 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
