/*
 * Shows a topic's progress either as a "learned / total" count on a gradient or as a finish icon,
 * depending on topicState. bindTopic derives all colors from topic.color through ThemeColor. For
 * state 2 it hides the count and shows the icon with a holo gradient and a half-transparent tint,
 * unless coming is true, in which case nothing is shown. For any other state it shows the count on
 * the normal gradient and hides the icon.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.course.model.Topic
import app.databinding.TopicProgressBinding
import app.theme.ThemeColor
import app.ui.util.getColorFromContext
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.withAlpha
import com.dorsara.cn.R

/**
 * Needs an attribute set argument, so code creating it must pass one or null explicitly.
 */
class TopicProgress(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs){

    private var binding: TopicProgressBinding


    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_topic_progress, this, true)
    }

    fun bindTopic(topic: Topic, coming: Boolean = false) {
        val themeColor = ThemeColor.create(topic.color)
        // The topic color at 50% alpha, used only to tint the finish icon.
        val buttonTextColor = themeColor.color.withAlpha(0.5f)
        // Only state 2 counts as finished; every other value falls through to the count.
        if (topic.topicState == 2) {
            binding.progressContent.setGone()
            if (coming) {
                binding.finishIcon.setGone()
            } else {
                val gd = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        getColorFromContext(themeColor.colorHoloGradientStart, context),
                        getColorFromContext(themeColor.colorHoloGradientEnd, context)
                    )
                )
                binding.finishIcon.show()
                binding.finishIcon.background = gd
                binding.finishIcon.imageTintList = ColorStateList.valueOf(buttonTextColor)
            }

        } else {

            val gd = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    getColorFromContext(themeColor.colorGradientStart, context),
                    getColorFromContext(themeColor.colorGradientEnd, context)
                )
            )

            binding.progressContent.show()
            binding.finishIcon.setGone()
            // For example, 3 learned of 10 lessons shows "3 / 10".
            binding.progressContent.text = "${topic.learnedLessons} / ${topic.totalLessons}"

            binding.progressContent.background = gd

        }
    }
}
