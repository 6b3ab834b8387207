/*
 * Shows word items as data-bound cards: as text, or as an audio button in audio mode, and
 * optionally forced to a square shape. The selected row lives in the shared curSelect LiveData,
 * which a click writes. The answerRight LiveData, observed with owner's lifecycle, sets the state
 * shown on the selected card and rebinds every row. Once answerRight holds any value, clicks are
 * ignored, so the selection is frozen after an answer. Cards get a resource, and can play audio,
 * only when resRepo is set before binding.
 */
package app.lesson.adapter3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.errorreport.FuriganaRenderer
import app.data.repository.ResourceConfig
import app.course.model.WordItem
import app.databinding.SquareWordAdapterItemBinding
import app.ui.widget.AudioButtonHelper
import app.theme.LoadState
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R

class WordAdapter<T : WordItem>(
    val context: Context,
    var curSelect: MutableLiveData<Int>?,
    val owner: LifecycleOwner
) : RecyclerView.Adapter<WordAdapter.WordViewHolder>() {

    var items: MutableList<T> = ArrayList()

    /**
     * audioMode is read at bind time, so changing it needs a rebind. squreMode is read only in
     * onCreateViewHolder, so it affects only holders created after it is set.
     */
    var audioMode = false
    var squreMode = false

    var answerRight: MutableLiveData<Boolean> = MutableLiveData()
    var selectState: LoadState = LoadState.LoadingState

    var resRepo: ResourceConfig? = null

    init {
        // LiveData delivers only while owner is at least STARTED. true gives the selected card
        // LoadingState and false gives it DoneState.
        answerRight.observe(owner) {
            selectState = if (it) {
                LoadState.LoadingState
            } else {
                LoadState.DoneState
            }
            notifyDataSetChanged()
        }
    }


    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        val item = items[position]
        val binding: SquareWordAdapterItemBinding = holder.binding
        binding.repo = resRepo
        resRepo?.let {
            // The resource is the first entry built from the item's romaji. An empty result leaves
            // res null, and then an audio click plays nothing.
            binding.res = it.createWordItems(FuriganaRenderer.romajiOf(item)).firstOrNull()
        }
        // The state is reset to idle on every bind because holders are recycled; only the row
        // equal to curSelect gets selectState.
        binding.select = LoadState.IdleState
        binding.content = FuriganaRenderer.textOf(item)


        if (audioMode) {
            setGone(binding.text)
            show(binding.autioplay)
        } else {
            setGone(binding.autioplay)
            show(binding.text)
        }

        curSelect?.value?.let {
            if (position == curSelect?.value) {
                binding.select = selectState
            }
        }

        // executePendingBindings applies the values immediately instead of on the next frame, so
        // the recycled view shows this item's content before it is laid out.
        binding.lifecycleOwner = owner
        binding.executePendingBindings()


        // The listener captures the position at bind time.
        holder.itemView.setOnClickListener {
            if (answerRight.value != null) {
                return@setOnClickListener
            }
            // Writing curSelect does not rebind anything here; the highlight appears on the next
            // bind, for example after answerRight changes.
            curSelect?.value = position
            // 播放音频
            if (audioMode) {
                holder.binding.res?.let {
                    holder.binding.autioplay.resource = it
                    AudioButtonHelper.play(holder.binding.autioplay)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val mInflatedId: Int = R.layout.layout_squre_word_adapter_item
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, mInflatedId, parent, false)
        val squreBinding = binding as SquareWordAdapterItemBinding
        // Copies the layout's constraints, gives item_cardview a 1:1 ratio so its height equals
        // its width, and applies the result back.
        if (this.squreMode) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(squreBinding.rootLayout)
            constraintSet.setDimensionRatio(
                R.id.item_cardview,
                "1:1"
            ) // Set aspect ratio (width:height)
            constraintSet.applyTo(squreBinding.rootLayout)
        }
        return WordViewHolder(squreBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class WordViewHolder(
        val binding: SquareWordAdapterItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    fun setData(newData: List<T>) {
        /**
         * Stores the list without notifying, so the caller must call a notify method to refresh
         * the rows.
         */
        items = newData as MutableList<T>
    }

}
