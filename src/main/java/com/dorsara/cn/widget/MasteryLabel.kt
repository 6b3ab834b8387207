/*
 * Shows a mastery score as a coloured label, either as a bare percentage or as a level name plus
 * percentage. It can also animate the score from one value to another over three seconds.
 */
package com.dorsara.cn.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import app.theme.MasteryLevel
import com.dorsara.cn.R

class MasteryLabel : StateLabelText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Rounds by adding 0.5 before truncating, and picks the level from the same shifted value. For
     * example, 59.6 becomes 60.1 and is shown as 60%.
     */
    fun updateLabel(progressF: Float, showPercent: Boolean = true) {
        val level = MasteryLevel.levelForScore(progressF + 0.5F)
        var progress = (progressF + 0.5F).toInt()
        mLabelTxt.text = if (showPercent) {
            "${progress}%"
        } else {
            (
                when (level) {
                    is MasteryLevel.EasyLevel -> "${context.getString(R.string.mastery_easy)} · $progress%"
                    is MasteryLevel.GoodLevel -> "${context.getString(R.string.mastery_good)} · $progress%"
                    is MasteryLevel.BadLevel -> "${context.getString(R.string.mastery_bad)} · $progress%"
                }
                )
        }
        // The level's colour deepened, on its holo colour (not see-through, so a dark page leaves it light): the words read.
        mLabelTxt.setTextColor(ColorUtils.blendARGB(level.color, Color.BLACK, 0.45f))
        mLabelTxt.setBackgroundColor(level.colorHolo)
    }


    fun animateProgress(createProgress: Float, masteryProgress: Float, showPercent: Boolean) {
        // Each animation frame calls updateLabel, so the text and colours change as the value
        // crosses level bounds.
        val animator = ValueAnimator.ofFloat(createProgress, masteryProgress).setDuration(3_000L)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            updateLabel(value,showPercent)
        }
        animator.start()
    }
}
