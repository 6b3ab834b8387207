/*
 * Binds a list of TableNote cells to a RecyclerView, one chart cell per item, inflated from
 * tt_chart_cell through data binding. Title cells show their raw text in bold with the caller's
 * titleColor, while other cells show highlighted spans in normal weight with the theme's primary
 * text color.
 */
package app.tt.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.ColorStyle
import app.databinding.TtChartCellBinding
import app.lesson.content.TableNote
import app.theme.TextStyle
import app.ui.util.*
import com.dorsara.cn.R

/**
 * data is read by position and never changed here, so its size fixes the item count.
 */
class TTChartAdapter(val context: Context, val data: List<TableNote.Cell>, val titleColor: Int) :
    RecyclerView.Adapter<TTChartAdapter.ChartViewHolder>() {

    override fun onBindViewHolder(holder: ChartViewHolder, position: Int) {
        val mCell = data[position]
        // Both branches reset style, text and color, so a recycled holder never keeps the previous
        // cell's look.
        if (mCell.isTitle) {
            TextStyle.BoldStyle().applyTo(holder.binding.cellText)
            holder.binding.cellText.text = mCell.text
            holder.binding.cellText.setTextColor(titleColor)
        } else {
            val target = getTextPrimaryColor(context)
            TextStyle.NormalStyle().applyTo(holder.binding.cellText)
            holder.binding.cellText.text = (mCell.text.toHighlightedSpanned(target, ColorStyle().apply { bold = true }))
            holder.binding.cellText.setTextColor(target)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartViewHolder {
        val binding = DataBindingUtil.inflate<TtChartCellBinding>(
            LayoutInflater.from(parent.context),
            R.layout.tt_chart_cell, parent, false
        )
        return ChartViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    class ChartViewHolder(val binding: TtChartCellBinding) : RecyclerView.ViewHolder(binding.root)
}
