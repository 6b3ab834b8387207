/*
 * Picks knowledge-point uids that are due for spaced review and builds quiz questions from them.
 * Uid lists come from lesson progress and SRS records. They are ranked either by pickReviewUids,
 * which sorts into mastery and round tiers, or by selectReviewWords, which puts due items first
 * and then the oldest. buildQuestionsFromQueue sends each queued uid to a word or grammar builder.
 * Word distractors come from summary lessons found through findPrecedingLessonIds. The object also
 * syncs and completes the daily review mission and cycles the grammar blank setting that
 * buildGrammarQuestion reads from UserSettings.
 */
package app.util

import ai.review.mission.ReviewMissionManager
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import app.course.model.DisplayManager
import app.course.model.Lesson2
import app.course.model.ReviewItem
import app.course.model.Section as Sentence
import app.course.model.Topic
import app.course.model.WordItem
import app.data.repository.FullScopeFlags
import app.datasync.UserSettings
import app.exercise.model.FixedOptionsWordItem
import app.exercise.model.SentenceBlanks
import app.exercise.model.WordChoice2
import app.exercise.model.WordHighlightQuestion
import app.exercise.model.WordListChoice
import app.exercise.model.WordSentenceBlanks
import app.kp.repository.KpRepository
import app.lesson.download2.UserLearnDataUploader
import app.lesson.model.BelvoLiaQuestion
import app.lesson.model.QuestionList
import app.model.content.ConvertibleItem
import app.ui.util.decodeGrammarSentences
import app.ui.util.decodeWordSentences
import app.ui.util.getPos2
import app.ui.util.getPronunciation
import app.ui.util.getReviewSentences
import app.ui.util.getSynonyms2
import app.ui.util.getText2
import app.ui.util.getTranslation
import app.ui.util.shuffledCopy
import app.ui.util.takeRandom
import app.util.v2.KpidExclusionStore
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.bean.unproguard.kpmodel.ja.JAKpWord
import com.dorsara.cn.bean.unproguard.kpmodel.ko.KOKpWord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import org.json.JSONObject

object ReviewUtils {

    /**
     * Takes the kpids of every lesson that has a progress row, with no progress threshold, and
     * ranks their SRS models in two passes. The returned pair holds the number of uids from the
     * first pass and the full list, so a caller can split the list at that count.
     */
    fun getReviewUidsForCourse(
        courseId: String
    ): Pair<Int, List<String>> {
        val finalReviewUids = ArrayList<String>()
        val srsRepository = SrsRepository()
        val lessonDao = UserDataRepository().lessonProgressDao
        val completedLessonIds = lessonDao.getAllProgressInCourse(courseId).map { it.lessonId }
        val allKpids = (CourseManager.getCourseConfig(courseId)).kpMappingRepository.getAllKpids(completedLessonIds, courseId)

        val srsModels = srsRepository.getSRSModels(courseId, allKpids)

        // Shuffling first makes ties random, because pickReviewUids sorts stably and equal keys
        // keep this shuffled order.
        val srsModelsShuffled = srsModels.shuffledCopy()
        // Synced device time is converted to seconds, the same unit as getTodayTimestamp.
        val currentTimestamp = DeviceInfo.getSyncedTimeMillis() / 1000
        // First pass: items whose priority at the current moment is at least 1.
        val priorityReviewUids = pickReviewUids(currentTimestamp, srsModelsShuffled.filter { it.getPriority() >= 1f })

        finalReviewUids.addAll(priorityReviewUids)

        val todayTimestamp = getTodayTimestamp()
        // Second pass: items that reach priority 1 by the later today timestamp. Uids already
        // picked are excluded, so no uid appears twice.
        val regularReviewUids =
            pickReviewUids(
                todayTimestamp,
                srsModelsShuffled.filter { it.uid !in priorityReviewUids && (it.getPriority(curTs = todayTimestamp) >= 1f)})
        finalReviewUids.addAll(regularReviewUids)
        return Pair(priorityReviewUids.size, finalReviewUids)
    }

    /**
     * 为每个kpid找到其之前总结课中的单词kpid，kpid->List<单词kpid>，去掉结果为空的kpid
     */
    fun groupLessonIdsByKpid(
        courseId: String,
        kpids: List<String>
    ): Map<String, List<String>> {
        // associateWith keeps the order of the kpids. A repeated kpid becomes a single key.
        val kpidToLessonIdsMap = kpids.associateWith { kpid ->
            findWordKpids(
                courseId,
                kpid
            )
        }.filter {
            it.value.isNotEmpty()
        }
        return kpidToLessonIdsMap
    }


    /**
     * Returns at most 10 uids, chosen by selectReviewWords from the filtered SRS items.
     */
    fun getReviewUidsForKey(key: String, type: Int): List<String> {
        val srsModels = SrsMissionHelper.getFilteredWordSrs(key, type, true)
        return selectReviewWords(srsModels, 10).map { it.uid }.toList()
    }

    /**
     * 取已完成课程中需要复习的kpid，type为1时取单词，为2时取语法
     */
    fun getReviewUidsForCompletedLessons(courseId: String, type: Int): List<String> {
        // When the exclusion check is skipped, the excluded list stays empty and the subtraction
        // at the SRS query is not applied.
        val skipExclusion = ExclusionSettings.skipExclusion()
        val excludedKpids = if (skipExclusion) emptyList() else KpidExclusionStore.getExcludedKpids(courseId)
        val userDataRepository = UserDataRepository()
        val srsRepository = SrsRepository()
        // Only lessons whose progress is at least 1 count as completed here, unlike
        // getReviewUidsForCourse.
        val completedLessonIds = userDataRepository.lessonProgressDao.getAllProgressInCourse(courseId)
            .filter { it.progress >= 1 }
            .map { it.lessonId }
        var kpids = emptyList<String>()
        val kpMappingRepository = CourseManager.getCourseConfig(courseId).kpMappingRepository
        // Any type other than 1 or 2 gives an empty kpid list, so the SRS query gets no kpids.
        kpids = when (type) {
            1 -> kpMappingRepository.getWordKpids(completedLessonIds, courseId)
            2 -> kpMappingRepository.getGrammarKpids(completedLessonIds, courseId)
            else -> emptyList()
        }
        // List subtraction removes every occurrence of each excluded kpid.
        val srsModels = srsRepository.getSRSModels(
            courseId,
            if (!skipExclusion) kpids - excludedKpids else kpids
        )
        return selectReviewWords(srsModels, 10).map { it.uid }.toList()
    }

    /**
     * Uses the same two-pass ranking as getReviewUidsForCourse, but reads SrsMissionHelper items
     * and the local clock. There is no shuffle, so tied items keep their source order.
     */
    fun getReviewUids(key: String, type: Int): Pair<Int, List<String>> {
        val finalReviewUids = ArrayList<String>()
        val srsModels = SrsMissionHelper.getFilteredWordSrs(key, type, true)
        val currentTimestamp = System.currentTimeMillis() / 1000
        val priorityReviewUids = pickReviewUids(currentTimestamp, srsModels.filter { it.getPriority() >= 1f})

        finalReviewUids.addAll(priorityReviewUids)

        val todayTimestamp = getTodayTimestamp()
        val regularReviewUids =
            pickReviewUids(
                todayTimestamp,
                srsModels.filter { it.uid !in priorityReviewUids && (it.getPriority(
                    curTs = todayTimestamp) >= 1f) })
        finalReviewUids.addAll(regularReviewUids)
        return Pair(priorityReviewUids.size, finalReviewUids)
    }

    /**
     * Returns the start of today in the default time zone plus 26 hours, in seconds. If midnight
     * is T, the result is T + 93600, which is 02:00 of the next day. The default-locale parse
     * expects DateUtils.getToday() to give yyyy-MM-dd.
     */
    private fun getTodayTimestamp(): Long {
        val yyyyMMdd = DateUtils.getToday()
        val yyyyMMddHHmmss = "$yyyyMMdd 00:00:00"
        val dtf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        val date: Date? = dtf.parse(yyyyMMddHHmmss)
        // A null parse result yields 0, and with a 0 reference time no item passes the today-based
        // priority filter.
        return if (date != null) {
            date.time / 1000 + 3600L * 26
        } else {
            0L
        }
    }

    /**
     * Reads the type-1 mission progress and falls back to an empty list when the progress or its
     * info is absent.
     */
    fun getBadPerformanceWords(courseId: String): List<String> {
        val manager = ReviewMissionManager()
        val progress = manager.getProgress(courseId, 1)
        return progress?.infoEntity?.badPerformanceWords ?: emptyList()
    }

    /**
     * 找到kpid所在主题及其之前共summaryCount个主题中的总结课程，返回这些课程对应的单词kpid
     */
    private fun findWordKpids(
        courseId: String,
        kpid: String,
        summaryCount: Int = 5,
        withCurrent: Boolean = true
    ): List<String> {
        // Maps the summary-lesson ids from findPrecedingLessonIds, plus the kpid's own lesson when
        // withCurrent is set, to their word kpids.
        val config = CourseManager.getCourseConfig(courseId)
        val lessonIds = findPrecedingLessonIds(courseId, kpid, summaryCount, withCurrent)
        return config.kpMappingRepository.getWordKpids(lessonIds, courseId)
    }

    /**
     * 回溯找到kpid所在主题及其之前共summaryCount个主题中，排在kpid所在课程之前的总结课程ids
     * 这些Ids可以用来找到这些课程对应的单词
     */
    private fun findPrecedingLessonIds(
        courseId: String,
        kpid: String,
        summaryCount: Int = 5,
        withCurrent: Boolean = true
    ): List<String> {
        // Walks all topics in group order up to the one holding the kpid's lesson. From the last
        // summaryCount of those topics it collects the ids of type-2 lessons, which are the
        // summary lessons.
        val config = CourseManager.getCourseConfig(courseId)
        val lessonId = config.kpMappingRepository.getLessonIdByKpid(kpid, courseId)
        val topicGroups = config.courseStructureRepository.getTopicGroups(courseId)
        var allTopics = mutableListOf<Topic>()
        topicGroups.forEach {
            allTopics.addAll(it.topics)
        }
        val contained = mutableListOf<Topic>()
        var seen = false
        // The break runs on the iteration after the match, so the topic that contains the lesson
        // is included. If no topic matches, every topic is collected, but the result is discarded
        // at the end.
        for (topic in allTopics) {
            if (seen) {
                break
            }
            val lessonIdsInTopic = topic.lessons.map { it.id }
            if (lessonIdsInTopic.contains(lessonId)) {
                seen = true
            }
            contained.add(topic)
        }
        val summaryLessons = mutableListOf<Lesson2>()
        // If the kpid is in topic 7 and summaryCount is 5, topics 3 to 7 are used. Fewer topics
        // are used when the lesson sits near the start.
        val contained2 = contained.takeLast(summaryCount)

        contained2.forEach {
            summaryLessons.addAll(it.lessons)
        }
        val summaryLessonIds = summaryLessons.filter { it.lessonType == 2 }.map { it.id }
        // takeWhile stops only if the kpid's own lesson is a summary lesson. Otherwise, summary
        // lessons that come after it in the same topic stay in the result.
        val result = summaryLessonIds.takeWhile { it != lessonId }
        if (seen) {
            // If the result is [S3, S5], withCurrent gives [S3, S5, L7], whether or not L7 is a
            // summary lesson.
            return if (withCurrent) result + lessonId else result
        }
        return listOf()
    }

    /**
     * Builds one sentence-blank question (mid 1005) for each Japanese or Korean word in the queue.
     * Words of other types are skipped, and the final list is shuffled.
     */
    fun <T : WordItem> buildAiTypingQuestions(courseId: String, queue: List<String>): QuestionList<T> {
        val result = ArrayList<BelvoLiaQuestion>()
        val words = KpRepository().getWords(
            courseId,
            queue,
            CourseManager.getLanguageLessonClass(),
            false
        )
        for (it in words) {
            val question = when (it) {
                is JAKpWord -> {
                    val result = BelvoLiaQuestion()
                    result.mid = 1005
                    result.primaryKps = listOf(it.uid)
                    result.uid = it.uid
                    val wordSentenceFills = WordSentenceBlanks<T>()
                    // This unchecked cast relies on the caller choosing T to match the converted
                    // word class.
                    wordSentenceFills.word = it.covert2IWord() as T
                    var hasWord = false
                    val sentences = decodeWordSentences(it, MainApp.context)
                    if (!sentences.isNullOrEmpty()) {
                        // Only one random sentence is tried. If the word is not found in it, no
                        // other sentence is checked.
                        val sentence = sentences.random()
                        // Only the first index matching the word's uid becomes the blank, and
                        // hasWord ignores later occurrences.
                        sentence.words.forEachIndexed { index, word ->
                            if (!hasWord && word.uid == it.uid) {
                                wordSentenceFills.sentence = sentence as Sentence<T>
                                wordSentenceFills.blankIndices = listOf(index)
                                hasWord = true
                            }
                        }

                    }
                    // With no match, the sentence is left unset and the blank list is empty.
                    if (!hasWord) {
                        wordSentenceFills.blankIndices = emptyList()
                    }
                    result.model = wordSentenceFills
                    result
                }

                is KOKpWord -> {
                    val result = BelvoLiaQuestion()
                    result.mid = 1005
                    result.primaryKps = listOf(it.uid)
                    result.uid = it.uid
                    val wordSentenceFills = WordSentenceBlanks<T>()
                    wordSentenceFills.word = it.covert2IWord() as T
                    var hasWord = false
                    val sentences = decodeWordSentences(it, MainApp.context)
                    if (!sentences.isNullOrEmpty()) {
                        val sentence = sentences.random()
                        sentence.words.forEachIndexed { index, word ->
                            if (!hasWord && word.uid == it.uid) {
                                wordSentenceFills.sentence = sentence as Sentence<T>
                                wordSentenceFills.blankIndices = listOf(index)
                                hasWord = true
                            }
                        }
                    }
                    if (!hasWord) {
                        wordSentenceFills.blankIndices = emptyList()
                    }
                    result.model = wordSentenceFills
                    result
                }

                else -> {
                    null
                }
            }
            if (question != null) {
                result.add(question)
            }
        }

        return QuestionList(result.shuffledCopy())
    }

    /**
     * 按三个优先级挑选需要复习的uid
     */
    private fun pickReviewUids(referenceTimestamp: Long, srsModels: List<ReviewItem>): List<String> {
        val result = mutableListOf<String>()
        // 熟练度过低的必须学习
        // 熟练度过低的按照熟练度从小到大排列
        val weakWords =
            srsModels.filter { it.getMastery(referenceTimestamp) <= 0.3f }
                .sortedBy { it.getMastery(referenceTimestamp) }
        // 第一顺位
        result.addAll(weakWords.map { it.uid })

        // 难度临时值低的优先
        // 大于 3 说明 已经不怎么薄弱了，往后排
        var middleWords = (srsModels - weakWords)
            .filter { it.round <= 3 }.sortedWith(compareBy<ReviewItem> { it.round }.thenByDescending { item ->
                item.getPriority(referenceTimestamp)
            })
        // 第二顺位
        result.addAll(middleWords.map { it.uid })
        // Items with a round above 3 go last, weakest mastery first.
        middleWords =
            (srsModels - weakWords).filter { it.round > 3 }
                .sortedBy { it.getMastery(referenceTimestamp) }
        // 第三顺位
        result.addAll(middleWords.map { it.uid })
        return result
    }

    /**
     * Acts only when the synced completion date is today and today's mission is not finished yet.
     */
    fun syncCompletedTask(courseId: String, jo: JSONObject) {
        val date = jo.optString("completedTaskDate")
        if (date != DateUtils.getToday()) {
            return
        }
        val manager = ReviewMissionManager()
        if (manager.isMissionFinished(courseId, date)) {
            return
        }
        val progressWord = manager.getProgress(courseId, 1)
        val progressGrammar = manager.getProgress(courseId, 2)
        // When either progress record exists, only the existing ones are marked finished. The
        // empty finished mission is generated only when neither exists.
        if (progressWord != null || progressGrammar != null) {
            if (progressWord?.infoEntity != null) {
                // infoEntity is parsed anew on each read, so the flag is set on the copy that is saved.
                manager.saveProgress(courseId, 1, progressWord.infoEntity.also { it.isFinished = true }.toJson())
            }
            if (progressGrammar?.infoEntity != null) {
                manager.saveProgress(
                    courseId,
                    2,
                    progressGrammar.infoEntity.also { it.isFinished = true }.toJson()
                )
            }
            return
        }
        manager.generateEmptyFinishedMission(courseId, date)
    }

    /**
     * Returns the word and up to three distractors taken from the summary kpids. It returns null
     * and an empty list when the word is not found.
     */
    private fun pairWordWithOptions(
        courseId: String,
        kpid: String,
        summaryKpids: List<String>
    ): Pair<ConvertibleItem?, List<ConvertibleItem>> {
        val repository = KpRepository()
        val wordItem = repository.getWord(courseId, kpid, CourseManager.getLanguageLessonClass(), false)
        if (wordItem != null) {
            // Removes the word itself, its synonyms, and any item with the same text or
            // pronunciation. associateBy then keeps one item per translation, the last one seen,
            // so no two options share a translation.
            val words =
                (repository.getWords(
                    courseId,
                    summaryKpids,
                    CourseManager.getLanguageLessonClass(),
                    false
                ) - wordItem).filter {
                    it.uid !in wordItem.getSynonyms2() && it.getText2() != wordItem.getText2()
                            && it.getPronunciation() != wordItem.getPronunciation()
                }
                .associateBy { it.getTranslation() }.values.toList()
            val wordPosList = wordItem.getPos2()
            val samePosWords = words.filter { it.getPos2().intersect(wordPosList).isNotEmpty() }
            // Same part-of-speech distractors are used only when more than three exist. With
            // exactly three same-POS items among ten, the three are drawn from all ten.
            if (samePosWords.size > 3) {
                return Pair(wordItem, samePosWords.takeRandom(3))
            }
            return Pair(wordItem, words.takeRandom(3))
        }
        return Pair(null, listOf())
    }

    /**
     * Fills up to maxCount items: due items first, highest priority first, then not-due items,
     * least recently reviewed first. With a maxCount of 10, 4 due items and 20 not-due items, the
     * result is the 4 due items plus the 6 with the smallest lastTs.
     */
    fun selectReviewWords(list: List<ReviewItem>, maxCount: Int): List<ReviewItem> {
        val result = mutableListOf<ReviewItem>()
        val wordNeedReview = mutableListOf<ReviewItem>()
        val wordNeedReviewLater = mutableListOf<ReviewItem>()
        list.forEach {
            if (it.needReview()) {
                wordNeedReview.add(it)
            } else {
                wordNeedReviewLater.add(it)
            }
        }
        if (wordNeedReview.size > 1) {
            wordNeedReview.sortWith { a, b ->
                b.getPriority().compareTo(a.getPriority())
            }
        }
        result.addAll(wordNeedReview.take(maxCount))
        if (result.size < maxCount) {
            if (wordNeedReviewLater.size > 1) {
                wordNeedReviewLater.sortWith { a, b ->
                    a.lastTs.compareTo(b.lastTs)
                }
            }
            val supplement = wordNeedReviewLater.take(maxCount - result.size)
            result.addAll(supplement)
        }
        return result
    }

    /**
     * Returns today's total points and triggers the SRS upload and badge progress only when
     * today's record is complete. Otherwise it returns 0 and has no side effects.
     */
    fun completeDailyReviewTask(courseId: String): Int {
        val manager = ReviewMissionManager()
        val (_, totalPoints, isRecordCompleted) = manager.getTodayReviewNum(courseId)
        if (isRecordCompleted) {
            UserLearnDataUploader(
                GlobalScope,
                MainApp.context, CourseManager.getCurrentCourseId(), FullScopeFlags(), listOf("srs")
            ).upload()
            BadgeManager.recordBadgeProgress(
                "review_task_completed_times",
                s = "/${CourseManager.getCurrentCourseId()}"
            )
            BadgeManager.updateBadgeProgress("review_task_completed_times")
            return totalPoints
        }
        return 0
    }

    /**
     * kpidMap is shaped like the result of groupLessonIdsByKpid and supplies distractor kpids for
     * word uids. Uids that are neither word nor grammar uids are skipped, as are builders that
     * return null. The output is shuffled, so queue order is not kept.
     */
    fun <T : WordItem> buildQuestionsFromQueue(
        courseId: String,
        queue: List<String>,
        kpidMap: Map<String, List<String>>
    ): QuestionList<T> {
        val result = ArrayList<BelvoLiaQuestion>()
        queue.forEach { uid ->
            val uids = kpidMap[uid] ?: listOf()
            var question: BelvoLiaQuestion? = null
            if (UidUtils.isWordUid(uid)) {
                question = generateRandomQuestion<T>(courseId, uid, uids)
            } else if (UidUtils.isGrammarUid(uid)) {
                question = buildGrammarQuestion<T>(courseId, uid)
            }
            if (question != null) {
                result.add(question)
            }
        }
        return QuestionList(result.shuffledCopy())
    }

    /**
     * Returns null when the word cannot be loaded. Otherwise it picks one of three formats with
     * equal odds, and there may be fewer than three options when distractors are scarce.
     */
    fun <T : WordItem> generateRandomQuestion(
        courseId: String, kpid: String,
        optionsKps: List<String> // 不一定有用，只有当组成单词选项时才有用
    ): BelvoLiaQuestion? {
        val wordWithOptions = pairWordWithOptions(courseId, kpid, optionsKps)
        val word = wordWithOptions.first
        if (word != null) {
            val question = BelvoLiaQuestion()
            when ((1..3).random()) {
                1 -> {
                    question.mid = 1001
                    question.uid = word.uid
                    question.primaryKps = listOf(word.uid)
                    val result = FixedOptionsWordItem<T>()
                    result.word = word.covert2IWord() as T
                    // Mid 1001 uses distractor translations as options, and null translations are
                    // dropped.
                    result.options = wordWithOptions.second.mapNotNull { it.getTranslation() }.takeRandom(3)
                    question.model = result
                }

                2 -> {
                    question.mid = 1002
                    question.uid = word.uid
                    question.primaryKps = listOf(word.uid)
                    // Mid 1002 also uses non-null translations as options, but builds them in a
                    // WordListChoice model.
                    val result = WordListChoice<T>()
                    result.word = word.covert2IWord() as T
                    val options = mutableListOf<String>()
                    wordWithOptions.second.forEach {
                        it.getTranslation()?.let { translation -> options.add(translation) }
                    }
                    result.options = options.takeRandom(3)
                    question.model = result
                }

                3 -> {
                    question.mid = 1003
                    question.uid = word.uid
                    question.primaryKps = listOf(word.uid)
                    val result = WordChoice2<T>()
                    result.word = word.covert2IWord() as T
                    // Mid 1003 uses the distractor words themselves as options instead of their
                    // translations.
                    result.options = wordWithOptions.second.mapNotNull { it.covert2IWord() as T }.takeRandom(3)
                    question.model = result
                }
            }
            return question
        }
        return null
    }

    /**
     * Builds the same single-word sentence-blank question as buildAiTypingQuestions for one kpid.
     * It returns null when the word is missing or is neither Japanese nor Korean.
     */
    fun <T : WordItem> buildSentenceFillQuestion(courseId: String, kpid: String): BelvoLiaQuestion? {
        val repository = KpRepository()
        val word =
            repository.getWord(courseId, kpid, CourseManager.getLanguageLessonClass(), false) ?: return null
        var result: BelvoLiaQuestion? = null
        if (word is JAKpWord) {
            result = BelvoLiaQuestion()
            result.mid = 1005
            result.uid = word.uid
            result.primaryKps = listOf(word.uid)
            val wordSentenceFills = WordSentenceBlanks<T>()
            wordSentenceFills.word = word.covert2IWord() as T
            var hasWord = false
            val sentences = decodeWordSentences(word, MainApp.context)
            if (!sentences.isNullOrEmpty()) {
                val sentence = sentences.random()
                sentence.words.forEachIndexed { index, wordItem ->
                    if (!hasWord && wordItem.uid == word.uid) {
                        wordSentenceFills.sentence = sentence as Sentence<T>
                        wordSentenceFills.blankIndices = listOf(index)
                        hasWord = true
                    }
                }
            }
            if (!hasWord) {
                wordSentenceFills.blankIndices = emptyList()
            }
            result.model = wordSentenceFills
        } else if (word is KOKpWord) {
            result = BelvoLiaQuestion()
            result.mid = 1005
            result.uid = word.uid
            result.primaryKps = listOf(word.uid)
            val wordSentenceFills = WordSentenceBlanks<T>()
            wordSentenceFills.word = word.covert2IWord() as T
            var hasWord = false
            val sentences = decodeWordSentences(word, MainApp.context)
            if (!sentences.isNullOrEmpty()) {
                val sentence = sentences.random()
                sentence.words.forEachIndexed { index, wordItem ->
                    if (!hasWord && wordItem.uid == word.uid) {
                        wordSentenceFills.sentence = sentence as Sentence<T>
                        wordSentenceFills.blankIndices = listOf(index)
                        hasWord = true
                    }
                }
            }
            if (!hasWord) {
                wordSentenceFills.blankIndices = emptyList()
            }
            result.model = wordSentenceFills
        }
        return result
    }

    fun <T : WordItem> buildGrammarQuestion(courseId: String, kpid: String): BelvoLiaQuestion? {
        // The stored setting is 0, 3 or 6, so the ratio is 0, 0.3 or 0.6. chooseBlankIndices
        // blanks about (1 - ratio) of the words.
        var ratio = UserSettings.instance.grammarReviewPercent / 10f
        val grammar = KpRepository().getGrammar(
            courseId,
            kpid, CourseManager.getLanguageLessonClass(), false
        )
        // Review sentences are preferred, and decoded grammar sentences are used only when there
        // are none.
        var usedSentences = grammar?.getReviewSentences()
        val usedSentences2 = grammar?.decodeGrammarSentences(MainApp.context)

        if (usedSentences.isNullOrEmpty()) {
            usedSentences = usedSentences2
        }
        // Returns null when the grammar is missing or has no sentences at all.
        if (!usedSentences.isNullOrEmpty()) {
            val sentence = usedSentences.shuffledCopy().random()
            val question = BelvoLiaQuestion()
            question.uid = kpid
            question.primaryKps = listOf(kpid)
            question.mid = 1004
            val result = SentenceBlanks<T>()
            result.sentence = sentence as Sentence<T>
            result.options = emptyList()
            val blankIndices: List<WordHighlightQuestion.TextRange> =
                chooseBlankIndices(kpid, sentence.words, ratio)
            result.blankIndices = blankIndices
            question.model = result
            return question
        }
        return null
    }

    /**
     * Cycles the setting through 0, 3 and 6, then back to 0. An unlisted value is treated as 3, so
     * it moves to 6. The new ratio is posted for display.
     */
    fun cycleGrammarReviewPercent() {
        val allowed = listOf(0, 3, 6)
        val settings = UserSettings.instance
        val currentIndex = allowed.indexOf(settings.grammarReviewPercent)
        val validCurrentIndex = if (currentIndex < 0) 1 else currentIndex
        val nextIndex = (validCurrentIndex + 1) % allowed.size
        settings.grammarReviewPercent = allowed[nextIndex]
        DisplayManager.grammarReviewPercent.postValue(settings.grammarReviewPercent / 10f)
    }

    /**
     * @param kpid grammar uid,用于分离题目中的语法相关和无关
     */
    fun <T : WordItem> chooseBlankIndices(
        kpid: String,
        word: List<T>,
        ratio: Float,

    ): List<WordHighlightQuestion.TextRange> {
        // Only words with type 0 are counted and can become blanks. They are split into words
        // tagged with this grammar's gid, new words and old words.
        val newWords = mutableListOf<Int>()
        val oldWords = mutableListOf<Int>()
        val grammarWords = mutableListOf<Int>()


        val selectedIndices = mutableListOf<Int>()
        var total = 0
        word.forEachIndexed { index, wordItem ->
            if (wordItem.type == 0) {
                total++
                if (wordItem.gid == kpid) {
                    grammarWords.add(index)
                } else if (wordItem.isNewWord) {
                    newWords.add(index)
                } else {
                    oldWords.add(index)
                }
            }
        }
        // This rounds total × (1 − ratio). For example, 7 words at ratio 0.3 give 5.4, so 5
        // blanks, and at ratio 0.6 they give 3.3, so 3 blanks.
        var wantedNum = (total * (1 - ratio) + 0.5f).toInt()
        // At least one blank is requested. When no type-0 words exist, there are no candidates and
        // the result stays empty.
        wantedNum = if (wantedNum == 0) 1 else wantedNum
        // 优先挑包含语法的
        selectedIndices.addAll(grammarWords.takeRandom(wantedNum))
        // Old words fill the remaining slots before new words, so new vocabulary is blanked last.
        if (selectedIndices.size < wantedNum) {
            selectedIndices.addAll(oldWords.takeRandom(wantedNum - selectedIndices.size))
        }
        if (selectedIndices.size < wantedNum) {
            selectedIndices.addAll(newWords.takeRandom(wantedNum - selectedIndices.size))
        }
        val result = mutableListOf<WordHighlightQuestion.TextRange>()
        // Ranges come out in sentence order, and each covers one word.
        word.forEachIndexed { index, wordItem ->
            var range: WordHighlightQuestion.TextRange? = null

            if (selectedIndices.contains(index)) {
                range = WordHighlightQuestion.TextRange().apply {
                    start = index
                    length = 1
                }
            }
            if (range != null) result.add(range)

        }
        return result
    }
}
