/*
 * Shows Word options as kana text or romaji, each tied to an audio clip, and records the user's
 * pick. A click stores the row index in curSelect and plays that row's clip at the user's audio
 * speed, but only while answerRight is null. When answerRight changes, selectState is swapped and
 * every row is rebound, so the selected row shows it. Each view holder gets one audio player,
 * created on its first bind and tied to the lifecycle of owner.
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
import app.databinding.KanaFixHeightOptionsBinding
import app.datasync.UserSettings
import app.japanese.words.Word
import app.theme.LoadState
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

class KanaFixOptionAdapter(
    val context: Context,
    var curSelect: MutableLiveData<Int>?,
    val owner: LifecycleOwner,
    val usingRomaji: Boolean = false
) : RecyclerView.Adapter<KanaFixOptionAdapter.KanaFixViewHolder>() {


    var repo: ResourceConfig? = null

    var items: MutableList<Word> = mutableListOf()


    var answerRight = MutableLiveData<Boolean>()

    /**
     * Set from answerRight, where true gives LoadingState and false gives DoneState. It is
     * LoadingState until the first emission.
     */
    var selectState: LoadState = LoadState.LoadingState

    private fun onSelectStateChanged(b: Boolean) {
        selectState = if (b) {
            LoadState.LoadingState
        } else {
            LoadState.DoneState
        }
        notifyDataSetChanged()
    }

    init {
        answerRight.observe(owner) {

            // Runs on every change of answerRight while owner is active.
            onSelectStateChanged(it)

        }
    }


    private fun onItemClicked(position: Int, viewHolder: KanaFixViewHolder, view: View) {
        // Selection is locked once the answer has been evaluated
        if (answerRight.value != null) {
            return
        }
        curSelect?.value = position
        // Plays only when the bind found a clip for this row.
        viewHolder.binding.res?.let {
            viewHolder.binding.player?.play(it, UserSettings.getInstance().audioSpeed)
        }

    }

    override fun onBindViewHolder(holder: KanaFixViewHolder, position: Int) {

        val item = items[position]

        // The player lives in the binding, so a recycled holder keeps its own. This check creates
        // it and registers it with the owner's lifecycle only once per holder.
        if (holder.binding.player == null) {
            holder.binding.player = LifeCycleObserverableAudioPlayer(context)
            holder.binding.player?.let {
                owner.lifecycle.addObserver(it)
            }
        }

        with(holder.binding) {

            option = if (usingRomaji) {
                item.roman
            } else {
                item.text
            }
            select = LoadState.IdleState

            // Audio is looked up by roman in both display modes, and only the first match is used.
            // res is left as it was when repo is null or nothing matches.
            repo?.let {
                it.createWordItems(
                    item.roman
                ).firstOrNull()?.let { file ->
                    res = file
                }
            }

            // For example, with curSelect 1 and answerRight true, row 1 shows LoadingState and the
            // other rows show IdleState.
            if (position == curSelect?.value) {
                select = selectState
            }
            lifecycleOwner = owner
            executePendingBindings()
        }

        holder.itemView.setOnClickListener {
            onItemClicked(position, holder, it)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KanaFixViewHolder {
        val binding =
            DataBindingUtil.inflate<KanaFixHeightOptionsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_kana_fix_height_options,
                parent,
                false
            )
        return KanaFixViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    fun setData(data: List<Word>) {
        // Keeps the caller's list by reference without notifying, so the rows change on the next
        // bind.
        items = data as MutableList<Word>
    }


    class KanaFixViewHolder(val binding: KanaFixHeightOptionsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
