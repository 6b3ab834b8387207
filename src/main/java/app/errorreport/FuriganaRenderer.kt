/*
 * Turns course word items and tagged sentence text into display strings and styled spans, and
 * compares answer words against reference words. Word helpers dispatch on the concrete type,
 * JapaneseWord or Word, and throw for any other WordItem. Annotated text flows through
 * extractAnnotations, then a repository lookup, then buildRubyText, then applyRubySpans. Matching
 * and isSpecialWordCourse read the live display setting from UserSettings on each call, so the
 * same words can match or not depending on the user's current mode.
 */
package app.errorreport

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import app.course.model.Section
import app.course.model.WordItem
import app.datasync.UserSettings
import app.datasync.SettingsKeys.pickByTheme
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.ui.util.getThemeColor
import app.ui.util.removeWhitespace
import app.ui.util.withAlpha
import app.util.CourseManager
import com.dorsara.cn.R
import java.util.regex.Pattern

object FuriganaRenderer {

    // Collects the <tag> markers (full-width brackets for Japanese) and strips them from the text.
    private fun extractAnnotations(courseId: String, text: String): Pair<String, List<String>> {
        val config = CourseManager.getVariantOfCourse(courseId)
        // The delimiter depends on the course variant: only "ja" uses the full-width brackets.
        // Example: "abc<1>de<2>" gives ("abcde", ["1", "2"]), and the tag contents are kept as raw
        // strings.
        val regex = if (config == "ja") "\\\uff1c(.+?)\\\uff1e" else "\\<(.+?)\\>"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(text)
        val tags = mutableListOf<String>()

        while (matcher.find()) {
            if (matcher.groupCount() == 1) {
                matcher.group(1)?.let { group -> tags.add(group) }
            }
        }
        // replaceAll resets the matcher, so running it after the find loop still removes every
        // marker, including ones already collected.
        val cleanedText = matcher.replaceAll("")
        return Pair(cleanedText, tags)

    }
    /**
     * Styles only the range from startIndex to the end of the text, which holds the appended
     * annotations, and leaves the base text untouched. With dip set to true, textSize is read in
     * density-independent pixels.
     */
    private fun applyRubySpans(
        text: String,
        startIndex: Int,
        textSize: Int,
        color: Int,
    ): SpannableStringBuilder {
        val spanned = SpannableStringBuilder(text)
        spanned.setSpan(
            AbsoluteSizeSpan(textSize, true),
            startIndex,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spanned.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spanned
    }
    fun <T : WordItem> formatByType(
        displayM: Int,
        clazz: Class<out WordItem>,
        words: List<T>,
    ): String {
        // Dispatch uses the class argument, not the runtime type of the list elements, so the
        // caller must pass the matching class.
        return when (clazz) {

            // In display mode 7, the Japanese form is the concatenated word texts. Every other
            // mode joins the hiragana readings.
            JapaneseWord::class.java -> if (displayM == 7) {
                sentenceToText(Section(null, words, null))
            } else joinReadings(words)


            Word::class.java -> {
                sentenceToText(Section(null, words, null)).removeWhitespace()
            }

            else -> {
                // Any class other than the two supported word types fails here.
                throw Exception("not out support wordtype")
            }


        }

    }
    fun splitReadingAndRomaji(displayM: Int, word: WordItem): Pair<String?, String?> {
        // Both values start null, so a non-Japanese word returns (null, null).
        var (reading: String?, roman: String?) = Pair(null, null)

        if (word is JapaneseWord) {
            reading = word.hiragana
            when (displayM) {
                // Romaji is added only in modes 5 and 3. In every other mode the hiragana comes
                // back with a null romaji.
                5, 3 -> roman = word.displayRomaji
            }
        }
        return Pair(reading, roman)
    }

    fun <T : WordItem> sentenceToText(sentence: Section<T>): String {

        return sentence.words.joinToString(separator = "") {
            textOf(it)
        }

    }


    fun romajiOf(w: WordItem): String? {
        return when (w) {
            is JapaneseWord -> w.romaji
            is Word -> w.roman
            else -> throw Exception("not our support wordtype")
        }
    }

    /**
     * A null reading becomes an empty string, so joinReadings never inserts "null" into its
     * output.
     */
    fun readingOf(w: WordItem): String {
        return when (w) {
            is JapaneseWord -> {
                w.hiragana.orEmpty()
            }

            is Word -> {
                w.roman.orEmpty()
            }

            else -> throw Exception("not out support wordtype")
        }
    }

    fun textOf(w: WordItem): String {
        return when (w) {
            is JapaneseWord -> w.text
            is Word -> w.text
            else -> throw Exception("not out support wordtype")
        }
    }

    fun translationOf(w: WordItem): String? {
        return when (w) {
            is JapaneseWord -> w.trans
            is Word -> w.trans
            else -> throw Exception("not our support wordtype")
        }
    }

    /**
     * When noWhiteSpace is true, items whose type is 1 are dropped before joining. displayText
     * then chooses between the surface texts and the readings.
     */
    fun <T : WordItem> formatWords(
        words: List<T>,
        noWhiteSpace: Boolean = true,
        displayText: Boolean,
    ): String {

        var wordsToFormat = if (noWhiteSpace) {
            words.filter { it.type != 1 }
        } else {
            words
        }

        return if (displayText) {
            joinTextsWithSeparator(wordsToFormat, "")
        } else {
            joinReadings(wordsToFormat)
        }

    }

    fun <T : WordItem> joinReadings(words: List<T>): String {
        return words.joinToString(separator = "") {
            readingOf(it)
        }
    }

    fun joinTextsWithSeparator(ws: List<WordItem>, separator: String = ""): String {
        return ws.joinToString(separator) { textOf(it) }
    }

    // The names SentenceUtils callers use for the calls above.

    fun <T : WordItem> toText(sentence: Section<T>): String = sentenceToText(sentence)

    fun wordsToText(ws: List<WordItem>): String = joinTextsWithSeparator(ws)

    fun matches(target: List<WordItem>, standard: List<WordItem>): Boolean = matchesWordLists(target, standard)

    /**
     * Returns true for a Japanese course in display mode 5, 6 or 7, and for a Korean course in
     * mode 8 or 9. Every other language or mode gives false.
     */
    fun isSpecialWordCourse(): Boolean {
        val displaySetting = UserSettings.instance.getDisplaySetting(CourseManager.courseLanguage)
        return when (CourseManager.courseLanguage) {
            "ja" -> listOf(
                5,
                6,
                7
            ).contains(
                displaySetting
            )

            "ko" -> listOf(
                9,
                8
            ).contains(
                displaySetting
            )

            else -> false
        }
    }

    // Which fields must match depends on the current Japanese display setting.
    private fun isSameJaWord(target: JapaneseWord, standard: JapaneseWord): Boolean {
        // Mode 4 compares hiragana only, while mode 5 compares hiragana, romaji and text. Any
        // unlisted mode returns false, so even identical words fail to match in that mode.
        val mode = UserSettings.instance.getDisplaySetting("ja")
        return when (mode) {
            3 -> (target.hiragana == standard.hiragana) && (target.romaji == standard.romaji)
            4 -> target.hiragana == standard.hiragana
            5 -> (target.hiragana == standard.hiragana) && (target.romaji == standard.romaji) && (target.text == standard.text)
            7 -> target.text == standard.text
            6 -> (target.hiragana == standard.hiragana) && (target.text == standard.text)
            else -> false
        }
    }

    // Which fields must match depends on the current Korean display setting.
    private fun isSameKoWord(target: Word, standard: Word): Boolean {
        // Mode 8 compares text only, and mode 9 also requires the romanization to match. Other
        // modes never match.
        val mode = UserSettings.instance.getDisplaySetting("ko")
        return when (mode) {
            8 -> target.text == standard.text
            9 -> (target.text == standard.text) && (target.roman == standard.roman)
            else -> false
        }
    }

    /**
     * The target must have the same concrete type as the standard. A JapaneseWord compared with a
     * Word is simply false and throws nothing.
     */
    fun matchesWord(target: WordItem, standard: WordItem): Boolean {
        return when (standard) {
            is JapaneseWord -> when (target) {
                is JapaneseWord -> isSameJaWord(target, standard)
                else -> false
            }

            is Word -> when (target) {
                is Word -> isSameKoWord(target, standard)
                else -> false
            }

            else -> false
        }
    }

    /**
     * Lists of different lengths never match, while two empty lists do. Words are compared only
     * position by position, so the same words in a different order fail.
     */
    fun matchesWordLists(target: List<WordItem>, standard: List<WordItem>): Boolean {
        if (target.size != standard.size) {
            return false
        }
        for (i in target.indices) {
            if (!matchesWord(target[i], standard[i])) {
                return false
            }
        }
        return true
    }

    // Word joiners keep each annotation from breaking across lines; zero-width spaces allow breaks between annotations.
    private fun buildRubyText(
        baseText: String,
        tagTexts: List<String>,
        merge: Boolean = false,
    ): String {

        // Example: tags ["ab", "c"] become open, U+2060, "a", U+2060, "b", U+2060, close, then
        // U+200B, then the bracketed "c" with no trailing U+200B, because it is the last tag.
        val rubySpan = tagTexts.mapIndexed { index, tag ->
            val splitTag = tag.asSequence().map { "$it\u2060" }.joinToString("")
            val modifiedTag =
                "${LanguagePunctuation.openAngle()}\u2060$splitTag${LanguagePunctuation.closeAngle()}"
            if (index != tagTexts.lastIndex) {
                modifiedTag + "\u200b"
            } else {
                modifiedTag
            }
        }.joinToString("")

        // When merge is true, the annotations start on a new line. The newline comes after the
        // base text, so it falls inside the styled range.
        return if (merge) {
            baseText + if (rubySpan.isNotEmpty()) "\n$rubySpan" else ""
        } else {
            baseText + rubySpan
        }

    }

    /**
     * Tag ids come from the text as strings. If a tag is not numeric, toInt throws and the raw tag
     * text is shown instead. A tag the repository has no info for is dropped.
     */
    private fun lookupTagInfos(courseId: String, tagIds: List<String>): List<String> {
        val config = CourseManager.getCourseConfig(courseId)
        val repo = config.linguisticsRepository
        return tagIds.mapNotNull { tagId ->
            try {
                repo.getSentenceTagInfo(courseId, tagId.toInt())?.info
            } catch (e: Exception) {
                tagId
            }
        }
    }

    /**
     * The ids are already integers, so there is no fallback here. Tags without info are silently
     * omitted.
     */
    private fun lookupTagInfosById(courseId: String, tagIds: List<Int>): List<String> {
        val config = CourseManager.getCourseConfig(courseId)
        val repo = config.linguisticsRepository
        return tagIds.mapNotNull { tagId ->
            repo.getSentenceTagInfo(courseId, tagId)?.info
        }
    }

    /**
     * The default colour is the theme's primary colour, made partly transparent at 0.4 or left
     * opaque at 1.0, depending on pickByTheme.
     */
    fun renderAnnotatedText(
        context: Context,
        courseId: String,
        text: String,
        textColor: Int = context.getThemeColor(R.attr.colorThemePrimary).withAlpha(pickByTheme(0.4f, 1.0f))
    ): SpannableStringBuilder {
        val (cleanedText, tagIds) = extractAnnotations(courseId, text)
        // The length is taken after the markers are stripped, so the span starts exactly where the
        // appended annotations begin.
        val baseTextLength = cleanedText.length

        val annotationTexts = lookupTagInfos(courseId, tagIds)
        val mergedText = buildRubyText(cleanedText, annotationTexts, merge = false)
        // The annotations are drawn at 14 dp in textColor, and the base text keeps the view's own
        // style.
        return applyRubySpans(mergedText, baseTextLength, 14, textColor)
    }


    fun renderSentence(
        context: Context,
        courseId: String,
        text: String,
        list: List<Int>,
        merge: Boolean = false
    ): SpannableStringBuilder {
        // Unlike renderAnnotatedText, the text is not scanned for markers here. The annotations
        // come only from the id list, and merge can place them on their own line.
        val baseTextLength = text.length
        val annotationTexts = lookupTagInfosById(courseId, list)
        val mergedText = buildRubyText(text, annotationTexts, merge)
        val textColor = context.getThemeColor(R.attr.colorThemePrimary).withAlpha(pickByTheme(0.4f, 1.0f))
        return applyRubySpans(mergedText, baseTextLength, 14, textColor)
    }


}
