/*
 * Shows a numbered list of lessons in which at most one row is marked as selected. The selection
 * is held as an index in currentSelect. Tapping a row's story card sets that index, reports the
 * lesson through selectCb and redraws every row. Unselected rows take their gradient and text
 * colors from ThemeColors, keyed by code.
 */
package app.lesson.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.lesson.LessonInfo
import app.databinding.ChapterStoryItemBinding
import app.ui.util.getColorCompat
import app.ui.util.setVisibleOrGone
import app.util.AuthChecker
import app.util.ThemeColors
import com.dorsara.cn.R

class ChapterStoryAdapter(val context: Context): RecyclerView.Adapter<ChapterStoryAdapter.ViewHolder>() {



    var code:Int = 0
    var data: List<LessonInfo> = emptyList()
    /**
     * -1 matches no position, so no row starts out selected.
     */
    var currentSelect = -1
    /**
     * Read once when the adapter is created and then passed to every card's updateVipState on
     * bind.
     */
    var hasAuth = AuthChecker.isBasePremiumActive()
    var selectCb: ((LessonInfo?)->Unit)? = null


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val isCurrent = position == currentSelect
        val binding = holder.binding
        // Row labels count from 1, so position 0 shows "1".
        binding.titleText.text = "${position + 1}"
        setVisibleOrGone(binding.normalIndex, !isCurrent)
        setVisibleOrGone(binding.selectIndex, isCurrent)
        // Only unselected rows get the themed gradient. The selected row shows selectIndex instead
        // of normalIndex.
        if (!isCurrent) {

            binding.gradientBackground.setGradient(
                ThemeColors.getHoloColorAlt(context , code),
                ThemeColors.getHoloColor(context , code),
                1f,
                1f,
                2
            )
        }
        binding.titleText.setTextColor(if (isCurrent) {
            context.getColorCompat(R.color.colorTextPrimary_white)
        } else {
            ThemeColors.getPureColor2(context,code)
        })


        // The handler keeps the position it was bound with. The full redraw then moves the
        // highlight to this row and takes it off the row that had it before.
        binding.storyCard.clickcb = {
            currentSelect = position
            selectCb?.invoke(it)
            notifyDataSetChanged()
        }

        // getItemCount is data.size, so every bound position has an entry here.
        binding.storyCard.setLessonInfo(data[position])
        binding.storyCard.refreshProgress()
        binding.storyCard.updateVipState(hasAuth)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ChapterStoryItemBinding>(LayoutInflater.from(parent.context), R.layout.layout_item_chapter_story, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = data.size

    class ViewHolder(val binding: ChapterStoryItemBinding): RecyclerView.ViewHolder(binding.root) {}
}
