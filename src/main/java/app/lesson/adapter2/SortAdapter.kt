/*
 * Shows sort options as (type id, label) pairs in a RecyclerView, marking the one whose id equals
 * nowSortBy with a check icon and the theme primary text color. A row click stores its id in
 * nowSortBy and tells onClickCb whether that row was the selected one when bound. The adapter
 * never notifies itself of changes, so the caller must refresh it for highlights to move.
 */
package app.lesson.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSortBinding
import app.ui.util.getThemeColor
import app.ui.util.setVisibleOrGone
import com.dorsara.cn.R

class SortAdapter(
    val suppot: List<Pair<Int, String>>,
    var nowSortBy: Int,
    val onClickCb: (Boolean, Int) -> Unit
) : RecyclerView.Adapter<SortAdapter.SortViewHolder>() {

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        val context = holder.binding.root.context
        val option = suppot[position]
        val sortType = option.first

        // 检查当前项是否为选中项，并更新图标的可见性
        val isSelected = sortType == nowSortBy
        holder.binding.levelSelect.setVisibleOrGone(isSelected)

        // 设置文本颜色
        var isSameSort = false
        if (isSelected) {
            isSameSort = true
            holder.binding.textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorThemePrimary_white
                )
            )
        } else {
            holder.binding.textView.setTextColor(
                context.getThemeColor(R.attr.colorTextPrimary)
            )
        }

        holder.binding.textView.text = option.second
        holder.binding.root.setOnClickListener {
            // Only the field changes here; the visible highlight stays as it was until the rows
            // are rebound.
            nowSortBy = sortType
            onClickCb.invoke(isSameSort, sortType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        val binding = DataBindingUtil.inflate<ItemSortBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_sort,
            parent,
            false
        )
        return SortViewHolder(binding)
    }

    override fun getItemCount(): Int = suppot.size

    class SortViewHolder(val binding: ItemSortBinding) : RecyclerView.ViewHolder(binding.root)
}
