/*
 * Shows lessons as horizontal cards, one per list entry. updateLessons replaces the whole list and
 * redraws every row. clickCb is handed to each card as it is bound.
 */
package app.lesson.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.lesson.LessonInfo
import app.databinding.HorCardBinding
import com.dorsara.cn.R

class LessonCardAdapter: RecyclerView.Adapter<LessonCardAdapter.ViewHolder>() {


    var clickCb: ((LessonInfo?) -> Unit)? = null
    private var lessons = listOf<LessonInfo>()
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lesson = lessons[position]
        // The callback is copied onto the card on each bind. A clickCb set later reaches only rows
        // bound after that, or after the next updateLessons.
        holder.binding.horCard.clickcb = clickCb
        holder.binding.horCard.setLessonInfo(lesson)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<HorCardBinding>(LayoutInflater.from(parent.context), R.layout.iten_hor_card, parent, false)
        return ViewHolder(binding)
    }

    fun updateLessons(lessonList:List<LessonInfo>){
        this.lessons = lessonList
        notifyDataSetChanged()
    }

    override fun getItemCount() = lessons.size

    class ViewHolder(val binding: HorCardBinding): RecyclerView.ViewHolder(binding.root)
}
