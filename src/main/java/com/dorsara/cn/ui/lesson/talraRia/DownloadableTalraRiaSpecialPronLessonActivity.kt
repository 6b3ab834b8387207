/*
 * Downloads a special kana lesson package, builds a scrolling lesson page from its sections, plays
 * kana audio on tap and records the learner's progress. onCreate reads the lesson id from the
 * intent and starts the download through the view model. When the download reports success,
 * loadLesson reads the versioned lesson JSON and appends one view per paragraph to the content
 * layout. The finish button appears once the page is scrolled to its end or already fits on
 * screen; tapping it marks the lesson complete and uploads. Back and exit paths either ask for
 * confirmation or save an unfinished session record, and all these paths share lessonId, progress
 * and learnTimer.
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
import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.course.config.CourseConfig
import app.data.repository.ColorStyle
import app.data.repository.ResourceConfig
import app.data.repository.TextStyles.StyledText
import app.kana.lesson.ChartContent
import app.kana.lesson.ImageContent
import app.kana.lesson.SpecialKanaLesson
import app.kana.lesson.TextContent
import app.kana.lesson.TipContent
import app.kana.lesson.WordCardContent
import app.course.lesson2.LessonRecord
import app.theme.TextStyle
import app.datasync.AudioSettings
import app.ui.util.createTextView
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.toHighlightedSpanned
import ai.review.mission.UserDataRepository
import app.databinding.SpecialKanaLessonBinding
import app.course.progress2.KanaDownloadViewModel
import app.lesson.kana.KanaMediaView
import com.dorsara.cn.feature.widget.kana.KanaSounds
import com.dorsara.cn.network.tasks.SessionTask
import app.util.ActivityStack
import app.util.AppDirs
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.JsonHelper
import com.dorsara.cn.util.LifeCycleTimer
import app.lesson.cache.LessonCache
import app.errorreport.ImageLoader
import app.lesson.download2.UserLearnDataUploader
import com.dorsara.cn.widget.DualTextLayout
import com.dorsara.cn.widget.language.ja.kana.KanaSimpleCellView
import app.kana.grid.meme.KanaChartView
import app.kana.grid.meme.KanaEquationView
import app.kana.grid.meme.KanaRowsView
import app.kana.grid.meme.KanaTipsView
import app.kana.grid.meme.KanaWordView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Hosts one lesson page; its fields are written in onCreate and loadLesson and read by the exit,
 * finish and save paths.
 */
class DownloadableTalraRiaSpecialPronLessonActivity : MainActivity() {
    /**
     * Assigned by setContentView in onCreate; every builder and loadLesson depend on it, so none
     * of them may run before onCreate.
     */
    private lateinit var kanaLessonBinding: SpecialKanaLessonBinding
    /**
     * Set only after the lesson JSON parses successfully; stays null if any load step fails.
     */
    private var lessonData: SpecialKanaLesson? = null
    /**
     * Comes from the "key_lesson_id" intent extra; when it is null the activity closes itself with
     * an error toast instead of downloading.
     */
    private var lessonId: String? = null
    /**
     * Loaded from the progress DAO at the end of loadLesson and 0 until then; a value of 1 skips
     * the exit dialog, skips re-marking completion and sets the re flag in saved records.
     */
    private var progress = 0
    /**
     * Kept as a field so the confirm and cancel handlers and onDestroy can dismiss the same dialog
     * instance.
     */
    private var exitDialog: AlertDialog? = null

    // 状态变量
    private var isLoading = false

    // ViewModel 实例
    private val viewModel: KanaDownloadViewModel by viewModels()

    /**
     * Shared by every generated kana view: it turns the tapped StyledText's romaji into an audio
     * item from the current course's URL set and plays the first match at the user's chosen speed.
     * Null content or blank romaji does nothing.
     */
    private val audioListener = object : DualTextLayout.KanaClickListener {
        override fun onKanaClick(view: View, content: StyledText?) {
            content ?: return
            val romaji = content.romaji?.takeIf { it.isNotBlank() } ?: return
            // The when matches the raw romaji exactly, so only "e i" and "o u" are swapped; for
            // example a tap on "o u" looks up "o o", while "to o ri" is looked up unchanged.
            val baseRomaji = when (content.romaji) {
                "e i" -> "e e"
                "o u" -> "o o"
                else -> romaji
            }

            // The URL set is resolved on every tap, so it follows whatever course is current at
            // that moment.
            val urls = CourseConfig.getUrlsForCourseId(CourseManager.getCurrentCourseId())
            val mp3File = urls.createKanaItems(baseRomaji)
                .firstOrNull()
            // When no audio item is found the tap is ignored silently; player is inherited from
            // the base activity.
            if (mp3File != null)
                player.play(mp3File, AudioSettings.instance.audioSpeed)
        }

    }

    /**
     * Maps the chart number from a ChartContent paragraph to a view. Pairs 1/8 and 4/11 build the
     * same view in hiragana and katakana form, 12 passes an 80dp spaceHeight, and any unlisted
     * number returns null so loadLesson adds nothing.
     */
    private fun createChartView(chartId: Int): View? {
        return when (chartId) {
            1 -> createKanaTable()
            2 -> createEquationView()
            3 -> createChartTable(buildChartData(3))

            4 -> createProlongView()

            5 -> createChartTable(buildChartData(5))
            6 -> createChartTable(buildChartData(6))
            7 -> createChartTable(buildChartData(7))

            8 -> createKanaTable(false)
            9 -> createChartTable(buildChartData(9))
            10 -> createChartTable(buildChartData(10))

            11 -> createProlongView(false)
            12 -> createChartTable(buildChartData(12), dpIntToPx(80))
            13 -> createChartTable(buildChartData(13))
            101 -> createSoundGroupView()
            else -> null
        }
    }

    /**
     * Full-width chart that receives the shared listener and the hiragana or katakana choice.
     */
    private fun createKanaTable(isHiragana: Boolean = true): KanaChartView {
        val table = KanaChartView(this, audioListener, isHiragana)
        table.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        return table
    }

    /**
     * Builds a centered equation with fixed content that does not depend on the lesson data: き
     * plus ゃ gives きゃ, and only the result is created with the true flag.
     */
    private fun createEquationView(): KanaEquationView {
        val equationView = KanaEquationView(this)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.marginStart = dpIntToPx(20)
        layoutParams.marginEnd = dpIntToPx(20)
        layoutParams.topMargin = dpIntToPx(30)
        layoutParams.bottomMargin = dpIntToPx(10)
        equationView.layoutParams = layoutParams

        // 设置方程式内容
        equationView.showEquation(
            StyledText.create("き", "ki", 0, false), // 假名1
            StyledText.create("ゃ", "", 0, false), // 假名2
            StyledText.create("きゃ", "kya", 0, true), // 结果假名
            audioListener  // 音频监听器
        )

        return equationView
    }

    /**
     * Full-width cell grid of prolonged sounds; the sound set switches between the hiragana and
     * katakana lists, and 65dp converted to pixels is passed as the second setCellData argument.
     */
    private fun createProlongView(isHiragana: Boolean = true): KanaSimpleCellView {
        val prolongView = KanaSimpleCellView(this)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.marginStart = dpIntToPx(20)
        layoutParams.marginEnd = dpIntToPx(20)
        layoutParams.topMargin = dpIntToPx(30)
        layoutParams.bottomMargin = dpIntToPx(0)
        prolongView.layoutParams = layoutParams

        val prolongSounds = if (isHiragana) {
            KanaSounds.KanaData.prolongSounds
        } else {
            KanaSounds.KanaData.prolongKataSounds
        }
        prolongView.setCellData(prolongSounds, dpIntToPx(65), null, audioListener)

        return prolongView
    }

    /**
     * Wraps its content and centers it horizontally. data is rows of cells of StyledText items;
     * spaceHeight is forwarded to populateRows as given, null unless the caller supplies it.
     */
    private fun createChartTable(data: List<List<List<StyledText>>>, spaceHeight: Int? = null): KanaRowsView {
        val table = KanaRowsView(this)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.marginStart = dpIntToPx(20)
        layoutParams.marginEnd = dpIntToPx(20)
        layoutParams.topMargin = dpIntToPx(30)
        layoutParams.bottomMargin = dpIntToPx(10)
        table.layoutParams = layoutParams
        table.populateRows(data, audioListener, spaceHeight)
        return table
    }

    /**
     * Returns hard-coded rows for the chart numbers handled here; any other number yields an empty
     * list, which createChartTable still turns into an empty table. Charts 3, 5, 7 and 12 have two
     * cells per row, the second built with the five-argument create, while charts 6, 9, 10 and 13
     * have one cell per row.
     */
    private fun buildChartData(chartId: Int): List<List<List<StyledText>>> {
        val data = when (chartId) {
            3 -> {
                listOf(
                    listOf(
                        listOf(StyledText.create("みゃ", "mya", 0, true)),
                        listOf(StyledText.create("みや", "mi ya", 0, false, true)),
                    ),
                    listOf(
                        listOf(StyledText.create("ちゅ", "chu", 0, true)),
                        listOf(StyledText.create("ちゆ", "chi yu", 0, false, true)),
                    ),
                    listOf(
                        listOf(StyledText.create("きょ", "kyo", 0, true)),
                        listOf(StyledText.create("きよ", "ki yo", 0, false, true)),
                    ),
                )
            }

            5 -> {
                listOf(
                    listOf(
                        listOf(StyledText.create("とおり", "to o ri", 0, true)),
                        listOf(StyledText.create("とり", "to ri", 0, false, true)),
                    ),
                    listOf(
                        listOf(StyledText.create("おおきい", "o o ki i", 0, true)),
                        listOf(StyledText.create("おき", "o  ki", 0, false, true)),
                    ),
                )
            }

            6 -> {
                listOf(
                    listOf(
                        listOf(StyledText.create("いって", "i t te", 0, true))
                    ),
                    listOf(
                        listOf(StyledText.create("ざっし", "za s shi", 0, true)),
                    ),
                )
            }

            7 -> {
                listOf(
                    listOf(
                        listOf(StyledText.create("おっと", "o t to", 0, true)),
                        listOf(StyledText.create("おと", "o to", 0, false, true)),
                    ),
                    listOf(
                        listOf(StyledText.create("すっぱい", "su p pa i", 0, true)),
                        listOf(StyledText.create("すぱい", "su pa i", 0, false, true)),
                    ),
                )
            }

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
                    ),
                )
            }

            10 -> {
                listOf(
                    listOf(
                        listOf(StyledText.create("チョコ", "cho ko", 0, true)),
                    ),
                    listOf(
                        listOf(StyledText.create("シュシュ", "shu shu", 0, true)),
                    ),
                )
            }

            12 -> {
                listOf(
                    listOf(
                        listOf(StyledText.create("ビル", "bi ru", 0, true).apply {
                            // hideRomaji is set to false after creation on the first cell of each
                            // row in chart 12; the paired second cells are left as create builds
                            // them.
                            hideRomaji = false
                        }),
                        listOf(StyledText.create("ビール", "bi i ru", 0, false, true)),
                    ),
                    listOf(
                        listOf(StyledText.create("エコ", "e ko", 0, true).apply {
                            hideRomaji = false
                        }),
                        listOf(StyledText.create("エコー", "e ko o", 0, false, true)),
                    ),
                )
            }

            13 -> {
                listOf(
                    listOf(
                        listOf(StyledText.create("ロック", "ro k ku", 0, true))
                    ),
                    listOf(
                        listOf(StyledText.create("トップ", "to p pu", 0, true))
                    ),
                )
            }
            else -> emptyList()
        }
        // The lists are built fresh on every call, so each chart view gets its own data.
        return data
    }

    /**
     * Builds an image loaded with Glide from a local path or URL. The entry is looked up in the
     * base course's "_kana" configuration, not the current course; when no entry exists the empty
     * ImageView is still returned and added.
     */
    private fun createImageView(imageName: String): ImageView {
        val imageView = ImageView(this)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.gravity = Gravity.START
        layoutParams.topMargin = dpIntToPx(30)
        layoutParams.bottomMargin = dpIntToPx(30)

        layoutParams.leftMargin = dpIntToPx(30)
        layoutParams.rightMargin = dpIntToPx(30)
        imageView.layoutParams = layoutParams
        // adjustViewBounds lets the wrap_content height follow the image's aspect ratio at full
        // width.
        imageView.adjustViewBounds = true
        val runtime = CourseManager.getCourseConfig("${CourseManager.getBaseCourseId()}_kana")
        val imgResource = runtime.repo.createImageEntries(imageName).firstOrNull()
        if (imgResource != null) {
            ImageLoader.showOrDownloadGlide(
                this,
                imageView,
                imgResource.path,
                imgResource.url
            )
        }
        return imageView
    }

    /**
     * Body paragraph in the secondary text color at 16sp; toHighlightedSpanned marks the
     * highlighted parts of the string in the primary theme color and bold.
     */
    private fun createKanaTextView(text: String): TextView {
        val textView = createTextView(this)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.gravity = Gravity.START
        layoutParams.topMargin = dpIntToPx(20)
        layoutParams.marginStart = dpIntToPx(20)
        layoutParams.marginEnd = dpIntToPx(20)
        textView.layoutParams = layoutParams
        textView.setLineSpacing(1f, 1.2f)
        textView.textSize = 16f
        textView.setTextColor(
            textView.context.getThemeColor(R.attr.colorTextSecondary)
        )
        textView.text = text.toHighlightedSpanned(
            textView.context.getThemeColor(R.attr.colorThemePrimary), ColorStyle().apply { bold = true }
        )
        return textView
    }

    /**
     * Tip box with a start margin only and no end margin.
     */
    private fun createTipView(text: String): KanaTipsView {
        val view = KanaTipsView(this)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.topMargin = dpIntToPx(30)
        layoutParams.bottomMargin = dpIntToPx(10)
        layoutParams.marginStart = dpIntToPx(20)
        view.layoutParams = layoutParams
        view.setText(text)
        return view
    }

    /**
     * Fills four audio slots with fixed sounds: the whole phrase "wa ta shi" from the current
     * course's audio items, then "wa", "ta" and "shi" from its kana URL set. Any lookup that finds
     * nothing leaves that slot's resource null.
     */
    private fun createSoundGroupView(): KanaMediaView {
        val view = KanaMediaView(this)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.topMargin = dpIntToPx(30)
        layoutParams.bottomMargin = dpIntToPx(30)
        view.layoutParams = layoutParams
        val courseId = CourseManager.getCurrentCourseId()
        val runtime = CourseConfig.getCourseConfig(courseId)
        view.binding.ab1.resource = runtime.repo.createAudioItems("wa ta shi").firstOrNull()
        val urls = CourseConfig.getUrlsForCourseId(courseId)
        view.binding.ab2.resource = urls.createKanaItems("wa").firstOrNull()
        view.binding.ab3.resource = urls.createKanaItems("ta").firstOrNull()
        view.binding.ab4.resource = urls.createKanaItems("shi").firstOrNull()
        return view
    }

    /**
     * Word card whose top margin is 0 when isFirst and 30dp otherwise; loadLesson always passes
     * false. The picture comes from the base "_kana" configuration and the audio from the current
     * course's word items; each is set only when found, while the titles are always set.
     */
    private fun createWordCard(isFirst: Boolean, data: WordCardContent): KanaWordView {
        val wordCard = KanaWordView(this)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.topMargin = if (isFirst) dpIntToPx(0) else dpIntToPx(30)
        layoutParams.bottomMargin = dpIntToPx(10)
        layoutParams.leftMargin = dpIntToPx(30)
        layoutParams.rightMargin = dpIntToPx(30)
        wordCard.layoutParams = layoutParams
        val runtime = CourseManager.getCourseConfig("${CourseManager.getBaseCourseId()}_kana")
        val imgResource = runtime.repo.createImageEntries(data.pic).firstOrNull()
        val audioResource = CourseConfig.getCourseConfig(CourseManager.getCurrentCourseId()).repo.createWordItems(data.pron).firstOrNull()
        if (imgResource != null) {
            wordCard.setImageResource(imgResource)
        }
        if (audioResource != null) {
            wordCard.setAudioResource(audioResource)
        }
        wordCard.setTitles(data.text, data.trans)
        return wordCard
    }

    /**
     * Shows the finish button once the scroll position reaches the bottom. For example, with
     * 3000px of content in an 1800px viewport the button appears at any scrollY of 1200 or more.
     * It never hides the button again.
     */
    private fun onContentScrolled(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Uses the scroll view's first child and its last measured height, so the check depends on
        // a layout pass having already happened.
        val childView = kanaLessonBinding.scrollView.getChildAt(0)
        val contentHeight = childView.measuredHeight
        val scrollViewHeight = kanaLessonBinding.scrollView.measuredHeight
        if (scrollY >= contentHeight - scrollViewHeight) {
            if (kanaLessonBinding.button.visibility != View.VISIBLE) {
                show(kanaLessonBinding.button)
            }
        }
    }

    /**
     * Section heading at 22sp in bold; the first section gets a 30dp top margin and every later
     * one 45dp to separate it from the previous paragraphs.
     */
    private fun createTitleView(title: String, isFirst: Boolean): TextView {
        val textView = createTextView(this)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.gravity = Gravity.START
        layoutParams.topMargin = dpIntToPx(if (isFirst) 30 else 45)
        layoutParams.bottomMargin = dpIntToPx(10)
        layoutParams.marginStart = dpIntToPx(20)
        layoutParams.marginEnd = dpIntToPx(20)
        textView.layoutParams = layoutParams
        textView.setLineSpacing(1f, 1.2f)
        textView.textSize = 22f
        textView.setTextColor(
            textView.context.getThemeColor(R.attr.colorTextPrimary)
        )
        TextStyle.BoldStyle().applyTo(textView)
        textView.text = title
        return textView
    }


    /**
     * Runs only after the download reports success. Each of the three lookups (lesson id, lesson
     * package, parsed lesson) finishes the activity with an error toast on failure, before any
     * view is added. On success it appends a top spacer, the section views and a bottom spacer in
     * that order, then sets up the button triggers, reads progress and attaches the timer.
     */
    private fun loadLesson() {
        // 加载课程数据
        val lid = lessonId
        if (lid == null) {
            ActivityStack.finishActivities(DownloadableTalraRiaSpecialPronLessonActivity::class.java)
            showShortToast(this, R.string.err_and_try)
            return
        }
        // The package always comes from the base course's "_kana" variant, whatever course is
        // current.
        val courseId = "${CourseManager.getBaseCourseId()}_kana"
        val lessonPackage = CourseManager.getCourseConfig(courseId).lessonPackageRepository.getLessonPackage(courseId, lid)
        if (lessonPackage == null) {
            ActivityStack.finishActivities(DownloadableTalraRiaSpecialPronLessonActivity::class.java)
            showShortToast(this, R.string.err_and_try)
            return
        }
        // 读取数据文件
        val localVersion = lessonPackage.localv
        // localv selects which versioned JSON file is read, so a package re-download with a new
        // version points at a different path.
        val path = AppDirs.getKanaSpJsonPath(courseId, lid, localVersion)
        val lesson = LessonCache.loadSpKana(courseId, path)
        if (lesson == null) {
            ActivityStack.finishActivities(DownloadableTalraRiaSpecialPronLessonActivity::class.java)
            showShortToast(this, R.string.err_and_try)
            return
        }
        lessonData = lesson
        // 生成的view
        val buttonRow = kanaLessonBinding.contentLayout

        // 预留高度
        val blankView = View(this)
        val blankLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dpIntToPx(44) + getStatusBarHeight(this)
        )
        blankView.layoutParams = blankLayoutParams
        buttonRow.addView(blankView)

        // 加载sections
        lesson.sections.forEachIndexed { index, it ->
            if (it.title.isNotEmpty() && it.title.isNotBlank()) {
                val titleView = createTitleView(it.title, index == 0)
                kanaLessonBinding.contentLayout.addView(titleView)
            }
            // Every paragraph maps to at most one view by content type; unknown content types and
            // unknown chart numbers add nothing.
            it.paragraphs.forEach { p ->

                val view = when (val content = p.content) {
                    is TextContent -> {
                        createKanaTextView(content.text)
                    }

                    is TipContent -> createTipView(content.tip)

                    is ChartContent -> createChartView(content.chart)
                    is ImageContent -> createImageView(content.filename)

                    is WordCardContent -> createWordCard(false, content)
                    else -> null
                }
                if (view != null) {
                    kanaLessonBinding.contentLayout.addView(view)
                }
            }
        }
        // 确保可以滚动到底部

        val bottomSpace = View(this)
        val bottomLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dpIntToPx(130)
        )
        bottomSpace.layoutParams = bottomLayoutParams
        kanaLessonBinding.contentLayout.addView(bottomSpace)


        kanaLessonBinding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onContentScrolled(v as NestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        // A page shorter than the viewport never sends scroll events, so this layout check is what
        // shows the button in that case; it measures contentLayout itself rather than the scroll
        // view's first child.
        doOnGlobalLayout(kanaLessonBinding.scrollView) {
            val contentHeight = kanaLessonBinding.contentLayout.measuredHeight
            val scrollViewHeight = kanaLessonBinding.scrollView.measuredHeight
            if (contentHeight <= scrollViewHeight) {
                if (kanaLessonBinding.button.visibility != View.VISIBLE && !isLoading) {
                    show(kanaLessonBinding.button)
                }
            }
        }


        // Progress is read only after the views are built; the exit and finish paths treat it as 0
        // until then.
        lessonId?.let {
            progress = UserDataRepository().getLessonProgressDao().getProgress("${CourseManager.getBaseCourseId()}_kana", it)?.progress ?: 0
        }
        // The timer is attached to the lifecycle only here, after a successful load.
        lifecycle.addObserver(learnTimer)
    }


    /**
     * Builds a session record for this lesson and posts it in the background through SessionTask,
     * ignoring the result. state is 1 only for the finish button; re is 1 when the lesson was
     * already complete before this visit; pv falls back to 1 when the package is missing. Nothing
     * is sent while lessonId is null.
     */
    private fun saveProgress(isFinished: Boolean = false) {
        lessonId?.let {
            // Fully qualified because it is a different class from the imported lesson content
            // type of the same simple name.
            val lessonRecord = app.course.lesson2.SpecialKanaLesson()
            val courseId = "${CourseManager.getBaseCourseId()}_kana"
            lessonRecord.type = "${courseId}/special_kana_lesson"
            lessonRecord.lid = it
            lessonRecord.state = if (isFinished) 1 else 0
            lessonRecord.start_time = learnTimer.getStartAt()
            // Converts milliseconds to seconds by integer division, so 5250 ms becomes 5.
            lessonRecord.end_time = DeviceInfo.getSyncedTimeMillis() / 1000
            lessonRecord.duration = learnTimer.getDuration()
            val lessonv = LessonRecord.LessonInfo()
            lessonv.re = if (progress == 1) 1 else 0
            val p = CourseManager.getCourseConfig(courseId).lessonPackageRepository.getLessonPackage(courseId, it)
            lessonv.pv = p?.localv ?: 1
            lessonRecord.info = lessonv
            // GlobalScope keeps the request running after the activity finishes, which happens
            // right after every call.
            GlobalScope.launch {
                SessionTask(info = JsonHelper.toJson2(lessonRecord)).getCode {}
            }

        }
    }

    /**
     * Initialized at construction even though it is declared after the methods; when destroyed it
     * adds its duration to the current course's learn time.
     */
    private val learnTimer: LifeCycleTimer = LifeCycleTimer().apply {
        destroyedBehavior = {
            UserDataRepository().addLearnTime(CourseManager.getCurrentCourseId(), getDuration())
        }
    }

    /**
     * Asks for confirmation only while not loading and the lesson is not yet complete; otherwise
     * it saves an unfinished record and closes at once.
     */
    private fun showExitDialog() {

        if (!isLoading && progress != 1) {

            val title = R.string.lesson_attention_title
            val msg = R.string.warn_pageexit

            val builder = AlertDialog.Builder(
                ContextThemeWrapper(
                    this, R.style.AlertDialogCustom
                )
            ).setTitle(title).setMessage(msg).setPositiveButton(
                R.string.btn_ok
            ) { dialog, which ->
                onExitConfirmed(dialog, which)
            }.setNegativeButton(
                R.string.btn_cancel
            ) { dialog, which ->
                onExitCancelled(dialog, which)
            }
            exitDialog = builder.create()
            // The dialog is not shown once the activity is finishing; the button colors are set
            // after show because AlertDialog returns its buttons only after it has been shown.
            if (!isFinishing) {
                exitDialog?.show()
                exitDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(getColorCompat(R.color.colorThemePrimary_white))
                exitDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(getColorCompat(R.color.colorThemePrimary_white))
            }
        } else {
            saveProgress()
            ActivityStack.finishActivities(this.javaClass)
        }
    }

    /**
     * Confirming leaves without finishing the lesson, so the saved record has state 0.
     */
    private fun onExitConfirmed(di: DialogInterface, which: Int) {
        exitDialog?.dismiss()
        saveProgress()
        ActivityStack.finishActivities(this.javaClass)
    }

    /**
     * Cancelling reveals the finish button even if the learner has not scrolled to the end.
     */
    private fun onExitCancelled(di: DialogInterface, which: Int) {
        exitDialog?.dismiss()
        show(kanaLessonBinding.button)
    }

    @JvmName("viewModelOf")
    private fun getViewModel() = viewModel

    /**
     * During a download, back cancels it and closes directly, without the dialog or a saved
     * record.
     */
    override fun onBackPressed() {
        if (getViewModel().isDownloading()) {
            getViewModel().cancelDownload()
            ActivityStack.finishActivities(this.javaClass)
            return
        }
        showExitDialog()

    }

    /**
     * The order matters: the binding must exist before click handlers and loadLesson use it, and
     * lessonId must be read from the intent before the download starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kanaLessonBinding = DataBindingUtil.setContentView(this, R.layout.activity_special_kana_lesson)
        setOnClickBlock(kanaLessonBinding.backBtn) {
            showExitDialog()
        }


        setStatusBarHeight(kanaLessonBinding.headerstep)

        // On the first completion it writes progress 1 for both the current course and the base
        // "_kana" course, refreshes both structures and uploads each; the second uploader syncs
        // only "progress" data. A finished record is then saved and the activity closes in every
        // case.
        setOnClickBlock(kanaLessonBinding.button) {
            lessonId?.let {
                // 标记完成
                if (progress != 1) {
                    UserDataRepository().updateProgress(CourseManager.getCurrentCourseId(), it, 1)
                    CourseManager.getCourseConfig().courseStructureRepository.refresh(CourseManager.getCurrentCourseId())

                    val courseId = "${CourseManager.getBaseCourseId()}_kana"
                    UserDataRepository().updateProgress(courseId, it, 1)

                    CourseManager.getCourseConfig(courseId).courseStructureRepository.refresh(courseId)

                    val uploader1 = UserLearnDataUploader(GlobalScope, this, CourseManager.getCurrentCourseId())
                    uploader1.markSynced()
                    uploader1.upload()
                    val uploader2 = UserLearnDataUploader(GlobalScope, this, courseId, needSyncTypes = listOf("progress"))
                    uploader2.markSynced()
                    uploader2.upload()

                }
            }
            saveProgress(true)
            ActivityStack.finishActivities(this::class.java)
        }
        kanaLessonBinding.lifecycleOwner = this
        intent.getStringExtra("key_lesson_id")?.let {
            lessonId = it
        }
        // The close control on the progress panel cancels and closes only while a download is
        // running; otherwise it does nothing.
        kanaLessonBinding.downloadProgress.setCloseClickCallback {
            if (getViewModel().isDownloading()) {
                getViewModel().cancelDownload()
                ActivityStack.finishActivities(this::class.java)
            }
        }
        // update ui
        lessonId?.let { id ->
            getViewModel().startDownload(this, id) { state ->
                coroutineScope.launch(Dispatchers.Main) {
                    // state codes reported by the download view model
                    when (state) {
                        2 -> {
                            show(kanaLessonBinding.downloadProgress)
                        }

                        4 -> {
                            ActivityStack.finishActivities(DownloadableTalraRiaSpecialPronLessonActivity::class.java)
                            showShortToast(this@DownloadableTalraRiaSpecialPronLessonActivity, R.string.err_and_try)
                        }

                        // The lesson is built before the panel is hidden, so the content is
                        // already in place when the panel goes away.
                        5 -> {
                            loadLesson()
                            setGone(kanaLessonBinding.downloadProgress)
                        }

                        6 -> {
                            ActivityStack.finishActivities(DownloadableTalraRiaSpecialPronLessonActivity::class.java)
                            showShortToast(this@DownloadableTalraRiaSpecialPronLessonActivity, R.string.err_and_try)
                        }

                        7 -> {
                            ActivityStack.finishActivities(DownloadableTalraRiaSpecialPronLessonActivity::class.java)
                            showShortToast(this@DownloadableTalraRiaSpecialPronLessonActivity, R.string.err_and_try)
                        }


                    }
                }
            }
        } ?: run {

            // Reached only when the intent carried no lesson id, so no download is started.
            ActivityStack.finishActivities(DownloadableTalraRiaSpecialPronLessonActivity::class.java)
            showShortToast(this@DownloadableTalraRiaSpecialPronLessonActivity, R.string.err_and_try)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a dialog that is still showing from staying attached to a
        // destroyed activity's window.
        exitDialog?.dismiss()
    }
}
