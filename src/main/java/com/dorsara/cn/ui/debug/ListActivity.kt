/*
 * A debug screen that fills an expandable RecyclerView with four groups of eleven children each,
 * through the advrecyclerview expandable item manager. The manager wraps the adapter, the wrapped
 * adapter goes on the list, and attachRecyclerView is called last. The activity registers itself
 * for expand and collapse events, but both handlers are empty. A button changes one child's id and
 * asks the wrapped adapter to redraw everything.
 */
package com.dorsara.cn.ui.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager.OnGroupCollapseListener
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager.OnGroupExpandListener
import com.dorsara.cn.R
import app.databinding.ListActivityBinding
import app.question.ui.ChildItem
import app.question.ui.ExpandableTextAdapter
import app.question.ui.GroupItem

class ListActivity : AppCompatActivity(), OnGroupCollapseListener, OnGroupExpandListener {

    private lateinit var adapter: ExpandableTextAdapter
    private lateinit var data: MutableList<GroupItem>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ListActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_list)
        // A null saved state means no earlier expand/collapse state is restored.
        val expMgr = RecyclerViewExpandableItemManager(null)
        expMgr.setOnGroupExpandListener(this)
        expMgr.setOnGroupCollapseListener(this)
        adapter = ExpandableTextAdapter(this)
        data = mutableListOf()
        // Ids are the loop indices: groups 0–3 and children 0–10, so child ids repeat in every
        // group.
        for (groupPosition in 0 until 4) {
            val child = mutableListOf<ChildItem>()
            for (childPosition in 0 until 11) {
                val childItem = ChildItem()
                childItem.id = childPosition.toLong()
                child.add(childItem)
            }
            val item = GroupItem().apply {
                this.id = groupPosition.toLong()
                this.children = child
            }
            data.add(item)
        }
        adapter.setListD(data)

        // The list gets the wrapped adapter, not the plain one, so the manager can map each row
        // position to its group or child.
        val exMgrAdapter = expMgr.createWrappedAdapter(adapter)
        binding.list.adapter = exMgrAdapter
        binding.list.itemAnimator = null
        binding.list.setHasFixedSize(false)
        expMgr.attachRecyclerView(binding.list)
        // 修改第一个子项的 id 并刷新列表
        binding.actionButton.setOnClickListener {
            // Sets group 0's first child to id 5, the same id that child 5 in that group already
            // has.
            data[0].children[0].id=5
            exMgrAdapter.notifyDataSetChanged()
        }
    }

    override fun onGroupCollapse(groupPosition: Int, fromUser: Boolean, payload: Any?) {
    }

    override fun onGroupExpand(groupPosition: Int, fromUser: Boolean, payload: Any?) {
    }
}
