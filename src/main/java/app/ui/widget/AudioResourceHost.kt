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
}
