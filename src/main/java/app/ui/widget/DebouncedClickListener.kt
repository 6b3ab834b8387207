package app.ui.widget

import android.view.View

// A click within intervalMillis of the last single click is reported as a double click
abstract class DebouncedClickListener(private var intervalMillis: Long = 500L) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // A negative gap from a backward clock change counts as a single click, not a double.
        if (now - lastClickTime <= intervalMillis && now - lastClickTime >= 0) {
            onDoubleClick(view)
        } else {
            // Only single clicks reset the timer, so a third quick tap is also reported as a
            // double click.
            lastClickTime = now
            onSingleClick(view)
        }
    }

    abstract fun onDoubleClick(v: View)

    abstract fun onSingleClick(v: View)
}
