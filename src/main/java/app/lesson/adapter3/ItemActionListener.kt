package app.lesson.adapter3

/**
 * 选项项点击事件接口
 */
interface ItemActionListener {
    /**
     * 点击选项
     */
    fun onItemAction(position: Int, holder: OptionAdapter.OptionViewHolder)
}
