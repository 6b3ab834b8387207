/*
 * Shows picture words as selectable cards that also play the word's audio when picked, and tracks
 * the picked row through the shared curSelect LiveData. Each bound row looks up its audio resource
 * through resRepo from the word's romaji and keeps one lifecycle-bound player per holder. A click
 * writes the row index to curSelect and plays that resource, until answerRight gets any value. The
 * answerRight observer then sets selectState and rebinds every row. On bind, only the row equal to
 * curSelect gets selectState and white text colours, while other rows get their own colours back.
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
import app.japanese.words.WordViewModel
import app.datasync.UserSettings
import app.theme.LoadState
import app.databinding.PicWordLayoutBinding
import app.errorreport.FuriganaRenderer
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

class PicWordAdapter<T : WordItem>(
    val context: Context,
    var curSelect: MutableLiveData<Int>?,
    val owner: LifecycleOwner
) : RecyclerView.Adapter<PicWordAdapter.ViewHolder>() {

    var resRepo: ResourceConfig? = null
    /**
     * Each entry pairs the picture word with the WordViewModel whose colours bind changes.
     */
    var items: MutableList<Pair<PicWord<T>, WordViewModel>> = mutableListOf()
    var answerRight = MutableLiveData<Boolean>()
    var selectState: LoadState = LoadState.LoadingState

    init {
        answerRight.observe(owner) {
            // True maps to LoadingState and false to DoneState; every row is rebound because the
            // picked row reads this field only at bind time.
            selectState = if (it) LoadState.LoadingState else LoadState.DoneState
            notifyDataSetChanged()
        }
    }

    class ViewHolder(val binding: PicWordLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(data: List<Pair<PicWord<T>, WordViewModel>>) {
        /**
         * Swaps the list without notifying, so rows change only on a later notify or rebind.
         */
        items = data as MutableList<Pair<PicWord<T>, WordViewModel>>
    }

    private fun onItemClick(position: Int, holder: ViewHolder, it: View) {
        // Selection is locked once an answer has been given
        if (answerRight.value != null) return
        curSelect?.value = position
        // With no resource on this holder the pick is still recorded but no sound plays.
        val clickPlayer = holder.binding.res ?: return
        // Playback speed comes from the user settings at the moment of the click.
        holder.binding.player
            ?.play(
                clickPlayer,
                UserSettings.getInstance().audioSpeed
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<PicWordLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_pic_word, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.picword = item.first
        holder.binding.wordconfig = item.second
        holder.binding.repo = resRepo
        resRepo?.let {
            // Only the first resource the romaji lookup yields is kept.
            holder.binding.res = it.createWordItems(FuriganaRenderer.romajiOf(item.first.word)).firstOrNull()
        }
        holder.binding.select = LoadState.IdleState
        // The player lives on the binding, which stays with the holder across recycling, so each
        // holder creates and registers one player rather than one per bind.
        if (holder.binding.player == null) {
            holder.binding.player = LifeCycleObserverableAudioPlayer(context)
            holder.binding.player?.let {
                owner.lifecycle.addObserver(it)
            }
        }
        if (position == curSelect?.value) {
            // the picked card's words (kana and romaji too) white on its coloured card, as WordAdapter2's
            item.second.setAndApplyDefaultColor(context, R.color.colorWhite, true)
            holder.binding.select = selectState
        } else {
            // a row no longer picked gets its own colours back, whichever row this holder showed before
            item.second.recoverColor()
        }
        holder.binding.lifecycleOwner = owner
        holder.binding.executePendingBindings()

        holder.itemView.setOnClickListener {
            // The holder is passed so the click plays the audio bound to this row.
            onItemClick(position, holder, it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
