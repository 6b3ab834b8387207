package app.ui.widget

import android.view.View

/** Puts new content into a chat message bubble, as its replaceContentView does. */
object RightDialogHelper {
    fun replaceContentView(dialog: AudioMessageView<*>, view: View, withAnim: Boolean = false) {
        dialog.replaceContentView(view, withAnim)
    }
}
