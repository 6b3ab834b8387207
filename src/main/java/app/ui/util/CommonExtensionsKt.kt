/*
 * A grab bag of Android extension helpers covering several jobs: theme color lookup, streaming
 * JSON iteration over Gson's JsonReader, exception-swallowing wrappers, view layout tweaks,
 * toasts, intent extras, and turning custom-tagged strings into styled Spanned text. Most
 * functions stand alone. The theme color getters all route through getThemeColor, and the
 * try/catch wrappers report through logMessage, which writes only in debug builds. The JsonReader
 * helpers expect the reader to sit just before an array or object and leave it just past the
 * matching end.
 */
package app.ui.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ColorStyle
import app.data.repository.ResourceConfig
import app.japanese.words.Word
import app.lesson.locale.LessonLocaleHelper
import app.theme.RemoteFile
import app.ui.util.toast.ToastFactory
import app.ui.widget.DebouncedClickListener
import app.util.FloatUtils
import com.google.gson.stream.JsonReader
import com.dorsara.cn.BuildConfig
import com.dorsara.cn.R
import java.io.Serializable
import java.util.Collections
import java.util.Random

fun Context.getColorCompat(colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

/**
 * Picks the resource provider by runtime type. Any other WordItem yields an empty set instead of
 * failing.
 */
fun app.course.model.WordItem.getRemoteFiles(repo:ResourceConfig): Set<RemoteFile> =
    when (this) {

        is app.japanese.words.JapaneseWord -> {
            this.provideResources(repo)
        }
        is Word -> {
            this.provideResources(repo)
        }
        else -> {
            emptySet()
        }
    }

fun Context.getTextPrimaryColor(): Int {
    return getThemeColor(R.attr.colorTextPrimary)
}

/**
 * isHolo only switches which theme attribute is resolved; both paths share getThemeColor's white
 * fallback.
 */
fun Context.getThemePrimaryColor(isHolo: Boolean = false): Int {
    return if (isHolo) {
        getThemeColor(R.attr.colorThemePrimaryHolo)
    } else {
        getThemeColor(R.attr.colorThemePrimary)
    }
}


/**
 * Each call of action must consume exactly one element. If it reads nothing, hasNext stays true
 * and the loop never ends; if it reads too much, endArray throws.
 */
fun JsonReader.forEachInArray(action: JsonReader.() -> Unit) {
    beginArray()
    while (hasNext()) {
        action()
    }
    endArray()
}
/**
 * Elements are collected in stream order, and an empty array gives an empty list.
 */
fun <T> JsonReader.mapArray(action: JsonReader.() -> T): List<T> {
    val list = mutableListOf<T>()
    beginArray()
    while (hasNext()) {
        val vo = action()
        list.add(vo)
    }
    endArray()
    return list
}

/**
 * Catches Exception but not Error. The stack trace is printed in every build, while the message is
 * logged only in debug builds.
 */
inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        "runInTryCatch  ${e.message}".logMessage()
        e.printStackTrace()
    }
}
/**
 * The callback receives the exception message, which may be null, after the stack trace is
 * printed.
 */
fun runSafelyWithCallback(
    block: () -> Unit,
    exceptionCb: (msg: String?) -> Unit
) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
        exceptionCb(e.message)
    }
}
/**
 * action must read both the property name and its value on each pass, or the object is left
 * unbalanced.
 */
inline fun JsonReader.forEachInObject(action: JsonReader.() -> Unit) {
    beginObject()
    while (hasNext()) {
        action()
    }
    endObject()
}

/**
 * The block runs only from onSingleClick. onDoubleClick is empty, so whatever the listener reports
 * as a double click does nothing.
 */
fun View.setOnClickBlock(block: (view: View) -> Unit) {
    this.setOnClickListener(
        object : DebouncedClickListener() {

            override fun onSingleClick(view: View) {
                block.invoke(view)
            }

            override fun onDoubleClick(view: View) {
            }
        }
    )
}

fun View.setLayoutSize(
    w: Int,
    h: Int
) {
    // Mutates the existing layout params in place without reassigning them or calling
    // requestLayout.
    layoutParams.apply {
        width = w
        height = h
    }
}



/**
 * Removes tag markers but keeps the enclosed text, so "<hl>cat</hl> <b>dog</b>" becomes "cat dog".
 * qt tags are left alone here.
 */
fun String.stripCustomTags(): String {
    var s = this
    s = s.removeTagPair("del")
    s = s.removeTagPair("b")
    s = s.removeTagPair("hl")
    s = s.removeTagPair("hl2")
    s = s.removeTagPair("i")
    return s
}

private fun String.removeTagPair(tag: String): String {
    return replace("<$tag>", "").replace("</$tag>", "")
}


@ColorInt
fun getColorFromContext(@ColorRes colorId: Int, context: Context) =
    context.getColorCompat(colorId)
fun String.toHighlightedSpanned(
    @ColorInt defaultColor: Int = Color.RED,
    style: ColorStyle = ColorStyle(),
    subStyle: ColorStyle = ColorStyle()
): Spanned {
    fun String.encodeTag(tag: String): String {
        return replace("<$tag>", "{{$tag}}").replace("</$tag>", "{{/$tag}}")
    }
    fun String.decodeTag(tag: String): String {
        return replace("{{$tag}}", "<$tag>").replace("{{/$tag}}", "</$tag>")
    }
    // Closes in reverse order of openingTag so bold and font tags nest properly.
    fun closingTag(e: ColorStyle): String {
        return if (e.isBold()) "</font></b>" else "</font>"

    }
    fun openingTag(@ColorInt defaultColor: Int, e: ColorStyle): String {
        val colorInt = e.color ?: defaultColor
        val hexColor = colorInt.toHexColor()
        val start = if (e.isBold()) {
            "<b><font color=$hexColor>"
        } else {
            "<font color=$hexColor>"
        }
        return start
    }
    fun String.stripQuoteTags(): String {
        return replace("<qt>", "").replace("</qt>", "")
    }
    // Custom tags are shielded from htmlEncode as {{tag}} and turned into HTML afterwards
    var s = stripQuoteTags()
    // Trace with a null style color, no bold and red default: "<hl>1 < 2</hl>" becomes "{{hl}}1 <
    // 2{{/hl}}", then htmlEncode gives "{{hl}}1 &lt; 2{{/hl}}", and the result is "<font
    // color=#ff0000>1 &lt; 2</font>".
    s = s.encodeTag("del")
    s = s.encodeTag("b")
    s = s.encodeTag("hl")
    s = s.encodeTag("hl2")
    s = s.encodeTag(("i"))
    s = TextUtils.htmlEncode(s)
    // hl and hl2 become font tags using their own styles. Newlines become <br> because
    // Html.fromHtml treats a raw newline as plain whitespace.
    s = s.replace("{{hl}}", openingTag (defaultColor, style))
        .replace("{{/hl}}", closingTag(style))
        .replace("{{hl2}}", openingTag (defaultColor, subStyle))
        .replace("{{/hl2}}", closingTag(subStyle))
        .replace("\n", "<br>")


    // The remaining shielded tags are restored as real HTML so Html.fromHtml can style them.
    s = s.decodeTag("b")
    s = s.decodeTag("del")
    s = s.decodeTag(("i"))
    return Html.fromHtml(s)
}

/**
 * "%08x" prints the int as unsigned hex and drop(2) discards alpha. For example, 0x80FF0000 gives
 * "80ff0000" and then "#ff0000".
 */
private fun Int.toHexColor():String {
    val hex = "%08x".format(this)
    val rgbHex = hex.drop(2)
    return "#$rgbHex"
}
/**
 * isLong selects the long duration despite the function name. Any failure while building or
 * showing the toast is swallowed.
 */
fun Context.showShortToast(@StringRes meg: Int = R.string.err_and_try, isLong: Boolean = false) {
    try {
        ToastFactory.buildResToast(
            this,
            meg, 0, isLong
        ).show()

    } catch (e: Exception) {
        "runInTryCatch  ${e.message}".logMessage()
        e.printStackTrace()
    }
}

fun Context.showShortToastText(str: String, isLong: Boolean = false) {
    try {
        ToastFactory.buildTextToast(
            this,
            str, 0, isLong
        ).show()

    } catch (e: Exception) {
        "runInTryCatch  ${e.message}".logMessage()
        e.printStackTrace()
    }
}

/**
 * The listener removes itself before running block, so block fires on the first global layout
 * only.
 */
fun View.doOnGlobalLayout(block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}
fun View.setVisibleOrGone(isVisible: Boolean) {
    if (isVisible) show() else setGone()
}
/**
 * Keeps every character, but each Unicode digit is replaced by its numeric value. A full-width
 * "１２" becomes "12", and letters pass through unchanged.
 */
fun String.keepDigits(): String {
    val sb = StringBuilder(this.length)
    for (ch in this) {
        if (Character.isDigit(ch)) {
            sb.append(Character.getNumericValue(ch))
        } else {
            sb.append(ch)
        }
    }
    return sb.toString()
}

fun <T : WordItem> readWrapped(jr: JsonReader): Section<T> =
    LessonLocaleHelper.decodeLocalizedCollection(jr)

fun <T : WordItem> readValue(jr: JsonReader): T =
    LessonLocaleHelper.decodeLocalizedData(jr)

/**
 * java.lang.String.format formats with the default locale.
 */
fun Context.getFormattedString(resId: Int, arg1: Int): String {
    return java.lang.String.format(this.getString(resId), arg1)
}
fun Context.getFormattedStringTwo(resId: Int, arg1: Int,arg2: Int): String {
    return java.lang.String.format(this.getString(resId), arg1, arg2)
}
fun Context.getFormattedWithResource(resId: Int, resId2: Int): String {
    return java.lang.String.format(this.getString(resId), this.getString(resId2))
}
fun Context.getFormattedWithResources(resId: Int, resId2: Int,resId3: Int): String {
    return java.lang.String.format(this.getString(resId), this.getString(resId2),this.getString(resId3))
}

/**
 * top lies above the baseline and is negative, so top = -30 with bottom = 8 gives a height of 38.
 */
fun Paint.FontMetricsInt.getFontHeight(): Int {
    return this.bottom - this.top
}

 inline fun <reified E : Any> getType(): Class<E> = E::class.java

 /**
  * A non-positive size gives an empty list. If the list is no larger than sampleSize, the same
  * list is returned unshuffled. Sampling 3 from 5 items gives 3 shuffled items, while sampling 8
  * returns all 5 in their original order.
  */
 fun <T> List<T>.takeRandom(sampleSize: Int): List<T> {
    return when {
        sampleSize <= 0 -> emptyList()
        this.size > sampleSize -> {
            this.shuffledCopy().take(sampleSize)
        }

        else -> this
    }
}

/**
 * A null stored value is replaced by default, so callers always get a non-null String.
 */
fun SharedPreferences.getStringPreference(
    key: String, default: String
): String {
    return getString(key, default) ?: default
}

/**
 * All values are in seconds. A timestamp in the future also counts as expired. With updateAt =
 * 1000 and expire = 60, a now of 1060 is still valid, while 1061 or 999 is expired.
 */
fun isExpired(updateAtSecond: Long, expireSeconds: Long): Boolean {
    val now = app.util.DeviceInfo.getSyncedTimeMillis() / 1000
    return now < updateAtSecond || updateAtSecond + expireSeconds < now
}

/**
 * Shuffles a copy, so the receiver keeps its order.
 */
fun <T> Iterable<T>.shuffledCopy(): MutableList<T> {
    val mutableList = this.toMutableList()
    Collections.shuffle(mutableList, FloatUtils.getRandomSeed())
    return mutableList
}
fun <T> Iterable<T>.shuffledCopyWith(rnd: Random = FloatUtils.getRandomSeed()): MutableList<T> {
    val mutableList = this.toMutableList()
    Collections.shuffle(mutableList, rnd)
    return mutableList
}

/**
 * Logs at error level only in debug builds.
 */
fun String.logMessage(tag: String ="logExtension") {
    if (BuildConfig.DEBUG) {
        Log.e(tag,this)
    }
}
/**
 * Unlike logMessage, this logs in every build. If block throws, nothing is logged.
 */
fun logElapsedTime(tag: String = "logExcuteTime", block: () -> Unit) {
    val deviceInfo = app.util.DeviceInfo
    val startTime = deviceInfo.getSyncedTimeMillis()
    block()
    val endTime = deviceInfo.getSyncedTimeMillis()
    val duration = endTime - startTime
    Log.e(tag, "using: $duration millis")

}

/**
 * Does nothing unless the params are MarginLayoutParams, and it requests no layout pass.
 */
fun View.setHorizontalMargins(margin: Int) {
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = this.layoutParams as ViewGroup.MarginLayoutParams
        p.leftMargin = margin
        p.rightMargin = margin
    }
}
fun View.setTopMargin(margin: Int) {
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = this.layoutParams as ViewGroup.MarginLayoutParams
        p.topMargin = margin
    }
}

// Returns the last level reached before the first level above value
fun floorToLevel(value: Int, vararg levels: Int): Int {
    // Levels are walked in the order given and are expected to be ascending. With levels 10, 20,
    // 30, a value of 25 gives 20, 30 gives 30, and 5 gives 5, since a value below the first level
    // returns itself.
    if (levels.isEmpty()) return value
    var result = value
    for (l in levels) {
        if (value < l) break
        result = l
    }
    return result
}

/**
 * The first matching branch wins, so String is tested before CharSequence and Bundle before
 * Parcelable and Serializable. A null value matches no branch and is skipped.
 */
fun Intent.putExtras(vararg extras: Pair<String, Any?>) {
    if (extras.isEmpty()) {
        return
    }
    extras.forEach {
        val value = it.second
        when (value) {
            is Int -> putExtra(it.first, value)
            is Byte -> putExtra(it.first, value)
            is Char -> putExtra(it.first, value)
            is Long -> putExtra(it.first, value)
            is Float -> putExtra(it.first, value)
            is Short -> putExtra(it.first, value)
            is Double -> putExtra(it.first, value)
            is Boolean -> putExtra(it.first, value)
            is Bundle -> putExtra(it.first, value)
            is String -> putExtra(it.first, value)
            is IntArray -> putExtra(it.first, value)
            is ByteArray -> putExtra(it.first, value)
            is CharArray -> putExtra(it.first, value)
            is LongArray -> putExtra(it.first, value)
            is FloatArray -> putExtra(it.first, value)
            is ShortArray -> putExtra(it.first, value)
            is DoubleArray -> putExtra(it.first, value)
            is BooleanArray -> putExtra(it.first, value)
            is CharSequence -> putExtra(it.first, value)
            is Parcelable -> putExtra(it.first, value)
            is Serializable -> putExtra(it.first, value)

            is Array<*> -> {
                when {
                    value.isArrayOf<String>() -> putExtra(it.first, value as Array<String?>)
                    value.isArrayOf<Parcelable>() -> putExtra(it.first, value as Array<Parcelable?>)
                    value.isArrayOf<CharSequence>() -> putExtra(it.first, value as Array<CharSequence?>)
                    else -> putExtra(it.first, value as Serializable)
                }
            }
        }
    }
}

/**
 * Without flags, Java's \s matches ASCII whitespace only, so an ideographic space survives.
 */
fun String.removeWhitespace():String{
    return this.replace(Regex("\\s"), "")
}



fun Context.getThemeColor(attr: Int): Int {
    val typedValue = TypedValue()
    this.theme.resolveAttribute(attr, typedValue, true)

    val attrArray = intArrayOf(attr)
    // The attribute is resolved against the theme. If it does not resolve to a color, the result
    // falls back to white. The array is recycled before returning.
    val typedArray = this.obtainStyledAttributes(attrArray)
    val color = typedArray.getColor(0, Color.WHITE)
    typedArray.recycle()
    return color
}
