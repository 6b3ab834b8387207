/*
 * Shows one reading text from the payload and keeps the screen in step with ReadingVM. onCreate
 * checks the payload and loads the lesson. It then builds the view model around that lesson and
 * hands the rest to bindContent and bindAudio, which observe the view model's LiveData and send
 * taps, drags and seeks back to it. isHskReading decides whether progress is read from and written
 * to HskDataRepository or the course's lesson progress table, both in readingProgress and in
 * onMarkedAsRead. vm and binding are set only once the payload is valid, so onDestroy checks vm
 * before releasing the player.
 */
package com.dorsara.cn.ui.reading

import android.os.Bundle
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import ai.review.mission.UserDataRepository
import app.badge2.HskDataRepository
import app.course.model.WordItem
import app.data.repository.PlaybackInfo
import app.databinding.ReadingActivityBinding
import app.datasync.UserSettings
import app.lesson.cache.LessonCache
import app.reading.segment.ReadingSegmentPlayer
import app.ui.util.showShortToast
import app.util.AudioPlayerController
import app.util.CourseManager
import app.util.HskReadingUtils
import app.util.PlaybackSpeedManager
import app.util.StreakGuardManager
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.widget.audio.AudioPlayControllerLayout

/**
 * Reads one lesson text (a course reading or an HSK reading). The payload is the bundle under
 * "intent_payload": key_question_model (path of the lesson JSON), key_lesson_id, key_topic_title and
 * is_hsk_reading. Marking the text as read records progress 1 and goes on to the reading quiz
 * (route code 10) with the same payload.
 */
class ReadingActivity : MainActivity() {

    private lateinit var binding: ReadingActivityBinding
    private lateinit var vm: ReadingVM
    private lateinit var payload: Bundle
    private var lessonId = ""
    private var isHskReading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.getBundleExtra("intent_payload")
        val model = bundle?.getString("key_question_model")?.let {
            LessonCache.loadReadingLesson(CourseManager.getCurrentCourseId(), it)
        }
        // A missing bundle, a missing path or a lesson the cache cannot load all end here, before
        // binding, vm or payload are assigned.
        if (bundle == null || model == null) {
            showShortToast(R.string.err_and_try)
            finish()
            return
        }
        payload = bundle
        // The id from the bundle wins. Otherwise the lesson's own id is used, and an empty string
        // when both are null.
        lessonId = bundle.getString("key_lesson_id") ?: model.id ?: ""
        isHskReading = bundle.getBoolean("is_hsk_reading")

        binding = DataBindingUtil.setContentView(this, R.layout.activity_reading)
        // The factory receives the loaded lesson. ViewModelProvider gives back the existing view
        // model for this activity when one is already held, so the factory only builds a new one
        // when none exists.
        vm = ViewModelProvider(this, ReadingVM.ViewModelFactory(model)).get(ReadingVM::class.java)
        vm.isHSKReading = isHskReading
        vm.audioHelper.isHskReading = isHskReading
        vm.baseInfoTitle = bundle.getString("key_topic_title") ?: ""

        if (isHskReading) {
            // For HSK readings, each opening of the screen writes the history entry for this
            // lesson id.
            HskDataRepository().updateHSKReadingHistory(id = lessonId)
        }
        bindContent()
        bindAudio()

        binding.backButton.setOnClickListener { finish() }
        // The button starts from the progress stored when the screen opens.
        binding.markAsReadButton.configure(readingProgress()) { onMarkedAsRead() }
    }

    private fun bindContent() {
        binding.readingView.setLineTypes(UserSettings.instance.getHskFilterOn(), HskReadingUtils.getHSKUnderlineFilters())
        // Each emission replaces the content. The speaker icons are reset because the text layout
        // is built anew. The view only scrolls when a first segment id is given.
        vm.contentInitializer.observe(this) { (simple, items, firstSegmentId) ->
            binding.readingView.setSimpleData(simple, items)
            binding.modeChangeButton.applySelectedState(simple)
            binding.speakersView.resetSpeakerIcon()
            if (firstSegmentId.isNotEmpty()) {
                vm.scrollToSegment(false, firstSegmentId, binding.readingView, binding.contentScroll)
            }
        }
        binding.readingView.speakerRectLiveData.observe(this) {
            // Speaker positions are paired with the set of segment ids the audio helper can play.
            binding.speakersView.bindSpeakerPositions(it, vm.audioHelper.playableSegmentIds.toSet())
        }
        binding.speakersView.audioSpeakerOnClickCallback = { segId ->
            vm.playSegmentOnTap(this, segId)
        }
        // Only taps on items whose payload is a WordItem highlight and play. Other items are
        // ignored.
        binding.readingView.onClickCallback = { _, _, item ->
            val word = item.payload
            if (word is WordItem) {
                binding.readingView.setHighlight(item.uid)
                playWord(word)
            }
        }
        binding.modeChangeButton.setOnClickListener {
            // Flips between simple and full mode and passes the playing segment, or an empty id
            // when nothing plays.
            vm.setContentLayout(vm.currentPlaySegId ?: "", !vm.isSimpleMode)
        }
        binding.tranButton.applyTranslationState(binding.readingView.showAllTrans)
        binding.tranButton.setOnClickListener {
            // Both a relayout and a redraw are requested after the flag flips.
            binding.readingView.showAllTrans = !binding.readingView.showAllTrans
            binding.tranButton.applyTranslationState(binding.readingView.showAllTrans)
            binding.readingView.requestLayout()
            binding.readingView.invalidate()
        }
        // The view model's auto-scroll is told about manual drags, with false as a drag starts and
        // true when it ends.
        binding.contentScroll.onUserDraggStartCallback = { vm.delayAutoScrollReenable(false) }
        binding.contentScroll.onUserDraggFinishedCallback = { vm.delayAutoScrollReenable(true) }
        vm.autoScrollPublisher.observe(this) {
            // Negative offsets are clamped to the top.
            binding.contentScroll.startScrollTo(0, it.coerceAtLeast(0), 300)
        }
    }

    private fun bindAudio() {
        vm.audioIconState.observe(this) {
            // A download shows its progress, with a null value treated as 0. Playing starts the
            // animation, and any other state returns the icon to idle.
            when (it.state) {
                ReadingVM.AudioIconState.STATE_DOWNLOADING -> {
                    binding.downloadIcon.showSilentState(false)
                    binding.downloadIcon.setDownloadProgress(it.info ?: 0)
                }

                ReadingVM.AudioIconState.STATE_PLAYING -> binding.downloadIcon.startDownloadAnimation()
                else -> binding.downloadIcon.resetToIdle()
            }
        }
        binding.downloadIcon.setOnClickListener { vm.onPlayClick(this) }
        vm.speakerPlayStateLiveData.observe(this) {
            if (it.state == ReadingVM.AudioIconState.STATE_PLAYING) {
                binding.speakersView.setActiveSegment(it.segId)
            } else {
                binding.speakersView.resetSpeakerIcon()
            }
        }
        vm.audioHelper.getCurrentId().observe(this) {
            // A start event with an empty id clears the segment highlight. Any other event
            // highlights that segment and scrolls to the content rects whose segmentId matches it.
            if (it.state == ReadingSegmentPlayer.PlaybackState.STATE_START && it.id.isEmpty()) {
                binding.readingView.refreshShowBgSegment(null)
            } else {
                binding.readingView.refreshShowBgSegment(it.id)
                vm.scrollToSegments(
                    vm.readingParagraphHelper.contentRect.filter { item -> item.segmentId == it.id },
                    binding.contentScroll
                )
            }
        }
        vm.audioPanelState.observe(this) {
            val panel = binding.audioControls
            // A released player slides the panel out. Otherwise it slides in and shows times,
            // progress and the play or pause icon.
            if (it.playState == PlaybackInfo.STATE_RELEASE) {
                panel.animateSlide(false)
            } else {
                panel.animateSlide(true)
                panel.setTotalTime(AudioPlayControllerLayout.formatTime(it.durationMillis))
                panel.setCurrentTime(AudioPlayControllerLayout.formatTime(it.currentProgressMillis))
                // The guard avoids dividing by a zero duration. For example, 45000 ms played of
                // 180000 ms gives 45000 * 100 / 180000 = 25.
                if (it.durationMillis > 0) {
                    panel.setProgress(it.currentProgressMillis * 100 / it.durationMillis)
                }
                if (it.playState == PlaybackInfo.STATE_PLAYING) panel.showPauseIcon() else panel.showPlayIcon()
            }
        }
        binding.audioControls.setPlayOnClickListener { vm.togglePlayback() }
        binding.audioControls.setBackwardOnClickListener { vm.stopPlayerHelper(false) }
        binding.audioControls.setForwardOnClickListener { vm.stopPlayerHelper(true) }
        binding.audioControls.setSpeedChangeOnClickListener {
            // The speed advances first, so the label and the shared player both get the new
            // podSpeed.
            PlaybackSpeedManager.nextSpeed()
            binding.audioControls.updateSpeedText()
            AudioPlayerController.getInstance().changeSpeed(PlaybackSpeedManager.podSpeed)
        }
        binding.audioControls.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Seeking happens only when the thumb is released. The duration is widened to Long
            // before multiplying, so 600000 ms at 50 seeks to 600000 * 50 / 100 = 300000.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (vm.totalDuration > 0) {
                    vm.seekTo(vm.totalDuration.toLong() * seekBar.progress / 100)
                }
            }
        })
    }

    /**
     * -1 or 0: not read yet; 1: read; 2: quiz done.
     */
    private fun readingProgress(): Int {
        return if (isHskReading) {
            HskDataRepository().getHSKReadingProgress(id = lessonId)
        } else {
            // A lesson with no progress row counts as 0.
            UserDataRepository().getLessonProgressDao()
                .getProgress(CourseManager.getCurrentCourseId(), lessonId)?.progress ?: 0
        }
    }

    private fun onMarkedAsRead() {
        // Progress 1 is written only when the text is not yet read, so a lesson already read (1)
        // or with its quiz done (2) is never lowered. The HSK branch also adds a category score of
        // 1.
        if (readingProgress() < 1) {
            if (isHskReading) {
                HskDataRepository().setHSKReadingProgress(id = lessonId, progress = 1)
                vm.addCategoryScores(1)
            } else {
                UserDataRepository().updateProgress(CourseManager.getCurrentCourseId(), lessonId, 1)
            }
            vm.downloadContent(this)
        }
        // The payload bundle is changed in place and passed on whole, whatever the earlier
        // progress was.
        payload.putInt("intent_next_activity_code", 10)
        StreakGuardManager.routeByIntent(payload = payload)
        finish()
    }

    override fun onDestroy() {
        // vm is unset when onCreate left early, and then there is nothing to release.
        if (::vm.isInitialized) {
            vm.closePlayer()
            vm.releasePlayerController()
            vm.cancelDownload()
        }
        super.onDestroy()
    }
}
