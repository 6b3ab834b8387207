/*
 * Lists topics in a RecyclerView, styling each row's title colour and progress view from the
 * topic's topicState and reporting taps through normalTopicCallback. The list is swapped by
 * assigning data, and each bind sets the title, icon, progress visibility and click listener
 * again, so recycled rows carry nothing over from a previous topic.
 */
package kana.tone.chart.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.model.Topic
import app.databinding.LayoutFiftyKanaTopicBinding
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.show
import com.dorsara.cn.R

class TopicListAdapter() : RecyclerView.Adapter<TopicListAdapter.TopicViewHolder>() {

    /**
     * Receives the adapter position captured when the row was bound, together with that row's
     * topic.
     */
    var normalTopicCallback: ((Int, Topic) -> Unit)? = null

    var data: List<Topic> = listOf()
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val t = data[position]

        // State 0 dims the title with colorTextThird and calls setGone on the progress view; state
        // 2 calls setInvisible but still binds the topic with the extra true flag; any other value
        // shows the progress view bound normally. Each branch sets the title colour because a
        // recycled row may still hold another state's colour.
        when (t.topicState) {
            0 -> {
                holder.binding.titleText.setTextColor(
                    getThemeColor(
                        holder.binding.titleText.context,
                        R.attr.colorTextThird
                    )
                )
                holder.binding.topicProgress.setGone()
            }

            2 -> {
                holder.binding.topicProgress.setInvisible()
                holder.binding.topicProgress.bindTopic(t, true)
                holder.binding.titleText.setTextColor(
                    getThemeColor(
                        holder.binding.titleText.context,
                        R.attr.colorTextPrimary
                    )
                )
            }

            else -> {
                holder.binding.topicProgress.show()
                holder.binding.topicProgress.bindTopic(t)
                holder.binding.titleText.setTextColor(
                    getThemeColor(
                        holder.binding.titleText.context,
                        R.attr.colorTextPrimary
                    )
                )
            }
        }

        // Icon and title are set for every state, with the icon tinted by the topic's own colour.
        holder.binding.topicIcon.bindTopic(t, t.color)
        holder.binding.titleText.text = t.title

        // The listener is replaced on each bind, so a tap always reports the topic currently
        // shown.
        holder.binding.container.setOnClickListener {
            normalTopicCallback?.invoke(position, t)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val binding = DataBindingUtil.inflate<LayoutFiftyKanaTopicBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_fifty_kana_topic,
            parent, false
        )
        return TopicViewHolder(binding)
    }

    class TopicViewHolder(val binding: LayoutFiftyKanaTopicBinding) :
        RecyclerView.ViewHolder(binding.root)
}
