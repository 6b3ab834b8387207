package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.datasync.SettingsKeys.pickByTheme
import com.dorsara.cn.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Apply alpha (0..1) to an ARGB color.
 */
fun withAlpha(color: Int, alpha: Float): Int {
    // Alpha is scaled and clamped to 0..255; toInt truncates, so 0.5f gives 127 (0x7F) and values
    // outside 0..1 become 0 or 255.
    val a = min(255, max(0, (alpha * 255).toInt()))
    // Keeps the RGB bytes and replaces only the top alpha byte.
    return (color and 0x00FFFFFF) or (a shl 24)
}

/**
 * Enable/disable text color and clickable state.
 */
fun TextView.setTextEnabledState(isEnabled: Boolean) {
    if (isEnabled) {
        isClickable = true
        setTextColor(context.themeColor(R.attr.colorThemeText))
    } else {
        isClickable = false
        setTextColor(context.themeColor(R.attr.colorTextForth))
    }
}

/**
 * Set lightning icon checked/unchecked state.
 */
fun ImageButton.setLightningIcon(ischecked: Boolean) {
    if (ischecked) {
        setImageResource(R.drawable.ic_solid_lightling)
        imageTintList = android.content.res.ColorStateList.valueOf(context.themeColor(R.attr.colorThemePrimary))
    } else {
        setImageResource(R.drawable.ic_stroke_lightling)
        imageTintList = android.content.res.ColorStateList.valueOf(context.themeColor(R.attr.colorTextSecondary))
    }
}

/**
 * Convert dp to px using the system display metrics.
 */
fun Float.dpToPx(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
    .toInt()

/**
 * Uses system display metrics rather than this context's resources, and toInt truncates the
 * fraction.
 */
fun Int.dpToPx(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

/**
 * Scale by 100/3 and round to the nearest integer.
 */
fun Int.toThirdsPercent(): Int = (this * (100.0f / 3.0f)).roundToInt()

/**
 * The receiver must be an Activity, or the cast throws ClassCastException.
 */
fun Context.getRealScreenSize(): Point {
    val point = Point()
    (this as Activity).windowManager.defaultDisplay.getRealSize(point)
    return point
}

/**
 * The getter builds a new instance on each access, so callers can change it without affecting
 * others.
 */
val defaultLayoutParams: LinearLayout.LayoutParams
    get() = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

/**
 * Bounds of this view from its position and measured size, shifted by the offsets.
 */
fun View.getRect(offsetX: Float = 0f, offsetY: Float = 0f): RectF {
    // x and y include translation, and the size is the measured size, which can differ from the
    // laid-out size.
    return RectF(
        x + offsetX,
        y + offsetY,
        x + measuredWidth + offsetX,
        y + offsetY + measuredHeight
    )
}

fun Context.getScreenHeight(excludeStatusBar: Boolean): Int {
    var h = getScreenSize().y
    if (excludeStatusBar) {
        h -= getStatusBarHeight()
    }
    return h
}

/**
 * Convert sp to px using the system display metrics.
 */
fun Float.spToPx(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
    .toInt()

/**
 * Uses system metrics like dpToPx, and the result is truncated to an Int.
 */
fun Int.spToPx(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

fun Context.getStatusBarHeight(): Int {
    resources.getIdentifier("status_bar_height", "dimen", "android")
    var result = 0
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // Returns 0 when the platform dimension is not found.
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * Set checkbox icon checked/unchecked state.
 */
fun ImageButton.setCheckboxIcon(ischecked: Boolean) {
    if (ischecked) {
        setImageResource(R.drawable.ic_mutiple_checked)
    } else {
        setImageResource(R.drawable.ic_mutiple_unchecked)
    }
}

inline fun String.isValidEmail(): Boolean {
    return this.isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

inline fun String.isValidPassword(): Boolean {
    // Only the length is checked, so any six characters pass.
    return this.isNotEmpty() && this.length >= 6
}

/**
 * TextView uses Japanese font style.
 */
fun TextView.setTextLocaleJapan() {
    textLocale = Locale.JAPAN
}

/**
 * TextView uses Korean (Hangul) font style.
 */
fun TextView.setTextLocaleKorea() {
    textLocale = Locale.KOREA
}

/**
 * Move cursor to the end of EditText text.
 */
fun EditText.moveCursorToEnd() {
    text?.let { editable ->
        if (editable.isNotEmpty()) {
            setSelection(editable.length)
        }
    }
}

/**
 * Reads this context's resource metrics, not the real display size that getRealScreenSize returns.
 */
fun Context.getScreenSize(): Point {
    val displayMetrics = resources.displayMetrics
    return Point(displayMetrics.widthPixels, displayMetrics.heightPixels)
}

/**
 * Set hook icon checked/unchecked state.
 */
fun ImageButton.setHookIcon(ischecked: Boolean) {
    if (ischecked) {
        val colorRes = pickByTheme(R.drawable.ic_filled_hook, R.drawable.ic_filled_hook_dark)
        setImageResource(colorRes)
        // The tint is cleared so the themed drawable keeps its own colors.
        imageTintList = null
    } else {
        // An empty grey ring, where the checked mark is a filled blue disc.
        setImageResource(R.drawable.ic_stroke_ring)
        imageTintList = android.content.res.ColorStateList.valueOf(getColorCompat(context, R.color.colorTextFourth_white))
    }
}
