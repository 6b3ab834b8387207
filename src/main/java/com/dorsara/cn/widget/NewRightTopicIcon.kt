/*
 * Shows a topic as an icon over a colored background clip, using the right-hand icon layout.
 * bindTopic picks the image loader by topic type, colors the clip from the topic state and the
 * position index, and hides the topic view.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.course.model.StoryTopic
import app.course.model.Topic
import app.databinding.TopicNewIconRightBinding
import app.datasync.SettingsKeys
import app.theme.ThemeColor
import app.ui.util.setInvisible
import app.util.TopicHelper
import com.dorsara.cn.R

class NewRightTopicIcon : RelativeLayout {
    /**
     * Assigned in the two-argument constructor, which the one-argument constructor delegates to.
     */
    val binding: TopicNewIconRightBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_topic_new_icon_right, this, true)

    }


    fun bindTopic(topic: Topic, index: Int) {
        // The index picks a theme color, which is used only when topicState is not 0.
        val themeColor =
            ThemeColor.create(index).color
        if (topic is StoryTopic)
            TopicHelper.loadStoryImage(topic.topicState, binding.topicIcon)
        else TopicHelper.loadTopicIcon(
            topic.topicState,
            topic.icon,
            binding.topicIcon
        )
        // State 0 gets a fixed color chosen by SettingsKeys.pickByTheme, and any other state uses
        // the index color; the last argument is true here, where NewTopicIcon passes false.
        binding.topicBgClip.setBitmap(
            null,
            if (topic.topicState == 0) Color.parseColor(
                SettingsKeys.pickByTheme(
                    "#f0f0f0", "#666666"

                )
            ) else themeColor, true
        )
        // The topic view is hidden on every bind.
        binding.topic.setInvisible()


    }
}
