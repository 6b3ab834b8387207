/*
 * A process-wide singleton that drives one lazily created MediaPlayer for every caller, and only
 * one PlayListener at a time receives its events. playAsset and playFile share one sequence:
 * create the player or swap the listener, stop the current clip, reset, set the data source, set
 * the speed if needed, prepare synchronously and start. The paused flag tracks pauses, because
 * MediaPlayer.isPlaying is false while paused. Each failure during setup is reported through
 * onStop. release frees the player, and the next play call builds a new one.
 */
package app.ui.widget

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import app.util.FileUtils
import app.util.RandomUtil
import java.io.IOException

object MediaPlayerController : AudioPlayer3 {
    private var mediaPlayer: MediaPlayer? = null

    /**
     * The single listener that receives every event; each play call replaces it, and
     * removeCallback clears it only when the caller passes this same listener.
     */
    private var callback: AudioPlayer2.PlayListener? = null

    private var started = false
    private var paused = false

    private fun canPlay(): Boolean {
      return true
    }

    private fun initPlayer(playListener: AudioPlayer2.PlayListener?) {
        callback = playListener
        mediaPlayer = MediaPlayer()
        // The completion and error listeners are set once when the player is created and stay
        // across every later reset.
        mediaPlayer!!.setOnCompletionListener { mp -> this.onCompletion(mp) }
        mediaPlayer!!.setOnErrorListener { mp, what, extra -> this.onError(mp, what, extra) }
    }

    /**
     * The end of playback is reported to the listener through onPause.
     */
    private fun onCompletion(mp: MediaPlayer) {
        if (callback != null) {
            callback!!.onPause()
        }
    }

    /**
     * Returning false leaves the error unhandled, so MediaPlayer then also calls the completion
     * listener, and the listener gets onStop followed by onPause.
     */
    private fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        if (callback != null) {
            callback!!.onStop()
        }
        return false
    }


    /**
     * Runs only after prepare succeeds, so onStart is reported only for a clip that actually
     * started.
     */
    private fun startPlayback() {
        mediaPlayer?.start()
        started = false
        paused = false
        if (callback != null) {
            callback!!.onStart()
        }
    }

    /**
     * The listener gets onReady with the notifyCallback flag; a stopped MediaPlayer needs reset
     * and prepare before it can start again, and both play methods do that.
     */
    override fun stop(notifyCallback: Boolean) {
        // A paused player reports isPlaying false, so the paused flag is checked as well.
        if (isPlaying() || paused) {
            paused = false
            mediaPlayer?.stop()
            if (callback != null) {
                callback!!.onReady(notifyCallback)
            }
        }
    }

    /**
     * Does nothing unless pause() set the flag, so it cannot restart a stopped or finished clip.
     */
    override fun resume() {
        if (paused) {
            paused = false
            mediaPlayer?.start()
            if (callback != null) {
                callback!!.onStart()
            }
        }
    }

    /**
     * A pause is reported to the listener through onResume, and the paused flag lets stop and
     * resume still act on the paused clip.
     */
    override fun pause() {
        if (isPlaying()) {
            paused = true
            mediaPlayer?.pause()
            if (callback != null) {
                callback!!.onResume()
            }
        }
    }

    /**
     * Stops only when the given listener is the current one and audio is actually playing, so a
     * caller cannot stop a clip that another listener started.
     */
    override fun stopIfCallback(callback: AudioPlayer2.PlayListener?) {
        if (callback == this.callback && isPlaying()) {
            mediaPlayer?.stop()
            if (callback != null) {
                callback.onReady(false)
            }
        }
    }


    /**
     * stop runs before the listener is cleared, so a playing or paused clip still reports
     * onReady(false) before the player is released and dropped.
     */
    override fun release() {
        stop(false)
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
        callback = null
        paused = false
        started = false
    }

    override fun playAsset(
        context: Context,
        filePath: String,
        speed: Float,
        playListener: AudioPlayer2.PlayListener?,
    ) {
        // The new listener is installed before stop(true) below, so the onReady(true) for the
        // interrupted clip goes to this listener, not to the previous one.
        if (mediaPlayer == null) {
            initPlayer(playListener)
        } else {
            callback = playListener
        }
        try {
            stop(true)
            if (!canPlay()) return
            mediaPlayer?.reset()
            // An asset is read through a descriptor with an offset and length into the package
            // file, and the descriptor is closed in finally whether or not setDataSource throws.
            val assetFD = context.assets.openFd(filePath)
            try {
                mediaPlayer?.setDataSource(
                    assetFD.fileDescriptor,
                    assetFD.startOffset,
                    assetFD.length
                )
            } finally {
                assetFD.close()
            }

            // PlaybackParams exist only from API 23; below that, or when isWithinTolerance accepts
            // speed as 1.0f within 0.001f, the clip plays at normal speed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!RandomUtil.isWithinTolerance(speed, 1.0f, 0.001f)) {
                    val playbackParams = mediaPlayer?.playbackParams
                    playbackParams?.speed = speed
                    if (playbackParams != null) {
                        mediaPlayer?.playbackParams = playbackParams
                    }
                }
            }
            // prepare is synchronous and blocks the calling thread until the source is ready.
            mediaPlayer?.prepare()
            startPlayback()
        } catch (e: Exception) {
            if (callback != null) {
                callback!!.onStop()
            }
        }
    }

    override fun removeCallback(callback: AudioPlayer2.PlayListener?) {
        if (callback == this.callback) {
            this.callback = null
        }
    }

    override fun isPlaying(): Boolean {
        // False both when no player exists yet and while a clip is paused.
        return mediaPlayer != null && mediaPlayer!!.isPlaying
    }

    override fun playFile(filePath: String, speed: Float, playListener: AudioPlayer2.PlayListener?) {
        if (mediaPlayer == null) {
            initPlayer(playListener)
        } else {
            callback = playListener
        }
        try {
            stop(true)
            if (!canPlay()) return
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(filePath)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!RandomUtil.isWithinTolerance(speed, 1.0f, 0.001f)) {
                    val playbackParams = mediaPlayer?.playbackParams
                    playbackParams?.speed = speed
                    if (playbackParams != null) {
                        mediaPlayer?.playbackParams = playbackParams
                    }
                }
            }
            mediaPlayer?.prepare()
            startPlayback()
        } catch (e: Exception) {
            if (e is IOException) {    //文件有问题，直接删除
                // The file is deleted only when FileUtils.isNonEmptyFile reports false for it.
                if (!FileUtils.isNonEmptyFile(filePath)) {
                    FileUtils.deleteFile(filePath)
                }
            }
            if (callback != null) {
                callback!!.onStop()
            }
        }
    }
}
