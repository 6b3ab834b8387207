/*
 * Hides the given finish page once its slide-out animator ends; the other callbacks do nothing.
 */
package com.dorsara.cn.ui.belvolia.view

import android.animation.Animator

import app.ui.util.setGone

class FinishAnimatorListener(val page: CharCoreLessonFinishPage) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so the page is hidden in that case
        // too.
        page.setGone()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
