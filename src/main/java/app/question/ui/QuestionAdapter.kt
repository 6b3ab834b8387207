/*
 * Lists every number in LessonQuestions.ALL_QUESTION_IN_LESSON and lets the user toggle each one
 * in the shared sQuestionFilter, marking selected rows with a fixed highlight color. The filter
 * lives in a singleton object, so selections outlast this adapter and any other code that reads
 * the filter sees them.
 */
package app.question.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.getThemeColor
import com.dorsara.cn.R

/**
 * current lesson question adapter
 */
class QuestionAdapter(private val context: Context) : RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>() {
    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mMid: TextView = itemView.findViewById(R.id.mid)
        var mContainer: View = itemView.findViewById(R.id.container)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // Rows map one to one onto the fixed list, so position 0 shows 4 and position 1 shows 5.
        val number = LessonQuestions.ALL_QUESTION_IN_LESSON[position]
        holder.mMid.text = number.toString()
        if (LessonQuestions.sQuestionFilter.contains(number)) {
            holder.mContainer.setBackgroundColor(Color.parseColor("#ff0000"))
        } else {
            holder.mContainer.setBackgroundColor(getThemeColor(context, R.attr.colorAppBackground))
        }
        // Toggle the question in the filter
        holder.mContainer.setOnClickListener {
            if (LessonQuestions.sQuestionFilter.contains(number)) {
                holder.mContainer.setBackgroundColor(getThemeColor(context, R.attr.colorAppBackground))
                // A number is added only when it is absent, so these clicks keep at most one copy,
                // and removing that first index clears it.
                LessonQuestions.sQuestionFilter.removeAt(LessonQuestions.sQuestionFilter.indexOf(number))
            } else {
                holder.mContainer.setBackgroundColor(Color.parseColor("#ff0000"))
                LessonQuestions.sQuestionFilter.add(number)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.question_item, parent, false)
        return QuestionViewHolder(itemView)
    }
    override fun getItemCount(): Int {
        return LessonQuestions.ALL_QUESTION_IN_LESSON.size
    }

}
