/*
 * A smooth scroller that always aligns the target item with the start edge, on both the horizontal
 * and vertical axes.
 */
package app.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 滚动时对齐到起始位置的滚动器
 */
open class NoSnapScroller(context: Context?) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

}
