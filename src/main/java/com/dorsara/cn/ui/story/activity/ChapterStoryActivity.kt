/*
 * Shows the detail page of one multi-chapter reading lesson and runs downloads for it. The lesson
 * arrives as a serialized LessonInfo extra, and every theme color comes from a level-derived color
 * code. Choosing a chapter in the list opens the drawer view, whose callbacks start a download
 * through the DownloadViewModel and then open the reading page or route through
 * StreakGuardManager. The header buttons close the page, toggle the bookshelf entry for premium
 * users, and start a whole-lesson download. onResume refreshes the list, the drawer and the
 * progress bar from stored reading progress.
 */
package com.dorsara.cn.ui.story.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.lesson.LessonInfo
import app.course.lesson.LessonItem
import app.databinding.ChapterStoryBinding
import app.datasync.SettingsKeys.pickByTheme
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getStatusBarHeight
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.reading.view.AuthorNameView
import app.reading.view.ReadingTagView
import app.lesson.adapter2.ChapterStoryAdapter
import app.reading.lesson.download.LessonPackageDownloader2
import app.hsk.reading.DownloadViewModel
import app.badge2.HskDataRepository
import app.reading.repository.HskReadingRepository
import app.util.ActivityStack
import app.util.AppDirs
import app.util.AuthChecker
import app.util.CourseManager
import app.util.HskReadingUtils
import app.util.LocaleUtil
import app.util.StreakGuardManager
import app.util.ThemeColors
import app.errorreport.ImageLoader
import app.ui.widget.AnimatorFactory
import app.ui.widget.PremiumProducts
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.ui.reading.ReadingActivity

/**
 * Companion helpers receive this activity explicitly, so they read its binding, vm, code and
 * baseInfo through the instance instead of through this.
 */
class ChapterStoryActivity : MainActivity() {

    /**
     * Assigned only in onCreate after the payload passes its null and empty checks, and read later
     * by vm, onResume and the bookshelf and access helpers.
     */
    lateinit var baseInfo: LessonInfo

    /**
     * The factory reads baseInfo, so the first access to vm must come after baseInfo is assigned.
     * An earlier access throws because the property is lateinit.
     */
    val vm by lazy {
        ViewModelProvider(this, DownloadViewModel.DownloadViewModelFactory(baseInfo))[DownloadViewModel::class.java]
    }
    /**
     * Color code used by every ThemeColors call and copied into the adapter. onCreate first reads
     * it from the extra, then replaces it with the level-derived value.
     */
    var code: Int = 0

    /**
     * Read once when the activity is constructed. Used for category lookups and lesson JSON paths.
     */
    val cid = CourseManager.getCurrentCourseId()

    val lang = LocaleUtil.sAppCurrentLanguage

    val userRepository: HskDataRepository = HskDataRepository()

    /**
     * Asks the view model to recompute whether the header download button is needed. The result
     * reaches updateDownloadButton through the showDownloadButton observer.
     */
    fun refreshData() {
        vm.checkDownloadButton()
    }

    /**
     * The first access inflates the layout and sets it as the content view, so the early-return
     * path in onCreate never inflates it.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ChapterStoryBinding>(this, R.layout.activity_chapter_story)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a fallback. It is overwritten from baseInfo.level before any view is themed.
        code = intent.getIntExtra("color_code", 0)
        // This local shadows the activity's intent and holds the LessonInfo payload, not the
        // Intent.
        val intent = intent.getSerializableExtra("intent_payload") as LessonInfo?
        if (intent == null || intent.subs.isNullOrEmpty()) {
            // A missing payload or an empty chapter list closes this screen with a retry toast,
            // since the page has nothing to show.
            ActivityStack.finishActivities(ChapterStoryActivity::class.java)
            showShortToast(R.string.err_and_try)
            return
        }
        // baseInfo must be set here, before vm is first touched on the next line.
        baseInfo = intent
        vm.createBuncatchDownloader(this)
        code = HskReadingUtils.colorCodeForLevel(baseInfo.level)
        binding.noteText.text = baseInfo.title
        binding.iconImage.imageTintList = ColorStateList.valueOf(ThemeColors.getPureColor2(this, code))
        binding.coverImage.imageTintList = ColorStateList.valueOf(ThemeColors.getPureColor2(this, code))
        // Header gradient height covers the status bar plus fixed offsets. At a density of 3 with
        // a 72px status bar this gives 90 + 132 + 72 = 294px.
        binding.gradientTop.layoutParams.height =
            dpIntToPx(30) + dpIntToPx(44) + getStatusBarHeight(this@ChapterStoryActivity)
        // pickByTheme chooses between the level's pure color and the dark app background depending
        // on the theme. mainColor tints the top gradient and mainColor2 fills the root background.
        val mainColor: Int =
            pickByTheme(
                ThemeColors.getPureColor2(this, code),
                getColorCompat(R.color.colorAppBackground_dark),
            )
        val mainColor2: Int =
            pickByTheme(
                ThemeColors.getColorFromCode(this, code),
                getColorCompat(R.color.colorAppBackground_dark),
            )
        binding.gradientTop.setGradientColors(mainColor, mainColor, 0.8f, 0f, 2)
        binding.gradientLayout.setGradientColors(
            ThemeColors.getHoloColorAlt(this, code),
            ThemeColors.getHoloColor(this, code),
            1f,
            1f,
            2,
        )
        binding.gradientBottom.setGradientColors(
            ThemeColors.getHoloColorAlt(this, code),
            ThemeColors.getHoloColor(this, code),
            1f,
            1f,
            2,
        )
        // Loads the lesson thumbnail from its local path, or downloads it from its URL.
        ImageLoader.showOrDownloadGlide(this, binding.thumbImage, baseInfo.getPath(), baseInfo.getUrl())
        binding.rootLayout.setBackgroundColor(mainColor2)
        binding.drawerView.applyTheme(code)
        val dividerLayoutParams =
            binding.dividerBottom.layoutParams as LinearLayout.LayoutParams
        // Pushes the divider below the status bar so it does not sit under it.
        dividerLayoutParams.topMargin = getStatusBarHeight(this@ChapterStoryActivity)
        binding.headerBar.binding.firstButton.setOnClickListener {
            onHeaderClick(this, it)
        }
        binding.chapterList.layoutManager = LinearLayoutManager(this)
        binding.chapterList.addItemDecoration(HeaderDecoration(dpIntToPx(15)))
        binding.chapterList.addItemDecoration(SpacingDecoration(dpIntToPx(15)))
        // The adapter gets the same color code and the lesson's chapters. With a null subs list it
        // falls back to an empty list.
        binding.chapterList.adapter =
            ChapterStoryAdapter(this).apply {
                this.code = this@ChapterStoryActivity.code
                data = baseInfo.subs ?: emptyList()
                // A non-null selection shows the divider, binds the chosen chapter to the drawer
                // using the view model's scope, and slides the drawer open. A null selection does
                // nothing.
                selectCb = {
                    if (it != null) {
                        binding.dividerView.show()
                        binding.drawerView
                            .bindInfo(
                                it.castIntoReadingBaseInfoEntity(),
                                vm.viewModelScope,
                            )
                        binding.drawerView.slidePage(true)
                    }
                }
            }
        // The tag row is visible when there are categories or a known level. Tags are added only
        // inside the level branch below, so with level -1 the row is shown without tags.
        binding.flowLayout.setVisibleOrGone(baseInfo.categories.isNotEmpty() || baseInfo.level != -1)
        // The level label comes first, then one tag per category that resolves to a label. Unknown
        // category ids are skipped.
        if (baseInfo.level != -1) {
            binding.flowLayout.addView(createTagView(this, HskReadingUtils.levelLabel(baseInfo.level)))
            baseInfo.categories.forEach {
                val label = HskReadingRepository().getCategory(cid = it)
                if (label != null) {
                    binding.flowLayout.addView(createTagView(this, label.title))
                }
            }
        }

        // Builds the author row as an icon followed by the names. For example, ["A", "B"] yields
        // icon, A, a 1x10dp white divider, then B, which is four views.
        val authors = baseInfo.authors
        if (!authors.isNullOrEmpty()) {
            binding.flowLayoutAlt.show()
            binding.flowLayoutAlt.addView(
                AppCompatImageView(this).apply {
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpIntToPx(16))
                        .apply {
                            bottomMargin = dpIntToPx(2)
                        }
                    adjustViewBounds = true
                    setImageResource(R.drawable.ic_author)
                },
            )
            authors.forEachIndexed { index, s ->
                if (index != 0) {
                    binding.flowLayoutAlt.addView(
                        View(this).apply {
                            layoutParams = FrameLayout.LayoutParams(dpIntToPx(1), dpIntToPx(10)).apply {
                                marginStart = dpIntToPx(5)
                                bottomMargin = dpIntToPx(5)
                            }
                            setBackgroundColor(getColorCompat(R.color.colorWhite))
                        },
                    )
                }
                binding.flowLayoutAlt.addView(
                    AuthorNameView(this).apply {
                        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpIntToPx(20))
                            .apply {
                                marginStart = dpIntToPx(5)
                            }
                        setAuthoerName(s)
                    },
                )
            }
        }
        // The summary text is left as the layout default when the lesson has none.
        if (baseInfo.summary != null) {
            binding.pageText.text = baseInfo.summary
        }
        // Fills the chapter-count string with the chapter count as text. For example, 12 chapters
        // puts "12" into the format.
        baseInfo.subs?.let {
            binding.subtitleText.text = getString(R.string.chapter_num).format(it.size.toString())
        }

        binding.subtitleText.setTextColor(ThemeColors.getHoloColorAlt(this, code))
        // Closing the download overlay cancels both the view model's download and every job on its
        // batch downloader, then hides the overlay.
        binding.downloadView.setCloseClickCallback {
            vm.cancelDownload()
            vm.buncatchDownloader?.cancelAll()
            binding.downloadView.setGone()
        }

        // Drawer callbacks pass the chosen chapter and its downloader. Each handler does nothing
        // when the downloader is null.
        binding.drawerView.onP1Clicked = { it, downloader ->
            openReadingPage(it, downloader)
        }
        binding.drawerView.onP2Clicked = { it, downloader ->
            startSubChapterDownload(it, downloader)
        }
        // Downloads the drawer's selected entry with the flag set to true, and reports through the
        // full download overlay instead of the small progress bar.
        binding.drawerView.onDownloadClicked = { entity, downloader ->
            downloader?.let {
                vm.checkLessonUpdate(downloader, entity)
                vm.startDownload(
                    downloader,
                    true,
                ) { code ->
                    when (code) {
                        // Code 2 shows the overlay. Codes 4, 6, 7 and 5 hide it, with a retry
                        // toast for 4, a network toast for 7, and a drawer button refresh for 5.
                        // Every view change is posted to the UI thread because the callback may
                        // run elsewhere.
                        2 -> runOnUiThread { binding.downloadView.show() }
                        4 ->
                            runOnUiThread {
                                binding.downloadView.setGone()
                                showShortToast(R.string.err_and_try)
                            }

                        6 ->
                            runOnUiThread {
                                binding.downloadView.setGone()
                            }

                        7 ->
                            runOnUiThread {
                                binding.downloadView.setGone()
                                showShortToast(R.string.error_network)
                            }

                        5 ->
                            runOnUiThread {
                                binding.downloadView.setGone()
                                binding.drawerView.updateDownloadButton()
                            }
                    }
                }
            }
        }
        // Closing the drawer hands its downloader back to the view model, hides the divider,
        // slides the drawer shut and rechecks the header download button.
        binding.drawerView.onFinishedClicked = { downloader ->
            downloader?.let {
                vm.replaceDownloader(downloader)
            }
            binding.dividerView.setGone()
            binding.drawerView.slidePage(false)
            refreshData()
        }

        // One scale animation (1 to 0.8 to 1.2 to 1 over 500) is built once here and reused by
        // every bookshelf tap.
        val animator =
            AnimatorFactory.animateScaleFloats(500, binding.headerBar.binding.secondButton, true, true, 1f, 0.8f, 1.2f, 1f)
        binding.headerBar.binding.secondButton.setOnClickListener {
            onBookshelfClick(this, animator, it)
        }
        // Sets the initial icon from the stored bookshelf state before any tap.
        updateBookshelfIcon()
        binding.headerBar.binding.thirdButton.setOnClickListener {
            onDownloadClick(this, it)
        }
        // Whenever the view model reports whether a download is needed, the header download
        // button's visibility is recomputed along with access rights.
        vm.showDownloadButton.observe(this) {
            updateDownloadButton(this, it)
        }
        // Progress bar drawable is chosen by color code to match the level theme.
        binding.loadingBar.progressDrawable =
            getDrawable(ThemeColors.getProgressBarResId(code))
    }

    /**
     * Back is consumed only when the drawer reports that it cancelled a running download.
     * Otherwise normal back handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.drawerView.cancelDownload()) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds the chapter list and the drawer's premium, download and step states, since they
        // can change while another screen is in front.
        binding.chapterList.adapter?.notifyDataSetChanged()
        binding.drawerView.refreshPremiumLayout()
        binding.drawerView.updateDownloadButton()
        binding.drawerView.refreshStepButtons()
        // A progress value of 2 fills the bar as 1 of 1. Otherwise the bar shows the current pair,
        // for example (3, 10) as 3 of 10, and a missing pair gives 0 of 1.
        val progress = HskReadingUtils.getProgress(baseInfo)
        if (progress.progress == 2) {
            binding.loadingBar.progress = 1
            binding.loadingBar.max = 1
        } else {
            // Max is set before progress because ProgressBar clamps progress to the current max,
            // so a value above the old max would be cut.
            binding.loadingBar.max = progress.current?.second ?: 1
            binding.loadingBar.progress = progress.current?.first ?: 0
        }

        refreshData()
    }

    /**
     * On success (5), this routes through StreakGuardManager with next-activity code 10, using the
     * chosen item's lid and title.
     */
    fun startSubChapterDownload(item: LessonItem, downloader: LessonPackageDownloader2?) {
        // Downloads a chapter without the overlay flag and reports on the small progress bar.
        // Codes 2, 4, 6 and 7 are handled as in openReadingPage.
        downloader?.let {
            vm.checkLessonUpdate(downloader, item)
            vm.startDownload(
                downloader,
                false,
            ) { code ->
                when (code) {
                    2 -> runOnUiThread { binding.progressBar.show() }
                    4 ->
                        runOnUiThread {
                            binding.progressBar.setGone()
                            showShortToast(R.string.err_and_try)
                        }

                    6 ->
                        runOnUiThread {
                            binding.progressBar.setGone()
                        }

                    7 ->
                        runOnUiThread {
                            binding.progressBar.setGone()
                            showShortToast(R.string.error_network)
                        }

                    5 ->
                        runOnUiThread {
                            binding.progressBar.setGone()
                            val bundle = Bundle()
                            bundle.putString(
                                "key_question_model",
                                AppDirs.getLessonJsonPath(cid, item.lid, 4, 1),
                            )
                            bundle.putString("key_lesson_id", item.lid)
                            bundle.putString("key_topic_title", item.title)
                            bundle.putInt("intent_next_activity_code", 10)
                            bundle.putBoolean("is_hsk_reading", true)
                            // The bundle carries the lesson JSON path, the lesson id, the title,
                            // next-activity code 10 and the reading flag. StreakGuardManager
                            // decides from it where to go next.
                            StreakGuardManager.routeByIntent(payload = bundle)
                        }
                }
            }
        }
    }

    /**
     * Downloads or updates the chapter, then starts ReadingActivity directly once code 5 arrives.
     * The progress bar is hidden on codes 4, 5, 6 and 7.
     */
    fun openReadingPage(item: LessonItem, downloader: LessonPackageDownloader2?) {
        downloader?.let {
            vm.checkLessonUpdate(downloader, item)
            vm.startDownload(
                downloader,
                false,
            ) { code ->
                when (code) {
                    2 -> runOnUiThread { binding.progressBar.show() }
                    4 ->
                        runOnUiThread {
                            binding.progressBar.setGone()
                            showShortToast(R.string.err_and_try)
                        }

                    6 ->
                        runOnUiThread {
                            binding.progressBar.setGone()
                        }

                    7 ->
                        runOnUiThread {
                            binding.progressBar.setGone()
                            showShortToast(R.string.error_network)
                        }

                    5 ->
                        runOnUiThread {
                            binding.progressBar.setGone()
                            val bundle = Bundle()
                            bundle.putString(
                                "key_question_model",
                                AppDirs.getLessonJsonPath(cid, item.lid, 4, 1),
                            )
                            bundle.putString("key_lesson_id", item.lid)
                            bundle.putString("key_topic_title", item.title)
                            bundle.putBoolean("is_hsk_reading", true)
                            // The bundle is nested under the intent_payload key rather than passed
                            // as separate extras.
                            ActivityStack.startActivityWithParams(
                                ReadingActivity::class.java,
                                mapOf("intent_payload" to bundle),
                            )
                        }
                }
            }
        }
    }

    /**
     * Grants access when base premium is active or at least one chapter has free set to 1. With
     * free flags [0, 1, 0] a non-premium user has access; with null or no chapters, only premium
     * does.
     */
    private fun canAccessChapter(): Boolean {
        val premiumBase = AuthChecker.isBasePremiumActive()
        if (premiumBase) {
            return true
        }
        // Reached only when premium is inactive, so this amounts to checking whether any chapter
        // is free.
        if (!premiumBase && !hasNoFreeSub()) {
            return true
        }
        return false
    }

    /**
     * Returns true when no chapter has free == 1, including when subs is null.
     */
    private fun hasNoFreeSub(): Boolean {
        return baseInfo.subs?.find {
            it.free == 1
        } == null
    }

    /**
     * Shows the add icon when the lesson is not on the bookshelf and the remove icon when it is.
     */
    private fun updateBookshelfIcon() {
        val isInBookshelf = userRepository.isInBookShelf(id = baseInfo.lid)
        binding.headerBar.binding.secondButton.setImageResource(
            if (!isInBookshelf) R.drawable.ic_add_bookshelf
            else R.drawable.ic_remove_bookshelf
        )
    }

    companion object {
        /**
         * Builds one tag chip in the level's pure and holo-alt colors, with 5dp top and end
         * margins so the chips wrap apart in the flow layout.
         */
        private fun createTagView(
            activity: ChapterStoryActivity,
            text: String,
        ) = ReadingTagView(activity).apply {
            binding.tagLabel.updateLabel(
                text,
                ThemeColors.getPureColor2(activity, activity.code),
                ThemeColors.getHoloColorAlt(activity, activity.code),
                true,
            )
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dpIntToPx(5)
                marginEnd = dpIntToPx(5)
            }
        }

        /**
         * Non-premium users are sent to the pay entry. Premium users toggle the lesson in the
         * bookshelf store first, then the icon is refreshed when the animation starts.
         */
        private fun onBookshelfClick(
            activity: ChapterStoryActivity,
            bookshelfAnimator: ObjectAnimator,
            view: View,
        ) {
            val isPremium = AuthChecker.isBasePremiumActive()
            if (isPremium) {
                val isInBookshelf = activity.userRepository.isInBookShelf(id = activity.baseInfo.lid)
                if (isInBookshelf) {
                    activity.userRepository.deleteBookShelf(infoId = activity.baseInfo.lid)
                } else {
                    activity.userRepository.addBookShelf(infoId = activity.baseInfo.lid)
                }
                // A new listener is attached on every tap, so after several taps the icon update
                // runs once per attached listener. Each run reads the current stored state, so the
                // icon ends up the same.
                bookshelfAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        activity.updateBookshelfIcon()
                    }

                    override fun onAnimationEnd(animator: Animator) {
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }
                })
                bookshelfAnimator.start()
            }
            else {
                PremiumProducts.openPayEntry()
            }
        }

        private fun onDownloadClick(
            activity: ChapterStoryActivity,
            view: View,
        ) {
            // Without chapter access the tap opens the pay entry instead of downloading.
            if (activity.canAccessChapter()) {
                activity.binding.downloadView.show()
                // The first callback is ignored. The second reacts to codes 5, 4, 6 and 7 by
                // hiding the overlay and rechecking the button, with a retry toast for 4 and 6 and
                // a network toast for 7.
                activity.vm.configureBuncatchDownloader(
                    { _, _ -> },
                    { code ->
                        when (code) {
                            5 -> {
                                activity.binding.downloadView.setGone()
                                activity.refreshData()
                            }

                            4 -> {
                                activity.binding.downloadView.setGone()
                                activity.showShortToast(R.string.err_and_try, false)
                                activity.refreshData()
                            }

                            6 -> {
                                activity.binding.downloadView.setGone()
                                activity.showShortToast(R.string.err_and_try, false)
                                activity.refreshData()
                            }

                            7 -> {
                                activity.binding.downloadView.setGone()
                                activity.showShortToast(R.string.error_network, false)
                                activity.refreshData()
                            }
                        }
                    },
                )
            } else {
                PremiumProducts.openPayEntry()
            }
        }

        /**
         * With access, the button is visible only while need is false. Without access it always
         * stays visible, so a tap can lead to the pay entry.
         */
        private fun updateDownloadButton(
            activity: ChapterStoryActivity,
            need: Boolean,
        ) {
            if (activity.canAccessChapter()) {
                activity.binding.headerBar.binding.thirdButton.setVisibleOrGone(!need)
            } else {
                activity.binding.headerBar.binding.thirdButton.show()
            }
        }

        /**
         * Closes this screen by finishing activities of this class through ActivityStack.
         */
        private fun onHeaderClick(
            activity: ChapterStoryActivity,
            view: View,
        ) {
            ActivityStack.finishActivities(activity::class.java)
        }
    }
}
