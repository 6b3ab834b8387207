/*
 * A RecyclerView adapter that shows kana answer options, each as its kana text or, when
 * usingRomaji is set, its romaji. Tapping a cell writes its position into the shared curSelect
 * LiveData and plays the word audio that repo builds from the item's romaji. Once answerRight gets
 * a value, further taps are ignored. Its observer sets the highlight state used for the selected
 * cell and rebinds every row. items and repo are set from outside, and setData does not refresh
 * the list itself.
 */
package app.lesson.adapter3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.japanese.words.JapaneseWord
import app.data.repository.ResourceConfig
import app.databinding.KanaFixHeightOptionsBinding
import app.datasync.UserSettings
import app.theme.LoadState
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

/**
 * 平假名片假名修改的 adapter，尝试格子高度统一
 */
class KanaOptionAdapter3(
    val context: Context,
    var curSelect: MutableLiveData<Int?>?,
    val owner: LifecycleOwner,
    val usingRomaji: Boolean = false
) : RecyclerView.Adapter<KanaOptionAdapter3.KanaOptionHolder>() {

    var repo: ResourceConfig? = null
    var items: MutableList<JapaneseWord> = mutableListOf()

    var answerRight: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * This state is applied only to the cell whose position equals curSelect; every other cell
     * stays IdleState.
     */
    var selectState: LoadState = LoadState.LoadingState

    init {
        // A true answer maps to LoadingState and a false one to DoneState, then every row is
        // rebound so the selected cell shows the new state.
        answerRight.observe(owner) { further ->
            selectState = if (further) LoadState.LoadingState else LoadState.DoneState
            notifyDataSetChanged()
        }
    }

    fun setData(data: List<JapaneseWord>) {
        // Only swaps the list reference; no notify happens here.
        items = data as MutableList<JapaneseWord>
    }

    override fun onBindViewHolder(holder: KanaOptionHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.option = if (usingRomaji) {
            item.displayRomaji
        } else {
            item.text
        }
        binding.select = LoadState.IdleState
        // This is the first item created from the romaji. It is null when repo is unset or returns
        // nothing, and then a tap plays no audio.
        val wordRes =
            repo?.createWordItems(item.romaji)?.firstOrNull()
        binding.res = wordRes
        // One player per binding, created on first bind and reused when the holder is recycled; it
        // follows owner's lifecycle as an observer.
        if (binding.player == null) {
            binding.player = LifeCycleObserverableAudioPlayer(context)
            binding.player?.let {
                owner.lifecycle.addObserver(it)
            }
        }
        // The cell is reset to IdleState above, so a recycled cell never keeps an old highlight;
        // only the selected position gets selectState.
        val selected = curSelect?.value
        if (selected != null && position == selected) {
            binding.select = selectState
        }
        binding.lifecycleOwner = owner
        binding.executePendingBindings()

        holder.itemView.setOnClickListener {
            if (answerRight.value != null) {
                // 已经答题
                return@setOnClickListener
            }
            // Uses the position captured at bind time, so it relies on the list not shifting
            // without a rebind.
            curSelect?.value = position
            binding.res?.let { res ->
                binding.player?.play(res, UserSettings.instance.audioSpeed)
            }
        }
    }

    class KanaOptionHolder(val binding: KanaFixHeightOptionsBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): KanaOptionHolder {
        val binding = DataBindingUtil.inflate<KanaFixHeightOptionsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_kana_fix_height_options, parent, false
        )
        return KanaOptionHolder(binding)
    }

    override fun getItemCount(): Int = items.size
}
