/*
 * Feeds a two-level expandable list from the advrecyclerview library, where each GroupItem is a
 * header with its ChildItem entries beneath it. setListD replaces the whole groups list and
 * triggers a full refresh, and until it is called the adapter reports zero groups. Both levels
 * display only their numeric id, and the same ids serve as the stable ids, so they should be
 * unique within their scope. Every group may be expanded or collapsed.
 */
package app.question.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import app.databinding.TextChildBinding
import app.databinding.TextGroupBinding
import com.dorsara.cn.R

/**
 * expand adapter
 */
class ExpandableTextAdapter(val context: Context) :
    AbstractExpandableItemAdapter<ExpandableTextAdapter.GroupViewHolder, ExpandableTextAdapter.ChildViewHolder>() {
    private var groups = emptyList<GroupItem>()
    override fun onBindChildViewHolder(holder: ChildViewHolder, groupPosition: Int, childPosition: Int, viewType: Int) {
        // The group and child positions must fall within groups and its children lists; an
        // out-of-range position throws.
        holder.name.text = groups[groupPosition].children[childPosition].id.toString()
    }


    override fun onBindGroupViewHolder(holder: GroupViewHolder, groupPosition: Int, viewType: Int) {
        holder.name.text = groups[groupPosition].id.toString()
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val view = DataBindingUtil.inflate<TextChildBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_text_child,
            parent,
            false
        )
        return ChildViewHolder(view.root)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val view = DataBindingUtil.inflate<TextGroupBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_text_group,
            parent,
            false
        )

        return GroupViewHolder(view.root)
    }

    override fun getChildCount(groupPosition: Int): Int {
        return groups[groupPosition].children.size
    }

    /**
     * Returns the model's own id rather than a position, because stable ids are enabled in init.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return groups[groupPosition].children[childPosition].id
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groups[groupPosition].id
    }

    init {
        // RecyclerView rejects a change to this flag once observers are registered, so it is set
        // here before the adapter can be attached.
        setHasStableIds(true)
    }

    /**
     * Group view holder
     */
    class GroupViewHolder(view: View) : AbstractExpandableItemViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.name)
    }



    /**
     * child view holder
     */
    class ChildViewHolder(view: View) : AbstractExpandableItemViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.name)
    }

    fun setListD(d: List<GroupItem>) {
        this.groups = d
        this.notifyDataSetChanged()
    }

    override fun onCheckCanExpandOrCollapseGroup(
        holder: GroupViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        // Returning true lets a tap expand or collapse any group, whatever the touch point x, y.
        return true
    }
}
