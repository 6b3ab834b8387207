/*
 * Defines the contract for one audio player that plays an asset or a file path at a given speed
 * and reports to an AudioPlayer2.PlayListener, with pause, resume, stop, release and listener
 * detachment.
 */
package app.ui.widget

import android.content.Context

interface AudioPlayer3 {
    fun stop(notifyCallback: Boolean)

    fun resume()

    fun pause()

    fun stopIfCallback(callback: AudioPlayer2.PlayListener?)


    fun release()


    fun playAsset(context: Context, filePath: String, speed: Float, playListener: AudioPlayer2.PlayListener?)

    fun removeCallback(callback: AudioPlayer2.PlayListener?)

    fun isPlaying(): Boolean

    fun playFile(filePath: String, speed: Float, playListener: AudioPlayer2.PlayListener?)
}
