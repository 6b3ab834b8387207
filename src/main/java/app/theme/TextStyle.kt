/*
 * Picks a bold or regular downloaded typeface and applies it to a TextView with the matching style
 * flag.
 */
package app.theme

import android.widget.TextView
import app.ui.util.logMessage
import app.util.FontLoader

sealed class TextStyle {
    class BoldStyle : TextStyle()
    class NormalStyle : TextStyle()

    fun <T : TextView> applyTo(view: T) {
        /**
         * Any failure while loading or setting the font is logged and swallowed, and the view
         * keeps its previous typeface.
         */
        try {
            when (this) {
                is BoldStyle -> view.setTypeface(
                    FontLoader.loadDownloadedTypeface(true),
                    android.graphics.Typeface.BOLD
                )

                is NormalStyle -> view.setTypeface(
                    FontLoader.loadDownloadedTypeface(false),
                    android.graphics.Typeface.NORMAL
                )

            }
        } catch (e: Exception) {
            logMessage("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }
    }

}
