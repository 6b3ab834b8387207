/*
 * Shows kanji components as rows, each with the component's id and its explanation. Assigning data
 * redraws the whole list through the property setter.
 */
package app.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bean.kana.Component
import app.databinding.KanjiComponentItemBinding
import com.dorsara.cn.R

class KanjiComponentAdapter(
    val context: Context
) : RecyclerView.Adapter<KanjiComponentAdapter.KanjiComponentHolder>() {

    /**
     * Every assignment triggers a full notifyDataSetChanged, even when the same list is assigned
     * again.
     */
    var data: List<Component> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: KanjiComponentHolder, position: Int) {
        // This local name shadows the property, so below this line data means the single Component
        // at this position.
        val data = data[position]
        holder.binding.localeText.text = data.id
        holder.binding.subtitleText.text = data.explanation
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KanjiComponentHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<KanjiComponentItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_kanji_component_item,
            parent,
            false
        )
        return KanjiComponentHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class KanjiComponentHolder(val binding: KanjiComponentItemBinding) : RecyclerView.ViewHolder(binding.root)
}
