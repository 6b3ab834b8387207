/*
 * Shows a multiple-choice list of sentences. setData stores the items and resets answerable, and
 * renderItems rebuilds one ItemView per Item through addItem. Each card lays out its WordItem list
 * as WordLayouts in a PowerFlowLayout and sends clicks to onItemClicked. A correct pick locks
 * further answers and turns the card the theme primary colour. A wrong pick plays the wrong sound,
 * notifies notifyCb, marks the Item STATE_WRONG, disables the card and shakes it red until
 * AnswerAnimatorListener greys it. Because the state is kept on the Item objects themselves, a
 * later renderItems draws earlier wrong picks as greyed, disabled cards.
 */
package com.dorsara.cn.widget.comic

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.course.model.WordItem
import app.course.lesson2.ComicLesson
import app.databinding.ComicSentenceSelectItemBinding
import app.databinding.LayoutComicSentenceSelectViewBinding
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.util.SoundPlayer
import app.util.WordLayouts.createWordComponent
import app.errorreport.FuriganaRenderer
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.comic.ComicLessonActivity
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.WordLayout

class ComicSentenceSelectView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    /**
     * A single option. state is mutable so that a wrong pick survives a re-render, and isAnswer
     * marks the correct option.
     */
    class Item(
        val text: List<WordItem>,
        var state: Int, isAnswer: Boolean = false,
    ) {
        var isAnswer = isAnswer

        companion object {
            const val STATE_DEFAULT = 0
            const val STATE_WRONG = 1
        }
    }

    class ItemView(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs) {

        constructor(context: Context) : this(context, null)

        val binding: ComicSentenceSelectItemBinding

        private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        init {

            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_comic_sentence_select_item, this, true
            )

        }

    }

    private val binding: LayoutComicSentenceSelectViewBinding

    private var controller: SoundPlayer? = null

    var notifyCb: ((ComicLesson.ComicStep) -> Unit)? = null

    /**
     * Read by renderItems. onItemClicked changes the state of these same Item objects.
     */
    private var items: List<Item> = emptyList()

    private var answerable: Boolean = true

    init {

        controller = SoundPlayer.getInstance(context)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_comic_sentence_select_view, this,
            true
        )

    }

    /**
     * A null title hides the title view. answerable is reset so the new list can be answered, but
     * any item already in STATE_WRONG still renders disabled.
     */
    fun setData(title: String?, items: List<Item>, listener: ComicLessonActivity.OnActionListener) {
        if (title == null) {
            setGone(binding.title)
        } else {
            show(binding.title)
            binding.title.text = title
        }
        this.items = items
        answerable = true
        renderItems(listener)
    }

    fun applyTheme() {
        setGone(this)
    }

    /**
     * Clears the layout, then adds one WordLayout per word with a 10dp top margin. The highlight
     * flag is set before bindModel.
     */
    private fun populateWords(words: PowerFlowLayout, data: List<WordItem>) {
        words.removeAllViews()
        for (word in data) {
            val wordLayout = WordLayout(context)
            val param = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            param.topMargin = dpIntToPx(10)
            wordLayout.layoutParams = param
            wordLayout.isHighlighted = word.isHighlighted
            wordLayout.bindModel(createWordComponent(word), false)
            words.addView(wordLayout)
        }
    }

    /**
     * Touches only WordLayout children that have a non-null wcModel. With recover true it restores
     * each word's colour and ignores colorResAttr, which is why addItem passes 0. Otherwise it
     * applies colorResAttr, and callers pass both R.attr and R.color ids here.
     */
    private fun setWordColors(
        words: PowerFlowLayout,
        recover: Boolean,
        colorResAttr: Int,
        ignoreHighlighted: Boolean
    ) {
        for (child in words.children) {
            if (child is WordLayout) {
                child.wcModel?.let {
                    if (recover) {
                        it.recoverColor()
                    } else {

                        it.setAndApplyDefaultColor(context, colorResAttr, ignoreHighlighted)
                    }

                }
            }


        }
    }

    /**
     * Runs when the shake ends and gives the wrong card the same grey words and background that
     * addItem uses for STATE_WRONG, so the card looks alike after the animation and after a
     * re-render.
     */
    class AnswerAnimatorListener(
        val view: ComicSentenceSelectView,
        val itemView: ItemView
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            val words = itemView.binding.sentenceLayout
            view.setWordColors(words, false, R.attr.colorTextForth, false)
            val card = itemView.binding.cardView
            card.setCardBackgroundColor(view.context.getThemeColor(R.attr.colorGrayThird))
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    private fun onItemClicked(
        view: ComicSentenceSelectView,
        listener: ComicLessonActivity.OnActionListener,
        index: Int,
        item: Item,
        itemView: ItemView,
        clicked: View
    ) {
        // Clicks are ignored while the view is not visible and after the correct option has been
        // chosen.
        if (view.visibility != VISIBLE) return
        if (!view.answerable) return
        // The listener is told the item index and the result before any colour or state changes,
        // for both outcomes.
        listener.onAction(index, item.isAnswer)
        if (item.isAnswer) {
            // Only a correct pick locks the view. A wrong pick leaves the other cards clickable so
            // the user can try again.
            view.answerable = false
            controller?.playCorrect()
            val words = itemView.binding.sentenceLayout
            setWordColors(words, false, R.color.colorWhite, true)
            val card = itemView.binding.cardView
            card.setCardBackgroundColor(view.context.getThemeColor(R.attr.colorThemePrimary))

        } else {

            controller?.playWrong()

            notifyCb?.let {
                it(ComicLesson.ComicStep().apply {
                    a = FuriganaRenderer.formatWords(item.text, false, true)
                })
            }

            // Writing the state onto the Item makes renderItems draw it as wrong later, and
            // disabling the card stops the same wrong option from being picked twice.
            item.state = Item.STATE_WRONG
            itemView.binding.cardView.isEnabled = false
            itemView.binding.cardView.isClickable = false
            val words = itemView.binding.sentenceLayout
            setWordColors(words, false, R.color.colorWhite, true)
            val card = itemView.binding.cardView
            card.setCardBackgroundColor(view.context.getThemeColor(R.attr.colorQuestionRed))
            // shake
            val animator = ObjectAnimator.ofFloat(
                itemView.binding.cardView, View.TRANSLATION_X,
                -15f, 15f, -8f, 8f, -3f, 3f, 0f
            )
            // The offsets shrink from ±15 to ±3 and end at 0, so over one second the card swings
            // with less and less travel and comes to rest in its original place.
            animator.duration = 1000L
            val animatorListener = AnswerAnimatorListener(view, itemView)
            animator.addListener(animatorListener)
            animator.start()
        }
    }


    fun addItem(
        index: Int,
        item: Item,
        listener: ComicLessonActivity.OnActionListener,
    ) {
        // Each card fills the parent's width and is as tall as its wrapped sentence.
        val itemView = ItemView(context)
        val param = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        itemView.layoutParams = param
        itemView.binding.apply {
            val words = sentenceLayout
            populateWords(words, item.text)
            // The state decides whether the card can be clicked. STATE_WRONG cards get no click
            // listener and are disabled.
            when (item.state) {
                Item.STATE_DEFAULT -> {
                    // Recovering restores each word's colour for a card that is still unanswered.
                    setWordColors(words, true, 0, false)
                    val card = cardView
                    card.setCardBackgroundColor(context.getThemeColor(R.attr.colorCardBackground))
                    card.isEnabled = true
                    card.isClickable = true
                    card.setOnClickListener {

                        // index and item are captured per card, so each click reports its own
                        // position and changes its own Item.
                        onItemClicked(this@ComicSentenceSelectView, listener, index, item, itemView, it)

                    }
                }

                Item.STATE_WRONG -> {
                    setWordColors(words, false, R.attr.colorTextForth, false)
                    val card = cardView
                    card.setCardBackgroundColor(context.getThemeColor(R.attr.colorGrayThird))
                    card.isEnabled = false
                    card.isClickable = false
                }
            }

        }


        binding.apply {


            rootLayout.addView(itemView)


        }
    }

    /**
     * Removes every card and then re-adds one per item, so calling it rebuilds the list from the
     * current item states, and the old cards' click listeners go with the old views.
     */
    fun renderItems(listener: ComicLessonActivity.OnActionListener) {
        binding.rootLayout.removeAllViews()
        for ((index, item) in items.withIndex()) {
            addItem(index, item, listener)
        }
    }


}
