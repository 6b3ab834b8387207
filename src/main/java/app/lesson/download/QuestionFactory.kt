/*
 * Turns learning items into quiz questions and moves each item through its learning steps after an
 * answer. buildQuestions maps a LearnStage's step to one or more question models.
 * buildQuestionsFromIds does the same for uid strings, where the uid's type letter picks a
 * practice, memorize or card question. Every model is wrapped with a numeric mid and one primary
 * knowledge point. Helper methods draw wrong answers from disturbWords or generate random kana.
 * advanceStep runs after each answer: it rewrites the item's step and timestamp, saves it through
 * LearnBookManager, and may put it back into the caller's queue, depending on the StepQueue's
 * tailPick flag.
 */
package app.lesson.download

import app.bean.kana.Vocab
import app.belvolia.repository.BelvoLiaRepository
import app.course.model.AnswerChecker
import app.db.entity.LearnStage
import app.errorreport.KanaKeyboardHelper
import app.exercise.model.WordCardQuestion
import app.exercise.model.WordChoiceQuiz
import app.exercise.model.WordInputQuestion
import app.exercise.model.WordOptionsQuestion
import app.exercise.model.WordOptionsQuiz
import app.exercise.model.WordQuestion
import app.kana.KanaClassifier
import app.kana.KanaToken
import app.kana.TokenType
import app.lesson.model.BelvoLiaQuestion
import java.util.regex.Pattern

/**
 * 题目构建工厂
 *
 * 负责将单词和学习阶段转换为具体的问题 (Question)，
 * 包括题目类型选择、干扰项生成、UID 解析等。
 */
object QuestionFactory {

    /**
     * isStudyPhase is not read here. STEP_1 yields one card, or four cards (3025 to 3028) when
     * isReviewPhase is set. A step value with no branch, such as STEP_7, yields an empty list.
     */
    fun buildQuestions(
        isStudyPhase: Boolean,
        isReviewPhase: Boolean,
        lang: String,
        item: LearnStage,
        disturbWords: List<Vocab>,
        showKanji: Boolean
    ): List<BelvoLiaQuestion> {
        // If the repository has no word for this id and lang, the caller gets an empty list
        // instead of an error.
        val word = BelvoLiaRepository().getCharWord(item.id, lang) ?: return emptyList()
        val questions = mutableListOf<BelvoLiaQuestion>()

        when (item.step) {
            LearnStage.STEP_1 -> {
                questions.add(createQuestion(item, mid = 3025, model = WordCardQuestion().apply { this.word = word }))
                if (isReviewPhase) {
                    questions.add(createQuestion(item, mid = 3026, model = WordCardQuestion().apply { this.word = word }))
                    questions.add(createQuestion(item, mid = 3027, model = WordCardQuestion().apply { this.word = word }))
                    // Of the four cards, only the 3028 card sets in3028StudyProcess, and STEP_2
                    // reuses that same card setup.
                    questions.add(createQuestion(item, mid = 3028, model = WordCardQuestion().apply { this.word = word; this.in3028StudyProcess = true }))
                }
            }
            LearnStage.STEP_2 -> {
                questions.add(createQuestion(item, mid = 3028, model = WordCardQuestion().apply { this.word = word; this.in3028StudyProcess = true }))
            }
            LearnStage.STEP_3 -> {
                questions.add(createQuestion(item, mid = 3029, model = WordOptionsQuestion().apply {
                    this.word = word
                    this.options = pickTransDistractors(word, disturbWords)
                }))
            }
            LearnStage.STEP_4 -> {
                questions.add(createQuestion(item, mid = 3031, model = WordOptionsQuiz().apply {
                    this.word = word
                    this.options = buildHiraganaOptions(word)
                }))
            }
            LearnStage.STEP_5 -> {
                val blankOptions = buildWithDisturbWords(word, disturbWords)
                questions.add(createQuestion(item, mid = 3032, model = WordChoiceQuiz().apply {
                    this.word = word
                    this.options = blankOptions
                    this.fromHanziBook = showKanji
                }))
            }
            LearnStage.STEP_6 -> {
                questions.add(createQuestion(item, mid = 3033, model = WordQuestion().apply { this.word = word }))
            }
        }
        return questions
    }

    /**
     * Each uid is split by LearnBookManager into a word id and a type letter. Uids with no word or
     * with an unknown type are skipped. "w" cards are only added during the study phase.
     * exerciseMode is passed on as the review flag of createPracticeQuestion. The questions keep
     * the full uid as their knowledge point, not the base id.
     */
    fun buildQuestionsFromIds(
        exerciseMode: Boolean,
        isStudyPhase: Boolean,
        lang: String,
        ids: List<String>,
        disturbWords: List<Vocab>
    ): List<BelvoLiaQuestion> {
        val questions = mutableListOf<BelvoLiaQuestion>()
        for (uid in ids) {
            val realId = LearnBookManager.getUidBase(uid)
            val word = BelvoLiaRepository().getCharWord(realId, lang) ?: continue
            when (LearnBookManager.getUidType(uid)) {
                "p" -> createPracticeQuestion(uid, word, exerciseMode)?.let(questions::add)
                "m" -> createMemorizeQuestion(uid, word, disturbWords)?.let(questions::add)
                "w" -> if (isStudyPhase) questions.add(createQuestionFromId(uid, mid = 3028, model = WordCardQuestion().apply { this.word = word }))
            }
        }
        return questions
    }

    /**
     * 判断干扰词是否与目标词无关（既不同文本也不同翻译也不同读音）。
     */
    private fun isUnrelatedPair(e1: Vocab, e2: Vocab): Boolean =
        e1.text != e2.text && e1.trans != e2.trans && e1.romaji != e2.romaji

    /**
     * 判断干扰词是否与目标词的文本/翻译都不同。
     */
    private fun differsInTextAndTrans(e1: Vocab, e2: Vocab): Boolean =
        e1.text != e2.text && e1.trans != e2.trans

    /**
     * If any token is kanji or kana, a regex is built in which those tokens match literally and
     * each run of consecutive blank tokens becomes one (\S+) group. For example, tokens [Kanji A,
     * Blank, Blank, Kana B] give quote(A)(\S+)quote(B), which is matched against the hiragana
     * reading. The group ranges mark the parts that get replaced with random kana. If all tokens
     * are blank or literal, p stays empty.
     */
    private fun buildHiraganaOptions(word: Vocab): List<String> {
        val options = mutableListOf<String>()
        var plain = true
        val tokens = ArrayList<KanaToken>()
        for (t in KanaKeyboardHelper.splitKana(word.text)) {
            val token = KanaClassifier.classify(t)
            plain = checkPlainTokenType(plain, token)
            tokens.add(token)
        }
        var p = emptyList<IntRange>()
        if (!plain) {
            val sb = StringBuilder()
            var blank = false
            for (token in tokens) {
                when (token.type) {
                    is TokenType.KanjiType -> { blank = false; sb.append(Pattern.quote(token.text)) }
                    is TokenType.KanaType -> { blank = false; sb.append(Pattern.quote(token.resolveText())) }
                    is TokenType.BlankType -> if (!blank) { blank = true; sb.append("(\\S+)") }
                    is TokenType.LiteralType -> { blank = false; sb.append(Pattern.quote(token.text)) }
                }
            }
            val ps = sb.toString()
            // If find() fails, tmp stays empty. Every option then falls back to fully random kana.
            val matcher = Pattern.compile(ps).matcher(word.hiragana)
            val tmp = mutableListOf<IntRange>()
            if (matcher.find()) {
                // Groups are collected from last to first. Each replacement therefore changes only
                // text after the earlier ranges, so their offsets stay valid even if a replacement
                // changes the length.
                for (index in matcher.groupCount() downTo 1) {
                    tmp.add(matcher.start(index)..<matcher.end(index))
                }
            }
            p = tmp
        }
        // Each call adds exactly one string, so this always ends with four options. The correct
        // reading is never added here, and duplicates are not filtered out.
        while (options.size < 4) fillHiraganaOption(word, options, p)
        return options
    }

    /**
     * Every range is replaced in turn. If that leaves the reading unchanged, a random kana string
     * of the reading's full length is used instead.
     */
    private fun fillHiraganaOption(word: Vocab, options: MutableList<String>, p: List<IntRange>) {
        var temp = word.hiragana
        for (range in p) {
            temp = temp.replaceRange(range, KanaClassifier.randomKana(range.count()))
        }
        if (temp != word.hiragana) options.add(temp)
        else options.add(KanaClassifier.randomKana(word.hiragana.length))
    }

    /**
     * Returns false as soon as a kanji or kana token appears, and otherwise passes the earlier
     * value through. Once false, the flag stays false for the rest of the loop.
     */
    private fun checkPlainTokenType(plain: Boolean, token: KanaToken): Boolean {
        when (token.type) {
            is TokenType.KanjiType -> return false
            is TokenType.KanaType -> return false
            else -> {}
        }
        return plain
    }

    /**
     * The target word's own blank-token texts are added first, with no limit or duplicate check.
     * Distinct blank tokens from the disturb words are then added until the list reaches 8
     * entries. If the word alone has 8 or more blanks, no distractor is added.
     */
    private fun buildWithDisturbWords(word: Vocab, disturbWords: List<Vocab>): MutableList<String> {
        val options = mutableListOf<String>()
        options.addAll(KanaKeyboardHelper.splitKana(word.text).map { KanaClassifier.classify(it) }
            .filter { it.type is TokenType.BlankType }.map { it.text })
        for (vocab in disturbWords) {
            val toList = KanaKeyboardHelper.splitKana(vocab.text).map { KanaClassifier.classify(it) }
                .distinctBy { it.text }.toList()
            for (token in toList) {
                if (options.size < 8 && token.type is TokenType.BlankType && !options.contains(token.text)) options.add(token.text)
            }
        }
        return options
    }

    /**
     * Shuffles and keeps at most 3 unique texts, skipping any vocab that shares the text or the
     * translation with the target word. If too few qualify, fewer than 3 are returned.
     */
    private fun pickTextDistractors(word: Vocab, disturbWords: List<Vocab>): List<String> {
        val options = mutableListOf<String>()
        val data = disturbWords.shuffled()
        for (vocab in data) {
            if (options.size >= 3) break
            if (vocab.text != word.text && differsInTextAndTrans(vocab, word) && !options.contains(vocab.text)) options.add(vocab.text)
        }
        return options
    }

    /**
     * Like pickTextDistractors, but only translations are compared and collected, so a word with
     * the same text but a different translation can still supply one.
     */
    private fun pickTransDistractors(word: Vocab, disturbWords: List<Vocab>): List<String> {
        val options = mutableListOf<String>()
        val data = disturbWords.shuffled()
        for (vocab in data) {
            if (options.size >= 3) break
            if (vocab.trans != word.trans && !options.contains(vocab.trans)) options.add(vocab.trans)
        }
        return options
    }

    /**
     * Uses the LearnStage id as the only primary knowledge point, while createQuestionFromId
     * stores the raw uid.
     */
    private fun createQuestion(kp: LearnStage, mid: Int, model: AnswerChecker): BelvoLiaQuestion {
        return BelvoLiaQuestion().apply {
            this.mid = mid
            this.model = model
            this.primaryKps = listOf(kp.id)
        }
    }

    private fun createQuestionFromId(uid: String, mid: Int, model: AnswerChecker): BelvoLiaQuestion {
        return BelvoLiaQuestion().apply {
            this.mid = mid
            this.model = model
            this.primaryKps = listOf(uid)
        }
    }

    private fun createPracticeQuestion(uid: String, word: Vocab, isReviewPhase: Boolean): BelvoLiaQuestion? {
        // In review mode the question is always 3033. Otherwise 3031 and 3033 are picked with
        // equal chance.
        val mids = if (isReviewPhase) listOf(3033) else listOf(3031, 3033)
        val mid = mids.random()
        return when (mid) {
            3031 -> createQuestionFromId(uid, mid = 3031, model = WordOptionsQuiz().apply {
                this.word = word
                this.options = buildHiraganaOptions(word)
            })
            3033 -> createQuestionFromId(uid, mid = 3033, model = WordQuestion().apply { this.word = word })
            else -> null
        }
    }

    private fun createMemorizeQuestion(uid: String, word: Vocab, disturbWords: List<Vocab>): BelvoLiaQuestion? {
        // Picks at random between a 3034 input question with text distractors and a 3029 choice
        // question with translation distractors.
        val options = listOf(3034, 3029)
        val mid = options.random()
        return when (mid) {
            3029 -> createQuestionFromId(uid, mid = 3029, model = WordOptionsQuestion().apply {
                this.word = word
                this.options = pickTransDistractors(word, disturbWords)
            })
            3034 -> createQuestionFromId(uid, mid = 3034, model = WordInputQuestion().apply {
                this.word = word
                this.options = pickTextDistractors(word, disturbWords)
            })
            else -> null
        }
    }

    /**
     * 根据答题结果决定下一步阶段。
     *
     * - 答错 → 插入队列靠前位置，尽快重试
     * - 答对 → 提升到下一个 step，并更新学习记录
     */
    fun advanceStep(
        currentQuestion: LearnStage,       // 当前答题的学习项
        allRight: Boolean,       // 本题是否答对
        questions: MutableList<LearnStage>,  // 待答题目队列
        questionManager: StepQueue          // 题目管理器
    ) {
        // In the radical course, steps move in pairs: 1 or 2 goes to 3, 3 or 4 goes to 5, and
        // anything else goes to 7. Otherwise the step is increased by one and capped at STEP_7.
        // For example, a non-radical STEP_6 becomes 7, and a radical STEP_4 becomes 5.
        val useKanji = LearnBookManager.isRadicalCourse(currentQuestion.id)
        // In tailPick mode, a correct answer advances the item, saves it, and puts it back at the
        // tail unless chekcFinished says it is done. A wrong answer leaves the step unchanged and
        // does not save it; the item is reinserted as the fourth entry, or at the tail if the
        // queue has fewer than 3 items.
        if (questionManager.tailPick) {
            if (allRight) {
                currentQuestion.step = if (useKanji) {
                    when (currentQuestion.step) {
                        LearnStage.STEP_1, LearnStage.STEP_2 -> LearnStage.STEP_3
                        LearnStage.STEP_3, LearnStage.STEP_4 -> LearnStage.STEP_5
                        else -> LearnStage.STEP_7
                    }
                } else {
                    (currentQuestion.step + 1).coerceAtMost(LearnStage.STEP_7)
                }
                // Timestamp is in epoch seconds.
                currentQuestion.ts = System.currentTimeMillis() / 1000
                LearnBookManager.updateLearningItem2(currentQuestion)
                if (!currentQuestion.chekcFinished()) questions.add(currentQuestion)
            } else {
                // 答错：插入队列靠前位置（不足时放队尾），尽快重试
                if (questions.size >= 3) questions.add(3, currentQuestion)
                else questions.add(currentQuestion)
            }
            return
        }
        // Outside tailPick mode, STEP_1 moves to STEP_3 on a correct answer and to STEP_2 on a
        // wrong one. It is saved either way and not put back into the queue.
        when (currentQuestion.step) {
            LearnStage.STEP_1 -> {
                if (allRight) {
                    currentQuestion.step =  LearnStage.STEP_3
                } else {
                    currentQuestion.step =  LearnStage.STEP_2
                }
                currentQuestion.ts = System.currentTimeMillis() / 1000
                LearnBookManager.updateLearningItem2(currentQuestion)
            }
            else -> {
                // A correct answer at a later step advances and saves the item without putting it
                // back in the queue. A wrong answer reinserts it as the fourth entry only if the
                // queue holds at least 3 items. For example, with a queue of 2, the item simply
                // leaves the queue.
                if (allRight) {
                    currentQuestion.step = if(useKanji) when (currentQuestion.step) {
                        LearnStage.STEP_1, LearnStage.STEP_2 -> LearnStage.STEP_3
                        LearnStage.STEP_3, LearnStage.STEP_4 -> LearnStage.STEP_5
                        else -> LearnStage.STEP_7
                    } else {
                        (currentQuestion.step + 1).coerceAtMost(LearnStage.STEP_7)
                    }
                    currentQuestion.ts = System.currentTimeMillis() / 1000
                    LearnBookManager.updateLearningItem2(currentQuestion)
                } else {
                    // 答错：队列足够长时插入第 4 位，否则不重新入队
                    if (questions.size >= 3) questions.add(3, currentQuestion)
                }
            }
        }
    }
}
