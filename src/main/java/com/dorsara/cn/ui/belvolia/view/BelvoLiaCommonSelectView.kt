/*
 * Builds a row of equal-width RoundCornerSelectView items inside the inflated frameLayout, sized
 * so that the items, the gaps between them and the two outer margins together fill parentWidth.
 * Because the container is a frame, each item is placed by its start margin, which adds up the
 * extent of every item before it. Items are created in data order and kept in views, and each call
 * to addItems adds to what is already there.
 */
package com.dorsara.cn.ui.belvolia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import app.databinding.LayoutBelvoliaCommonSelectViewBinding
import app.ui.widget.RoundCornerSelectView
import app.ui.widget.SelectableFrameView

import com.dorsara.cn.R

import kotlin.math.roundToInt

class BelvoLiaCommonSelectView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    constructor(context: Context) : this(context, null)


    /**
     * Every item added by addItems, in data order; nothing here clears it, so repeated calls
     * append a second set.
     */
    val views = mutableListOf<SelectableFrameView<Int>>()

    private val binding: LayoutBelvoliaCommonSelectViewBinding

    init {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_belvolia_common_select_view,
            this, true
        )
    }


    /**
     *
     * @param itemHeight Int 每个Item的高度
     * @param itemGap Int 每个Item之间的间隔
     * @param margin Int 外边距
     * @param parentWidth Int 父布局的宽度
     * @param data List<Int> 数据
     */
    fun addItems(
        selectValue: Int? = null,
        data: List<Int>,
        itemHeight: Int,
        itemGap: Int,
        margin: Int,
        parentWidth: Int
    ) {
        // Example: parentWidth 1080, margin 40, itemGap 20 and 3 items give 1080 - 80 - 40 = 960,
        // so each item is 320 wide.
        val itemTotalWidth = parentWidth - (margin * 2) - ((data.size - 1) * itemGap)
        // width of each item
        var itemWidth = (itemTotalWidth * 1.0f / data.size).roundToInt()
        var currentTotalItemWidth = 0
        // Running the example gives start margins 40, 380 and 720; the last item ends at 1040, and
        // its end margin of 40 reaches 1080.
        data.forEachIndexed { index, item ->
            val sbv = RoundCornerSelectView(context)
            val lp = LayoutParams(itemWidth, itemHeight)
            lp.marginStart = (if (index == 0) {
                margin
            } else {
                itemGap
            }) + currentTotalItemWidth
            lp.marginEnd = if (index == data.lastIndex) {
                margin
            } else {
                0
            }
            // Right edge of this item, measured from the frame's start; the next item's start
            // margin adds its gap to this.
            currentTotalItemWidth = lp.marginStart + itemWidth + lp.marginEnd
            sbv.layoutParams = lp
            sbv.valueInternal = item
            // With a null selectValue, neither start nor stop is called, so each item keeps its
            // default state.
            selectValue?.let {
                if (it == item) {
                    sbv.start()
                } else {
                    sbv.stop()
                }
            }

            views.add(sbv)
            binding.frameLayout.addView(sbv)
        }
    }
}
