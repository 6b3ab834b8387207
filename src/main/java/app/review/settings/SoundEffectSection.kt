/*
 * Inflates the sound-effect row into the given parent through data binding. It starts the switch
 * from UserSettings.soundSetting and writes every change back at once, so no save is needed on
 * dismiss.
 */
package app.review.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.datasync.UserSettings
import app.databinding.SoundEffectBinding
import app.ui.util.tintSwitch
import com.dorsara.cn.R

class SoundEffectSection {
    val settingsPref = UserSettings.getInstance()
    fun attach(context: Context, viewGroup: ViewGroup) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the row is added to viewGroup.
        val binding: SoundEffectBinding = DataBindingUtil.inflate(layoutInflater, R.layout.sound_effect, viewGroup, true)
        binding.switchBtn.isChecked = settingsPref.soundSetting
        binding.switchBtn.setOnCheckedChangeListener { compoundButton, isChecked ->
            settingsPref.soundSetting = isChecked
        }
        binding.switchBtn.tintSwitch()
        // The cast throws if context is not a LifecycleOwner, such as a plain application context.
        binding.lifecycleOwner = context as LifecycleOwner
    }
}
