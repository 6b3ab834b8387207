/*
 * Declares a factory that builds a Rect from left, top, right and bottom, along with three integer
 * constants.
 */
package app.ui.widget

import android.graphics.Rect

interface RectFactory {
    companion object {
        const val VALUE_ONE = 1
        const val VALUE_TWO = 2
        const val VALUE_THREE = 3
    }

    fun rectFor(l: Int, t: Int, r: Int, b: Int): Rect
}
