/*
 * Offers many names for one conversion. Every function here hands the string, a colour and, for
 * some, a ColorStyle to toHighlightedSpanned and returns its Spanned as is. No function parses
 * marks itself, so a change to how marks look is made in toHighlightedSpanned alone. The names
 * differ only in which arguments they take.
 */
package app.ui.util

import android.graphics.Color
import android.text.Spanned
import androidx.annotation.ColorInt
import app.data.repository.ColorStyle

/*
 * Text marked with <hl>..</hl> (and <hl2>, <b>, <i>, <del>) is turned into styled text once, by
 * toHighlightedSpanned. The callers reach it under the names below.
 */

fun String.highlightText(
    @ColorInt color: Int = Color.RED,
    style: ColorStyle = ColorStyle(),
    @ColorInt fgColor: Int = color
): Spanned = toHighlightedSpanned(fgColor, style)

/**
 * The one-colour forms pass no style, so the style is whatever toHighlightedSpanned uses by
 * default; the colour given becomes the highlight colour.
 */
fun String.highlight(@ColorInt color: Int): Spanned = toHighlightedSpanned(color)

fun String.highlightHtml(@ColorInt color: Int = Color.RED): Spanned = toHighlightedSpanned(color)

fun String.highlightQt(@ColorInt color: Int): Spanned = toHighlightedSpanned(color)

fun String.highlightMarkup(@ColorInt color: Int): Spanned = toHighlightedSpanned(color)

fun String.highlightedText(@ColorInt color: Int): Spanned = toHighlightedSpanned(color)

fun String.htmlToSpanned(@ColorInt color: Int): Spanned = toHighlightedSpanned(color)

fun String.toSpanned(@ColorInt color: Int): Spanned = toHighlightedSpanned(color)

fun String.toSpannedHtml(@ColorInt hl: Int): Spanned = toHighlightedSpanned(hl)

fun String.toSpannedText(@ColorInt color: Int): Spanned = toHighlightedSpanned(color)

fun String.toSpannedWithColor(@ColorInt color: Int): Spanned = toHighlightedSpanned(color)

fun String.toHighlightedText(@ColorInt color: Int): Spanned = toHighlightedSpanned(color)

fun String.parseHtmlColored(@ColorInt color: Int): Spanned = toHighlightedSpanned(color)

fun String.withTextColorSpan(@ColorInt color: Int): Spanned = toHighlightedSpanned(color)

fun String.colorize(@ColorInt color: Int): Spanned = toHighlightedSpanned(color)

fun String.applyHighlight(@ColorInt color: Int): Spanned = toHighlightedSpanned(color)

fun String.formatHighlight(@ColorInt color: Int): Spanned = toHighlightedSpanned(color)

/**
 * These forms take a style too; when it is left out a fresh ColorStyle() is passed, the same
 * default highlightText uses.
 */
fun String.parseHighlight(@ColorInt color: Int, style: ColorStyle = ColorStyle()): Spanned =
    toHighlightedSpanned(color, style)

fun String.applyStyle(@ColorInt color: Int, style: ColorStyle = ColorStyle()): Spanned =
    toHighlightedSpanned(color, style)

fun String.toStyledSpanned(@ColorInt color: Int, style: ColorStyle = ColorStyle()): Spanned =
    toHighlightedSpanned(color, style)

fun String.toStyledText(@ColorInt color: Int, style: ColorStyle = ColorStyle()): Spanned =
    toHighlightedSpanned(color, style)

fun String.toHighlightedHtml(@ColorInt color: Int, style: ColorStyle = ColorStyle()): Spanned =
    toHighlightedSpanned(color, style)

fun String.buildStyledText(@ColorInt color: Int, style: ColorStyle = ColorStyle()): Spanned =
    toHighlightedSpanned(color, style)

fun String.formatHighlightedText(@ColorInt color: Int, style: ColorStyle = ColorStyle()): Spanned =
    toHighlightedSpanned(color, style)

/**
 * Plain functions that take the text as the first argument, for callers that hold the string
 * rather than call on it.
 */
fun toHighlightSpanned(text: String, @ColorInt color: Int): Spanned = text.toHighlightedSpanned(color)

fun createTextSpan(text: String, @ColorInt color: Int): Spanned = text.toHighlightedSpanned(color)

/**
 * From Java this one is reached as highlightTextOf; from Kotlin it is told apart from the
 * String.highlightText extension by taking the text as a parameter.
 */
@JvmName("highlightTextOf")
fun highlightText(text: String, @ColorInt color: Int): Spanned = text.toHighlightedSpanned(color)
