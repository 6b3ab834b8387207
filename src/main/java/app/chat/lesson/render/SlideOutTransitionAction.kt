/*
 * Starts a 300 ms slide transition on the container, then calls setGone on the row, the container
 * and the input.
 */
package app.chat.lesson.render

import android.view.View
import android.view.ViewGroup
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.ui.util.setGone

fun SlideOutTransitionAction(container: View, row: ViewGroup, input: View) {
    val sceneRoot = container as ViewGroup
    // Started before the setGone calls so that the transition captures the changes they make.
    TransitionManager.beginDelayedTransition(
        sceneRoot,
        Slide().apply { duration = 300L }
    )
    setGone(row)
    setGone(sceneRoot)
    setGone(input)
}
