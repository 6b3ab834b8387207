/*
 * Shows a button that cycles the kana exam display level through 0, 1 and 2, sets the matching
 * icon and reports each new level through changeCallback. By default the level lives in
 * UserSettings and each click writes it back. After bindLevel, the level the buttons cycle is held
 * in startlevel, and those clicks don't write UserSettings.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.datasync.UserSettings
import app.ui.util.setOnClickBlock
import app.ui.util.setVisibleOrGone
import app.databinding.KanaDisplayLevelBtnBinding
import com.dorsara.cn.R

class KanaDisplayLevelBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: KanaDisplayLevelBtnBinding


    init {
        val binder = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(binder, R.layout.layout_kana_display_level_btn, this, true)

        val styles = context.obtainStyledAttributes(attrs, R.styleable.KanaDisplayLevelBtn)
        // kdl_circle decides which of the two buttons is visible; the other is gone.
        val isCircle = styles.getBoolean(R.styleable.KanaDisplayLevelBtn_kdl_circle, false)
        styles.recycle()

        binding.secondButton.setVisibleOrGone(isCircle)
        binding.firstButton.setVisibleOrGone(!isCircle)

        binding.firstButton.setOnClickBlock {
            // The level wraps, for example 2 becomes (2 + 1) % 3 = 0.
            val currentLevel = (UserSettings.getInstance().kanaExamDisplayLevel + 1) % 3
            UserSettings.getInstance().kanaExamDisplayLevel = currentLevel
            // The icon is updated before the callback runs, so listeners see it already changed.
            updateIcon()
            changeCallback?.invoke(currentLevel)
        }
        binding.secondButton.setOnClickBlock {
            val currentLevel = (UserSettings.getInstance().kanaExamDisplayLevel + 1) % 3
            UserSettings.getInstance().kanaExamDisplayLevel = currentLevel
            updateIcon()
            changeCallback?.invoke(currentLevel)
        }
        updateIcon()
    }

    /**
     * A level outside 0..2 leaves both icons as they were. Both icons are set because either
     * button may be the visible one.
     */
    private fun updateIcon(level: Int = UserSettings.getInstance().kanaExamDisplayLevel) {
        val iconResId = when (level) {
            0 -> R.drawable.ic_display_easy
            1 -> R.drawable.ic_display_medium
            2 -> R.drawable.ic_display_hard
            else -> null
        }

        if (iconResId != null) {
            binding.firstIcon.setImageResource(iconResId)
            binding.secondIcon.setImageResource(iconResId)
        }
    }

    /**
     * Holds the level after bindLevel has been called; before that the clicks use UserSettings.
     */
    var startlevel: Int = 0

    fun bindLevel(level: Int) {
        startlevel = level
        // These blocks cycle startlevel from the bound value, for example bindLevel(1) followed by
        // one click gives 2.
        binding.firstButton.setOnClickBlock {
            startlevel = (startlevel + 1) % 3
            updateIcon(startlevel)
            changeCallback?.invoke(startlevel)
        }
        binding.secondButton.setOnClickBlock {
            startlevel = (startlevel + 1) % 3
            updateIcon(startlevel)
            changeCallback?.invoke(startlevel)
        }
        updateIcon(level)
    }

    var changeCallback: ((Int) -> Unit)? = null
}
