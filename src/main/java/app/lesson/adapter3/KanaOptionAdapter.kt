/*
 * Shows kana answer options, each of which can play an audio file, and records which one the user
 * tapped. A tap writes the row position into the shared curSelect LiveData and plays that option's
 * audio. Once answerRight holds any value, taps are ignored and every row is rebound, so the
 * chosen row shows the result state.
 */
package app.lesson.adapter3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.ResourceConfig
import app.databinding.KanaOptionsBinding
import app.datasync.UserSettings
import app.theme.LoadState
import app.theme.RemoteFile
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

class KanaOptionAdapter(val context: Context, var curSelect: MutableLiveData<Int>?, val owner: LifecycleOwner) : RecyclerView.Adapter<KanaOptionAdapter.KanaViewHolder>() {
    var items = listOf<KanaOption>()

    var repo : ResourceConfig? = null
    var answerRight = MutableLiveData<Boolean>()
    /**
     * State drawn on the selected row. It starts as LoadingState and is replaced each time
     * answerRight changes.
     */
    var selectState: LoadState = LoadState.LoadingState

    init {
        // The observer is tied to owner's lifecycle. True maps to LoadingState and false to
        // DoneState, and the full rebind pushes that state onto the selected row.
        answerRight.observe(owner) {
            selectState = if(it) LoadState.LoadingState else LoadState.DoneState
            notifyDataSetChanged()
        }
    }
    override fun onBindViewHolder(holder: KanaViewHolder, position: Int) {

        val item = items[position]
        val binding = holder.binding
        binding.option = item.text
        binding.select = LoadState.IdleState
        // Audio is bound only when repo has been assigned and the option has a file. Otherwise res
        // is cleared, so a recycled row keeps no old audio.
        if(repo != null && item.res != null){
            binding.res = item.res
        } else {
            binding.res = null
        }
        // Each binding gets one player, created on its first bind and reused when the holder is
        // recycled. The player is registered as an observer of owner's lifecycle.
        if(binding.player == null) {
            binding.player = LifeCycleObserverableAudioPlayer(context)
            binding.player?.let {
                owner.lifecycle.addObserver(it)
            }
        }
        if(curSelect?.value != null && curSelect?.value == position) {
            binding.select = selectState
        }
        binding.lifecycleOwner = owner
        binding.executePendingBindings()

        // The handler captures position at bind time. It does not notify the adapter, so the
        // selection appears on the next rebind, such as the one answerRight's observer triggers.
        holder.itemView.setOnClickListener {
            if(answerRight.value != null)return@setOnClickListener
            curSelect?.value = position
            holder.binding.res?.let {
                holder.binding.player?.play(it, UserSettings.getInstance().audioSpeed)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KanaViewHolder {
        val binding =  DataBindingUtil.inflate<KanaOptionsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_kana_options,
            parent,
            false
        )
        return KanaViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class KanaViewHolder(val binding : KanaOptionsBinding) : RecyclerView.ViewHolder(binding.root)
    class KanaOption(val text : String) {
        var res : RemoteFile? = null
    }
    /**
     * Replaces items without notifying, so the caller must trigger a redraw.
     */
    fun setData(data : List<KanaOption>) {
        items = data as MutableList<KanaOption>
    }
}
