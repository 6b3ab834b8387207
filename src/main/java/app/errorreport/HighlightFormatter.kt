package app.errorreport

import android.text.Spanned
import app.ui.util.htmlToSpanned

/**
 * Formats text with a highlighted segment using HTML-like markup.
 * The highlighted text is wrapped in <hl> tags.
 */
object HighlightFormatter {

    fun formatHighlight(
        highlight: String,
        prefix: String? = null,
        suffix: String? = null,
        color: Int
    ): Spanned {
        // A null prefix or suffix is skipped. All three parts are inserted as markup, so tags
        // inside them take effect.
        return StringBuilder().apply {
            prefix?.let { append(it) }
            append("<hl>$highlight</hl>")
            suffix?.let { append(it) }
        }.toString().run {
            htmlToSpanned(color)
        }
    }
}
