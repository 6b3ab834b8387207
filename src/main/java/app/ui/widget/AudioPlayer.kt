package app.ui.widget

import android.content.Context
import android.media.MediaPlayer
import app.util.FileUtils
import app.util.RandomUtil
import java.io.IOException

/**
 * The main process-wide player behind AudioPlayer2 (MediaPlayerController is the sub player, so a
 * sub track can sound beside it). Every play call replaces the listener, so only the latest caller
 * receives events. The listener calls follow MediaPlayerController: start calls onStart,
 * completion onPause, error onStop, pause onResume, resume onStart and stop onReady.
 */
object AudioPlayer : AudioPlayer3 {
    private var mediaPlayer: MediaPlayer? = null

    private var callback: AudioPlayer2.PlayListener? = null

    private var paused = false

    private fun playerFor(playListener: AudioPlayer2.PlayListener?): MediaPlayer {
        callback = playListener
        return mediaPlayer ?: MediaPlayer().also {
            it.setOnCompletionListener { callback?.onPause() }
            it.setOnErrorListener { _, _, _ ->
                callback?.onStop()
                // false lets MediaPlayer call the completion listener as well.
                false
            }
            mediaPlayer = it
        }
    }

    /**
     * Prepares synchronously and starts. A speed within 0.001 of 1.0 leaves the rate untouched.
     */
    private fun start(player: MediaPlayer, speed: Float) {
        if (!RandomUtil.isWithinTolerance(speed, 1.0f, 0.001f)) {
            player.playbackParams = player.playbackParams.setSpeed(speed)
        }
        player.prepare()
        player.start()
        paused = false
        callback?.onStart()
    }

    override fun stop(notifyCallback: Boolean) {
        if (isPlaying() || paused) {
            paused = false
            mediaPlayer?.stop()
            callback?.onReady(notifyCallback)
        }
    }

    override fun resume() {
        if (paused) {
            paused = false
            mediaPlayer?.start()
            callback?.onStart()
        }
    }

    override fun pause() {
        if (isPlaying()) {
            paused = true
            mediaPlayer?.pause()
            callback?.onResume()
        }
    }

    override fun stopIfCallback(callback: AudioPlayer2.PlayListener?) {
        if (callback == this.callback && isPlaying()) {
            mediaPlayer?.stop()
            callback?.onReady(false)
        }
    }

    override fun release() {
        stop(false)
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
        callback = null
        paused = false
    }

    override fun playAsset(
        context: Context,
        filePath: String,
        speed: Float,
        playListener: AudioPlayer2.PlayListener?
    ) {
        // The listener is replaced before stop(true), so onReady goes to the new listener.
        val player = playerFor(playListener)
        try {
            stop(true)
            player.reset()
            context.assets.openFd(filePath).use {
                player.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            }
            start(player, speed)
        } catch (e: Exception) {
            callback?.onStop()
        }
    }

    override fun removeCallback(callback: AudioPlayer2.PlayListener?) {
        if (callback == this.callback) {
            this.callback = null
        }
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying == true
    }

    override fun playFile(filePath: String, speed: Float, playListener: AudioPlayer2.PlayListener?) {
        val player = playerFor(playListener)
        try {
            stop(true)
            player.reset()
            player.setDataSource(filePath)
            start(player, speed)
        } catch (e: Exception) {
            // A file that cannot be read is removed when it is empty, so it is downloaded again.
            if (e is IOException && !FileUtils.isNonEmptyFile(filePath)) {
                FileUtils.deleteFile(filePath)
            }
            callback?.onStop()
        }
    }
}
