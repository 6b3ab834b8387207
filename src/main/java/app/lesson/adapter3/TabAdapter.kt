/*
 * Shows a row of tabs in which each TabItem is itself a View, moved into a recycled FrameLayout
 * container on each bind. The selected tab is tracked as an index. selectTab, ViewPager page
 * changes, addTab and removeTab all set that index, rebind every row and report it to the
 * registered TabSelectListener. Tapping a container only reports its position to the listener, so
 * the highlight changes only if the listener calls selectTab.
 */
package app.lesson.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.widget.TabIconView
import com.dorsara.cn.R

class TabAdapter : RecyclerView.Adapter<TabAdapter.TabViewHolder>(), ViewPager.OnPageChangeListener {
    private var selectedIndex = 0
    var mTabs: MutableList<TabItem> = mutableListOf()
    private var tabSelectListener: TabSelectListener? = null

    /**
     * Inserting resets the selection to the first tab and gives every TabIconView the new tab
     * count for its width. The listener then hears index 0 even when the new tab went elsewhere.
     */
    fun addTab(index: Int, tab: TabItem) {
        selectedIndex = 0
        mTabs.add(index, tab)
        for (item in mTabs) {
            if (item is TabIconView) {
                item.setItemWidth(mTabs.size)
            }
        }
        notifyDataSetChanged()
        tabSelectListener?.onTabSelected(selectedIndex)
    }

    /**
     * Works like addTab for removal, with the same reset to index 0. An index outside 0 until size
     * throws from removeAt.
     */
    fun removeTab(index: Int) {
        selectedIndex = 0
        mTabs.removeAt(index)
        for (item in mTabs) {
            if (item is TabIconView) {
                item.setItemWidth(mTabs.size)
            }
        }
        notifyDataSetChanged()
        tabSelectListener?.onTabSelected(selectedIndex)
    }


    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        // A recycled holder may still hold the tab view from an earlier bind, so the container is
        // cleared first.
        holder.mContainer.removeAllViews()
        val item = mTabs[position]
        // An item that is not a View leaves its container empty and with no click handling.
        if (item is View) {
            item.init(position == selectedIndex)
            (item.parent as? ViewGroup)?.removeView(item)
            holder.mContainer.addView(item)
            holder.mContainer.setOnClickListener {
                tabSelectListener?.onTabSelected(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val mInflatedId: Int = R.layout.layout_tab_item
        val view = inflater.inflate(mInflatedId, parent, false)

        return TabViewHolder(view)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * The position is stored without a bounds check; a value that matches no row leaves every tab
     * unselected after the rebind.
     */
    fun selectTab(position: Int) {
        selectedIndex = position
        notifyDataSetChanged()
        tabSelectListener?.onTabSelected(position)
    }

    override fun getItemCount(): Int {
        return mTabs.size
    }

    override fun onPageSelected(position: Int) {
        selectTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mContainer: FrameLayout = itemView.findViewById(R.id.main_container)
    }

    fun setData(newData: List<TabItem>) {
        // Copies the list, so later changes to newData do not reach the adapter; selectedIndex is
        // kept as it was.
        mTabs = newData.toMutableList()
        notifyDataSetChanged()
    }

    interface TabSelectListener {
        fun onTabSelected(position: Int)
    }

    fun setTabSelectCallback(callback: TabSelectListener?) {
        this.tabSelectListener = callback
    }

    interface TabItem {
        fun onTabShown()
        fun onTabHidden()
        fun init(isSelected: Boolean)
    }
}
