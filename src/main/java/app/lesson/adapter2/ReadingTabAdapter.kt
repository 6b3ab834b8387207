/*
 * Draws a fixed row of three tabs. The tab at currentSelect is highlighted, and only the third tab
 * can show a red-dot count. A tap on an unselected tab is reported through clickCb. The highlight
 * moves only when updateSelect is called, so the caller decides whether the switch happens.
 */
package app.lesson.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HskReadingTabBinding
import com.dorsara.cn.R

class ReadingTabAdapter: RecyclerView.Adapter<ReadingTabAdapter.ViewHolder>() {


    var currentSelect = 0
    var currentRed: Int = 0
    var clickCb: ((Int)-> Unit)? = null


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // getItemCount is 3, so only positions 0 to 2 reach this branch.
            when(position) {
                0 -> {
                    holder.binding.hskReadingTab.setTitle(R.string.title_stories)
                    holder.binding.hskReadingTab.setRedDot(0)
                }
                1 -> {
                    holder.binding.hskReadingTab.setTitle(R.string.story_lib)
                    holder.binding.hskReadingTab.setRedDot(0)
                }
                2 -> {
                    holder.binding.hskReadingTab.setTitle(R.string.words)
                    // While the third tab is selected, it passes 0 instead of the count. With
                    // currentRed at 5, it passes 5 unless currentSelect is 2.
                    holder.binding.hskReadingTab.setRedDot(if (currentSelect == 2) 0 else currentRed)
                }
            }
        holder.binding.hskReadingTab.updateTabColors(currentSelect == position)
        holder.binding.hskReadingTab.setOnClickListener{
            // Tapping the tab that is already highlighted does nothing.
            if (currentSelect == position) return@setOnClickListener
            clickCb?.invoke(position)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<HskReadingTabBinding>(LayoutInflater.from(parent.context), R.layout.hsk_reading_tab, parent, false)
        return ViewHolder(binding)
    }


    /**
     * Stores the count and redraws all three tabs, since only a bind applies it.
     */
    fun updateRedDot(red:Int){
        currentRed = red
        notifyDataSetChanged()
    }

    /**
     * Moves the highlight and updates the third tab's dot count through a full redraw.
     */
    fun updateSelect(position: Int){
        currentSelect = position
        notifyDataSetChanged()
    }

    override fun getItemCount() = 3

    class ViewHolder(val binding: HskReadingTabBinding): RecyclerView.ViewHolder(binding.root)
}
