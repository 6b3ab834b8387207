/*
 * Runs a kana flashcard drill over a kana list passed in the launching intent. onCreate filters
 * and shuffles that list into questionQueue, makes its head currentItem and starts the steps log.
 * Each card shows a front face, either audio-driven or showing the character. The reveal button
 * flips the card to a back face with the kana, romaji, an optional rule formula and a gallery. The
 * remember and forget buttons call advanceQuestion, which grades the newest step, reorders the
 * queue and picks the next item; slideOutCard then animates a snapshot of the old card away, and
 * resetCard rebinds the views. When the queue runs out, or the user confirms exit, learn time is
 * added and a session record built from steps, the flags and the timer is sent before the activity
 * is finished.
 */
package com.dorsara.cn.ui.topic

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.dorsara.cn.MainActivity
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.shuffledCopy
import app.theme.ViewEffect
import app.datasync.SettingsKeys
import app.datasync.UserSettings
import app.course.config.CourseConfig
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.course.lesson2.KanaFlashcardLesson
import app.course.lesson2.LessonRecord
import app.databinding.FiftyToneFlashCardBinding
import ai.review.mission.UserDataRepository
import com.dorsara.cn.ui.lesson.talraRia.TalraRiaSpecialPronLessonActivity
import app.util.ActivityStack
import app.util.AudioPlayerRegistry
import app.util.CourseManager
import app.util.DeviceInfo
import com.dorsara.cn.util.LifeCycleTimer
import app.util.LocaleUtil
import app.kana.Kana
import app.util.JsonHelper
import com.dorsara.cn.network.tasks.SessionTask
import app.kana.ToneHelper
import app.ui.widget.AnimatorFactory
import app.ui.widget.AudioButtonPlayer
import app.ui.widget.FlipAnimation
import com.dorsara.cn.widget.language.ja.kana.KanaNmonicsGallery
import com.dorsara.cn.widget.language.ja.kana.KanaWritingDisplayGallery
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FiftyToneFlashCardActivity : MainActivity() {
    var binding: FiftyToneFlashCardBinding? = null
    /**
     * When true, the front shows the character itself (textFive); when false, it shows the audio
     * face and plays the sound automatically. saveRecord stores true as q = 0.
     */
    var characterMode = false
    var currentItem: Kana? = null
    /**
     * When null, the rule info button is hidden and disabled. Otherwise it is sent as
     * "key_question_model" to the special pronunciation lesson.
     */
    var ruleLessonPackagePath: String? = null // package path
    /**
     * These three flags are set once in onCreate from the item types in the queue, and saveRecord
     * writes them as the category codes 0, 1 and 2.
     */
    var hasBasic = false
    var hasDull = false
    var hasYouns = false

    /**
     * Fixed at the filtered queue size. Cards that are re-queued after a forget do not raise it.
     */
    private var totalCount = 0
    private var exitDialog: AlertDialog? = null

    private lateinit var flipAnimation: FlipAnimation
    /**
     * Chooses the script for every displayed kana and for each step's k. saveRecord writes it as k
     * = 0 for hiragana and 1 for katakana.
     */
    var hira = true // 平假名
    /**
     * The head is always the card on screen. advanceQuestion removes it and may put it back
     * further down.
     */
    var questionQueue: MutableList<Kana> = mutableListOf()
    /**
     * Both values are computed when the activity is constructed, from the base course id with
     * "_kana" added. repo builds the audio resources for each kana.
     */
    var courseId = CourseManager.getBaseCourseId() + "_kana"
    var repo : ResourceConfig = CourseConfig.getCourseConfig(courseId).repo
    private val userDataRepository = UserDataRepository()
    /**
     * Holds one step per card shown, in order, and the last entry belongs to currentItem. Only
     * that last entry is graded, and the list itself becomes the record's process.
     */
    private var steps = mutableListOf<KanaFlashcardLesson.KanaFlashcardStep>()

    private fun updateHeader() {
        binding?.apply {
            // The number shown is the count already mastered plus one. For example, with
            // totalCount 10 and a queue of 10 it reads "1 / 10"; after one remember the queue is 9
            // and it reads "2 / 10", while a forget keeps the queue size and so the number does
            // not change.
            header.setTitle((totalCount - questionQueue.size + 1).toString() + " / " + totalCount, getColorCompat(this@FiftyToneFlashCardActivity, com.dorsara.cn.R.color.colorWhite))
        }
    }

    /**
     * Both effect helpers start a 200-long bottom Slide on cardFrameThree before applying the
     * effect, so the resulting layout change is animated. resetCard gives the check area
     * ClickEffect, and the end of the flip switches it to PressEffect.
     */
    private fun applyCheckEffect(effect: ViewEffect) {
        binding?.apply {
            val transition: Transition = Slide(Gravity.BOTTOM).apply {
                duration = 200
            }
            TransitionManager.beginDelayedTransition(cardFrameThree, transition)
            effect.apply(checkContainer)
        }
    }

    private fun applyRevealEffect(effect: ViewEffect) {
        binding?.apply {
            val transition: Transition = Slide(Gravity.BOTTOM).apply {
                duration = 200
            }
            TransitionManager.beginDelayedTransition(cardFrameThree, transition)
            effect.apply(revealButton)
        }
    }

    private fun updateCharacterFace() {
        // Returns early when no card is current, for example when the filtered list is empty.
        val item = currentItem ?: return
        binding?.run {
            if (!characterMode) {
                setGone(characterFrontContentView)
                show(frontContentView)
                fWordAudio.apply {
                    defaultTintColor = getThemeColor(this@FiftyToneFlashCardActivity, com.dorsara.cn.R.attr.colorThemePrimary)
                    animationTintColor = getThemeColor(this@FiftyToneFlashCardActivity, com.dorsara.cn.R.attr.colorThemePrimary)
                    // Uses the first audio item built for the romaji, or null when none is built.
                    this.resource = repo.createKanaItems(item.romaji).firstOrNull()
                }
                fWordAudio.setOnClickListener {
                    AudioButtonPlayer.playResource(fWordAudio)
                }
                frontContentView.setOnClickListener {
                    AudioButtonPlayer.playResource(fWordAudio)
                }
                // play the front audio once the card has settled
                coroutineScope.launch {
                    // The 300 delay is counted from the call, which comes from resetCard: on
                    // start-up and at the end of each slide-out.
                    delay(300)
                    coroutineScope.launch {
                        AudioButtonPlayer.playResource(fWordAudio)
                    }
                }
            } else {
                show(characterFrontContentView)
                setGone(frontContentView)
                // In character mode, only the text is bound; no audio is attached to this face.
                textFive.text = if (hira) item.hiragana else item.katagana
            }
        }
    }

    private fun resetCard() {
        // Each card starts on its front: the flip of the card before left its back shown.
        binding?.run { show(frontLayoutContainer); setGone(backLayoutContainer) }
        // Reads questionQueue.size, so it must run after advanceQuestion has removed the previous
        // card.
        updateHeader()
        updateCharacterFace()
        updateCardContent()
        applyRevealEffect(ViewEffect.PressEffect())
        applyCheckEffect(ViewEffect.ClickEffect())
    }

    private fun setupGallery(item: Kana) {
        // Replaces any previous gallery, so frameSeven always holds a single child. The flip
        // listener relies on this when it reads the first child.
        binding?.frameSeven?.removeAllViews()
        val nmonic = item.getMnemonics(hira)
        if (ToneHelper.isSupportedLanguage()) {
            val mnemonicView = KanaNmonicsGallery(this)
            mnemonicView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Content is set only after the view has been laid out, so the gallery fills in once
            // it has its size.
            mnemonicView.doOnGlobalLayout {
                mnemonicView.setContent(repo, nmonic, hira)
            }
            binding?.frameSeven?.addView(mnemonicView)
        } else {
            val writingView = KanaWritingDisplayGallery(this)
            writingView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            writingView.doOnGlobalLayout {
                writingView.setKana(item, hira)
            }
            binding?.frameSeven?.addView(writingView)
        }
    }

    private fun updateCardContent() {
        val item = currentItem ?: return
        val binding = this.binding ?: return
        // The gallery's maximum height is based on screen width. Youon cards get width minus 25dp
        // and every other type gets width plus 10dp. For example, at a width of 1080px where 25dp
        // is 75px and 10dp is 30px, youon gives 1005 and the others give 1110.
        val height = when (item.type) {
            Kana.TYPE_YOUONS -> getScreenSize(this).x - dpIntToPx(25)
            Kana.TYPE_BASIC -> getScreenSize(this).x + dpIntToPx(10)
            Kana.TYPE_DULL_RESONANCE -> getScreenSize(this).x + dpIntToPx(10)
            else -> getScreenSize(this).x + dpIntToPx(10)
        }
        // The constraints are cloned from the current layout, changed, and applied back, so only
        // gallery_view's maximum height changes.
        val cSet = ConstraintSet()
        cSet.clone(binding.constraintThree)
        cSet.constrainMaxHeight(com.dorsara.cn.R.id.gallery_view, height)
        cSet.applyTo(binding.constraintThree)
        binding.frameSeven.removeAllViews()
        binding.textTwo.text = if (hira) item.hiragana else item.katagana
        binding.kanaSpeaker.apply {
            defaultTintColor = getThemeColor(this@FiftyToneFlashCardActivity, com.dorsara.cn.R.attr.colorThemePrimary)
            animationTintColor = getThemeColor(this@FiftyToneFlashCardActivity, com.dorsara.cn.R.attr.colorThemePrimary)
            this.resource = repo.createKanaItems(item.romaji).firstOrNull()
        }
        binding.textTwo.setOnClickListener {
            AudioButtonPlayer.playResource(binding.kanaSpeaker)
        }
        binding.kanaSpeaker.setOnClickListener {
            AudioButtonPlayer.playResource(binding.kanaSpeaker)
        }
        binding.textThree.text = item.romaji

        // A type outside these three leaves textOne, infoPageBtn and kanaFormula as the previous
        // card set them.
        when (item.type) {
            Kana.TYPE_BASIC ->  {
                setInvisible(binding.infoPageBtn)
                binding.textOne.text = ""
                binding.infoPageBtn.isEnabled = false
                setGone(binding.kanaFormula)
            }
            // 浊韵母
            Kana.TYPE_DULL_RESONANCE -> {
                binding.textOne.text = getString(com.dorsara.cn.R.string.voicedkana_rule)
                if (ruleLessonPackagePath == null) {
                    setInvisible(binding.infoPageBtn)
                    binding.infoPageBtn.isEnabled = false
                } else {
                    show(binding.infoPageBtn)
                    binding.infoPageBtn.isEnabled = true
                }
                show(binding.kanaFormula)
                binding.kanaFormula.bindTone(
                    repo,
                    item,
                    hira
                )
            }

            // 拗音
            Kana.TYPE_YOUONS -> {
                binding.textOne.text = getString(com.dorsara.cn.R.string.yoonkana_rule)
                if (ruleLessonPackagePath == null) {
                    setInvisible(binding.infoPageBtn)
                    binding.infoPageBtn.isEnabled = false
                } else {
                    show(binding.infoPageBtn)
                    binding.infoPageBtn.isEnabled = true
                }

                show(binding.kanaFormula)
                binding.kanaFormula.bindTone(
                    repo,
                    item,
                    hira
                )
            }
        }
        // The click listener is replaced for each card, so it captures this card's item and type.
        // key_scroll_to_bottom is true only for youon cards.
        val path = ruleLessonPackagePath
        if (path != null) {
            binding.infoPageBtn.setOnClickListener {
                ActivityStack.startActivityWithParams(
                    TalraRiaSpecialPronLessonActivity::class.java,
                    mapOf(
                        "key_question_model" to path,
                        "key_scroll_to_bottom" to (item.type == Kana.TYPE_YOUONS),
                        "key_quit_direct" to true,
                        "key_course_id" to courseId,
                    )
                )
            }
        } else {
            // Clears the previous card's listener, so tapping the button does nothing when there
            // is no rule path.
            binding.infoPageBtn.setOnClickListener { }
        }
        setupGallery(item)
    }

    private fun setupListeners() {
        binding?.run {
            // Set to true for every app language except zh and vi.
            kanaFormula.slientToAllInteract = !listOf("zh", "vi").contains(LocaleUtil.sAppCurrentLanguage)

            header.backTintId = com.dorsara.cn.R.color.colorSecondaryWhite
            header.backTintIdisAttr = false
            header.setOnBackClickListener {
                showExitDialog()
            }
            // flipAnimation is lateinit and is created here before resetCard. setupListeners must
            // therefore run before setupFlipListener, which is the order in onCreate.
            flipAnimation = FlipAnimation(frontLayoutContainer, backLayoutContainer)
            resetCard()

            revealButton.setOnClickBlock {
                applyRevealEffect(ViewEffect.ClickEffect())
                questionContainer.startAnimation(flipAnimation)
            }
            // advanceQuestion has already moved currentItem on by the time slideOutCard runs.
            // slideOutCard snapshots questionContainer before resetCard rebinds it to the new
            // item.
            remeber.setOnClickBlock {
                if (!advanceQuestion(true)) {
                    completeLesson()
                } else {
                    slideOutCard(true)
                }
            }
            forget.setOnClickBlock {
                if (!advanceQuestion(false)) {
                    completeLesson()
                } else {
                    slideOutCard(false)
                }
            }
        }
    }

    private fun slideOutCard(swipeRight: Boolean) {
        // Pauses other registered audio before the card leaves (passing null), so sound from the
        // old card does not overlap the next one.
        AudioPlayerRegistry.pauseOthers(null)
        val binding = binding ?: return
        binding.questionContainer.isDrawingCacheEnabled = true
        // The cached drawing of the card is put into icon, so the moving frame still shows the old
        // card while it slides.
        val bitmap = binding.questionContainer.getDrawingCache(false)
        binding.icon.setImageBitmap(bitmap)
        // Translates frameNine from 0 by one screen width: to the left for remember (swipeRight
        // true), and to the right for forget.
        val animator = AnimatorFactory.animateTranslation(
            400,
            binding.frameNine,
            true,
            0F,
            (if (swipeRight) {
                -1 * getScreenSize(this).x
            } else {
                1 * getScreenSize(this).x
            }).toFloat()
        )
        // When the animation ends, the views are rebound to the new currentItem and frameNine's
        // translation is set back to 0, so the next card appears in place.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                resetCard()
            }
        })
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.frameNine.translationX = 0F
            }
        })
        animator.start()
    }

    private fun addLearnTime() {
        // Records time under the current course id, while saveRecord uses the kana courseId.
        userDataRepository.addLearnTime(CourseManager.getCurrentCourseId(), timer.getDuration())
    }


    private fun advanceQuestion(isMastered: Boolean): Boolean {
        val itemSize = questionQueue.size
        // An empty queue returns false before anything changes, and the caller then completes the
        // lesson.
        if (itemSize == 0) return false
        // steps
        val res = steps.lastOrNull()
        // Grades only the newest step, which belongs to the card being answered.
        res?.run {
            s = if (isMastered) AnswerState.STATUS_STANDARD else AnswerState.STATUS_WRONG
        }

        currentItem?.let {
            questionQueue.remove(it)
        }

        // A forgotten card is put back. With 5 or fewer cards left, it goes to the end. Otherwise
        // it goes at a random index in 5..size; both ends are valid for add. For example, with 12
        // left it lands at index 5 to 12, so at least five other cards come before it again.
        if (currentItem != null && !isMastered) {
            val size = questionQueue.size
            if (size <= 5) {
                questionQueue.add(currentItem!!)
            } else {
                val range = 5..size
                questionQueue.add(range.random(), currentItem!!)
            }
        }
        // The queue can only be empty here after the last card is mastered, and that ends the
        // drill.
        if (questionQueue.size == 0) return false
        currentItem = questionQueue.firstOrNull()
        // add steps
        currentItem?.let {
            val step = KanaFlashcardLesson.KanaFlashcardStep().apply {
                k = if (hira) {
                    it.hiragana
                } else {
                    it.katagana
                }
            }
            steps.add(step)

            // Matches the front layouts to the mode before slideOutCard takes its snapshot.
            binding?.let { b ->
                if (!characterMode) {
                    setGone(b.characterFrontLayout)
                    show(b.frontLayout)
                } else {
                    show(b.characterFrontLayout)
                    setGone(b.frontLayout)
                }
            }
        }

        return currentItem != null

    }

    private fun saveRecord(state: Int) {
        val lessonRecord = KanaFlashcardLesson()
        // The lesson ids are those in the kana course whose progress is at least 1.
        val progresses = UserDataRepository().lessonProgressDao.getAllProgressInCourse(courseId)
        val settings = progresses.filter {
            it.progress >= 1
        }
        val lessonIds = settings.map {
            it.lessonId
        }
        lessonRecord.lids = ArrayList(lessonIds)
        val lessonInfo = LessonRecord.LessonInfo()
        lessonInfo.apply {
            this.k = if (hira) 0 else 1
            // cs is left unset when no category flag is true, which happens only with an empty
            // queue.
            this.q = if (characterMode) 0 else 1
            val list = mutableListOf<Int>()
            if (hasBasic) {
                list.add(0)
            }
            if (hasDull) {
                list.add(1)
            }
            if (hasYouns) {
                list.add(2)
            }
            if (list.isNotEmpty()) {
                this.cs = list
            }
        }
        lessonRecord.info = lessonInfo
        lessonRecord.state = state
        val lessonSettings = LessonRecord.LessonSettings()
        lessonSettings.apply {
            this.ar = UserSettings.instance.audioSpeed
            this.se = if (UserSettings.instance.soundSetting) 1 else 0
        }
        lessonRecord.settings = lessonSettings
        lessonRecord.start_time = timer.getStartAt()
        // The synced time is in milliseconds and is divided by 1000 to give seconds.
        lessonRecord.end_time = DeviceInfo.getSyncedTimeMillis() / 1000
        lessonRecord.duration = timer.getDuration()
        lessonRecord.process = steps
        // Runs in GlobalScope, so the upload is not tied to this activity, which is finished right
        // after the call. The result callback is empty.
        GlobalScope.launch {
            SessionTask(info = JsonHelper.toJson2(lessonRecord)).getCode { }
        }
    }

    /**
     * Reached only when advanceQuestion returns false. The record gets state 1, whereas quitLesson
     * sends 0.
     */
    private fun completeLesson() {
        addLearnTime()
        saveRecord(1) // keep learn record
        showShortToast(this, com.dorsara.cn.R.string.alphabettest_done, true)
        ActivityStack.finishActivities(FiftyToneFlashCardActivity::class.java)
    }

    private fun setupFlipListener() {
        // With no first card, no flip listener is set.
        if (currentItem == null) return
        flipAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // The listener is set once and serves every card. After each flip it plays the back
            // audio and refreshes only a writing gallery.
            override fun onAnimationEnd(animation: Animation?) {
                applyCheckEffect(ViewEffect.PressEffect())
                binding?.run {
                    AudioButtonPlayer.playResource(kanaSpeaker)
                    frameSeven.children.firstOrNull()?.let {
                        if (it is KanaWritingDisplayGallery) {
                            it.refreshItems()
                        }
                    }
                }
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
    }

    /**
     * A new dialog is built on each call and replaces exitDialog. It is shown only while the
     * activity is not finishing.
     */
    private fun showExitDialog() {
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                this,
                com.dorsara.cn.R.style.AlertDialogCustom
            )
        )
        builder.setTitle(com.dorsara.cn.R.string.lesson_attention_title)
            .setPositiveButton(
                com.dorsara.cn.R.string.btn_ok
            ) { _, _ ->
                exitDialog?.dismiss()
                quitLesson()
            }
            .setNegativeButton(
                com.dorsara.cn.R.string.btn_cancel
            ) { _, _ ->
                exitDialog?.dismiss()
            }

        exitDialog = builder.create()
        if (!isFinishing) {
            exitDialog?.show()

            // The button colours are set after show(), because getButton returns null until the
            // dialog has been shown.
            val posButton = exitDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
            posButton?.setTextColor(
                getColorCompat(
                    this,
                    com.dorsara.cn.R.color.colorThemePrimary_white
                )
            )

            val negButton = exitDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
            negButton?.setTextColor(
                getColorCompat(
                    this,
                    com.dorsara.cn.R.color.colorThemePrimary_white
                )
            )
        }
    }

    /**
     * Same steps as completeLesson, but the record gets state 0 and no toast is shown.
     */
    private fun quitLesson() {
        addLearnTime()
        saveRecord(0)
        ActivityStack.finishActivities(FiftyToneFlashCardActivity::class.java)
    }

    /**
     * Observes the lifecycle from the end of onCreate. saveRecord reads its start and duration,
     * and addLearnTime reads its duration.
     */
    val timer by lazy {
        LifeCycleTimer()
    }

    /**
     * Back asks for confirmation through the same dialog as the header's back button, instead of
     * finishing at once.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(false)
        val binding = DataBindingUtil.setContentView<FiftyToneFlashCardBinding>(
            this,
            com.dorsara.cn.R.layout.activity_fifty_tone_flash_card
        )
        this.binding = binding
        binding?.let {
            (it.header.layoutParams as RelativeLayout.LayoutParams).topMargin =
                getStatusBarHeight(this)
        }
        if (this.binding != null && SettingsKeys.isDarkTheme()) {
            binding?.textFour?.alpha = 1F
            binding?.titleText?.alpha = 1F
        }

        val bundle = intent.getBundleExtra("key_bundle")
        // The launching intent must carry "key_bundle"; without it this line throws.
        bundle!!
        val list = bundle.getStringArrayList("key_fifty_tone")
        characterMode = intent.getBooleanExtra("key_fifty_tone_mode", false)
        hira = intent.getBooleanExtra("key_fifty_tone_display", true)
        ruleLessonPackagePath = intent.getStringExtra("key_fifty_tone_lesson_path")
        // Without a kana list, the activity finishes before any view setup or timer registration.
        if (list == null) {
            ActivityStack.finishActivities(FiftyToneFlashCardActivity::class.java)
            return

        }

        // The filtered result is shuffled, so the order differs on each run. If it is empty,
        // currentItem stays null, and the first remember or forget tap completes the lesson.
        questionQueue = ToneHelper.filterTonesByNeed(CourseManager.getBaseCourseId(), list, hira).shuffledCopy()
        for (t in questionQueue) {
            when(t.type) {
                Kana.TYPE_BASIC -> {
                    hasBasic = true
                }
                Kana.TYPE_DULL_RESONANCE -> {
                    hasDull = true
                }
                Kana.TYPE_YOUONS -> {
                    hasYouns = true
                }
            }
        }
        totalCount = questionQueue.size
        currentItem = questionQueue.firstOrNull()
        // Logs the step for the first card here, because advanceQuestion logs steps only for the
        // cards after it.
        currentItem?.let {
            val step = KanaFlashcardLesson.KanaFlashcardStep().apply {
                k = if (hira) {
                    it.hiragana
                } else {
                    it.katagana
                }
            }
            steps.add(step)
        }

        setupListeners()
        setupFlipListener()
        lifecycle.addObserver(timer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses an open exit dialog so it does not outlive the activity's window.
        exitDialog?.dismiss()
    }
}
