/*
 * Three view effects that each change a view's visibility when applied, plus companion aliases
 * that name them by that change.
 */
package app.theme

import android.view.View
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.show

sealed class ViewEffect {
    /**
     * equals treats every PressEffect as equal and hashCode follows the class, so instances
     * compare by kind; the other two subclasses do the same.
     */
    class PressEffect : ViewEffect() {
        override fun equals(other: Any?): Boolean {
            return other is PressEffect
        }

        override fun hashCode(): Int = javaClass.hashCode()
    }
    
    class HoverEffect : ViewEffect() {
        override fun equals(other: Any?): Boolean {
            return other is HoverEffect
        }

        override fun hashCode(): Int = javaClass.hashCode()
    }
    
    class ClickEffect : ViewEffect() {
        override fun equals(other: Any?): Boolean {
            return other is ClickEffect
        }

        override fun hashCode(): Int = javaClass.hashCode()
    }
    
    /**
     * Hover calls setInvisible, Press calls show and Click calls setGone; a new subclass needs its
     * own branch here.
     */
    fun apply(view: View) {
        when (this) {
            is HoverEffect -> view.setInvisible()
            is PressEffect -> view.show()
            is ClickEffect -> view.setGone()
        }
    }

    // The text-row tables name the same three effects by what they do to the row.
    companion object {
        fun VisibleEffect(): ViewEffect = PressEffect()
        fun GoneEffect(): ViewEffect = ClickEffect()
        fun InvisibleEffect(): ViewEffect = HoverEffect()
    }
}
