package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ReadingStepBinding
import app.ui.util.setGone
import app.ui.util.show
import app.util.ThemeColors
import com.dorsara.cn.R

/**
 * Stepped progress indicator for the reading flow. Shows one of three
 * sub-icons depending on the step's state (locked / unlocked / passed) and a
 * matching title + icon tint.
 */
class ReadingStepView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

	private val binding: ReadingStepBinding

	init {
		val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
		binding = DataBindingUtil.inflate(inflater, R.layout.reading_step_layout, this, true)
		// Disabled and not clickable, so the card itself does not react to taps.
		binding.cardView.isEnabled = false
		binding.cardView.isClickable = false
	}

	/**
	 * @param colorRes tint resource id.
	 * @param iconRes icon resource id for the leading step icon.
	 * @param stringRes title string id.
	 * @param state one of [STATE_LOCKED], [STATE_UNLOCKED], [STATE_PASSED]
	 */
	fun setState(colorRes: Int, iconRes: Int, stringRes: Int, state: Int) {
		binding.iconFirst.setImageResource(iconRes)
		binding.textLabel.setText(stringRes)

		// Any other state value keeps the icon visibility and alpha from the previous call, while
		// the title, icon and tints still update.
		when (state) {
			STATE_LOCKED -> {
				show(binding.ivLock)
				setGone(binding.stateUnlockIcon)
				setGone(binding.statePassIcon)
				// Locked steps dim the title to half opacity and the icon to 30%.
				binding.textLabel.alpha = 0.5f
				binding.iconFirst.alpha = 0.3f
			}
			STATE_UNLOCKED -> {
				setGone(binding.ivLock)
				show(binding.stateUnlockIcon)
				setGone(binding.statePassIcon)
				binding.textLabel.alpha = 1f
				binding.iconFirst.alpha = 1f
			}
			STATE_PASSED -> {
				setGone(binding.ivLock)
				setGone(binding.stateUnlockIcon)
				show(binding.statePassIcon)
				binding.textLabel.alpha = 1f
				binding.iconFirst.alpha = 1f
			}
		}

		// All three icons are tinted, including hidden ones, so the colour matches whichever state
		// is shown.
		binding.iconFirst.imageTintList = ThemeColors.getColorStateList(context, colorRes)
		binding.stateUnlockIcon.imageTintList = ThemeColors.getColorStateList(context, colorRes)
		binding.statePassIcon.imageTintList = ThemeColors.getColorStateList(context, colorRes)
	}

	companion object {
		const val STATE_LOCKED = 0
		const val STATE_UNLOCKED = 1
		const val STATE_PASSED = 2
	}
}
