/*
 * Shows a title and a set of tappable text choices for a comic lesson step, with colour and sound
 * feedback on each pick. setData stores the items and reopens selection, then rebuildItems creates
 * one ItemView per item and wires enabled cards to handleItemClick. A correct pick reports to the
 * listener, highlights the card and locks the view. A wrong pick also reports, disables that item
 * in place, shakes it and leaves ColorResetListener to grey it.
 */
package com.dorsara.cn.widget.comic

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.course.lesson2.ComicLesson
import app.databinding.ComicTextSelectViewBinding
import app.databinding.LayoutComicTextSelectItemBinding
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.util.SoundPlayer
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.comic.ComicLessonActivity

class ComicTextSelectView : FrameLayout {

    private val binding: ComicTextSelectViewBinding
    /**
     * Invoked only for wrong picks, with a fresh ComicStep whose a holds the chosen text.
     */
    var notifyCb: ((ComicLesson.ComicStep) -> Unit)? = null
    /**
     * Kept by reference, so the state set on a wrong pick survives a later rebuildItems.
     */
    private var items: List<TextItem> = emptyList()
    /**
     * Cleared after a correct pick; clicks are ignored until setData sets it again.
     */
    private var selectable = true
    private var feedbackHelper: SoundPlayer? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        feedbackHelper = SoundPlayer.getInstance(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_comic_text_selec_view, this, true)
    }

    /**
     * Only hides the view; items, callbacks and selectable are left as they are.
     */
    fun release(){
        setGone(this)
    }

    fun setData(title: String, items: List<TextItem>,onItemSelectCallback: ComicLessonActivity.OnActionListener) {
        binding.textContent.text = title
        this.items = items
        selectable = true
        rebuildItems(onItemSelectCallback)
    }

    /**
     * index is the item's position in items and is the value onAction receives. A state other than
     * the two constants matches neither branch, so the card keeps its layout defaults and gets no
     * click listener.
     */
    fun addItemView(index: Int,item: TextItem,onItemSelectCallback: ComicLessonActivity.OnActionListener){
        val v = ItemView(context)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        v.layoutParams = lp
        v.binding.textView.text = item.text
        when (item.state) {
            TextItem.STATE_NORMAL -> {
                v.binding.textView.setTextColor(getThemeColor(context, R.attr.colorTextPrimary))
                v.binding.cardView.setCardBackgroundColor(
                    getThemeColor(context, R.attr.colorCardBackground)
                )
                v.binding.cardView.isEnabled = true
                v.binding.cardView.isClickable = true
                v.binding.cardView.setOnClickListener {
                    handleItemClick(onItemSelectCallback,index, item, v, it)
                }
            }

            TextItem.STATE_DISABLED -> {
                v.binding.textView.setTextColor(getThemeColor(context, R.attr.colorTextForth))
                v.binding.cardView.setCardBackgroundColor(
                    getThemeColor(
                        context,
                        R.attr.colorGrayThird
                    )
                )
                v.binding.cardView.isEnabled = false
                v.binding.cardView.isClickable = false
            }
        }

        binding.container.addView(v)
    }

    /**
     * Clearing first keeps repeated calls from stacking duplicate cards.
     */
    fun rebuildItems(onItemSelectCallback: ComicLessonActivity.OnActionListener){
        binding.container.removeAllViews()
        items.forEachIndexed { index, item ->
            addItemView(index,item, onItemSelectCallback)
        }
    }

    private fun handleItemClick(
        onItemSelectCallback: ComicLessonActivity.OnActionListener,
        index: Int,
        item: TextItem,
        v: ItemView,
        imv: View
    ){
        // Clicks do nothing while the view is not VISIBLE or after a correct answer has been
        // chosen.
        if (this.visibility == VISIBLE && selectable) {
            // The listener hears about every accepted pick, right or wrong, before any colour
            // changes.
            onItemSelectCallback.onAction(index,item.isAnswer())
            if (item.isAnswer()) {
                selectable = false
                feedbackHelper?.playCorrect()
                v.binding.textView.setTextColor(
                    getColorCompat(
                        context,
                        R.color.colorWhite
                    )
                )
                v.binding.cardView.setCardBackgroundColor(
                    getThemeColor(
                        context,
                        R.attr.colorThemePrimary
                    )
                )
            } else {
                feedbackHelper?.playWrong()
                notifyCb?.invoke(ComicLesson.ComicStep().apply {
                    a = item.text
                })
                // Mutating the shared TextItem makes a later rebuild draw this choice as disabled.
                item.state = TextItem.STATE_DISABLED
                // Disabled at once, so the same card cannot be tapped again during its one-second
                // shake.
                v.binding.cardView.isEnabled = false
                v.binding.cardView.isClickable = false
                v.binding.textView.setTextColor(
                    getColorCompat(
                        context,
                        R.color.colorWhite
                    )
                )
                v.binding.cardView.setCardBackgroundColor(
                    getThemeColor(
                        context,
                        R.attr.colorQuestionRed
                    )
                )
                // Shake the wrong card, then grey it out when the animation ends
                val animator = ObjectAnimator.ofFloat(
                    v.binding.cardView,
                    View.TRANSLATION_X,
                    -15f, 15f, -8f, 8f, -3f, 3f, 0f
                )
                // The seven offsets are spread evenly, giving six steps of about 167 ms each, and
                // the last one is 0 so the card ends where it started.
                animator.duration = 1000L
                animator.addListener(ColorResetListener(v,this))
                animator.start()
            }
        }
    }

    /**
     * state is mutable and must be STATE_NORMAL or STATE_DISABLED for addItemView to style it;
     * isAnswer defaults to false.
     */
    class TextItem(val text: String, var state: Int,isAnswer: Boolean = false) {
        private var isAnswer = isAnswer

        fun  isAnswer(): Boolean {
            return isAnswer
        }

        fun setAnswer(isAnswer: Boolean) {
            this.isAnswer = isAnswer
        }


        companion object {
            const val STATE_NORMAL = 0;

            const val STATE_DISABLED = 1;
        }
    }


    /**
     * One choice card: inflates the item layout into itself and exposes its binding so the parent
     * can set text, colours and clicks.
     */
    class ItemView : FrameLayout {

        private val inflater: LayoutInflater
        val binding: LayoutComicTextSelectItemBinding

        constructor(context: Context) : this(context, null)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding =
                DataBindingUtil.inflate(inflater, R.layout.layout_comic_text_select_item, this, true)

        }


    }
}
