/*
 * Shows selectable topics, each wrapped in a TopicItem that carries its sentence ids, a selection
 * flag and a cached lock state. Binding reads isLocked to choose between a selectable row and a
 * locked row with a VIP icon, a dimmed title and a grey background. Tapping the left frame or the
 * select icon flips TopicItem.selected in place, redraws the hook icon and passes the item to
 * topicSelectCallback. Selection therefore lives in the items, not in the adapter.
 */
package app.review.kp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.model.Topic
import app.databinding.ItemTopicedWalkmanBinding
import app.theme.ThemeColor
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setHookIcon
import app.ui.util.show
import app.util.AuthChecker
import app.util.TopicHelper
import com.dorsara.cn.R

class TopicAdapter(val context: Context) : RecyclerView.Adapter<TopicAdapter.TopicViewHolder>() {
    
    /**
     * Read by getItemCount and onBindViewHolder; assigning a new list does not refresh the rows by
     * itself.
     */
    var data: List<TopicItem> = emptyList()
    var topicSelectCallback: ((TopicItem) -> Unit)? = null

    
    class TopicItem(val topic: Topic, val sids: List<String>) {
        var selected = false
        var order = 0
        
        // 锁态缓存
        var lockStateCache: Boolean? = null
        
        /**
         * 检查所有类型为2的lesson是否为pro
         */
        fun isAllLessonsPro(): Boolean {
            // An empty lessons list counts as all pro. Example: a type 2 lesson with isPro 1 plus
            // a type 1 lesson with isPro null gives true, while any type 2 lesson with isPro 0 or
            // null gives false.
            return topic.lessons.all { lesson ->
                // 检查所有类型为2的lesson是否为pro
                if (lesson.lessonType == 2) {
                    lesson.isPro != null && lesson.isPro != 0
                } else {
                    true // 忽略非类型为2的lesson
                }
            }
        }

        /**
         * 判断当前话题是否处于"锁定"状态
         * 只有当话题的所有类型为2的lesson都是pro，且用户当前是非付费用户时，该话题才会被判定为"锁住"
         */
        fun isLocked(): Boolean {
            // 检查缓存
            lockStateCache?.let {
                // Once computed, the lock state is reused even if the premium status changes
                // later, until lockStateCache is set back to null.
                return it
            }
            
            // 计算并缓存锁态
            val isLocked = isAllLessonsPro() && !AuthChecker.isBasePremiumActive()
            lockStateCache = isLocked
            
            return isLocked
        }
    }
    
    class TopicViewHolder(val binding: ItemTopicedWalkmanBinding) : RecyclerView.ViewHolder(binding.root)
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val binding = DataBindingUtil.inflate<ItemTopicedWalkmanBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_item_topiced_walkman,
            parent,
            false
        )
        return TopicViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val item = data[position]
        // Listeners are set again on every bind so they capture the item currently shown in this
        // recycled holder.
        holder.binding.leftFrame.setOnClickListener { onSelectClick(item, holder, this, it) }
        holder.binding.topicSelect.setOnClickListener { onTopicSelectClick(item, holder, this, it) }

        if (item.isLocked()) {
            holder.binding.topicSelect.setGone()
            holder.binding.vipIcon.show()
            holder.binding.titleText.setTextColor(context.getThemeColor(R.attr.colorTextThird))
        } else {
            holder.binding.topicSelect.show()
            holder.binding.vipIcon.setGone()
            holder.binding.titleText.setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
        }

        holder.binding.topicSelect.setHookIcon(item.selected)
        holder.binding.subtitleText.text = String.format(context.getString(R.string.sent_num), item.sids.size)
        holder.binding.titleText.text = item.topic.title
        TopicHelper.loadTopicImage(item.topic, holder.binding.topicIcon, if (item.isLocked()) 0 else null)
        if (!item.isLocked()) {
            val themePalette = ThemeColor.create(item.topic.color)
            holder.binding.rightFrame.setBackgroundResource(themePalette.colorHoloResId)
        } else {
            holder.binding.rightFrame.setBackgroundResource(R.color.colorGrayThird_white)
        }

    }

    private fun onSelectClick(item: TopicItem, holder: TopicViewHolder, adapter: TopicAdapter, view: View) {
        item.selected = !item.selected
        holder.binding.topicSelect.setHookIcon(item.selected)
        // The callback gets the item after the toggle, so it sees the new selected value.
        adapter.topicSelectCallback?.invoke(item)
    }
    
    override fun getItemCount(): Int = data.size

    private fun onTopicSelectClick(item: TopicItem, holder: TopicViewHolder, adapter: TopicAdapter, view: View) {
        item.selected = !item.selected
        holder.binding.topicSelect.setHookIcon(item.selected)

        adapter.topicSelectCallback?.invoke(item)
    }
    

}
