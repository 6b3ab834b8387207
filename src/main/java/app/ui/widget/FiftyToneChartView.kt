/*
 * Shows a grid of kana in a RecyclerView from a data-binding layout. Construction inflates the
 * layout into this FrameLayout and adds one divider decoration. Nothing appears until bind
 * supplies the column count, data and callbacks. Each bind call replaces both the layout manager
 * and the adapter.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager

import com.dorsara.cn.R

import app.data.repository.ResourceConfig
import app.databinding.LayoutFiftyToneChartBinding
import kana.tone.chart.ui.ToneChartAdapter
import app.ui.decor.DividerDecoration
import app.kana.Kana

class FiftyToneChartView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    var binding: LayoutFiftyToneChartBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToParent true makes the inflated layout a child of this view, so
        // no separate addView call is needed.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_fifty_tone_chart, this, true)
        // This runs only once, in init, so later bind calls do not stack extra dividers.
        binding.chartList.addItemDecoration(
            DividerDecoration(
                context,
                context.getDrawable(R.drawable.fiftytone_chart_divider)
            )
        )
    }

    fun bind(
        owner: LifecycleOwner,
        columnCount: Int,
        repo: ResourceConfig,
        data: List<Kana>,
        ratio: String = "1:1",
        longClickCb: (Kana) -> Unit,
        clickExtarCb: () -> Unit,
    ) {
        // A new GridLayoutManager is made on every call, so columnCount may differ between binds.
        binding.chartList.layoutManager = GridLayoutManager(context, columnCount)
        // Both callbacks are set inside apply, before the adapter is attached to the list.
        val adapter = ToneChartAdapter(context, owner, repo, data, ratio).apply {
            this.onLongClickCallback = longClickCb
            this.onClickExtarCb = clickExtarCb
        }
        binding.chartList.adapter = adapter
    }

}
