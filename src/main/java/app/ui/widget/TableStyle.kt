/*
 * Table drawing defaults: a 2dp border stroke, a default cell stroke and a 20dp corner radius, all
 * in pixels.
 */
package app.ui.widget

import app.ui.util.dpIntToPx

class TableStyle {
    val boarderStyle = StrokeStyle().apply { width = dpIntToPx(2) }
    val cellStyle = StrokeStyle()
    var roundCorner = dpIntToPx(20)
}
