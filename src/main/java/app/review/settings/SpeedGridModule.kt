/*
 * Shows five speed choices and highlights the one whose index is stored in user settings. Tapping
 * a choice stores its index at once and redraws the highlight. There is no separate save step: the
 * setting itself holds the selection, and highlightSpeed rereads it on each call.
 */
package app.review.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AudioSpeedGridBinding
import app.datasync.UserSettings
import app.ui.util.getThemeColor
import app.ui.util.setOnClickBlock
import com.dorsara.cn.R

class SpeedGridModule {

    private val settingsPref = UserSettings.instance

    /**
     * Binds one view to the index it stands for. show() maps speed0 through speed4 to 0 through 4.
     */
    private fun bindSpeedItem(
        binding: AudioSpeedGridBinding,
        context: Context,
        speedView: View,
        index: Int
    ) {
        speedView.setOnClickBlock {
            settingsPref.walkManSpeedIndex = index
            highlightSpeed(context, binding)
        }
    }

    /**
     * Resets all five to the default color first, so only one stays highlighted. Any index outside
     * 0..3, such as 7 or -1, falls through to speed4.
     */
    private fun highlightSpeed(context: Context, binding: AudioSpeedGridBinding) {
        val curSpeedIndex = settingsPref.walkManSpeedIndex
        val defaultColor = context.getThemeColor(R.attr.colorTextSecondary)
        val highlightColor = context.getThemeColor(R.attr.colorThemePrimary)

        // Reset all to default
        binding.speed0.setTextColor(defaultColor)
        binding.speed1.setTextColor(defaultColor)
        binding.speed2.setTextColor(defaultColor)
        binding.speed3.setTextColor(defaultColor)
        binding.speed4.setTextColor(defaultColor)
        val toHighlight = when (curSpeedIndex) {
            0 -> binding.speed0
            1 -> binding.speed1
            2 -> binding.speed2
            3 -> binding.speed3
            else -> binding.speed4
        }
        toHighlight.setTextColor(highlightColor)
    }

    fun show(context: Context, parent: ViewGroup) {
        val binding = DataBindingUtil.inflate<AudioSpeedGridBinding>(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            R.layout.audio_speed_grid,
            parent,
            true
        )
        // Draws the stored selection before any tap, so the grid opens with it already marked.
        highlightSpeed(context, binding)

        bindSpeedItem(binding, context, binding.speed0, 0)
        bindSpeedItem(binding, context, binding.speed1, 1)
        bindSpeedItem(binding, context, binding.speed2, 2)
        bindSpeedItem(binding, context, binding.speed3, 3)
        bindSpeedItem(binding, context, binding.speed4, 4)
    }
}
