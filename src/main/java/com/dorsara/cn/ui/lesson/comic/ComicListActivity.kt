/*
 * Shows a topic's comic lessons in a list over a themed gradient header and starts a lesson when
 * an unlocked item is tapped. onCreate reads the topic and course ids from the intent, builds the
 * view model from them, and finishes the screen when the view model has no topic. Taps on unlocked
 * lessons go through requestLesson, whose state callback drives the progress mask and, on state 5,
 * playLesson. Taps on locked lessons go to onPremiumClick. Scrolling fades in the header gradient
 * and switches the header title on, and back presses cancel an active download before the screen
 * can close.
 */
package com.dorsara.cn.ui.lesson.comic

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.comic.list.adapter.ComicListAdapter
import app.course.model.ComicCourse
import app.course.model.Lesson2
import app.course.model.LessonItem
import app.databinding.ReadingListBinding
import app.datasync.AppPrefs
import app.datasync.SettingsKeys.pickByTheme
import app.lesson.topic.TopicLessonViewModel
import app.theme.ThemeColor
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.widget.PremiumProducts
import app.util.ActivityStack
import app.util.AuthChecker
import app.util.ThemeColors2
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

class ComicListActivity : MainActivity() {

    private lateinit var binding: ReadingListBinding
    private lateinit var courseId: String
    private lateinit var topicId: String

    private lateinit var adapter: ComicListAdapter

    /**
     * Lazy, so the factory only reads courseId and topicId on first access. That access must come
     * after onCreate assigns them, or the lateinit fields throw.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            TopicLessonViewModel.TopicViewModelFactory(
                courseId,
                topicId
            )
        )[TopicLessonViewModel::class.java]
    }
    /**
     * Stays empty when the topic is not a ComicCourse. onResume re-sends it to the adapter.
     */
    private var lessons: List<LessonItem> = emptyList()
    /**
     * contentTopMargin and topicTitleHeight stay 0 until onCreate and the first layout set them,
     * and onScrollChanged ignores scrolling while either is 0.
     */
    private var contentTopMargin = 0
    private var topicTitleHeight = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_reading_list)
        // A missing extra becomes an empty string, which is still passed to the view model
        // factory.
        topicId = intent.getStringExtra("key_topic_id") ?: ""
        courseId = intent.getStringExtra("key_course_id") ?: ""
        // Pads the mask's container by the status bar height so its content starts below the
        // status bar.
        binding.progessMask.binding.container.setPadding(0, getStatusBarHeight(this), 0, 0)
        binding.progessMask.setCloseClickCallback {
            hideProgressMask()
        }
        binding.header.setOnBackClickListener { handleBackPress() }

        viewModel.topic?.let { topic ->
            lessons = if (topic is ComicCourse) {
                topic.comicLessons
            } else {
                emptyList()
            }

            // 设置封面图尺寸
            val coverLp = binding.topicIcon.layoutParams as FrameLayout.LayoutParams
            val screenWidth = getScreenSize(this).x
            // Sizes are fractions of the screen width. At 1080 px: width 724, marginStart 637,
            // topMargin 173, so the cover reaches 1361 px, past the right edge.
            coverLp.width = (screenWidth * 0.67f).roundToInt()
            coverLp.marginStart = (screenWidth * 0.59f).roundToInt()
            coverLp.topMargin = (screenWidth * 0.16f).roundToInt()

            // 动态计算 spacer 的上边距
            contentTopMargin = dpIntToPx(60) + getStatusBarHeight(this)
            val spacerLp = binding.spacer.layoutParams as LinearLayout.LayoutParams
            // The list content starts 44 dp below that header area.
            spacerLp.topMargin = contentTopMargin + dpIntToPx(44)

            binding.header.setTitle(getString(R.string.title_application_lesson))
            // The header title starts hidden, and onScrollChanged shows it once the page title has
            // scrolled away.
            binding.header.setTitleAlpha(0f)

            // 设置渐变背景颜色
            val themeColor = ThemeColor.create(topic.color)
            val gradient = ThemeColors2.getGradientPair(this, themeColor)
            val alphaStart = pickByTheme(themeColor.topicAlpha.first, 1f)
            val alphaEnd = pickByTheme(themeColor.topicAlpha.second, 0f)
            binding.gradientMain.setGradient(
                gradient.first,
                gradient.second,
                alphaStart,
                alphaEnd,
                2
            )
            
            // 设置上方渐变背景颜色
            val headerStartColor = pickByTheme(themeColor.topicListHeaderGradientColor, gradient.first)
            val headerEndColor = pickByTheme(themeColor.topicListHeaderGradientColor, gradient.second)
            binding.gradientBackground.setGradient(
                headerStartColor,
                headerEndColor,
                1f,
                0f,
                2
            )
            
            // 设置标题
            binding.topicTitle.text = getString(R.string.title_application_lesson)
            // 获取标题高度
            binding.topicTitle.doOnGlobalLayout { 
                // Measured after layout, because measuredHeight is 0 before the view is laid out.
                topicTitleHeight = binding.topicTitle.measuredHeight
            }

            adapter = ComicListAdapter(this, viewModel.getPremiumLevel())
            adapter.setLessons(lessons)
            // Unlocked lessons are requested unless this is a guest session with auth info and
            // checkAndHandleExpiry returns true. In that case the tap is dropped.
            adapter.cb = setCb@{ _, lesson, isUnlock ->  
                if (isUnlock){
                    if (AppPrefs.instance.sessionIsGuest && AuthChecker.hasAuthInfo() && AuthChecker.checkAndHandleExpiry(this)) {
                        return@setCb
                    }
                    requestLesson(lesson.toLesson())
                }else { onPremiumClick() }
            }

            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(HeaderDecoration(dpIntToPx(30)))
            binding.recyclerView.addItemDecoration(
                SpacingDecoration(
                    dpIntToPx(30)
                )
            )

            // 添加滚动监听
            binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            })
        } ?: run {
            // Without a topic the screen closes, and the adapter and scroll listener are never set
            // up.
            ActivityStack.finishActivities(
                ComicListActivity::class.java
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-binds the lessons with the current premium level each time the screen returns to the
        // foreground.
        adapter.premiumLevel = viewModel.getPremiumLevel()
        adapter.setLessons(lessons)
    }

    override fun onBackPressed() {
        // While a download runs, back only cancels it and hides the mask, and the screen stays
        // open.
        if (viewModel.isDownloading()) {
            hideProgressMask()
            return
        }
        handleBackPress()
    }

    private fun playLesson(lesson: Lesson2) {
        viewModel.launchPracticeLesson(lesson)
    }

    private fun requestLesson(lesson: Lesson2) {
        // Taps are ignored while a download is active, so only one lesson request runs at a time.
        if (viewModel.isDownloading()) return
        viewModel.startLesson(this, lesson) { state ->
            coroutineScope.launch(Dispatchers.Main) {
                // 2 shows the mask. 5 hides it and plays the lesson. 4 and 7 hide it and show a
                // generic or network error toast. 6 only hides it, and other values are ignored.
                when (state) {
                    2 -> {
                        binding.progessMask.show()
                    }

                    6 -> {
                        binding.progessMask.setGone()
                    }

                    5 -> {
                        binding.progessMask.setGone()
                        playLesson(lesson)
                    }

                    4 -> {
                        binding.progessMask.setGone()
                        this@ComicListActivity.showShortToast(R.string.err_and_try)
                    }

                    7 -> {
                        binding.progessMask.setGone()
                        this@ComicListActivity.showShortToast(R.string.error_network)
                    }
                }
            }
        }
    }
    
    private fun onPremiumClick() {
        // Subscribed users get PremiumProducts.reset(), and everyone else is sent to the pay
        // entry.
        if (PremiumProducts.isSubscribed()) {
            PremiumProducts.reset()
        } else {
            PremiumProducts.openPayEntry()
        }
    }
    
    /**
     * 处理滚动事件
     */
    private fun onScrollChanged(
        v: androidx.core.widget.NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        v?.let { scrollView ->
            val absScrollY = scrollView.scrollY
            // Skips work until both values are known, which also avoids dividing by a zero margin.
            if (contentTopMargin == 0 || topicTitleHeight == 0) return
            // For example, with contentTopMargin 300, scrollY 150 gives 0.5, and scrollY 450 gives
            // 1.5, which is clamped to 1 below.
            val ratio = abs(absScrollY * 1.0f / contentTopMargin)

            // 判断是否滑动超过标题高度
            val showTitle = absScrollY > (contentTopMargin + topicTitleHeight)
            val alpha = if (showTitle) 1f else 0f

            // 更新标题透明度
            binding.header.setTitleAlpha(alpha)
            
            // 更新渐变背景透明度，最大为1
            binding.gradientBackground.alpha = if (ratio > 1) 1f else ratio
        }
    }

    private fun hideProgressMask() {
        // Shared by the mask's close button and back handling. Tasks are cancelled only while
        // downloading, but the mask is hidden in every case.
        if (viewModel.isDownloading()) {
            viewModel.cancelTasks()
        }
        binding.progessMask.setGone()
    }

    private fun handleBackPress() {
        // Reached from the header's back arrow and from onBackPressed when no download runs. A
        // running download is cancelled instead of closing the screen.
        if (viewModel.isDownloading()) {
            viewModel.cancelTasks()
            binding.progessMask.setGone()
            return
        }
        // Closes this screen through ActivityStack rather than calling finish() directly.
        ActivityStack.finishActivities(ComicListActivity::class.java)
    }
}
