/*
 * Shows one card of a matching exercise, as either a word layout or an audio button, and restyles
 * the card whenever its match state changes. A MatchState carries LiveData for the state, text and
 * word model. setMatchItem observes that state and also hands the MatchState to the data-binding
 * layout, so later writes through updateState reach onStateChanged and any binding expressions.
 * onStateChanged maps each state code to clickability, elevation, audio tint and card background
 * colour. setMatchItem must run before updateState, because updateState only writes into the
 * already bound state.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil.inflate
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.databinding.MatchingItemBinding
import app.talraria.lesson.fragment.BaseLessonFragment
import app.japanese.words.WordLayout2
import app.theme.RemoteFile
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R

class MatchingItemView : FrameLayout {

    private var binding: MatchingItemBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr, 0) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the layout to this view; every other method reaches its child views through
        // this binding.
        binding =
            inflate(inflater, R.layout.layout_matching_item, this, true)

    }

    /**
     * Does nothing until setMatchItem has bound a state. Once one is bound, the new value goes to
     * the observer, which calls onStateChanged.
     */
    fun updateState(newState: Int) {
        binding.state?.let {
            it.state.value = newState
        }
    }

    fun resetAudioButton() {
        AudioButtonHelper.reset(binding.audioplay)
    }

    /**
     * Exactly one of the two views is visible: true shows the audio button and hides the word
     * layout, and false does the reverse.
     */
    fun setAudioMode(isAudioMode: Boolean) {

        if (isAudioMode) {
            binding.wordLayout.setGone()
            binding.audioplay.show()

        } else {
            binding.wordLayout.show()
            binding.audioplay.setGone()
        }
    }

    fun setAudioResource(resource: RemoteFile?) {
        binding.audioplay.apply {
            this.resource = resource
        }
    }

    /**
     * The listener is set on the inner card, but the callback receives this whole MatchingItemView
     * as the clicked view.
     */
    fun setCardClickListener(callback: BaseLessonFragment.ViewClickListener) {
        binding.cardView.setOnClickListener {
            callback.onViewClick(this)
        }
    }

    /**
     * The context must be a LifecycleOwner, such as an activity, or the casts throw
     * ClassCastException. The observer and the binding's LiveData updates both follow that
     * lifecycle.
     */
    fun setMatchItem(state: MatchState) {
        state.state.observe(context as LifecycleOwner) {
            onStateChanged(it)
        }
        binding.state = state
        binding.lifecycleOwner = context as LifecycleOwner
    }

    /**
     * Holds one card's data; the constants below are the values written into state.
     */
    class MatchState {
        companion object {
            const val STATE_IDLE = 0
            const val STATE_CHOSEN = 1
            const val STATE_DISABLED = 2
            const val STATE_WRONG = 3
            const val STATE_HIDDEN = 4
            const val STATE_REVEALED = 5
        }

        var model = MutableLiveData<WordLayout2>()
        var local2Japan = false
        var state = MutableLiveData<Int>()
        var text = MutableLiveData<String>()
        /**
         * Untyped slot that this view never reads; callers can attach any value to it.
         */
        var payload: Any? = null

    }

    /**
     * Despite its name, textColor ends up as the card background colour. Codes without a branch,
     * such as STATE_REVEALED or null, leave clickability, elevation and tint as they were and only
     * set the background to -1. For example, STATE_DISABLED makes the card unclickable, drops its
     * elevation to 0 dp and uses colorGrayThird.
     */
    private fun onStateChanged(data: Int?) {
        binding.cardView.apply {
            // 其余状态使用 -1（白色）
            @ColorInt
            var textColor = -1
            when (data) {
                MatchState.STATE_IDLE -> {
                    isClickable = true
                    this.elevation = dpIntToPx(2).toFloat()
                    binding.audioplay.apply {
                        defaultTintColor = context.getThemeColor(R.attr.colorMainOnSurface)
                        animationTintColor = context.getThemeColor(R.attr.colorMainOnSurface)
                    }
                    textColor = this@MatchingItemView.context.getThemeColor(R.attr.colorCardBackground)
                }

                MatchState.STATE_CHOSEN -> {
                    isClickable = true
                    this.elevation = dpIntToPx(2).toFloat()
                    binding.audioplay.apply {
                        defaultTintColor = context.getThemeColor(R.attr.colorCardBackground)
                        animationTintColor = context.getThemeColor(R.attr.colorCardBackground)
                    }
                    textColor = this@MatchingItemView.context.getThemeColor(R.attr.colorQuestionPrimary)
                }

                MatchState.STATE_DISABLED -> {
                    isClickable = false
                    this.elevation = dpIntToPx(0).toFloat()
                    binding.audioplay.apply {
                        defaultTintColor = context.getThemeColor(R.attr.colorTextThird)
                        animationTintColor = context.getThemeColor(R.attr.colorTextThird)
                    }
                    textColor = this@MatchingItemView.context.getThemeColor(R.attr.colorGrayThird)
                }

                // Elevation is not touched here, so the card keeps the elevation that the previous
                // state set.
                MatchState.STATE_WRONG -> {
                    isClickable = true
                    binding.audioplay.apply {
                        defaultTintColor = context.getThemeColor(R.attr.colorCardBackground)
                        animationTintColor = context.getThemeColor(R.attr.colorCardBackground)
                    }
                    textColor = this@MatchingItemView.context.getThemeColor(R.attr.colorQuestionRed)
                }

                // Hides the whole item view, not only the card, so it stops taking layout space;
                // the tint and background are still updated while it is gone.
                MatchState.STATE_HIDDEN -> {
                    isClickable = false
                    this@MatchingItemView.setGone()
                    binding.audioplay.apply {
                        defaultTintColor = context.getThemeColor(R.attr.colorCardBackground)
                        animationTintColor = context.getThemeColor(R.attr.colorCardBackground)
                    }
                    textColor = this@MatchingItemView.context.getThemeColor(R.attr.colorCardBackground)
                }
            }
            setCardBackgroundColor(textColor)
        }
    }
}
