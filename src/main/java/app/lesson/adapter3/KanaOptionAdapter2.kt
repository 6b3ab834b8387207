/*
 * Shows Kana options as kana text or romaji, each with a sound clip, and records the user's pick.
 * A click puts the row index into curSelect and plays the row's clip at the user's audio speed,
 * but only until answerRight gets a value. Changes to answerRight set selectState and rebind all
 * rows, so the row at curSelect shows it. Each view holder creates one audio player on its first
 * bind and registers it with the lifecycle of owner.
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
import app.databinding.KanaOptionsBinding
import app.datasync.UserSettings
import app.kana.lesson.Kana
import app.theme.LoadState
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

class KanaOptionAdapter2(
    val context: Context,
    var curSelect: MutableLiveData<Int>?,
    val owner: LifecycleOwner,
    val usingRomaji: Boolean = false
) : RecyclerView.Adapter<KanaOptionAdapter2.KanaViewHolder>() {


    var repo: ResourceConfig? = null

    var items: MutableList<Kana> = mutableListOf()


    var answerRight = MutableLiveData<Boolean>()

    /**
     * Mapped from answerRight, where true gives LoadingState and false gives DoneState. It remains
     * LoadingState before the first emission.
     */
    var selectState: LoadState = LoadState.LoadingState

    private fun onSelectStateChanged(b: Boolean) {
        selectState = if (b) {
            LoadState.LoadingState
        } else {
            LoadState.DoneState
        }
        // Rebinds all rows so the selected one shows the new state.
        notifyDataSetChanged()
    }

    init {
        answerRight.observe(owner) {

            onSelectStateChanged(it)

        }
    }


    private fun onItemClicked(position: Int, viewHolder: KanaViewHolder, view: View) {
        // Selection is locked once the answer has been evaluated
        if (answerRight.value != null) {
            return
        }
        // Written before playback, so a click with no clip still counts as a selection.
        curSelect?.value = position
        viewHolder.binding.res?.let {

            // Uses the clip found during the last bind of this holder.
            viewHolder.binding.player?.play(it, UserSettings.getInstance().audioSpeed)
        }

    }

    override fun onBindViewHolder(holder: KanaViewHolder, position: Int) {

        val item = items[position]

        // The player is kept in the binding of a reused holder, so it is built and added as a
        // lifecycle observer once per holder, not once per bind.
        if (holder.binding.player == null) {
            holder.binding.player = LifeCycleObserverableAudioPlayer(context)
            holder.binding.player?.let {
                owner.lifecycle.addObserver(it)
            }
        }

        with(holder.binding) {

            option = if (usingRomaji) {
                item.romaji
            } else {
                item.text
            }
            select = LoadState.IdleState

            // The audio key is romaji even when kana text is displayed. The first match wins, and
            // res is cleared when nothing matches or repo is null.
            res = null
            repo?.let {
                it.createKanaItems(
                    item.romaji
                ).firstOrNull()?.let { file ->
                    res = file
                }
            }

            // For example, with curSelect 0 and answerRight false, row 0 shows DoneState and the
            // others keep IdleState.
            if (position == curSelect?.value) {
                select = selectState
            }
            lifecycleOwner = owner
            executePendingBindings()
        }

        holder.itemView.setOnClickListener {
            // Passes the position captured at bind time.
            onItemClicked(position, holder, it)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KanaViewHolder {
        val binding =
            DataBindingUtil.inflate<KanaOptionsBinding>(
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


    fun setData(data: List<Kana>) {
        // Stores the caller's list by reference and sends no change notice.
        items = data as MutableList<Kana>
    }


    class KanaViewHolder(val binding: KanaOptionsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
