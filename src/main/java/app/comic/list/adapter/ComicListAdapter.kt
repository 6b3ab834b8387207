package app.comic.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.model.LessonItem
import app.databinding.LayoutComicListItemBinding
import app.ui.util.setOnClickBlock
import app.ui.widget.PremiumProducts
import com.dorsara.cn.R

/**
 * premiumLevel is compared against each lesson's isPro value, and it can be changed after
 * construction, but rows already bound keep their old flag until they are bound again.
 */
class ComicListAdapter(
    private val context: Context,
    var premiumLevel: Int
) : RecyclerView.Adapter<ComicListAdapter.ComicViewHolder>() {

    class ComicViewHolder(val binding: LayoutComicListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    var cb: ((position: Int, lesson: LessonItem, canClick: Boolean) -> Unit)? = null

    private var lessons: List<LessonItem> = mutableListOf()

    override fun onBindViewHolder(holder: ComicViewHolder, position: Int) {
        val lesson = lessons[position]

        var enabled = true
        var clickable = true

        // A lesson with a null isPro keeps clickable true; otherwise a premiumLevel below the
        // lesson's value marks it not clickable.
        lesson.isPro?.let {
            if (premiumLevel < it) {
                clickable = false
            }
        }
        holder.binding.cardView.bindLesson(lesson)

        lesson.isPro?.let {
            if (premiumLevel >= it && PremiumProducts.isSubscribed()) {
                clickable = false
            }
        }

        // The tap still reaches cb when clickable is false, so the caller decides what a locked
        // lesson does. A null cb makes taps do nothing.
        holder.binding.cardView.binding.mainCard.setOnClickBlock {
            if (enabled) {
                cb?.invoke(position, lesson, clickable)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComicViewHolder {
        val binding: LayoutComicListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.layout_comic_list_item, parent, false
        )
        return ComicViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return lessons.size
    }


    /**
     * The list is held by reference, not copied, and every row is rebound.
     */
    fun setLessons(lessons: List<LessonItem>) {
        this.lessons = lessons
        notifyDataSetChanged()
    }

}
