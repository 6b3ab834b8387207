package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.util.setGone
import app.ui.widget.AnimatorFactory

object ViewUtils {

    /** Fades the view out over 200 ms and then removes it from the layout. */
    fun animateView(view: View) {
        AnimatorFactory.animateAlpha(200, view, 1f, 0f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.setGone()
                }
            })
        }.start()
    }
}
