package com.dorsara.cn.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsara.cn.widget.MissionProgressView

/**
 * Horizontal strip of recent days, one MissionProgressView per day. Assigning vMs redraws the
 * whole strip.
 */
class GoalProgressAdapter : RecyclerView.Adapter<GoalProgressAdapter.ProgressHolder>() {

    private var stripWidth = 0

    var vMs: List<MissionProgressView.ProgressData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressHolder {
        val view = MissionProgressView(parent.context)
        // Each day takes an equal share of the strip's width once the strip has been measured.
        stripWidth = parent.measuredWidth
        val share = parent.measuredWidth / Math.max(1, itemCount)
        view.layoutParams = RecyclerView.LayoutParams(
            if (share > 0) share else RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return ProgressHolder(view)
    }

    override fun onBindViewHolder(holder: ProgressHolder, position: Int) {
        val share = stripWidth / Math.max(1, itemCount)
        holder.view.layoutParams.width = if (share > 0) share else RecyclerView.LayoutParams.WRAP_CONTENT
        holder.view.setData(vMs[position])
    }

    override fun getItemCount(): Int = vMs.size

    class ProgressHolder(val view: MissionProgressView) : RecyclerView.ViewHolder(view)
}
