/*
 * Shows lessons as cards in a RecyclerView. The card body and its test area each report taps to
 * their own callback. Both callbacks get the position, the lesson and a needPermission flag, which
 * is worked out from premiumLevel, the lesson's isPro and the subscription state. setLessons swaps
 * in a whole new list and redraws every row.
 */
package app.reading.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.model.Lesson
import app.databinding.ReadingListItemBinding
import app.ui.util.setOnClickBlock
import app.ui.widget.PremiumProducts
import com.dorsara.cn.R

class ReadingListAdapter(
    private val context: Context,
    var premiumLevel: Int,
) : RecyclerView.Adapter<ReadingListAdapter.ItemViewHolder>() {

    /**
     * This holds the caller's list as given, so later edits to that list show only after another
     * setLessons call.
     */
    private var lessons: List<Lesson> = ArrayList()

    /**
     * This callback handles taps on the card body, and cb2 handles taps on the test area. While a
     * callback is null, its taps do nothing.
     */
    var cb: ((position: Int, lesson: Lesson, needPermission: Boolean) -> Unit)? = null

    var cb2: ((position: Int, lesson: Lesson, needPermission: Boolean) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setLessons(lessons: List<Lesson>) {
        this.lessons = lessons
        // Every row is redrawn, with no item-level diff.
        notifyDataSetChanged()
    }

    class ItemViewHolder(val binding: ReadingListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ReadingListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_reading_list_item, parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount() = lessons.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val lesson = lessons[position]
        var clickable = true
        // The flag stays true when isPro is null. With premiumLevel 2 and isPro 1 it stays true,
        // and with premiumLevel 0 and isPro 1 it becomes false.
        var needPermission = true
        lesson.isPro?.let {
            if (premiumLevel >= it) {
                needPermission = true
            } else {
                needPermission = false
            }
        }
        holder.binding.cardView.bindLesson(lesson)
        // This check runs second, so it overrides the first. With premiumLevel 2, isPro 1 and an
        // active subscription, needPermission ends as false.
        lesson.isPro?.let {
            if (premiumLevel >= it && PremiumProducts.isSubscribed()) {
                needPermission = false
            }
        }
        holder.binding.cardView.binding.cardView.setOnClickBlock {
            if (clickable) {
                // The callback field is read when the card is tapped, not when it is bound, so it
                // can be assigned after the rows are shown.
                val cb = cb
                if (cb != null) {
                    cb.invoke(position, lesson, needPermission)
                }
            }
        }
        holder.binding.cardView.binding.testLayout.setOnClickBlock {
            if (clickable) {
                val cb2 = cb2
                if (cb2 != null) {
                    cb2.invoke(position, lesson, needPermission)
                }
            }
        }
    }
}
