/*
 * A LinearSmoothScroller whose target item comes to rest aligned with the end edge on both axes.
 */
package app.ui.widget

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

open class SnapToStartScroller// 必须实现一个Context参数
    (context: Context?) : LinearSmoothScroller(context) {
    //横向滚动的时候，设置滚动的目标position位于最右边。
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_END
    }

    //纵向滚动的时候，设置滚动的目标position位于最下面。
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_END
    }
}
