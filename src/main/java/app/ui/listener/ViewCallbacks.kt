/*
 * Nests a one-method click callback that receives the clicked View.
 */
package app.ui.listener

import android.view.View

class ViewCallbacks {
	interface ClickCallback {
		fun onClick(view : View)
	}
}
