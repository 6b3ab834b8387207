/*
 * Shows a topic's story lessons in a scrolling list and downloads a lesson before handing it to
 * the view model. Screen setup happens once in onCreate, but only when the view model has a topic;
 * without one the activity is finished. Each row's click callback goes through an optional
 * login-expiry check and then into startDownload. The view model reports numeric status codes, and
 * those drive the progress mask and toasts. The back button and the close button both cancel a
 * running download before the screen can be left, and onResume refreshes the premium level and
 * lessons.
 */
package com.dorsara.cn.ui.reading

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.datasync.AppPrefs
import app.datasync.SettingsKeys
import app.theme.ThemeColor
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showToast
import app.course.model.Lesson
import app.databinding.ReadingListBinding
import app.reading.quiz.StoryTopicViewModel
import app.reading.ui.ReadingListAdapter
import app.util.ActivityStack
import app.util.AuthChecker
import app.util.ThemeColors2
import app.util.TopicHelper
import app.ui.widget.PremiumProducts
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

class ReadingListActivity : MainActivity() {
    private lateinit var binding: ReadingListBinding
    private lateinit var topicId: String
    private lateinit var courseId: String

    /**
     * Lazy, so it is first built after onCreate has set courseId and topicId from the intent;
     * touching it earlier would read uninitialized lateinit ids.
     */
    private val viewModel: StoryTopicViewModel by lazy { ViewModelProvider(this, StoryTopicViewModel.StoryTopicViewModelFactory(courseId, topicId)).get(StoryTopicViewModel::class.java) }

    private fun setLessonState(lesson: Lesson, shouldOpen: Boolean) {
        viewModel.openLesson(lesson, shouldOpen)
    }


    /**
     * A second request while one download is running is ignored, so at most one download is in
     * flight from this screen.
     */
    private fun startDownload(lesson: Lesson, shouldOpen: Boolean) {
        if (viewModel.isDownloading) {
            return
        }
        viewModel.startDownload(this, lesson) {
            // Status callbacks are moved to the main thread because each branch changes views.
            coroutineScope.launch(Dispatchers.Main) {
                when (it) {
                    // Codes 1 and 3 change nothing here; only 2 shows the mask, and 4 through 7
                    // hide it.
                    1 -> {}
                    2 -> {
                        show(binding.progessMask)
                    }

                    3 -> {}
                    4 -> {
                        setGone(binding.progessMask)
                        this@ReadingListActivity.showToast(R.string.err_and_try)
                    }

                    5 -> {
                        setGone(binding.progessMask)
                        // Only code 5 moves on to the lesson, passing along the open flag the row
                        // callback chose.
                        setLessonState(lesson, shouldOpen)
                    }

                    6 -> {
                        setGone(binding.progessMask)
                    }
                    7 -> {
                        setGone(binding.progessMask)
                        this@ReadingListActivity.showToast(R.string.error_network)
                    }
                }
            }
        }
    }

    /**
     * For subscribers it calls PremiumProducts.reset(); for everyone else it opens the payment
     * entry.
     */
    private fun toggleAudioFromLesson() {
        if (PremiumProducts.isSubscribed()) {
            PremiumProducts.reset()
        } else {
            PremiumProducts.openPayEntry()
        }
    }


    /**
     * Hides the mask even when no download is running.
     */
    private fun dismissDownloadProgress() {
        if (viewModel.isDownloading) {
            viewModel.cancelDownload()
        }
        setGone(binding.progessMask)
    }

    /**
     * A first call during a download only cancels it and keeps the screen open; a later call
     * finishes every ReadingListActivity instance.
     */
    private fun exitReading() {
        if (viewModel.isDownloading) {
            viewModel.cancelDownload()
            setGone(binding.progessMask)
            return
        }
        ActivityStack.finishActivities(ReadingListActivity::class.java)
    }

    override fun onBackPressed() {
        if (viewModel.isDownloading) {
            dismissDownloadProgress()
            return
        }
        exitReading()
    }

    private lateinit var adapter: ReadingListAdapter
    private var headerHeight = 0
    private var titleHeight = 0
    /**
     * Stays empty, so the adapter starts with no rows until onResume supplies viewModel.lessons.
     */
    private var lessons: List<Lesson> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reading_list)
        // A missing extra becomes an empty id rather than null, so the view model is still
        // created.
        topicId = intent.getStringExtra("key_topic_id") ?: ""
        courseId = intent.getStringExtra("key_course_id") ?: ""
        binding.progessMask.binding.container.setPadding(0,getStatusBarHeight(this),0,0)
        binding.progessMask.setCloseClickCallback {
            dismissDownloadProgress()
        }
        binding.header.setOnBackClickListener {
            exitReading()
        }
        viewModel.topic?.let {
            val layoutParams = binding.topicIcon.layoutParams as FrameLayout.LayoutParams
            val screenWidth = getScreenSize(this).x
            // Sizes scale with screen width; for example, 1080 px gives width 724, marginStart 637
            // and topMargin 173.
            val imageW = (0.67f * screenWidth).roundToInt()
            layoutParams.width = imageW
            val marginStart = (0.59f * screenWidth).roundToInt()
            layoutParams.marginStart = marginStart
            val marginTop = (0.16f * screenWidth).roundToInt()
            layoutParams.topMargin = marginTop
            TopicHelper.loadStoryImage(1, binding.topicIcon)
            val spacerLayoutParams = binding.spacer.layoutParams as LinearLayout.LayoutParams
            // Header height is a fixed 60 dp plus the status bar, and the spacer adds 44 dp so the
            // list starts below the header.
            headerHeight = dpIntToPx(60) + getStatusBarHeight(this)
            spacerLayoutParams.topMargin = headerHeight + dpIntToPx(44)
            binding.header.setTitle(getString(R.string.title_stories))
            binding.header.setTitleAlpha(0f)
            val topicColor = ThemeColor.create(it.color)
            val gradientColors = ThemeColors2.getGradientPair(this, topicColor)
            binding.gradientMain.setGradient(
                gradientColors.first, gradientColors.second,
                SettingsKeys.pickByTheme(topicColor.topicAlpha.first, 1f),
                SettingsKeys.pickByTheme(topicColor.topicAlpha.second, 0f),
                2
            )

            binding.gradientBackground.setGradient(
                SettingsKeys.pickByTheme(topicColor.topicListHeaderGradientColor, gradientColors.first),
                SettingsKeys.pickByTheme(topicColor.topicListHeaderGradientColor, gradientColors.second),
                1f, 0f, 2
            )

            binding.topicTitle.setText(getString(R.string.title_stories))
            // The title height is only known after layout, and until then the scroll listener does
            // nothing.
            doOnGlobalLayout(binding.topicTitle) {
                titleHeight = binding.topicTitle.measuredHeight
            }
            adapter = ReadingListAdapter(this,viewModel.getPremiumLevel())
            adapter.setLessons(lessons)
            // cb and cb2 differ only in the flag passed to startDownload: false here, true in cb2.
            adapter.cb = cb@{ _, lesson, hasClick ->
                if (hasClick) {
                    // The expiry check runs only for guest sessions that already have auth info,
                    // and it aborts the click when it returns true.
                    if (AppPrefs.getInstance().sessionIsGuest) {
                        val hasLogined = AuthChecker.hasAuthInfo()
                        if (hasLogined) {
                            if (AuthChecker.checkAndHandleExpiry(this)) {
                                return@cb
                            }
                        }
                    }
                    startDownload(lesson, false)
                } else {
                    toggleAudioFromLesson()
                }
            }
            adapter.cb2 = cb@{ _, lesson, open ->
                if (open) {
                    if (AppPrefs.getInstance().sessionIsGuest) {
                        val hasLogined = AuthChecker.hasAuthInfo()
                        if (hasLogined) {
                            if (AuthChecker.checkAndHandleExpiry(this)) {
                                return@cb
                            }
                        }
                    }
                    startDownload(lesson, true)
                } else {
                    toggleAudioFromLesson()
                }
            }
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(HeaderDecoration(dpIntToPx(30)))
            binding.recyclerView.addItemDecoration(SpacingDecoration(dpIntToPx(30)))
            // Fade in the header title and the header gradient while the page scrolls
            binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                v?.apply {
                    val scrollValue = this.scrollY
                    // Both heights must be measured first; this also avoids dividing by a zero
                    // headerHeight.
                    if (headerHeight != 0 && titleHeight != 0) {
                        // With headerHeight 200, scrolling 100 px gives 0.5, and from 200 px on
                        // the value is clamped to 1 below.
                        val alpha = abs(scrollValue * 1f / headerHeight)
                        // The title does not fade; it switches to fully visible once the scroll
                        // passes the header plus the title, and it is hidden before that.
                        binding.header.setTitleAlpha(if (scrollValue > headerHeight + titleHeight) 1f else 0f)
                        binding.gradientBackground.setAlpha(if (alpha > 1) 1f else alpha)
                    }
                }
            })
        } ?: run {
            // Without a topic nothing is set up and the screen closes.
            ActivityStack.finishActivities(ReadingListActivity::class.java)
        }
    }
    override fun onResume() {
        super.onResume()
        // Reread on every resume so that a purchase or a download done elsewhere shows up in the
        // rows.
        adapter.premiumLevel = viewModel.getPremiumLevel()
        adapter.setLessons(viewModel.lessons)
    }
}
