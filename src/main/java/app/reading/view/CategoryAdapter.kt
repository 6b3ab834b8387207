/*
 * Feeds a list of LessonInfo items to category cards in a RecyclerView. Each card is sized and
 * given margins when it is created, and gets its lesson data, remove-mode flag and both click
 * callbacks each time it is bound. setData and updateDeleteMode refresh the whole list, while
 * removeItem animates a single removal.
 */
package app.reading.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.lesson.LessonInfo
import app.databinding.LayoutHskCategoryItemBinding
import com.dorsara.cn.R

class CategoryAdapter(
    var initMargin: Int = 0,
    val fixedWidth: Int? = null,
    val using3p4: Boolean = true,
    val onClickCb: ((LessonInfo) -> Unit)? = null,
    val onRemoveClickCb: ((LessonInfo) -> Unit)? = null
) : RecyclerView.Adapter<CategoryAdapter.ItemHolder>() {
    val data = mutableListOf<LessonInfo>()
    var deleteMode = false
    /**
     * Removes only the first equal item; an item not in the list is ignored and nothing is
     * notified.
     */
    fun removeItem(item: LessonInfo) {
        val idx = data.indexOf(item)
        if (idx >= 0) {
            data.removeAt(idx)
            notifyItemRangeRemoved(idx, 1)
        }
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val itemData = data[position]
        holder.binding.category.setLessonInfo(itemData)
        holder.binding.category.setRemoveMode(deleteMode)
        holder.binding.category.clickcb = onClickCb
        holder.binding.category.removeClickcb = onRemoveClickCb
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val itemBinding: LayoutHskCategoryItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.layout_hsk_category_item, parent, false
        )
        // A fixed width overrides the inflated width. The thumb ratio is applied when there is no
        // fixed width or when using3p4 is set, so fixedWidth=120 with using3p4=false keeps 120 and
        // skips it.
        fixedWidth?.let {
            itemBinding.category.layoutParams.let {
                it.width = fixedWidth
            }
        }
        if (fixedWidth == null) {
            itemBinding.category.setThumbRatio()
        }
        if (using3p4) {
            itemBinding.category.setThumbRatio()
        }

        // The card's layout params must be MarginLayoutParams, or the cast throws; initMargin is
        // applied to all four sides.
        itemBinding.category.layoutParams.let {
            (it as ViewGroup.MarginLayoutParams).setMargins(initMargin, initMargin, initMargin, initMargin)
        }
        return ItemHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return data.size
    }


    class ItemHolder(val binding: LayoutHskCategoryItemBinding): RecyclerView.ViewHolder(binding.root) {

    }

    fun setData(list: List<LessonInfo>) {
        // New data always starts outside delete mode.
        deleteMode = false
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun updateDeleteMode(enabled: Boolean) {
        deleteMode = enabled
        notifyDataSetChanged()
    }

}
