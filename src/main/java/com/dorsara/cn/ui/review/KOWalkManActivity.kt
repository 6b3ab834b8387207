/*
 * Plays a shuffled list of course sentences aloud and shows them as a scrolling lyric list, with
 * the current sentence highlighted and kept near the screen centre. In onCreate, sentences are
 * loaded for the comma-separated kp ids, kept only if they have both audio files, numbered, and
 * wrapped in a ShufflePlaylist, a KOSentenceAudioController and a PlaybackCommander, whose
 * callbacks update the list, the counter and the play button. Touch and scroll listeners share the
 * touchDown and userScrolling flags with a delayed Handler. A touch pauses auto-centering for five
 * seconds, and a finished user scroll puts a "jump" mark on the row under the screen centre. On
 * quit, or on cancelling a load failure, playback is reset and a session built from playedHistory,
 * currentRecord and the lifecycle timer is submitted through SessionTask.
 */
package com.dorsara.cn.ui.review

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.lesson2.LessonRecord
import app.course.lesson2.WalkmanLesson
import app.course.model.DisplayManager as SystemDisplaySettings
import app.databinding.WalkmanBinding
import app.datasync.UserSettings
import app.kp.repository.KpRepository
import app.playback.queue.ListenSentencePlayState
import app.playback.queue.LyricAdapter
import app.playback.queue.PlaybackCommander
import app.playback.queue.ShufflePlaylist
import app.review.settings.SettingsDialog
import app.ui.decor.FooterDecoration
import app.ui.decor.HeaderDecoration
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenHeight
import app.ui.util.getScreenSize
import app.ui.util.getSentence2
import app.ui.util.logMessage
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showShortToast
import app.util.ActivityStack
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.JsonHelper
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.tasks.SessionTask
import com.dorsara.cn.util.LifeCycleTimer
import com.dorsara.cn.widget.CenterLayoutManager
import com.dorsara.cn.widget.audio.KOSentenceAudioController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * walkMan, controller, provider and binding are lateinit and are only assigned in onCreate, after
 * the empty-playlist check, so every other method assumes onCreate got past that check.
 */
class KOWalkManActivity : MainActivity() {
    private lateinit var binding: WalkmanBinding
    private var exitDialog: AlertDialog? = null
    private var settingsDialog: SettingsDialog? = null
    /**
     * Holds the load-failure dialog so that its own button handlers and onDestroy can dismiss it.
     */
    var warningDialog: android.app.AlertDialog? = null

    private lateinit var walkMan: PlaybackCommander
    private lateinit var controller: KOSentenceAudioController
    private lateinit var provider: ShufflePlaylist
    /**
     * Captured when the settings dialog opens, before playback is paused; the dismiss listener
     * resumes playback only when this is false.
     */
    private var paused = false
    /**
     * Set on ACTION_DOWN in state 21 and cleared by the delayed handler or the play button; while
     * true, onIndexChangeCallback does not auto-scroll the list.
     */
    private var touchDown = false
    /**
     * Set on ACTION_DOWN unless the state is 25; the scroll listener records the visible range
     * only while it is set, and uses that range once on the next idle state.
     */
    private var userScrolling = false
    /**
     * Comma-separated ids from the intent, split into tids when the session is submitted.
     */
    private var topicId = ""

    // 已记录的播放片段
    private val playedHistory = mutableListOf<WalkmanLesson.WalkmanStep>()

    // 当前正在播放的片段，播放完毕后加入playedHistory
    private var currentRecord = WalkmanLesson.WalkmanStep()

    /**
     * Starts at 0, so a first callback with index 0 does not count as a play; for the indices 0,
     * 1, 1, 2 the played count rises by 2.
     */
    private var lastIndex = 0

    private val adapter = LyricAdapter()
    /**
     * Lazy, so the timer is created on first access; onCreate registers it as a lifecycle
     * observer, and submitRecord reads its start time and duration.
     */
    private val timerLazy = lazy {
        LifeCycleTimer()
    }

    val timer: LifeCycleTimer by timerLazy

    /**
     * Does nothing when there is no mark (-1); otherwise it refreshes only the previously marked
     * row with the "jump" payload, not the whole list.
     */
    private fun clearJumpIndex() {
        if (adapter.currentJumpToIndex != -1) {
            val lastHL = adapter.currentJumpToIndex
            adapter.currentJumpToIndex = -1
            adapter.notifyItemRangeChanged(lastHL, 1, "jump")
        }
    }

    /**
     * Runs on the app-wide scope so the upload outlives the activity, which is finished right
     * after this call in both exit paths.
     */
    private fun submitRecord() {
        MainApp.appScope.launch {
            withContext(Dispatchers.IO) {
                val lesson = WalkmanLesson().apply {
                    settings = LessonRecord.LessonSettings().apply {
                        val lpart = CourseManager.getLanguagePart(CourseManager.currentCourseId)
                        // A missing display setting falls back to 0 before the DP value is
                        // generated.
                        val dpValue = SystemDisplaySettings.display.value ?: 0
                        ja_dp = LessonRecord.generateDP(lpart, dpValue)
                    }
                    info = LessonRecord.LessonInfo().apply {
                        total = provider.totalSize
                        // Kotlin's split returns [""] for an empty topicId, and ["5","9"] for
                        // "5,9".
                        tids = topicId.split(",")
                    }
                    start_time = timer.getStartAt()
                    // Synced milliseconds are divided by 1000, so end_time is in whole seconds.
                    end_time = DeviceInfo.getSyncedTimeMillis() / 1000
                    duration = timer.getDuration()
                    // 应该上传的是proress
                    playedHistory.add(currentRecord)
                    process = playedHistory
                }
                // The lesson is serialized with toJson2, and the code returned by getCode is
                // ignored.
                val task = SessionTask(info = JsonHelper.toJson2(lesson))
                task.getCode {

                }
            }

        }
    }

    /**
     * Wrapped in runOnUiThread so it can be called from any thread; on the UI thread the block
     * runs at once.
     */
    private fun showLoadFailDialog() {
        if (isFinishing) return

        runOnUiThread {
            val builder = android.app.AlertDialog.Builder(
                ContextThemeWrapper(
                    this,
                    R.style.AlertDialogCustom
                )
            )
            builder.setTitle("")
            builder.setCancelable(false)
            builder.setMessage(R.string.data_fail_and_try)
            // Retry releases the current playback, then asks for the next item as a user action.
            builder.setPositiveButton(R.string.btn_ok) { _, _ ->
                warningDialog?.dismiss()
                walkMan.release()
                walkMan.playNext(fromUser = true)
            }
            // Cancel follows the same reset, submit, finish order as the quit button of the exit
            // dialog.
            builder.setNegativeButton(R.string.btn_cancel) { _, _ ->
                warningDialog?.dismiss()
                walkMan.reset()
                submitRecord()
                ActivityStack.finishActivities(
                    KOWalkManActivity::class.java
                )
            }
            warningDialog = builder.create()
            // Checked again because the posted block may run after the activity has started
            // finishing.
            if (!isFinishing) {
                warningDialog?.show()

                // Buttons exist only after show(), so the colours are applied after it; the safe
                // calls absorb a null button.
                warningDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary_white
                    )
                )
                warningDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary_white
                    )
                )
            }
        }
    }

    private fun showSettingsDialog() {
        // A settings snapshot taken before the dialog opens, compared with a fresh one on dismiss.
        val currentSettings = WalkmanLesson.WalkmanSettings()
        settingsDialog = SettingsDialog.PlaybackBuilder(this).build()?.apply {
            this@apply.setOnDismissListener {
                // 对比当前setting和最初的
                if (WalkmanLesson.WalkmanSettings() != currentSettings) {
                    playedHistory.add(currentRecord)
                    currentRecord = WalkmanLesson.WalkmanStep()
                }
                // current mirrors the random-order setting; on a mismatch it is flipped and the
                // playlist is flushed once per change.
                if (UserSettings.getInstance()
                        .walkManPlayListRandomed != current
                ) {
                    current = !current
                    walkMan.flush()
                }
                // Playback resumes only if it was not already in state 22, 25 or 30 when the
                // dialog opened.
                if (!paused) {
                    walkMan.playNext(true)
                }
            }
        }
        if (!isFinishing) {
            // Must be computed before pause() below, which would otherwise change currentState.
            paused = walkMan.currentState == 22
                    || walkMan.currentState == 30
                    || walkMan.currentState == 25
            // In state 30, pause() is skipped.
            if (walkMan.currentState != 30) {
                walkMan.pause()
            }
            settingsDialog?.show()
        }
    }

    /**
     * Read once when the activity is constructed, and kept in step with the setting only by the
     * dismiss listener above.
     */
    var current = UserSettings.getInstance()
        .walkManPlayListRandomed

    // 如果发生点击事件，5秒后将touchDown设置为false，以实现自动滚动歌词到当前播放的位置
    var delayScrollHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 触发5秒后的代码
            touchDown = false
            userScrolling = false
            // Scrolls back only in state 21 when a row is highlighted; -1 means no highlight.
            if (walkMan.currentState == 21 && adapter.currentHighlightIndex != -1) {
                binding.listView.smoothScrollToPosition(adapter.currentHighlightIndex)
                // The jump mark is cleared on the next pass of the UI queue, after the scroll
                // request has been issued.
                binding.listView.post {
                    // jump标记也应该在触发移动后显示原本样式
                    clearJumpIndex()
                }
            }
        }
    }

    private fun scheduleDelayedScroll() {
        // Removing the pending message restarts the countdown on every touch; lifting at 0 s and
        // again at 3 s fires the handler at 8 s, not 5 s.
        delayScrollHandler.removeMessages(1)
        if (walkMan.currentState == 21) {
            delayScrollHandler.sendEmptyMessageDelayed(1, 5000)
        } else {
            // 设置为不显示labelText，且不滚动列表
            touchDown = false
            userScrolling = false
        }
    }

    /**
     * Quit resets playback before submitting, so the session is recorded after playback has
     * stopped, then closes the activity.
     */
    fun showExitDialog() {
        val dialogBuilder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
        dialogBuilder.setTitle(R.string.lesson_attention_title)
            .setMessage(R.string.fm_attention_content)
            .setPositiveButton(
                R.string.quit,
            ) { _, _ ->
                exitDialog?.dismiss()
                walkMan.reset()
                submitRecord()
                ActivityStack.finishActivities(KOWalkManActivity::class.java)
            }
            .setNegativeButton(
                R.string.btn_cancel,
            ) { _, _ ->
                exitDialog?.dismiss()
            }
        exitDialog = dialogBuilder.create()
        if (!isFinishing) {
            exitDialog?.show()
            exitDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(
                this.getColorCompat(
                    R.color.colorThemePrimary_white
                )
            )
            exitDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
                this.getColorCompat(
                    R.color.colorThemePrimary_white
                )
            )
        }

    }

    /**
     * Back never finishes the activity directly; leaving always goes through the dialog.
     */
    override fun onBackPressed() {
        showExitDialog()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_walkman)
        lifecycle.addObserver(timer)
        binding.settingBtn.setOnClickBlock {
            // 弹出设置窗口
            showSettingsDialog()
        }
        // Clearing touchDown and the pending message lets the list follow the highlight again
        // right away; in state 21 the button pauses, in any other state it plays.
        binding.playBtn.setOnClickBlock {
            touchDown = false
            delayScrollHandler.removeMessages(1)
            if (walkMan.currentState != 21) {
                walkMan.playNext(true)
            } else {
                walkMan.pause()
            }
        }
        // A missing extra becomes an empty string instead of null.
        val kpId = intent.getStringExtra("key_kp_id") ?: ""
        topicId = intent.getStringExtra("key_topic_id") ?: ""
        val loader = KpRepository()
        val allSentences = loader.getSentences(CourseManager.currentCourseId, kpId.split(","), CourseManager.getLanguageLessonClass(), false)
        // Sentences whose getSentence2 result is null are dropped, and so are those missing either
        // the audio file or the translation audio.
        val sentenceList = allSentences.mapNotNull {
            it.getSentence2() as app.course.model.Section<app.japanese.words.Word>?
        }.filter { it.audioFilename != null && it.transAudio != null }

        // Each sentence is given its position in the filtered list; with three sentences the
        // orders are 0, 1 and 2, set on the same objects.
        val plist = sentenceList
            .mapIndexed { idx, sentence ->
                sentence.also {
                    it.order = idx
                }
            }
        // When no sentence qualifies, the activity toasts and finishes, and returns before the
        // playlist, controller and commander are created.
        if (plist.isEmpty()) {
            showShortToast(this, R.string.err_and_try)
            ActivityStack.finishActivities(KOWalkManActivity::class.java)
            return
        }
        provider = ShufflePlaylist(plist)
        // The counter shows "0/N" until the first index change.
        binding.emptyText.text = ("0/" + provider.totalSize)
        controller = KOSentenceAudioController(this, this, provider, false)
        // All commander callbacks are registered below before playNext starts playback at the end
        // of onCreate.
        walkMan = PlaybackCommander(controller)
        // When the list is complete, the highlight is cleared and the counter returns to "0/N".
        walkMan.onCompleteCallback = {
            adapter.currentHighlightIndex = -1
            adapter.notifyDataSetChanged()
            binding.emptyText.text = "0/" + provider.totalSize
        }
        // The counter is 1-based: index 2 of 10 shows "3/10". Every row is refreshed with the
        // "part" payload so the old highlight disappears as well.
        walkMan.onIndexChangeCallback = { idx, base ->
            if (idx != lastIndex) {
                // index发生变化，才需要进行值的变动
                lastIndex = idx
                currentRecord.played += 1
            }

            adapter.currentHighlightIndex = idx
            adapter.notifyItemRangeChanged(0, adapter.itemCount, "part")
            binding.emptyText.text = "${idx + 1}/${provider.totalSize}"
            if (!touchDown) {
                binding.listView.smoothScrollToPosition(idx)
            }
        }
        // State codes are handled inside runOnUiThread because the views are touched here.
        walkMan.onPrimaryPlayGroupStateCallback = {
            runOnUiThread {
                when (it) {
                    // 自动重试
                    35 -> {
                        logMessage("WALKMAN_TRY_PLAY called")
                        walkMan.playNext(fromUser = true)
                    }

                    // 缓冲完毕，开始播放
                    32 -> {
                        logMessage("WALKMAN_HIDE_DOWNLOADING called")
                        binding.progressBar.setGone()
                        walkMan.playNext(true)
                    }

                    // 显示loading条
                    31 -> {
                        logMessage("WALKMAN_SHOW_DOWNLOADING called")
                        binding.progressBar.show()
                    }

                    34 -> {
                        // 跳过当前item，直接调用next
                        logMessage("WALKMAN_JUMP_NEXT called")
                        walkMan.seekTo(true, null)
                    }
                    // 恢复ui
                    38 -> {
                        userScrolling = false
                        clearJumpIndex()
                    }

                    37 -> {
                        // Jumps to the top at once, unlike the animated scrolls used elsewhere.
                        binding.listView.scrollToPosition(0)
                    }

                    33 -> {
                        // 显示加载失败，是否重试
                        binding.progressBar.setGone()
                        showLoadFailDialog()
                    }
                }
            }

        }
        // Only these five states change the icon; any other state leaves the current icon in
        // place.
        walkMan.onStateChangeCallback = {
            when (it) {
                21, 23 -> {
                    binding.playBtn.setImageResource(R.drawable.ic_walkman_pause)
                }

                22, 24, 25 -> {
                    binding.playBtn.setImageResource(R.drawable.ic_walkman_play)
                }
            }
        }
        // Rows are built from the playlist's sorted data, each wrapped in a
        // ListenSentencePlayState.
        val sortedData = provider.sortedData
        val initList = sortedData.map { nsd -> ListenSentencePlayState(nsd) }
        adapter.data = initList

        // 默认的linearlayoutmanger不实现自动滚动至中心的功能，需要自定义
        binding.listView.layoutManager = CenterLayoutManager(this, RecyclerView.VERTICAL, false)
        // The highlight is dropped, the commander seeks to the tapped item, and
        // onIndexChangeCallback later sets the highlight again.
        adapter.jumpClickCallback = {
            // 跳转到index
            adapter.currentHighlightIndex = -1
            adapter.notifyItemRangeChanged(0, adapter.itemCount, "part")
            walkMan.seekTo(true, it)
            clearJumpIndex()
        }
        binding.listView.adapter = adapter
        // 给列表头和尾部，使用户能滚动歌词到屏幕中心，需要减去播放区按钮的高度
        val headerSize = (getScreenHeight(this, true) * 0.3f).toInt() - dpIntToPx(44)
        binding.listView.addItemDecoration(HeaderDecoration(headerSize))
        val footerDp = (getScreenHeight(this, true) * 0.55f).toInt()
        binding.listView.addItemDecoration(FooterDecoration(footerDp))
        // 为了不与滚动事件冲突，建立一个touch事件，控制touchdown
        binding.listView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Always returns false, so the list keeps scrolling normally; this listener only
            // watches the events.
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                // 在dispatch touchEvent事件检测是否刚发生touch，进而判断哪些item在屏幕中心，以它来设置“jump”标记
                if (walkMan.currentState != 25) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        userScrolling = true
                    }
                } else {
                    userScrolling = false
                }

                // touchDown and the 5-second timer apply only in state 21.
                if (walkMan.currentState == 21) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // 手指按在屏幕上触发的事件
                            touchDown = true
                        }

                        MotionEvent.ACTION_CANCEL -> {
                            // 触摸取消时重新计时
                            scheduleDelayedScroll()
                        }

                        MotionEvent.ACTION_UP -> {
                            // 手指抬起时重新计时
                            scheduleDelayedScroll()
                        }
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        })
        // first and end hold the visible range seen during the last user scroll, and -1 means no
        // range was recorded.
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var first = -1
            var end = -1
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs once per user scroll, when it settles, and only if at least one onScrolled
                // recorded a range.
                if (userScrolling && first >= 0 && end >= 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    userScrolling = false
                    val context = this@KOWalkManActivity

                    // Several rows are visible, so the first one whose on-screen rectangle covers
                    // the screen centre gets the mark.
                    if (first < end) {
                        val lastAwareRect = Rect()
                        for (i in first..end) {
                            // 寻找到可见item holder
                            val findHolder = binding.listView.findViewHolderForAdapterPosition(i)
                            if (findHolder != null) {
                                findHolder.itemView.getGlobalVisibleRect(lastAwareRect)
                                // The point is half the screen size in global coordinates; on a
                                // 1080x2000 screen it is (540, 1000).
                                if (lastAwareRect.contains(
                                        (getScreenSize(context).x * 0.5f).roundToInt(),
                                        (getScreenSize(context).y * 0.5f).roundToInt()
                                    )
                                ) {
                                    // 在屏幕中央的item补加jump标记
                                    adapter.currentJumpToIndex = i
                                    adapter.notifyItemRangeChanged(
                                        0,
                                        adapter.data.size,
                                        "jump"
                                    )
                                    break
                                }
                            }

                        }
                    } else {
                        // Only one row is visible, or end precedes first, so only the row at first
                        // is tested.
                        val holderAt = binding.listView.findViewHolderForAdapterPosition(first)
                        if (holderAt != null) {
                            val lastAwareRect = Rect()
                            holderAt.itemView.getGlobalVisibleRect(lastAwareRect)
                            lastAwareRect.contains(
                                (getScreenSize(context).x * 0.5f).roundToInt(),
                                (getScreenSize(context).y * 0.5f).roundToInt()
                            )
                            if (lastAwareRect.contains(
                                    (getScreenSize(context).x * 0.5f).roundToInt(),
                                    (getScreenSize(context).y * 0.5f).roundToInt()
                                )
                            ) {
                                // 在屏幕中央的item补加jump标记
                                adapter.currentJumpToIndex = first
                                adapter.notifyItemRangeChanged(
                                    0,
                                    adapter.data.size,
                                    "jump"
                                )
                            }
                        }
                    }
                    // The range is reset so that the next mark needs a fresh user scroll.
                    first = -1
                    end = -1
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 用户未滚动时不记录可见范围
                if (userScrolling) {
                    // The cast throws unless the layout manager set above is a
                    // LinearLayoutManager.
                    first = (binding.listView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    end = (binding.listView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }
            }

        })
        // After a shuffle, the rows are rebuilt from the new sorted data and the whole list is
        // redrawn.
        provider.shuffledCallback = {
            val sorted = provider.sortedData
            adapter.data = sorted.map { ListenSentencePlayState(it) }
            adapter.notifyDataSetChanged()
        }
        binding.headerBar.setOnBackClickListener {
            showExitDialog()
        }
        // Starts playback once the list, the listeners and the callbacks are in place.
        walkMan.playNext(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending scroll message so the handler does not touch the list or the
        // commander after destruction.
        delayScrollHandler.removeMessages(1)
        exitDialog?.dismiss()
        settingsDialog?.dismiss()
        warningDialog?.dismiss()
    }
}
