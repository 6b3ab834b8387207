/*
 * A card view that inflates its layout into itself and passes knowledge-point data to its child
 * views. One setCounts call sends the same four mastery counts to both the bar and the detail
 * view, so the two stay in step. Title and total are written as text, and clicks on the main
 * container reach the caller's lambda.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.ui.util.UiUtils
import app.databinding.CategorizedKpCardBinding
/**
 * 分类知识点汇总卡片
 */
class CategoriedKpCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    private val binding: CategorizedKpCardBinding

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout and the
        // binding holds its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_categoried_kp_card, this, true)

    }

    /**
     * 设置各类知识点数量
     * @param master 掌握数量
     * @param good 熟悉数量
     * @param normal 了解数量
     * @param bad 忘记数量
     */
    fun setCounts(master: Int, good: Int, normal: Int, bad: Int) {
        binding.masteryBar.setCounts(master, good, normal, bad)
        binding.masteryDetail.setCounts(master, good, normal, bad)
    }

    fun setItemClickCallback(cb: () -> Unit) {
        UiUtils.onClick(binding.mainContainer) { cb.invoke() }
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setTotal(count: Int) {
        binding.totalCount.text = count.toString()
    }



}
