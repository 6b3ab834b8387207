/*
 * Shows a list of stroke-graph characters, each row pairing a caption with a character view that
 * is reset and reloaded on every bind. updateItems swaps in a whole new list and redraws every
 * row. Each bound row gets its own CharacterPageListener tied to its holder, which acts once that
 * row's page has loaded.
 */
package app.lesson.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.model.StrokeGraph
import app.databinding.LayoutCharacterViewItemBinding
import com.dorsara.cn.R
import java.io.Serializable

class CharacterAdapter : RecyclerView.Adapter<CharacterAdapter.CharacterViewHolder>() {


    class CharacterText(val datumText: String, val info: String) : Serializable

    private var items = listOf<CharacterItem>()

    /**
     * Keeps the given list itself rather than a copy; notifyDataSetChanged rebinds all rows
     * because no difference is computed.
     */
    fun updateItems(items: List<CharacterItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    class CharacterViewHolder(val binding: LayoutCharacterViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    init {
        setHasStableIds(true)
    }

    /**
     * The id is the position, so row 3 always has id 3 whatever character it holds.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun onBindViewHolder(holder: CharacterViewHolder, i: Int) {
        val item = items[i]
        holder.binding.characterText.text = item.info
        holder.binding.characterView.setGraphDatum(item.datum)
        // Recycled views keep state from the row they showed before, so handwriting, listeners and
        // stroke index are reset before the new listener is set.
        holder.binding.characterView.enableHandwriting(false)
        holder.binding.characterView.clearListeners()
        holder.binding.characterView.resetStrokeIndex()
        holder.binding.characterView.setPageListener(CharacterPageListener(holder))
        // Loading comes last so the page listener is already attached when the page finishes.
        holder.binding.characterView.loadCanvasPage()
    }


    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CharacterViewHolder {
        val binding: LayoutCharacterViewItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_character_view_item,
                parent, false
            )
        return CharacterViewHolder(binding)
    }

    class CharacterItem(val datum: StrokeGraph, val info: String)
}
