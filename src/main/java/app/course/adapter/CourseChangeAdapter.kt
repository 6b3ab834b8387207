/*
 * Shows a list of course entries, each with a flag image and a text label, and marks one row, the
 * one at highlightIndex, as selected. Callers replace the whole list or the highlighted index, and
 * either assignment redraws every row. A row tap only reports the item and its position through
 * onSelectCb. Moving the highlight is left to whoever receives that callback.
 */
package app.course.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutCourseChangeBinding
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setInvisible
import app.ui.util.setOnClickBlock
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R

class CourseChangeAdapter(val onSelectCb:(CourseChangeItem,Int)->Unit): RecyclerView.Adapter<CourseChangeAdapter.CourseChangeViewHolder>(){

    /**
     * Assigning a new list triggers a full rebind. Changing an item in place, such as its describe
     * text, shows only after some later rebind.
     */
    var data= listOf<CourseChangeItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Defaults to 0, so the first row starts highlighted. An index outside the list highlights no
     * row.
     */
    var highlightIndex = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onBindViewHolder(holder: CourseChangeViewHolder, position: Int) {
        val item = data[position]
        val context = holder.binding.labelText.context
        holder.binding.coverImage.setImageResource(item.nationalFlagResId)
        if (highlightIndex==position){
            holder.binding.highlightIcon.show()
            holder.binding.selectBg.show()
            holder.binding.labelText.setTextColor(context.getColorCompat( R.color.colorWhite))
        }else{
            holder.binding.highlightIcon.setInvisible()
            holder.binding.selectBg.setGone()
            holder.binding.labelText.setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
        }

        holder.binding.labelText.text = item.describe

        // The position is captured at bind time. It stays current because every change to data or
        // highlightIndex rebinds all rows.
        holder.binding.mainContainer.setOnClickBlock {
            onSelectCb(item,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseChangeViewHolder {
        val binding = DataBindingUtil.inflate<LayoutCourseChangeBinding>(LayoutInflater.from(parent.context), R.layout.layout_course_change, parent, false)
        return CourseChangeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class CourseChangeItem(
        val nationalFlagResId: Int,
        val courseId:String,
    ){
        var describe = ""
    }
    class CourseChangeViewHolder(val binding: LayoutCourseChangeBinding) : RecyclerView.ViewHolder(binding.root)
}
