/*
 * Scrolls the view to its top when byTopFlag is true, otherwise by distance pixels, with no wait
 * for layout.
 */
package app.chat.lesson.render

import androidx.core.widget.NestedScrollView

internal class ScrollToOrByLambda(private val scrollView: NestedScrollView) : (Int, Boolean) -> Unit {
    override fun invoke(distance: Int, byTopFlag: Boolean) {
        if (byTopFlag) {
            scrollView.scrollTo(0, 0)
        } else {
            scrollView.scrollBy(0, distance)
        }
    }
}
