/*
 * Shows a list of Book items, each drawn by a card view inside the row layout. The card's intro
 * and item callbacks are attached once, when a row is created. Callers replace the whole list
 * through updateBooks, which also decides whether the first row is drawn as selected.
 */
package app.lesson.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bean.kana.Book
import app.databinding.ItemBelvoliaBookSelectBinding
import app.ui.util.dpIntToPx
import com.dorsara.cn.R

class BookSelectAdapter(
    var onIntroCb: (Book) -> Unit,
    var onSelectCB: (Book) -> Unit
) : RecyclerView.Adapter<BookSelectAdapter.BookSelectHolder>() {

    var firstSelect = false
    var data: List<Book> = listOf()

    override fun onBindViewHolder(holder: BookSelectHolder, position: Int) {
        // Only row 0 can be selected, and only after updateBooks passed true. A selected card gets
        // a 15 dp bottom margin and every other card gets 0, so a recycled row always resets its
        // margin.
        val selected = firstSelect && position == 0
        holder.binding.bookCard.bind(selected, data[position])
        (holder.binding.bookCard.layoutParams as FrameLayout.LayoutParams).bottomMargin = if (selected) 15.dpIntToPx() else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookSelectHolder {
        val binding = DataBindingUtil.inflate<ItemBelvoliaBookSelectBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_belvolia_book_select,
            parent,
            false
        )
        // The callbacks are copied from the constructor properties here, so reassigning onIntroCb
        // or onSelectCB later affects only rows created after that.
        binding.bookCard.introCb = onIntroCb
        binding.bookCard.itemCb = onSelectCB
        return BookSelectHolder(binding)
    }

    /**
     * Replaces the list and redraws every row, with no diffing.
     */
    fun updateBooks(selected: Boolean, data: List<Book>) {
        firstSelect = selected
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class BookSelectHolder(val binding: ItemBelvoliaBookSelectBinding) : RecyclerView.ViewHolder(binding.root)
}
