/*
 * Shows a minus/plus stepper for how many times each sentence is played, kept between 1 and 3 and
 * saved to user settings on every tap. show() reads the stored count into a local variable that
 * both click handlers capture and share. After each change, updateIcons disables whichever button
 * would go past a limit.
 */
package app.review.settings

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding.WmRepeatTimeModuleBinding
import app.datasync.UserSettings
import app.ui.util.getThemeColor
import com.dorsara.cn.R
import kotlin.math.max
import kotlin.math.min

class RepeatTimeModule {

    /**
     * At 1 only minus is disabled, and at 3 only plus. Any other value, including one outside
     * 1..3, leaves both enabled.
     */
    private fun updateIcons(
        count: Int,
        firstIcon: ImageView,
        secondIcon: ImageView,
    ) {
        when (count) {
            1 -> {
                // First icon: disable and gray
                setIconEnabled(firstIcon, false)
                // Second icon: enable and theme color
                setIconEnabled(secondIcon, true)
            }

            3 -> {
                // Second icon: disable and gray
                setIconEnabled(secondIcon, false)
                // First icon: enable and theme color
                setIconEnabled(firstIcon, true)
            }

            else -> {
                // First icon: enable and theme color
                setIconEnabled(firstIcon, true)
                // Second icon: enable and theme color
                setIconEnabled(secondIcon, true)

            }
        }
    }

    /**
     * Besides recoloring from theme attributes, it clears clickable and enabled, so a disabled
     * button ignores taps rather than only looking gray.
     */
    fun setIconEnabled(icon: ImageView, enabled: Boolean) {
        val context = icon.context

        // Get theme colors
        val iconColor = context.getThemeColor(
            if (enabled) R.attr.colorThemePrimary
            else R.attr.colorTextForth
        )

        val bgColor = context.getThemeColor(
            if (enabled) R.attr.colorThemePrimaryHolo
            else R.attr.colorGrayThird
        )

        // Apply theme colors programmatically
        icon.imageTintList = ColorStateList.valueOf(iconColor)
        icon.setBackgroundColor(bgColor)
        icon.isClickable = enabled
        icon.isEnabled = enabled
    }


    fun show(context: Context, parent: ViewGroup) {
        val binding = DataBindingUtil.inflate<WmRepeatTimeModuleBinding>(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            R.layout.wm_repeat_time_module,
            parent,
            true
        )

        // Read once per show(), so later changes made elsewhere are not picked up by these
        // handlers.
        var curRepeatTime = UserSettings.instance.walkManPlayTimesPerSentence

        binding.titleText.text = curRepeatTime.toString()
        updateIcons(curRepeatTime, firstIcon = binding.minusIcon, secondIcon = binding.plusIcon)
        binding.minusIcon.setOnClickListener {
            // Clamps at 1, so a tap at 1 keeps 1 and still saves it.
            curRepeatTime = max(1, curRepeatTime - 1)
            UserSettings.instance.walkManPlayTimesPerSentence = curRepeatTime
            binding.titleText.text = curRepeatTime.toString()
            updateIcons(curRepeatTime, firstIcon = binding.minusIcon, secondIcon = binding.plusIcon)
        }
        binding.plusIcon.setOnClickListener {

            // Clamps at 3. A stored 5 goes to min(3, 6) = 3 on a plus tap, while a minus tap from
            // 5 gives 4.
            curRepeatTime = min(3, curRepeatTime + 1)

            UserSettings.instance.walkManPlayTimesPerSentence = curRepeatTime
            binding.titleText.text = curRepeatTime.toString()
            updateIcons(curRepeatTime, firstIcon = binding.minusIcon, secondIcon = binding.plusIcon)

        }
    }
}
