/*
 * Reports soft keyboard height changes for an activity and offers static show and hide helpers.
 * The constructor adds a global layout listener to the first child of the activity's content
 * frame. Each layout pass subtracts the bottom of the visible window frame from the screen height
 * and passes the result to the callback. clearActivity makes later passes return early, but the
 * listener stays attached.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.ui.util.getScreenHeight
import com.dorsara.cn.base.MainApp

 class SoftKeyboardWatcher(act: Activity,private val heightChangeCallback: (Int) -> Unit) {

    private var activity: Activity? = act

    init {
        act.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
            .viewTreeObserver.addOnGlobalLayoutListener {
               onGlobalLayout(act)
            }
    }

    private fun onGlobalLayout(act: Activity) {
        if (activity == null)
            return
        val r = Rect()
        act.window.decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight: Int = getScreenHeight( MainApp.context, false)
        // With a 2000 px screen, a bottom of 1900 gives 100, which is within 400 and skipped. 1200
        // gives 800, which is reported. 2000 or more gives zero or less, which is reported as
        // hidden.
        val heightDifference = screenHeight - r.bottom
        // Small positive differences are ignored; only report when hidden (<= 0) or clearly shown
        if (heightDifference > 0 && heightDifference <= screenHeight * 1.0f / 5) {
            return
        }
        heightChangeCallback(heightDifference)
    }

    fun clearActivity() {
        activity = null
    }

    companion object KeyboardHelper {
        fun hideKeyboard(act: Activity) {
            // Failures while getting the service or hiding are swallowed. With no focused view the
            // null assertion throws inside the try, so nothing happens.
            var inputMethodManager :InputMethodManager? = null
            try {
                inputMethodManager =
                    act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }

            if (inputMethodManager != null) {
                try {
                    inputMethodManager.hideSoftInputFromWindow(act.currentFocus!!.windowToken, 0)
                } catch (unused: Exception) {
                }

            }
        }

        fun hideKeyboardFromView(view: View) {
            // Unlike the other helpers, this one has no try/catch, so a failure reaches the
            // caller.
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * A null view is ignored, and failures while getting the service or showing the keyboard
         * are swallowed.
         */
        fun showKeyboard(view: View?) {
            if (view == null) {
                return
            }
            var inputMethodManager :InputMethodManager? = null
            try {
                inputMethodManager =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }

            if (inputMethodManager != null) {
                try {
                    inputMethodManager.showSoftInput(view, 0)
                } catch (unused: Exception) {
                }

            }
        }


    }

}
