/*
 * Plays a time slice of one loaded audio file through a single MediaPlayer and pauses it by itself
 * when the slice ends. load resets the player, sets the file and prepares it. The prepared
 * listener stores the duration and sets the prepared flag, and playFrom does nothing until that
 * flag is set. playFrom starts playback at the requested speed, seeks to the start offset and
 * schedules a TimerTask on the shared Timer that pauses playback once the slice has elapsed. Each
 * playFrom or stopPlayback cancels the pending task first, and state changes are reported through
 * the optional PlaybackListener.
 */
package app.reading.segment

import android.media.MediaPlayer
import android.os.Build
import app.ui.util.logError
import java.util.Timer
import java.util.TimerTask

class PlaybackController {
    /**
     * Stays -1 until the prepared listener stores the media duration in milliseconds; playFrom
     * uses it as the end offset when the caller passes -1.
     */
    private var duration = -1
    val mMediaPlayer = MediaPlayer()
    val timer = Timer()
    var mPlayerListener: PlaybackListener? = null
    var timeTask: TimerTask? = null
    var isSetup = false
    private var prepared = false
    private var paused = false
    var isPlaying = false
    private var started = false

    /**
     * Cancels any pending auto-pause task first so it cannot fire later, then stops only a playing
     * player; clearing prepared means playFrom is ignored until load prepares the file again.
     */
    fun stopPlayback() {
        try {
            timeTask?.cancel()
            timer.purge()
        } catch (e: Exception) {
            logError("runInTryCatch  " + e.message)
            e.printStackTrace()
        }
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.stop()
            prepared = false
            isPlaying = false
            mPlayerListener?.onStop(null)
        }
    }

    /**
     * pause playback
     *
     * @param notify not used, [PlaybackListener.onPause] is always called
     */
    fun pause(notify: Boolean = true) {
        if (mMediaPlayer.isPlaying) {
            paused = true
            isPlaying = false
            mMediaPlayer.pause()
            mPlayerListener?.onPause(null)
        }
    }

    /**
     * @param filePath path of the audio file.
     * @param callback invoked when the player is prepared
     */
    fun load(filePath: String, callback: (() -> Unit)?) {
        // isSetup is raised before any work and lowered if any step throws, so it stays true only
        // when reset, setDataSource and prepare all returned normally.
        try {
            isSetup = true
            stopPlayback()
            mMediaPlayer.reset()
            mMediaPlayer.setDataSource(filePath)
            // prepared, duration and the caller's callback are set only inside this listener, so
            // playFrom keeps doing nothing until it has run.
            mMediaPlayer.setOnPreparedListener {
                prepared = true

                mPlayerListener?.onPrepared()
                duration = it.duration
                callback?.invoke()
            }
            mMediaPlayer.prepare()
        } catch (e: Exception) {
            isSetup = false
        }
    }


    fun playFrom(audioId: String?, start: Long, e: Long, speed: Float) {
        //无音频数据则不播放
        if (start < 0) {
            return
        }
        // Cancels the previous slice's auto-pause so an older timer cannot cut the new slice
        // short.
        try {
            timeTask?.cancel()
            timer.purge()
        } catch (ex: Exception) {
            logError("runInTryCatch  " + ex.message)
            ex.printStackTrace()
        }
        if (prepared) {
            startWithSpeed(speed)
            // When startWithSpeed rejected the speed the player is not running, so no start event
            // is sent and no timer is scheduled.
            if (!mMediaPlayer.isPlaying) return
            mPlayerListener?.onStart(audioId)
            mMediaPlayer.seekTo(start.toInt())
            val task = object : TimerTask() {
                override fun run() {
                    if (mMediaPlayer.isPlaying) {
                        pause()
                    }
                    timeTask = null
                }
            }
            timeTask = task
            var end = e
            // Worked case: start 2000, e -1 and duration 10000 give end 10000 and a slice of 8000
            // ms; at speed 2 on API 23 or later the timer waits 4000 ms of wall time.
            if (end == -1L) end = duration.toLong()
            var time = end - start

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                time = (time / speed).toLong()
            }
            timer.schedule(task, time)
        }
    }

    /**
     * Below API 23 playback params cannot be set, so the speed argument is dropped and playback
     * runs at normal speed; in both branches the flags change only after start() returns.
     */
    private fun startWithSpeed(speed: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mMediaPlayer.playbackParams = mMediaPlayer.playbackParams.setSpeed(speed)
                mMediaPlayer.start()
                started = false
                paused = false
                isPlaying = true
            } catch (e: IllegalArgumentException) {
                // 不支持的倍速直接忽略
                logError("startWithSpeed  " + e.message)
            }
        } else {
            mMediaPlayer.start()
            started = false
            paused = false
            isPlaying = true
        }
    }

    interface PlaybackListener {
        fun onStart(audioId: String?)
        fun onStop(audioId: String?)
        fun onPause(audioId: String?)
        fun onPrepared()
    }
}
