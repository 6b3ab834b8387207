package app.lesson.adapter

import android.view.ViewTreeObserver

// Makes the item square once its width is known
class ChoiceLayoutListener(val holder: ChoiceAdapter.ChoiceViewHolder) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener is removed first. Changing the height causes another layout pass, which
        // would otherwise run it again.
        holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Layout params are reassigned rather than only mutated so a new layout is requested.
        holder.itemView.layoutParams = holder.itemView.layoutParams.also {
            it.height = holder.itemView.measuredWidth
        }
    }

}
