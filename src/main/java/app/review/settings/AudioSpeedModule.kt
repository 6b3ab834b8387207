/*
 * Shows a slider for audio playback speed. Every change is saved to user settings and updates a
 * bound text label, and a sample clip in the course language plays only when the user drags the
 * slider. The context passed to show() must be a LifecycleOwner, because it is cast to one for
 * both the player and the binding.
 */
package app.review.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.AudioSpeedBinding
import app.datasync.UserSettings
import app.util.CourseManager
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

class AudioSpeedModule(val language: String = CourseManager.getCourseLanguage()) {
    val settingsPref = UserSettings.instance
    val curSpeed = settingsPref.audioSpeed
    val wrapper = AudioSpeedWrapper(curSpeed)
    var audioPlay: LifeCycleObserverableAudioPlayer? = null
    fun show(context: Context, parent: ViewGroup) {
        audioPlay =
            LifeCycleObserverableAudioPlayer(context)
        val binding = DataBindingUtil.inflate<AudioSpeedBinding>(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            R.layout.audio_speed,
            parent,
            true
        )
        binding.audioSpeed = wrapper
        binding.speedSlider.addOnChangeListener { slider, value, fromUser ->
            settingsPref.audioSpeed = value
            wrapper.speed.value = value.toString() + "x"
            if (fromUser) {
                audioPlay?.playFromContext(
                    context,
                    "sample/$language/speedsample.mp3",
                    value
                )
            }

        }
        // This is set after the listener is added, so a change from the slider's default passes
        // through the listener with fromUser false: it saves and relabels without playing audio.
        binding.speedSlider.value = curSpeed
        audioPlay?.owner = context as LifecycleOwner
        binding.lifecycleOwner = context as LifecycleOwner
    }


}
