/*
 * After suspending 600 ms, measures the view's visible global rectangle and shifts both edges up
 * by the status bar height. It then hands that rectangle to onHighlight with a callback that
 * clicks the view.
 */
package app.chat.lesson.render

import android.content.Context
import android.graphics.Rect
import android.view.View
import app.ui.util.getStatusBarHeight
import kotlinx.coroutines.delay

/**
 * *高亮特定区域，然后点击
 * */
internal suspend fun delayedHighlightRoutine(view: View, context: Context, onHighlight: (Rect, () -> Unit) -> Unit) {
    delay(600)
    val rect = Rect()
    view.getGlobalVisibleRect(rect)
    rect.top -= getStatusBarHeight(context)
    rect.bottom -= getStatusBarHeight(context)
    onHighlight(rect) {
        view.performClick()
    }
}
