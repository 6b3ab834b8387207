/*
 * Runs a sentence audio playback screen. It loads sentences for the ids passed in the intent and
 * hands them to a queue, a controller and a commander. It shows the sentences as a lyric list
 * whose highlighted row follows the commander's index callbacks. Touches on the list stop the list
 * from following the index, and when a user scroll settles, the row under the screen centre
 * becomes a jump target. Five seconds after a touch ends, the list scrolls back to the highlighted
 * row. Quitting submits a session record, built from the timer and the step records, on the app
 * scope.
 */
package com.dorsara.cn.ui.review

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenHeight
import app.ui.util.getScreenSize
import app.ui.util.getSentence2
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showShortToast
import app.datasync.UserSettings
import app.course.model.DisplayManager as SystemDisplaySettings
import app.course.lesson2.LessonRecord
import app.course.lesson2.WalkmanLesson
import app.kp.repository.KpRepository
import app.databinding.WalkmanBinding
import app.lesson.adapter3.LyricAdapter
import app.ui.decor.FooterDecoration
import app.ui.decor.HeaderDecoration
import app.review.settings.SettingsDialog
import app.playback.queue.PlaybackCommander
import app.playback.queue.SentencePlayState
import app.playback.queue.SentenceQueue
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
import com.dorsara.cn.widget.audio.JASentenceAudioController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * Reads the key_kp_id and key_topic_id extras; if no playable sentence remains after filtering, it
 * shows a toast and finishes during onCreate.
 */
class WalkManActivity : MainActivity() {
    private lateinit var walkMan: PlaybackCommander
    private lateinit var controller: JASentenceAudioController
    private lateinit var provider: SentenceQueue
    private var quitDialog: androidx.appcompat.app.AlertDialog? = null


    private var settingsDialog: SettingsDialog? = null

    /**
     * Set in showSettings when the state is 22, 25 or 30 before the dialog opens; while true,
     * dismissing the dialog does not call playNext.
     */
    private var pendingPause: Boolean = false

    private lateinit var binding: WalkmanBinding
    /**
     * Set by a finger-down on the list in state 21 and cleared by the delayed scroll message or
     * the play button; while set, index changes do not scroll the list.
     */
    private var touchDown = false
    /**
     * True while a user scroll is being followed; onScrolled records visible positions only while
     * it is set, and the idle handling clears it.
     */
    private var scrollTracking = false
    /**
     * A step is counted in currentRecord only when the reported index differs from this, so
     * repeated reports of the same index add nothing; because it starts at 0, a first report of
     * index 0 is not counted.
     */
    private var lastIndex = 0
    private val adapter = LyricAdapter()
    private var topicId = ""

    /**
     * Holds records closed by settings changes; submitSession appends the open currentRecord as
     * well, so the sent list always has at least one entry.
     */
    private val playedRecords = mutableListOf<WalkmanLesson.WalkmanStep>()
    private var currentRecord = WalkmanLesson.WalkmanStep()
    /**
     * Kept as a Lazy so onCreate can register this same instance as a lifecycle observer.
     */
    private val timerLazy = lazy { LifeCycleTimer() }
    val timer by timerLazy
    /**
     * 播放是否有序随机
     */
    var current = UserSettings.getInstance().walkManPlayListRandomed

    /**
     * Holds the visible range captured during a tracked scroll; -1 means nothing has been
     * captured, and both reset to -1 after each idle handling.
     */
    private var firstVisible = -1
    private var lastVisible = -1

    /**
     * Clears the jump marker and redraws only its former row with the jump payload; does nothing
     * when no marker is set (-1).
     */
    private fun clearJumpIndex() {
        if (adapter.currentJumpToIndex != -1) {
            val tobeChanged = adapter.currentJumpToIndex
            adapter.currentJumpToIndex = -1
            adapter.notifyItemRangeChanged(tobeChanged, 1, "jump")
        }
    }

    private fun onBackClicked(it: View) {
        showQuitDialog()
    }

    /**
     * Builds a new dialog on each call and replaces quitDialog. Confirming resets playback,
     * submits the session and finishes this activity through ActivityStack.
     */
    fun showQuitDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(
            ContextThemeWrapper(
                this,
                R.style.AlertDialogCustom
            )
        )
        builder.setTitle(R.string.lesson_attention_title)
            .setMessage(R.string.fm_attention_content)
            .setPositiveButton(R.string.quit) { dialog, which ->
                quitDialog?.dismiss()
                walkMan.reset()
                // submitSession runs later on the IO dispatcher and reads provider, timer and
                // playedRecords from this instance.
                startSubmitSession()
                ActivityStack.finishActivities(WalkManActivity::class.java)
            }
            .setNegativeButton(R.string.btn_cancel) { dialog, which ->
                quitDialog?.dismiss()
            }
        quitDialog = builder.create()
        if (!isFinishing) {
            quitDialog?.show()

            // Button colours are set after show because AlertDialog.getButton returns null before
            // the dialog is shown.
            quitDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                ?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))

            quitDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
                ?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))
        }
    }

    override fun onBackPressed() {
        showQuitDialog()
    }

    var warningDialog: AlertDialog? = null
    /**
     * Can be called from any thread, because the dialog is built on the UI thread; it returns at
     * once if the activity is finishing.
     */
    private fun showDataFailDialog() {
        if (isFinishing) {
            return
        }
        runOnUiThread {
            buildDataFailDialog()
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must either retry (release, then playNext) or
     * quit (reset, submit, finish).
     */
    private fun buildDataFailDialog() {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
        builder.setTitle("")
        builder.setCancelable(false)
        builder.setMessage(R.string.data_fail_and_try)
        builder.setPositiveButton(R.string.btn_ok) { dialog, which ->
            warningDialog?.dismiss()
            walkMan.release()
            walkMan.playNext(true)
        }
        builder.setNegativeButton(R.string.btn_cancel) { dialog, which ->
            warningDialog?.dismiss()
            walkMan.reset()
            startSubmitSession()
            ActivityStack.finishActivities(WalkManActivity::class.java)
        }
        warningDialog = builder.create()
        if (!isFinishing) {
            warningDialog?.show()

            warningDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                ?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary_white
                    )
                )

            warningDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
                ?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary_white
                    )
                )
        }
    }

    /**
     * Handles message 1, posted 5000 ms after a touch ends in state 21. It ends touch and scroll
     * tracking, and if the state is still 21 with a highlighted row, it scrolls back to that row.
     * The marker is cleared in a post after the scroll starts.
     */
    var delayScrollHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            touchDown = false
            scrollTracking = false
            if (walkMan.currentState == 21 && adapter.currentHighlightIndex != -1) {
                binding.listView.smoothScrollToPosition(adapter.currentHighlightIndex)
                binding.listView.post(::clearJumpIndex)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_walkman)

        // The timer is registered before any playback starts; submitSession later reads its start
        // time and duration.
        lifecycle.addObserver(timerLazy.value)

        binding.settingBtn.setOnClickBlock {
            showSettings()
        }
        binding.playBtn.setOnClickBlock {
            touchDown = false
            // Removing message 1 cancels any pending return scroll. State 21 pauses playback, and
            // any other state calls playNext.
            delayScrollHandler.removeMessages(1)
            if (walkMan.currentState == 21) {
                walkMan.pause()
            } else {
                walkMan.playNext(true)
            }

        }

        val kpId = intent.getStringExtra("key_kp_id") ?: ""

        topicId = intent.getStringExtra("key_topic_id") ?: ""

        // Keeps only sections that have both audioFilename and transAudio, then renumbers order by
        // position in the filtered list. For example, if the second of three is dropped, the kept
        // two get orders 0 and 1.
        val data = KpRepository().getSentences(
            CourseManager.currentCourseId,
            kpId.split(","),
            CourseManager.getLanguageLessonClass(),
            false
        ).mapNotNull {
            it.getSentence2() as app.course.model.Section<app.japanese.words.JapaneseWord>?
        }.filter {
            it.audioFilename != null && it.transAudio != null
        }.mapIndexed { index, section ->
            section.apply {
                order = index
            }
        }

        if (data.isEmpty()) {
            showShortToast(R.string.err_and_try)
            ActivityStack.finishActivities(WalkManActivity::class.java)
            // Returning here leaves provider, controller and walkMan unassigned; none of the setup
            // below runs.
            return
        }
        provider = SentenceQueue(data)

        // The counter reads position/total. 0 means no index has been reported yet, and index
        // callbacks write i+1, so index 4 of 20 reads 5/20.
        binding.emptyText.text = "0/${provider.totalSize}"
        controller = JASentenceAudioController(this, this, provider, false)
        walkMan = PlaybackCommander(controller)
        // On completion, the highlight is removed from every row and the counter returns to
        // 0/total.
        walkMan.onCompleteCallback = {
            adapter.currentHighlightIndex = -1
            adapter.notifyDataSetChanged()
            binding.emptyText.text = "0/${provider.totalSize}"
        }
        // Every call moves the highlight and redraws all rows with the part payload. The list
        // scrolls to the new index only when no finger is down.
        walkMan.onIndexChangeCallback = { i, _ ->
            if (i != lastIndex) {
                lastIndex = i
                currentRecord.apply {
                    played += 1
                }
            }
            adapter.currentHighlightIndex = i
            adapter.notifyItemRangeChanged(0, adapter.itemCount, "part")
            binding.emptyText.text = "${i + 1}/${provider.totalSize}"
            if (!touchDown) {
                binding.listView.smoothScrollToPosition(i)
            }
        }

        // Wrapped in runOnUiThread so view changes run on the UI thread whatever thread reports
        // the state. 32 hides progress and plays, 33 opens the retry dialog, 34 seeks with a null
        // target, and codes not listed are ignored.
        walkMan.onPrimaryPlayGroupStateCallback = { state ->
            runOnUiThread {
                when (state) {
                    31 -> binding.progressBar.show()
                    32 -> {
                        binding.progressBar.setGone()
                        walkMan.playNext(true)
                    }

                    33 -> {
                        binding.progressBar.setGone()
                        showDataFailDialog()
                    }

                    34 -> {
                        walkMan.seekTo(true, null)
                    }

                    35 -> {
                        walkMan.playNext(true)
                    }

                    37 -> {
                        binding.listView.scrollToPosition(0)
                    }

                    38 -> {
                        scrollTracking = false
                        clearJumpIndex()
                    }
                }
            }
        }
        // States 21 and 23 set the pause icon and label, and states 22, 24 and 25 set the play
        // ones; any other state leaves the button unchanged.
        walkMan.onStateChangeCallback = { state ->
            val resId = when (state) {
                21, 23 -> R.drawable.ic_walkman_pause
                22, 24, 25 -> R.drawable.ic_walkman_play
                else -> null
            }
            if (resId != null) {
                binding.playBtn.setImageResource(resId)
                binding.root.findViewById<TextView>(R.id.play_label).setText(
                    if (resId == R.drawable.ic_walkman_pause) R.string.btn_pause else R.string.btn_play
                )
            }

        }

        // Rows are built from sortedData and rebuilt by shuffledCallback when the queue reorders.
        adapter.data = provider.sortedData.map {
            SentencePlayState(it)
        }

        binding.listView.layoutManager = CenterLayoutManager(this, LinearLayout.VERTICAL, false)
        // Tapping a row's jump control clears the highlight, seeks to that row and removes the
        // jump marker.
        adapter.jumpClickCallback = {
            adapter.currentHighlightIndex = -1
            adapter.notifyItemRangeChanged(0, adapter.itemCount, "part")
            walkMan.seekTo(true, it)
            clearJumpIndex()
        }
        binding.listView.adapter = adapter

        // If getScreenHeight returns 2000 px, the header is 600 px minus 44 dp and the footer is
        // 1100 px.
        val headerHeight = (getScreenHeight(this, true) * 0.3f).toInt() - 44.dpIntToPx()
        binding.listView.addItemDecoration(HeaderDecoration(headerHeight))
        val footerHeight = (getScreenHeight(this, true) * 0.55f).toInt()
        binding.listView.addItemDecoration(FooterDecoration(footerHeight))

        // Only observes touches and always returns false, so the list still scrolls normally. A
        // down outside state 25 starts scroll tracking. In state 21, a down sets touchDown, and an
        // up or cancel schedules the return scroll.
        binding.listView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (walkMan.currentState != 25) {
                    if (e.action == MotionEvent.ACTION_DOWN) {
                        scrollTracking = true
                    }
                } else {
                    scrollTracking = false
                }

                if (walkMan.currentState == 21) {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            touchDown = true
                        }

                        MotionEvent.ACTION_CANCEL -> {
                            scheduleDelayedScroll()
                        }

                        MotionEvent.ACTION_UP -> {
                            scheduleDelayedScroll()
                        }
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }

        })
        // When a tracked scroll goes idle, marks the visible row that contains the screen centre
        // as the jump target and redraws all rows with the jump payload.
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (scrollTracking && firstVisible >= 0 && lastVisible >= 0) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollTracking = false

                        // With several rows visible, they are checked in order and the loop stops
                        // at the first row containing the centre; if no row contains it, no marker
                        // is set.
                        if (firstVisible < lastVisible) {
                            var aimedIndex = firstVisible
                            val rect = Rect()
                            while (aimedIndex <= lastVisible) {
                                val holder =
                                    binding.listView.findViewHolderForAdapterPosition(
                                        aimedIndex
                                    )
                                // Positions without a laid-out holder are skipped.
                                if (holder != null) {
                                    holder.itemView.getGlobalVisibleRect(rect)
                                    // The centre point is in screen coordinates, matching
                                    // getGlobalVisibleRect; a 1080x2000 screen gives the point
                                    // (540, 1000).
                                    if (rect.contains(
                                            (getScreenSize(this@WalkManActivity).x * 0.5f).roundToInt(),
                                            (getScreenSize(this@WalkManActivity).y * 0.5f).roundToInt()
                                        )
                                    ) {
                                        adapter.currentJumpToIndex = aimedIndex
                                        adapter.notifyItemRangeChanged(0, adapter.data.size, "jump")
                                        break
                                    }
                                }
                                aimedIndex++
                            }
                        } else {
                            // When first is not below last, as with one visible row, only
                            // firstVisible is tested.
                            val holder =
                                binding.listView.findViewHolderForAdapterPosition(firstVisible)
                            if (holder != null) {
                                val rect = Rect()
                                holder.itemView.getGlobalVisibleRect(rect)
                                if (rect.contains(
                                        (getScreenSize(this@WalkManActivity).x * 0.5f).roundToInt(),
                                        (getScreenSize(this@WalkManActivity).y * 0.5f).roundToInt()
                                    )
                                ) {
                                    adapter.currentJumpToIndex = firstVisible
                                    adapter.notifyItemRangeChanged(0, adapter.data.size, "jump")
                                }
                            }
                        }
                        // Reset so that positions must be captured again before the next marker
                        // can be chosen.
                        firstVisible = -1
                        lastVisible = -1
                    }
                }
            }

            // The cast relies on CenterLayoutManager, set above, being a LinearLayoutManager.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (scrollTracking) {
                    firstVisible =
                        (binding.listView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    lastVisible =
                        (binding.listView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }
            }
        })
        // Rebuilds every row so the list follows the new sortedData order.
        provider.shuffledCallback = {
            adapter.data = provider.sortedData.map {
                SentencePlayState(it)
            }
            adapter.notifyDataSetChanged()
        }

        binding.headerBar.setOnBackClickListener(::onBackClicked)


        // Starts playback only after the callbacks and listeners are attached; group states 32 and
        // 35 call playNext again later.
        walkMan.playNext(true)
    }

    /**
     * Builds a fresh dialog on each call. Before showing it, the method stores in pendingPause
     * whether the state is 22, 25 or 30, and it pauses playback unless the state is 30. On
     * dismiss, a settings difference closes currentRecord into playedRecords. A changed
     * random-order flag flips current and flushes the commander. Playback restarts only when
     * pendingPause is false.
     */
    private fun showSettings() {
        val currentSettings = WalkmanLesson.WalkmanSettings()
        val dialog = SettingsDialog.PlaybackBuilder(this).build()
        settingsDialog = dialog
        settingsDialog?.setOnDismissListener {
            if (currentSettings != WalkmanLesson.WalkmanSettings()) {
                playedRecords.add(currentRecord)
                currentRecord = WalkmanLesson.WalkmanStep()
            }
            val newPlayRandomed = UserSettings.getInstance().walkManPlayListRandomed
            if (newPlayRandomed != current) {
                current = !current
                walkMan.flush()
            }
            if (!pendingPause) walkMan.playNext(true)
        }
        // The dismiss listener is already attached here, but the dialog is never shown on a
        // finishing activity.
        if (isFinishing) return
        pendingPause = walkMan.currentState.let {
            it == 22 || it == 30 || it == 25
        }
        val toPause = when (walkMan.currentState) {
            30 -> false
            else -> true
        }
        if (toPause) {
            walkMan.pause()
        }
        settingsDialog?.show()
    }

    /**
     * Replaces any pending message 1. In state 21 the return scroll fires after 5000 ms; otherwise
     * the touch and tracking flags are cleared at once.
     */
    private fun scheduleDelayedScroll() {
        delayScrollHandler.removeMessages(1)
        if (walkMan.currentState == 21) {
            delayScrollHandler.sendEmptyMessageDelayed(1, 5000)
        } else {
            scrollTracking = false
            touchDown = false
        }
    }

    /**
     * Removes the pending return scroll so the handler does not reach views after destroy, and
     * dismisses any open dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        delayScrollHandler.removeMessages(1)
        quitDialog?.dismiss()
        settingsDialog?.dismiss()
        warningDialog?.dismiss()
    }

    private fun startSubmitSession() {
        // Launches on MainApp.appScope rather than a scope tied to this activity's lifecycle, so
        // the submit is not bound to the finish that follows.
        MainApp.appScope.launch {
            withContext(Dispatchers.IO) {
                submitSession()
            }
        }
    }

    /**
     * ja_dp is built from the course language part and the display value, which becomes 0 when
     * unset. The session adds the total sentence count, the topic ids, the timer start and
     * duration, and every step record. It is sent as JSON, and the result code is ignored.
     */
    private suspend fun submitSession() {
        val session = WalkmanLesson()
        val settings = LessonRecord.LessonSettings()
        val dp = LessonRecord.generateDP(
            CourseManager.getLanguagePart(CourseManager.currentCourseId),
            SystemDisplaySettings.display.value ?: 0
        )
        settings.ja_dp = dp
        session.settings = settings
        val info = LessonRecord.LessonInfo()
        info.total = provider.totalSize
        info.tids = topicId.split(",")
        session.info = info

        session.start_time = timer.getStartAt()
        // Synced milliseconds divided by 1000 give whole seconds; 12,345 ms becomes 12.
        session.end_time = DeviceInfo.getSyncedTimeMillis() / 1000
        session.duration = timer.getDuration()

        // Appends the open record so the steps since the last settings change are included.
        playedRecords.add(currentRecord)

        session.process = playedRecords

        SessionTask(info = JsonHelper.toJson2(session)).getCode { }


    }

}
