/*
 * Lists lesson topics, drawing ordinary topics as rows and any AllLearnedTopic as a footer with
 * its own layout. getItemViewType picks the type from the item's class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder branches on the holder class. Row colours and
 * progress visibility depend on topicState. Row taps go to normalTopicCallback with position and
 * topic, while the footer's continue button posts 0 to ReadingTabState.belvoliaTab.
 */
package app.lesson.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.model.AllLearnedTopic
import app.course.model.Topic
import app.databinding.FooterTopicViewBinding
import app.databinding.KanjiTopicBinding
import app.ui.util.getThemeColor
import app.ui.util.gone
import app.ui.util.show
import app.util.ReadingTabState
import com.dorsara.cn.R

class TopicAdapter : RecyclerView.Adapter<TopicAdapter.TopicBaseViewHolder>() {

    var normalTopicCallback: ((Int, Topic) -> Unit)? = null
    /**
     * Assigning data does not notify the adapter; the caller must trigger a refresh.
     */
    var data = listOf<Topic>()

    open class TopicBaseViewHolder(root: View) : RecyclerView.ViewHolder(root)

    class FooterViewHolder(val binding: FooterTopicViewBinding) : TopicBaseViewHolder(binding.root)


    class TopicItemViewHolder(val binding: KanjiTopicBinding) : TopicBaseViewHolder(binding.root)

    override fun getItemCount(): Int {
        return data.size
    }

    // View type 1 is the footer shown for an AllLearnedTopic
    override fun getItemViewType(position: Int): Int {
        return if (data[position] is AllLearnedTopic) 1 else 0
    }

    /**
     * A data item is drawn as a footer only when it is an AllLearnedTopic, so each holder type
     * meets only its own kind of item.
     */
    override fun onBindViewHolder(holder: TopicBaseViewHolder, i: Int) {
        if (holder is TopicItemViewHolder) {
            val t = data[i]
            // topicState 0 grays title and subtitle and hides progress; state 2 hides progress but
            // still binds it with true; any other state shows and binds it.
            if (t.topicState == 0) {
                holder.binding.title.context.also {
                    holder.binding.title.setTextColor(it.getThemeColor(R.attr.colorGrayPrimary))
                }

                holder.binding.title.context.also {
                    holder.binding.subTitle.setTextColor(it.getThemeColor(R.attr.colorGrayPrimary))
                }
                holder.binding.progress.gone()
            } else {
                if (t.topicState != 2) {
                    holder.binding.progress.show()
                    holder.binding.progress.bindTopic(t)
                } else {
                    holder.binding.progress.gone()
                    holder.binding.progress.bindTopic(t, true)
                }
                // Colours are set back to primary here so a recycled row that was gray for state 0
                // does not stay gray.
                holder.binding.title.context.also {
                    holder.binding.title.setTextColor(it.getThemeColor(R.attr.colorTextPrimary))
                }

                holder.binding.title.context.also {
                    holder.binding.subTitle.setTextColor(it.getThemeColor(R.attr.colorTextPrimary))
                }
            }
            holder.binding.topicIcon.bindTopic(t, t.color)
            holder.binding.title.text = t.title
            holder.binding.subTitle.text = t.subTitle
            // A null or empty subtitle hides the view, so the row holds only the title.
            if (t.subTitle.isNullOrEmpty()) {
                holder.binding.subTitle.gone()
            } else {
                holder.binding.subTitle.show()
            }
            holder.binding.rootLayout.setOnClickListener {
                // Passes the position and topic captured when this row was bound.
                normalTopicCallback?.invoke(i, t)
            }
        } else if (holder is FooterViewHolder) {
            val t = data[i]
            // Checked again so t is smart-cast to AllLearnedTopic and isAllLearned can be read.
            if (t is AllLearnedTopic) {
                // When true the main area shows and finishView starts; when false the main area is
                // hidden, yet the continue button still gets its listener.
                if (t.isAllLearned) {
                    holder.binding.main.show()
                    holder.binding.finishView.start()
                } else {
                    holder.binding.main.gone()
                }
                holder.binding.continueButton.setOnClickListener {
                    ReadingTabState.belvoliaTab.postValue(0)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, i: Int): TopicBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // 1 inflates the footer layout; any other value inflates an ordinary topic row.
        return when (i) {
            1 -> {
                val binding: FooterTopicViewBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.layout_footertopic_view,
                        parent, false
                    )
                return FooterViewHolder(binding)
            }
            else -> {
                val binding: KanjiTopicBinding =
                    DataBindingUtil.inflate(inflater, R.layout.layout_kanji_topic, parent, false)
                return TopicItemViewHolder(binding)
            }
        }
    }
}
