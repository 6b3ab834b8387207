/*
 * Runs a review session of word and grammar flashcards. onCreate reads the ids and a review type
 * from the intent payload and builds a queue of Question objects. setupViews wires the reveal,
 * remember and forget buttons, and every answer goes through saveMark, recordAnswer and advance in
 * that order. animateFlip then slides a snapshot of the old card away while refreshViews binds the
 * new head of questionQueue. When the queue empties, finishReview computes XP through
 * buildReviewInfo, reports the session and routes to a result screen. Leaving early goes through
 * the exit dialog and submitAndExit. The summary lists dataWord and dataGrammar are filled on an
 * IO coroutine and joined before they are read.
 */
package com.dorsara.cn.ui.review

import android.animation.Animator
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.data.state.AnswerState
import app.data.state.LessonProgress
import app.data.state.WrongCounter
import app.data.state.LessonFinishState as XpInfo
import app.course.model.ReviewQueue
import app.course.model.DisplayManager as SystemDisplaySettings
import app.course.model.Topic
import app.model.content.IdentifiedEntity as IResourceGrammar
import app.model.content.ConvertibleItem as IResourceWord
import app.course.lesson2.FlashcardLesson
import app.course.lesson2.LessonRecord
import app.course.lesson.UserProgress
import app.ui.util.decodeGrammarSentences
import app.ui.util.decodeWordSentences
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getDisplayPair
import app.ui.util.getExplanation2
import app.ui.util.getPos2
import app.ui.util.getScreenSize
import app.ui.util.getSentence2
import app.ui.util.getStatusBarHeight
import app.ui.util.getText2
import app.ui.util.getThemeColor
import app.ui.util.getTitle2
import app.ui.util.getTranslation
import app.ui.util.reorder
import app.ui.util.setGone
import app.ui.util.setLightningIcon
import app.ui.util.setOnClickBlock
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showLongToast
import app.ui.util.showShortToast
import app.ui.util.toGrammarLevel
import app.ui.util.toHighlightedSpanned
import app.ui.util.toWordLevel
import app.ui.util.withAlpha
import app.theme.ViewEffect
import app.datasync.SettingsKeys
import app.datasync.UserSettings
import app.badge2.HskDataRepository
import app.reading.repository.HskReadingRepository
import app.kp.repository.KpRepository
import ai.review.mission.ReviewMissionManager
import ai.review.mission.UserDataRepository
import app.databinding.FlashcardBinding
import com.dorsara.cn.ui.story.activity.HSKResourceWordDetailActivity
import app.util.ActivityNavigator
import app.util.AudioPlayerRegistry
import app.util.BadgeManager
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.DateHelper
import app.util.DeviceInfo
import app.util.KpJsonParser
import app.util.DateUtils
import com.dorsara.cn.util.LifeCycleTimer
import app.util.ReviewUtils
import app.util.ScoreCalculator
import app.util.SrsHelper
import app.util.SrsMissionHelper
import app.util.SrsStore
import app.util.TopicHelper
import app.util.WordLayouts.createKpWordComponent
import app.util.WordLayouts.createWordComponent
import app.errorreport.BubblePopup
import app.errorreport.KpLabelViews
import app.errorreport.LessonRouter
import app.errorreport.PosLabelViews
import app.errorreport.WordSegment
import app.ui.widget.AnimatorFactory
import com.dorsara.cn.widget.AudioButton
import app.ui.widget.FlipAnimation
import app.ui.widget.HeaderBarButton
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.WordLayout
import app.review.kp.ReviewAdapter
import app.review.settings.SettingsDialog
import app.ui.widget.AudioResourceHost.ViewAnimator.playResource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.util.JsonHelper
import com.dorsara.cn.network.tasks.SessionTask
import app.ui.ViewUtils

class FlashCardActivity : MainActivity() {

    object LifeCycleTimerFactory : Function0<LifeCycleTimer> {
        override fun invoke(): LifeCycleTimer {
            return LifeCycleTimer()
        }
    }

    /**
     * Serializes the lesson with JsonHelper.toJson2 and sends it through SessionTask.getCode. The
     * exception block is empty, so a failed upload produces no feedback. reportProgress invokes it
     * inside GlobalScope.
     */
    class SessionCodeLoader(private val lesson: FlashcardLesson) {
        suspend operator fun invoke() {
            val lessonJson = JsonHelper.toJson2(lesson)
            SessionTask(info = lessonJson).getCode(onExceptionBlock = {})
        }
    }

    /**
     * Suspend action that passes the front-face word audio button to ViewUtils.animateView.
     */
    class HideWordAudioButton(private val activity: FlashCardActivity) {
        suspend operator fun invoke() {
            ViewUtils.animateView(activity.kpbinding.fWordAudio)
        }
    }

    /**
     * Marks the segment dismissed before posting it back to BubblePopup.bubbleData. onBubbleData
     * skips dismissed segments, so this post closes the bubble state without opening a new popup.
     */
    class DismissBubbleAction(private val segment: WordSegment) : Function0<Unit> {
        override fun invoke() {
            segment.setDismiss(true)
            BubblePopup.bubbleData.value = segment
        }
    }

    /**
     * Orders review items by ascending mastery, the same order that buildReviewInfo gets from
     * sortBy { it.mastery }.
     */
    class MasteryComparatorCopy : Comparator<ReviewAdapter.ReviewItem> {
        override fun compare(a: ReviewAdapter.ReviewItem, b: ReviewAdapter.ReviewItem): Int {
            return compareValues(a.mastery, b.mastery)
        }
    }

    class MasteryComparator : Comparator<ReviewAdapter.ReviewItem> {
        override fun compare(a: ReviewAdapter.ReviewItem, b: ReviewAdapter.ReviewItem): Int {
            return compareValues(a.mastery, b.mastery)
        }
    }


    /**
     * Values that flashCardType takes from the "key_flash_card_type" extra, with TYPE_AUTO_WORD as
     * the default. reviewType maps the grammar types to 2 and the word types to 1. TYPE_HSK_WORD
     * switches the audio repo, the SRS store, the hint layout and the detail screen.
     */
    companion object {
        const val TYPE_MANUAL_GRAMMAR = "manual-grammar"
        const val TYPE_MANUAL_WORD = "manual-word"
        const val TYPE_DIFFICULT_GRAMMAR = "difficult-grammar"
        const val TYPE_DIFFICULT_WORD = "difficult-word"
        const val TYPE_AUTO_WORD = "auto-word"
        const val TYPE_AUTO_GRAMMAR = "auto-grammar"
        const val TYPE_AUTO_WORD_CARD = "auto-word-card"
        const val TYPE_AUTO_GRAMMAR_CARD = "auto-grammar-card"
        const val TYPE_HSK_WORD = "stroy_word"
    }

    /**
     * One card in the session. type picks the binding branch and the cast of item: 1 means
     * IResourceWord and 2 means IResourceGrammar, and the rest of the class compares against these
     * literals. uid keys reviewResults, processRecords and the saved ReviewQueue.
     */
    class Question(
            val type: Int = TYPE_WORD, // 1 单词  2 语法
            val uid: String,  // 单词 语法id
            val item: Any
    ) {
        companion object {
            const val TYPE_WORD = 1

            const val TYPE_GRAMMAR = 2
        }
    }

    /**
     * Registered as a lifecycle observer at the end of onCreate. Its start time and duration feed
     * recordLearnTime and reportProgress.
     */
    val timer: LifeCycleTimer by lazy { LifeCycleTimer() }
    private lateinit var kpbinding: FlashcardBinding
    private var exitDialog: AlertDialog? = null
    private var reviewDialog: SettingsDialog? = null

    /**
     * Always the head of questionQueue once onCreate or advance has run. It is null only when the
     * queue was built empty, and the bind methods return early in that case.
     */
    private var currentQuestion: Question? = null
    private var isAiReview = false
    private lateinit var courseId: String
    /**
     * Assigned only inside the kpIds branch of onCreate. Without "key_kp_id" the activity finishes
     * before anything reads it.
     */
    private lateinit var questionQueue: MutableList<Question>
    private lateinit var flipAnimation: FlipAnimation
    /**
     * Holds the questions already reviewed in saved AI progress plus the queued ones.
     * launchBuildCards builds the end-of-session summary items from it. Requeued cards are not
     * added again.
     */
    private val allQuestions = mutableListOf<Question>()
    private var flashCardType = TYPE_AUTO_WORD
    /**
     * Default audio repo. onCreate replaces it with SrsStore's repo for TYPE_HSK_WORD.
     */
    private var repo = CourseManager.getCourseConfig().repo
    private var isWordCard = false
    /**
     * Queue size when the session starts. Together with reviewedCount it forms the header counter
     * in updateHeader.
     */
    private var totalCount = 0  // 队列中总的数量
    private var reviewedCount = 0 // 已经掌握的数量
    /**
     * Non-null only in AI review. It tracks uids answered as remembered and a WrongCounter per
     * uid, and it is saved after each answer so a later session can skip the remembered ones.
     */
    private var reviewState: ReviewQueue? = null
    private var srsSession: UserProgress? = null
    var showHint = false
    private var topicIds: List<String>? = null
    private var kpIds: List<String>? = null
    /**
     * Set only for TYPE_AUTO_WORD and TYPE_AUTO_GRAMMAR, as kpIds minus the saved reviewed ids.
     * reportProgress sends it in AI review.
     */
    private var remainingIds: List<String>? = null
    private val learnRepo = UserDataRepository()
    private val progressRepo = ReviewMissionManager()
    /**
     * buildReviewInfo joins this job in runBlocking, so dataWord and dataGrammar are complete
     * before the summary is built.
     */
    private var buildCardsJob: Job? = null

    /**
     * Summary items filled on an IO coroutine by launchBuildCards. They are read only after
     * buildCardsJob has been joined.
     */
    val dataGrammar: MutableList<ReviewAdapter.ReviewItem> = ArrayList()
    /**
     * Maps uid to whether the card was known. Once a uid is false it stays false, see
     * recordAnswer.
     */
    private val reviewResults = mutableMapOf<String, Boolean>() // 用户评估结果
    /**
     * One step per card shown, appended when the card becomes current. advance sets the step's
     * status when the card is answered.
     */
    private val processRecords = mutableListOf<FlashcardLesson.FlashcardStep>()//已经完成的流程
    val dataWord: MutableList<ReviewAdapter.ReviewItem> = ArrayList()
    private var courseLanguage = CourseManager.getCourseLanguage()

    /**
     * Receives the XP info and reviewedSize before DailyMissionManager.settlePerformance evaluates
     * it.
     */
    private val reviewInfo = LessonProgress()

    /**
     * Takes a bitmap of questionContainer's drawing cache, which still shows the old card, and
     * puts it in iconImage on transView. It then slides transView 400 ms from 0 to minus the
     * screen width when f is true (remember) or to plus the screen width (forget). For example, on
     * a 1080-pixel-wide screen a remembered card leaves toward -1080. The real container is
     * rebound underneath the snapshot at animation start.
     */
    private fun animateFlip(f: Boolean) {
        AudioPlayerRegistry.pauseOthers(null)
        kpbinding.questionContainer.isDrawingCacheEnabled = true
        val bitmap: Bitmap = kpbinding.questionContainer.getDrawingCache(false)
        kpbinding.iconImage.setImageBitmap(bitmap)
        val translationX = if (f) {
            -1 * getScreenSize(this).x
        } else {
            getScreenSize(this).x
        }
        val animator = AnimatorFactory.animateTranslation(400, kpbinding.transView, true, 0f, translationX.toFloat())
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The front face is brought forward and shown because the previous card was left
                // with its back face visible after the reveal flip.
                kpbinding.frontLayoutContainer.bringToFront()
                kpbinding.frontLayoutContainer.show()
                kpbinding.transView.show()
                kpbinding.questionContainer.requestLayout()
                kpbinding.questionContainer.invalidate()

                // Binding happens at animation start, after advance has already moved
                // currentQuestion, so the header and both faces show the next card.
                refreshViews()

                // Applies the same effects setupViews uses for the first card: the check container
                // gets ClickEffect here and the reveal button gets PressEffect at the end of the
                // slide.
                animateCheckContainer(ViewEffect.ClickEffect())

            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // A second listener handles the end of the slide. It restores the reveal button, hides the
        // snapshot and releases the bitmap and the drawing cache.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                animateRevealButton(ViewEffect.PressEffect())
                kpbinding.transView.setGone()
                kpbinding.iconImage.setImageBitmap(null)
                kpbinding.questionContainer.isDrawingCacheEnabled = false
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        animator.start()
    }

    private val settingButton by lazy {
        HeaderBarButton(this).apply {
            setImageResource(R.drawable.ic_settings)
            setIconTint(R.color.colorSecondaryWhite, false)
            setOnClickCallback { this@FlashCardActivity.onSettingsClick(it) }
        }
    }

    /**
     * Splits ids with KpJsonParser.isWordUid and isGrammarUid, loads each group from KpRepository
     * and wraps the results as questions. The word-then-grammar list is passed through reorder.
     * Ids that match neither test, or that the repository does not return, yield no question, and
     * empty ids yield an empty queue.
     */
    private fun buildQuestions(courseId: String, ids: List<String>): MutableList<Question> {
        val wordList = KpRepository().getWords(courseId, ids.filter { KpJsonParser.isWordUid(it) }, CourseManager.getLanguageLessonClass())
                .map { Question(Question.TYPE_WORD, it.uid, it) }
        val grammarList = KpRepository().getGrammars(courseId, ids.filter { KpJsonParser.isGrammarUid(it) }, CourseManager.getLanguageLessonClass())
                .map { Question(Question.TYPE_GRAMMAR, it.uid, it) }
        return reorder(wordList.plus(grammarList)).toMutableList()
    }

    /**
     * Builds word-only questions for TYPE_HSK_WORD from HskReadingRepository, keeping the
     * repository's order without calling reorder.
     */
    private fun buildWordQuestions(ids: List<String>): MutableList<Question> {
        return HskReadingRepository().getWords(ids = ids)
                .map { Question(Question.TYPE_WORD, it.uid, it) }
                .toMutableList()
    }

    /**
     * 控制隐藏显示 按钮
     */
    private fun animateCheckContainer(f: ViewEffect) {
        // Starting a delayed Slide transition on contentFrame before applying f animates the
        // visibility change f makes, sliding it in or out from the bottom over 200 ms.
        val slide: Transition = Slide(Gravity.BOTTOM)
        slide.duration = 200L
        TransitionManager.beginDelayedTransition(kpbinding.contentFrame, slide)
        f.apply(kpbinding.checkContainer)
    }

    private fun animateRevealButton(f: ViewEffect) {
        // Same bottom slide as animateCheckContainer, applied to the reveal button layout.
        val slide: Transition = Slide(Gravity.BOTTOM)
        slide.duration = 200L
        TransitionManager.beginDelayedTransition(kpbinding.contentFrame, slide)
        f.apply(kpbinding.revealButtonLayout)
    }

    /**
     * Binds the header, then the front face, then the back face. bindCard resets showHint, so
     * every new card starts with its hint hidden.
     */
    private fun refreshViews() {
        updateHeader()
        bindCard()
        bindCurrentCard()
    }

    private fun updateHeader() {
        // Position is total minus queued plus already reviewed plus one. For example, with
        // totalCount 10, reviewedCount 3 and 10 queued, the title is "4 / 13", and it becomes "5 /
        // 13" after one remembered card. A forgotten card is requeued, which keeps the queue size
        // and therefore the counter unchanged.
        kpbinding.headerBar.setTitle(
                "${totalCount - questionQueue.size + reviewedCount + 1} / ${totalCount + reviewedCount}"
        )

    }

    /**
     * Binds the back face of the current card. Word cards get the text, the pronunciation row, the
     * translation, audio, the difficult-mark button and level and part-of-speech tags. Grammar
     * cards get the title, the explanation, the topic, the level tag and all example sentences.
     */
    private fun bindCurrentCard() {
        val question = currentQuestion ?: return
        when (question.type) {
            1 -> {
                val word = question.item as IResourceWord
                kpbinding.grammarBackContentView.setGone()
                kpbinding.backContentView.show()
                kpbinding.wordText.text = word.getText2()
                val pair = word.getDisplayPair()
                // A null first element of getDisplayPair means there is no pronunciation line. In
                // that case only romaji2 stays visible and shows the second element on its own.
                val noPron = pair.first == null
                setVisibleOrGone(kpbinding.bar, !noPron)
                setVisibleOrGone(kpbinding.pron, !noPron)
                setVisibleOrGone(kpbinding.romaji, !noPron)
                setVisibleOrGone(kpbinding.romaji2, noPron)
                kpbinding.pron.text = if (noPron) "" else pair.first
                kpbinding.romaji.text = pair.second
                kpbinding.romaji2.text = pair.second
                kpbinding.wordTrans.text = word.getTranslation()
                val wordAudio = kpbinding.wordAudio
                wordAudio.defaultTintColor = getThemeColor(this, R.attr.colorThemePrimary)
                wordAudio.animationTintColor = getThemeColor(this, R.attr.colorThemePrimary)
                wordAudio.resource = word.requireResource(repo).firstOrNull()
                kpbinding.wordDetail.setOnClickListener { openWordDetail(word, it) }
                kpbinding.wordAudioArea.setOnClickListener { replayWordAudio(it) }
                refreshCollectButton()
                kpbinding.collect.setOnClickListener { toggleDifficultWord(word, it) }
                val posList = word.getPos2()
                kpbinding.wordLabels.removeAllViews()
                val levelText = KpLabelViews.wordLevelText(word)
                var hasLevelLabel = false
                // A level tag is added only when both the level text and the level are non-null.
                // hasLevelLabel then gives the part-of-speech tags a 5 dp bottom margin instead of
                // 0.
                if (levelText != null) {
                    val level = word.toWordLevel()
                    if (level != null) {
                        kpbinding.wordLabels.addView(KpLabelViews.createTagView(this, levelText,
                                rightMargin = dpIntToPx(5), customTextColor = true,
                                textColor = Color.parseColor(level.labelColor.textColor),
                                bgColor = Color.parseColor(level.labelColor.textBg)))
                        hasLevelLabel = true
                    }
                }
                for (pos in posList) {
                    kpbinding.wordLabels.addView(PosLabelViews.createPosSpanView(this, courseId, pos.toInt(),
                            bottomMargin = if (!hasLevelLabel) dpIntToPx(0) else dpIntToPx(5), customTextColor = true))
                }
            }
            2 -> {
                val grammar = question.item as IResourceGrammar
                kpbinding.grammarBackContentView.show()
                kpbinding.backContentView.setGone()
                // Scrolls to the top so a new grammar card does not keep the previous card's
                // scroll position.
                kpbinding.grammarScrollView.fullScroll(View.FOCUS_UP)
                kpbinding.grammarSentenceContainer.removeAllViews()
                kpbinding.grammarBackTitle.text = grammar.getTitle2()
                        .toHighlightedSpanned(getColorCompat(this, R.color.colorHighlight))
                kpbinding.grammarExplain.setExpain(grammar.getExplanation2())
                refreshGrammarCollect()
                kpbinding.grammarCollect.setOnClickListener { toggleDifficultGrammar(grammar, it) }
                // Looks up the grammar's lesson and that lesson's topic. The topic title is loaded
                // only when TopicHelper.findTopic finds a match.
                val lessonId = CourseManager.getCourseConfig().kpMappingRepository.getLessonIdByKpid(grammar.uid, courseId)
                val topicGroups = CourseManager.getCourseConfig().courseStructureRepository.getTopicGroups(courseId)
                TopicHelper.findTopic(topicGroups, lessonId)?.let {
                    showTopicTitle(this, it)
                }
                kpbinding.grammarLabels.removeAllViews()
                val level = grammar.toGrammarLevel()
                if (level != null) {
                    val levelText = KpLabelViews.grammarLevelText(grammar)
                    if (levelText != null) {
                        kpbinding.grammarLabels.addView(KpLabelViews.createTagView(this, levelText, dpIntToPx(8),
                                customTextColor = true,
                                textColor = Color.parseColor(level.labelColor.textColor),
                                bgColor = Color.parseColor(level.labelColor.textBg)))
                    }
                }
                val sentences = grammar.decodeGrammarSentences(this)
                // A null or empty sentence list hides the whole sentence section.
                if (!sentences.isNullOrEmpty()) {
                    kpbinding.grammarSentenceLayout.show()
                } else {
                    kpbinding.grammarSentenceLayout.setGone()
                }
                if (sentences != null) {
                    sentences.forEachIndexed { index, sentence ->
                        val view: View = LayoutInflater.from(this@FlashCardActivity)
                                .inflate(R.layout.layout_kp_sentence, null, true)
                        val sentenceLayout = view.findViewById<View>(R.id.sentence) as PowerFlowLayout
                        val transView = view.findViewById<View>(R.id.sentence_trans) as TextView
                        val audioButton = view.findViewById<View>(R.id.sentence_play_btn) as AudioButton
                        audioButton.defaultTintColor = getThemeColor(this, R.attr.colorTextSecondary)
                        audioButton.animationTintColor = getThemeColor(this, R.attr.colorThemePrimary)
                        for (w in sentence.words) {
                            val wordLayout = WordLayout(this)
                            val p = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            p.topMargin = dpIntToPx(5)
                            wordLayout.layoutParams = p
                            // Marks as highlighted the words whose gid equals this grammar's uid,
                            // writing the result onto the word model. A word with a null gid is
                            // never highlighted.
                            w.isHighlighted = w.gid != null && w.gid == grammar.uid
                            if (w.isHighlighted) {
                                wordLayout.bindModel(createWordComponent(w, false, R.attr.colorThemePrimary,
                                        R.attr.colorThemePrimary, R.attr.colorThemePrimary, componentType = 1), true)
                            } else {
                                wordLayout.bindModel(createWordComponent(w, componentType = 1), true)
                            }
                            sentenceLayout.addView(wordLayout)
                        }
                        sentence.trans?.let {
                            transView.text = it
                        }
                        audioButton.resource = sentence.requireResource(repo, false).firstOrNull()
                        audioButton.setOnClickListener { playButtonAudio(audioButton, it) }
                        kpbinding.grammarSentenceContainer.addView(view)
                        // 例句之间加分割线
                        if (index < sentences.size - 1) {
                            val divider = View(this)
                            val dp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                            dp.topMargin = dpIntToPx(30)
                            dp.bottomMargin = dpIntToPx(10)
                            dp.leftMargin = dpIntToPx(20)
                            dp.rightMargin = dpIntToPx(20)
                            divider.layoutParams = dp
                            divider.setBackgroundColor(withAlpha(getThemeColor(this, R.attr.colorThemePrimaryHolo), 0.5f))
                            kpbinding.grammarSentenceContainer.addView(divider)
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the front face. A word card gets its hint sentence and speakers, the hint layout for
     * the current display setting, the word (Korean courses use a separate layout), the
     * translation and audio. A grammar card gets its title and the first example sentence as plain
     * words.
     */
    private fun bindCard() {
        showHint = false
        val question = currentQuestion ?: return
        if (question.type == 1) {
            isWordCard = true
            val word = question.item as IResourceWord
            bindSentenceAudio()
            updateHintLayout(UserSettings.instance.getFlashcardDisplaySetting(CourseManager.getCourseLanguage()))
            setVisibleOrGone(kpbinding.hintButton, true)
            kpbinding.hintButton.setOnClickListener { toggleHint(it) }
            kpbinding.frontContentView.show()
            kpbinding.grammarFrontContentView.setGone()
            // Korean courses hide the shared word view and show koWord. bindKoreanWord then picks
            // the pronunciation lines from the current display value, using 0 when that value is
            // unset.
            if (courseLanguage == "ko") {
                setVisibleOrGone(kpbinding.fWord, false)
                kpbinding.koWord.text = word.getText2()
                val value = SystemDisplaySettings.display.value ?: 0
                bindKoreanWord(word, value)
            } else {
                kpbinding.fWord.bindModel(createKpWordComponent(word, size = 36f, enSize = 18f, componentType = 1), false)
            }
            kpbinding.fWordTrans.text = word.getTranslation()
            val fWordAudio = kpbinding.fWordAudio
            fWordAudio.defaultTintColor = getThemeColor(this, R.attr.colorThemePrimary)
            fWordAudio.animationTintColor = getThemeColor(this, R.attr.colorThemePrimary)
            fWordAudio.resource = word.requireResource(repo).firstOrNull()
            kpbinding.fWordAudio.setOnClickListener { playFWordAudio(it) }
            kpbinding.frontContentView.setOnClickListener { playFWordAudioIfKorean(it) }
            val displayCode = UserSettings.instance.getFlashcardDisplaySetting(CourseManager.getCourseLanguage())
            // && binds tighter than ||, so the word plays on its own for display code 2 always and
            // for code 0 only when autoAudio is on. Code 1 never auto-plays. The playback runs on
            // the main thread after a 300 ms delay.
            if (displayCode == 2 || UserSettings.instance.autoAudio && displayCode == 0) {
                activityScope.launch(Dispatchers.IO) {
                    delay(300L)
                    activityScope.launch(Dispatchers.Main) {
                        kpbinding.fWordAudio.playResource()
                    }
                }
            }
        } else if (question.type == 2) {
            kpbinding.frontContentView.setGone()
            setVisibleOrGone(kpbinding.hintButton, false)
            kpbinding.grammarFrontContentView.show()
            kpbinding.grammarFrontContentView.setOnClickListener { onNoopClick(it) }
            val grammar = question.item as IResourceGrammar
            CourseManager.getCourseConfig(courseId)
            kpbinding.grammarFrontTitle.text = grammar.getTitle2()
                    .toHighlightedSpanned(getColorCompat(this, R.color.colorHighlight))
            kpbinding.grammarFrontSentence.removeAllViews()
            // Only the first decoded example sentence appears on the grammar front.
            val sentence = grammar.decodeGrammarSentences(this)?.firstOrNull()
            if (sentence != null) {
                for (w in sentence.words) {
                    val wordLayout = WordLayout(this)
                    val p = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    p.topMargin = dpIntToPx(5)
                    wordLayout.layoutParams = p
                    wordLayout.bindModel(createWordComponent(w, componentType = 0), false)
                    kpbinding.grammarFrontSentence.addView(wordLayout)
                }
            }
        }
    }

    /**
     * Early-exit path. It always records learn time and reports state 0. A result screen opens
     * only outside AI review and only when at least one card was answered; otherwise the activity
     * just finishes.
     */
    private fun submitAndExit() {
        recordLearnTime()
        reportProgress(0)
        if (!isAiReview && reviewResults.isNotEmpty()) {
            val info = buildReviewInfo()
            reviewInfo.info.setXpInfo(info)
            // In this branch reviewedSize equals the number of distinct uids answered.
            reviewInfo.info.reviewedSize = if (isAiReview) {
                ReviewUtils.completeDailyReviewTask(courseId)
            } else {
                reviewResults.size
            }
            info.missionStateObj = DailyMissionManager.settlePerformance(reviewInfo)
            info.badgeUpdateInfo = BadgeManager.takeUpdatedBadges()
            info.payload = null
            LessonRouter.startLessonPassActivity(info, 2)
        }
        ActivityNavigator.finishActivities(FlashCardActivity::class.java)
    }

    /**
     * Adds the timer's elapsed duration to the current course's learn time.
     */
    private fun recordLearnTime() {
        UserDataRepository().addLearnTime(CourseManager.getCurrentCourseId(), timer.getDuration())
    }

    /**
     * Computes the XP. In AI review it uses the count from completeDailyReviewTask: zero gives
     * rate 1 and 0 XP, otherwise XP is count times the reward rate, for example 5 times 3 equals
     * 15. Outside AI review it is ScoreCalculator.multiply of the answered count and the rate. The
     * XP is credited through addXp on every call, and the summary items become the payload.
     */
    private fun buildReviewInfo(): XpInfo {
        val sumXp = learnRepo.getDailyGoal().curXp
        val currentAmplifyRate: Int
        val currentLessonXp: Int
        if (isAiReview) {
            val reviewedSize = ReviewUtils.completeDailyReviewTask(courseId)
            if (reviewedSize == 0) {
                currentAmplifyRate = 1
                currentLessonXp = 0
            } else {
                currentAmplifyRate = DailyMissionManager.getRewardSheildCount()
                currentLessonXp = reviewedSize * currentAmplifyRate
            }
        } else {
            currentAmplifyRate = DailyMissionManager.getRewardSheildCount()
            currentLessonXp = ScoreCalculator.multiply(reviewResults.size, currentAmplifyRate)
        }
        val totalXpGain = currentLessonXp
        val days = learnRepo.addXp(courseId, totalXpGain + 0)
        // Blocks the calling thread until launchBuildCards has finished filling dataWord and
        // dataGrammar.
        runBlocking { buildCardsJob?.join() }
        // AI review lists every summary item, sorting the word and grammar lists in place by
        // ascending mastery with words first. Other reviews keep only items whose uid was
        // answered.
        val lessons = if (isAiReview) {
            dataWord.sortBy { it.mastery }
            dataGrammar.sortBy { it.mastery }
            dataWord.plus(dataGrammar)
        } else {
            dataWord.plus(dataGrammar).filter { reviewResults.containsKey(it.uid) }
        }
        // Only the first summary item, if any, is flagged with divider.
        lessons.firstOrNull()?.divider = true
        val reviewItem = XpInfo(sumXp, totalXpGain, 0, days, 0, payload = lessons)
        reviewItem.amplifieRate = currentAmplifyRate
        return reviewItem
    }

    /**
     * The first answer for a uid is stored. A later answer overwrites only a stored true, so a
     * card that was forgotten once stays false even after it is remembered on a later pass.
     */
    private fun recordAnswer(correct: Boolean) {
        val question = currentQuestion ?: return
        if (!reviewResults.containsKey(question.uid)) {
            reviewResults[question.uid] = correct
        } else {
            if (reviewResults[question.uid] == true) {
                reviewResults[question.uid] = correct
            }
        }
    }

    /**
     * Runs when advance reports the queue is empty. It reports state 1, builds the XP info,
     * settles missions and badges, and then routes by AI flag and flashCardType. Every branch ends
     * by finishing this activity.
     */
    private fun finishReview() {
        recordLearnTime()
        reportProgress(1)
        val info = buildReviewInfo()
        reviewInfo.info.setXpInfo(info)
        reviewInfo.info.reviewedSize = if (isAiReview) {
            ReviewUtils.completeDailyReviewTask(courseId)
        } else {
            reviewResults.size
        }
        info.missionStateObj = DailyMissionManager.settlePerformance(reviewInfo)
        info.badgeUpdateInfo = BadgeManager.takeUpdatedBadges()
        if (isAiReview) {
            when (flashCardType) {
                TYPE_AUTO_WORD -> {
                    var hasNext = false
                    // When bad-performance words remain after an automatic word review, the pass
                    // info is bundled and those ids are handed to a secondary review instead of
                    // the pass screen.
                    val ids = ReviewUtils.getBadPerformanceWords(courseId)
                    if (ids.isNotEmpty()) {
                        hasNext = true
                    }
                    if (hasNext) {
                        val bundle = Bundle()
                        bundle.putSerializable("key_lesson_pass_static", info)
                        ActivityNavigator.startAiReviewWordSecondaryPrepare(
                            mapOf(
                                "key_bundle" to bundle,
                                "key_is_ai_review" to true,
                                "key_kp_type" to 1,
                                "key_kp_id" to ids.toTypedArray()
                            )
                        )
                    } else {
                        LessonRouter.startAiReviewPass(
                            ReviewFinishActivity::class.java,
                            info, 1
                        )
                    }
                }
                TYPE_AUTO_GRAMMAR, TYPE_AUTO_GRAMMAR_CARD -> {
                    LessonRouter.startAiReviewPass(
                        ReviewFinishActivity::class.java, info,
                        2
                    )
                }
                else -> {
                    LessonRouter.startWithPassEntity(ReviewFinishActivity::class.java, info)
                }
            }
        } else {
            // Outside AI review, the two card types go to an endless-review result (1 for words, 2
            // for grammar), TYPE_HSK_WORD goes to a review result tagged "hsk_review", and all
            // other types go to the lesson pass screen with the payload cleared.
            when (flashCardType) {
                TYPE_AUTO_WORD_CARD -> {
                    LessonRouter.startEndlessReview(ReviewFinishActivity::class.java, info, 1)
                }
                TYPE_AUTO_GRAMMAR_CARD -> {
                    LessonRouter.startEndlessReview(ReviewFinishActivity::class.java, info, 2)
                }
                TYPE_HSK_WORD -> {
                    LessonRouter.startReviewFrom(ReviewFinishActivity::class.java, info, 1, "hsk_review")
                }
                else -> {
                    info.payload = null
                    LessonRouter.startLessonPassActivity(info, 2)
                }
            }
        }
        ActivityNavigator.finishActivities(FlashCardActivity::class.java)
    }

    /**
     * TYPE_HSK_WORD reads the SRS-enabled flag from SrsStore, and other types read the
     * difficult-points table. The lightning icon reflects whichever flag applies.
     */
    private fun refreshCollectButton() {
        val question = currentQuestion ?: return
        val isEnable = if (flashCardType == TYPE_HSK_WORD) {
            SrsStore.isSrsEnabled(kpId = question.uid)
        } else {
            learnRepo.difficultKpDao.isDifficultKpExist(courseId, question.uid)
        }
        kpbinding.collect.setLightningIcon(isEnable)
    }

    /**
     * Records the answer on the last step and removes the current card. A forgotten card is put
     * back. The new head becomes current and gets its own step. Returns false when the queue is
     * empty, which makes the caller end the review. Forgetting the only remaining card puts it
     * straight back, so a card repeats until it is remembered.
     */
    private fun advance(isRemember: Boolean): Boolean {
        val queue = questionQueue
        val size = queue.size
        if (size == 0) {
            return false
        }
        processRecords.lastOrNull()?.apply {
            s = if (isRemember) AnswerState.STATUS_STANDARD else AnswerState.STATUS_WRONG
        }
        // In AI review, remembered uids join hasReviewed and forgotten ones increment their
        // WrongCounter, starting a new counter if none exists. The whole state is saved under
        // reviewType after every answer.
        if (isAiReview) {
            currentQuestion?.let {
                if (isRemember && isAiReview) {
                    reviewState?.hasReviewed?.add(it.uid)
                } else {
                    val counter = reviewState?.answerStateMap?.get(it.uid)
                            ?: WrongCounter()
                    counter.wrongTimes += 1
                    reviewState?.answerStateMap?.put(it.uid, counter)
                }
                reviewState?.toJson()?.also { r -> progressRepo.saveProgress(courseId, reviewType(), r) }
            }
        }
        questionQueue.remove(currentQuestion)
        // 没记住的卡片重新放回队列
        currentQuestion?.also { item ->
            if (!isRemember) {
                // A forgotten card is appended when five or fewer cards remain. Otherwise it is
                // inserted at a random index from 5 to size inclusive, so at least five other
                // cards come first. For example, with 8 left, the index is between 5 and 8, and 8
                // means appending.
                if (questionQueue.size <= 5) {
                    questionQueue.add(item)
                } else {
                    questionQueue.add((5..questionQueue.size).random(), item)
                }
            }
        }
        if (questionQueue.size == 0) {
            return false
        }
        // Shows the front and back containers matching the new card's type and hides the other
        // pair.
        currentQuestion = questionQueue.firstOrNull()
        currentQuestion?.also { item ->
            processRecords.add(FlashcardLesson.FlashcardStep().apply {
                u = item.uid
            })
            when (item.type) {
                1 -> {
                    kpbinding.frontContentView.show()
                    kpbinding.backContentView.show()
                    kpbinding.grammarFrontContentView.setGone()
                    kpbinding.grammarBackContentView.setGone()
                }
                2 -> {
                    kpbinding.frontContentView.setGone()
                    kpbinding.backContentView.setGone()
                    kpbinding.grammarFrontContentView.show()
                    kpbinding.grammarBackContentView.show()
                }
            }
        }
        return currentQuestion != null
    }

    /**
     * Grammar types give 2, word types give 1, and anything else, including TYPE_HSK_WORD, gives
     * -1. The result is the key under which AI review progress is saved.
     */
    private fun reviewType() = when {
        listOf(TYPE_MANUAL_GRAMMAR, TYPE_AUTO_GRAMMAR, TYPE_DIFFICULT_GRAMMAR, TYPE_AUTO_GRAMMAR_CARD)
                .contains(flashCardType) -> 2
        listOf(TYPE_MANUAL_WORD, TYPE_AUTO_WORD, TYPE_DIFFICULT_WORD, TYPE_AUTO_WORD_CARD)
                .contains(flashCardType) -> 1
        else -> -1
    }

    /**
     * When the reveal flip ends, the remember and forget controls slide in, and the back-face word
     * audio plays if the card is a word and autoAudio is on. The card type is read at flip end. No
     * listener is attached if the queue was empty at creation.
     */
    private fun bindFlipListener() {
        val question = currentQuestion ?: return
        flipAnimation.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        animateCheckContainer(ViewEffect.PressEffect())
                        if (currentQuestion?.type == 1 && UserSettings.instance.autoAudio) {
                            kpbinding.wordAudio.playResource()
                        }

                    }
                }
        )
    }

    /**
     * Builds the session record. AI review uses the course's review type, the lid "task-word-card"
     * only for TYPE_AUTO_WORD (otherwise "task-grammar-card"), and the remaining ids. Other
     * reviews use flashCardType as the lid and topicIds, falling back to kpIds. The record also
     * carries audio settings, times in seconds and the step list.
     */
    private fun reportProgress(state: Int) {
        val lesson = FlashcardLesson()
        if (isAiReview) {
            lesson.type = "${CourseManager.getCurrentCourseId()}/review"
            lesson.lid = if (flashCardType == TYPE_AUTO_WORD)
                "task-word-card" else "task-grammar-card"
        } else {
            lesson.lid = flashCardType
        }
        if (isAiReview) {
            lesson.info = LessonRecord.LessonInfo().also {
                it.ids = remainingIds
            }
        } else {
            lesson.info = LessonRecord.LessonInfo().also {
                it.ids = topicIds ?: kpIds
            }
        }
        lesson.state = state
        lesson.settings = LessonRecord.LessonSettings().also {
            val set = UserSettings.instance
            it.ar = set.audioSpeed
            // Boolean settings are sent as 1 or 0.
            it.se = if (set.soundSetting) 1 else 0
            it.cf = SystemDisplaySettings.flashCardDisplay.value
            it.ap = if (set.autoAudio) 1 else 0
        }
        lesson.start_time = timer.getStartAt()
        // The synced clock is in milliseconds, so dividing by 1000 gives seconds.
        lesson.end_time = DeviceInfo.getSyncedTimeMillis() / 1000
        lesson.duration = timer.getDuration()
        lesson.process = processRecords
        // GlobalScope is not tied to the activity, so the upload keeps running after the activity
        // finishes, which every exit path does right after calling this.
        GlobalScope.launch {
            SessionCodeLoader(lesson)()
        }
    }

    /**
     * Grammar cards always use the difficult-points table, even for TYPE_HSK_WORD.
     */
    private fun refreshGrammarCollect() {
        val question = currentQuestion ?: return
        val isEnable = learnRepo.difficultKpDao.isDifficultKpExist(courseId, question.uid)
        kpbinding.grammarCollect.setLightningIcon(isEnable)
    }

    /**
     * OK runs submitAndExit, and Cancel only dismisses the dialog. The dialog is not shown while
     * the activity is finishing. Button colors are set after show because AlertDialog creates its
     * buttons only when shown.
     */
    private fun showExitDialog() {
        val builder = AlertDialog.Builder(
                ContextThemeWrapper(this, R.style.AlertDialogCustom)
        )
        builder.setTitle(R.string.lesson_attention_title)
                .setPositiveButton(R.string.btn_ok, this::onExitConfirm)
                .setNegativeButton(R.string.btn_cancel, this::onExitCancel)
        exitDialog = builder.create()
        if (!isFinishing) {
            exitDialog?.show()
            exitDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                    ?.setTextColor(getColorCompat(this@FlashCardActivity, R.color.colorThemePrimary_white))
            exitDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
                    ?.setTextColor(getColorCompat(this@FlashCardActivity, R.color.colorThemePrimary_white))
        }
    }

    /**
     * Moves the front info block up to a vertical bias of 0.2 while the hint is open and back to
     * 0.4 when it is closed. It then picks the hint parts from the display code. For
     * TYPE_HSK_WORD, codes 0 and 2 show the sentence and code 1 shows the word speaker. Otherwise
     * code 2 shows the sentence speaker. Any other code leaves the hint parts as they were.
     */
    private fun updateHintLayout(displayCode: Int) {
        val set = ConstraintSet()
        set.clone(kpbinding.rootConstraint)
        set.setVerticalBias(R.id.front_info_layout, if (showHint) {
            0.2f
        } else {
            0.4f
        })

        set.applyTo(kpbinding.rootConstraint)
        setVisibleOrGone(kpbinding.hintLayout, showHint)
        if (flashCardType == TYPE_HSK_WORD) {
            when (displayCode) {
                0 -> {
                    kpbinding.hintSentenceSpeaker.setGone()
                    kpbinding.hintWordSpeaker.setGone()
                    kpbinding.hintSentence.show()
                }
                1 -> {
                    kpbinding.hintSentenceSpeaker.setGone()
                    kpbinding.hintWordSpeaker.show()
                    kpbinding.hintSentence.setGone()
                }
                2 -> {
                    kpbinding.hintSentenceSpeaker.setGone()
                    kpbinding.hintWordSpeaker.setGone()
                    kpbinding.hintSentence.show()
                }
            }
        } else {
            when (displayCode) {
                0 -> {
                    kpbinding.hintSentenceSpeaker.setGone()
                    kpbinding.hintWordSpeaker.setGone()
                    kpbinding.hintSentence.show()
                }
                1 -> {
                    kpbinding.hintSentenceSpeaker.setGone()
                    kpbinding.hintWordSpeaker.show()
                    kpbinding.hintSentence.setGone()
                }
                2 -> {
                    kpbinding.hintSentenceSpeaker.show()
                    kpbinding.hintWordSpeaker.setGone()
                    kpbinding.hintSentence.setGone()
                }
            }
        }
    }

    /**
     * Hides every Korean pronunciation view first. Without a pronunciation, only code 9 shows the
     * second display value in koBackup. With a pronunciation, code 8 shows it in koBackup, code 9
     * shows the pronunciation, bar and romaji, and other codes leave the secondary view empty.
     */
    private fun bindKoreanWord(data: IResourceWord, displayCode: Int) {
        val pair = data.getDisplayPair()
        kpbinding.koRomaji.text = pair.second
        kpbinding.koBar.setGone()
        kpbinding.koRomaji.setGone()
        kpbinding.koPron.setGone()
        kpbinding.koBackup.setGone()
        kpbinding.sencondaryView.setGone()
        if (pair.first == null) {
            if (displayCode == 9) {
                kpbinding.sencondaryView.show()
                kpbinding.koBackup.show()
                kpbinding.koBackup.text = pair.second
            }
            return
        }
        kpbinding.sencondaryView.show()
        kpbinding.koPron.text = pair.first
        when (displayCode) {
            8 -> {
                kpbinding.koBackup.text = pair.first
                kpbinding.koBackup.show()
            }
            9 -> {
                kpbinding.koPron.show()
                kpbinding.koBar.show()
                kpbinding.koRomaji.show()
            }
        }
    }

    /**
     * Must run before advance, while currentQuestion is still the answered card. TYPE_HSK_WORD
     * updates through the mission helper, using the srsSession created in onCreate; other types
     * update the course SRS.
     */
    private fun saveMark(isKnown: Boolean) {
        val question = currentQuestion ?: return
        if (flashCardType == TYPE_HSK_WORD) {
            SrsMissionHelper.onWordReviewed(SrsStore.getDBKey(), 0, 1, srsSession, question.uid, isKnown)
        } else {
            SrsHelper.updateCourseSrs(courseId, question.uid, isKnown)
        }

    }

    private fun showTopicTitle(activity: FlashCardActivity, t: Topic) {
        val view = activity.kpbinding.grammarTopicTitle
        TopicHelper.loadTopicTitle(activity, t, view)
    }

    /**
     * Clears the hint sentence and both speakers, then rebinds them for word cards only.
     * TYPE_HSK_WORD shows the sentence linked in the word's SRS record and sets only the word
     * audio. Other types set word audio from the course repo and pick a random example sentence on
     * each bind, using it for both the sentence speaker and the words.
     */
    private fun bindSentenceAudio() {
        kpbinding.hintSentence.removeAllViews()
        val sentenceSpeaker = kpbinding.hintSentenceSpeaker
        val wordSpeaker = kpbinding.hintWordSpeaker
        sentenceSpeaker.setAudioResource(null)
        wordSpeaker.setAudioResource(null)
        sentenceSpeaker.setOnClickListener {
            replaySentenceAudio()
        }
        wordSpeaker.setOnClickListener {
            replayWordHint()
        }
        val question = currentQuestion ?: return
        if (question.type != 1) {
            return
        }
        val data = question.item as IResourceWord
        if (flashCardType == TYPE_HSK_WORD) {
            val srs = HskDataRepository().getHSKWordSRS(uid = data.uid)
            // When the word has no SRS record, the lookup is made with a fallback id, and the
            // sentence section simply stays empty if nothing is found.
            val files = srs?.relatedSentenceId ?: ""
            val sentences = HskReadingRepository()
                    .getSentences(ids = listOf(files))
            val sentence = sentences.firstOrNull()
            if (sentence != null) {
                sentence.getSentence2()?.words?.forEach { w ->
                    val wordLayout = WordLayout(this)
                    val p = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    p.also { lp ->
                        lp.topMargin = dpIntToPx(5)
                        lp.leftMargin = dpIntToPx(0)
                        lp.rightMargin = dpIntToPx(0)
                    }
                    wordLayout.layoutParams = p
                    wordLayout.bindModel(createWordComponent(w), false)
                    kpbinding.hintSentence.addView(wordLayout)
                }
            }
            val audios = data.covert2IWord().provideResources(SrsStore.getRepo())
            audios.firstOrNull()?.also {
                wordSpeaker.setAudioResource(it)
            }
        } else {
            val iWord = data.covert2IWord()
            val audios = iWord.provideResources(CourseManager.getCourseConfig().repo)
            audios.firstOrNull()?.also {
                wordSpeaker.setAudioResource(it)
            }

            val sentences = data.decodeWordSentences(this)
            if (!sentences.isNullOrEmpty()) {
                val sentence = sentences.random()
                val audioList = sentence.requireResource(CourseManager.getCourseConfig().repo, false)
                audioList.firstOrNull()?.also {
                    sentenceSpeaker.setAudioResource(it)
                }
                sentence.words.forEach { w ->
                    val wordLayout = WordLayout(this)
                    val p = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    p.also { lp ->
                        lp.topMargin = dpIntToPx(5)
                        lp.leftMargin = dpIntToPx(0)
                        lp.rightMargin = dpIntToPx(0)
                    }
                    wordLayout.layoutParams = p
                    wordLayout.bindModel(createWordComponent(w), false)
                    kpbinding.hintSentence.addView(wordLayout)
                }
            }
        }
    }

    private fun replaySentenceAudio() {
        kpbinding.hintSentenceSpeaker.resetAudioHint()
    }

    private fun replayWordHint() {
        kpbinding.hintWordSpeaker.resetAudioHint()
    }

    /**
     * The code comes from onSettingsClick and depends on the card type and device.
     */
    private fun showReviewDialog(code: Int) {
        reviewDialog = SettingsDialog.Builder(code, this).build()
        if (!isFinishing) {
            reviewDialog?.show()
        }
    }

    /**
     * LiveData delivers the current display values once the activity starts, so both observers run
     * for the first card as well. The reveal button starts the flip animation. Remember and forget
     * save the SRS mark and the answer before advance moves the queue, then either finish or slide
     * to the next card.
     */
    private fun setupViews() {
        kpbinding.headerBar.setOnBackClickListener { onHeaderBackClick(it) }
        SystemDisplaySettings.also { r ->
            r.display.observe(this) { code -> onRepoDisplayChanged(this@FlashCardActivity, code ?: 0) }
            r.flashCardDisplay.observe(this) { code -> onFlashCardDisplayChanged(this@FlashCardActivity, code ?: 0) }
        }

        refreshViews()

        animateRevealButton(ViewEffect.PressEffect())
        animateCheckContainer(ViewEffect.ClickEffect())
        kpbinding.revealButton.setOnClickBlock {

            animateRevealButton(ViewEffect.ClickEffect())
            kpbinding.questionContainer.also {
                it.startAnimation(flipAnimation)
            }

        }
        kpbinding.remeber.setOnClickBlock {
            saveMark(true)
            recordAnswer(true)
            if (!advance(true)) {
                finishReview()
            } else {
                animateFlip(true)
            }
        }
        kpbinding.forget.setOnClickBlock {
            saveMark(false)
            recordAnswer(false)
            if (!advance(false)) {
                finishReview()
            } else {
                animateFlip(false)
            }
        }
    }

    private fun onHeaderBackClick(view: View) = showExitDialog()

    /**
     * Only a Korean word card is rebound when the display value changes.
     */
    private fun onRepoDisplayChanged(activity: FlashCardActivity, code: Int) {
        val item = activity.currentQuestion ?: return
        if (item.type == 1) {
            val word = item.item as IResourceWord
            if (activity.courseLanguage == "ko") {
                activity.bindKoreanWord(word, code)
            }
        }
    }

    /**
     * Hides the word, the Korean layout, the translation and the audio button, then shows parts by
     * code. Code 0 shows the word and audio, code 2 audio only, and code 1 the translation only,
     * each with its own hint text. Any other code leaves all four hidden.
     */
    private fun onFlashCardDisplayChanged(activity: FlashCardActivity, code: Int) {
        val isKorean = activity.currentQuestion?.type == 1 && activity.courseLanguage == "ko"
        activity.kpbinding.fWord.setGone()
        activity.kpbinding.koFrontLayout.setGone()
        activity.kpbinding.fWordTrans.setGone()
        activity.kpbinding.fWordAudio.setGone()
        activity.updateHintLayout(code)
        when (code) {
            0 -> {
                if (!isKorean)
                    activity.kpbinding.fWord.show()
                else
                    activity.kpbinding.koFrontLayout.show()

                activity.kpbinding.fWordAudio.show()
                activity.kpbinding.hintText.text = activity.getString(R.string.wordcard_hint_1)
            }
            2 -> {
                activity.kpbinding.fWordAudio.show()
                activity.kpbinding.hintText.text = activity.getString(R.string.wordcard_hint_2)
            }
            1 -> {
                activity.kpbinding.fWordTrans.show()
                activity.kpbinding.hintText.text = activity.getString(R.string.wordcard_hint_3)
            }
        }
    }

    /**
     * The back key asks for confirmation instead of closing the activity, so an early exit always
     * passes through submitAndExit.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Sets up the layout, reads the payload and picks the audio repo. In AI review it loads saved
     * progress, or starts new progress from all kpIds. It then builds the queue. Without kpIds it
     * shows an error and finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(false)
        kpbinding = DataBindingUtil.setContentView(this, R.layout.activity_flashcard)
        BadgeManager.clearProgress()
        (kpbinding.headerBar.layoutParams as RelativeLayout.LayoutParams).topMargin = getStatusBarHeight(this)
        (kpbinding.settingsIcon.layoutParams as RelativeLayout.LayoutParams).topMargin = getStatusBarHeight(this)
        kpbinding.settingsIcon.setOnClickListener { onSettingsClick(it) }
        if (SettingsKeys.isDarkTheme()) {
            kpbinding.counterLabel.alpha = 1f
            kpbinding.forgetLabel.alpha = 1f
        }
        courseId = CourseManager.getCurrentCourseId()
        intent.getBundleExtra("intent_payload")?.also {
            kpIds = it.getStringArrayList("key_kp_id")
            topicIds = it.getStringArrayList("key_topic_id")
            isAiReview = it.getBoolean("key_is_ai_review", false)
            flashCardType = it.getString("key_flash_card_type") ?: TYPE_AUTO_WORD
        }
        repo = if (flashCardType == TYPE_HSK_WORD) {
            SrsStore.getRepo()
        } else {
            CourseManager.getCourseConfig().repo
        }
        val frontContainer = kpbinding.frontLayoutContainer
        val backContainer = kpbinding.backLayoutContainer

        flipAnimation = FlipAnimation(frontContainer, backContainer)
        if (isAiReview) {
            // The saved progress key is 1 for TYPE_AUTO_WORD and 2 for any other AI type, and it
            // matches reviewType only for the automatic types.
            val type = if (flashCardType == TYPE_AUTO_WORD) 1 else 2
            reviewState = progressRepo.getProgress(courseId, type)?.infoEntity
                    ?: ReviewQueue(courseId, kpIds ?: listOf(), LinkedHashSet())
        }
        kpIds?.also { ids ->
            // 获取存在的进度  如果有进度进行部分session 创建 否则创建所有session
            val qs = if (listOf(TYPE_AUTO_WORD, TYPE_AUTO_GRAMMAR).contains(flashCardType)) {
                val reviewed = reviewState?.hasReviewed.orEmpty()
                val buildedReviewedQuestion = buildQuestions(courseId, reviewed.toList())
                allQuestions.addAll(buildedReviewedQuestion)
                val remaining = ids.minus(reviewed)
                remainingIds = remaining
                reviewedCount = reviewed.size
                buildQuestions(courseId, remaining)
            } else { // 人工选择和hsk课表做了区分
                when (flashCardType) {
                    TYPE_HSK_WORD -> {
                        // Creates the SRS session for today that saveMark passes along with each
                        // HSK answer.
                        srsSession = SrsMissionHelper.completeMission(SrsStore.getDBKey(), 0, 1, DateUtils.getToday())
                        buildWordQuestions(ids)
                    }
                    else -> {
                        buildQuestions(courseId, ids)
                    }
                }

            }
            questionQueue = qs
            allQuestions.addAll(qs)
            totalCount = questionQueue.size
            currentQuestion = questionQueue.firstOrNull()
            currentQuestion?.also { question ->
                processRecords.add(FlashcardLesson.FlashcardStep().apply {
                    u = question.uid
                })
            }
            // The build job starts after allQuestions is complete, and the flip listener and views
            // are set up once currentQuestion exists.
            launchBuildCards()
            bindFlipListener()
            setupViews()

        } ?: also {
            showLongToast(R.string.err_and_try)
            ActivityNavigator.finishActivities(FlashCardActivity::class.java)
        }
        BubblePopup.bubbleData.observe(this) { onBubbleData(it) }
        lifecycle.addObserver(timer)
    }


    /**
     * Converts every question in allQuestions into a summary item on the IO dispatcher. HSK word
     * items are tagged with from "hsk_review".
     */
    private fun launchBuildCards() {
        buildCardsJob = activityScope.launch(Dispatchers.IO) {
            for (item in allQuestions) {
                when (item.type) {
                    1 -> {
                        if (flashCardType == TYPE_HSK_WORD) {
                            dataWord.add(
                                KpJsonParser.buildWordCourse(courseId, (item.item as IResourceWord)).also {
                                    it.from = "hsk_review"
                                }
                            )
                        } else {
                            dataWord.add(KpJsonParser.buildWordCourse(courseId, (item.item as IResourceWord)))
                        }
                    }
                    2 -> {
                        dataGrammar.add(KpJsonParser.buildGrammarCourse(courseId, (item.item as IResourceGrammar)))
                    }
                }
            }
        }
    }

    /**
     * Dismissed segments are ignored. Otherwise a word popup opens, the word plays, and closing
     * the popup marks the segment dismissed.
     */
    private fun onBubbleData(b: WordSegment) {
        if (!b.isDismissed()) {
            val bubble = BubblePopup.createWordPopup(this, b.word, 1)
            playWord(b.word)
            BubblePopup.showBubble(this, b.view, bubble, cb = { b.setDismiss(true) })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        exitDialog?.dismiss()
        reviewDialog?.dismiss()
    }

    /**
     * Re-reads the word mark on each resume. The grammar mark is refreshed only when that card is
     * bound or toggled.
     */
    override fun onResume() {
        super.onResume()
        if (currentQuestion?.type == 1) {
            refreshCollectButton()
        }
    }

    /**
     * Picks the dialog code from the card type and the device: 27 or 25 for words and 3 or 1 for
     * grammar, with the tablet value first in each pair.
     */
    private fun onSettingsClick(view: View) {
        val code = if (currentQuestion?.type == 1) {
            if (DeviceInfo.isTablet(this)) {
                27
            } else {
                25
            }
        } else {
            if (DeviceInfo.isTablet(this)) {
                3
            } else {
                1
            }
        }
        showReviewDialog(code)
    }

    private fun onExitConfirm(di: DialogInterface, which: Int) {
        exitDialog?.dismiss()
        submitAndExit()
    }

    private fun onExitCancel(di: DialogInterface, which: Int) {
        exitDialog?.dismiss()
    }

    /**
     * Flips the hint state and reapplies the layout using the stored display setting.
     */
    private fun toggleHint(view: View) {
        showHint = !showHint
        updateHintLayout(UserSettings.instance.getFlashcardDisplaySetting(CourseManager.getCourseLanguage()))
    }

    private fun playFWordAudio(view: View) {
        kpbinding.fWordAudio.playResource()
    }

    /**
     * Tapping the front face plays the word for display codes 0 and 2, in any course language.
     */
    private fun playFWordAudioIfKorean(view: View) {
        val displayCode = UserSettings.instance.getFlashcardDisplaySetting(CourseManager.getCourseLanguage())
        if (displayCode == 0 || displayCode == 2) {
            kpbinding.fWordAudio.playResource()
        }
    }

    private fun onNoopClick(view: View) {}


    private fun replayWordAudio(view: View) {
        kpbinding.wordAudio.playResource()
    }

    private fun playButtonAudio(audioButton: AudioButton, view: View) {
        audioButton.playResource()
    }

    /**
     * TYPE_HSK_WORD opens the HSK word detail screen, and other types open KpWordActivity. Both
     * receive the course id and the word uid.
     */
    private fun openWordDetail(data: IResourceWord, view: View) {
        if (flashCardType == TYPE_HSK_WORD) {
            ActivityNavigator.startActivityWithParams(
                HSKResourceWordDetailActivity::class.java,
                mapOf("key_course_id" to CourseManager.getCurrentCourseId(), "key_kp_id" to data.uid)
            )
        } else {
            ActivityNavigator.startActivityWithParams(
                KpWordActivity::class.java,
                mapOf("key_course_id" to CourseManager.getCurrentCourseId(), "key_kp_id" to data.uid)
            )
        }
    }

    /**
     * Reads the current mark from the same source refreshCollectButton uses, flips it, shows a
     * toast, and then refreshes the icon.
     */
    private fun toggleDifficultWord(data: IResourceWord, view: View) {
        val isEnable = if (flashCardType == TYPE_HSK_WORD) {
            SrsStore.isSrsEnabled(kpId = data.uid)
        } else {
            learnRepo.difficultKpDao.isDifficultKpExist(courseId, data.uid)
        }
        if (flashCardType == TYPE_HSK_WORD) {
            if (isEnable) {
                HskDataRepository().deprecateHSKSRS(id = data.uid)
                showShortToast(this@FlashCardActivity, R.string.vocab_removed, true)
            } else {
                HskDataRepository().addHSKSRSOrEarseSRSFlag(id = data.uid, sentenceId = null)
                showShortToast(this@FlashCardActivity, R.string.vocab_added, true)
            }
        } else {
            if (isEnable) {
                learnRepo.deleteDifficult(courseId, data.uid)
                showShortToast(this@FlashCardActivity, R.string.difficult_points_cancelled, true)
            } else {
                learnRepo.addDifficult(courseId, data.uid)
                showShortToast(this@FlashCardActivity, R.string.difficult_points_marked, true)
            }
        }
        refreshCollectButton()
    }

    /**
     * Flips the grammar's difficult-point mark, shows a toast and then refreshes the grammar icon.
     */
    private fun toggleDifficultGrammar(g: IResourceGrammar, view: View) {
        val isEnable = learnRepo.difficultKpDao.isDifficultKpExist(courseId, g.uid)
        if (isEnable) {
            learnRepo.deleteDifficult(courseId, g.uid)
            showShortToast(this@FlashCardActivity, R.string.difficult_points_cancelled, true)
        } else {
            learnRepo.addDifficult(courseId, g.uid)
            showShortToast(this@FlashCardActivity, R.string.difficult_points_marked, true)
        }
        refreshGrammarCollect()
    }

}
