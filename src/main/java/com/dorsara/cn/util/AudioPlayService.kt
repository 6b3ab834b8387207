/*
 * Plays one audio entry at a time in an Android service, driven mainly by intent actions handled
 * in onStartCommand and by direct calls through the binder. A start action stores speed and
 * loudness gain, then prepareEntry loads the entry's file asynchronously. The prepared listener
 * records the duration and calls play(), which requests audio focus before starting the player and
 * the once-per-second progress loop. The private playState integer and the entry's own playState
 * are updated together, and each change is pushed through stateCallback.notifyEntryChanged. Focus
 * changes, completion and user actions redraw a foreground notification whose single button sends
 * a pause, resume or start broadcast.
 */
package com.dorsara.cn.util

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.audiofx.LoudnessEnhancer
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.widget.RemoteViews
import app.data.repository.PlaybackInfo
import app.ui.util.logMessage
import app.util.AudioPlayerController
import app.util.FloatUtils
import app.util.ReadingCache
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.ui.common.PreloadActivity

class AudioPlayService : Service() {

    /**
     * Each bind returns a new instance, and callers reach the running service through its service
     * property to call play, pause, seekTo and the other public methods directly.
     */
    inner class ServiceBinder : Binder() {
        val service: AudioPlayService
            get() = this@AudioPlayService
    }

    companion object {
        /**
         * Delay between progress reports from progressRunnable, in milliseconds.
         */
        private const val PROGRESS_INTERVAL_MILLIS = 1000L
        private const val STATE_IDLE = 1 // 初始或者重置后
        private const val STATE_PREPARING = 2 // 准备当中
        private const val STATE_PLAYING = 3 // 播放状态
        private const val STATE_PAUSED = 4 // 暂停
        private const val STATE_COMPLETED = 5 // 完成
    }

    private var audioManager: AudioManager? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The entry being played. Each start action replaces it, and it is mutated in place with
     * state, duration and progress before every notifyEntryChanged call.
     */
    private var currentEntry: PlaybackInfo? = null
    private var loudnessEnhancer: LoudnessEnhancer? = null
    /**
     * Last seek target in milliseconds, shared by rewind, fastForward and the seek actions; it is
     * overwritten before each use.
     */
    private var seekPosition = 0
    /**
     * Target gain for LoudnessEnhancer.setTargetGain, which takes millibels; zero makes the start
     * action leave any existing enhancer in place.
     */
    private var loudnessGain = 0
    private var stateCallback: ReadingCache? = null
    /**
     * Set when a focus loss paused playback or when focus was granted later than requested;
     * AUDIOFOCUS_GAIN resumes only in that case. play() clears it, so a pause from the pause
     * action is not undone by regaining focus.
     */
    private var pausedByFocusLoss = false
    private var audioAttributes: AudioAttributes? = null
    private var focusRequest: AudioFocusRequest? = null
    private var playState = STATE_IDLE // 当前解析的状态
    private var playbackSpeed = 1.0f // 播放倍速
    /**
     * Uses the looper of the thread that creates the service, so progress callbacks run on that
     * thread.
     */
    private val handler = Handler()

    /**
     * Reports progress once a second while the player plays. When isPlaying() turns false or the
     * entry is null it does not repost, so the loop ends by itself and play() restarts it.
     */
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            if (isPlaying()) {
                currentEntry?.let {
                    it.playState = PlaybackInfo.STATE_PLAYING
                    // Progress is written only once a duration is known; with duration 0 the entry
                    // keeps its old progress but is still marked playing and notified.
                    if (duration != 0) {
                        it.currentProgressMillis = currentPosition
                    }
                    // 通知进度更新
                    stateCallback?.notifyEntryChanged(it)
                    handler.postDelayed(this, PROGRESS_INTERVAL_MILLIS)
                }
            }
        }
    }

    /**
     * Both loss cases pause and mark the pause as focus-caused, and a later AUDIOFOCUS_GAIN
     * resumes only if the player is still paused with that mark. Ducking lowers both channels to
     * 0.2.
     */
    private val focusChangeListener: AudioManager.OnAudioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange: Int ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS -> {
                    if (!isPaused()) {
                        pause()
                        // Set even when pause() returned early because nothing was playing, for
                        // example while preparing; GAIN then still needs isPaused() before it
                        // resumes.
                        pausedByFocusLoss = true
                    }
                    if (!isPlaying()) {
                        showNotification(false)
                    }
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    if (!isPaused()) {
                        pause()
                        pausedByFocusLoss = true
                    }
                    if (!isPlaying()) {
                        showNotification(false)
                    }
                }

                // Resumes only a focus-paused player; if focus returns while still playing, as
                // after ducking, only full volume is restored.
                AudioManager.AUDIOFOCUS_GAIN -> if (isPaused() && pausedByFocusLoss && mediaPlayer != null) {
                    play()
                    showNotification(true)
                } else if (isPlaying()) {
                    mediaPlayer!!.setVolume(1.0f, 1.0f)
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> if (isPlaying()) {
                    mediaPlayer!!.setVolume(0.2f, 0.2f)
                }

                else -> {}
            }
        }

    /**
     * On completion focus is given up and the state becomes COMPLETED, which play() can leave
     * again, as in the seek_to_play action. The notification keeps the pause button when the entry
     * has a next item; otherwise it shows the completed form, whose button sends ON_START.
     */
    private val completionListener =
        MediaPlayer.OnCompletionListener {
            abandonAudioFocus()
            playState = STATE_COMPLETED
            currentEntry?.let {
                it.playState = PlaybackInfo.STATE_COMPLETION
                stateCallback?.notifyEntryChanged(it)
                if (it.hasNext) {
                    showNotification(true)
                } else {
                    showNotification(false, true)
                }
            }
        }

    /**
     * Acts only while still PREPARING, so a prepare that finishes after release() or another state
     * change does not start playback. The duration is copied to the entry before play(), so
     * listeners see it together with the PREPARED state.
     */
    private val preparedListener =
        MediaPlayer.OnPreparedListener {
            if (isPreparing()) {
                currentEntry?.let {
                    it.durationMillis = duration
                }
                currentEntry?.playState = PlaybackInfo.STATE_PREPARED
                stateCallback?.notifyEntryChanged(currentEntry)
                play()
            }
        }

    /**
     * Mirrors the API used in requestAudioFocus: the AudioFocusRequest built in onCreate on O and
     * later, and the listener-based call before that.
     */
    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager!!.abandonAudioFocusRequest(focusRequest!!)
        } else {
            audioManager!!.abandonAudioFocus(focusChangeListener)
        }
    }

    /**
     * Does nothing unless playing or paused, and clamps at the start. For example, at 3000 ms,
     * rewinding 5000 gives -2000, which is stored as 0.
     */
    private fun rewind(millis: Int) {
        if (isPlaying() || isPaused()) {
            seekPosition = mediaPlayer!!.currentPosition - millis
            if (seekPosition < 0) {
                seekPosition = 0
            }
            seekTo(seekPosition)
        }
    }

    /**
     * Clamps at the end: at 58000 ms of a 60000 ms track, forwarding 15000 gives 73000, which is
     * stored as 60000.
     */
    private fun fastForward(millis: Int) {
        if (isPlaying() || isPaused()) {
            seekPosition = mediaPlayer!!.currentPosition + millis
            if (seekPosition > duration) {
                seekPosition = duration
            }
            seekTo(seekPosition)
        }
    }

    fun isIdle(): Boolean {
        return playState == STATE_IDLE
    }

    fun isPaused(): Boolean {
        return playState == STATE_PAUSED
    }

    /**
     * stopPlayback() runs first, then reset() returns the player to its idle state so
     * setDataSource can take the new file. The state becomes PREPARING only after setDataSource
     * and prepareAsync succeed. If either throws, the error is logged and playState stays as
     * stopPlayback left it, so onStartCommand shows the resume button.
     */
    private fun prepareEntry() {
        try {
            stopPlayback()
            val mp = mediaPlayer
            mp?.let {
                it.reset()
                it.setOnPreparedListener(preparedListener)
                currentEntry?.let { entry ->
                    it.setDataSource(entry.filePath)
                    it.prepareAsync()
                    playState = STATE_PREPARING
                    entry.playState = PlaybackInfo.STATE_PREPARING
                    stateCallback?.notifyEntryChanged(entry)
                }
            }
        } catch (e: Exception) {
            logMessage("runInTryCatch  " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * -1 whenever the player is neither playing nor paused, including while preparing, after
     * completion and after release.
     */
    val currentPosition: Int
        get() = if (isPlaying() || isPaused()) {
            mediaPlayer!!.currentPosition
        } else -1
    /**
     * 0 only when the player is null, which is after release(); in every other state the player's
     * own value is returned.
     */
    val duration: Int
        get() = if (mediaPlayer != null) {
            mediaPlayer!!.duration
        } else 0

    /**
     * Asks the player itself rather than playState, so it is false while paused, preparing or
     * completed, and after release.
     */
    fun isPlaying(): Boolean {
        return if (mediaPlayer != null) {
            mediaPlayer!!.isPlaying
        } else false
    }


    /**
     * Before O this uses the legacy request with STREAM_MUSIC and the shared listener. On O and
     * later it uses the request from onCreate, which accepts delayed grants.
     */
    private fun requestAudioFocus(): Boolean {
        val result: Int
        result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager!!.requestAudioFocus(focusRequest!!)
        } else {
            audioManager!!.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
        // Only an immediate grant starts play() at once. A delayed grant leaves the player paused
        // so that AUDIOFOCUS_GAIN starts it when focus arrives.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
            playState = STATE_PAUSED
            pausedByFocusLoss = true
        }
        // Only GRANTED returns true; FAILED and DELAYED both make play() return without starting.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    fun isPreparing(): Boolean {
        return playState == STATE_PREPARING
    }

    override fun onBind(intent: Intent): IBinder? {
        return ServiceBinder()
    }


    override fun onCreate() {
        super.onCreate()
        // The completion listener is attached once here, while the prepared listener is attached
        // in each prepareEntry. The focus request is built only on O and later, matching the
        // version checks in requestAudioFocus and abandonAudioFocus.
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        mediaPlayer = MediaPlayer()
        mediaPlayer!!.setOnCompletionListener(completionListener)
        stateCallback = ReadingCache.getInstance()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(
                        audioAttributes!!
                    ).setWillPauseWhenDucked(false)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(focusChangeListener).build()
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    /**
     * Each action reads its own extras. A null intent or an unknown action changes nothing, and
     * the platform default result is returned.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when (it.action) {
                "com.dorsara.cn.audio.action_media_start" -> {
                    // Defaults to 1 when the extra is missing; the value takes effect at the next
                    // play().
                    playbackSpeed = it.getFloatExtra("extra_audio_speed", 1f)
                    loudnessGain =
                        it.getIntExtra("extra_audio_loudness_enhance", 0)
                    // A zero gain leaves any enhancer from an earlier start attached. A nonzero
                    // gain releases the old enhancer and attaches a new one to the player's
                    // current audio session.
                    if (loudnessGain != 0) {
                        try {
                            mediaPlayer?.let { mp ->
                                loudnessEnhancer?.release()
                                val le = LoudnessEnhancer(mp.audioSessionId)
                                le.setTargetGain(loudnessGain)
                                le.setEnabled(true)
                                loudnessEnhancer = le
                            }
                        } catch (e: Exception) {
                            logMessage("runInTryCatch  " + e.message)
                            e.printStackTrace()
                        }
                    }
                    // Without an entry extra only speed and gain change. With one, its state and
                    // progress are reset and it replaces currentEntry before preparing begins.
                    val entry =
                        it.getSerializableExtra("extra_audio_entry") as PlaybackInfo?
                    entry?.let { e ->
                        e.playState = PlaybackInfo.STATE_IDLE
                        e.currentProgressMillis = 0
                        currentEntry = e
                        stateCallback?.notifyEntryChanged(e)
                        prepareEntry()
                        // Shows the pause button if preparing started, otherwise the resume
                        // button.
                        showNotification(isPreparing())
                    }
                }

                "com.dorsara.cn.audio.action_media_continue" -> {
                    // Only a paused player resumes; after completion this action does nothing.
                    if (isPaused()) {
                        play()
                        showNotification(true)
                    }
                }

                "com.dorsara.cn.audio.action_media_pause" -> {
                    // pause() ignores a player that is not playing, yet the resume notification is
                    // still shown then.
                    pause()
                    if (!isPlaying()) {
                        showNotification(false)
                    }
                }

                "com.dorsara.cn.audio.action_media_change_speed" -> {
                    // Applied at once only while PLAYING; otherwise the value is kept for the next
                    // play().
                    playbackSpeed =
                        it.getFloatExtra("extra_audio_speed", 1f)
                    applyPlaybackSpeed()
                }

                "com.dorsara.cn.audio.action_media_complete" -> {
                    showNotification(false, true)
                }

                "com.dorsara.cn.audio.action_media_seek_to" -> {
                    val seekPercent =
                        it.getFloatExtra("extra_seek_to_percent", 0f)
                    val seekMesc =
                        it.getIntExtra("extra_seek_to_mesc", 0)
                    // The percent wins unless the sender passes -1, and a missing percent defaults
                    // to 0, which seeks to the start. For example, 0.25 of a 200000 ms track gives
                    // 50000, while -1 with extra_seek_to_mesc 42000 seeks to 42000.
                    if (seekPercent != -1f) {
                        seekPosition = (duration * seekPercent).toInt()
                    } else {
                        seekPosition = seekMesc
                    }
                    seekTo(seekPosition)
                }

                "com.dorsara.cn.audio.action_media_seek_to_play" -> {
                    val seekPercent =
                        it.getFloatExtra("extra_seek_to_percent", 0f)
                    // Same percent-to-millisecond conversion as seek_to, with no millisecond
                    // alternative.
                    seekPosition = (duration * seekPercent).toInt()
                    // Relies on the numeric order of the state constants: PLAYING, PAUSED and
                    // COMPLETED pass, IDLE and PREPARING are skipped. Renumbering them
                    // changes which states resume here.
                    if (playState > STATE_PREPARING) {
                        play()
                        // play() runs first because seekTo() only acts while playing or paused, so
                        // a completed player must be started before the seek takes
                        // effect.
                        seekTo(seekPosition)
                        showNotification(true)
                    }
                }

                "com.dorsara.cn.audio.action_media_forward" -> {
                    // Both step actions read extra_play_back_millis; its default of 0 seeks to the
                    // current position.
                    val forwardMesc = it.getIntExtra("extra_play_back_millis", 0)
                    fastForward(forwardMesc)
                }
                "com.dorsara.cn.audio.action_media_backward" -> {
                    val pastMesc = it.getIntExtra("extra_play_back_millis", 0)
                    rewind(pastMesc)
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * Only a playing player is paused. Focus is kept, and the progress loop stops on its next run
     * because isPlaying() is then false.
     */
    fun pause() {
        if (!isPlaying()) {
            return
        }
        mediaPlayer?.let {
            it.pause()
            playState = STATE_PAUSED
            currentEntry?.let { entry ->
                entry.playState = PlaybackInfo.STATE_PAUSE
            }
            stateCallback?.notifyEntryChanged(currentEntry)
        }

    }


    /**
     * Called from onDestroy. Afterwards mediaPlayer is null, isPlaying() is false and duration is
     * 0, so prepareEntry, pause, seekTo and applyPlaybackSpeed no longer touch a player. The
     * enhancer is disabled and released before the player whose session it is attached to.
     */
    fun release() {
        abandonAudioFocus()
        if (mediaPlayer != null) {
            playState = STATE_IDLE
            currentEntry?.let { entry ->
                entry.playState = PlaybackInfo.STATE_RELEASE
            }
            stateCallback?.notifyEntryChanged(currentEntry)
            loudnessEnhancer?.let {
                it.setEnabled(false)
                it.release()
            }
            mediaPlayer?.let {
                it.release()
            }
            mediaPlayer = null
        }
    }


    /**
     * Acts only while playing or paused. The entry's state is re-derived from isPlaying() and its
     * progress is set to the target at once, rather than waiting for the next progress report.
     */
    fun seekTo(position: Int) {
        if (isPlaying() || isPaused()) {
            mediaPlayer?.let {
                it.seekTo(position)
                currentEntry?.let { entry ->
                    entry.playState =
                        if (isPlaying()) PlaybackInfo.STATE_PLAYING else PlaybackInfo.STATE_PAUSE
                }
                currentEntry?.let { entry ->
                    entry.currentProgressMillis = position
                }
                stateCallback?.notifyEntryChanged(currentEntry)
            }

        }
    }

    /**
     * On M and later the speed is set on the player's playback params just before start(); a
     * failure there is logged and playback starts anyway.
     */
    fun play() {
        // Without an immediate grant playback does not start; a delayed grant marks the player
        // paused until AUDIOFOCUS_GAIN.
        if (!requestAudioFocus()) {
            return
        }
        mediaPlayer?.let{
            pausedByFocusLoss = false
            playState = STATE_PLAYING
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    val params = it.playbackParams
                    // A speed within 0.001 of 1, such as 1.0005, is sent as 0.99; any other value,
                    // such as 1.5, is used as given.
                    if (FloatUtils.isWithinTolerance(playbackSpeed, 1f, 0.001f)) {
                        params.setSpeed(0.99f)
                    } else {
                        params.setSpeed(playbackSpeed)
                    }
                    it.playbackParams = params
                } catch (e: Exception) {
                    logMessage("runInTryCatch  " + e.message)
                    e.printStackTrace()
                }

            }
            it.start()
            // Removing before posting keeps a single progress loop even when play() is called
            // while already playing.
            handler.removeCallbacks(progressRunnable)
            handler.post(progressRunnable)
        }

    }


    /**
     * Stops and resets only a player that is actually playing, then gives up focus. In PAUSED,
     * PREPARING or COMPLETED it changes nothing, and prepareEntry's own reset() covers those
     * states.
     */
    fun stopPlayback() {
        if (isIdle()) {
            return
        }
        if (mediaPlayer != null && isPlaying()) {
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            playState = STATE_IDLE
            currentEntry?.let { entry ->
                entry.playState = PlaybackInfo.STATE_IDLE
            }
            stateCallback?.notifyEntryChanged(currentEntry)
            abandonAudioFocus()
        }
    }


    /**
     * Returns before O without showing anything. isComplete takes priority over isShowPause, and
     * the button then sends ON_START, ON_PAUSE or ON_RESUME as a broadcast with request code 3, 1
     * or 2. Both layouts get the same icon, click intent and title; the title is empty when there
     * is no entry.
     */
    private fun showNotification(isShowPause: Boolean, isComplete: Boolean = false) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val activityIntent = Intent(Intent.ACTION_MAIN)
        activityIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        activityIntent.setClass(MainApp.context, PreloadActivity::class.java)
        activityIntent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        )
        // Tapping the notification body launches PreloadActivity as a launcher intent in a new
        // task.
        val activityPendingIntent = PendingIntent.getActivity(
            MainApp.context, 0, activityIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val remoteViews = RemoteViews(packageName, R.layout.layout_service_remoteview)
        val remoteSmallViews =
            RemoteViews(packageName, R.layout.layout_service_remoteview_small)
        if (isComplete) {
            val i = Intent(AudioPlayerController.ON_START)
            remoteViews.setImageViewResource(R.id.play_iv, R.drawable.ic_service_play)
            remoteSmallViews.setImageViewResource(R.id.play_iv, R.drawable.ic_service_play)
            val pi = PendingIntent.getBroadcast(
                this,
                3,
                i,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            remoteViews.setOnClickPendingIntent(R.id.play_iv, pi)
            remoteSmallViews.setOnClickPendingIntent(R.id.play_iv, pi)
        } else if (isShowPause) {
            val i = Intent(AudioPlayerController.ON_PAUSE)
            remoteViews.setImageViewResource(R.id.play_iv, R.drawable.ic_service_stop)
            remoteSmallViews.setImageViewResource(R.id.play_iv, R.drawable.ic_service_stop)
            val pi =
                PendingIntent.getBroadcast(
                    this,
                    1,
                    i,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            remoteViews.setOnClickPendingIntent(R.id.play_iv, pi)
            remoteSmallViews.setOnClickPendingIntent(R.id.play_iv, pi)
        } else {
            val i = Intent(AudioPlayerController.ON_RESUME)
            remoteViews.setImageViewResource(R.id.play_iv, R.drawable.ic_service_play)
            remoteSmallViews.setImageViewResource(R.id.play_iv, R.drawable.ic_service_play)
            val pi =
                PendingIntent.getBroadcast(
                    this,
                    2,
                    i,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            remoteViews.setOnClickPendingIntent(R.id.play_iv, pi)
            remoteSmallViews.setOnClickPendingIntent(R.id.play_iv, pi)
        }
        remoteViews.setTextViewText(R.id.tv_content, currentEntry?.title ?: "")
        remoteSmallViews.setTextViewText(R.id.tv_content, currentEntry?.title ?: "")
        val builder =
            Notification.Builder(applicationContext, "com.dorsara.cn")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCustomBigContentView(remoteViews)
                .setContentIntent(activityPendingIntent)
                .setCustomContentView(remoteSmallViews)
                .setStyle(Notification.DecoratedCustomViewStyle())
        // Reusing id 1 replaces the previous notification and keeps the service in the foreground;
        // no method here calls stopForeground.
        startForeground(1, builder.build())
    }

    /**
     * Same speed rule as play(), applied only while PLAYING on M and later.
     */
    fun applyPlaybackSpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (playState == STATE_PLAYING) {
                try {
                    mediaPlayer?.let {
                        val params = it.getPlaybackParams()
                        if (FloatUtils.isWithinTolerance(playbackSpeed, 1f, 0.001f)) {
                            params.setSpeed(0.99f)
                        } else {
                            params.setSpeed(playbackSpeed)
                        }
                        it.playbackParams = params
                    }
                } catch (e: Exception) {
                    logMessage("runInTryCatch  " + e.message)
                    e.printStackTrace()
                }
            }
        }
    }
}
