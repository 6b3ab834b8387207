/*
 * Wraps one of two playback backends, picked by usingSubMediaPlayer when the object is built, and
 * passes each request to it along with the listener held at that moment. Call setPlayListener
 * before play or playFromContext, because the backend receives whatever value the field holds when
 * the call is made, null included.
 */
package app.ui.widget

import android.content.Context

open class AudioPlayer2(
    val context: Context,
    usingSubMediaPlayer: Boolean = false
) {
    internal var playListener: PlayListener? = null

    /**
     * The backend is fixed for the life of the instance; switching backends means building a new
     * wrapper.
     */
    private var player: AudioPlayer3 = if (usingSubMediaPlayer) {
        MediaPlayerController
    } else {
        AudioPlayer
    }

    fun stop() {
        player.pause()
    }

    open fun play(filePath: String, volume: Float = 1f) {
        player.playFile(filePath, volume, playListener)
    }

    open fun playFromContext(context: Context, filePath: String, volume: Float) {
        player.playAsset(context, filePath, volume, playListener)
    }

    fun resume() {
        player.removeCallback(playListener)
    }

    fun pause() {
        player.resume()
    }

    fun prepare() {
        player.stopIfCallback(playListener)
    }

    fun setPlayListener(playListener: PlayListener?) {
        this.playListener = playListener
    }

    interface PlayListener {
        fun onStop()
        fun onReady(success: Boolean)
        fun onPause()
        fun onResume()
        fun onStart()
    }

}
