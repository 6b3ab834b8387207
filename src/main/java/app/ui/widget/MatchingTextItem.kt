/*
 * Shows one matching-exercise card whose look follows an observed integer state, switching
 * background colour, elevation, clickability and visibility for states 0 to 4. setMatchItem binds
 * a MatchingItemView.MatchState to the layout and observes its state with the hosting context as
 * lifecycle owner. setStateValue then writes new states into that same bound object, which drives
 * the observer.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.databinding.MatchingTextItemBinding
import app.talraria.lesson.fragment.BaseLessonFragment
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setGone
import com.dorsara.cn.R
import com.dorsara.cn.widget.YSTextview

class MatchingTextItem :
    FrameLayout {

    private var binding: MatchingTextItemBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        // Inflates the layout and attaches it to this FrameLayout, so the binding's root becomes a
        // child of this view.
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_matching_text_item,
            this,
            true
        )
    }

    fun setStateValue(state: Int) {
        // Does nothing until setMatchItem has bound a state, because binding.state is null before
        // then.
        binding.state?.state?.value = state
    }

    fun getWordLayout(): YSTextview {
        return binding.text
    }

    fun setCardClickListener(callback: BaseLessonFragment.ViewClickListener) {
        binding.card.setOnClickListener {
            // The callback receives this whole item, not the inner card.
            callback.onViewClick(this)
        }
    }

    fun setMatchItem(
        state: MatchingItemView.MatchState
    ) {
        // The context must be a LifecycleOwner or the cast throws; the observer is removed when
        // that owner is destroyed.
        state.state.observe(context as LifecycleOwner, Observer {
            val bg = when (it) {
                0 -> {
                    binding.card.isClickable = true
                    binding.card.elevation = dpIntToPx(2).toFloat()
                    getThemeColor(context, R.attr.colorCardBackground)
                }

                1 -> {
                    binding.card.isClickable = true
                    binding.card.elevation = dpIntToPx(2).toFloat()
                    getThemeColor(context, R.attr.colorQuestionPrimary)
                }

                2 -> {
                    binding.card.isClickable = false
                    binding.card.elevation = dpIntToPx(0).toFloat()
                    getThemeColor(context, R.attr.colorGrayThird)
                }

                // State 3 keeps whatever elevation the previous state set.
                3 -> {
                    binding.card.isClickable = true
                    getThemeColor(context, R.attr.colorQuestionRed)
                }

                4 -> {
                    binding.card.isClickable = false
                    // State 4 makes the item unclickable and hides it through setGone.
                    this.setGone()
                    getThemeColor(context, R.attr.colorCardBackground)
                }

                else -> -1
            }
            // Unknown states give -1, which as an ARGB colour is opaque white.
            binding.card.setCardBackgroundColor(bg)
        })
        binding.state = state
        binding.lifecycleOwner = context as LifecycleOwner
    }
}
