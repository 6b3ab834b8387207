/*
 * Gives callers many names for the app's toasts: all but showLongToast forward to showShortToast
 * or showShortToastText, while showLongToast builds its own toast through ToastFactory. UiUtils,
 * also reached as ColorUtils, collects toast, colour, click and highlight helpers as object calls.
 */
package app.ui.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import app.ui.util.toast.ToastFactory
import com.dorsara.cn.R

/**
 * The app's toast, shown through [ToastFactory]; [rightStyle] gives the "success" look. The same
 * toast as [showShortToast], under the names the callers use.
 */
fun Context.showToast(@StringRes res: Int = R.string.err_and_try, rightStyle: Boolean = false) = showShortToast(res, rightStyle)

/**
 * From Java this context-first form is reached as showToastFor.
 */
@JvmName("showToastFor")
fun showToast(context: Context, @StringRes res: Int, rightStyle: Boolean = false) =
    context.showShortToast(res, rightStyle)

fun Context.toast(@StringRes res: Int) = showShortToast(res)

fun Context.toastMessage(@StringRes res: Int) = showShortToast(res)

fun showToastMessage(context: Context, @StringRes res: Int) = context.showShortToast(res)

fun showToastText(context: Context, text: String, rightStyle: Boolean = false) =
    context.showShortToastText(text, rightStyle)

/**
 * With no resource given, the error forms show R.string.err_and_try.
 */
fun Context.showErrorToast(@StringRes res: Int = R.string.err_and_try) = showShortToast(res)

@JvmName("showErrorToastFor")
fun showErrorToast(context: Context, @StringRes res: Int = R.string.err_and_try) = context.showShortToast(res)

fun Context.showErrorMessage(@StringRes res: Int = R.string.err_and_try) = showShortToast(res)

fun Context.showMessage(@StringRes res: Int) = showShortToast(res)

fun Context.showMessage(text: String) = showShortToastText(text)

@JvmName("showMessageFor")
fun showMessage(context: Context, @StringRes res: Int) = context.showShortToast(res)

/** The same toast, shown for the long duration. */
fun Context.showLongToast(@StringRes res: Int) {
    // Building or showing the toast may throw; the failure is only logged through logMessage and
    // its stack trace printed, so the caller never sees it.
    try {
        ToastFactory.buildResToast(this, res, Toast.LENGTH_LONG).show()
    } catch (e: Exception) {
        "runInTryCatch  ${e.message}".logMessage()
        e.printStackTrace()
    }
}

object UiUtils {
    fun showToast(context: Context, @StringRes res: Int) = context.showShortToast(res)

    /**
     * getAttrColor, getThemeColor and resolveAttrColor all read a theme attribute through
     * getThemeColor; getColor and resolveColor read a colour resource through getColorCompat.
     */
    fun getAttrColor(context: Context, attr: Int): Int = context.getThemeColor(attr)

    fun getThemeColor(context: Context, attr: Int): Int = context.getThemeColor(attr)

    fun getColor(context: Context, colorId: Int): Int = context.getColorCompat(colorId)

    /**
     * Sets block as the view's click action through setOnClickBlock.
     */
    fun onClick(view: android.view.View, block: (android.view.View) -> Unit) = view.setOnClickBlock(block)

    fun resolveAttrColor(context: Context, attr: Int): Int = context.getThemeColor(attr)

    fun resolveColor(context: Context, colorId: Int): Int = context.getColorCompat(colorId)

    /** Text with <hl> marks, the marked part in [color]; see [toHighlightedSpanned]. */
    fun formatHtml(text: String, color: Int): android.text.Spanned = text.toHighlightedSpanned(color)
}
