/*
 * Lists vocabulary rows with an optional mastery label, favourite star, delete button and speaker,
 * each switched on or off by a constructor flag. A row can be covered by a mask. allUids holds the
 * uid of every listed word, and maskUids holds the uids currently covered. maskAll, clearMasks and
 * a tap on a row's mask move uids between the two. Favourite state lives in LearnBookManager, and
 * after a star tap each row's select flag is set to match it. Deletion is only reported through
 * deleteCb; the list itself changes only through updateData.
 */
package app.lesson.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bean.kana.Vocab
import app.databinding.ItemCharWordListBinding
import app.lesson.download.LearnBookManager
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setLightningIcon
import app.ui.util.visibleOrGone
import app.ui.util.showShortToast
import app.ui.widget.AudioResourceHost as AudioHelper
import com.dorsara.cn.R

class CharWordListAdapter(
    val showMaster: Boolean = true,
    val showStar: Boolean = true,
    val showDelete: Boolean = true,
    val showSpeaker: Boolean = true,
): RecyclerView.Adapter<CharWordListAdapter.CharWordHolder>() {
    /**
     * Stable ids are turned on, but getItemId returns the position, so an id belongs to a slot
     * rather than to a word.
     */
    init {
        setHasStableIds(true)
    }
    var showCharacterTag = false
    var itemCb: ((Vocab) -> Unit)? = null
    var deleteCb: ((String) -> Unit)? = null
    var maskAllCb: (() -> Unit)? = null
    private var items: List<WordItem> = listOf()
    /**
     * Keys are word uids. Only the presence of a key is checked; updateData stores 1 as every
     * value in allUids.
     */
    var maskUids = hashMapOf<String, Int>()
    var allUids = hashMapOf<String, Int>()

    /**
     * Flips the collected state in LearnBookManager and shows the matching toast. It then reads
     * the state again to set the icon, rather than assuming the flip took effect.
     */
    fun toggleFavorite(res: Vocab, starBtn: ImageButton) {
        if (LearnBookManager.isWordCollected(res.uid)) {
            LearnBookManager.removeCollectWord(res.uid)
            starBtn.context.showShortToast(R.string.vocab_removed, true)
        } else {
            LearnBookManager.addCollectWord2(res.uid)
            starBtn.context.showShortToast(R.string.vocab_added, true)
        }
        starBtn.setLightningIcon(LearnBookManager.isWordCollected(res.uid))
    }

    fun maskAll() {
        maskUids.clear()
        maskUids.putAll(allUids)
        notifyDataSetChanged()
    }

    /**
     * For an empty list this returns false, while isNoneMasked returns true.
     */
    fun isAllMasked(): Boolean {
        return maskUids.size == allUids.size && allUids.isNotEmpty()
    }

    fun isNoneMasked(): Boolean {
        return maskUids.isEmpty()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CharWordHolder, position: Int) {
        val data = items[position]
        if (showCharacterTag) {
            holder.binding.hanziTag.visibleOrGone(data.res.checkCharacter())
        } else {
            holder.binding.hanziTag.setGone()
        }
        // The title shows only when the row has a title and is flagged firstDiffirentTitle.
        holder.binding.title.visibleOrGone((data.title != null && data.firstDiffirentTitle) == true)
        holder.binding.title.text = data.title
        holder.binding.masteryLabel.updateLabel(data.mastery, true)
        // The reading text is hidden when checkComponent() is true for the word.
        holder.binding.pinyin.visibleOrGone(!data.res.checkComponent())
        holder.binding.pinyin.text = data.res.hiragana
        holder.binding.localeText.text = data.res.text
        holder.binding.labelText.text = data.res.trans
        holder.binding.cardView.setOnClickListener {
            itemCb?.invoke(data.res)
        }


        holder.binding.speaker.defaultTintColor =
            holder.binding.speaker.context.getThemeColor(R.attr.colorTextSecondary)
        // Uses the first item built from the word's romaji, or null when none is built.
        holder.binding.speaker.resource =
            LearnBookManager.getResourceRepo().createWordItems(data.res.romaji).firstOrNull()

        holder.binding.speaker.setOnClickListener {
            AudioHelper.playAudio(holder.binding.speaker)
        }
        holder.binding.collect.setOnClickListener {
            toggleFavorite(data.res, holder.binding.collect)
            // Stores the new state on the item so a later rebind draws the correct star;
            // toggleFavorite has already updated the icon.
            data.select = LearnBookManager.isWordCollected(data.res.uid)
        }
        holder.binding.collect.setLightningIcon(data.select)
        // The row stays on screen until updateData receives a new list. maskAllCb fires only if
        // the deleted word was masked.
        holder.binding.delete.setOnClickListener {
            deleteCb?.invoke(data.res.uid)

            allUids.remove(data.res.uid)
            if (maskUids.containsKey(data.res.uid)) {
                maskUids.remove(data.res.uid)
                maskAllCb?.invoke()
            }
        }
        holder.binding.delete.visibleOrGone(showDelete)
        holder.binding.collect.visibleOrGone(showStar)
        holder.binding.masteryLabel.visibleOrGone(showMaster)
        holder.binding.speaker.visibleOrGone(showSpeaker)
        // The mask is hidden at once, without a rebind. maskAllCb fires only if the uid was still
        // in maskUids.
        holder.binding.mask.setOnClickListener {
            holder.binding.mask.setGone()
            if (maskUids.containsKey(data.res.uid)) {
                maskUids.remove(data.res.uid)
                maskAllCb?.invoke()
            }
        }
        holder.binding.mask.visibleOrGone(maskUids.containsKey(data.res.uid))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharWordHolder {
        val binding = DataBindingUtil.inflate<ItemCharWordListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_char_word_list,
            parent,
            false
        )
        return CharWordHolder(binding)
    }

    fun updateData(data: List<WordItem>) {
        // maskUids is not cleared here, so a masked uid still in the list stays masked; uids no
        // longer listed are dropped from it.
        allUids.clear()

        allUids.putAll(data.associate { it.res.uid to 1 })
        // Drops masks for words no longer listed. Example: masks {a, b} with a new list {b, c}
        // leave masks {b}.
        maskUids.keys.retainAll(allUids.keys)

        items = data
        notifyDataSetChanged()
    }

    /**
     * Uncovers every row but keeps allUids, so maskAll can cover them again.
     */
    fun clearMasks() {
        maskUids.clear()
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Per-row view state. mastery feeds the label, select drives the star icon, and title with
     * firstDiffirentTitle controls the header text.
     */
    class WordItem(val res: Vocab) {
        var title: String? = null
        var createAt: Long = 0L
        var firstDiffirentTitle = false
        var revealed = false
        var mastery = 0f
        var select = false
    }

    class CharWordHolder(val binding: ItemCharWordListBinding) : RecyclerView.ViewHolder(binding.root)
}
