/*
 * Builds the key lists for on-screen kana keyboards in lesson exercises, and inserts or deletes
 * text at an EditText's cursor. splitKana cuts text into kana units, and KanaClassifier tags each
 * unit. The categories found decide which tables, and which candidate pools from earlier lessons,
 * pad the keys up to a target count. buildKeyboardMap chooses between the JapaneseWord path, which
 * gives two key sets, and the Word path, which gives one. buildWordKeyboard picks blank positions
 * in a word's reading, drops blanks that share a sound with earlier ones, and builds a small
 * keyboard from the kana left blank. The candidate pools are read through CourseManager and
 * KpRepository for the current course.
 */
package app.errorreport

import android.widget.EditText
import app.course.model.Lesson2
import app.course.model.Topic
import app.course.model.WordItem
import app.exercise.model.WordHighlightQuestion
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.kana.HiraganaTables
import app.kana.KanaCategory
import app.kana.KanaClassifier
import app.kana.KanaToken
import app.kana.KatakanaTables
import app.kana.ToneHelper
import app.kana.TokenType
import app.kp.repository.KpRepository
import app.lesson.question.fragment.T5Fragment
import app.ui.util.getText2
import app.ui.util.shuffledCopy
import app.util.CourseManager
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlin.math.min

object KanaKeyboardHelper {

    /**
     * Inserts at the selection start, so any selected range is kept and the text goes in before
     * it; a negative selectionStart (no cursor) inserts nothing.
     */
    fun insertText(view: EditText, str: String) {
        val index = view.selectionStart
        if (index >= 0) {
            view.text.insert(index, str)
        }
    }

    /**
     * With clear set, the whole field is emptied. Otherwise a selected range is deleted, or with a
     * collapsed cursor the single character before it; a cursor at offset 0 or an empty field
     * changes nothing.
     */
    fun deleteText(view: EditText, clear: Boolean = false) {
        if (clear) {
            view.text.clear()
        } else if (view.text.isNotEmpty()) {
            val from = view.selectionStart
            val to = view.selectionEnd
            if (from != to) {
                view.text.delete(from, to)
            } else if (from > 0) {
                view.text.delete(from - 1, from)
            }
        }
    }

    /**
     * Characters that splitKana joins onto the character before them instead of emitting alone;
     * sutegana exposes the same set read-only.
     */
    private val SUTEGANA =
        setOf("", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "")

    val sutegana: Set<String>
        get() = SUTEGANA

    /**
     * Sets one flag for each script and category pair of a classified token, and only ever to
     * true, so after a loop over tokens each flag tells whether any token fell in that group.
     * KanjiType tokens set the hiragana flags and KanaType tokens the katakana ones. OtherLoan
     * sets the same flag as CommonLoan. A BlankType token sets filterSet, which later makes
     * buildKeyboardKeys add collectKanjiCandidates; other categories and types leave every flag as
     * it was.
     */
    private fun markCategoryFlags(
        baseHiragana: Ref.BooleanRef,
        youonHiragana: Ref.BooleanRef,
        commonLoanHiragana: Ref.BooleanRef,
        baseKatakana: Ref.BooleanRef,
        youonKatakana: Ref.BooleanRef,
        commonLoanKatakana: Ref.BooleanRef,
        filterSet: Ref.BooleanRef,
        g: KanaToken
    ) {
        when (g.type) {
            is TokenType.KanjiType -> when (g.category) {
                is KanaCategory.Bases -> {
                    baseHiragana.element = true
                }

                is KanaCategory.Youon -> {
                    youonHiragana.element = true
                }

                is KanaCategory.CommonLoan -> {
                    commonLoanHiragana.element = true
                }

                is KanaCategory.OtherLoan -> {
                    commonLoanHiragana.element = true
                }

                else -> {}
            }

            is TokenType.KanaType -> when (g.category) {
                is KanaCategory.Bases -> {
                    baseKatakana.element = true
                }

                is KanaCategory.Youon -> {
                    youonKatakana.element = true
                }

                is KanaCategory.CommonLoan -> {
                    commonLoanKatakana.element = true
                }

                is KanaCategory.OtherLoan -> {
                    commonLoanKatakana.element = true
                }

                else -> {}
            }

            is TokenType.BlankType -> {
                filterSet.element = true
            }

            else -> {}
        }
    }

    /**
     * One split unit of a reading: its text, its position in the split list, and the character
     * offsets of the reading it covers. For example, a two-character unit starting at character 3
     * gets standFor [3, 4].
     */
    class KanaSegment {
        var text: String = ""
        var index: Int = 0
        var standFor: List<Int> = emptyList()
    }

    /**
     * Collects every segment that covers any offset in [start, start + length). A segment spanning
     * several of those offsets is added once per hit, so toSet removes the repeats while keeping
     * first-hit order. A length of 0 returns an empty list.
     */
    private fun findSegments(list: List<KanaSegment>, start: Int, length: Int): List<KanaSegment> {
        val result = mutableListOf<KanaSegment>()
        for (i in start until start + length) {
            for (seg in list) {
                if (seg.standFor.contains(i)) {
                    result.add(seg)
                }
            }
        }
        return result.toSet().toList()
    }

    /**
     * Skips words of type 1 and splits each remaining word's written text or hiragana (a null
     * hiragana counts as empty). Each distinct unit is looked up in t52ExcludeMap, and all lists
     * found are merged without duplicates; units with no entry add nothing.
     */
    private fun excludeMap(words: List<JapaneseWord>, useKanji: Boolean): List<String> {
        val keptWords = words.filter { it.type != 1 }
        val splitKanas = mutableListOf<String>()
        keptWords.forEach {
            val s = if (useKanji) it.text else it.hiragana ?: ""
            splitKanas += KanaKeyboardHelper.splitKana(s).distinct()
        }
        val distinctKanas = splitKanas.distinct()
        val ex = mutableListOf<List<String>>()
        distinctKanas.forEach { kana ->
            KanaClassifier.t52ExcludeMap[kana]?.let {
                ex.add(it)
            }
        }
        return ex.flatten().distinct()
    }

    /**
     * Gathers kana units from the words of vocabulary lessons in up to six topics, ending at the
     * topic that holds lessonId. Only BlankType units are kept, and those in correctKanaList are
     * removed. If no topic contains lessonId, the result is empty.
     */
    private fun collectKanjiCandidates(lessonId: String, correctKanaList: List<String>): Set<String> {

        val chunks = CourseManager.getCourseConfig().courseStructureRepository
            .getTopicGroups(CourseManager.getCurrentCourseId())
        val lessonsList = mutableListOf<Topic>()
        chunks.forEach { chunk ->
            lessonsList.addAll(chunk.topics)
        }

        // The first topic, in course order, whose lessons include lessonId becomes the current
        // topic.
        var currentChunk: Topic? = null
        for (chunk in lessonsList) {
            if (chunk.lessons.map { it.id }.contains(lessonId)) {
                currentChunk = chunk
                break
            }
        }

        // number of topics, counted back from the current one, whose words are used
        var remain = 6

        val beforeWords: List<String>
        if (currentChunk != null) {

            var start = false
            // Walks the topics backwards, so topics after the current one are seen before start
            // turns true and are rejected. From the current topic on, each topic lowers remain;
            // starting at 6, the values 5 down to 0 pass, so the current topic and up to five
            // earlier ones are kept, with the current topic first.
            val takenChunks = lessonsList
                .reversed()
                .filter { chunk ->
                    if (chunk == currentChunk || start) {
                        if (chunk == currentChunk) {
                            start = true
                        }
                        remain -= 1
                        remain >= 0
                    } else {
                        false
                    }
                }

            val collectedLessons = mutableListOf<Lesson2>()
            // Earlier topics give all their lessons. The current topic gives only its lessons up
            // to and including lessonId; when lessonId is at position 0, none of that topic's
            // lessons are added.
            for (c in takenChunks) {
                if (c != currentChunk) {
                    collectedLessons += c.lessons
                } else {
                    val ls = c.lessons
                    val idx = ls.map { it.id }.indexOf(lessonId)
                    if (idx > 0) collectedLessons += ls.subList(0, idx + 1)
                }
            }

            // Only lessons with lessonType 2 contribute words.
            val vocabLessons = collectedLessons.filter { it.lessonType == 2 }

            val lessonIds = vocabLessons.map { it.id }
            // Lesson ids are mapped to word kp ids, then to words of the current course and lesson
            // class, and each word is reduced to its getText2 text.
            val kpIds = CourseManager.getCourseConfig().kpMappingRepository
                .getWordKpids(lessonIds, CourseManager.getCurrentCourseId())
            val repo = KpRepository()
            val courseId = CourseManager.getCurrentCourseId()
            val wordsList = repo.getWords(courseId, kpIds, CourseManager.getLanguageLessonClass())

            beforeWords = wordsList.map { it.getText2() }
        } else {
            beforeWords = emptyList()
        }

        // The units go into a hash set, so duplicates collapse and the order of the returned
        // candidates is not fixed.
        val kanaCandidates = beforeWords.flatMap { splitKana(it) }.toHashSet()
        val translateCandidates = mutableListOf<String>()
        for (c in kanaCandidates) {
            if (KanaClassifier.classify(c).type is TokenType.BlankType) {
                translateCandidates.add(c)
            }
        }
        val trans = translateCandidates.minus(correctKanaList.toSet()).toSet()

        return trans
    }

    /**
     * Uses the same backwards topic walk as collectKanjiCandidates, but with remain 3, so the
     * current topic and up to two earlier ones. Words are split into single characters rather than
     * kana units, blank characters are dropped, and every entry of excludeMap is removed.
     * First-appearance order is kept until the final toSet.
     */
    private fun collectLessonCandidates(lessonId: String, excludeMap: List<String>): Set<String> {

        val chunks = CourseManager.getCourseConfig().courseStructureRepository
            .getTopicGroups(CourseManager.getCurrentCourseId())
        val lessonsList = mutableListOf<Topic>()
        chunks.forEach { chunk ->
            lessonsList.addAll(chunk.topics)
        }

        var currentChunk: Topic? = null
        for (chunk in lessonsList) {
            if (chunk.lessons.map { it.id }.contains(lessonId)) {
                currentChunk = chunk
                break
            }
        }

        // number of topics, counted back from the current one, whose words are used
        var remain = 3

        val beforeWords: List<String> = if (currentChunk != null) {

            var start = false
            val takenChunks = lessonsList
                .reversed()
                .filter { chunk ->
                    if (chunk == currentChunk || start) {
                        if (chunk == currentChunk) {
                            start = true
                        }
                        remain -= 1
                        remain >= 0
                    } else {
                        false
                    }
                }

            val usedLessons = mutableListOf<Lesson2>()
            takenChunks.forEach { chunk ->
                if (chunk != currentChunk) {
                    usedLessons.addAll(chunk.lessons)
                } else {
                    val chunkLessons = chunk.lessons
                    val index = chunkLessons.map { it.id }.indexOf(lessonId)
                    if (index > 0) {
                        // Adds the current topic's lessons from index 0 through lessonId's
                        // position; this is skipped when lessonId is the topic's first lesson or
                        // is missing.
                        for (i in 0..index) {
                            usedLessons.add(chunkLessons[i])
                        }
                    }
                }
            }

            val vocabLessons = usedLessons.filter {
                it.lessonType == 2
            }

            val lessonIds = vocabLessons.map { it.id }
            val kpIds = CourseManager.getCourseConfig().kpMappingRepository
                .getWordKpids(lessonIds, CourseManager.getCurrentCourseId())
            val repo = KpRepository()
            val courseId = CourseManager.getCurrentCourseId()
            val wordsList = repo.getWords(courseId, kpIds, CourseManager.getLanguageLessonClass())
            wordsList.map { it.getText2() }.toList()

        } else {
            emptyList()
        }

        // Splits per Char here, not with splitKana, so a small kana stays a separate candidate.
        val candidateKana = beforeWords.flatMap { it.toList() }
            .map { it.toString() }
            .distinct()
            .filter { it.isNotBlank() }

        val trans = candidateKana.minus(excludeMap.toSet()).toSet()

        return trans
    }

    /**
     * Picks random blank positions among the split units of sentence, choosing from units not
     * ruled out. Ruled out are sokuon units, LiteralType units, the last unit when getLastText is
     * set and its text equals text1Pron, and units whose pronunciation continues a vowel of the
     * previous one. One blank is chosen for four units or fewer, two for more, and fewer if not
     * enough units are allowed. The positions are shifted by startIndexOffset and returned sorted.
     */
    private fun findBlankIndices(
        sentence: String,
        startIndexOffset: Int = 0,
        getLastText: Boolean = true,
        text1Pron: String? = null
    ): List<Int> {
        // indices that must not become blanks
        val result = mutableListOf<Int>()
        val kanaLetters = splitKana(sentence)
        val tokenList = kanaLetters.mapIndexed { idx, s ->
            val token = KanaClassifier.classify(s)
            if (token.category is KanaCategory.Sokuon) {
                result += idx
            }
            token
        }

        if (getLastText) {
            // A null text1Pron, or an empty token list, protects no final unit.
            if (text1Pron != null && tokenList.lastOrNull()?.text == text1Pron) {
                result += tokenList.size - 1
            }
        }

        var lastToken: KanaToken? = null
        tokenList.forEachIndexed { index, cur ->

            if (cur.category !is KanaCategory.Sokuon) {

                // A literal unit is never blanked, and clearing lastToken stops the next unit from
                // being compared with it.
                if (cur.type is TokenType.LiteralType) {
                    result += index
                    lastToken = null
                }

                else {
                    // The last two letters of the previous pronunciation plus the current one's
                    // first letter decide this. For example, a previous pronunciation "ko" and a
                    // current one starting with "o" give "koo", then "oo", which is listed, so the
                    // current unit is protected. Clearing lastToken then stops a third unit from
                    // being compared with this one.
                    val curPron = ToneHelper.text2Pron[cur.text]
                    val lastPron = lastToken?.let { ToneHelper.text2Pron[it.text] }
                    if (lastPron != null
                        && curPron != null
                        && listOf("aa", "ii", "uu", "ee", "oo", "", "")
                            .contains((lastPron + curPron.first()).takeLast(2))
                    ) {
                        result += index
                        lastToken = null
                    } else {
                        lastToken = cur
                    }
                }
            } else {
                // A sokuon becomes the previous token, so the next unit is compared with the
                // sokuon's pronunciation; if it has none, nothing is protected.
                lastToken = cur
            }
        }

        val randomIndex = mutableListOf<Int>()
        tokenList.indices.forEach { idx ->
            if (idx !in result)
                randomIndex.add(idx)
        }
        // For example, 4 units give 1 blank and 5 units give 2. If every unit is protected, the
        // result is empty.
        val take = if (tokenList.size <= 4) 1 else 2
        val rnd = randomIndex.shuffledCopy().take(take)

        return rnd.map { it + startIndexOffset }
            .sorted()
    }

    /**
     * Takes the distinct kana units from text or, when text is null, from the words: type 1 is
     * skipped, and each word uses its written form or hiragana according to useKanji. It records
     * which categories occur and computes how many extra keys to add. Extras come from the tables
     * of the categories seen, plus kanji candidates when a blank-type unit was found, minus
     * contained keys and exclude. The result holds the random extras first, then the contained
     * keys, and can fall short of the target when the pools are small.
     */
    fun buildKeyboardKeys(
        lessonId: String,
        isWord: Boolean,
        text: String? = null,
        words: List<JapaneseWord>,
        useKanji: Boolean,
        exclude: List<String> = kotlin.collections.emptyList(),
        padCountFunction: ((Int) -> Int)? = null
    ): List<String> {
        val baseHiragana = Ref.BooleanRef()
        val youonHiragana = Ref.BooleanRef()
        val commonLoanHiragana = Ref.BooleanRef()
        val baseKatakana = Ref.BooleanRef()
        val youonKatakana = Ref.BooleanRef()
        val commonLoanKatakana = Ref.BooleanRef()
        val filterSet = Ref.BooleanRef()

        val padCount: Int
        val containedKanas: MutableList<String>

        if (text != null) {
            val kanaLetters = splitKana(text).distinct()
            containedKanas = kanaLetters.map { item ->
                val g = KanaClassifier.classify(item)
                markCategoryFlags(
                    baseHiragana,
                    youonHiragana,
                    commonLoanHiragana,
                    baseKatakana,
                    youonKatakana,
                    commonLoanKatakana,
                    filterSet,
                    g
                )
                g.text
            }.toMutableList()
        } else {

            val keptWords = words.filter { it.type != 1 }
            val splitKanas = mutableListOf<String>()
            keptWords.forEach {
                val s = if (useKanji) it.text else it.hiragana ?: ""
                splitKanas += splitKana(s).distinct()
            }
            val kanaLetters = splitKanas.distinct()
            containedKanas = kanaLetters.map { item ->
                val g = KanaClassifier.classify(item)
                markCategoryFlags(
                    baseHiragana,
                    youonHiragana,
                    commonLoanHiragana,
                    baseKatakana,
                    youonKatakana,
                    commonLoanKatakana,
                    filterSet,
                    g
                )
                g.text
            }.toMutableList()
        }
        // By default a word keyboard is padded to 12 keys, or to 17 when 13 to 17 are contained;
        // other keyboards go to 9 or 14. For example, 7 word kana give 5 extras and 15 give 2;
        // above 17 nothing is added. padCountFunction, when given, replaces this rule.
        padCount = if (padCountFunction != null) padCountFunction(containedKanas.size) else {
            if (isWord) {
                when (containedKanas.size) {
                    in 0..12 -> 12 - containedKanas.size
                    in 13..17 -> 17 - containedKanas.size
                    else -> 0
                }
            } else {
                when (containedKanas.size) {
                    in 0..9 -> 9 - containedKanas.size
                    in 10..14 -> 14 - containedKanas.size
                    else -> 0
                }
            }
        }
        // With no padding needed, the contained keys are returned at once, and no tables or course
        // repositories are read.
        if (padCount == 0) {
            return containedKanas
        }

        var extras: Set<String> = setOf()

        if (commonLoanHiragana.element) extras = extras + HiraganaTables.commonLoans
        if (youonHiragana.element) extras = extras + HiraganaTables.youons
        if (baseHiragana.element) extras = extras + HiraganaTables.bases
        if (commonLoanKatakana.element) extras = extras + KatakanaTables.commonLoans
        if (youonKatakana.element) extras = extras + KatakanaTables.youons
        if (baseKatakana.element) extras = extras + KatakanaTables.bases
        if (filterSet.element) {
            extras = extras + collectKanjiCandidates(lessonId, containedKanas)
        }

        // Subtracting the contained keys keeps the answer keys from appearing twice, and exclude
        // removes keys the caller wants kept off the keyboard.
        extras = extras - containedKanas.toSet() - exclude

        // Falls back to the base hiragana table when the pool is smaller than the padding; exclude
        // is removed again, and the filter below drops any contained key that comes back.
        if (extras.size < padCount) {
            extras = extras + HiraganaTables.bases - exclude
        }
        val shuffMiscKanas = extras.filter {it !in containedKanas}.shuffledCopy()
        val randomMiscKanas = shuffMiscKanas.take(padCount)
        return randomMiscKanas + containedKanas
    }

    /**
     * Builds the key list for Word items. Contained keys are the distinct non-blank characters of
     * each word's text, with words of type 1 skipped. Padding follows the same default rule as
     * buildKeyboardKeys. Extra keys come from collectLessonCandidates with the contained keys
     * excluded.
     */
    fun buildLessonKeys(
        lessonId: String,
        isWord: Boolean,
        text: String? = null,
        words: List<Word>,
        useKanji: Boolean,
        exclude: List<String> = emptyList(),
        padCountFunction: ((Int) -> Int)? = null
    ): List<String> {
        val keptWords = words.filter { it.type != 1 }
        val characters: MutableList<String> = mutableListOf<String>()
        keptWords.forEach({
            val s = it.text
            characters += s.toList().map { c -> c.toString() }
        })
        val containedKanas = characters.toList().distinct().filter { it.isNotBlank() }.toMutableList()
        val padCount =
            if (padCountFunction != null) {
                padCountFunction(containedKanas.size)
            } else if (isWord) {
                when (containedKanas.size) {
                    in 0..12 -> 12 - containedKanas.size
                    in 13..17 -> 17 - containedKanas.size
                    else -> 0
                }
            } else {
                when (containedKanas.size) {
                    in 0..9 -> 9 - containedKanas.size
                    in 10..14 -> 14 - containedKanas.size
                    else -> 0
                }
            }
        if (padCount == 0) {
            return containedKanas
        }

        val possibleKanaPool = collectLessonCandidates(lessonId, containedKanas)

        // When the pool is no larger than the padding, all of it is appended after the contained
        // keys; otherwise a random selection of padCount keys is placed before them.
        if (possibleKanaPool.size <= padCount) {
            return containedKanas + possibleKanaPool
        }

        return possibleKanaPool.shuffledCopy().take(padCount) + containedKanas

    }

    /**
     * Returns key lists keyed by fixed lists of ints; the unchecked casts rely on clazz matching
     * the real element type of words. For JapaneseWord, one set is built from written forms under
     * [7] and one from hiragana under [6, 5, 3, 4]; showFirst adds each form's excludeMap as
     * exclusions. Word gives a single set under [9, 8], and any other class gives an empty map.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildKeyboardMap(
        lessonId: String,
        isFilter: Boolean,
        clazz: Class<out WordItem>,
        text: String?,
        words: List<WordItem>,
        showFirst: Boolean = false
    ): Map<List<Int>, List<String>> {

        if (clazz == JapaneseWord::class.java) {
            val firstIndices = listOf(7)
            val firstSetKeys = if (showFirst) {
                buildKeyboardKeys(lessonId, isFilter, text, words as List<JapaneseWord>, true, excludeMap(words as List<JapaneseWord>, true))
            } else {
                buildKeyboardKeys(lessonId, isFilter, text, words as List<JapaneseWord>, true, emptyList())
            }
            val secondIndices = listOf(6, 5, 3, 4)
            val secondSetKeys = if (showFirst) {
                buildKeyboardKeys(lessonId, isFilter, text, words as List<JapaneseWord>, false, excludeMap(words as List<JapaneseWord>, false))
            } else {
                buildKeyboardKeys(lessonId, isFilter, text, words as List<JapaneseWord>, false, emptyList())
            }
            return mapOf(
                firstIndices to firstSetKeys,
                secondIndices to secondSetKeys
            )
        }
        if (clazz == Word::class.java) {
            return mapOf<List<Int>, List<String>>(
                Pair(listOf(9, 8), buildLessonKeys(lessonId, isFilter, text, words as List<Word>, false, emptyList())),
            )
        }
        return mapOf<List<Int>, List<String>>()
    }

    /**
     * Walks adjacent character pairs with reduce. A character followed by a SUTEGANA member is
     * emitted joined with it, a pair whose first character is a SUTEGANA member emits nothing, and
     * otherwise the first character is emitted alone. Trace with b in SUTEGANA on "abc": (a,b)
     * emits "ab", (b,c) emits nothing, and the final c is added, giving ["ab", "c"]. A leading
     * SUTEGANA character is therefore never emitted, and an empty text gives an empty list.
     */
    fun splitKana(text: String): List<String> {
        val result = mutableListOf<String>()
        // a small kana is joined to the character before it
        val foldedKana = text.asSequence().reduceOrNull({ previous, current ->
            if (SUTEGANA.contains(current.toString())) {
                result += "${previous}${current}"
                return@reduceOrNull current
            }
            else if (SUTEGANA.contains(previous.toString())) {
                return@reduceOrNull current
            }else {
                result += previous.toString()
            }
            current
        })
        // The last character is added only when it is not a SUTEGANA member, because one that is
        // was already emitted joined to the character before it.
        if (foldedKana != null && !SUTEGANA.contains(foldedKana.toString())) {
            result += foldedKana.toString()
        }
        return result
    }

    /**
     * Builds the blank-filling layout for one word. Type 1 gets a default layout. Otherwise the
     * hiragana reading is split into offset-tracked segments, blanks are chosen, same-sound blanks
     * are dropped, and a small keyboard is built from the remaining blanked kana. The reading must
     * be non-null, since it is read with !!.
     */
    fun buildWordKeyboard(
        w: JapaneseWord,
        showFirst: Boolean
    ): T5Fragment.QuestionLayout {

        if (w.type == 1) {
            return T5Fragment.QuestionLayout()
        }

        // Set when any unit of the written form classifies as BlankType or KanaType.
        var hasChineseCharacter = false
        splitKana(w.text).forEach {
            val tk = KanaClassifier.classify(it)
            if (tk.type is TokenType.BlankType || tk.type is TokenType.KanaType) {
                hasChineseCharacter = true
            }
        }

        var sentenceExtraction = w.hiragana!!
        var index = 0
        // Each segment records the character offsets it covers. For example, units ["a", "bc",
        // "d"] give standFor [0], [1, 2] and [3].
        val kanaList = splitKana(sentenceExtraction)
            .withIndex()
            .map { (idx, s) ->
                val item = KanaSegment()
                item.text = s
                item.index = idx
                val tmp = mutableListOf<Int>()
                for (i in index..(index + s.length - 1)) {
                    tmp.add(i)
                }
                index = index + s.length
                item.standFor = tmp
                item
            }

        // With the flag set and showFirst, blanks are chosen only inside the reading ranges that
        // findHighlightRanges returns. Each range's overlapping segments are joined into a span,
        // and the blanks chosen there are shifted by the smallest segment index so they address
        // kanaList. A range that touches no segment gives an empty span and so no blanks.
        val blankIndices = if (hasChineseCharacter && showFirst) {

            val compartment = findHighlightRanges(w.text, w.hiragana!!)
            compartment
                .map {
                    var t: List<Int>? = null
                    if (w.hiragana != null) {
                        val latter = findSegments(kanaList, it.start, it.length)
                        var preIndex = Int.MAX_VALUE
                        latter.forEach {
                            preIndex = min(it.index, preIndex)
                        }
                        val span = latter.map { it.text }.joinToString("")
                        // getLastText is false, so the last unit of a span is not protected.
                        t = findBlankIndices(span, preIndex, getLastText = false)
                    }
                    t
                }
                .filter { it != null }
                .map { it as List<Int> }
                .flatten()
        } else {

            var exception: String? = null
            // Words whose pos includes 11–13, or else 21–23, get a text that findBlankIndices
            // protects when it is the final unit of the reading.
            if (w.pos?.intersect(listOf(11, 12, 13))?.isNotEmpty() == true) {
                exception = ""
            } else if (w.pos?.intersect(listOf(21, 22, 23))?.isNotEmpty() == true) {
                exception = ""
            }
            findBlankIndices(w.hiragana!!, 0, true, exception)
        }

        val blankSegments: MutableList<KanaSegment> = mutableListOf()
        var segmentIndex = 0
        // Blank indices are positions in kanaList, which equal each segment's index.
        kanaList.forEach {
            if (segmentIndex in blankIndices) {
                blankSegments.add(it)
            }
            ++segmentIndex
        }

        // a blank whose kana sounds like an earlier blank's stays filled in, and such kana are kept off the keyboard
        val sameSoundIndices = mutableListOf<Int>()
        val sameSoundKana = LinkedHashSet<String>()
        blankSegments.forEachIndexed { i, seg ->
            if (seg.index !in sameSoundIndices) {
                // Checks from the current blank onwards, so the current blank is dropped too only
                // when its own text is among the returned kana. Every returned kana is also
                // excluded from the keyboard.
                val homophones = ToneHelper.getT5Exclusions(seg.text)
                if (homophones.isNotEmpty()) {
                    sameSoundKana.addAll(homophones)
                    for (j in i..blankSegments.lastIndex) {
                        val other = blankSegments[j]
                        if (other.text in homophones) {
                            sameSoundIndices.add(other.index)
                        }
                    }
                }
            }
        }
        val finalBlankIndices = blankIndices - sameSoundIndices

        var spanBlankKana: MutableList<String> = mutableListOf()
        kanaList.forEachIndexed { i, seg ->
            if (i in finalBlankIndices) {
                spanBlankKana += seg.text
            }
        }
        // The remaining blank kana are deduplicated, joined into one text and split again inside
        // buildKeyboardKeys. The homophone kana are excluded. The padding gives 3 extras for 0
        // kana, 2 for 1, 5 minus the count for 2 to 5, and none above 5. For example, two blank
        // kana get 3 extras, making five keys.
        val keyboardKeys = buildKeyboardKeys(
            "",
            false,
            spanBlankKana.distinct().joinToString(""),
            listOf(),
            false,
            sameSoundKana.toList(),
            { len ->
                if (len <= 1) {
                    3 - len
                } else if (len in 1..5) {
                    5 - len
                } else {
                    0
                }
            }
        )

        // hasChinese records the written-form check made above.
        var layOut = T5Fragment.QuestionLayout()
        layOut.splitedHira =  kanaList.map { it.text }
        layOut.hasChinese = hasChineseCharacter
        layOut.blankIndices = finalBlankIndices
        layOut.keyboards = keyboardKeys
        return layOut
    }

    // builds a pattern from the written form and returns the ranges of the reading captured by its groups
    private fun findHighlightRanges(text: String, read: String): List<WordHighlightQuestion.TextRange> {
        val result = mutableListOf<WordHighlightQuestion.TextRange>()

        // Collects in order the matches of the first pattern in the written form. The two flags
        // record whether the text has unmatched content before the first match and after the last
        // one.
        var rxMatcher = Pattern.compile("").matcher(text)

        val list = mutableListOf<String>()
        var prependEmpty = true
        var appendEmpty = true
        while (rxMatcher.find()) {
            if (rxMatcher.start() == 0)
                prependEmpty = false
            if (rxMatcher.end() == text.length) {
                appendEmpty = false
            }
            list.add(rxMatcher.group())
        }
        // Joins the matched pieces with a fixed separator and adds fixed pieces at either end when
        // the written form has unmatched content there. The resulting pattern is then compiled and
        // run against the reading.
        val sb = StringBuilder()
        if (prependEmpty)
            sb.append("")
        for ((index, group) in list.withIndex()) {
            if (index != list.lastIndex) {
                sb.append(group + "")
            } else {
                sb.append(group)
            }
        }
        if (appendEmpty && list.isNotEmpty())
            sb.append("")
        rxMatcher = Pattern.compile(sb.toString()).matcher(read)

        // Only the first match in the reading is used, and each capturing group becomes one range
        // with its start and length. No match gives an empty list, so buildWordKeyboard then
        // chooses no blanks.
        if (rxMatcher.find()) {
            (1..rxMatcher.groupCount())
                .forEach { i ->
                    WordHighlightQuestion.TextRange().apply {
                        this.start = rxMatcher.start(i)
                        this.length = rxMatcher.end(i) - rxMatcher.start(i)
                        result.add(this)
                    }
                }
        }
        return result
    }

}
