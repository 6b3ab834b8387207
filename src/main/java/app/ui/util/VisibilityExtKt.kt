package app.ui.util

import android.view.View

/**
 * Visibility helpers under the names the callers use; each one is [setGone], [show],
 * [setInvisible] or [setVisibleOrGone].
 */
fun View.gone() = setGone()

fun View.visible() = show()

fun View.invisible() = setInvisible()

fun View.setVisible() = show()

fun View.visibleOrGone(isVisible: Boolean) = setVisibleOrGone(isVisible)

var View.visibleOrGone: Boolean
    @JvmName("isVisibleOrGone") get() = visibility == View.VISIBLE
    @JvmName("assignVisibleOrGone") set(value) = setVisibleOrGone(value)

object ViewVisibility {
    fun visible(view: View) = view.show()

    fun show(view: View) = view.show()

    fun gone(view: View) = view.setGone()

    fun hide(view: View) = view.setGone()
}

object ViewVisibilityUtil {
    fun setVisible(view: View, isVisible: Boolean) = view.setVisibleOrGone(isVisible)

    fun runWhenLaidOut(view: View, block: () -> Unit) = view.afterMeasured(block)
}

object ViewAnimUtils {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.setGone()
}

object ClickHelper {
    /** Acts as a tap on [view]. */
    fun performClick(view: View): Boolean = view.performClick()
}
