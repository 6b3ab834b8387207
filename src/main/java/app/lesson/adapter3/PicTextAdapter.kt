/*
 * Shows a list of text options, each paired with a picture word, as selectable cards, and tracks
 * the picked row through the shared curSelect LiveData. Clicks write the row index to curSelect
 * until answerRight gets a value. The answerRight observer then sets selectState and rebinds every
 * row, and binding styles only the row equal to curSelect with that state.
 */
package app.lesson.adapter3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.ResourceConfig
import app.course.model.WordItem
import app.japanese.words.PicWord
import app.theme.LoadState
import app.databinding.PicTextBinding2
import com.dorsara.cn.R

class PicTextAdapter<T : WordItem>(
    val context: Context,
    var curSelect: MutableLiveData<Int>?,
    val owner: LifecycleOwner
) : RecyclerView.Adapter<PicTextAdapter.ViewHolder>() {

    /**
     * Handed to every bound row as its repo; it stays null until a caller sets it.
     */
    var resRepo: ResourceConfig? = null
    var items: MutableList<Pair<String, PicWord<T>>> = mutableListOf()
    /**
     * Stays unset while the question is open; any value, true or false, locks selection in
     * onItemClick.
     */
    var answerRight = MutableLiveData<Boolean>()
    /**
     * Read only at bind time, for the picked row alone; it is LoadingState until answerRight is
     * first set.
     */
    var selectState: LoadState = LoadState.LoadingState

    init {
        answerRight.observe(owner) {
            // True maps to LoadingState and false to DoneState; the full rebind is needed because
            // rows read this field only when bound.
            selectState = if (it) LoadState.LoadingState else LoadState.DoneState
            notifyDataSetChanged()
        }
    }

    class ViewHolder(val binding: PicTextBinding2) : RecyclerView.ViewHolder(binding.root)

    fun setData(data: List<Pair<String, PicWord<T>>>) {
        /**
         * Swaps the list without notifying, so rows change only on a later notify or rebind.
         */
        items = data as MutableList<Pair<String, PicWord<T>>>
    }

    private fun onItemClick(position: Int, it: View) {
        // Selection is locked once an answer has been given
        if (answerRight.value != null) return
        // Only writes the LiveData; the highlight appears when rows are next bound.
        curSelect?.value = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<PicTextBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.layout_pic_text, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.picword = item.second
        holder.binding.content = item.first
        // Reset first so a recycled holder drops the highlight of the row it showed before; with
        // curSelect 2, rows 0, 1 and 3 stay IdleState and row 2 takes selectState.
        holder.binding.select = LoadState.IdleState
        holder.binding.repo = resRepo
        if (position == curSelect?.value) {
            holder.binding.select = selectState
        }
        holder.binding.lifecycleOwner = owner
        // Applies the values now rather than on the next frame, so the row is drawn with this
        // item's data.
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { onItemClick(position, it) }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
