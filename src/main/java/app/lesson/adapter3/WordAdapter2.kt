/*
 * Shows word cards in a RecyclerView, each built from a pair of a word item and its WordViewModel,
 * in one of two layouts chosen by fixHeight. A tap stores the row position in the shared curSelect
 * LiveData and plays the word's audio, but only while no answer has been posted and lockClick is
 * off. Posting to answerRight triggers, through an observer tied to owner, a full rebind in which
 * the selected row shows selectState and every other row resets to idle. Audio players are created
 * per binding and registered as observers of owner's lifecycle.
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
import app.databinding.WordAdapterItemBinding
import app.databinding.WordItemBinding6
import app.datasync.UserSettings
import app.errorreport.FuriganaRenderer
import app.japanese.words.WordViewModel
import app.theme.LoadState
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

class WordAdapter2<T : WordItem>(
    val fixHeight: Boolean = false,
    val context: Context,
    var curSelect: MutableLiveData<Int>?,
    val owner: LifecycleOwner,
) : RecyclerView.Adapter<WordAdapter2.WordBaseHolder>() {

    /**
     * When null, res is not assigned at bind time.
     */
    var resRepo: ResourceConfig? = null

    /**
     * Set to true to ignore taps without posting an answer.
     */
    var lockClick = false

    var items = mutableListOf<Pair<T, WordViewModel>>()

    /**
     * Once any value is posted, taps are ignored, because both click handlers require this value
     * to be null.
     */
    var answerRight = MutableLiveData<Boolean>()

    init {
        // Registered once with owner, so updates arrive only while owner is active, and the
        // observer is dropped when owner is destroyed.
        answerRight.observe(this.owner) {
            refreshSelect(it)
        }
    }

    /**
     * Applied only to the row at curSelect; every other row binds IdleState.
     */
    var selectState: LoadState = LoadState.LoadingState

    private fun refreshSelect(isRight: Boolean) {
        selectState = if (isRight) {
            LoadState.LoadingState
        } else {
            LoadState.DoneState
        }
        notifyDataSetChanged()
    }

    private fun onClickFixHeightItem(position: Int, holder: WordBaseHolder, view: View) {
        if (answerRight.value == null && !lockClick) {
            curSelect?.value = position

            // The cast holds because this handler is attached only in the FixHeightWordHolder
            // branch, which is used when fixHeight is true.
            val innerHolder = (holder as FixHeightWordHolder)
            // Plays only if binding produced a resource and a player exists, at the speed taken
            // from user settings.
            innerHolder.binding.res?.let { it ->
                innerHolder.binding.player?.play(
                    it,
                    UserSettings.getInstance().audioSpeed,
                )
            }

        }
    }


    private fun onClickItem(position: Int, holder: WordBaseHolder, view: View) {
        if (answerRight.value == null && !lockClick) {
            curSelect?.value = position
            // The cast holds because this handler is attached only in the WordItemHolder branch,
            // which is used when fixHeight is false.
            val innerHolder = (holder as WordItemHolder)
            innerHolder.binding.res?.let { it ->
                innerHolder.binding.player?.play(
                    it,
                    UserSettings.getInstance().audioSpeed,
                )
            }
        }
    }

    override fun onBindViewHolder(holder: WordBaseHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is WordItemHolder -> {
                holder.binding.also {
                    it.wordconfig = item.second
                    it.repo = resRepo
                    // The audio resource comes from the repository by the word's romaji;
                    // firstOrNull leaves res null when nothing is produced.
                    resRepo?.let { repo ->
                        it.res = repo.createWordItems(FuriganaRenderer.romajiOf(item.first)).firstOrNull()
                    }
                    // Reset first so a recycled holder never keeps a selected look; only the row
                    // matching curSelect overrides it below.
                    it.select = LoadState.IdleState
                    // Each binding gets one player, kept across rebinds, which joins owner's
                    // lifecycle so it follows the screen's lifecycle events.
                    if (it.player == null) {
                        // Lifecycle observer
                        it.player = LifeCycleObserverableAudioPlayer(context)
                        it.player?.let { player ->
                            this.owner.lifecycle.addObserver(player)
                        }
                    }
                    // Comparing against curSelect's value picks at most one row, and a null value
                    // selects none.
                    if (position == curSelect?.value) {
                        // the picked card's words (kana and romaji too) white on its coloured card
                        item.second.setAndApplyDefaultColor(context, R.color.colorWhite, true)
                        it.select = selectState
                    } else {
                        // a row no longer picked gets its own colours back, whichever row this holder showed before
                        item.second.recoverColor()
                    }
                    it.lifecycleOwner = owner
                    // Applies the new values immediately rather than on the next frame, so a
                    // recycled card does not flash old data.
                    it.executePendingBindings()
                    // The position captured here stays valid until the next rebind; refreshSelect
                    // calls notifyDataSetChanged, which rebinds every row.
                    holder.itemView.setOnClickListener { views ->
                        onClickItem(position, holder, views)
                    }
                }
            }
            is FixHeightWordHolder -> {
                // Follows the same binding steps as the other holder, but its click handler casts
                // to FixHeightWordHolder.
                holder.binding.also {
                    it.wordconfig = item.second
                    it.repo = resRepo
                    resRepo?.let { repo ->
                        it.res = repo.createWordItems(FuriganaRenderer.romajiOf(item.first)).firstOrNull()
                    }
                    it.select = LoadState.IdleState
                    if (it.player == null) {
                        // Lifecycle observer
                        it.player = LifeCycleObserverableAudioPlayer(context)
                        it.player?.let { player ->
                            this.owner.lifecycle.addObserver(player)
                        }
                    }
                    if (position == curSelect?.value) {
                        // the picked card's words (kana and romaji too) white on its coloured card
                        item.second.setAndApplyDefaultColor(context, R.color.colorWhite, true)
                        it.select = selectState
                    } else {
                        // a row no longer picked gets its own colours back, whichever row this holder showed before
                        item.second.recoverColor()
                    }
                    it.lifecycleOwner = owner
                    it.executePendingBindings()
                    holder.itemView.setOnClickListener { views ->
                        onClickFixHeightItem(position, holder, views)
                    }
                }
            }
        }

    }

    open class WordBaseHolder(view: View) : RecyclerView.ViewHolder(view)

    class WordItemHolder(val binding: WordAdapterItemBinding) : WordBaseHolder(binding.root)
    class FixHeightWordHolder(val binding: WordItemBinding6) : WordBaseHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordBaseHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        /**
         * fixHeight is fixed at construction, so every row of one adapter uses the same holder
         * type, and viewType is not read.
         */
        return if (fixHeight) {
            DataBindingUtil.inflate<WordItemBinding6>(layoutInflater, R.layout.layout_word_adapter_fixheight_item, parent, false).run {
                FixHeightWordHolder(this)
            }
        } else {
            DataBindingUtil.inflate<WordAdapterItemBinding>(layoutInflater, R.layout.layout_word_adapter_item, parent, false).run {
                WordItemHolder(this)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 设置数据的方法
     *
     * 参数为一个列表，其中每个元素都是一个Pair对象
     * Pair中第一个元素为泛型T的实例，第二个元素为WordViewModel实例
     * @param data 设置的数据列表
     */
    fun setData(data: List<Pair<T, WordViewModel>>) {
        // Keeps the caller's list in items without notifying, so the caller must refresh the view
        // afterwards.
        items = data as MutableList<Pair<T, WordViewModel>>
    }
}
