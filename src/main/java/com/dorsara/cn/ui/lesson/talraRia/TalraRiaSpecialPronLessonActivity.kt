/*
 * Builds a pronunciation lesson as one vertical scroll of views generated from a cached lesson
 * model, and records when the learner finishes it. onCreate reads intent extras, loads the model
 * from LessonCache, and walks every section's paragraphs. It turns text, tip, chart, image and
 * word-card content into views appended to contentLayout between two spacer views. Chart,
 * equation, row and cell views all share clickListener, which plays kana audio found through the
 * course repository. The finish button appears only once the content end is reachable; tapping it
 * marks the lesson complete, uploads, sends a session record and closes. Back and the close button
 * go through handleExit, while lifeCycleTimer times the visit for session records and learn time.
 */
package com.dorsara.cn.ui.lesson.talraRia

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.data.repository.TextStyles.StyledText
import app.data.repository.HighlightStyle
import app.kana.lesson.ChartContent
import app.kana.lesson.ImageContent
import app.kana.lesson.TextContent
import app.kana.lesson.TipContent
import app.kana.lesson.WordCardContent
import app.kana.lesson.SpecialKanaLesson
import app.course.lesson2.LessonRecord
import app.datasync.AudioSettings
import app.theme.TextStyle.BoldStyle
import app.ui.util.createTextView
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.toHighlightedSpanned
import ai.review.mission.UserDataRepository
import app.databinding.SpecialKanaLessonBinding
import com.dorsara.cn.feature.widget.kana.KanaSounds.KanaData
import com.dorsara.cn.network.tasks.SessionTask
import app.util.ActivityStack
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.JsonCodec
import com.dorsara.cn.util.LifeCycleTimer
import app.lesson.cache.LessonCache
import app.errorreport.ImageLoader
import app.lesson.download2.UserLearnDataUploader
import app.kana.grid.meme.KanaChartView
import app.kana.grid.meme.KanaEquationView
import app.kana.grid.meme.KanaRowsView
import app.kana.grid.meme.KanaTipsView
import app.kana.grid.meme.KanaWordView
import com.dorsara.cn.widget.DualTextLayout
import com.dorsara.cn.widget.YSTextview
import com.dorsara.cn.widget.language.ja.kana.KanaSimpleCellView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The fields below are filled from intent extras in onCreate, and the view factories read
 * courseId, so they must only run after onCreate has set it.
 */
open class TalraRiaSpecialPronLessonActivity : MainActivity() {
    /**
     * Assigned first thing in onCreate; every click handler and listener reads it afterwards.
     */
    private lateinit var kanaLessonBinding: SpecialKanaLessonBinding
    /**
     * Stays null when the key_question_model extra is absent or the cache has no entry, which
     * makes onCreate close the screen.
     */
    private var questionModel: SpecialKanaLesson? = null
    /**
     * When null, the finish button skips all progress writes and sendSession sends nothing,
     * because both are guarded by lessonId.
     */
    private var lessonId: String? = null
    /**
     * Stored progress for this lesson, read at the end of onCreate; 0 when there is no lessonId or
     * no stored row, and 1 means already complete, which skips the exit dialog and the progress
     * writes and sets re in the session record.
     */
    private var progress: Int = 0
    /**
     * Kept so both dialog buttons and onDestroy can dismiss the same dialog instance.
     */
    private var exitDialog: AlertDialog? = null
    /**
     * Read only in onFirstResume to auto-scroll to the end.
     */
    private var scrollToBottom: Boolean = false
    /**
     * When true, exit needs no confirmation, the finish button is never revealed by scrolling, and
     * the close icon becomes a left arrow.
     */
    private var quitDirect: Boolean = false


    /**
     * Taken from key_course_id, falling back to the current course; used for cache loading, audio
     * and image lookup, session type and learn time.
     */
    private var courseId = ""


    /**
     * Maps a chart number from the lesson content to a view; unknown numbers give null, so that
     * paragraph adds nothing. Numbers 3, 5, 6, 7, 9, 10, 12 and 13 all reuse createExampleView
     * with buildChartData for the same number, 8 and 11 use the non-default variants of 1 and 4,
     * and only 12 fixes the cell width, at 80dp.
     */
    private fun createChartView(type: Int): View? {
        return when (type) {
            1 -> createDullResonanceView()
            2 -> createKyaView()
            3 -> createExampleView(buildChartData(3))
            4 -> createProlongTable()

            5 -> createExampleView(buildChartData(5))
            6 -> createExampleView(buildChartData(6))
            7 -> createExampleView(buildChartData(7))
            8 -> createDullResonanceView(false)
            9 -> createExampleView(buildChartData(9))
            10 -> createExampleView(buildChartData(10))
            11 -> createProlongTable(false)
            12 -> createExampleView(buildChartData(12), dpIntToPx(80))
            13 -> createExampleView(buildChartData(13))

            else -> null
        }

    }

    /**
     * Shared by every chart view; null or blank romaji is ignored, so cells built with empty
     * romaji stay silent when tapped.
     */
    private val clickListener = object : DualTextLayout.KanaClickListener {
        override fun onKanaClick(view: View, kana: StyledText?) {
            if (kana?.romaji.isNullOrBlank()) {
                return
            }
            // "e i" and "o u" are looked up under the doubled-vowel romaji
            val romaji = kana?.romaji.let {
                if (it == "e i") "e e" else if (it == "o u") "o o" else kana?.romaji
            }
            // Audio comes from the first item createKanaItems returns for the whole romaji string
            // of courseId's repo, so a multi-syllable cell such as "mi ya" is looked up as one
            // key; an empty result returns without playing.
            val audioItem =
                CourseManager.getCourseConfig(courseId).repo
                    .createKanaItems(romaji)
                    .firstOrNull() ?: return


            // Playback speed follows the user's setting from AudioSettings at the moment of the
            // tap.
            player.play(audioItem, AudioSettings.getInstance().audioSpeed)
        }
    }

    /**
     * needA is passed straight to KanaChartView; chart 1 uses the default true and chart 8 passes
     * false.
     */
    private fun createDullResonanceView(needA: Boolean = true): KanaChartView {
        return KanaChartView(
            this,
            clickListener,
            needA
        ).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Shows one fixed equation built from three StyledText values; the middle one has empty
     * romaji, so clickListener ignores taps on it, and only the result has its fourth argument set
     * to true.
     */
    private fun createKyaView(): KanaEquationView {
        val view = KanaEquationView(this@TalraRiaSpecialPronLessonActivity)
        view.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                marginStart = dpIntToPx(20)
                marginEnd = dpIntToPx(20)
                topMargin = dpIntToPx(30)
                bottomMargin = dpIntToPx(10)
            }
        view.showEquation(
            StyledText.create("き", "ki", 0, false),
            StyledText.create("ゃ", "", 0, false),
            StyledText.create("きゃ", "kya", 0, true),
            clickListener
        )
        return view
    }

    /**
     * cellWidth is passed through unchanged, so null leaves the width choice to KanaRowsView; the
     * margins and centering match createKyaView.
     */
    private fun createExampleView(
        itemsList: List<List<List<StyledText>>>,
        cellWidth: Int? = null
    ): KanaRowsView {

        val rowsView = KanaRowsView(this@TalraRiaSpecialPronLessonActivity)

        rowsView.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                marginStart = dpIntToPx(20)
                marginEnd = dpIntToPx(20)
                topMargin = dpIntToPx(30)
                bottomMargin = dpIntToPx(10)
            }
        rowsView.populateRows(itemsList, clickListener, cellWidth)

        return rowsView
    }

    /**
     * The outer list holds rows, each row holds groups, and each group here holds a single
     * StyledText. Romaji is space-separated per syllable, and numbers not listed give an empty
     * list, which yields a rows view with no rows.
     */
    private fun buildChartData(type: Int): List<List<List<StyledText>>> {
        return when (type) {
            // Each row pairs an entry with fourth argument true against a second entry created
            // with an extra fifth argument true, a pattern repeated in 5, 7 and 12.
            3 -> {
                listOf(
                    listOf(
                        listOf(StyledText.create("みゃ", "mya", 0, true)),
                        listOf(StyledText.create("みや", "mi ya", 0, false, true))
                    ),
                    listOf(
                        listOf(StyledText.create("ちゅ", "chu", 0, true)),
                        listOf(StyledText.create("ちゆ", "chi yu", 0, false, true))
                    ),
                    listOf(
                        listOf(StyledText.create("きょ", "kyo", 0, true)),
                        listOf(StyledText.create("きよ", "ki yo", 0, false, true))
                    )
                )
            }
            5 -> {
                listOf(
                    listOf(
                        listOf(StyledText.create("とおり", "to o ri", 0, true)),
                        listOf(StyledText.create("とり", "to ri", 0, false, true))
                    ),
                    listOf(
                        listOf(StyledText.create("おおきい", "o o ki i", 0, true)),
                        listOf(StyledText.create("おき", "o  ki", 0, false, true))
                    )
                )
            }
            // Rows here hold a single entry each, with no contrasting second entry.
            6 -> {
                listOf(
                    listOf(
                        listOf(StyledText.create("いって", "i t te", 0, true)),
                    ),
                    listOf(
                        listOf(StyledText.create("ざっし", "za s shi", 0, true))
                    )
                )
            }
            7 -> {
                listOf(
                    listOf(
                        listOf(StyledText.create("おっと", "o t to", 0, true)),
                        listOf(StyledText.create("おと", "o to", 0, false, true))
                    ),
                    listOf(
                        listOf(StyledText.create("すっぱい", "su p pa i", 0, true)),
                        listOf(StyledText.create("すぱい", "su pa i", 0, false, true))
                    )
                )
            }
            // These entries all pass false as the fourth argument, unlike the other chart types.
            9 -> {
                listOf(
                    listOf(
                        listOf(StyledText.create("キャ", "kya", 0, false))
                    ),
                    listOf(
                        listOf(StyledText.create("シュ", "shu", 0, false))
                    ),
                    listOf(
                        listOf(StyledText.create("チョ", "cho", 0, false))
                    )
                )
            }
            10 -> {
                listOf(
                    listOf(
                        listOf(StyledText.create("チョコ", "cho ko", 0, true))
                    ),
                    listOf(
                        listOf(StyledText.create("シュシュ", "shu shu", 0, true))
                    )
                )
            }
            // Only these first entries set hideRomaji to false after creation; every other entry
            // keeps whatever create assigned.
            12 -> {
                listOf(
                    listOf(
                        listOf(StyledText.create("ビル", "bi ru", 0, true).apply { hideRomaji = false }),
                        listOf(StyledText.create("ビール", "bi i ru", 0, false, true))
                    ),
                    listOf(
                        listOf(StyledText.create("エコ", "e ko", 0, true).apply { hideRomaji = false }),
                        listOf(StyledText.create("エコー", "e ko o", 0, false, true))
                    )
                )
            }
            13 -> {
                listOf(
                    listOf(
                        listOf(StyledText.create("ロック", "ro k ku", 0, true))
                    ),
                    listOf(
                        listOf(StyledText.create("トップ", "to p pu", 0, true))
                    )
                )
            }
            else -> {
                listOf()
            }
        }
    }

    /**
     * Loads the first image entry matching name from courseId's repo, showing it locally or
     * downloading it; with no entry the ImageView stays empty but keeps its 30dp margins.
     * adjustViewBounds lets the wrap_content height follow the image's aspect ratio at full width.
     */
    private fun createImageView(name: String): ImageView {

        val view = ImageView(this)
        val imageHeight = LinearLayout.LayoutParams.WRAP_CONTENT
        val imageWidth = LinearLayout.LayoutParams.MATCH_PARENT
        view.layoutParams = LinearLayout.LayoutParams(
            imageWidth,
            imageHeight
        ).apply {
            gravity = Gravity.START
            topMargin = dpIntToPx(30)
            bottomMargin = dpIntToPx(30)
            marginStart = dpIntToPx(30)
            marginEnd = dpIntToPx(30)
        }
        view.adjustViewBounds = true
        val fileItem = CourseManager.getCourseConfig(courseId).repo
            .createImageEntries(name)
            .firstOrNull()
        if (fileItem != null) {
            ImageLoader.showOrDownload(this, view, fileItem.path, fileItem.url)
        }

        return view
    }

    private fun createTextView(text: String): TextView {
        // Calls the no-argument createTextView extension from app.ui.util, not this method, so
        // there is no recursion.
        return this.createTextView().apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.START
                topMargin = dpIntToPx(20)
                marginStart = dpIntToPx(20)
                marginEnd = dpIntToPx(20)
            }
            setLineSpacing(1f, 1.2f)
            textSize = 16f
            setTextColor(context.getThemeColor(R.attr.colorTextSecondary))
            val highlightColor = context.getThemeColor(R.attr.colorThemePrimary)
            val highlightStyle = HighlightStyle().apply { bold = true }
            // The text goes through toHighlightedSpanned, so marked parts appear bold in the
            // primary theme color while the rest uses the secondary text color.
            setText(text.toHighlightedSpanned(highlightColor, highlightStyle))
        }
    }

    /**
     * Builds a word card whose image and audio come from two different repos: the image from the
     * "<base id>_kana" course and the audio from the current course's word items, so a base id X
     * looks up images in X_kana. A missing image or audio item simply leaves that part unset.
     */
    private fun getWordCardView(last: Boolean, content: WordCardContent): KanaWordView {
        val kanaWordView = KanaWordView(this)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // last is true when the previous paragraph was also a word card, so consecutive cards
        // stack with no top gap, while the first card of a run gets 30dp.
        layoutParams.topMargin = if (last) dpIntToPx(0) else dpIntToPx(30)
        layoutParams.bottomMargin = dpIntToPx(10)
        layoutParams.leftMargin = dpIntToPx(30)
        layoutParams.rightMargin = dpIntToPx(30)
        kanaWordView.layoutParams = layoutParams
        val imgItem = CourseManager.getCourseConfig(
            "${CourseManager.getBaseCourseId()}_kana"
        ).repo
            .createImageEntries(content.pic)
            .firstOrNull()
        if (imgItem != null) {
            kanaWordView.setImageResource(imgItem)
        }
        val audioItem = CourseManager.getCourseConfig(CourseManager.getCurrentCourseId()).repo
            .createWordItems(content.pron)
            .firstOrNull()
        if (audioItem != null) {
            kanaWordView.setAudioResource(audioItem)
        }
        kanaWordView.setTitles(
            content.text,
            content.trans
        )
        return kanaWordView
    }

    /**
     * hira selects the hiragana or katakana prolonged-sound data; chart 4 uses hiragana and chart
     * 11 katakana, each with 65dp cells and no end margin below.
     */
    private fun createProlongTable(hira: Boolean = true): KanaSimpleCellView {
        return KanaSimpleCellView(this@TalraRiaSpecialPronLessonActivity).apply {
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    marginStart = dpIntToPx(20)
                    marginEnd = dpIntToPx(20)
                    topMargin = dpIntToPx(30)
                    bottomMargin = dpIntToPx(0)
                }
            setCellData(if (hira) KanaData.prolongSounds else KanaData.prolongKataSounds, dpIntToPx(65), null, clickListener)
        }
    }

    /**
     * Only a start margin is set, so the tip view can reach the right edge.
     */
    private fun createTipView(text: String): KanaTipsView {
        return KanaTipsView(this).apply {
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dpIntToPx(30)
                    bottomMargin = dpIntToPx(10)
                    marginStart = dpIntToPx(20)
                }
            setText(text)
        }
    }

    /**
     * Only the first section's title (sId 0) gets the smaller 30dp top margin; later titles get
     * 45dp to separate sections.
     */
    private fun createTitleView(title: String, isFirst: Boolean): TextView {
        return this.createTextView().apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.START
                topMargin = dpIntToPx(if (isFirst) 30 else 45)
                bottomMargin = dpIntToPx(10)
                marginStart = dpIntToPx(20)
                marginEnd = dpIntToPx(20)
            }
            setLineSpacing(1f, 1.2f)
            textSize = 22f

            setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
            BoldStyle().applyTo(this)
            text = title
        }
    }

    /**
     * Asks for confirmation only when quitDirect is off and the lesson was not already complete;
     * otherwise it sends a session with state 0 and closes every open instance of this activity
     * through ActivityStack.
     */
    private fun handleExit() {
        if (!quitDirect && progress != 1) {
            val builder = AlertDialog.Builder(
                ContextThemeWrapper(
                    this@TalraRiaSpecialPronLessonActivity,
                    R.style.AlertDialogCustom
                )
            )
            builder.setTitle(R.string.lesson_attention_title)
                .setMessage(R.string.warn_pageexit)
                .setPositiveButton(R.string.btn_ok, this@TalraRiaSpecialPronLessonActivity::onExitConfirmed)
                .setNegativeButton(R.string.btn_cancel, this@TalraRiaSpecialPronLessonActivity::onExitCancelled)

            exitDialog = builder.create()
            // The dialog is not shown on a finishing activity. Button colors are set after show()
            // because AlertDialog creates its buttons only when shown, and getButton returns null
            // before that.
            if (!isFinishing) {
                exitDialog?.show()
                exitDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
                    getColorCompat(
                        this@TalraRiaSpecialPronLessonActivity,
                        R.color.colorThemePrimary_white
                    )
                )
                exitDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
                    getColorCompat(
                        this@TalraRiaSpecialPronLessonActivity,
                        R.color.colorThemePrimary_white
                    )
                )
            }

        } else {
            sendSession()
            ActivityStack.finishActivities(TalraRiaSpecialPronLessonActivity::class.java)
        }
    }

    /**
     * Performs the same send-and-close as handleExit's direct branch; its parameters exist only to
     * match DialogInterface.OnClickListener for the method reference.
     */
    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        exitDialog?.dismiss()
        sendSession()
        ActivityStack.finishActivities(TalraRiaSpecialPronLessonActivity::class.java)
    }

    /**
     * Besides closing the dialog, this reveals the finish button even if the user has not scrolled
     * to the end.
     */
    private fun onExitCancelled(dialog: DialogInterface, which: Int) {
        exitDialog?.dismiss()
        kanaLessonBinding.button.show()
    }

    /**
     * super is not called, so back never closes the screen directly and always goes through
     * handleExit.
     */
    override fun onBackPressed() {
        handleExit()
    }

    /**
     * When the lifecycle reaches destroy, the measured duration is added to learn time under
     * courseId. It is only registered at the end of onCreate, so a failed model load records
     * nothing.
     */
    private val lifeCycleTimer: LifeCycleTimer = LifeCycleTimer().apply {
        destroyedBehavior = {
            UserDataRepository().addLearnTime(
                courseId,
                this.getDuration()
            )
        }
    }

    /**
     * The order matters: courseId and the model must be set before any content view is built, and
     * progress is read before the user can tap anything.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kanaLessonBinding = DataBindingUtil.setContentView<SpecialKanaLessonBinding>(
            this,
            R.layout.activity_special_kana_lesson
        )


        kanaLessonBinding.backBtn.setOnClickBlock { handleExit() }
        setStatusBarHeight(kanaLessonBinding.headerstep)
        // On the first completion (lessonId present, progress not 1), it writes progress 1 for the
        // current course and for "<base id>_kana", refreshing each course structure. It then
        // uploads both, the kana course limited to "progress" data. An already-complete lesson
        // skips all of that and only sends the session and closes.
        kanaLessonBinding.button.setOnClickBlock {
            val id = lessonId
            if (id != null) {
                if (progress != 1) {
                    UserDataRepository().updateProgress(
                        CourseManager.getCurrentCourseId(),
                        id,
                        1
                    )
                    CourseManager.getCourseConfig()
                        .courseStructureRepository
                        .refresh(CourseManager.getCurrentCourseId())
                    val kanaCourseId = "${CourseManager.getBaseCourseId()}_kana"
                    UserDataRepository().updateProgress(
                        kanaCourseId,
                        id,
                        1
                    )
                    CourseManager.getCourseConfig(kanaCourseId)
                        .courseStructureRepository
                        .refresh(kanaCourseId)

                    // GlobalScope keeps each upload running after the activity finishes; each
                    // uploader calls markSynced before upload.
                    val userLearnDataUploader = UserLearnDataUploader(GlobalScope, this, CourseManager.getCurrentCourseId())

                    userLearnDataUploader.markSynced()
                    userLearnDataUploader.upload()

                    val userLearnDataUploader2 = UserLearnDataUploader(GlobalScope, this, kanaCourseId, needSyncTypes = listOf("progress"))

                    userLearnDataUploader2.markSynced()
                    userLearnDataUploader2.upload()

                }
            }

            // Runs on every tap, marking the session with state 1; without a lessonId it sends
            // nothing.
            sendSession(true)

            ActivityStack.finishActivities(TalraRiaSpecialPronLessonActivity::class.java)
        }

        kanaLessonBinding.setLifecycleOwner(this)
        // Must be set before LessonCache.loadSpKana and the view factories below read courseId.
        courseId = intent.getStringExtra("key_course_id") ?: CourseManager.getCurrentCourseId()
        val qId = intent.getStringExtra("key_question_model")
        if (qId != null) {
            val q = LessonCache.loadSpKana(courseId, qId)
            if (q != null) {
                questionModel = q
            }
        }
        val lId = intent.getStringExtra("key_lesson_id")
        if (lId != null) {
            lessonId = lId
        }
        scrollToBottom = intent.getBooleanExtra("key_scroll_to_bottom", false)
        quitDirect = intent.getBooleanExtra("key_quit_direct", false)


        // With no model it closes the screen and shows an error toast, returning before any
        // content, listeners, progress or timer are set up.
        if (questionModel == null) {
            ActivityStack.finishActivities(TalraRiaSpecialPronLessonActivity::class.java)
            showShortToast(R.string.err_and_try)
            return
        }


        // The top spacer is 44dp plus the status bar height, so the first section starts below
        // that band; with a 24dp-equivalent status bar it reserves 68dp.
        val space = View(this)
        space.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpIntToPx(44) + getStatusBarHeight(this@TalraRiaSpecialPronLessonActivity))
        kanaLessonBinding.contentLayout.addView(space)

        questionModel?.let {
            // A section with a blank title gets no title view, but its paragraphs are still added.
            it.sections.forEachIndexed { sId, section ->
                if (section.title.isNotBlank()) {
                    kanaLessonBinding.contentLayout.addView(createTitleView(section.title, sId == 0))
                }

                // A word card directly after another word card gets no top margin
                var lastIsKana = false
                for (para in section.paragraphs) {
                    // Every content type except a word card resets lastIsKana, and unknown content
                    // types or unknown chart numbers add nothing. For text, card, card, the first
                    // card gets a 30dp top margin and the second 0dp.
                    val vv: View? = when (val v = para.content) {
                        is TextContent -> {
                            lastIsKana = false
                            createTextView(v.text)
                        }

                        is TipContent -> {
                            lastIsKana = false
                            createTipView(v.tip)
                        }

                        is ChartContent -> {
                            lastIsKana = false
                            createChartView(v.chart)
                        }

                        is ImageContent -> {
                            lastIsKana = false
                            createImageView(v.filename)
                        }

                        is WordCardContent -> {
                            val cardView = getWordCardView(lastIsKana, v)
                            lastIsKana = true
                            cardView
                        }

                        else -> {
                            lastIsKana = false
                            null
                        }
                    }

                    vv?.let { v ->
                        kanaLessonBinding.contentLayout.addView(v)
                    }

                }
            }
        }

        // The bottom spacer adds 130dp below the last paragraph, so the end of the content can
        // scroll clear of whatever sits at the bottom of the screen.
        val space2 = View(this)
        space2.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpIntToPx(130))
        kanaLessonBinding.contentLayout.addView(space2)

        if (quitDirect) {
            kanaLessonBinding.closeButton.setImageResource(R.drawable.ic_arrow_in_item_left)
        } else {
            kanaLessonBinding.closeButton.setImageResource(R.drawable.ic_close)
        }

        // Reveals the finish button once the scroll reaches the end: with content 3000px tall and
        // a viewport of 1800px, it shows at scrollY 1200 or more.
        kanaLessonBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val contentHeight = kanaLessonBinding.scrollView.getChildAt(0).measuredHeight
            if (scrollY >= contentHeight - kanaLessonBinding.scrollView.measuredHeight) {
                if (kanaLessonBinding.button.visibility != View.VISIBLE && !quitDirect) {
                    kanaLessonBinding.button.show()
                }
            }
        })

        // Covers content that fits entirely in the viewport, where no scroll event would ever fire
        // to reveal the button.
        kanaLessonBinding.scrollView.doOnGlobalLayout {
            val contentHeight = kanaLessonBinding.contentLayout.measuredHeight
            if (contentHeight <= kanaLessonBinding.scrollView.measuredHeight) {
                if (kanaLessonBinding.button.visibility != View.VISIBLE && !quitDirect) {
                    kanaLessonBinding.button.show()
                }
            }
        }
        lessonId?.let {
            // A missing progress row counts as 0, so the lesson is treated as not yet complete.
            progress = UserDataRepository().lessonProgressDao.getProgress(courseId, it)?.progress ?: 0
        }
        // Registered last, so the timer starts only for a successfully built lesson.
        lifecycle.addObserver(lifeCycleTimer)

    }

    /**
     * Builds a session record only when lessonId is set. state is 1 only from the finish button,
     * re is 1 when the lesson was already complete on entry, and pv falls back to 1 without a
     * lesson package; end_time converts synced milliseconds to seconds. The fully qualified type
     * is needed because the SpecialKanaLesson name is imported for the lesson model.
     */
    private fun sendSession(structVal: Boolean = false) {
        lessonId?.let { id ->
            val record = app.course.lesson2.SpecialKanaLesson().apply {
                type = "${courseId}/special_kana_lesson"
                lid = id
                state = if (structVal) 1 else 0
                start_time = lifeCycleTimer.getStartAt()
                end_time = DeviceInfo.getSyncedTimeMillis() / 1000
                duration = lifeCycleTimer.getDuration()
                info = LessonRecord.LessonInfo().apply {
                    re = if (progress == 1) 1 else 0
                    pv = CourseManager.getCourseConfig(courseId).lessonPackageRepository.getLessonPackage(courseId, id)?.localv ?: 1
                }

            }

            // Sent in the background, and the result code is ignored, so a failed send has no
            // effect on the screen.
            GlobalScope.launch {
                val task = SessionTask(
                    info = JsonCodec.toJson(record)
                )
                task.getCode { }
            }

        }
    }


    /**
     * Dismisses any open exit dialog so it does not outlive the activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        exitDialog?.dismiss()
    }

    /**
     * After a 500ms delay it scrolls to the end, giving the layout time to settle; that scroll
     * also triggers the listener above, which can reveal the finish button.
     */
    override fun onFirstResume() {
        if (scrollToBottom) {
            kanaLessonBinding.scrollView.postDelayed({
                kanaLessonBinding.scrollView.fullScroll(View.FOCUS_DOWN)
            }, 500)
        }
    }
}
