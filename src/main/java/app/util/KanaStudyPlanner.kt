/*
 * Plans which kana a learner practises next and in what order, and converts writing-progress
 * records to and from compact JSON arrays. getStudyList gathers kana from started lessons and
 * groups this script's writing records by buffer type. It passes these groups, with recent
 * accuracy pairs, to mixLessonWords. mixLessonWords fills a quota per group, then tops up through
 * fillRemaining and fillAlternating until the list reaches count or the sources run out.
 * getPracticeOrder separately orders Hangul letters by score band with shuffling inside each band.
 * The JSON helpers come in matched pairs whose array positions must change together.
 */
package app.util

import app.badge2.LetterWritingRepository
import app.data.db.entity.LetterWritingInfo
import app.data.db.entity.ReviewCard
import ai.review.mission.UserDataRepository
import app.ui.util.shuffledCopy
import app.ui.util.takeRandom
import app.korean.hangul.HangulData
import app.kana.HiraganaTables
import app.kana.KatakanaTables
import app.kana.ToneHelper
import kotlin.random.Random
import org.json.JSONArray

object KanaStudyPlanner {

    fun getStudyList(hiragana: Boolean, count: Int): List<String> {
        // --- 1. 基础数据准备 ---
        val repo = LetterWritingRepository()
        // Lesson progress and the lesson-to-kana map use the base course id with a _kana suffix,
        // while the writing records further down go through mapToKanaCourse, which starts from the
        // current course id instead.
        val currentCourse = "${CourseManager.getBaseCourseId()}_kana"
        val allProgress = UserDataRepository().lessonProgressDao.getAllProgressInCourse(currentCourse)
        val startingLessons = allProgress.filter { it.progress >= 1 }   // 获取已经开始的课程ID列表
        val startingLessonIds = startingLessons.map { it.lessonId }

        val kanaCourse = CourseManager.getCourseConfig(currentCourse).kpMappingRepository
        val lessonKanaMap = kanaCourse.getLessonIdToKanaMap(currentCourse)
        val filteredLessonKanaMap = lessonKanaMap.filterKeys { it in startingLessonIds }    // 找出已开始的课程所包含的假名
        val kanaInStartingLesson = arrayListOf<String>()
        filteredLessonKanaMap.forEach { (_, kana) -> kanaInStartingLesson.addAll(kana) }

        // --- 2. 确定候选新字符和浊音新字符 ---
        val candidates = mutableListOf<String>()
        // 检查并提取浊音和拗音
        if (hiragana) {
            // Lesson kana lists can hold marker strings such as all_dakuons_h in place of letters;
            // each marker found pulls in a whole voiced or contracted table for the chosen script.
            if ("all_dakuons_h" in kanaInStartingLesson) {
                candidates.addAll(HiraganaTables.dullResonance.toList())
            }
            if ("all_youons_h" in kanaInStartingLesson) {
                candidates.addAll(HiraganaTables.youons.toList())
            }
        } else {
            if ("all_dakuons_k" in kanaInStartingLesson) {
                candidates.addAll(KatakanaTables.dullResonance.toList())
            }
            if ("all_youons_k" in kanaInStartingLesson) {
                candidates.addAll(KatakanaTables.youons.toList())
            }
        }

        // 2.2 找出新字符
        val with = if (hiragana) {
            // Letters of the other script plus the four marker strings are excluded, so newLetters
            // keeps only the requested script's lesson kana and the markers never reach the
            // candidates as text.
            KatakanaTables.katakanaTable + listOf("all_dakuons_h", "all_dakuons_k", "all_youons_h", "all_youons_k")
        } else {
            HiraganaTables.hiraganaTable + listOf("all_dakuons_h", "all_dakuons_k", "all_youons_h", "all_youons_k")
        }

        val newLetters = kanaInStartingLesson.filter { char -> char !in with }
        candidates.addAll(newLetters) // Merge new chars into candidates

        // --- 3. 获取正确率统计和所有字符的书写信息 ---
        val staticWords = repo.getStatic(mapToKanaCourse())
        val zeroBufferLetters = mutableListOf<ReviewCard>()
        val firstBufferChars = mutableListOf<String>()
        val secondBufferChars = mutableListOf<String>()
        val thirdBufferChars = mutableListOf<String>()
        val allInfos = repo.getAllLetterWritingInfos(mapToKanaCourse())
        // Only records whose ToneHelper result matches the hiragana flag are kept; bufferType 0 to
        // 3 picks the group, and a record with any other bufferType joins no group.
        allInfos.forEach { info ->
            val isHiraganaOrDullOrYouon = ToneHelper.isHiraganaOrDullOrYouon(info.text)
            // 仅处理当前 list (Hiragana/Katakana) 相关的字符
            if (isHiraganaOrDullOrYouon && hiragana || (!isHiraganaOrDullOrYouon && !hiragana)) {
                when (info.bufferType) {
                    0 -> zeroBufferLetters.add(info)
                    1 -> firstBufferChars.add(info.text)
                    2 -> secondBufferChars.add(info.text)
                    3 -> thirdBufferChars.add(info.text)
                }
            }
        }

        // Two-pass ordering: sorting by addedAt gives each card a 1-based index, written onto the
        // card itself, then cards sort by index plus reviewedTimes. Example: a card added first
        // with 5 reviews scores 1+5=6, one added second with 0 reviews scores 2, so the second
        // leads; ties keep addedAt order because sortedWith is stable.
        val sortedZeroBufferLetters = zeroBufferLetters.sortedWith(KanaStudyPlanner.AddedAtComparator())
            .mapIndexed { index, item ->
                item.index = index + 1
                item
            }
            .sortedWith(KanaStudyPlanner.IndexReviewComparator()).map { it.text }   // 按添加顺序与复习次数之和排序，越小的排在越前面

        return mixLessonWords(
            count,
            staticWords,
            candidates,
            sortedZeroBufferLetters,
            firstBufferChars,
            secondBufferChars,
            thirdBufferChars
        )
    }

    /**
     * Rebuilds cards keyed by letter from arrays in the order writingInfosToJson writes them; when
     * a letter appears twice, its last entry wins.
     */
    fun poolWritingInfos(langTag: String, jsonArray: JSONArray): Map<String, ReviewCard> {
        val pool = mutableMapOf<String, ReviewCard>()
        for (i in 0 until jsonArray.length()) {
            val entry = jsonArray.getJSONArray(i)
            val letter = entry.getString(0)
            pool[letter] =
                ReviewCard(letter, langTag, entry.getInt(2), entry.getLong(3), entry.getInt(1))
        }
        return pool
    }

    /**
     * Each card becomes a four-element array of text, reviewedTimes, bufferType and addedAt;
     * poolWritingInfos reads these positions back, so the two must change together.
     */
    fun writingInfosToJson(list: List<ReviewCard>): JSONArray {
        val jsonArray = JSONArray()
        list.forEach {
            val array = JSONArray()
            array.put(it.text)
            array.put(it.reviewedTimes)
            array.put(it.bufferType)
            array.put(it.addedAt)
            jsonArray.put(array)
        }
        return jsonArray
    }

    /**
     * Reads the three-element arrays of text, score and updateAt written by poolsToJson, tagging
     * every record with cid; a duplicate letter keeps its last entry.
     */
    fun jsonToPools(cid: String, jsonArray: JSONArray): Map<String, LetterWritingInfo> {
        val pool = mutableMapOf<String, LetterWritingInfo>()
        for (i in 0 until jsonArray.length()) {
            val entry = jsonArray.getJSONArray(i)
            val letter = entry.getString(0)
            pool[letter] = LetterWritingInfo(
                cid = cid,
                text = letter,
                score = entry.getInt(1),
                updateAt = entry.getLong(2),
            )
        }
        return pool
    }

    fun poolsToJson(list: List<LetterWritingInfo>): JSONArray {
        val jsonArray = JSONArray()
        list.forEach {
            val entry = JSONArray()
            entry.put(it.text)
            entry.put(it.score)
            entry.put(it.updateAt)
            jsonArray.put(entry)
        }
        return jsonArray
    }

    /**
     * Pairs are stored swapped, total before correct, and jsonToPairs swaps them back: (3, 5) is
     * written as [5, 3] and read again as (3, 5). mixLessonWords treats first as correct and
     * second as total.
     */
    fun pairsToJson(static: List<Pair<Int, Int>>): JSONArray {
        val jsonArray = JSONArray()
        static.forEach {
            val entry = JSONArray()
            entry.put(it.second)    // total count
            entry.put(it.first)     // correct count
            jsonArray.put(entry)
        }
        return jsonArray
    }

    fun jsonToPairs(jsonArray: JSONArray): List<Pair<Int, Int>> {
        return (0 until jsonArray.length()).map { index ->
            val entry = jsonArray.getJSONArray(index)
            entry.getInt(1) to entry.getInt(0)
        }
    }

    /**
     * Fills up to count slots from the buffer groups in shares set by recent accuracy, then tops
     * up in priority order; the result can be shorter than count once every source is used up.
     */
    private fun mixLessonWords(
        count: Int, pairs: List<Pair<Int, Int>>, candidates: List<String>, listBuffer0: List<String>,
        listBuffer1: List<String>, listBuffer2: List<String>, listBuffer3: List<String>
    ): List<String> {
        // --- 5. 基于正确率分配符号 ---
        var previewAccuracy = 0f
        // Accuracy uses only the first three pairs; with fewer than three, no buffer group is used
        // and the list is drawn at random from candidates alone.
        val TRY_COUNT = 3

        val mixedList: MutableList<String> = arrayListOf()
        // Candidates found in none of the four buffer groups; List minus drops every occurrence of
        // a matching element.
        val allDroppedChar = candidates - listBuffer0 - listBuffer1 - listBuffer2 - listBuffer3
        if (pairs.size < TRY_COUNT) {
            mixedList.addAll(candidates.takeRandom(count))
            return mixedList
        } else {
            var totalCorrect = 0
            var total = 0
            pairs.take(TRY_COUNT).forEach {
                totalCorrect += it.first
                total += it.second
            }
            // Example: pairs (4,5), (3,5) and (5,5) give 12 correct of 15, an accuracy of 0.8,
            // which falls in the middle tier because its upper bound is inclusive.
            previewAccuracy = totalCorrect.times(1f).div(total)
        }

        val slot_zero: Float
        val slot_dropped0: Float
        val slot_prio2: Float

        // Above 0.8, fewer buffer-0 letters are taken and uncovered candidates plus buffer-3
        // letters are added; from 0.6 to 0.8, a few candidates are added; at or below 0.6, only
        // buffer 0 and the review share are used.
        when {
            previewAccuracy > 0.6f && previewAccuracy <= 0.8f -> {
                slot_zero = 0.7f
                slot_dropped0 = 0.1f
                slot_prio2 = 0.0f
            }
            previewAccuracy > 0.8f -> {
                slot_zero = 0.5f
                slot_dropped0 = 0.2f
                slot_prio2 = 0.1f
            }
            else -> {
                slot_zero = 0.8f
                slot_dropped0 = 0.0f
                slot_prio2 = 0.0f
            }
        }

        // Each share is truncated on its own, so the counts can sum to less than count and the
        // fill steps cover the gap. For count 20 at accuracy 0.9: 10 zero, 4 first, 0 second, 4
        // candidates, 2 third.
        val c_zero = (slot_zero * count).toInt()
        // first 与 second 共占 20%，其中 second 占这部分的 20%
        val slot_review = count * 0.2f
        // For count 20 the second share is 0.8, truncated to 0, so all 4 review slots go to first;
        // count 30 gives 1 second and 5 first.
        val c_second = (0.2f * slot_review).toInt()
        val c_first = slot_review.toInt() - c_second
        val c0 = (slot_dropped0 * count).toInt()
        val c_prio2 = (count * slot_prio2).toInt()

        // Buffer 0 is taken in its sorted order so the least-practised cards lead; the other
        // groups are sampled at random.
        mixedList.addAll(listBuffer0.take(c_zero))
        mixedList.addAll(listBuffer1.takeRandom(c_first))
        mixedList.addAll(listBuffer2.takeRandom(c_second))
        mixedList.addAll(allDroppedChar.takeRandom(c0))
        mixedList.addAll(listBuffer3.takeRandom(c_prio2))

        // --- 6. 填补空缺 (确保总数为 count 个) ---
        // 优先级顺序：zero -> first/second (交替) -> 新字符 -> third

        // 6.1 按顺序补齐 zero，再在 first 与 second 之间交替补齐
        fillRemaining(count, mixedList, listBuffer0, true)
        // The fill order sets priority: buffer 0 in sequence, then first and second mixed, then
        // uncovered candidates, and buffer 3 last, so lower groups only get the slots that remain.
        fillAlternating(count, mixedList, listBuffer1, listBuffer2)

        // 6.3 补齐最后的剩余
        fillRemaining(count, mixedList, allDroppedChar)
        fillRemaining(count, mixedList, listBuffer3)
        return mixedList
    }

    private fun fillRemaining(
        count: Int,
        mixedList: MutableList<String>,
        list: List<String>,
        preferSeq: Boolean = false
    ) {
        // Letters already in mixedList are removed before taking, so a top-up never repeats a
        // letter already chosen; when the list runs short, the gap stays for the next fill step.
        val remaining = count - mixedList.size
        if (remaining > 0) {
            val shuffled = if (preferSeq) {
                list.minus(mixedList).take(remaining)
            } else {
                list.minus(mixedList).takeRandom(remaining)
            }
            mixedList.addAll(shuffled)
        }
    }

    private fun fillAlternating(
        count: Int,
        mixedList: MutableList<String>,
        list1: List<String>,
        list2: List<String>,
    ) {
        // Adds one letter per call and recurses, recomputing leftovers each time, until count is
        // reached or both lists are exhausted; recursion depth can reach the remaining count.
        val remaining = count - mixedList.size
        if (remaining > 0) {
            val shuffled1 = list1.minus(mixedList)
            val shuffled2 = list2.minus(mixedList)
            if (shuffled1.isEmpty() && shuffled2.isEmpty()) {
                return
            }
            var chosenList = 0

            // Flag values: 2 means only list1 has leftovers, 4 only list2, and 6 both.
            if (shuffled1.isNotEmpty()) chosenList += 2
            if (shuffled2.isNotEmpty()) chosenList += 4

            if (chosenList == 0) return
            val realChosen = if (chosenList == 2) {
                1
            } else if (chosenList == 4) {
                2
            } else {
                // nextInt(1, 11) yields 1 to 10, so when both lists have leftovers list2 is picked
                // 2 times in 10 and list1 8 times in 10.
                val weightedSelection = Random.nextInt(1, 11)
                if (weightedSelection <= 2) {
                    2
                } else {
                    1
                }
            }
            if (realChosen == 2) {
                mixedList.addAll(shuffled2.takeRandom(1))
            } else {
                mixedList.addAll(shuffled1.takeRandom(1))
            }
            fillAlternating(count, mixedList, list1, list2)
        }
    }

    /**
     * Maps the four main course ids to their kana course; any other id maps to the plain kana
     * course.
     */
    fun mapToKanaCourse(cid: String = CourseManager.getCurrentCourseId()): String {
        return when (cid) {
            "ja_en_main" -> "ja_en_kana"
            "ja_ko_main" -> "ja_ko_kana"
            "ja_zh_main" -> "ja_zh_kana"
            "ja_vi_main" -> "ja_vi_kana"
            else -> "kana"
        }
    }

    /**
     * 获取练习顺序
     * @param findVowel 是否查找元音（否则找辅音）
     * @return 按练习优先级排序的字母列表
     */
    fun getPracticeOrder(findVowel: Boolean): List<String> {
        // Letters without a stored record get score 0, so unseen letters sort among the weakest
        // and come first.
        val cid = CourseManager.getCurrentCourseId()
        val targetLetters: List<String> = if (findVowel) {
            HangulData.singleVowels + HangulData.yVowels + HangulData.wVowels
        } else {
            (HangulData.consonantsG1 + HangulData.consonantsG2 + HangulData.consonantsG3 + HangulData.consonantsG4) - HangulData.exculde
        }

        val dbInfos = LetterWritingRepository().getAllPrivaDor(cid)
        val dbMap = dbInfos.associateBy { it.text }

        // 构造完整的 LetterWritingInfo 列表
        val fullInfos = targetLetters.map { char ->
            dbMap[char] ?: LetterWritingInfo(cid, char, 0, Clock.syncedTimeMillis())
        }

        // --- 核心筛选逻辑 ---

        // 1. 先零时排序：让低分（生疏）的尽量出现在前面，高分的排后面
        // 这样分组后，第一组自然会包含生疏的，最后一组包含熟悉的
        val sortedInfos = fullInfos.sortedBy { it.score }

        // 如果有足够多的字母（>= 4个），启用分组洗牌机制
        val selectedInfos = if (sortedInfos.size >= 4) {
            // 2. 按 size / 4 分组
            // chunked(n) 每组最多 n 个。如果总数25，每组6个：6, 6, 6, 6, 1
            val chunkSize = sortedInfos.size / 4
            // With 4 to 7 letters chunkSize is 1, so each chunk holds one letter and the result is
            // plain score order with no shuffling; 8 letters give chunks of 2 whose members can
            // swap. sortedBy is stable, so equal scores keep targetLetters order before shuffling.
            val chunks = sortedInfos.chunked(chunkSize)

            // 3. 每组内部随机洗牌，然后拼接
            // 这样保证了：
            // - 第1组的元素 位于全班最前（因为取了最生疏的）
            // - 第1组内部的元素 顺序是乱的
            chunks.flatMap { chunk ->
                chunk.shuffledCopy()
            }
        } else {
            // With fewer than four letters there are no bands, and the whole list is shuffled
            // regardless of score.
            sortedInfos.shuffledCopy()
        }

        return selectedInfos.map { it.text }
    }

    /**
     * Orders cards by addedAt, earliest first; getStudyList uses this order to assign the index
     * that IndexReviewComparator depends on.
     */
    class AddedAtComparator : Comparator<ReviewCard> {
        override fun compare(a: ReviewCard, b: ReviewCard): Int =
            compareValues(a.addedAt, b.addedAt)
    }

    /**
     * Orders cards by index plus reviewedTimes, smallest first; index must be set beforehand, as
     * getStudyList does, or cards compare using whatever index they already carry.
     */
    class IndexReviewComparator : Comparator<ReviewCard> {
        override fun compare(a: ReviewCard, b: ReviewCard): Int =
            compareValues(a.index + a.reviewedTimes, b.index + b.reviewedTimes)
    }
}
