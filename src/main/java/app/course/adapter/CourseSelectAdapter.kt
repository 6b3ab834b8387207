/*
 * Follows the same pattern as CourseChangeAdapter, but inflates layout_course_select and writes
 * the label into titleText. It is a flag-and-text list with one highlighted row, fully rebound
 * whenever data or highlightIndex is assigned. Taps are passed to onSelectCb with the item and its
 * bind-time position, and the adapter never moves the highlight itself.
 */
package app.course.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CourseSelectBinding2
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClickBlock
import app.ui.util.show
import com.dorsara.cn.R

class CourseSelectAdapter(val onSelectCb:(CourseSelectItem,Int)->Unit): RecyclerView.Adapter<CourseSelectAdapter.CourseSelectViewHolder>(){

    var data= listOf<CourseSelectItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Starting at 0 highlights the first row. For example, with three items, setting 5 leaves all
     * three drawn unhighlighted.
     */
    var highlightIndex = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onBindViewHolder(holder: CourseSelectViewHolder, position: Int) {
        val item = data[position]
        val context = holder.binding.titleText.context
        holder.binding.coverImage.setImageResource(item.nationalFlagResId)
        // The highlighted row gets white text and shows the icon and background. Every other row
        // resets all three, which matters because recycled holders keep whatever the previous bind
        // set.
        if (highlightIndex==position){
            holder.binding.highlightIcon.show()
            holder.binding.selectBg.show()
            holder.binding.titleText.setTextColor(context.getColorCompat( R.color.colorWhite))
        }else{
            holder.binding.highlightIcon.setInvisible()
            holder.binding.selectBg.setGone()
            holder.binding.titleText.setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
        }

        holder.binding.titleText.text = item.describe

        holder.binding.mainContainer.setOnClickBlock {
            onSelectCb(item,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseSelectViewHolder {
        val binding = DataBindingUtil.inflate<CourseSelectBinding2>(LayoutInflater.from(parent.context), R.layout.layout_course_select, parent, false)
        return CourseSelectViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class CourseSelectItem(
        val nationalFlagResId: Int,
        val courseId:String,
    ) {
        /**
         * Empty until the caller fills it in. Binding shows whatever it holds at that moment.
         */
        var describe = ""
    }
    class CourseSelectViewHolder(val binding: CourseSelectBinding2) : RecyclerView.ViewHolder(binding.root)
}
