/*
 * Shows a fixed list of choice cards whose colours reflect selection and, once chekcAnswer is set,
 * correctness. The adapter changes no selection itself: a card tap hands its ChoiceItem to
 * callback unless lockClick is set. Item flags change only through their setters, so new colours
 * appear only after the caller rebinds. Each bound row also gets a ChoiceLayoutListener that sets
 * its height to its measured width.
 */
package app.lesson.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultipleChooseItemBinding
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import com.dorsara.cn.R

class ChoiceAdapter(val context: Context, val items: List<ChoiceItem>) : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {

    /**
     * Both flags start false; select is the user's pick, and answer decides primary or red
     * colouring once answers are checked.
     */
    class ChoiceItem(
        val text: String,
    ) {
        private var select = false
        private var answer = false
        fun isAnswer(): Boolean {
            return answer
        }

        fun isSelected(): Boolean {
            return select
        }

        fun setAnswer(answer: Boolean) {
            this.answer = answer
        }

        fun setSelect(select: Boolean) {
            this.select = select
        }
    }

    class ChoiceViewHolder(val binding: MultipleChooseItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Read at tap time, not bind time, so setting it blocks taps at once without a rebind.
     */
    var lockClick = false
    /**
     * When true, a selected card shows primary if it is an answer and red if not; unselected cards
     * keep default colours either way.
     */
    var chekcAnswer = false
    var callback: ((ChoiceItem) -> Unit)? = null
    override fun onBindViewHolder(holder: ChoiceViewHolder, i: Int) {
        val item = items[i]
        // Added on every bind; the listener removes itself after its first layout pass.
        holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(ChoiceLayoutListener(holder))
        holder.binding.card.setOnClickListener {
            if (!lockClick) {
                callback?.invoke(item)
            }
        }
        holder.binding.textView.text = item.text
        // Example: checking on, item selected, isAnswer false gives a red card with white text;
        // with checking off the same item would be primary.
        if (chekcAnswer) {
            if (item.isSelected()) {
                if (item.isAnswer()) {
                    holder.binding.card.setCardBackgroundColor(context.getThemeColor(R.attr.colorQuestionPrimary))
                    holder.binding.textView.setTextColor(context.getColorCompat(R.color.colorWhite))
                } else {
                    holder.binding.card.setCardBackgroundColor(context.getThemeColor(R.attr.colorQuestionRed))
                    holder.binding.textView.setTextColor(context.getColorCompat(R.color.colorWhite))
                }
            } else {
                holder.binding.card.setCardBackgroundColor(context.getThemeColor(R.attr.colorCardBackground))
                holder.binding.textView.setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
            }
        } else {
            // Without checking, selection alone decides the colour, so the answer flag stays
            // hidden.
            if (item.isSelected()) {
                holder.binding.card.setCardBackgroundColor(context.getThemeColor(R.attr.colorQuestionPrimary))
                holder.binding.textView.setTextColor(context.getColorCompat(R.color.colorWhite))
            } else {
                holder.binding.card.setCardBackgroundColor(context.getThemeColor(R.attr.colorCardBackground))
                holder.binding.textView.setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ChoiceViewHolder {
        val binding: MultipleChooseItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.multiple_choose_item, parent, false)
        return ChoiceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
