/*
 * Adapter for a list that mixes plain word rows with a locked premium block holding up to two
 * words. setData swaps the items, reloads the collected uids for the current course from
 * UserDataRepository and redraws the whole list. onBindViewHolder picks the row kind and shows
 * either the delete or the collect buttons, based on hideDelete. A collect click updates
 * collectedWords locally and then reports to collectCb. hasWordItems is shared between setData and
 * binding, and decides the locked block's top margin.
 */
package app.review.kp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ai.review.mission.UserDataRepository
import app.databinding.KpWordItemBinding
import app.databinding.WordItemBinding
import app.datasync.SettingsKeys
import app.model.content.ConvertibleItem
import app.ui.util.dpIntToPx
import app.ui.util.getTranslation
import app.ui.util.setGone
import app.ui.util.setLightningIcon
import app.ui.util.show
import app.ui.widget.PremiumProducts
import app.util.CourseManager
import app.util.WordLayouts
import com.dorsara.cn.R

/**
 * hideDelete defaults to true, which shows the collect buttons and hides delete; false does the
 * reverse on both row kinds.
 */
class KpWordsAdapter(private var hideDelete: Boolean = true) : RecyclerView.Adapter<KpWordsAdapter.BaseViewHolder>(), TopicCallbacks {
    open class WordItem {

    }
    class WordData(val word: ConvertibleItem, val mastery: Float) : WordItem()
    /**
     * 锁定区域
     */
    class LockedWordData(val words: List<WordData>) : WordItem()
    open class BaseViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {}
    class WordViewHolder(val binding: KpWordItemBinding) : BaseViewHolder(binding.root) {

    }
    class LockedViewHolder(val binding: WordItemBinding) : BaseViewHolder(binding.root) {

    }
    /**
     * The remove flag is true when the word was already collected before the click, so the click
     * takes it out.
     */
    private var collectCb: ((key: String, remove: Boolean) -> Unit)? = null
    /**
     * Becomes true once a word row is known to exist, either from setData's first item or from
     * binding a word row. Only setData resets it.
     */
    private var hasWordItems: Boolean = false

    /**
     * Fills the left slot of a locked block. The adapter argument is used only to look up
     * collectedWords. No click listener is set on collect here.
     */
    private fun bindLockedWord(holder: LockedViewHolder, adapter: KpWordsAdapter, data: WordData) {
        holder.binding.run {
            meaning.text = data.word.getTranslation()
            wordLayout.bindModel(WordLayouts.createKpWordComponent(data.word), false, true)
            masteryLeft.updateLabel(data.mastery, true)
            collect.setLightningIcon(adapter.collectedWords.contains(data.word.uid))

        }
    }
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        if (holder is WordViewHolder) {
            // Recorded during binding so that a locked block bound afterwards gets its top margin.
            hasWordItems = true
            val data = item as WordData
            if (hideDelete) {
                holder.binding.delete.setGone()
                holder.binding.collect.show()
            } else {
                holder.binding.delete.show()
                holder.binding.collect.setGone()
            }
            holder.binding.cardLayout.setBackgroundResource(
                SettingsKeys.pickByTheme(
                    R.drawable.bg_card_whole,
                    R.drawable.bg_card_whole_dark
                )
            )
            // Listeners are set again on every bind because holders are recycled and must not keep
            // a previous row's uid.
            holder.binding.delete.setOnClickListener {
                deleteCb?.invoke(data.word.uid)
            }
            holder.binding.run {
                meaningText.text = data.word.getTranslation()
                wordLayout.bindModel(WordLayouts.createKpWordComponent(data.word), false, true)
                masteryLabel.updateLabel(data.mastery, true)
                header.setOnClickListener {
                    selectCb?.invoke(data.word.uid)
                }
                collect.setOnClickListener {
                    val uid = data.word.uid
                    // ok is the state before the click. Example: the uid is present, so it is
                    // removed, the icon is set off and collectCb gets (uid, true).
                    val ok = collectedWords.contains(uid)
                    if (ok) {
                        collectedWords.remove(uid)
                    } else {
                        collectedWords.add(uid)
                    }
                    collect.setLightningIcon(!ok)
                    collectCb?.invoke(uid, ok)
                }
                // Sets the icon on every bind so a recycled holder does not show the previous
                // word's state.
                collect.setLightningIcon(collectedWords.contains(data.word.uid))
            }
        } else if (holder is LockedViewHolder) {
            val locked = item as LockedWordData
            holder.binding.run {
                val lp = bottomLayout.layoutParams as FrameLayout.LayoutParams
                // Adds a 50dp gap above the block when word rows exist; otherwise the block sits
                // flush at the top.
                lp.topMargin = (if (hasWordItems) 50 else 0).dpIntToPx()
                title.text = title.context.getString(R.string.premium_content)
                if (hideDelete) {
                    delete.setGone()
                    delete1.setGone()
                    collect.show()
                    collect1.show()
                } else {
                    delete.show()
                    delete1.show()
                    collect.setGone()
                    collect1.setGone()
                }
                // A tap anywhere on the locked container opens the payment entry instead of any
                // word action.
                container.setOnClickListener {
                    PremiumProducts.openPayEntry()
                }
            }
            // With one word, the right slot is hidden. With an empty list, nothing is bound into
            // the left slot.
            if (locked.words.size < 2) {
                holder.binding.contentContainer1.setGone()
                locked.words.firstOrNull()?.let {
                    bindLockedWord(holder, this, it)
                }
            } else {
                holder.binding.contentContainer1.show()
                // 渲染锁定的数据
                locked.words.firstOrNull()?.let {
                    bindLockedWord(holder, this, it)
                }
                // Fills the right slot with the second word's translation, layout, mastery and
                // collect icon.
                locked.words.getOrNull(1)?.let {
                    holder.binding.run {
                        pronunciation.text = it.word.getTranslation()
                        wordLayout1.bindModel(WordLayouts.createKpWordComponent(it.word), false, true)
                        masteryRight.updateLabel(it.mastery, true)
                        collect1.setLightningIcon(collectedWords.contains(it.word.uid))
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The codes 1 and 2 must match the cases in onCreateViewHolder. Any other WordItem subtype
     * returns -1, which makes creation throw.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is WordData) {
            1
        } else if (item is LockedWordData) {
            2
        } else {
            -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<KpWordItemBinding>(
                    layoutInflater,
                    R.layout.layout_kp_word_item,
                    parent,
                    false
                )
                return WordViewHolder(binding)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<WordItemBinding>(
                    layoutInflater,
                    R.layout.layout_loced_kp_word_item,
                    parent,
                    false
                )
                return LockedViewHolder(binding)
            }

            else -> {
                // Reached only for a type code other than 1 or 2.
                throw Exception("not our support viewType $viewType")

            }
        }
    }

    /**
     * Replaced as a whole by setData, never changed in place.
     */
    private var items: List<WordItem> = listOf()
    var deleteCb: ((key: String) -> Unit)? = null
    private var selectCb: ((key: String) -> Unit)? = null

    /**
     * Holds the uids of the difficult items for the current course, taken from the repository
     * map's keys. Collect clicks change it locally.
     */
    private var collectedWords = mutableListOf<String>()
    override fun setSelectCallback(cb: (key: String) -> Unit) {
        selectCb = cb
    }
    fun loadDifficultKps() {
        // Refreshes the collected uids without changing the items, then rebinds every row so the
        // icons match.
        collectedWords = UserDataRepository().getDifficultKpMap(CourseManager.getCurrentCourseId()).map { it.key }.toMutableList()
        notifyDataSetChanged()
    }
    override fun setCollectCallback(cb: (key: String, remove: Boolean) -> Unit) {
        collectCb = cb
    }
    /**
     * Replaces all items and recomputes hasWordItems from the first item only. It reloads the
     * collected uids and redraws the list.
     */
    fun setData(data: List<WordItem>) {
        hasWordItems = false
        items = data
        val firstItem = items.firstOrNull()
        if (firstItem != null && firstItem is WordData) {
            hasWordItems = true
        }
        collectedWords = UserDataRepository().getDifficultKpMap(CourseManager.getCurrentCourseId()).map { it.key }.toMutableList()
        notifyDataSetChanged()
    }


}
