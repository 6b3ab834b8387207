/*
 * Plays the claim sequence for a box. First a copy of the box image grows and moves to a fixed
 * spot on screen. Then an idle stage shows a spinning icon, a gradient and animationView, whose
 * end calls back the caller. playBoxClaim hides the real box and, if the box has been measured,
 * runs the box stage before calling playIdleAnimation; otherwise it goes straight to the idle
 * stage. The rotation animator and the finish listener are kept in fields, so a later idle stage
 * or fadeOut can cancel or replace them.
 */
package com.dorsara.cn.ui.challenge.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.show
import app.databinding.ClaimAnimationViewBinding
import app.ui.widget.AnimatorFactory

class ClaimAnimationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding: ClaimAnimationViewBinding
    private var rotationAnimator: ObjectAnimator? = null
    private var finishListener: FinishListener? = null
    constructor(context: Context) : this(context, null)
    
    
    init {
        val service = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val inflater = service as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_claim_animation_view, this, true)
    }
    
    /**
     * 隐藏这个动画
     * */
    fun fadeOut() {
        // Fades this whole view out over 300 ms. Only at the end is the view made gone and the
        // icon spin stopped, so the spin keeps going while the view fades.
        AnimatorFactory.animateAlpha(300, this, 1f, 0f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                
                }
                
                override fun onAnimationEnd(animation: Animator) {
                    this@ClaimAnimationView.setGone()
                    rotationAnimator?.cancel()
                }
                
                override fun onAnimationCancel(animation: Animator) {
                
                }
                
                override fun onAnimationRepeat(animation: Animator) {
                
                }
            })
            start()
        }
        
    }
    
    /**
     *播放从宝箱获取的动画
     *
     * box 是宝箱 view 对象
     * */
    fun playBoxClaim(box: View, finishCb: () -> Unit) {
        binding.frameLayout.show()
        binding.animationView.setGone()
        binding.iconView.setGone()
        binding.gradientLayout.setGone()
        
        val screenWidth = context.getScreenSize().x
        val screenHeight = context.getScreenSize().y
        val consumerLocation = IntArray(2)
        box.getLocationOnScreen(consumerLocation)
        val consumerWidth = box.measuredWidth
        val consumerHeight = box.measuredHeight
        box.setInvisible()
        // A box that has not been measured has no size to scale from, and the ratios below would
        // divide by zero, so the box stage is skipped.
        if (consumerWidth == 0 || consumerHeight == 0) {
            playIdleAnimation(finishCb)
            return
        }
        
        val boxView = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(consumerWidth, consumerHeight).apply {
                // The copy's top margin is the box's screen y minus the status bar height.
                topMargin = consumerLocation[1] - context.getStatusBarHeight()
                setMarginStart(consumerLocation[0])
            }
            adjustViewBounds = true
            setImageResource(R.drawable.ic_gm_box)
            
        }
        binding.frameLayout.run {
            removeAllViews()
            addView(boxView)
        }
        val boxViewCenterY = consumerLocation[1].toFloat() + (consumerHeight * 0.5f) - context.getStatusBarHeight()
        
        // Scale factors are ratios to the measured size. On a 1080 px wide screen, a 200 x 200 box
        // gets a width of 540, so 2.7, and a height of 540 * 0.805 = 434.7, so about 2.17.
        val targetBoxWidth = screenWidth * 0.5f * 1
        val animBoxWidth = targetBoxWidth / consumerWidth
        val animBoxHeight = targetBoxWidth * 0.805f / consumerHeight
        // For example, a box at screen y 1500 with height 200 and a 50 px status bar has a centre
        // of 1550. On a 2000 px tall screen the target is 764, so the copy moves by -786, that is,
        // upward.
        val targetTransY = screenHeight * 0.382f - boxViewCenterY
        
        val animBoxFit = AnimatorFactory.animateScaleFloats(600, boxView, true, false, 1f, animBoxWidth, 0f)
        val animBoxStretch = AnimatorFactory.animateScaleFloats(600, boxView, false, true, 1f, animBoxHeight, 0f)
        val boxMoveTransY = AnimatorFactory.animateTranslation(300, boxView, false, 0f, targetTransY)
        val mAnimatorSet = AnimatorSet().apply {
            playTogether(animBoxFit, animBoxStretch, boxMoveTransY)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                
                }
                
                override fun onAnimationEnd(animation: Animator) {
                    playIdleAnimation(finishCb)
                }
                
                override fun onAnimationCancel(animation: Animator) {
                
                }
                
                override fun onAnimationRepeat(animation: Animator) {
                
                }
            })
            
            start()
        }
    }
    
    /**
     * 播放空闲动画
     * 也就是整个 claim 过程结尾的动画
     * */
    fun playIdleAnimation(finishCb: () -> Unit) {
        binding.frameLayout.setGone()
        binding.gradientLayout.show()
        binding.iconView.show()
        binding.animationView.show()
        // Cancelling the old spin first stops two rotation animators from driving the same icon
        // when this is called again.
        rotationAnimator?.cancel()
        rotationAnimator = ObjectAnimator.ofFloat(binding.iconView, View.ROTATION, 0f, 359f).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 3000L
            start()
        }
        // Removing the previous listener means only the latest finishCb runs when animationView
        // ends.
        finishListener?.let { binding.animationView.removeAnimatorListener(it) }
        finishListener = FinishListener(finishCb).also { binding.animationView.addAnimatorListener(it) }
        binding.animationView.playAnimation()
    }
}
