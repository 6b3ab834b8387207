/*
 * Scrolls a NestedScrollView to the top when atTop is set. Otherwise it scrolls by depth pixels,
 * waiting for the next layout pass first when depth is positive.
 */
package app.chat.lesson.render

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView

internal class ScrollOnLayoutLambda(private val scrollView: NestedScrollView) : (Int, Boolean) -> Unit {
    override fun invoke(depth: Int, atTop: Boolean) {
        if (atTop) {
            scrollView.scrollTo(0, 0)
        } else {
            if (depth > 0) {
                scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself before scrolling, so the scroll runs once,
                        // on the first layout pass after registration.
                        scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        scrollView.scrollBy(0, depth)
                    }
                })
            } else {
                scrollView.scrollBy(0, depth)
            }
        }
    }
}
