/*
 * Shows each option as a card that holds a flow of word views, and styles the card from an integer
 * state kept per item in a LiveData. Binding rebuilds the word views, moves the holder's observer
 * from the previous item's state to the new one, and wires the tap to the OptionClickCallback.
 * State 0 is the open look, 1 is disabled (optionally reached through a shake), 2 is
 * primary-coloured and 3 is red. Whoever holds the items changes a state to restyle its card.
 */
package app.lesson.adapter3

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.course.model.Section
import app.course.model.WordItem
import app.databinding.SentenceOptionBinding
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.util.WordLayouts.createWordComponent
import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.WordLayout

class SentenceOptionAdapter<T : WordItem>(private val context: Context, private val owner: LifecycleOwner) : RecyclerView.Adapter<SentenceOptionAdapter.SentenceViewHolder>() {
    var data :List<SentenceItem<T>> = ArrayList()
    var cb : OptionClickCallback? = null
    var supportHighlight : Boolean = false
    /**
     * Applied only when a holder is created, so changing it later does not resize cards that
     * already exist.
     */
    var carMinHeight : Int? = null
    /**
     * When false, taps on cards are ignored whatever their state.
     */
    var itemClickable = true
    /**
     * Chooses whether state 1 first flashes the red style and shakes before it turns grey.
     */
    var animateIntoDisable : Boolean = false

    class SentenceItem<T : WordItem>(val sentence: Section<T>, override val state: MutableLiveData<Int>) : StatefulItem {
        companion object {
            /**
             * A null integer yields a LiveData with no value, so the card's observer does not fire
             * until a state is set. Otherwise the LiveData starts at the given state.
             */
            fun <T : WordItem > create(sen: Section<T>, integer: Int?) : SentenceItem<T>{
                return if(integer == null) {
                    SentenceItem(sen, MutableLiveData())
                } else {
                    SentenceItem(sen, MutableLiveData(integer))
                }
            }
        }
    }
    class SentenceViewHolder(val binding: SentenceOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept so the next bind can detach its observer from the item this holder showed before.
         */
        var boundState: MutableLiveData<Int>? = null
        var stateObserver: Observer<Int>? = null
    }

    /**
     * Rebuilds the word views from scratch on each bind. Each word gets a wrap-content layout with
     * a 10 dp top margin. Its highlight flag is copied onto the view so applyColors can later
     * choose the highlight colours.
     */
    private fun renderWords(layout : PowerFlowLayout, section: Section<T>) {
        layout.removeAllViews()
        for(word in section.words) {
            val wordLayout = WordLayout(context)
            val size = LinearLayout.LayoutParams.WRAP_CONTENT
            val lp = LinearLayout.LayoutParams(
                size, size
            )
            lp.topMargin = 10.dpIntToPx()

            wordLayout.layoutParams = lp
            wordLayout.isHighlighted = word.isHighlighted
            // Highlight colours are used only when the adapter supports highlighting. Otherwise
            // the word uses the default component.
            if(supportHighlight && word.isHighlighted){
                wordLayout.bindModel(createWordComponent(word, true, R.color.colorHighlight, R.color.colorHighlight, R.color.colorHighlight), false)
            } else {
                wordLayout.bindModel(createWordComponent(word), false)

            }
            layout.addView(wordLayout)
        }
    }

    /**
     * With recover set, each word restores its colours and the other arguments are ignored.
     * Otherwise, highlighted words get highlightColor with its flag when supportHighlight is on,
     * and the other words get normalColor with its flag. Children that are not a WordLayout, or
     * have no model, are skipped.
     */
    private fun applyColors(layout: PowerFlowLayout, recover : Boolean, normalColor : Int, normalFlag : Boolean, highlightColor : Int, highlightFlag : Boolean) {
        layout.children.forEach {
            if(it is WordLayout) {
                it.wcModel?.run {
                    if(recover){
                        recoverColor()
                    } else {
                        if(it.isHighlighted && supportHighlight) {
                            setAndApplyDefaultColor(context, highlightColor, highlightFlag)
                        } else {
                            setAndApplyDefaultColor(context, normalColor, normalFlag)
                        }
                    }
                }
            }
        }
    }
    override fun onBindViewHolder(holder: SentenceViewHolder, position: Int) {
        val item = data[position]

        renderWords(holder.binding.sentenceLayout, item.sentence)

        // Without this step, a recycled holder would still react to the state of the item it
        // showed before.
        holder.stateObserver?.let { holder.boundState?.removeObserver(it) }
        // Values other than 0 to 3 change nothing, so the card keeps whatever styling it last had.
        val observer = Observer<Int> {
            when(it) {
                0 -> {
                    holder.binding.cardView.isClickable = true
                    applyColors(holder.binding.sentenceLayout, true,0, false, 0, false)
                    holder.binding.cardView.setCardBackgroundColor(context.getThemeColor(R.attr.colorCardBackground))

                }
                1 -> {
                    holder.binding.cardView.isClickable = false

                    if(animateIntoDisable) {
                        applyColors(holder.binding.sentenceLayout, false , R.color.colorWhite, true, R.color.colorYellow, true)
                        holder.binding.cardView.setCardBackgroundColor(context.getThemeColor(R.attr.colorQuestionRed))
                        // shake the card, then settle into the disabled colours
                        ObjectAnimator.ofFloat(holder.binding.cardView, View.TRANSLATION_X, -15f, 15f, -8f, 8f, -3f, 3f, 0f).apply {
                            // The keyframes swing through -15, 15, -8, 8, -3, 3 and back to 0 px
                            // over one second. The grey disabled styling is applied only when the
                            // animation ends, not when it is cancelled.
                            duration = 1000
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animator: Animator) {}
                                override fun onAnimationEnd(animator: Animator) {
                                    applyColors(holder.binding.sentenceLayout, false, R.attr.colorTextForth, false, R.color.colorOrangeDisable, true)
                                    holder.binding.cardView.setCardBackgroundColor(context.getThemeColor(R.attr.colorGrayThird))
                                }

                                override fun onAnimationCancel(animator: Animator) {}
                                override fun onAnimationRepeat(animator: Animator) {}

                            })
                            start()
                        }
                    } else {
                        applyColors(holder.binding.sentenceLayout, false, R.attr.colorTextForth, false, R.color.colorOrangeDisable, true)
                        holder.binding.cardView.setCardBackgroundColor(context.getThemeColor(R.attr.colorGrayThird))
                    }
                }
                2 -> {
                    holder.binding.cardView.isClickable = false
                    applyColors(holder.binding.sentenceLayout, false,R.color.colorWhite, true, R.color.colorYellow, true)
                    holder.binding.cardView.setCardBackgroundColor(context.getThemeColor(R.attr.colorQuestionPrimary))
                }
                3 -> {
                    holder.binding.cardView.isClickable = false
                    applyColors(holder.binding.sentenceLayout, false,R.color.colorWhite, true, R.color.colorYellow, true)
                    holder.binding.cardView.setCardBackgroundColor(context.getThemeColor(R.attr.colorQuestionRed))

                }
            }
        }
        holder.boundState = item.state
        holder.stateObserver = observer
        // Observing with owner ties the subscription to its lifecycle. If owner is active and the
        // state already holds a value, the observer runs at once and styles the card.
        item.state.observe(owner, observer)
        holder.binding.cardView.setOnClickListener {
            if(!itemClickable)return@setOnClickListener

            // position is the value captured at this bind.
            cb?.onOptionClick(position, holder)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SentenceViewHolder {
        val binding =  DataBindingUtil.inflate<SentenceOptionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_sentence_option,
            parent,
            false
        )
        val h = SentenceViewHolder(binding)
        carMinHeight?.let {
            binding.cardView.minimumHeight = it
        }
        return h

    }

    fun setOptionClickCallback(cb: OptionClickCallback) {
        this.cb = cb
    }

    /**
     * Replaces all items and redraws the whole list.
     */
    fun setOptions(opts: List<SentenceItem<T>>) {
        data = opts as MutableList<SentenceItem<T>>
        notifyDataSetChanged()
    }
}
