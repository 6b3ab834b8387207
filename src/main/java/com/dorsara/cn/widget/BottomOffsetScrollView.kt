/*
 * A FrameLayout that inflates its bound layout into itself and slides a bottom content area in and
 * out. init fixes the header height and sizes the scroll range from the screen height. hideContent
 * scrolls nested content back, slides mainContainer out, and hides the whole view once the
 * transition ends. showContent reverses those steps. setContentView keeps one hosted view in
 * bottomContainer.
 */
package com.dorsara.cn.widget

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
import com.dorsara.cn.R
import com.dorsara.cn.util.ui.DimensionUtils
import app.ui.util.ViewAnimUtils
import app.databinding.BottomOffsetScrollViewBinding
/**
 * 收起展开内容的动画
 * */
class BottomOffsetScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding: BottomOffsetScrollViewBinding
    private var contentView: View? = null

    init {
        val service = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val inflater = service as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_bottom_offset_scroll_view,
            this,
            true
        )
        binding.headerStep.layoutParams.height = DimensionUtils.dpToPx(44)
        // Example: a 2000 px screen, a 60 px status bar and 44 dp = 132 px give 600 - 60 - 132 =
        // 408 px.
        binding.scrollRangeView.layoutParams.height =
            (DimensionUtils.getScreenSize(context).y * 0.3f).toInt() - DimensionUtils.getStatusBarHeight(context) - DimensionUtils.dpToPx(44)
    }


    fun hideContent(callBlock: (() -> Unit)? = null) {
        // Nested pre-scroll is only delivered while a nested scroll has been started on this axis.
        binding.scrollView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
        val screenHeight = DimensionUtils.getScreenSize(context).y
        val consumed = intArrayOf(0, 0)
        val offsetInWindow = intArrayOf(0, 0)
        // Scroll the nested content back by a full screen height
        binding.scrollView.dispatchNestedPreScroll(0, -screenHeight, consumed, offsetInWindow)
        val slide = Slide(Gravity.BOTTOM)
        slide.duration = 100
        slide.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                // The check means a showContent call made during the 100 ms slide leaves the view
                // visible.
                if (binding.mainContainer.visibility == View.GONE) {
                    this@BottomOffsetScrollView.visibility = View.GONE
                }
            }
        })
        // Must come before the visibility change so that change is animated by the slide.
        TransitionManager.beginDelayedTransition(this, slide)
        binding.mainContainer.visibility = View.GONE
        ViewAnimUtils.hide(binding.contentLayout)
        // Runs immediately, not after the animation ends.
        if (callBlock != null) {
            callBlock()
        }
    }


    fun showContent() {
        // Needed because hideContent may have set this whole view to GONE.
        this.visibility = View.VISIBLE
        ViewAnimUtils.show(binding.mainContainer)
        val slide = Slide(Gravity.BOTTOM)
        slide.duration = 200
        TransitionManager.beginDelayedTransition(this, slide)
        ViewAnimUtils.show(binding.contentLayout)
    }


    fun setContentView(view: View) {
        // Removes only the previously added view, so repeated calls swap rather than stack.
        if (contentView != null) {
            binding.bottomContainer.removeView(contentView)
        }
        contentView = view
        // Index 0 puts the view behind other children of bottomContainer in drawing order.
        binding.bottomContainer.addView(
            contentView, 0
        )
    }


}
