/*
 * Shows text rows, each with an optional icon and an optional tap callback, and colours the
 * selected row's text with the theme's primary colour. Each bind clears the icon and the click
 * listener when the item has none, so recycled rows carry nothing over from earlier items.
 */
package app.lesson.adapter3

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleChooseItemBinding
import app.ui.util.getThemeColor
import com.dorsara.cn.R

class SimpleChooseAdapter(val context: Context) : RecyclerView.Adapter<SimpleChooseAdapter.SimpleChooseViewHolder>() {
    var items : List<SimpleChooseItem> = ArrayList()
    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: SimpleChooseViewHolder, position: Int) {
        val item = items[position]
        if(item.rightImgIcon != null) {
            holder.binding.icon.setImageResource(item.rightImgIcon!!)
        } else {
            holder.binding.icon.setImageDrawable(null)
        }
        // Clearing the listener when cb is null stops a recycled row from firing the previous
        // item's callback.
        item.cb?.let { callback ->
            holder.binding.container.setOnClickListener {
                callback.invoke(item)
            }
        } ?: run {
            holder.binding.container.setOnClickListener(null)
        }
        holder.binding.text.text = item.txt
        // Selected rows use colorThemePrimary and the others use colorTextPrimary.
        if(item.isSelect) {
            holder.binding.text.setTextColor(context.getThemeColor(R.attr.colorThemePrimary))

        } else {
            holder.binding.text.setTextColor(context.getThemeColor(R.attr.colorTextPrimary))

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class SimpleChooseViewHolder(val binding : SimpleChooseItemBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleChooseViewHolder {
        val dataBinding = DataBindingUtil.inflate<SimpleChooseItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_simple_choose_item,
            parent,
            false
        )
        return SimpleChooseViewHolder(dataBinding)
    }

    class SimpleChooseItem(val txt: String) {
        var isSelect: Boolean = false
        /**
         * Drawable resource id for the icon. A null value clears the image on bind.
         */
        var rightImgIcon: Int? = null
        var caseId: Int = -1
        /**
         * Invoked with this item when its row is tapped.
         */
        var cb: ((SimpleChooseItem) -> Unit)? = null
    }
    /**
     * Replaces all items and redraws the whole list.
     */
    fun setData(data : List<SimpleChooseItem>) {
        items = data as MutableList<SimpleChooseItem>
        notifyDataSetChanged()
    }
}
