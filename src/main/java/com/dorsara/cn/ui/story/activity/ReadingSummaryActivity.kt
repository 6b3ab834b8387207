/*
 * Shows a summary screen for one reading lesson passed in the launching intent, with its cover,
 * level and category tags, authors, stats and two step buttons that open the reading page and then
 * its quiz. The intent's colour code themes every coloured view, and the lesson item must be
 * assigned before the lazy view model is first touched, because the view model is built from it.
 * Step buttons are gated both by saved reading progress and by access rules. Reading, quiz and
 * header download each start a download through the view model and pass a callback handler that
 * updates the UI on the main thread and, on success, moves to the next screen.
 */
package com.dorsara.cn.ui.story.activity

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.ui.reading.ReadingActivity
import app.course.lesson.LessonItem
import app.datasync.SettingsKeys
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getStatusBarHeight
import app.ui.util.visibleOrGone
import app.ui.util.visible
import app.ui.util.gone
import app.ui.util.showShortToast
import app.badge2.HskDataRepository
import app.reading.repository.HskReadingRepository
import app.databinding.HskSummaryBinding
import app.reading.view.AuthorNameView
import app.reading.view.ReadingTagView
import app.hsk.reading.DownloadViewModel2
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

class ReadingSummaryActivity : MainActivity() {

    /**
     * Colour code from the intent, 0 when the extra is absent; it is passed to every ThemeColors
     * call, to the info view and to both step buttons.
     */
    var code: Int = 0

    var isHskReading = false

    /**
     * The first access inflates the layout and sets it as the content view. In onCreate that first
     * happens only after the payload null check, so a missing payload never inflates the layout.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<HskSummaryBinding>(this, R.layout.activity_hsk_summart)
    }

    /**
     * Set only in onCreate from the intent payload; reading it before then throws, which also
     * applies to vm, hasAccess and the bookshelf helpers.
     */
    lateinit var baseInfo: LessonItem

    /**
     * Step button states: 0 makes a click do nothing, so the quiz starts disabled and the story
     * starts enabled. refreshStepButtons raises both from saved progress.
     */
    var step1P = 1
    var step2P = 0

    /**
     * Read once when the activity is constructed, not on each use, and used to resolve categories
     * and lesson file paths.
     */
    val cid = CourseManager.getCurrentCourseId()

    val lang = LocaleUtil.sAppCurrentLanguage

    val userRepository = HskDataRepository()

    /**
     * The factory takes baseInfo, so the first access must come after baseInfo is assigned; that
     * is why onCreate's first vm call follows the assignment.
     */
    val vm by lazy {
        ViewModelProvider(
            this,
            DownloadViewModel2.DownloadViewModelFactory(this, baseInfo)
        ).get(DownloadViewModel2::class.java)
    }

    /**
     * Lessons with free == 0 need an active base premium, and any other free value is open to
     * everyone.
     */
    private fun hasAccess() = if (baseInfo.free == 0) {
        AuthChecker.isBasePremiumActive()
    } else {
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        code = intent.getIntExtra("color_code", 0)
        isHskReading = intent.getBooleanExtra("is_hsk_reading", false)
        // A missing or null payload finishes this screen and shows a retry toast, and returning
        // here skips all view setup.
        val info: LessonItem? = intent.getSerializableExtra("intent_payload") as LessonItem?
        if (info == null) {
            ActivityStack.finishActivities(ReadingSummaryActivity::class.java)
            showShortToast(R.string.err_and_try)
            return
        }
        baseInfo = info

        vm.updateLessonPackageFlag()

        binding.relativeLayout.background = ThemeColors.createBackgroundDrawable(this, code)
        binding.relativeLayout.setBackgroundColor(SettingsKeys.pickByTheme(ThemeColors.getColorFromCode(this, code), getColorCompat(this, R.color.colorAppBackground_dark)))
        binding.viewOne.setBackgroundColor(ThemeColors.getHoloColor(this, code))
        binding.viewTwo.setBackgroundColor(ThemeColors.getHoloColor(this, code))
        binding.titleText.text = baseInfo.title
        binding.headerBar.findViewById<TextView>(R.id.header_title).text = baseInfo.title
        binding.infoView.bindData(
            code,
            baseInfo.wc,
            baseInfo.duration,
            baseInfo.wcs,
            baseInfo.cc,
        )

        // Sizes the top gradient to cover the status bar plus 74dp of header. With density 2 and a
        // 48px status bar, that gives 60 + 88 + 48 = 196px.
        binding.gradientOne.layoutParams.height = dpIntToPx(30) + dpIntToPx(44) +
                getStatusBarHeight(this)


        val darkColor = SettingsKeys.pickByTheme(ThemeColors.getPureColor2(this, code), getColorCompat(this, R.color.colorAppBackground_dark))
        val darkTextColor = SettingsKeys.pickByTheme(ThemeColors.getColorFromCode(this, code), getColorCompat(this, R.color.colorAppBackground_dark))
        binding.gradientOne.setGradient(darkColor, darkColor, 0.8f, 0f, 2)
        binding.gradientTwo.setGradient(darkTextColor, darkTextColor, 0f, 1f, 2)

        // set author
        val authors = baseInfo.authors
        ImageLoader.showOrDownloadGlide(
            this,
            binding.lessonImg,
            baseInfo.path,
            baseInfo.url,
        )
        // The tag row is shown when there is a level or at least one category.
        if (baseInfo.level != -1 || baseInfo.categories.isNotEmpty()) {
            binding.tagLayout.visibleOrGone = true
        } else {
            binding.tagLayout.visibleOrGone = false
        }

        // The label colour is the page colour blended 45% toward black over the lighter alternate
        // holo colour, with a 5dp end margin between tags.
        fun createTagView(activity: ReadingSummaryActivity, text: String): ReadingTagView {
            val tagView = ReadingTagView(activity)
            // The page's colour, deepened (as HskReadingUtils.setupLevelCard does) so the tag's
            // words read on its pale holo pill.
            tagView.binding.tagLabel.updateLabel(
                text,
                ColorUtils.blendARGB(ThemeColors.getPureColor2(activity, activity.code), Color.BLACK, 0.45f),
                ThemeColors.getHoloColorAlt(activity, activity.code),
                true
            )
            val params = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.marginEnd = dpIntToPx(5)
            tagView.layoutParams = params
            return tagView
        }

        // The level tag goes first, then one tag per category id the repository resolves; ids with
        // no matching category add nothing.
        if (baseInfo.level != -1) {
            binding.tagLayout.addView(createTagView(this, HskReadingUtils.levelLabel(baseInfo.level)))
            baseInfo.categories.forEach {
                HskReadingRepository().getCategory(cid = it)?.apply {
                    binding.tagLayout.addView(createTagView(this@ReadingSummaryActivity, title))
                }
            }
        }


        // The author row is a small icon followed by the names, each with a 5dp start margin. A
        // white 1dp×16dp divider comes before every name except the first, so three authors give
        // the icon, three names and two dividers.
        if (!authors.isNullOrEmpty()) {
            val powerFlow = binding.autherLayout
            powerFlow.visible()
            val drawable = AppCompatImageView(this)
            drawable.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, dpIntToPx(16))
            drawable.adjustViewBounds = true
            drawable.setImageResource(R.drawable.ic_author)
            binding.autherLayout.addView(drawable)

            authors.forEachIndexed { index, s ->
                if (index != 0) {
                    val divider = View(this)
                    val params = FrameLayout.LayoutParams(dpIntToPx(1), dpIntToPx(16))
                    params.marginStart = dpIntToPx(5)
                    divider.layoutParams = params
                    divider.setBackgroundColor(getColorCompat(this, R.color.colorWhite))
                    binding.autherLayout.addView(divider)
                }
                val authView = AuthorNameView(this)
                val params = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                params.marginStart = dpIntToPx(5)
                authView.layoutParams = params
                authView.setAuthoerName(s)
                binding.autherLayout.addView(authView)
            }
        }

        // Click handlers check step1P/step2P and access themselves, so the buttons stay clickable
        // in every state.
        binding.stepOne.setOnClickListener {
            onStoryStartClick(it)
        }
        binding.stepTwo.setOnClickListener {
            onStartQuizClick(it)
        }

        // Adds the status bar height as top margin so the divider sits below the status bar.
        val dividerParams = binding.divider.layoutParams as LinearLayout.LayoutParams
        dividerParams.topMargin = getStatusBarHeight(this)

        // Closing the download overlay cancels the running download and hides the overlay at once.
        binding.loadingResource.setCloseClickCallback {
            vm.cancelDownload()
            binding.loadingResource.gone()
        }


        binding.headerBar.binding.firstButton.setOnClickListener { onBackClick(it) }
        // 初始化更新书籍图标按钮
        val animator = AnimatorFactory.animateScaleFloats(
            500,
            binding.headerBar.binding.secondButton,
            true,
            true,
            1f, 0.8f, 1.2f, 1f
        )
        // A single scale animator (1 → 0.8 → 1.2 → 1) is shared by every click on the bookshelf
        // button.
        binding.headerBar.binding.secondButton.setOnClickListener { onBookShelfClick(animator, it) }
        // Shows the correct add/remove icon before any click.
        updateBookShelfIcon()

        binding.headerBar.binding.thirdButton.setOnClickListener {
            onDownloadClick(it)
        }
        // The header download button is hidden when the LiveData holds true, and shown for false
        // or null.
        vm.showDownloadButton.observe(this) {
            updateDownloadButton(it == true)
        }
    }

    /**
     * 更新 书籍图标
     */
    private fun updateBookShelfIcon() {
        // Reads bookshelf membership fresh from the repository each time, so the icon follows the
        // last add or delete.
        val inBookShelf = userRepository.isInBookShelf(id = baseInfo.lid)
        binding.headerBar.binding.secondButton.setImageResource(if (!inBookShelf) {
            R.drawable.ic_add_bookshelf
        } else {
            R.drawable.ic_remove_bookshelf
        })
    }

    /**
     * 更新下载按钮
     */
    private fun updateDownloadButton(visible: Boolean) {
        binding.headerBar.binding.thirdButton.visibleOrGone = !visible
    }

    override fun onResume() {
        super.onResume()
        // Access and progress are checked again on every resume, so a purchase or a finished step
        // made on another screen shows up when the user returns.
        binding.premiumLayout.visibleOrGone = !hasAccess()
        refreshStepButtons()
        vm.checkShowDownloadButton()
    }

    /**
     * 刷新 步骤状态
     */
    private fun refreshStepButtons() {
        // Progress 1 enables the quiz and sets the story to 2, and progress 2 sets both to 2. Any
        // other value leaves the current step values unchanged, so a first visit keeps story 1 and
        // quiz 0.
        val status = userRepository.getHSKReadingProgress(id = baseInfo.lid)
        when (status) {
            1 -> {
                step1P = 2
                step2P = 1
            }
            2 -> {
                step1P = 2
                step2P = 2
            }
        }
        binding.stepOne.setState(
            code, R.drawable.ic_item_keypoints, R.string.btn_startstory, step1P
        )
        binding.stepTwo.setState(
            code, R.drawable.ic_pen, R.string.btn_storyquiz, step2P
        )

    }

    /**
     * 书籍图标 动画回调
     */
    private inner class BookShelfAnimatorListener : Animator.AnimatorListener {
        /**
         * The icon is refreshed when the animation starts, so it flips while the button scales.
         */
        override fun onAnimationStart(animation: Animator) {
            updateBookShelfIcon()
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * 书籍按钮点击
     */
    private fun onBookShelfClick(animator: ObjectAnimator, view: View) {
        // Uses the premium check directly rather than hasAccess, so the bookshelf needs premium
        // even for lessons with a nonzero free value.
        if (AuthChecker.isBasePremiumActive()) {
            // The repository is toggled before the animator starts, so the listener's icon refresh
            // sees the new membership.
            if (userRepository.isInBookShelf(id = baseInfo.lid)) {
                userRepository.deleteBookShelf(infoId = baseInfo.lid)
            } else {
                userRepository.addBookShelf(infoId = baseInfo.lid)
            }
            animator.addListener(BookShelfAnimatorListener())
            animator.start()
        } else {
            PremiumProducts.openPayEntry()
        }

    }

    /**
     * 下载按钮点击
     */
    private fun onDownloadClick(view: View) {
        // Without access this opens the purchase entry and starts no download.
        if (!hasAccess()) {
            PremiumProducts.openPayEntry()
            return
        }
        vm.updateLessonPackageFlag()
        // Progress for this call goes to LoadingStateHandler, which drives the full-screen loading
        // overlay rather than the small progress view.
        vm.startDownload(true, true, LoadingStateHandler())
    }

    /**
     * 点击返回按钮
     */
    private fun onBackClick(view: View) {
        // Cancels any download started from this screen, then asks ActivityStack to finish this
        // activity class.
        vm.cancelDownload()
        ActivityStack.finishActivities(this.javaClass)
    }

    private fun openReadingPage() {
        vm.updateLessonPackageFlag()
        // On success, ReadingStateHandler opens the reading page.
        vm.startDownload(true, false, ReadingStateHandler())
    }

    private fun startStoryQuiz() {
        vm.updateLessonPackageFlag()
        // Uses the same download call as reading, but on success QuizStateHandler routes to the
        // quiz.
        vm.startDownload(true, false, QuizStateHandler())
    }

    /**
     * 跳转至 阅读页面
     */
    private fun onStoryStartClick(view: View) {
        // A step value of 0 ignores the click before any access check.
        if (step1P == 0) return
        if (!hasAccess()) {
            PremiumProducts.openPayEntry()
            return
        }
        openReadingPage()
    }

    private fun onStartQuizClick(view: View) {
        // The quiz stays locked until refreshStepButtons has seen progress 1 or 2.
        if (step2P == 0) return
        if (!hasAccess()) {
            PremiumProducts.openPayEntry()
            return
        }
        startStoryQuiz()
    }


    /**
     * 阅读资源加载 回调
     */
    private inner class ReadingStateHandler : (Int) -> Unit {

        /**
         * The download may report from a background thread, so each branch posts its UI work with
         * runOnUiThread. Codes 2, 4, 5, 6 and 7 each have a branch, and any other code is ignored.
         */
        override fun invoke(code: Int) {
            when (code) {
                2 -> {
                    runOnUiThread {
                        showProgress()
                    }
                }
                4 -> {
                    runOnUiThread {
                        showErrorAndTry()
                    }
                }
                5 -> {
                    runOnUiThread {
                        openReading()
                    }
                }
                6 -> {
                    runOnUiThread {
                        hideProgressOnly()
                    }
                }
                7 -> {
                    runOnUiThread {
                        showNetworkError()
                    }
                }
            }

        }

        private fun showNetworkError() {
            binding.hcprogress.gone()
            this@ReadingSummaryActivity.showShortToast(R.string.error_network)
        }


        private fun hideProgressOnly() {
            binding.hcprogress.gone()
        }

        private fun openReading() {
            binding.hcprogress.gone()

            val bundle = Bundle()
            // ReadingActivity gets the lesson's JSON path for this course and lesson id, plus the
            // id and title. is_hsk_reading is always true here, whatever this activity received.
            bundle.putString(
                "key_question_model",
                AppDirs.getLessonJsonPath(cid, baseInfo.lid, 4, 1)
            )
            bundle.putString("key_lesson_id", baseInfo.lid)
            bundle.putString("key_topic_title", baseInfo.title)
            bundle.putBoolean("is_hsk_reading", true)
            ActivityStack.startActivityWithParams(
                ReadingActivity::class.java,
                mapOf("intent_payload" to bundle)
            )
        }

        private fun showErrorAndTry() {
            binding.hcprogress.gone()
            this@ReadingSummaryActivity.showShortToast(R.string.err_and_try)
        }

        private fun showProgress() {
            binding.hcprogress.visible()
        }
    }

    /**
     * 答试资源加载 回调
     */
    private inner class QuizStateHandler : (Int) -> Unit {
        /**
         * Handles the same codes as ReadingStateHandler in a different order, but success hands
         * the bundle to StreakGuardManager instead of starting an activity directly.
         */
        override fun invoke(code: Int) {
            when (code) {
                2 -> {
                    runOnUiThread {
                        showProgress()
                    }
                }
                4 -> {
                    runOnUiThread {
                        showErrorAndTry()
                    }
                }
                5 -> {
                    runOnUiThread {
                        openQuiz()
                    }
                }
                7 -> {
                    runOnUiThread {
                        showNetworkError()
                    }
                }
                6 -> {
                    runOnUiThread {
                        hideProgressOnly()
                    }
                }
            }

        }

        private fun hideProgressOnly() {
            binding.hcprogress.gone()
        }

        private fun showNetworkError() {
            binding.hcprogress.gone()
            this@ReadingSummaryActivity.showShortToast(R.string.error_network)
        }

        private fun openQuiz() {
            binding.hcprogress.gone()

            val bundle = Bundle()
            bundle.putString(
                "key_question_model",
                AppDirs.getLessonJsonPath(
                    cid,
                    baseInfo.lid,
                    4, 1
                )
            )
            bundle.putString("key_lesson_id", baseInfo.lid)
            bundle.putString("key_topic_title", baseInfo.title)
            bundle.putBoolean("is_hsk_reading", true)

            // The only difference from the reading bundle is this extra int, read by
            // StreakGuardManager's routing.
            bundle.putInt("intent_next_activity_code", 10)
            StreakGuardManager.routeByIntent(
                payload = bundle,
            )
        }

        private fun showErrorAndTry() {
            binding.hcprogress.gone()
            this@ReadingSummaryActivity.showShortToast(R.string.err_and_try)
        }

        private fun showProgress() {
            binding.hcprogress.visible()
        }
    }


    /**
     * 点击下载按钮后处理加载回调
     */
    private inner class LoadingStateHandler : (Int) -> Unit {
        /**
         * Drives only the loadingResource overlay. On success it hides the overlay and asks the
         * view model to recheck whether the download button should show.
         */
        override fun invoke(result: Int) {
            when (result) {
                2 -> {
                    runOnUiThread {
                        showLoading()
                    }
                }
                4 -> {
                    runOnUiThread {
                        showLoadingError()
                    }
                }
                5 -> {
                    runOnUiThread {
                        reloadVm()
                    }
                }
                7 -> {
                    runOnUiThread {
                        showNetworkError()
                    }
                }
                6 -> {
                    runOnUiThread {
                        hideLoadingOnly()
                    }
                }
            }
        }

        private fun showNetworkError() {
            binding.loadingResource.gone()
            this@ReadingSummaryActivity.showShortToast(R.string.error_network)
        }

        private fun hideLoadingOnly() {
            binding.loadingResource.gone()
        }

        private fun reloadVm() {
            binding.loadingResource.gone()
            // Rechecking after a download lets the observer on showDownloadButton update the
            // header button.
            vm.checkShowDownloadButton()
        }

        private fun showLoadingError() {
            binding.loadingResource.gone()
            this@ReadingSummaryActivity.showShortToast(R.string.err_and_try)
        }

        private fun showLoading() {
            binding.loadingResource.visible()
        }

    }


}
