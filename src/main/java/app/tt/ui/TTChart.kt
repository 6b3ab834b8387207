/*
 * Compound view that inflates a bordered chart layout and, in setupChart, turns a list of table
 * cells into a grid RecyclerView. The grid has spanCount columns, divider lines drawn from a
 * tinted border drawable, and an adapter given the same background color.
 */
package app.tt.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.TtChartBinding
import app.lesson.content.TableNote
import app.ui.decor.DividerDecoration
import app.ui.util.getColorCompat
import com.dorsara.cn.R

class TTChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr, 0) {
    private lateinit var binding: TtChartBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_tt_chart, this, true)
    }


    fun setupChart(
        headerCount: Int,
        data: List<TableNote.Cell>,
        spanCount: Int
    ) {
        val recyclerView = binding.recyclerView
        // spanCount sets the number of cells per row, so the cells fill the grid row by row from
        // the data list order.
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        recyclerView.setLayoutManager(gridLayoutManager)
        val backgroundColor = getColorCompat(context, R.color.colorPrimaryDark_white)

        // The cast assumes the drawable resource inflates to a GradientDrawable and throws
        // ClassCastException otherwise; setColor then fills it with the background color used for
        // the cells.
        val drawableBg: GradientDrawable =
            context.getDrawable(R.drawable.tt_chart_boarder) as GradientDrawable
        drawableBg.setColor(backgroundColor)
        // The outer frame gets its own border resource, separate from the divider drawable used
        // between cells.
        binding.frameContainer.setBackgroundResource(R.drawable.bg_tt_chart_boarder)
        recyclerView.addItemDecoration(
            DividerDecoration(
                context, drawableBg, false
            )
        )
        // The adapter receives the same background color as the dividers, so cell fills and
        // divider lines match.
        val ttChartAdapter = TTChartAdapter(
            context, data, backgroundColor
        )
        recyclerView.setAdapter(ttChartAdapter)
    }
}
