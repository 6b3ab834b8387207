package app.review.settings

import android.content.Context
import android.view.ViewGroup

/** The HSK word level filter row of the settings sheet. */
class WordLevelOption {
    var entryView: HskFilterEntryView? = null

    fun render(context: Context, container: ViewGroup) {
        entryView = HskFilterEntryView(context).also {
            container.addView(it)
            it.refresh()
        }
    }
}
