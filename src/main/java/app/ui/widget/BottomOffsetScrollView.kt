/*
 * A FrameLayout that inflates a bottom panel with a fixed-height header and a scroll range sized
 * from the screen, then slides that panel in and out from the bottom edge. The host supplies the
 * panel body through setContentView, and show and hide toggle mainContainer and contentLayout
 * inside a Slide transition. hide also sends a nested pre-scroll to reset scrolling parents, and
 * it hides the whole view only once its animation ends.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import app.databinding.BottomOffsetScrollViewBinding
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R

class BottomOffsetScrollView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_bottom_offset_scroll_view,
            this,
            /* attachToRoot = */ true
        )
        // The header is fixed at 44dp so the range below subtracts the same height; e.g. a 2000px
        // screen with an 80px status bar at density 3 gives 600 - 80 - 132 = 388px.
        binding.headerStep.layoutParams.height = 44.dpIntToPx()
        // 屏幕高度的30%，减去状态栏和头部的高度
        binding.scrollRangeView.layoutParams.height =
            (getScreenSize(context).y * 0.3f).toInt() - getStatusBarHeight(context) - 44.dpIntToPx()
    }

    val binding: BottomOffsetScrollViewBinding
    private var contentView: View? = null
    fun hide(function: (() -> Unit)? = null) {
        // Offers nested-scrolling parents an upward pre-scroll as tall as the whole screen, so a
        // parent that has been scrolled can take back its offset before the panel slides away.
        binding.scrollView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
        binding.scrollView.dispatchNestedPreScroll(
            /* dx = */ 0,
            /* dy = */ -getScreenSize(context).y,
            /* consumed = */ IntArray(2),
            /* offsetInWindow = */ IntArray(2)
        )
        val transition = Slide(Gravity.BOTTOM)
        transition.duration = 100
        transition.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                // The whole view is hidden only if mainContainer is still GONE when the slide
                // ends, so a show() that runs during the 100ms animation keeps the view visible.
                if (binding.mainContainer.visibility == View.GONE) {
                    this@BottomOffsetScrollView.visibility = View.GONE
                }
            }
        })
        // The transition must begin before the visibility changes below, or they would apply at
        // once without animation.
        TransitionManager.beginDelayedTransition(this, transition)
        binding.mainContainer.visibility = View.GONE

        binding.contentLayout.setGone()
        // The callback runs straight away, before the slide animation finishes.
        function?.invoke()
    }

    fun show() {
        // The view itself must be visible first, or the slide-in has nothing on screen to animate.
        visibility = View.VISIBLE
        binding.mainContainer.show()
        val transition = Slide(Gravity.BOTTOM)
        transition.duration = 200
        TransitionManager.beginDelayedTransition(this, transition)
        binding.contentLayout.show()
    }

    fun setContentView(view: View) {
        contentView?.apply {
            binding.bottomContainer.removeView(this)
        }
        // The previous content view is removed first, so bottomContainer holds at most one view
        // from this method, and it sits at index 0 ahead of any other children.
        binding.bottomContainer.addView(view, 0)
        contentView = view
    }

}
