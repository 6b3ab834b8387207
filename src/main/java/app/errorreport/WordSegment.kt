/*
 * Holds a word item, its view, a mutable dismissed flag and an optional segment id.
 */
package app.errorreport

import android.view.View
import app.course.model.WordItem

class WordSegment(val word: WordItem, val view: View, private var dismissed: Boolean) {
    fun isDismissed(): Boolean = dismissed
    var segId: String? = null

    fun setDismiss(dismiss: Boolean) {
        dismissed = dismiss
    }
}
