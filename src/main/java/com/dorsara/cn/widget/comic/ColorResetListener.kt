/*
 * Turns a wrong-answer card from its red highlight to the greyed, disabled colours once its shake
 * animation ends. These are the same theme colours that addItemView gives STATE_DISABLED items.
 */
package com.dorsara.cn.widget.comic

import android.animation.Animator
import app.ui.util.getThemeColor
import com.dorsara.cn.R

class ColorResetListener(
    private val item: ComicTextSelectView.ItemView,
    private val view: ComicTextSelectView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    /**
     * Android also calls this after a cancel, so the card ends up grey however the shake stops.
     */
    override fun onAnimationEnd(animation: Animator) {
        item.binding.textView.setTextColor(
            getThemeColor(
                view.context,
                R.attr.colorTextForth
            )
        )
        item.binding.cardView.setCardBackgroundColor(
            getThemeColor(
                view.context,
                R.attr.colorGrayThird
            )
        )
    }
}
