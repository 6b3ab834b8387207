package app.ui.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to px with the system display metrics; the same conversion as [Int.dpToPx].
 */
fun dpIntToPx(dp: Int): Int = dp.dpToPx()

@JvmName("intDpIntToPx")
fun Int.dpIntToPx(): Int = this.dpToPx()

val Int.dpIntToPx: Int
    get() = this.dpToPx()

/**
 * A Float dp (a text size) to px with the system display metrics, keeping the fraction.
 */
val Float.dpToPx: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Int.dp: Int
    get() = this.dpToPx()

@JvmName("dpCall")
fun Int.dp(): Int = this.dpToPx()

val Int.dpInt: Int
    get() = this.dpToPx()

/**
 * Sizes in the forms some callers use.
 */
object DimenUtils {
    fun dpToPx(dp: Int): Int = dp.dpToPx()

    fun dp(dp: Int): Int = dp.dpToPx()

    fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()

    fun getScreenSize(context: Context): android.graphics.Point = context.getScreenSize()
}

/** Colour lookups are written once, in [UiUtils]. */
typealias ColorUtils = UiUtils
