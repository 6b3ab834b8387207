/*
 * Gives plain-function forms and other names for the package's extension helpers. Each top-level
 * function takes the receiver as its first argument and returns what the receiver form returns.
 * The Context, Int and View extensions further down are other names for getThemeColor,
 * getColorCompat, withAlpha and doOnGlobalLayout. None of them holds state.
 */
package app.ui.util

import android.content.Context
import android.graphics.Point
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.dorsara.cn.widget.YSTextview
import com.google.android.material.switchmaterial.SwitchMaterial

/*
 * Many callers write the helpers of this package as plain calls with the receiver first, for
 * example getThemeColor(context, R.attr.x) for context.getThemeColor(R.attr.x). These forward to
 * the receiver forms.
 */

fun getThemeColor(context: Context, attr: Int): Int = context.getThemeColor(attr)

fun getColorCompat(context: Context, colorId: Int): Int = context.getColorCompat(colorId)

fun getScreenSize(context: Context): Point = context.getScreenSize()

fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()

/**
 * excludeStatusBar is passed through unchanged.
 */
fun getScreenHeight(context: Context, excludeStatusBar: Boolean): Int = context.getScreenHeight(excludeStatusBar)

fun getTextPrimaryColor(context: Context): Int = context.getTextPrimaryColor()

fun createTextView(context: Context): YSTextview = context.createTextView()

/**
 * isLong is passed on unchanged; callers that omit it get false.
 */
fun showShortToast(context: Context, meg: Int, isLong: Boolean = false) = context.showShortToast(meg, isLong)

fun setGone(view: View) = view.setGone()

fun show(view: View) = view.show()

fun setInvisible(view: View) = view.setInvisible()

fun setVisibleOrGone(view: View, isVisible: Boolean) = view.setVisibleOrGone(isVisible)

fun setOnClickBlock(view: View, block: (View) -> Unit) = view.setOnClickBlock(block)

fun doOnGlobalLayout(view: View, block: () -> Unit) = view.doOnGlobalLayout(block)

fun setTopMargin(view: View, margin: Int) = view.setTopMargin(margin)

fun setLayoutSize(view: View, w: Int, h: Int) = view.setLayoutSize(w, h)

fun setTextLocaleJapan(textView: TextView) = textView.setTextLocaleJapan()

fun setTextLocaleKorea(textView: TextView) = textView.setTextLocaleKorea()

fun tintSwitch(switch: SwitchMaterial) = switch.tintSwitch()

fun setHookIcon(button: ImageButton, ischecked: Boolean) = button.setHookIcon(ischecked)

fun removeWhitespace(text: String): String = text.removeWhitespace()

fun moveCursorToEnd(editText: EditText) = editText.moveCursorToEnd()

/** [withAlpha] with the colour as receiver. */
fun Int.withAlpha(alpha: Float): Int = withAlpha(this, alpha)

/**
 * Inside this extension, the one-argument getThemeColor(attr) resolves to the receiver form on
 * this Context, not to the two-argument function above.
 */
fun Context.themeColor(attr: Int): Int = getThemeColor(attr)

fun Context.getAttrColor(attr: Int): Int = getThemeColor(attr)

fun Context.getResColor(colorId: Int): Int = getColorCompat(colorId)

/**
 * The secondary text colour is the theme's colorTextSecondary attribute, resolved through
 * getThemeColor.
 */
fun Context.getTextSecondaryColor(): Int = getThemeColor(com.dorsara.cn.R.attr.colorTextSecondary)

/**
 * A function form of the package property defaultLayoutParams.
 */
fun getDefaultLayoutParams() = defaultLayoutParams

/**
 * The offsets default to 0, so getViewRect(view) is the same as view.getRect(0f, 0f).
 */
fun getViewRect(view: View, offsetX: Float = 0f, offsetY: Float = 0f) = view.getRect(offsetX, offsetY)

/** Runs [block] once, after the next layout pass. */
fun View.afterMeasured(block: () -> Unit) = doOnGlobalLayout(block)

/** The colour with its alpha set to [percentage] (0..1); see [withAlpha]. */
fun Int.percentageColor(percentage: Float): Int = withAlpha(this, percentage)

/** [readValue] with the reader as receiver. */
fun <T : app.course.model.WordItem> com.google.gson.stream.JsonReader.readValue(): T = readValue(this)

/** [readWrapped] with the reader as receiver. */
fun <T : app.course.model.WordItem> com.google.gson.stream.JsonReader.readWrapped(): app.course.model.Section<T> =
    readWrapped(this)

/**
 * The result is a MutableList, so callers may change the copy.
 */
fun <T> shuffledCopy(items: Iterable<T>): MutableList<T> = items.shuffledCopy()

/**
 * sampleSize goes unchanged to takeRandom on items.
 */
fun <T> takeRandom(items: List<T>, sampleSize: Int): List<T> = items.takeRandom(sampleSize)

/**
 * Calls decodeWordSentences on the item with the given context.
 */
fun decodeWordSentences(item: app.model.content.ConvertibleItem, ctx: Context) = item.decodeWordSentences(ctx)

/**
 * Converts the word through its toKpWord extension.
 */
fun toKpWord(word: app.course.model.WordItem): app.model.content.ConvertibleItem = word.toKpWord()
