package app.lesson.adapter3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentTabAdapter2 : FragmentPagerAdapter {
    private val fragments = ArrayList<Fragment>()
    /**
     * Parallel to fragments, with the same index and length; every change must update both.
     */
    private val itemIds = ArrayList<Int>()
    private var fragmentManager: FragmentManager? = null

    // 记录下一个要分配的id
    private var nextItemId = 0


    constructor(fragmentManager: FragmentManager, fragments: List<Fragment>)
            : super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        this.fragmentManager = fragmentManager
        // 初始化 fragments 和它们的 id
        for (fragment in fragments) {
            this.fragments.add(fragment)
            itemIds.add(nextItemId++)
        }
    }

    /**
     * Uses the library's default behavior, not resume-only-current. A null manager throws here,
     * and the fragmentManager field stays null.
     */
    constructor(fragmentManager: FragmentManager?) : super(fragmentManager!!)

    /**
     * 插入新的 Fragment
     *
     * @param position 插入的位置索引
     * @param fragment 要插入的 Fragment 对象
     */
    fun insertFragment(position: Int, fragment: Fragment) {
        // 在特定位置插入 Fragment
        fragments.add(position, fragment)
        // 为新插入的 Fragment 分配一个新的 id
        itemIds.add(position, nextItemId++)
        // 通知数据集合发生改变
        notifyDataSetChanged()
    }

    /**
     * 追加新的 Fragment
     *
     * @param fragment 要追加的 Fragment 对象
     */
    fun appendFragment(fragment: Fragment) {
        // 在列表末尾追加 Fragment
        fragments.add(fragment)
        // 为新追加的 Fragment 分配一个新的 id
        itemIds.add(nextItemId++)
        // 通知数据集合发生改变
        notifyDataSetChanged()
    }

    /**
     * 删除 Fragment
     *
     * @param position 要删除的 Fragment 的位置索引
     */
    fun removeFragment(position: Int) {
        // 从列表中删除特定位置的 Fragment
        fragments.removeAt(position)
        // 同时删除对应的 id
        itemIds.removeAt(position)
        // 通知数据集合发生改变
        notifyDataSetChanged()
    }

    /**
     * Every page gets a fresh id, so passing the same fragments again still gives them new tags.
     */
    fun replaceFragments(fragments: List<Fragment>) {
        // 清空当前的 fragments 列表和 id 列表
        this.fragments.clear()
        // 解绑原有的 id 和 Fragment 的对应关系
        this.itemIds.clear()

        // 将新的 fragments 添加到当前列表，并分配新的 id
        for (i in fragments.indices) {
            this.fragments.add(fragments[i])
            // 为新的 Fragment 分配一个新的 id
            this.itemIds.add(nextItemId++)
        }

        // 通知数据集合发生变化
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /***
     * 获取Fragment集合，此Adapter将根据外部配置的Fragment集合来展示相应的页面
     *
     * @return 返回一个包含Fragment对象的列表
     */
    fun getFragmentList(): List<Fragment> {
        return fragments
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * FragmentPagerAdapter tags each fragment it creates with this id and reuses a fragment found
     * under it. Ids are never reused, since nextItemId only grows, so a new page always gets a
     * fresh tag.
     */
    override fun getItemId(position: Int): Long {
        // 返回与 position 对应的唯一 id
        return itemIds[position].toLong()
    }


    // 不在列表中的 Fragment 返回 POSITION_NONE，使其被重新创建
    override fun getItemPosition(`object`: Any): Int {
        // On notifyDataSetChanged, pages still listed report their new index and are kept; removed
        // ones return POSITION_NONE and are destroyed.
        return if (`object` is Fragment) {
            if (fragments.contains(`object`)) fragments.indexOf(`object`)
            else POSITION_NONE
        } else {
            super.getItemPosition(`object`)
        }
    }
}
