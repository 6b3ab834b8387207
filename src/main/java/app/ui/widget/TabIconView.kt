/*
 * Draws one tab item for TabAdapter: an icon pair, a label and three badges (bell, gift and red
 * dot). The tab takes an equal share of the screen width. Selecting it plays a prebuilt animator
 * that swaps in the selected icon and fades and bounces it; hiding it cancels that animator and
 * brings back the unselected icon. The badge calls share the showGift, showRedDot and
 * hasLottieJson flags: a gift outranks the red dot, and both outrank the bell.
 */
package app.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.HomepageTabIconBinding
import app.lesson.adapter3.TabAdapter
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import com.dorsara.cn.R
import kotlin.math.max

class TabIconView : FrameLayout, TabAdapter.TabItem {
    constructor(context: Context, count: Int) : this(context, count, null)

    constructor(context: Context, count: Int, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_homepage_tab_icon, this, true
        )
        // Width is an equal share of the screen width after 60 dp is set aside. For example, a
        // screen 1080 px wide at density 3 with 4 tabs gives (1080 - 180) / 4 = 225 px. max guards
        // against a count of 0.
        val width = (getScreenSize(context).x - dpIntToPx(60)) / max(count, 1)
        val layoutParams = binding.container.layoutParams
        layoutParams.width = width
        animatorSet = AnimatorSet()
        val imgAlpha = AnimatorFactory.animateAlpha(120, binding.iconSelect, 0f, 1f)
        val imgShrinkX = AnimatorFactory.animateScaleFloats(
            120, binding.iconSelect, true, true,
            1f, 0.8f
        )
        val imgEnlargeX = AnimatorFactory.animateScaleFloats(
            180, binding.iconSelect, true, true,
            0.8f, 1.14f
        )
        val imgBack = AnimatorFactory.animateScaleFloats(
            120, binding.iconSelect, true, true,
            1.14f, 1f
        )
        // The scale runs from 1 to 0.8 to 1.14 and back to 1 over 120 + 180 + 120 ms, while the
        // alpha fade from 0 to 1 runs in parallel during the first 120 ms.
        val shrinkAndEnlarge = AnimatorSet()
        shrinkAndEnlarge.playSequentially(imgShrinkX, imgEnlargeX, imgBack)
        val other = AnimatorSet()
        other.play(imgAlpha)
        animatorSet.playTogether(shrinkAndEnlarge, other)
        animatorSet.addListener(object : Animator.AnimatorListener {
            // On start, the unselected icon is hidden and the selected one is shown at alpha 0, so
            // the fade begins from invisible every time.
            override fun onAnimationStart(animation: Animator) {
                binding.iconUnselect.setGone()
                binding.iconSelect.show()
                binding.iconSelect.alpha = 0f
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    private lateinit var binding: HomepageTabIconBinding
    private val animatorSet: AnimatorSet
    var hasLottieJson = false
    var showRedDot = false
    var showGift = false
    override fun onTabShown() {
        selectAnimated()
    }

    override fun onTabHidden() {
        showUnselected()
    }

    override fun init(selected: Boolean) {
        if (selected) {
            selectAnimated()
        } else {
            showUnselected()
        }
    }

    fun selectAnimated() {
        binding.label.setTextColor(getThemeColor(context,R.attr.colorTextPrimary))
        animatorSet.start()
    }

    private fun showUnselected() {
        binding.label.setTextColor(getThemeColor(context,R.attr.colorTextThird))
        // Cancelled first so that a running selection animation stops driving the selected icon
        // once it is hidden.
        animatorSet.cancel()
        binding.iconSelect.setGone()
        binding.iconUnselect.show()

    }

    fun setBellShown(bel: Boolean) {
        if (bel && !showRedDot && !showGift) {
            binding.bell.setVisibleOrGone(bel)
        } else {
            binding.bell.setVisibleOrGone(bel)
        }
    }

    /**
     * Recomputes the width with the constructor's formula for a new tab count.
     */
    fun setItemWidth(count: Int) {
        val width = (getScreenSize(context).x - dpIntToPx(60)) / max(count, 1)
        val layoutParams = binding.container.layoutParams
        layoutParams.width = width
    }

    fun setGiftShown(gift: Boolean) {
        binding.gift.setVisibleOrGone(gift)
    }

    fun setContent(title: String, selected: Int, unselected: Int) {
        binding.iconUnselect.setImageResource(unselected)
        binding.iconSelect.setImageResource(selected)
        binding.label.text = title
    }


    fun showNewMessage(hasNew: Boolean) {
        // Marks the bell as holding the new-message animation; showing a gift or red dot clears
        // the mark, and so does a call without new messages.
        hasLottieJson = hasNew
        if (hasNew) {
            binding.bell.setAnimation("lottie/new_msg.json")
        }
        // The envelope shows only while there are unread messages (a gift or red dot takes its place).
        setBellShown(hasNew && !showRedDot && !showGift)
    }

    /**
     * Showing a gift clears the bell and the red dot. updateRedDot(false) runs before showGift is
     * set, because updateRedDot returns early once showGift is true. Hiding the gift does not
     * bring back the bell or the red dot.
     */
    fun updateGift(show: Boolean) {
        if (show) {
            hasLottieJson = false
            setBellShown(false)
            updateRedDot(false)
        }
        showGift = show
        setGiftShown(show)
    }

    fun updateRedDot(show: Boolean) {
        // Red dot changes are ignored while a gift is shown.
        if (showGift) {
            return
        }
        if (show) {
            hasLottieJson = false
            setBellShown(false)
        }
        showRedDot = show
        binding.reddot.setVisibleOrGone(show)
    }
}
