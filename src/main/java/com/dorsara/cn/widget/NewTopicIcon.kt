/*
 * Shows a topic as an icon over a colored background clip. bindTopic picks the image loader by
 * topic type, colors the clip from the topic state and the position index, and hides the topic
 * view. It follows NewRightTopicIcon, but with its own layout and false as the clip's last
 * argument.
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
import app.databinding.TopicNewIconBinding
import app.datasync.SettingsKeys
import app.theme.ThemeColor
import app.ui.util.setInvisible
import app.util.TopicHelper
import com.dorsara.cn.R

class NewTopicIcon : RelativeLayout {
    val binding: TopicNewIconBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_topic_new_icon, this, true)

    }


    fun bindTopic(topic: Topic, index: Int) {
        var themeColor =
            ThemeColor.create(index).color
        if (topic is StoryTopic)
            TopicHelper.loadStoryImage(topic.topicState, binding.topicIcon)
        else {
            themeColor = ThemeColor.create(index).color
            TopicHelper.loadTopicIcon(
                topic.topicState,
                topic.icon,
                binding.topicIcon
            )
        }
        // State 0 gets a fixed color from SettingsKeys.pickByTheme; any other state gets the index
        // color.
        binding.bgClipIcon.setBitmap(
            null,
            if (topic.topicState == 0) Color.parseColor(
                SettingsKeys.pickByTheme(
                    "#f0f0f0", "#666666"

                )
            ) else themeColor, false
        )
        // The topic view is hidden after every bind, whatever the topic type.
        binding.topic.setInvisible()


    }
}
