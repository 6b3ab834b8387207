package app.review.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SoundEffectBinding
import app.ui.util.tintSwitch
import com.dorsara.cn.R

/**
 * A settings row with a title and a switch; saveS reads the current value and saveF stores a new
 * one on every toggle.
 */
class ToggleOption(
    private val title: Int,
    private val saveS: () -> Boolean,
    private val saveF: (Boolean) -> Unit
) {
    fun bind(context: Context, viewGroup: ViewGroup) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: SoundEffectBinding = DataBindingUtil.inflate(layoutInflater, R.layout.sound_effect, viewGroup, true)
        binding.label.setText(title)
        // The initial state is set before the listener is attached, so loading it does not write
        // back.
        binding.switchBtn.isChecked = saveS()
        binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            saveF(isChecked)
        }
        binding.switchBtn.tintSwitch()
    }
}
