package com.dorsara.cn.ui.challenge.view

import android.animation.Animator

/**
 * Adapts a callback to Animator.AnimatorListener. Only the end event invokes finishCb.
 */
class FinishListener(val finishCb: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
        
    }
    
    override fun onAnimationEnd(p0: Animator) {
        finishCb()
    }
    
    override fun onAnimationCancel(p0: Animator) {
    
    }
    
    override fun onAnimationRepeat(p0: Animator) {
    
    }
}
