/*
 * A matching-exercise card whose clickability, elevation, visibility and color follow an integer
 * held in a MatchState's LiveData. setMatchItem subscribes onStateChanged to that LiveData for the
 * context's lifecycle and gives the same MatchState to data binding. setState writes into that
 * LiveData, so a change reaches the card through the observer rather than directly. Until
 * setMatchItem has run, setState does nothing.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.MatchingBigTextItemBinding
import app.talraria.lesson.fragment.BaseLessonFragment
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setGone
import com.dorsara.cn.R
import com.dorsara.cn.widget.YSTextview

class MatchingBigTextItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private lateinit var binding: MatchingBigTextItemBinding


    init {
        val layoutInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_matching_big_text_item,
            this,
            true
        )
    }

    fun setState(newState: Int) {
        // Does nothing while binding.state is null, that is, before setMatchItem.
        binding.state?.state?.value = newState
    }

    fun getWordLayout(): YSTextview {
        return binding.textView
    }

    fun setCardClickListener(callback: BaseLessonFragment.ViewClickListener) {
        binding.cardView.setOnClickListener {
            // Passes this whole view, not the inner card, to the callback.
            callback.onViewClick(this)
        }
    }


    fun setMatchItem(state: MatchingItemView.MatchState) {
        // Each call registers one more observer, which LiveData drops when the context's lifecycle
        // is destroyed.
        state.state.observe(context as LifecycleOwner) {
            onStateChanged(it)
        }
        binding.state = state
        binding.lifecycleOwner = context as LifecycleOwner
    }

    /**
     * Example: 2 makes the card unclickable and flat with a gray background, while 3 turns it red
     * but keeps the elevation set by the previous state. Any other value, null included, yields
     * -1, which as an ARGB color is opaque white.
     */
    private fun onStateChanged(integer: Int?) {
        val color = when (integer) {
            0 -> {
                binding.cardView.isClickable = true
                binding.cardView.elevation = 2.dpIntToPx().toFloat()
                context.getThemeColor(R.attr.colorCardBackground)

            }
            1 -> {
                binding.cardView.isClickable = true
                binding.cardView.elevation = 2.dpIntToPx().toFloat()
                context.getThemeColor(R.attr.colorQuestionPrimary)
            }
            2 -> {
                binding.cardView.isClickable = false
                binding.cardView.elevation = 0.dpIntToPx().toFloat()
                context.getThemeColor(R.attr.colorGrayThird)
            }
            4 -> {
                binding.cardView.isClickable = false
                // Hides this whole view, not only the card.
                setGone()
                context.getThemeColor(R.attr.colorCardBackground)
            }
            3 -> {
                binding.cardView.isClickable = true
                context.getThemeColor(R.attr.colorQuestionRed)
            }
            else -> -1
        }
        binding.cardView.setCardBackgroundColor(color)
    }

}
