/*
 * Adapts a plain callback to Animator.AnimatorListener, calling it from onAnimationEnd and
 * ignoring start, cancel and repeat.
 */
package com.dorsara.cn.ui.challenge.view

import android.animation.Animator

class FinishListener(val finishCb: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        
    }
    
    override fun onAnimationEnd(animation: Animator) {
        finishCb()
    }
    
    override fun onAnimationCancel(animation: Animator) {
    
    }
    
    override fun onAnimationRepeat(animation: Animator) {
    
    }
}
