package app.ui.widget

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.datasync.UserSettings
import app.theme.RemoteFile
import app.util.FileUtils
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

interface AudioResourceHost {
    var audioPlayer: LifeCycleObserverableAudioPlayer

    fun bindLifecycle(lifecycleOwner: LifecycleOwner)

    fun reset()

    var resource: RemoteFile?

    fun playAudio(context: Context, speed: Float, filePath: String) {
        audioPlayer.playFromContext(context, filePath, speed)
    }

    /**
     * The default speed is read from UserSettings on each call, not once. A null resource plays
     * nothing.
     */
    fun playResource(speed: Float = UserSettings.getInstance().audioSpeed) {
        resource?.let {
            // A local copy at the resource path is preferred; otherwise the RemoteFile itself is
            // handed to the player.
            if (FileUtils.exists2(it.path)) {
                audioPlayer.play(it.path, speed)
            } else {
                audioPlayer.play(it, speed)
            }
        }
    }

    /**
     * Plays an audio button's resource at the user's speed. Callers reach it as
     * AudioResourceHost.X, AudioResourceHost.ViewAnimator.X, or through the names in
     * AudioButtonPlayer.kt; each spelling plays the host's resource through playResource.
     */
    companion object ViewAnimator {
        @JvmName("playAudioOf")
        fun AudioResourceHost.playAudio() {
            playResource()
        }

        fun play(host: AudioResourceHost) {
            host.playResource()
        }

        fun playResource(host: AudioResourceHost) {
            host.playResource()
        }

        fun playAudio(host: AudioResourceHost) {
            host.playResource()
        }

        /** The click effect of an audio button is its playing animation. */
        fun animateClick(host: AudioResourceHost) {
            host.playResource()
        }

        fun animateAudio(host: AudioResourceHost) {
            host.playResource()
        }

        fun reset(host: AudioResourceHost) {
            host.reset()
        }
    }
}
