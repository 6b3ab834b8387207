/*
 * Shows a lesson as a scrolling list of message cards, followed by one footer row. addItem appends
 * a message state and reports the insertion. getItemViewType maps each position to that item's
 * viewType, or to -1 just past the list. onCreateViewHolder inflates the data-binding layout that
 * matches the type. onBindViewHolder casts the item to its state type and gives it to the binding
 * and, for most types, to a custom view. The external scrolling flag makes binding skip types 4,
 * 6, 7, 9 and 10.
 */
package app.lesson.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.course.model.WordItem
import app.databinding.AiFooterBinding
import app.databinding.AiLessonM1Binding
import app.databinding.AiM10Binding
import app.databinding.AiM2Binding
import app.databinding.AiM3Binding
import app.databinding.AiM4Binding
import app.databinding.AiM5Binding
import app.databinding.AiM6Binding
import app.databinding.AiM7Binding
import app.databinding.AiM8Binding
import app.databinding.AiM9Binding
import ai.lesson.viewmodel.AiLessonViewModel
import ai.lesson.viewmodel.BaseMessageVM
import ai.lesson.viewmodel.PictureTextState as M1VM
import ai.lesson.viewmodel.SentenceItemState as M10VM
import ai.lesson.viewmodel.PictureItem as M2VM
import ai.lesson.viewmodel.PicItem as M3VM
import ai.lesson.viewmodel.WordCardItem as M4VM
import ai.lesson.viewmodel.TextItemState as M5VM
import ai.lesson.viewmodel.SentenceInputState as M6VM
import ai.lesson.viewmodel.GuideSentenceState as M7VM
import ai.lesson.viewmodel.ContinueSelectState as M8VM
import ai.lesson.viewmodel.SentenceItemState2 as M9VM
import com.dorsara.cn.R

/**
 * The shared view model and lifecycle owner arrive once here and are passed into every message
 * holder.
 */
class AILessonAdapter<T : WordItem>(val aiViewModel: AiLessonViewModel<T>, val owner: LifecycleOwner) :
    RecyclerView.Adapter<AILessonAdapter.BaseViewHolder>() {
    /**
     * Holds message states in display order without the footer, so for any position below
     * items.size the adapter position equals the list index. addItem is the shown path that also
     * notifies the adapter.
     */
    var items = mutableListOf<BaseMessageVM<T>>()

    /**
     * Each message holder carries its generated binding, which onBindViewHolder reads, plus the
     * shared view model and owner.
     */
    class M1ViewHolder<T : WordItem>(val binding: AiLessonM1Binding, val aiViewModel: AiLessonViewModel<T>, val owner: LifecycleOwner) : BaseViewHolder(binding.root)
    class M2ViewHolder<T : WordItem>(val binding: AiM2Binding,val aiViewModel: AiLessonViewModel<T>,val owner: LifecycleOwner) : BaseViewHolder(binding.root)
    class M3ViewHolder<T : WordItem>(val binding: AiM3Binding,val aiViewModel: AiLessonViewModel<T>,val owner: LifecycleOwner) : BaseViewHolder(binding.root)
    class M4ViewHolder<T : WordItem>(val binding: AiM4Binding,val aiViewModel: AiLessonViewModel<T>,val owner: LifecycleOwner) : BaseViewHolder(binding.root)
    class M5ViewHolder<T : WordItem>(val binding: AiM5Binding,val aiViewModel: AiLessonViewModel<T>,val owner: LifecycleOwner) : BaseViewHolder(binding.root)
    class M6ViewHolder<T : WordItem>(val binding: AiM6Binding,val aiViewModel: AiLessonViewModel<T>,val owner: LifecycleOwner) : BaseViewHolder(binding.root)
    class M7ViewHolder<T : WordItem>(val binding: AiM7Binding,val aiViewModel: AiLessonViewModel<T>,val owner: LifecycleOwner) : BaseViewHolder(binding.root)
    class M8ViewHolder<T : WordItem>(val binding: AiM8Binding,val aiViewModel: AiLessonViewModel<T>,val owner: LifecycleOwner) : BaseViewHolder(binding.root)
    class M9ViewHolder<T : WordItem>(val binding: AiM9Binding,val aiViewModel: AiLessonViewModel<T>,val owner: LifecycleOwner) : BaseViewHolder(binding.root)
    class M10ViewHolder<T : WordItem>(val binding: AiM10Binding,val aiViewModel: AiLessonViewModel<T>,val owner: LifecycleOwner) : BaseViewHolder(binding.root)
    /**
     * The footer holder takes only its binding and is never bound, because onBindViewHolder
     * returns early at the footer position.
     */
    class AiFooterViewHolder(val binding: AiFooterBinding) : BaseViewHolder(binding.root)

    /**
     * viewType 1 to 10 selects layouts ai_m1 to ai_m10, and -1 selects the footer. Any other value
     * throws. For example, an item whose viewType is 4 inflates ai_m4, casts it to AiM4Binding and
     * wraps it in M4ViewHolder. Each cast holds only if that layout generates the named binding
     * class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                // Type 1 is cast to AiLessonM1Binding, not to an AiM-prefixed class like the other
                // nine.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ai_m1, parent, false) as AiLessonM1Binding
                M1ViewHolder(binding, aiViewModel,owner)
            }

            2 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ai_m2, parent, false) as AiM2Binding
                M2ViewHolder(binding, aiViewModel,owner)
            }
            3 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ai_m3, parent, false) as AiM3Binding
                M3ViewHolder(binding,  aiViewModel,owner)
            }
            4 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ai_m4, parent, false) as AiM4Binding
                M4ViewHolder(binding,  aiViewModel,owner)
            }
            5 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ai_m5, parent, false) as AiM5Binding
                M5ViewHolder(binding,  aiViewModel,owner)
            }
            6 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ai_m6, parent, false) as AiM6Binding

                M6ViewHolder(binding, aiViewModel,owner)
            }
            7 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ai_m7, parent, false) as AiM7Binding
                M7ViewHolder(binding,  aiViewModel,owner)
            }
            8 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ai_m8, parent, false) as AiM8Binding
                M8ViewHolder(binding,  aiViewModel,owner)
            }
            9 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ai_m9, parent, false) as AiM9Binding
                M9ViewHolder(binding,  aiViewModel,owner)
            }
            10 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ai_m10, parent, false) as AiM10Binding
                M10ViewHolder(binding,  aiViewModel,owner)
            }
            -1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ai_footer, parent, false) as AiFooterBinding
                AiFooterViewHolder(binding)
            }
            else -> throw Exception("not our support AIMessage type")
        }
    }

    // one extra position for the footer
    override fun getItemCount(): Int {
        // For example, three messages give a count of 4 with the footer at position 3. An empty
        // list still shows the footer alone.
        return items.size + 1
    }

    fun addItem(data: BaseMessageVM<T>) {
        items.add(data)
        // After the add, the new item's index is the footer's old position. With two items, the
        // new one lands at index 2 and the footer moves to 3.
        notifyItemInserted(items.size - 1)
    }

    override fun getItemViewType(position: Int): Int {
        // This is checked against the current size, so changing items without notifying the
        // adapter would shift which position counts as the footer.
        return if (position == items.size) {
            -1
        } else {
            items[position].viewType
        }
    }

    /**
     * While true, binds for types 4, 6, 7, 9 and 10 return before touching the holder, so a
     * recycled view keeps its earlier content. Nothing here rebinds those rows when the flag is
     * cleared.
     */
    var scrolling = false

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The footer position has no entry in items, and reading it would be out of range.
        if (position == items.size) return
        val item = items[position]
        if (holder is M1ViewHolder<*>) {
            holder.binding.apply {
                // The cast relies on the item's viewType having picked this holder. The state goes
                // both into the binding variable and into the custom view. Setting lifecycleOwner
                // lets observable data in the layout update while the owner is active.
                m1vm = item as M1VM<T>
                m1View.setVM(item)
                lifecycleOwner = owner
            }
        } else if (holder is M2ViewHolder<*>) {
            holder.binding.apply {
                // Type 2 sets only the binding variable and calls no custom view.
                m2vm = item as M2VM<T>
                lifecycleOwner = owner
            }
        } else if (holder is M3ViewHolder<*>) {
            holder.binding.apply {
                m3vm = item as M3VM<T>
                m3View.setVM(item)
                lifecycleOwner = owner
            }
        } else if (holder is M4ViewHolder<*>) {
            // Returning here leaves the holder showing whatever state it was last bound with.
            if (scrolling) return
            holder.binding.apply {
                m4vm = item as M4VM<T>
                // Type 4 hands its state to grammarCard through bindVm rather than setVM.
                grammarCard.bindVm(item)
                lifecycleOwner = owner
            }
        } else if (holder is M5ViewHolder<*>) {
            holder.binding.apply {
                m5vm = item as M5VM<T>
                m5View.setVM(item)
                lifecycleOwner = owner
            }
        } else if (holder is M6ViewHolder<*>) {
            if (scrolling) return
            holder.binding.apply {
                m6vm = item as M6VM<T>
                m6View.setVM(item)
                lifecycleOwner = owner
            }
        } else if (holder is M7ViewHolder<*>) {
            if (scrolling) return
            holder.binding.apply {
                m7vm = item as M7VM<T>
                m7View.setVM(item)
                lifecycleOwner = owner
            }
        } else if (holder is M8ViewHolder<*>) {
            holder.binding.apply {
                m8vm = item as M8VM<T>
                m8View.setVM(item)
                lifecycleOwner = owner
            }
        } else if (holder is M9ViewHolder<*>) {
            if (scrolling) return
            holder.binding.apply {
                m9vm = item as M9VM<T>
                m9View.setVM(item)
                lifecycleOwner = owner
            }
        } else if (holder is M10ViewHolder<*>) {
            if (scrolling) return
            holder.binding.apply {
                // The type 10 state is handed to lessonView, which is not named after its type
                // like the other custom views.
                m10vm = item as M10VM<T>
                lessonView.setVM(item)
                lifecycleOwner = owner
            }
        }
    }

    /**
     * The id is the position itself, so an item's id changes if anything is inserted before it,
     * and the footer's id is items.size.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A common open base lets onCreateViewHolder return any of the eleven holder types through the
     * adapter's single holder type parameter.
     */
    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
