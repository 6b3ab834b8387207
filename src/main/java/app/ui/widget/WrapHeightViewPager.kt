/*
 * A ViewPager whose height is set by its tallest child, ignoring the height spec its parent passes
 * in.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import app.ui.util.logMessage

class WrapHeightViewPager @JvmOverloads constructor(context: Context, attr: AttributeSet? = null): ViewPager(context, attr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height=0
        for (v in children) {
            // 先按照wrap_content测量一下child的高度
            v.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0
                , MeasureSpec.UNSPECIFIED))
            logMessage("measuredHeight: ${v.measuredHeight}")
            val h = v.measuredHeight
            if (h>height) height=h
        }
        // The tallest height is passed as EXACTLY. For example, children measuring 120, 300 and
        // 200 give 300; with no children the pager is 0 tall.
        super.onMeasure(widthMeasureSpec,  MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

}
