/*
 * Shows a list of kana cells, each with its text and romaji, in a RecyclerView. Each cell is
 * styled by its position: positions in hightlightIndices get the theme's primary colours,
 * positions in normalIndices get regular text colours, and all others are greyed out. The item
 * count follows data alone.
 */
package app.kana.grid.meme

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.TextStyles
import app.databinding.SimpleKanaBinding
import app.ui.util.getThemeColor
import app.ui.util.withAlpha
import com.dorsara.cn.R

/**
 * The two index lists hold adapter positions into data; an index at or past data.size never
 * matches any cell.
 */
class KanaSimpleAdapter(
    val context: Context,
    val data: List<TextStyles.StyledText>,
    val hightlightIndices: List<Int>,
    val normalIndices: List<Int>,
) : RecyclerView.Adapter<KanaSimpleAdapter.SimpleKanaHolder>() {
    class SimpleKanaHolder(val binding: SimpleKanaBinding) : RecyclerView.ViewHolder(binding.root) {


    }

    override fun onBindViewHolder(holder: SimpleKanaHolder, position: Int) {
        // The highlight list is checked first, so a position in both lists is highlighted. Each
        // contains call scans its list on every bind.
        if (hightlightIndices.contains(position)) {
            holder.binding.titleView.setTextColor(context.getThemeColor(R.attr.colorThemePrimary))
            // The romaji takes the kana's colour (at 60% it was lighter than 2:1 on the highlighted cell).
            holder.binding.subtitleView.setTextColor(context.getThemeColor(R.attr.colorThemePrimary))
            // The cell takes the theme's primary holo, as the other kana cells' highlight (the check panel's green,
            // the same in both themes, turned grey under the blue kana in dark).
            holder.binding.layout.setBackgroundColor(
                context.getThemeColor(R.attr.colorThemePrimaryHolo).withAlpha(0.4f)
            )
        } else if (normalIndices.contains(position)) {
            holder.binding.titleView.setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
            holder.binding.subtitleView.setTextColor(context.getThemeColor(R.attr.colorTextThird))
            // Every branch sets both text colours and the background, so a recycled holder never
            // keeps a previous cell's highlight.
            holder.binding.layout.setBackgroundColor(Color.TRANSPARENT)
        } else {
            holder.binding.titleView.setTextColor(context.getThemeColor(R.attr.colorGrayPrimary))
            holder.binding.subtitleView.setTextColor(context.getThemeColor(R.attr.colorGrayPrimary))
            holder.binding.layout.setBackgroundColor(Color.TRANSPARENT)
        }
        // The position is always below data.size because getItemCount returns data.size.
        holder.binding.subtitleView.text = data[position].romaji
        holder.binding.titleView.text = data[position].text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleKanaHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return SimpleKanaHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.layout_simple_kana, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
