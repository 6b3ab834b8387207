/*
 * Shows the sentences of a play queue as a list of rows. Each row has a sentence built from
 * reading items, a translation line and a jump control. A full bind rebuilds everything in a row.
 * A bind with the "jump" or "parts" string payload only refreshes the jump visibility or the
 * highlight colours. Callers set currentHighlightIndex and currentJumpToIndex first and then
 * notify the changed rows, because both binds read those fields. A tap on a row whose jump control
 * is visible reports that row's adapter position through jumpClickCallback.
 */
package app.playback.queue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutWalkmanLyricItemBinding
import app.ui.util.getThemeColor
import app.ui.util.setInvisible
import app.ui.util.show
import app.ui.util.withAlpha
import com.dorsara.cn.R
import com.dorsara.cn.ui.reading.ReadingView

class LyricAdapter: RecyclerView.Adapter<LyricAdapter.LyricViewHolder>() {

    /**
     * Backing list read by position in every bind and by getItemCount, so replacing it needs a
     * matching notify call on the adapter.
     */
    var data: List<ListenSentencePlayState> = emptyList()

    /**
     * Row drawn in the highlight colours. It starts at 0, so the first row is highlighted until a
     * caller changes it.
     */
    var currentHighlightIndex = 0

    /**
     * Row that may show the jump control. -1 matches no position, so no row shows it.
     */
    var currentJumpToIndex = -1

    /**
     * Receives the adapter position of the tapped row. It is only called while that row's jump
     * control is visible.
     */
    var jumpClickCallback: ((Index: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: LyricViewHolder, position: Int) {
        val dataItem = data[position]

        holder.binding.transLayout.text = dataItem.sentence.trans

        if (currentHighlightIndex == position) {
            holder.binding.rightContainer.alpha = 1f
            holder.binding.transLayout.setTextColor(
                holder.binding.transLayout.context.getThemeColor(R.attr.colorThemePrimary).withAlpha(0.6f)
            )
        } else {
            holder.binding.rightContainer.alpha = 0.7f
            holder.binding.transLayout.setTextColor(
                holder.binding.transLayout.context.getThemeColor(R.attr.colorTextSecondary)
            )
        }

        // The jump control appears only on the jump target when that row is not also highlighted.
        // For example, highlight 3 with jump 3 hides it, while highlight 3 with jump 5 shows it on
        // row 5 only.
        if (currentJumpToIndex == position && currentJumpToIndex != currentHighlightIndex) {
            holder.binding.jump.show()
        } else {
            // The control is hidden rather than removed, and the click handler in
            // onCreateViewHolder checks its visibility.
            holder.binding.jump.setInvisible()
        }

        val uidWords = dataItem.sentence.words
        val phraseUIDs = ArrayList<ReadingView.ReadingItem>()

        for (i in uidWords.indices) {
            val word = uidWords[i]
            // A null uid becomes an empty string, and the same value is passed as both text
            // arguments of the item.
            val furigana = word.uid ?: ""

            // A word of type 1 maps to 1 and every other type maps to 0. The Word itself travels
            // along as the item's payload.
            phraseUIDs.add(ReadingView.ReadingItem(
                if (word.type != 1) 0 else 1,
                furigana,
                furigana
            )
                .also { reading ->
                    reading.payload = word
                }
                .also {
                    it.forceStartNewLine = false
                    it.blockIndex = 0
                }
            )
        }
        // Set on every bind because holders are recycled between rows.
        holder.binding.sentenceLayout.alignCenter = true
        holder.binding.sentenceLayout.setSimpleData(false, phraseUIDs)
        if (currentHighlightIndex == position) {
            holder.binding.sentenceLayout.setTextColor(
                holder.binding.sentenceLayout.context.getThemeColor(R.attr.colorThemePrimary)
            )
        } else {
            holder.binding.sentenceLayout.setTextColor(
                holder.binding.sentenceLayout.context.getThemeColor(R.attr.colorTextPrimary)
            )
        }
    }

    override fun onBindViewHolder(holder: LyricViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        // No payload means a full rebind of text, colours and jump state.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                // Payloads that are not strings, and strings other than "jump" or "parts", are
                // ignored.
                if (it is String) {
                    if (it == "jump") {
                        if (currentJumpToIndex == position && currentJumpToIndex != currentHighlightIndex) {
                            holder.binding.jump.show()
                        } else {
                            holder.binding.jump.setInvisible()
                        }
                    } else if (it == "parts") {
                        if (currentHighlightIndex == position) {
                            // Only the newly highlighted row hides its jump control here. Other
                            // rows keep whatever visibility they had.
                            if (holder.binding.jump.visibility == View.VISIBLE) {
                                holder.binding.jump.setInvisible()
                            }
                            holder.binding.rightContainer.alpha = 1f
                            holder.binding.transLayout.setTextColor(
                                holder.binding.transLayout.context.getThemeColor(R.attr.colorThemePrimary).withAlpha(0.6f)
                            )
                        } else {
                            holder.binding.rightContainer.alpha = 0.7f
                            holder.binding.transLayout.setTextColor(
                                holder.binding.transLayout.context.getThemeColor(R.attr.colorTextSecondary)
                            )
                        }

                        if (currentHighlightIndex == position) {
                            holder.binding.sentenceLayout.setTextColor(
                                holder.binding.sentenceLayout.context.getThemeColor(R.attr.colorThemePrimary)
                            )
                        } else {
                            holder.binding.sentenceLayout.setTextColor(
                                holder.binding.sentenceLayout.context.getThemeColor(R.attr.colorTextPrimary)
                            )
                        }
                    }
                }
            }
        }
    }

    class LyricViewHolder(val binding: LayoutWalkmanLyricItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LyricViewHolder {
        val binding = DataBindingUtil.inflate<LayoutWalkmanLyricItemBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_walkman_lyric_item, parent, false
        )
        val holder = LyricViewHolder(binding)
        /**
         * The listener is attached once per holder, so it reads the position at click time. A
         * position of -1, which means the holder is not bound to a row, is dropped.
         */
        binding.rightContainer.setOnClickListener {
            if (binding.jump.visibility == View.VISIBLE) {
                holder.absoluteAdapterPosition.takeUnless { it == -1 }?.let {
                    jumpClickCallback?.invoke(it)
                }
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
