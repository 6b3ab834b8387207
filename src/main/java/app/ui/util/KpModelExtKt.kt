package app.ui.util

import app.course.model.Section
import app.course.model.WordItem
import app.model.content.ConvertibleItem
import app.model.content.IdentifiedEntity
import app.model.content.SentenceEntity
import app.theme.ThemeColor

/*
 * The knowledge-point accessors of KpModelUtilsKt under the names the callers use.
 */

fun IdentifiedEntity.getTitle2(): String = getTitle()

@JvmName("getTitle2Of")
fun getTitle2(grammar: IdentifiedEntity): String = grammar.getTitle()

fun IdentifiedEntity.getExplanation2(): String = getExplanation()

@JvmName("getExplanation2Of")
fun getExplanation2(grammar: IdentifiedEntity): String = grammar.getExplanation()

fun SentenceEntity.getSentence2(): Section<out WordItem>? = getSentence()

/** Annotation (or null) and romaji of a word; see [getReadingPair]. */
fun ConvertibleItem.getDisplayPair(): Pair<String?, String> = getReadingPair()

/** The level colours of a lesson word. */
fun WordItem.toSentenceLevel(): ThemeColor? = toItemLevel()

fun WordItem.getLabelTheme(): ThemeColor? = toItemLevel()

/** The kanji / hanzi of a text, one per entry; see [split]. */
fun String.extractWordTexts(): List<String> = split()

fun splitChars(text: String): List<String> = text.toCharStrings()

/** A shuffled copy of the list. */
fun <T> reorder(list: Iterable<T>): MutableList<T> = list.shuffledCopy()
