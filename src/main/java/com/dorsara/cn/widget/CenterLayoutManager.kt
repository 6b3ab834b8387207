/*
 * Smooth scrolls in this linear layout manager place the target item's centre at a set fraction of
 * the list's visible box, instead of at an edge. factor is handed to a new CenterSmoothScroller on
 * each smoothScrollToPosition call, so changing it affects the next scroll.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {

    // 比例越大越靠右
    var factor = 0.43f

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int,
    ) {
        val linearSmoothScroller =
            CenterSmoothScroller(recyclerView.context, factor)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    class CenterSmoothScroller(context: Context, var factor: Float) :
        LinearSmoothScroller(context) {

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int,
        ): Int {
            // Example: with a box from 0 to 1000 and factor 0.43, the anchor is 430. A view
            // spanning 100 to 300 has its centre at 200, so the result is 230, which moves that
            // centre onto 430. snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart) * factor).toInt() - (viewStart + (viewEnd - viewStart) / 2)
        }

        public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // This gives 100 ms per inch of travel. At 400 dpi that is 0.25 ms per pixel.
            return 100f / displayMetrics.densityDpi
        }
    }
}
