package app.review.settings

import android.content.Context
import android.view.ViewGroup
import app.datasync.UserSettings
import com.dorsara.cn.R

/** The switch for playing a card's audio on its own when the card shows. */
class AutoAudioOption {
    fun bind(context: Context, viewGroup: ViewGroup) {
        ToggleOption(
            title = R.string.playaudio,
            saveS = { UserSettings.instance.autoAudio },
            saveF = { UserSettings.instance.autoAudio = it }
        ).bind(context, viewGroup)
    }
}
