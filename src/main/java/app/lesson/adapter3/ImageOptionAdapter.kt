/*
 * Shows a grid of picture options and records which one the user picked. A click writes the row
 * index into curSelect, but only while answerRight is still null. When answerRight changes, the
 * observer swaps selectState and rebinds every row, so only the row at curSelect shows that state.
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
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.databinding.ImageAdapterItemBinding
import app.theme.LoadState
import com.dorsara.cn.R

class ImageOptionAdapter<T : WordItem>(
    val context: Context,
    var curSelect: MutableLiveData<Int>?,
    val owner: LifecycleOwner
) : RecyclerView.Adapter<ImageOptionAdapter.ImageViewHolder>() {


    var resRepo: ResourceConfig? = null

    var items: MutableList<String> = mutableListOf()

    /**
     * Observed in init for the lifecycle of owner. Any non-null value, true or false, also blocks
     * further clicks.
     */
    var answerRight = MutableLiveData<Boolean>()

    /**
     * Drawn on the selected row. It stays LoadingState until answerRight first emits.
     */
    var selectState: LoadState = LoadState.LoadingState

    private fun onSelectStateChanged(b: Boolean) {
        selectState = if (b) {
            LoadState.LoadingState
        } else {
            LoadState.DoneState
        }
        // Rebinds all rows so the row at curSelect picks up the new state.
        notifyDataSetChanged()
    }

    init {
        answerRight.observe(owner) {

            onSelectStateChanged(it)

        }
    }


    private fun onItemClicked(position: Int, view: View) {
        // Selection is locked once the answer has been evaluated
        if (answerRight.value != null) {
            return
        }
        curSelect?.value = position

    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {

        val item = items[position]


        with(holder.binding) {
            picname = item
            repo = resRepo
            // Reset on every bind because holders are reused. For example, with curSelect 2 and
            // answerRight false, row 2 shows DoneState and the rest show IdleState.
            select = LoadState.IdleState
            if (position == curSelect?.value) {
                select = selectState
            }
            lifecycleOwner = owner
            executePendingBindings()
        }

        holder.binding.cardView.setOnClickListener {
            // Captures the position at bind time.
            onItemClicked(position, it)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding =
            DataBindingUtil.inflate<ImageAdapterItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_image_adapter_item,
                parent,
                false
            )
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    fun setData(data: List<String>) {
        // Keeps the caller's list by reference and posts no change notice, so new data appears
        // only on the next bind.
        items = data as MutableList<String>
    }


    class ImageViewHolder(val binding: ImageAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
