/*
 * Gives a toast a context whose application context supplies a window manager that absorbs
 * failures from addView. getApplicationContext wraps the real application context in
 * WindowServiceContext. Its getSystemService replaces only the window service with
 * SafeWindowManager. That manager delegates every call to the real one, except that addView
 * catches BadTokenException and reports the toast to badTokenListener. Any other Throwable from
 * addView is ignored.
 */
package app.ui.util.toast

import android.content.Context
import android.content.ContextWrapper
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.BadTokenException
import android.widget.Toast

/**
 * Wraps toast [Context] such that the app will not crash if the toast's
 * [android.view.WindowManager] has an invalid window token.
 */
class ToastContextWrapper(base: Context?, private val toast: Toast) : ContextWrapper(base) {

    /**
     * Set by ToastCompat.withBadTokenListener. While it is null, a bad token is absorbed with no
     * notice.
     */
    var badTokenListener: BadTokenListener? = null

    // Return custom WindowServiceContext to override ApplicationContext
    override fun getApplicationContext(): Context {
        val appContext = baseContext.applicationContext
        // A new wrapper is created on each call. Both nested classes are inner, so they reach this
        // instance's badTokenListener and toast.
        return WindowServiceContext(appContext)
    }

    inner class WindowServiceContext(base: Context) : ContextWrapper(base) {
        // Return custom SafeWindowManager to override WindowManager
        override fun getSystemService(name: String): Any {
            val obj = if (Context.WINDOW_SERVICE == name) {
                val wm = baseContext.getSystemService(name) as WindowManager
                SafeWindowManager(wm)
            } else {
                super.getSystemService(name)
            }
            return obj
        }
    }

    /**
     * The explicit overrides forward to base exactly as the by-delegation would; only addView adds
     * behavior.
     */
    inner class SafeWindowManager(private val base: WindowManager) : WindowManager by base {

        override fun getDefaultDisplay(): Display {
            return base.defaultDisplay
        }

        override fun removeViewImmediate(view: View) {
            base.removeViewImmediate(view)
        }

        override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
            base.updateViewLayout(view, params)
        }

        override fun addView(view: View, params: ViewGroup.LayoutParams) {
            // When the add fails, the view is not added and the caller sees no exception.
            try {
                base.addView(view, params)
            } catch (bad: BadTokenException) {
                badTokenListener?.onBadToken(toast)
            } catch (other: Throwable) {
                // Other errors are ignored
            }
        }

        override fun removeView(view: View) {
            base.removeView(view)
        }
    }
}
