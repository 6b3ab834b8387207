/*
 * Mutable stroke settings that default to white and a one-dp width converted to pixels.
 */
package app.ui.widget

import android.graphics.Color

import app.ui.util.dpIntToPx

class StrokeStyle {
    var color: Int = Color.parseColor("#FFFFFF")
    var width: Int = 1.dpIntToPx()
}
