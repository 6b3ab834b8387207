/*
 * Shows answer options as cards in a RecyclerView, where each option carries a LiveData integer
 * state that picks its look. onBindViewHolder subscribes the holder to that state for the owner's
 * lifecycle, and applyState repaints clickability, text and colours on each change. Callers
 * therefore change an option by setting its state rather than by notifying the adapter. Clicks go
 * through onOptionClick to the ItemActionListener unless itemClickable is false. The display
 * settings are read only when holders are created, bound or painted, so they should be set before
 * items show.
 */
package app.lesson.adapter3

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextOptionBinding
import app.errorreport.FuriganaRenderer
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.withAlpha
import app.ui.util.withTextColorSpan
import app.util.CourseManager
import com.dorsara.cn.R

/**
 * handleTags only matters when supportHighlight is false; it then routes the option text through
 * styleText instead of showing the raw string.
 */
class OptionAdapter(private val context: Context, private val owner: LifecycleOwner, private val handleTags: Boolean = false) :
    RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

    /**
     * setOptions replaces this list wholesale, and positions index straight into it.
     */
    var data: MutableList<Option> = mutableListOf()
    var cb: ItemActionListener? = null
    /**
     * Applied as the card's minimumHeight only in onCreateViewHolder, so a later change affects
     * only holders created after it.
     */
    var cardMinHeight: Int? = null
    /**
     * Like cardMinHeight, this is read once for each newly created holder.
     */
    var textGravity: Int = Gravity.START or Gravity.CENTER_VERTICAL
    /**
     * When true, every state paints the text with a plain colour span, and handleTags is ignored.
     */
    var supportHighlight = false
    /**
     * Only state 1 reads this: true makes the card turn red and shake, and it settles into the
     * grey disabled look when the animation ends.
     */
    var animateIntoDisable = false
    /**
     * Checked on each click, so toggling it takes effect at once without rebinding.
     */
    var itemClickable = true

    /**
     * applyState handles the values 0 to 3; null or any other value leaves the views exactly as
     * they were.
     */
    class Option(val txt: String, override val state: MutableLiveData<Int?>) : StatefulItem {
        companion object Factory {
            /**
             * With null, the LiveData is created holding no value, so observers are not called
             * until a value is first set. With 2, for example, the option is painted as chosen as
             * soon as it is bound and the owner is active.
             */
            fun create(txt: String, integer: Int?): Option {
                return if (integer == null) {
                    Option(txt, MutableLiveData())
                } else {
                    Option(txt, MutableLiveData(integer))
                }
            }
        }
    }

    /**
     * Remembers which LiveData and observer the holder is subscribed to, so that a rebind can
     * unsubscribe before subscribing again.
     */
    class OptionViewHolder(val binding: TextOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var boundState: MutableLiveData<Int?>? = null
        var stateObserver: Observer<Int?>? = null
    }

    /**
     * Ends the state-1 shake by repainting the red card with the same grey disabled look used by
     * the non-animated branch, except that highlighted text gets colorOrangeDisable instead of
     * colorYellow.
     */
    class ShakeListener(
        private val adapter: OptionAdapter,
        private val holder: OptionViewHolder,
        private val opt: Option
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            if (adapter.supportHighlight) {
                holder.binding.textView.text =
                    opt.txt.withTextColorSpan(
                        adapter.context.getColorCompat(R.color.colorOrangeDisable)
                    )
            } else {
                holder.binding.textView.text =
                    if (adapter.handleTags) adapter.styleText(
                        opt.txt,
                        adapter.context.getThemeColor(R.attr.colorGrayPrimary)
                    ) else opt.txt
            }
            holder.binding.textView.setTextColor(
                adapter.context.getThemeColor(R.attr.colorTextForth)
            )
            holder.binding.cardView.setCardBackgroundColor(
                adapter.context.getThemeColor(
                    R.attr.colorGrayThird
                )
            )
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {
        }
    }


    //styled text
    fun styleText(text: String, color: Int = context.getThemeColor(R.attr.colorThemePrimary).withAlpha(0.4f)):
        SpannableStringBuilder {
        // Passes the current course id to FuriganaRenderer. The default colour is the theme
        // primary at 40% alpha, and states 1 to 3 pass their own colours.
        return FuriganaRenderer.renderAnnotatedText(context, CourseManager.getCurrentCourseId(), text, color)
    }


    /**
     * Called only by the state observer, with adapter set to this. Every branch picks the text the
     * same way: a supportHighlight span first, then styleText if handleTags is set, otherwise the
     * raw string.
     */
    private fun applyState(holder: OptionViewHolder, adapter: OptionAdapter, opt: Option, integer: Int?) {
        when (integer) {
            // clickable
            0 -> {
                holder.binding.cardView.isClickable = true
                holder.binding.textView.setTextColor(
                    adapter.context.getThemeColor(R.attr.colorTextPrimary)
                )
                if (adapter.supportHighlight) {
                    holder.binding.textView.text =
                        opt.txt.withTextColorSpan(
                            adapter.context.getColorCompat(R.color.colorHighlight)
                        )
                } else {
                    holder.binding.textView.text =
                        if (adapter.handleTags) adapter.styleText(opt.txt)
                        else opt.txt
                }
                holder.binding.cardView.setCardBackgroundColor(
                    adapter.context.getThemeColor(
                        R.attr.colorCardBackground
                    )
                )
            }
            // disabled, optionally shaking into the disabled look
            1 -> {
                holder.binding.cardView.isClickable = false
                if (adapter.supportHighlight) {
                    holder.binding.textView.text =
                        opt.txt.withTextColorSpan(
                            adapter.context.getColorCompat(R.color.colorYellow)
                        )
                } else {
                    holder.binding.textView.text =
                        if (adapter.handleTags) adapter.styleText(
                            opt.txt,
                            adapter.context.getThemeColor(R.attr.colorGrayPrimary)
                        ) else opt.txt
                }
                // The white-on-red look set here lasts only while the card shakes; ShakeListener
                // replaces it when the animation ends.
                if (adapter.animateIntoDisable) {
                    holder.binding.textView.setTextColor(
                        adapter.context.getColorCompat(R.color.colorWhite)
                    )
                    holder.binding.cardView.setCardBackgroundColor(
                        adapter.context.getThemeColor(
                            R.attr.colorQuestionRed
                        )
                    )
                    // The seven values split the 1000 ms into six legs that swing the card -15,
                    // 15, -8, 8, -3 and 3 pixels. The last value is 0, so the card comes to rest
                    // where the layout placed it.
                    val animator = ObjectAnimator.ofFloat(
                        holder.binding.cardView,
                        View.TRANSLATION_X,
                        -15f,
                        15f,
                        -8f,
                        8f,
                        -3f,
                        3f,
                        0f
                    )
                    animator.duration = 1000
                    // Each state-1 paint with the animation enabled starts a new animator and
                    // listener for this holder.
                    animator.addListener(ShakeListener(adapter, holder, opt))
                    animator.start()

                } else {
                    holder.binding.textView.setTextColor(
                        adapter.context.getThemeColor(R.attr.colorTextForth)
                    )
                    holder.binding.cardView.setCardBackgroundColor(
                        adapter.context.getThemeColor(
                            R.attr.colorGrayThird
                        )
                    )
                }
            }
            // chosen
            2 -> {
                // For example, state 2 with handleTags true and supportHighlight false gives
                // styleText tinted colorThemePrimaryHolo, white text and a colorQuestionPrimary
                // card.
                holder.binding.cardView.isClickable = false
                holder.binding.textView.setTextColor(
                    adapter.context.getColorCompat(R.color.colorWhite)
                )
                if (adapter.supportHighlight) {
                    holder.binding.textView.text =
                        opt.txt.withTextColorSpan(
                            adapter.context.getColorCompat(R.color.colorYellow)
                        )
                } else {
                    holder.binding.textView.text =
                        if (adapter.handleTags)
                            adapter.styleText(
                                opt.txt,
                                adapter.context.getThemeColor(R.attr.colorThemePrimaryHolo)
                            )
                        else opt.txt
                }

                holder.binding.cardView.setCardBackgroundColor(
                    adapter.context.getThemeColor(
                        R.attr.colorQuestionPrimary
                    )
                )
            }
            // chosen and wrong
            3 -> {
                // State 3 matches state 2 except for its red tones: colorRedHolo for tagged text
                // and colorQuestionRed for the card.
                holder.binding.cardView.isClickable = false
                if (adapter.supportHighlight) {
                    holder.binding.textView.text =
                        opt.txt.withTextColorSpan(
                            adapter.context.getColorCompat(R.color.colorYellow)
                        )
                } else {
                    holder.binding.textView.text =
                        if (adapter.handleTags) adapter.styleText(
                            opt.txt,
                            adapter.context.getColorCompat(R.color.colorRedHolo)
                        ) else opt.txt
                }
                holder.binding.textView.setTextColor(
                    adapter.context.getColorCompat(R.color.colorWhite)
                )
                holder.binding.cardView.setCardBackgroundColor(
                    adapter.context.getThemeColor(
                        R.attr.colorQuestionRed
                    )
                )
            }
        }
    }

    /**
     * Every card click passes through here, so itemClickable can block all callbacks at once.
     */
    private fun onOptionClick(position: Int, holder: OptionViewHolder) {
        if (!itemClickable) {
            return
        }
        // The holder is passed along so the listener can reach the clicked card's views.
        cb?.onItemAction(position, holder)
    }

    fun setOptionClickCallback(cb: ItemActionListener) {
        this.cb = cb
    }

    fun setOptions(opts: List<Option>) {
        // The caller's list object becomes the backing list itself, so later edits the caller
        // makes to it change what getItemCount reports.
        data = opts as MutableList<Option>
        // A full refresh rebinds each visible holder, which resubscribes it to its new option's
        // state.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        // Passing false for attachToParent leaves adding the view to the RecyclerView.
        val dataBinding = DataBindingUtil.inflate<TextOptionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_text_option,
            parent,
            false
        )
        val optionViewHolder = OptionViewHolder(dataBinding)
        if (cardMinHeight != null) {
            optionViewHolder.binding.cardView.minimumHeight = cardMinHeight!!
        }
        dataBinding.textView.gravity = textGravity
        return optionViewHolder
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val opt = data[position]
        // Observation is tied to owner's lifecycle; applyState runs at once if the state already
        // holds a value, and again on every later change. The holder's previous option stops
        // repainting it.
        holder.stateObserver?.let { holder.boundState?.removeObserver(it) }
        // The observer keeps hold of this holder and option, and that is why the previous
        // subscription is removed first.
        val observer = Observer<Int?> { applyState(holder, this, opt, it) }
        holder.boundState = opt.state
        holder.stateObserver = observer
        opt.state.observe(owner, observer)
        // The listener receives the position captured at bind time, not one looked up at click
        // time.
        holder.binding.cardView.setOnClickListener { onOptionClick(position, holder) }
    }

}
