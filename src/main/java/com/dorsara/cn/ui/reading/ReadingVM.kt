/*
 * Drives one reading lesson screen: it keeps the audio icon state, fetches the lesson audio when
 * it is not on disk, and plays it either whole through the shared AudioPlayerController or one
 * segment at a time through a PlaybackController. Player callbacks, download status callbacks and
 * user taps all update the private playState, and each change is published as an AudioIconState
 * through audioIconState. In simple mode with no full player open, a tap plays or fetches only
 * that segment. Scroll targets are computed from segment rectangles and screen metrics and
 * published through autoScrollPublisher. A broadcast receiver maps the player action intents onto
 * the same start, pause, resume and close paths.
 */
package com.dorsara.cn.ui.reading

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.bean.unproguard.ReadingLessonModel
import com.dorsara.cn.network.download.DownloadScope
import com.dorsara.cn.network.download.DorsaRaDownloader

import app.course.model.TitledItem
import app.course.model.WordItem
import app.japanese.words.JapaneseWord
import app.japanese.words.Word as KoreanWord
import download.task.DownloadInfo
import app.data.repository.PlaybackInfo
import app.badge2.HskDataRepository
import app.reading.repository.HskReadingRepository
import app.reading.segment.PlaybackController
import app.reading.segment.ReadingParagraphHelper
import app.reading.segment.ReadingSegmentPlayer
import app.reading.lesson.download.Q3ViewModel
import app.lesson.download2.UserLearnDataUploader
import app.datasync.UserSettings
import app.util.AudioPlayerController
import app.util.NetworkUtils
import app.util.PlaybackSpeedManager
import app.util.SingleLiveEvent
import app.util.CourseManager
import app.util.FileUtils
import app.util.HskReadingUtils
import app.util.ReadingEntryObserver
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.showShortToast
import app.ui.util.logMessage
import app.ui.util.toKpWord

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Built through ViewModelFactory with one lesson model; the audio helper and paragraph helper are
 * created from that model when the object is constructed.
 */
class ReadingVM(
    val model: ReadingLessonModel,
) : ViewModel() {
    /**
     * Selects the HSK repositories for the audio lookup, the title and the category ids. While it
     * is false, those lookups use the plain reading repository.
     */
    var isHSKReading = false

    /**
     * Set by setContentLayout. It selects the simple-reading rectangles, segment-only playback
     * after a tap-triggered download, and rect-based scrolling in scrollToSegment.
     */
    var isSimpleMode = false

    /**
     * True while no full-audio session is open. startPlayback sets it to false and closePlayer
     * sets it back to true. Turning it off pauses the segment controller first, so segment audio
     * and full audio do not play together.
     */
    var pureReadingMode: Boolean = true
        set(value) {
            if (!value && playbackController.isSetup) {
                playbackController.pause()
            }
            field = value
        }

    /**
     * Recomputed on every read from a new HskReadingRepository. The setter's value is never used,
     * and non-HSK lessons always get an empty list.
     */
    var categoryIds: List<String> = emptyList()
        get() {
            return if (!isHSKReading) {
                emptyList()
            } else {
                HskReadingRepository().getInfo(id = model.id ?: "")?.categories ?: emptyList()
            }
        }

    /**
     * For HSK lessons the getter ignores the stored value and reads the title from the repository
     * on every access.
     */
    var baseInfoTitle: String = ""
        get() {
            return if (!isHSKReading) {
                field
            } else {
                HskReadingRepository().getInfo(id = model.id ?: "")?.title ?: ""
            }
        }

    /**
     * Holds one of the AudioIconState.STATE_* codes. It starts as STOPPED until loadAudioState in
     * init checks whether the audio file exists.
     */
    private var playState = AudioIconState.STATE_STOPPED

    /**
     * Carries the simple-mode flag, the item rectangles for that layout, and the id of the first
     * segment to show.
     */
    val contentInitializer = SingleLiveEvent<Triple<Boolean, List<ReadingView.ReadingItem>, String>>()

    val audioHelper: ReadingSegmentPlayer = ReadingSegmentPlayer(
        model.id,
        model.audio
    )

    /**
     * The word type given to the helper depends on the course language read once at construction:
     * Japanese words for "ja", Korean words otherwise.
     */
    val readingParagraphHelper = if (CourseManager.courseLanguage == "ja") {
        ReadingParagraphHelper<JapaneseWord>(model.content.paragraphs)
    } else {
        ReadingParagraphHelper<KoreanWord>(model.content.paragraphs)
    }

    /**
     * Stays -1 until the first playback entry arrives, then mirrors durationMillis from that
     * entry.
     */
    var totalDuration = -1

    var audioIconState = MutableLiveData<AudioIconState>()

    var audioPanelState = MutableLiveData<PlaybackInfo>()

    var autoScrollPublisher = MutableLiveData<Int>()

    /**
     * Set to 1 before a start or resume, 4 before a pause, and 0 when a start fails or the player
     * closes. These numbers match STATE_PLAYING, STATE_PAUSED and STATE_IDLE.
     */
    var playerPendingState = 0

    /**
     * Gates both scroll computations. delayAutoScrollReenable clears it, and resetAutoScroll or
     * the 3-second timer sets it again.
     */
    var allowCalculateAutoScroll = true

    /**
     * One-shot flag: when it is set, the next scrollToSegments call centres a short region instead
     * of aligning its top. That call always clears it again.
     */
    private var autoScrollEnabled = false

    private val audioPlayer = AudioPlayerController.getInstance()

    var onAudioCompleteCallback: (() -> Unit)? = null

    /**
     * Translates full-player entries into icon state and progress updates. It is attached to the
     * shared player in startPlayback.
     */
    private val playerListener = object : ReadingEntryObserver() {
        override fun onEntryChanged(data: PlaybackInfo) {
            audioHelper.audioEntry = data
            audioPlayer.audioEntry = data
            totalDuration = data.durationMillis
            val playState = data.playState
            when (playState) {
                PlaybackInfo.STATE_PREPARED -> {
                    updateProgress(0L)
                }

                PlaybackInfo.STATE_PLAYING -> {
                    updateProgress(data.currentProgressMillis.toLong())
                    // The icon is published only on the transition into PLAYING, so repeated
                    // PLAYING entries carrying new progress do not re-emit the same state.
                    if (this@ReadingVM.playState != AudioIconState.STATE_PLAYING) {
                        this@ReadingVM.playState = AudioIconState.STATE_PLAYING
                        audioIconState.value = audioIconState()
                    }
                }

                PlaybackInfo.STATE_PAUSE -> {
                    this@ReadingVM.playState = AudioIconState.STATE_PAUSED
                    updateProgress(data.currentProgressMillis.toLong())
                    audioIconState.value = audioIconState()
                }

                // Completion maps to PAUSED, so the next toggle or tap takes the resume branch.
                // Afterwards the optional completion callback runs.
                PlaybackInfo.STATE_COMPLETION -> {
                    this@ReadingVM.playState = AudioIconState.STATE_PAUSED
                    audioIconState.value = audioIconState()
                    onAudioCompleteCallback?.invoke()
                }

                PlaybackInfo.STATE_IDLE -> {
                    this@ReadingVM.playState = AudioIconState.STATE_IDLE
                    audioIconState.value = audioIconState()
                }
            }
            // Every entry reaches the audio panel, including states not handled above.
            audioPanelState.postValue(data)
        }
    }

    /**
     * Read once at construction, so both scroll calculations use the screen height from that
     * moment.
     */
    private val screenHeight = getScreenSize(MainApp.context).y

    var headerBarHeight: Int = dpIntToPx(44)

    var statusBarHeight = 0

    /**
     * Plays single segments from the decoded audio file. It is separate from the shared
     * audioPlayer that plays the whole lesson.
     */
    private val playbackController = PlaybackController()

    /**
     * The segment last scrolled to; scrollToSegment uses it to skip repeat requests.
     */
    var currentPlaySegId: String? = null

    var currentDownloadScope: DownloadScope? = null

    private var controlReceiver: BroadcastReceiver? = null

    init {
        // The string passed to onPause or onStart is stored as SpeakerPlayState.segId, or an empty
        // string when it is null. Both are emitted on Main because setting a LiveData value
        // directly requires the main thread.
        playbackController.mPlayerListener = object : PlaybackController.PlaybackListener {
            override fun onPrepared() {
            }

            override fun onStop(param: String?) {
            }

            override fun onPause(cumulativeDuration: String?) {
                viewModelScope.launch(Dispatchers.Main) {
                    speakerPlayStateLiveData.value = SpeakerPlayState(
                        AudioIconState.STATE_PAUSED, cumulativeDuration ?: ""
                    )
                }
            }

            override fun onStart(param: String?) {
                viewModelScope.launch(Dispatchers.Main) {
                    speakerPlayStateLiveData.value = SpeakerPlayState(
                        AudioIconState.STATE_PLAYING, param ?: ""
                    )
                }
            }
        }
        // register player control receiver and create notification channel
        val ctx = MainApp.context

        run {
            // The receiver and the notification channel are set up only on Android O and later. On
            // older versions the player action broadcasts have no effect here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val filter = IntentFilter()
                val broadcastReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        if (intent.action == AudioPlayerController.ON_RESUME) {
                            audioPlayer.resume()
                        } else if (intent.action == AudioPlayerController.ON_PAUSE) {
                            audioPlayer.pause()
                        } else if (intent.action == AudioPlayerController.ON_START) {
                            // An ON_START broadcast goes through the same startPlayback path as a
                            // tap, so it also leaves pure reading mode and attaches the player
                            // observer.
                            startPlayback()
                        } else if (intent.action == AudioPlayerController.ON_CLOSE) {
                            closePlayer()
                        }
                    }
                }
                filter.addAction(AudioPlayerController.ON_PAUSE)
                filter.addAction(AudioPlayerController.ON_RESUME)
                filter.addAction(AudioPlayerController.ON_START)
                filter.addAction(AudioPlayerController.ON_CLOSE)
                // Kept so onCleared can unregister it from the application context.
                controlReceiver = broadcastReceiver

                // The not-exported flag is only available from Android 13; it stops broadcasts
                // from other apps from reaching this receiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ctx.registerReceiver(
                        broadcastReceiver,
                        filter,
                        Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    ctx.registerReceiver(broadcastReceiver, filter)
                }

                // Calling this again with the same channel id on a later construction does not
                // create a second channel.
                val mChannel = NotificationChannel(
                    "com.dorsara.cn",
                    ctx.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_MIN
                )
                // Configure the notification channel.
                mChannel.enableVibration(false)
                val notificationManager =
                    ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(mChannel)
            }
        }

        // The icon state is resolved before the first layout is emitted. isSimpleMode is still
        // false at this point, so init always emits the full contentRect with an empty first
        // segment id.
        loadAudioState()
        contentInitializer.value = Triple(
            isSimpleMode,
            if (isSimpleMode) readingParagraphHelper.simpleReadingContentRect else readingParagraphHelper.contentRect,
            ""
        )
    }

    /**
     * Emits one-shot start and pause events from the segment controller.
     */
    val speakerPlayStateLiveData = SingleLiveEvent<SpeakerPlayState>()

    /**
     * Posted true whenever auto scrolling is allowed again, so the observer can recompute its
     * scroll targets.
     */
    var calculateScrollNoteFlag = SingleLiveEvent<Boolean>()

    private fun getPlaybackSpeed(): Float {
        return PlaybackSpeedManager.podSpeed
    }

    /**
     * Stores the sentence and the word under the given key on the IO dispatcher. The sentence is
     * tagged with this lesson's display title and id before it is saved. If no block has the
     * sentence id, only the word is written.
     */
    fun updateWordInSentence(
        key: String,
        wid: String,
        sentenceId: String,
        word: WordItem
    ) {
        val p = readingParagraphHelper.getBlockById(sentenceId)
        val kpWord = toKpWord(word)
        viewModelScope.launch(Dispatchers.IO) {
            val repo = HskReadingRepository()
            p?.let {
                it.parentLesson = TitledItem(
                    HskReadingUtils.getDisplayTitle(baseInfoTitle, model.id ?: ""),
                    model.id ?: ""
                )
                repo.updateSentence(key, it)
            }
            repo.updateWord(key, kpWord)
        }
    }

    /**
     * Maps file presence to the initial icon: IDLE when the audio file already exists locally,
     * STOPPED when it must be fetched. A missing audio entry gives an empty path, which is checked
     * the same way.
     */
    private fun loadAudioState() {
        val audio = model.audio.getAudio(
            if (isHSKReading) {
                HskReadingUtils.repo
            } else {
                ReadingSegmentPlayer.readingAudioRepo
            }
        )
        val localPath = audio?.path ?: ""
        playState = if (FileUtils.exists2(localPath)) {
            AudioIconState.STATE_IDLE
        } else {
            AudioIconState.STATE_STOPPED
        }
        audioIconState.value = audioIconState()
    }

    private fun audioIconState(): AudioIconState {
        return AudioIconState(
            playState
        )
    }

    /**
     * When the controller is already set up, it plays the segment's start to end range
     * immediately. Otherwise it first loads the decoded audio file and plays in the load callback.
     * If there is no decoded path, nothing plays.
     */
    private fun playSegment(segId: String) {
        if (playbackController.isSetup) {
            val (start, end) = audioHelper.getSegmentRange(segId)
            playbackController.playFrom(segId, start, end, getPlaybackSpeed())
        } else {
            audioHelper.getDecodeAudioPath()?.let {
                val (start, end) = audioHelper.getSegmentRange(segId)
                playbackController.load(it) {
                    playbackController.playFrom(segId, start, end, getPlaybackSpeed())
                }
            }
        }
    }

    /**
     * 创建音频条目并开始播放
     */
    private fun startPlayback(): Boolean {
        // A null entry returns false and leaves pureReadingMode unchanged, so callers roll back
        // playerPendingState. On success, playback starts from position 0 at the stored podcast
        // speed.
        audioHelper.createAudioEntry(baseInfoTitle)?.let {
            pureReadingMode = false
            audioPlayer.addObserver2(playerListener)
            audioPlayer.startPlaying(it, getPlaybackSpeed(), 0)
            return true
        }
        return false
    }

    /**
     * Handles full-lesson downloads. Status 2 means in progress, 5 means finished and 4 means
     * failed; any other status is ignored.
     */
    private fun onDownloadStatus(downloadInfo: DownloadInfo) {
        when (downloadInfo.status) {
            // 下载中
            2 -> {
                viewModelScope.launch(Dispatchers.Main) {
                    // A zero content length would divide by zero, so no progress is shown until
                    // the length is known.
                    if (downloadInfo.contentLength != 0L) {
                        playState = AudioIconState.STATE_DOWNLOADING
                        val iconState = audioIconState()
                        // The multiplication happens in Long before the division, which gives a
                        // whole percentage. For example, 512 of 2048 bytes gives 51200 / 2048 =
                        // 25.
                        iconState.info = ((downloadInfo.currentLength * 100) / downloadInfo.contentLength).toInt()
                        audioIconState.value = iconState
                    }
                }
            }

            // 下载完成
            5 -> {
                // Clearing the scope means a later cancelDownload no longer touches the finished
                // request.
                currentDownloadScope = null
                viewModelScope.launch(Dispatchers.Main) {
                    // The pending state goes to 1 optimistically and drops back to 0 if no audio
                    // entry could be created.
                    playerPendingState = 1
                    if (!startPlayback()) {
                        playerPendingState = 0
                    }
                }
            }

            // 下载失败
            4 -> {
                currentDownloadScope = null
                viewModelScope.launch(Dispatchers.Main) {
                    playState = AudioIconState.STATE_STOPPED
                    audioIconState.value = audioIconState()
                }
            }
        }
    }

    /**
     * Same status handling as onDownloadStatus, but used for downloads started by tapping a
     * segment.
     */
    private fun onSegmentDownloadStatus(segId: String, downloadInfo: DownloadInfo) {
        when (downloadInfo.status) {
            // 下载中
            2 -> {
                viewModelScope.launch(Dispatchers.Main) {
                    if (downloadInfo.contentLength != 0L) {
                        playState = AudioIconState.STATE_DOWNLOADING
                        val iconState = audioIconState()
                        iconState.info = ((downloadInfo.currentLength * 100) / downloadInfo.contentLength).toInt()
                        audioIconState.value = iconState
                    }
                }
            }

            // 下载完成
            5 -> {
                currentDownloadScope = null
                viewModelScope.launch(Dispatchers.Main) {
                    // In simple mode the finished download only marks the audio as cached and
                    // plays the tapped segment. Otherwise it opens the full player as a normal
                    // play tap would.
                    if (isSimpleMode) {
                        playState = AudioIconState.STATE_IDLE
                        audioIconState.value = audioIconState()
                        playSegment(segId)
                    } else {
                        playerPendingState = 1
                        if (!startPlayback()) {
                            playerPendingState = 0
                        }
                    }
                }
            }

            // 下载失败
            4 -> {
                currentDownloadScope = null
                viewModelScope.launch(Dispatchers.Main) {
                    playState = AudioIconState.STATE_STOPPED
                    audioIconState.value = audioIconState()
                }
            }
        }
    }

    fun isPlayingState(): Boolean {
        return (playState == AudioIconState.STATE_PLAYING)
    }

    fun isReadingLoopMode(): Boolean {
        return UserSettings.getInstance().readingLoopMode
    }

    /**
     * Reports whether the segment controller is playing; it says nothing about the shared
     * full-audio player.
     */
    fun isPlayerReady(): Boolean {
        return playbackController.isPlaying
    }

    /**
     * Computes a scroll target for the union of the given segment rectangles and posts it, because
     * it runs on the IO dispatcher. It does nothing while in pure reading mode or while auto
     * scrolling is paused.
     */
    fun scrollToSegments(r: List<ReadingView.ReadingItem>, scrollView: NestedScrollView) {
        if (pureReadingMode) {
            return
        }
        if (!allowCalculateAutoScroll) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val footer = dpIntToPx(133)
            val s = ReadingParagraphHelper.unionRect(r.map { it.rect })
            // Example: with a 2000 px screen, a 50 px status bar, a 132 px header and a 399 px
            // footer, maxHeight is 1818 and minHeight is 1419.
            val maxHeight = screenHeight - statusBarHeight - headerBarHeight
            var minHeight = screenHeight - footer - headerBarHeight - statusBarHeight
            val scrollY = scrollView.scrollY
            val bottom = s.bottom - scrollY
            val top = s.top - scrollY
            // Continuing the example: with scrollY 1000 and a union from 2300 to 2500, the
            // relative bottom is 1500, which is above 1419, so a scroll is needed. A short region
            // with autoScrollEnabled goes to 2300 - 909 = 1391; otherwise it goes to 2300.
            if (bottom > minHeight) {
                if (autoScrollEnabled) {
                    if (s.height() < maxHeight) {
                        val middlePos = s.top - maxHeight * 0.5f
                        autoScrollPublisher.postValue(middlePos.toInt())
                    } else {
                        autoScrollPublisher.postValue(s.top)
                    }
                } else {
                    autoScrollPublisher.postValue(s.top)
                }
            } else if (top < 0) {
                if (autoScrollEnabled) {
                    if (s.height() < maxHeight) {
                        val middlePos = s.top - maxHeight * 0.5f
                        autoScrollPublisher.postValue(middlePos.toInt())
                    } else {
                        autoScrollPublisher.postValue(s.top)
                    }
                } else {
                    autoScrollPublisher.postValue(s.top)
                }
            }
            // Reset on every call, even when nothing was posted, so centring applies to at most
            // one computation after a re-enable.
            autoScrollEnabled = false
        }

    }

    /**
     * A forced call re-scrolls to the remembered segment. An unforced call scrolls only when the
     * segment changes, and it records the new id. Only simple mode scrolls from here.
     */
    fun scrollToSegment(
        scrollForced: Boolean,
        segId: String,
        readingView: ReadingView,
        scrollView: NestedScrollView,
    ) {
        if (scrollForced || currentPlaySegId != segId) {
            // apply returns segId unchanged, so the assignment to currentPlaySegId is a side
            // effect of picking the id.
            val segmentId = if (scrollForced) currentPlaySegId else segId.apply {
                currentPlaySegId = segId
            }
            segmentId ?: return
            if (isSimpleMode) {
                val area = readingView.segmentToBlockAera[segmentId]
                scrollToRect(area, scrollView)
            }
        }
    }

    /**
     * Centres the rectangle inside the visible band between the header and the bottom panel. A
     * null rect, pure reading mode or paused auto scrolling posts nothing.
     */
    fun scrollToRect(
        rect: Rect?,
        scrollView: NestedScrollView,
    ) {
        if (rect != null) {
            if (pureReadingMode) {
                return
            }
            if (!allowCalculateAutoScroll) {
                return
            }
            val minHeight = dpIntToPx(133)
            val maxRange = screenHeight - minHeight - headerBarHeight - statusBarHeight
            scrollView.scrollY
            // 让该区域居中于可视范围
            val mid = (rect.top + rect.bottom - maxRange) * 0.5f
            autoScrollPublisher.postValue(mid.toInt())
        }
    }

    /**
     * Blocks auto scrolling at once. With the flag false it stays blocked until resetAutoScroll.
     * With true, after 3 seconds it re-enables scrolling with one centred computation; each such
     * call starts its own timer.
     */
    fun delayAutoScrollReenable(enableAutoScroll: Boolean = false) {
        allowCalculateAutoScroll = false
        if (!enableAutoScroll) return
        viewModelScope.launch(Dispatchers.IO) {
            delay(3000L)
            autoScrollEnabled = true
            allowCalculateAutoScroll = true
            calculateScrollNoteFlag.postValue(true)
        }
    }

    fun pausePlayback() {
        // 4 marks a pending pause, matching the value used by the tap and toggle handlers.
        playerPendingState = 4
        audioPlayer.pause()
    }

    /**
     * Affects only the segment controller, not the full-audio player.
     */
    fun stopPlayer() {
        playbackController.pause(false)
    }

    fun resumePlayback() {
        playerPendingState = 1
        audioPlayer.resume()
    }

    fun setPlaybackSpeed(speed: Float) {
        audioPlayer.changeSpeed(speed)
    }

    fun seekTo(progress: Long) {
        audioPlayer.seekToMillis(progress.toInt(), true)
    }

    /**
     * Forwards the value to seekToPercentAndPlay on the shared player.
     */
    fun setPlaybackVolume(volume: Float) {
        audioPlayer.seekToPercentAndPlay(volume)
    }


    /**
     * Starts an upload: HSK lessons sync through the HSK key, and other lessons sync only
     * "progress" for the current course. Both run in viewModelScope.
     */
    fun downloadContent(context: Context) {
        if (isHSKReading) {
            Q3ViewModel(viewModelScope, context, HskReadingUtils.getDBKey()).upload()
        } else {
            UserLearnDataUploader(
                viewModelScope, context,
                CourseManager.getCurrentCourseId(),
                needSyncTypes = listOf("progress")
            ).upload()
        }

    }

    /**
     * closePlayer passes -1 here after closing the player.
     */
    fun updateProgress(current: Long) {
        audioHelper.seekTo(current)
    }


    /**
     * Acts on the current icon state: a tap while downloading is ignored, IDLE starts, PLAYING
     * pauses and PAUSED resumes. STOPPED begins a download only when the network is up; otherwise
     * it shows a toast and returns.
     */
    fun onPlayClick(context: Context) {
        var downloading = false
        when (playState) {
            AudioIconState.STATE_DOWNLOADING -> {
                downloading = true
            }

            AudioIconState.STATE_IDLE -> {
                resetAutoScroll()
                playerPendingState = 1
                if (!startPlayback()) {
                    playerPendingState = 0
                }
            }

            AudioIconState.STATE_PLAYING -> {
                resetAutoScroll()
                playerPendingState = 4
                audioPlayer.pause()
            }

            AudioIconState.STATE_STOPPED -> {
                val connected = NetworkUtils.isConnected(context)
                if (connected) {
                    playState = AudioIconState.STATE_DOWNLOADING
                    audioIconState.value = audioIconState()
                } else {
                    context.showShortToast(R.string.error_network)
                    return
                }
            }

            AudioIconState.STATE_PAUSED -> {
                resetAutoScroll()
                playerPendingState = 1
                audioPlayer.resume()
            }

            else -> {
                return
            }
        }
        if (downloading) return
        // DOWNLOADING is set just above in the STOPPED branch, so this block starts the fetch of
        // the whole lesson audio.
        if (playState == AudioIconState.STATE_DOWNLOADING) { // 开始下载
            val audio = model.audio.getAudio(
                if (isHSKReading) {
                    HskReadingUtils.repo
                } else {
                    ReadingSegmentPlayer.readingAudioRepo
                }
            )
            if (audio != null) {
                val scope = DorsaRaDownloader.request(audio.url, audio.path)
                currentDownloadScope = scope
                // 避免重复注册观察者
                scope?.removeObserver(context as LifecycleOwner)
                scope?.observer(context as LifecycleOwner) {
                    onDownloadStatus(it)
                }
                if (scope != null) {
                    scope.start()
                    return
                }
            }
            // Reached when there is no audio entry or no download scope could be created. The icon
            // goes back to STOPPED so the user can retry.
            currentDownloadScope = null
            viewModelScope.launch(Dispatchers.Main) {
                playState = AudioIconState.STATE_STOPPED
                audioIconState.value = audioIconState()
            }
        }
    }

    /**
     * Re-allows scroll computation and asks the view to recompute right away.
     */
    fun resetAutoScroll() {
        allowCalculateAutoScroll = true
        calculateScrollNoteFlag.postValue(true)
    }

    /**
     * Leaves player mode: it stops the shared player, posts a RELEASE entry so the panel can
     * close, shows the icon as IDLE, resets progress to -1 and stops audio decoding.
     */
    fun closePlayer() {
        // Setting this to true does not run the setter's pause, which happens only when it is set
        // to false.
        pureReadingMode = true
        resetAutoScroll()
        playerPendingState = 0
        audioPlayer.stop()
        audioPanelState.postValue(PlaybackInfo("", "").apply {
            playState = PlaybackInfo.STATE_RELEASE
        })
        playState = AudioIconState.STATE_IDLE
        audioIconState.value = audioIconState()
        updateProgress(-1L)
        audioHelper.stopDecoding()
    }

    /**
     * Same transitions as onPlayClick but with no download path: STOPPED and DOWNLOADING are
     * ignored.
     */
    fun togglePlayback() {
        when (playState) {
            AudioIconState.STATE_IDLE -> {
                resetAutoScroll()
                playerPendingState = 1
                if (!startPlayback()) {
                    playerPendingState = 0
                }
            }

            AudioIconState.STATE_PLAYING -> {
                resetAutoScroll()
                playerPendingState = 4
                audioPlayer.pause()
            }


            AudioIconState.STATE_PAUSED -> {
                resetAutoScroll()
                playerPendingState = 1
                audioPlayer.resume()
            }

            else -> return
        }
    }

    /**
     * Re-enables auto scroll before telling the segment player to step with the given flag.
     */
    fun stopPlayerHelper(autoScroll: Boolean) {
        resetAutoScroll()
        audioHelper.step(autoScroll)
    }

    /**
     * Makes the same speed change call as setPlaybackSpeed.
     */
    fun setPlaybackRate(value: Float) {
        audioPlayer.changeSpeed(value)
    }

    /**
     * 选中音频发音
     */
    fun playSegmentOnTap(context: Context, segId: String) {
        // Works only in simple mode while no full player is open. A tap with cached audio plays
        // just that segment, and a tap with missing audio starts a download that plays it once
        // finished.
        if (isSimpleMode && pureReadingMode) {
            when (playState) {
                AudioIconState.STATE_DOWNLOADING -> {
                    return
                }
                // 未加载
                AudioIconState.STATE_STOPPED -> {
                    val connected = NetworkUtils.isConnected(context)
                    if (connected) {
                        playState = AudioIconState.STATE_DOWNLOADING
                        audioIconState.value = audioIconState()
                    } else {
                        context.showShortToast(R.string.error_network)
                        return
                    }
                }

                else -> {
                    playSegment(segId)
                }
            }
            // Continues only when the STOPPED branch above switched to downloading.
            if (playState != AudioIconState.STATE_DOWNLOADING) return
            val audio = model.audio.getAudio(
                if (isHSKReading) {
                    HskReadingUtils.repo
                } else {
                    ReadingSegmentPlayer.readingAudioRepo
                }
            )
            if (audio != null) {
                val scope = DorsaRaDownloader.request(audio.url, audio.path)
                currentDownloadScope = scope
                // 避免重复注册观察者
                scope?.removeObserver(context as LifecycleOwner)
                // The tapped segment id is captured so the finished download plays that segment in
                // simple mode.
                scope?.observer(context as LifecycleOwner) {
                    onSegmentDownloadStatus(segId, it)
                }
                if (scope != null) {
                    scope.start()
                    return
                }
            }
            currentDownloadScope = null
            viewModelScope.launch(Dispatchers.Main) {
                playState = AudioIconState.STATE_STOPPED
                audioIconState.value = audioIconState()
            }
        }
    }

    /**
     * Exceptions from cancelling are logged and printed rather than thrown; the icon state is not
     * changed here.
     */
    fun cancelDownload() {
        try {
            currentDownloadScope?.cancel()
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logMessage()
            e.printStackTrace()
        }
    }

    /**
     * Stops the segment controller only if it was set up; any exception is logged.
     */
    fun releasePlayerController() {
        try {
            if (playbackController.isSetup) {
                playbackController.stopPlayback()
            }
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logMessage()
            e.printStackTrace()
        }
    }

    /**
     * Records the mode first, so later taps and download callbacks follow the new layout, then
     * emits the matching rectangles with the segment to show first.
     */
    fun setContentLayout(firstSegmentId: String, mode: Boolean) {
        isSimpleMode = mode
        if (mode) {
            contentInitializer.value = Triple(
                mode,
                readingParagraphHelper.simpleReadingContentRect,
                firstSegmentId
            )
        } else {
            contentInitializer.value = Triple(
                mode,
                readingParagraphHelper.contentRect,
                firstSegmentId
            )
        }
    }


    /**
     * The view takes the rect's size and its top as the top margin. Its horizontal position comes
     * only from marginStart, so it must sit in a FrameLayout.
     */
    fun createSegmentView(context: Context, rect: Rect, marginStart: Int): View {
        val view = View(context)
        val layoutParams = FrameLayout.LayoutParams(rect.width(), rect.height())
        layoutParams.marginStart = marginStart
        layoutParams.topMargin = rect.top
        view.layoutParams = layoutParams
        return view
    }

    /**
     * Applies the same score change to every category of the lesson. For non-HSK lessons the id
     * list is empty, so nothing is written.
     */
    fun addCategoryScores(x: Int) {
        val ids = categoryIds
        ids.forEach { categoryId ->
            HskDataRepository().addCategoryScore(id = categoryId, scoreChange = x)
        }
    }

    fun setLoopMode(inLoop: Boolean) {
        UserSettings.getInstance().readingLoopMode = inLoop
    }

    /**
     * The receiver was registered on the application context, so it stays registered until it is
     * removed here.
     */
    override fun onCleared() {
        controlReceiver?.let { MainApp.context.unregisterReceiver(it) }
        controlReceiver = null
        super.onCleared()
    }

    /**
     * Ignores modelClass and always builds a ReadingVM, so it must be used only to request that
     * class.
     */
    class ViewModelFactory(private val model: ReadingLessonModel) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ReadingVM(model) as T
        }
    }


    /**
     * state holds an AudioIconState code.
     */
    class SpeakerPlayState(val state: Int, val segId: String)

    /**
     * info carries a 0-100 download percentage and is filled in only for DOWNLOADING; it is null
     * otherwise.
     */
    class AudioIconState(
        val state: Int
    ) {
        var info: Int? = null

        /**
         * These values are the only ones playState takes.
         */
        companion object {
            // 有缓存且当前未播放
            const val STATE_IDLE = 0

            const val STATE_PLAYING = 1

            // 下载中
            const val STATE_DOWNLOADING = 2

            // 未下载 or 下载失败 or 下载取消
            const val STATE_STOPPED = 3

            // 有缓存且当前播放暂停
            const val STATE_PAUSED = 4
        }
    }
}
