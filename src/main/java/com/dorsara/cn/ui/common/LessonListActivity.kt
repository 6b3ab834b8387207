/*
 * Shows the lessons of one topic, using the topic and course ids from the intent to build a
 * TopicLessonViewModel that supplies the topic, its lessons and the premium level. onCreate lays
 * out the cover, gradients and header from the topic and sends adapter clicks to onLessonClick.
 * onLessonClick asks the ViewModel to start a lesson and reacts to the status codes it returns by
 * showing or hiding the progress mask, showing toasts or opening the lesson by its type. Back
 * presses, the header back button and the mask's close button all cancel a running download before
 * anything else.
 */
package com.dorsara.cn.ui.common

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.datasync.AppPrefs
import app.datasync.SettingsKeys.pickByTheme
import app.theme.ThemeColor
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.toSpannedWithColor
import app.course.model.Lesson2
import app.databinding.LessonListBinding
import app.lesson.topic.TopicLessonViewModel
import app.util.ActivityStack
import app.util.AuthChecker
import app.util.DeviceInfo
import app.util.RateTipManager
import app.util.ReadingTabState
import app.util.ThemeColors2
import app.util.TopicHelper
import app.ui.widget.HeaderBarButton
import app.ui.widget.PremiumProducts
import app.lesson.adapter3.LessonListAdapter
import app.ui.decor.HeaderDecoration
import app.ui.dialog.RateDialog
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.ui.home.HomeActivity
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LessonListActivity : MainActivity() {

    private lateinit var binding: LessonListBinding

    private lateinit var topicId: String
    private lateinit var courseId: String
    private lateinit var adapter: LessonListAdapter
    /**
     * Holds 60dp plus the status bar height, set only when a topic exists. While it is zero,
     * scroll handling does nothing.
     */
    private var headerHeight = 0
    /**
     * Holds the title's measured height, filled after layout. Until then it is zero and scroll
     * handling does nothing.
     */
    private var titleHeight = 0

    var rateDialog: RateDialog? = null

    /**
     * Never reassigned, so the adapter starts empty and gets its rows in onResume.
     */
    private var lessons: List<Lesson2> = emptyList()
    
    // 标志位：标识页面是否从首页初始化创建
    private var isHomepageInit: Boolean = true
    
    // ===== ViewModel =====
    private val viewModel: TopicLessonViewModel by lazy {
        // Built lazily from courseId and topicId, so the first access must come after onCreate
        // assigns both lateinit ids, or it throws.
        val factory = TopicLessonViewModel.TopicViewModelFactory(courseId, topicId)
        ViewModelProvider(this, factory)[TopicLessonViewModel::class.java]
    }

    private val downloadButton: HeaderBarButton by lazy {
        HeaderBarButton(this).apply {
            setImageResource(R.drawable.ic_download)
            setIconTint(R.attr.colorTextSecondary, true)
            setOnClickCallback {
                onTopicBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lesson_list_2)
        
        // 初始化 Intent 参数
        topicId = intent.getStringExtra("key_topic_id") ?: ""
        // Missing extras become an empty id. A missing homepage flag counts as true.
        courseId = intent.getStringExtra("key_course_id") ?: ""
        isHomepageInit = intent.getBooleanExtra("key_homepage_init", true)
        
        binding.progessMask.binding.header.setPadding(0, getStatusBarHeight(this), 0, 0)
        binding.progessMask.setCloseClickCallback {
            hideProgressMask()
        }
        
        // 初始化 UI 控件
        binding.header.setOnBackClickListener(::onHeaderBackClick)

        // 从 ViewModel 获取主题数据
        val topic = viewModel.topic
        if (topic != null) {
            // For a 1080 px wide screen: width 723.6 rounds to 724, marginStart 637.2 rounds to
            // 637 and topMargin 172.8 rounds to 173. The icon then runs past the right edge (637 +
            // 724 > 1080).
            val params = binding.topicIcon.layoutParams as FrameLayout.LayoutParams
            val screenWidth = getScreenSize(this).x.toFloat()
            params.width = (screenWidth * 0.67f).roundToInt()
            params.marginStart = (screenWidth * 0.59f).roundToInt()
            params.topMargin = (screenWidth * 0.16f).roundToInt()

            // 加载封面图
            TopicHelper.loadTopicImage(topic, binding.topicIcon)

            // For example, 60dp at 3x density is 180 px, plus a 72 px status bar, giving 252.
            headerHeight = dpIntToPx(60) + getStatusBarHeight(this)
            val divierParams = binding.divider.layoutParams as LinearLayout.LayoutParams
            divierParams.topMargin = headerHeight + dpIntToPx(44)

            binding.header.setTitle(topic.title)
            // The header title stays hidden until onScrollChanged scrolls it past the large title.
            binding.header.setTitleAlpha(0f)

            // 配置主题颜色
            val palette = ThemeColor.create(topic.color)
            val gradientPair = ThemeColors2.getGradientPair(this, palette)
            binding.topGradient.setGradient(
                gradientPair.first, gradientPair.second,
                pickByTheme(palette.topicAlpha.first, 1f),
                pickByTheme(palette.topicAlpha.second, 0f),
                2
            )
            binding.bottomGradient.setGradient(
                pickByTheme(palette.topicListHeaderGradientColor, gradientPair.first),
                pickByTheme(palette.topicListHeaderGradientColor, gradientPair.second),
                1f, 0f, 2
            )

            // 配置标题和摘要
            binding.topicTitle.text = topic.title
            // Measured only after layout, because measuredHeight is zero before the first pass.
            binding.topicTitle.doOnGlobalLayout {
                titleHeight = binding.topicTitle.measuredHeight
            }
            binding.titleText.text = topic.summary.toSpannedWithColor(getThemeColor(this, R.attr.colorTextSecondary))

            // 初始化适配器
            adapter = LessonListAdapter(this, topic.color, viewModel.getPremiumLevel()).apply {
                setLessons(this@LessonListActivity.lessons)
                // When canStart is true, a guest session with stored auth info first gets an
                // expiry check, and if that check handles the click, no lesson starts. When
                // canStart is false, togglePlayerState runs instead.
                cb = cb@{ _, lesson, canStart ->
                    if (canStart) {
                        if (AppPrefs.instance.sessionIsGuest && AuthChecker.hasAuthInfo()) {
                            if (AuthChecker.checkAndHandleExpiry(this@LessonListActivity)) {
                                return@cb
                            }
                        }
                        onLessonClick(lesson)
                    } else {
                        togglePlayerState()
                    }
                }
            }
            binding.lessonList.adapter = adapter
            binding.lessonList.addItemDecoration(HeaderDecoration(dpIntToPx(10)))
            binding.scrollView.setOnScrollChangeListener(::onScrollChanged)
        } else {
            // 如果没有主题数据，结束 Activity
            ActivityStack.finishActivities(LessonListActivity::class.java)
        }

        // 订阅观察者
        ReadingTabState.showBelvoLiaFinishPage.observe(this, ::onBelvoLiaFinish)
        // Every emitted value opens the rate dialog, because onDialogEvent ignores its flag.
        RateTipManager.showDialogEvent.observe(this, ::onDialogEvent)
    }

    override fun onBackPressed() {
        // 如果正在下载课程，点击返回按钮时关闭当前进度展示遮罩，而不是直接关闭整个页面
        if (viewModel.isDownloading()) {
            hideProgressMask()
            return
        }

        handleBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        rateDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // 每次返回前台时，同步最新的数据到适配器，并重新通知刷新视图
        adapter.premiumLevel = viewModel.getPremiumLevel()
        val freshLessons = viewModel.assignLessonTitles(this)
        adapter.setLessons(freshLessons)
        adapter.notifyDataSetChanged()
    }

    private fun onTopicBack() {}

    private fun onLessonClick(lesson: Lesson2) {
        // The id is saved before the download check, so a click during a download still records it
        // even though nothing starts.
        viewModel.saveLastEnterLessonId(lesson.id)

        // 如果 ViewModel 正处于下载状态，则不允许点击新的课程
        if (viewModel.isDownloading()) {
             return
        }
        
        // 委托 ViewModel 启动课程
        viewModel.startLesson(this@LessonListActivity, lesson) { status ->
            coroutineScope.launch(Dispatchers.Main) {
                // Status 2 shows the mask. Status 5 hides it and opens the lesson. Status 6 only
                // hides it. Statuses 4 and 7 hide it and show a generic error toast or a network
                // error toast. Any other value changes nothing.
                when (status) {
                    2 -> {
                        show(binding.progessMask)
                    }
                    5 -> {
                        // 隐藏加载指示器，并根据课程类型打开课程
                        setGone(binding.progessMask)

                        // For example, type 302 goes to the quiz launcher. An unknown type opens
                        // nothing, and the mask is already hidden.
                        when (lesson.lessonType) {
                            2 -> openType2LessonInternal(lesson)
                            1 -> openType1LessonInternal(lesson)
                            101 -> openType101LessonInternal(lesson)
                            102 -> openType102LessonInternal(lesson)
                            3 -> openType3LessonInternal(lesson)
                            202 -> openType202LessonInternal(lesson)
                            201 -> openType201LessonInternal(lesson)
                            in listOf(303, 302, 301) -> openType30xLessonInternal(lesson)

                            else -> {
                                // 未知的课程类型
                            }
                        }
                    }
                    6 -> {
                        setGone(binding.progessMask)
                    }
                    4 -> {
                        setGone(binding.progessMask)
                        this@LessonListActivity.showShortToast(R.string.err_and_try)
                    }
                    7 -> {
                        setGone(binding.progessMask)
                        this@LessonListActivity.showShortToast(R.string.error_network)
                    }
                }
            }
        }
    }

    private fun openType3LessonInternal(lesson: Lesson2) {
        viewModel.launchPracticeLesson(lesson)
    }

    private fun openType2LessonInternal(lesson: Lesson2) {
        viewModel.launchReviewLesson(this, lesson)
    }

    private fun openType1LessonInternal(lesson: Lesson2) {
        viewModel.launchListenLesson(this, lesson)
    }

    private fun openType101LessonInternal(lesson: Lesson2) {
        viewModel.launchDownloadLesson(this, lesson)
    }

    private fun openType30xLessonInternal(lesson: Lesson2) {
        viewModel.launchQuizLesson(this, lesson)
    }

    private fun openType201LessonInternal(lesson: Lesson2) {
        viewModel.launchSpeakLesson(this, lesson)
    }

    private fun openType202LessonInternal(lesson: Lesson2) {
        viewModel.launchPrivaDorPron(this, lesson)
    }

    private fun openType102LessonInternal(lesson: Lesson2) {
        viewModel.launchTalraRiaPron(this, lesson)
    }

    /**
     * Subscribed users get PremiumProducts.reset(). Everyone else is sent to the pay entry.
     */
    private fun togglePlayerState() {
        if (PremiumProducts.isSubscribed()) {
            PremiumProducts.reset()
        } else {
            PremiumProducts.openPayEntry()
        }
    }

    private fun onHeaderBackClick(view: View) {
        handleBack()
    }

    private fun onDialogEvent(show: Boolean) {
        showRateDialog()
    }

    private fun onScrollChanged(
        view: NestedScrollView?,
        x: Int, y: Int,
        ox: Int, oy: Int,
    ) {
        // The zero checks avoid dividing by headerHeight and stop the title appearing before it
        // has been measured.
        if (view == null) return
        val scrollY = view.scrollY
        if (headerHeight == 0) return
        if (titleHeight == 0) return
        // With headerHeight 252 and scrollY 126, the result is 0.5, so bottomGradient alpha
        // becomes 0.5. At 504 it is 2, which is clamped to 1.
        val scrollPercentage = abs(scrollY * 1f / headerHeight)
        // With headerHeight 252 and titleHeight 90, the header title appears only once scrollY
        // exceeds 342.
        binding.header.setTitleAlpha(if (scrollY > headerHeight + titleHeight) 1f else 0f)
        binding.bottomGradient.alpha = if (scrollPercentage > 1f) 1f else scrollPercentage
    }

    private fun onBelvoLiaFinish(show: Boolean) {
        // A false value leaves an already shown finish page visible.
        if (show) {
            binding.finishPage.show()
        }
    }

    /**
     * 取消当前的下载/课程启动任务并隐藏进度遮罩
     */
    private fun hideProgressMask() {
        // Cancellation happens only during a download, but the mask is hidden in every case.
        if (viewModel.isDownloading()) {
            viewModel.cancelTasks()
        }
        setGone(binding.progessMask)
    }

    /**
     * 处理返回逻辑的核心方法
     */
    private fun handleBack() {
        // 如果正在下载课程，点击返回按钮时关闭当前进度展示遮罩，而不是直接关闭整个页面
        if (viewModel.isDownloading()) {
            viewModel.cancelTasks()
            setGone(binding.progessMask)
            return
        }

        // 如果不是首页初始化进入，则导航到 HomeActivity
        if (!isHomepageInit) {
            ActivityStack.navigateTo(HomeActivity::class.java)
        }

        // 关闭当前课程列表页面
        ActivityStack.finishActivities(LessonListActivity::class.java)
    }

    private fun showRateDialog() {
        // The dialog is created and its show time recorded even when the activity is finishing.
        // Only the show call is skipped. onDestroy dismisses whatever dialog is held.
        rateDialog = RateDialog.RateDialogBuilder().create(this)
        RateTipManager.recordRateTipShown(DeviceInfo.getSyncedTimeMillis())
        if (!isFinishing) {
            rateDialog?.show()
        }
    }
}
