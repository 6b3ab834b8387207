/*
 * Callback that receives the toast whose view the window manager rejected with a bad window token.
 */
package app.ui.util.toast

import android.widget.Toast

interface BadTokenListener {

    fun onBadToken(toast: Toast)

}
