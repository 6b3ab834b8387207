/*
 * Builds top-anchored custom toasts from the toast_layout_long layout, using a ToastCompat on API
 * 25 and a plain Toast elsewhere. buildResToast and buildTextToast run the same steps. Each
 * creates the toast, inflates and fills the view, applies the rightStyle background and white text
 * when requested, and sets gravity and duration. The view is set last, which on API 25 lets
 * ToastCompat.setView patch the view's context. The make functions are shorthands that use the
 * default style.
 */
package app.ui.util.toast

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getStatusBarHeight
import com.dorsara.cn.R

object ToastFactory {
    fun buildResToast(
        context: Context,
        stringRes: Int,
        duration: Int = Toast.LENGTH_SHORT,
        rightStyle: Boolean = false
    ): Toast {
        // The ToastCompat wraps a view-less Toast; it gets its view only from setView at the end,
        // so calling getView on it before then would throw.
        val toast =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) ToastCompat(
                context,
                Toast(context)
            ) else Toast(context)

        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        val inflater: LayoutInflater = (context as Activity).layoutInflater
        val view: View = inflater.inflate(R.layout.toast_layout_long, null)
        val innerLayout = view.findViewById<View>(R.id.inner_toast_layout)
        val textView = view.findViewById<TextView>(R.id.msg)
        if (rightStyle) {
            innerLayout.setBackgroundResource(R.drawable.toast_right_bg)
            textView.setTextColor(
                context.getColorCompat(R.color.colorTextPrimary_white))
        }
        textView.setText(stringRes)
        // measure(0, 0) passes unspecified size specs, so the view is measured at its content
        // size; the result is not read here.
        view.measure(0, 0)
        // The Y offset is 20 dp plus the status bar height, which places the toast below the
        // status bar; FILL_HORIZONTAL stretches it across the width.
        toast.setGravity(
            Gravity.TOP or Gravity.FILL_HORIZONTAL,
            0,
            20.dpIntToPx() + context.getStatusBarHeight()
        )
        toast.setDuration(duration)
        // Called last: on the API 25 path this is ToastCompat.setView, which attaches the view to
        // the inner toast and patches the view's context.
        toast.setView(view)
        return toast
    }

    fun buildTextToast(
        context: Context,
        msg: String?,
        duration: Int,
        rightStyle: Boolean = false
    ): Toast {
        val toast =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) ToastCompat(
                context,
                Toast(context)
            ) else Toast(context)

        val inflater: LayoutInflater = (context as Activity).layoutInflater
        val view: View = inflater.inflate(R.layout.toast_layout_long, null)
        val textView = view.findViewById<TextView>(R.id.msg)
        // msg may be null, which leaves the TextView empty.
        textView.text = msg
        val innerLayout = view.findViewById<View>(R.id.inner_toast_layout)
        if (rightStyle) {
            innerLayout.setBackgroundResource(R.drawable.toast_right_bg)
            textView.setTextColor(
                context.getColorCompat(R.color.colorTextPrimary_white))
        }
        view.measure(0, 0)
        toast.setGravity(
            Gravity.TOP or Gravity.FILL_HORIZONTAL,
            0,
            20.dpIntToPx() + context.getStatusBarHeight()
        )
        toast.setDuration(duration)
        toast.setView(view)
        return toast
    }

    /**
     * Uses LENGTH_SHORT and the default style.
     */
    fun makeResToast(context: Context, stringRes: Int): Toast {
        return buildResToast(context, stringRes)
    }

    fun makeResToastWithDuration(
        context: Context,
        stringRes: Int,
        duration: Int
    ): Toast {
        return buildResToast(context, stringRes, duration)
    }

    fun makeTextToast(context: Context, msg: String?, duration: Int): Toast {
        return buildTextToast(context, msg, duration)
    }
}
