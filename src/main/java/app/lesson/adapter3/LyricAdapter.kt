/*
 * Shows lyric sentences from a list of SentencePlayState as rows, with one row styled as
 * highlighted and, optionally, a jump control on one other row. Two shared index fields decide
 * every row's styling, so the caller changes them and then asks for a rebind. A rebind with the
 * string payloads "jump" or "parts" restyles only the jump control or the colors, without
 * rebuilding the word layout. Tapping a row's right container reports its adapter position through
 * jumpClickCallback, but only while that row's jump control is visible.
 */
package app.lesson.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorsara.cn.R
import com.dorsara.cn.ui.reading.ReadingView

import app.databinding.LayoutWalkmanLyricItemBinding
import app.playback.queue.SentencePlayState
import app.ui.util.getThemeColor
import app.ui.util.setInvisible
import app.ui.util.show
import app.ui.util.withAlpha

class LyricAdapter : RecyclerView.Adapter<LyricAdapter.LyricViewHolder>() {

    // 歌词跳转回调
    var jumpClickCallback: ((Int) -> Unit)? = null
    /**
     * Row styled as the active line; it starts at 0, so the first row is highlighted until the
     * caller changes it.
     */
    var currentHighlightIndex = 0
    // 当前显示跳转按钮的行索引
    var currentJumpToIndex = -1
    /**
     * Replaced as a whole list; getItemCount reads its size, so the adapter must be notified after
     * each assignment.
     */
    var data = listOf<SentencePlayState>()

    class LyricViewHolder(val binding: LayoutWalkmanLyricItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }


    override fun onBindViewHolder(
        holder: LyricViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // An empty payload list means a full bind; otherwise each string payload updates only part
        // of the row, and other payload types are ignored.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position)
        } else {
            payloads.forEach { payload ->
                if (payload is String) {
                    if (payload == "jump") {
                        // Example: with highlight 3 and jump target 5, row 5 shows the control;
                        // with a jump target of 3 it stays hidden because that row is already the
                        // current one.
                        if (currentJumpToIndex == position && currentJumpToIndex != currentHighlightIndex) {
                            holder.binding.jump.show()
                        } else {
                            holder.binding.jump.setInvisible()
                        }
                    }

                    if (payload == "parts") {
                        if(currentHighlightIndex == position) {
                            // A row that has just become highlighted drops any jump control left
                            // on it; non-highlighted rows keep their jump state under this
                            // payload.
                            if(holder.binding.jump.isVisible) {
                                holder.binding.jump.setInvisible()
                            }
                            // Same styling rules as the full bind: the highlighted row is fully
                            // opaque with a primary-colored translation at 60% alpha, other rows
                            // are 0.7 alpha with secondary text, so both places must change
                            // together.
                            holder.binding.rightContainer.alpha = 1f
                            holder.binding.transLayout.setTextColor(holder.binding.transLayout.context.getThemeColor(
                                R.attr.colorThemePrimary
                            ).withAlpha(0.6f))
                        } else {
                            holder.binding.rightContainer.alpha = 0.7f
                            holder.binding.transLayout.setTextColor(holder.binding.transLayout.context.getThemeColor(
                                R.attr.colorTextSecondary
                            ))
                        }

                        if(currentHighlightIndex == position) {
                            holder.binding.sentenceLayout.setTextColor(holder.binding.sentenceLayout.context.getThemeColor(R.attr.colorThemePrimary))
                        } else {
                            holder.binding.sentenceLayout.setTextColor(holder.binding.sentenceLayout.context.getThemeColor(R.attr.colorTextPrimary))
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: LyricViewHolder, position: Int) {
        val item = data[position]
        holder.binding.transLayout.text = item.sentence.trans
        if (currentHighlightIndex == position) {
            holder.binding.rightContainer.alpha = 1f
            holder.binding.transLayout.setTextColor(holder.binding.transLayout.context.getThemeColor(
                R.attr.colorThemePrimary
            ).withAlpha(0.6f))
        } else {
            holder.binding.rightContainer.alpha = 0.7f
            holder.binding.transLayout.setTextColor(holder.binding.transLayout.context.getThemeColor(
                R.attr.colorTextSecondary
            ))
        }
        // 控制跳转按钮显示状态
        // 仅当当前行是跳转目标且与高亮行不同时显示
        if (currentJumpToIndex == position && currentJumpToIndex != currentHighlightIndex) {
            holder.binding.jump.show()
        } else {
            holder.binding.jump.setInvisible()
        }
        // Each word becomes a ReadingItem: type 1 maps to kind 1 and any other type to 0, both
        // text fields take uid with null turned into an empty string, and the source word is kept
        // as payload.
        val readingItems =
            item.sentence.words.map {
                val reading = if (it.type == 1) {
                    it.uid
                } else {
                    it.uid
                }

                val item =
                    ReadingView.ReadingItem(
                        if (it.type == 1) 1 else 0,
                        reading ?: "",
                        if (it.type == 1) it.uid ?: "" else {
                            it.uid ?: ""
                        }
                    )
                item.payload = it
                // No forced line breaks and a single block index, so all words of a sentence flow
                // as one block.
                item.forceStartNewLine = false
                item.blockIndex = 0
                item
            }


        // Centering is set before the word data is handed over.
        holder.binding.sentenceLayout.alignCenter = true
        holder.binding.sentenceLayout.setSimpleData(
            false,
            readingItems as List<ReadingView.ReadingItem>
        )
        if(currentHighlightIndex == position) {
            holder.binding.sentenceLayout.setTextColor(holder.binding.sentenceLayout.context.getThemeColor(R.attr.colorThemePrimary))
        } else {
            holder.binding.sentenceLayout.setTextColor(holder.binding.sentenceLayout.context.getThemeColor(R.attr.colorTextPrimary))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LyricViewHolder {
        val holder = LyricViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_walkman_lyric_item,
                parent,
                false
            )
        )
        // The listener is attached once per holder, not per bind, so the position is read at click
        // time and a recycled holder reports the row it currently shows.
        holder.binding.rightContainer.setOnClickListener {
            handleJumpClick(holder.binding, holder, this, it)
        }
        return holder
    }

    private fun handleJumpClick(
        binding: LayoutWalkmanLyricItemBinding,
        holder: LyricViewHolder,
        adapter: LyricAdapter,
        view: View
    ) {
        // 仅在跳转按钮显示时响应点击
        if (binding.jump.isVisible) {
            // 获取 holder 的绝对位置
            val position = holder.absoluteAdapterPosition
            // NO_POSITION appears while the holder is not bound to a current row, and the click is
            // then dropped.
            if (position != RecyclerView.NO_POSITION) {
                adapter.jumpClickCallback?.invoke(position)
            }

        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
