/*
 * Builds a vertical list of income detail views from IncomeItem data inside an inflated layout,
 * with thin golden dividers between consecutive items. bindItems appends to the existing children
 * of mainLayout. refresh walks those same children to restart each detail view's animation, so it
 * has an effect only after items have been bound.
 */
package com.dorsara.cn.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.databinding.IncomeListViewBinding
import app.income.view.IncomeDetailView
import app.ui.util.dpIntToPx

class IncomeListView : FrameLayout {

    /**
     * Sub-entries are held in a LinkedHashMap, which keeps their insertion order.
     */
    class IncomeItem(
        val icon: Int?,
        val title: String,
        val count: String,
        val subMap: LinkedHashMap<String, String>
    )

    private val binding: IncomeListViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated layout to this FrameLayout, so its root becomes a child here.
        binding = DataBindingUtil.inflate(inflater, R.layout.income_list_view, this, true)
    }

    /**
     * Dividers and any other non-detail children are skipped.
     */
    fun refresh() {
        binding.mainLayout.children.forEach {
            if (it is IncomeDetailView) {
                it.startAnimation()
            }
        }
    }

    /**
     * Does not clear mainLayout, so a second call adds another full set, and an empty list adds
     * nothing.
     */
    fun bindItems(data: List<IncomeItem>) {
        data.forEachIndexed { index, incomeItem ->
            val incomeDetail = IncomeDetailView(context).apply {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    // The last item gets 10dp, items without sub-entries get 0, and the rest get
                    // 20dp. For example, with three items where only the middle one has an empty
                    // subMap, the margins are 20dp, 0 and 10dp.
                    bottomMargin = if (index == data.lastIndex) {
                        dpIntToPx(10)
                    } else if (incomeItem.subMap.isEmpty()) {
                        0
                    } else {
                        dpIntToPx(20)
                    }
                }
                bind(incomeItem.title, incomeItem.icon, incomeItem.count, IncomeDetailView.createItems(context, incomeItem.subMap))

            }
            binding.mainLayout.addView(incomeDetail)
            // Golden divider between items
            if (index != data.lastIndex) {
                View(context).apply {
                    // Each divider is 2dp high and inset 20dp on both sides. No divider follows
                    // the last item, so n items give n-1 dividers.
                    val height = dpIntToPx(2)
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height).apply {
                        marginStart = dpIntToPx(20)
                        marginEnd = dpIntToPx(20)
                    }
                }.also {
                    it.setBackgroundResource(R.color.colorGolden)
                    binding.mainLayout.addView(it)
                }
            }
        }
    }
}
