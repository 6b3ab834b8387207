/*
 * Wraps a platform Toast so that, on API 25, the toast view's context is swapped for a
 * ToastContextWrapper whose window manager catches a bad-token failure when the view is added.
 * Every getter and setter forwards to baseToast, so the wrapper's own inherited Toast state is not
 * used. makeCompatToast patches the text toast's view at creation, and setView patches any view
 * set later. withBadTokenListener then finds the wrapper through the view's context and registers
 * the callback on it.
 */
package app.ui.util.toast

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes

class ToastCompat(context: Context?, val baseToast: Toast) :
    Toast(context) {

    /**
     * Takes effect only when the view's context was replaced by a ToastContextWrapper, which
     * patchViewContext does on API 25 only; elsewhere the listener is not stored anywhere.
     * baseToast must already have a view, because getView uses !!. Returns this so the call can be
     * chained.
     */
    fun withBadTokenListener(listener: BadTokenListener): ToastCompat {
        val ctx: Context = view.context
        if (ctx is ToastContextWrapper) {
            ctx.badTokenListener = listener
        }
        return this
    }

    // Delegated properties

    override fun getDuration(): Int {
        return baseToast.duration
    }

    override fun getGravity(): Int {
        return baseToast.gravity
    }

    override fun getHorizontalMargin(): Float {
        return baseToast.horizontalMargin
    }

    override fun getVerticalMargin(): Float {
        return baseToast.verticalMargin
    }

    /**
     * Throws NullPointerException if baseToast has no view yet.
     */
    override fun getView(): View {
        return baseToast.view!!
    }

    override fun getXOffset(): Int {
        return baseToast.xOffset
    }

    override fun getYOffset(): Int {
        return baseToast.yOffset
    }

    override fun setDuration(duration: Int) {
        baseToast.setDuration(duration)
    }

    override fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        baseToast.setGravity(gravity, xOffset, yOffset)
    }

    override fun setMargin(horizontalMargin: Float, verticalMargin: Float) {
        baseToast.setMargin(horizontalMargin, verticalMargin)
    }

    override fun setText(resId: Int) {
        baseToast.setText(resId)
    }

    override fun setText(s: CharSequence) {
        baseToast.setText(s)
    }

    override fun setView(view: View) {
        baseToast.view = view
        // The wrapper is built around view.context with this ToastCompat, so a bad-token callback
        // receives the wrapper rather than baseToast.
        patchViewContext(view, ToastContextWrapper(view.context, this))
    }

    override fun show() {
        baseToast.show()
    }

    override fun cancel() {
        baseToast.cancel()
    }

    // Boilerplate factory

    companion object Factory {

        /**
         * Loads the string resource and delegates, so the returned Toast is in fact a ToastCompat.
         */
        fun makeResToast(context: Context, @StringRes resId: Int, duration: Int): Toast {
            return makeCompatToast(context, context.resources.getText(resId), duration)
        }

        fun makeCompatToast(
            context: Context?,
            text: CharSequence?,
            duration: Int
        ): ToastCompat {
            val baseToast = Toast.makeText(context, text, duration)

            val view = baseToast.view!!

            // Here the wrapper is built around the caller's context and holds baseToast, so the
            // listener receives the inner toast, unlike the setView path.
            patchViewContext(view, ToastContextWrapper(context, baseToast))
            return ToastCompat(context, baseToast)
        }

        private fun patchViewContext(view: View, context: Context) {
            // Replaces the view's context with the wrapper; only applied on API 25
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) return
            // Reflection writes View.mContext directly. Any failure, such as the field being
            // absent or inaccessible, is printed, and the view keeps its original context.
            try {
                val field = View::class.java.getDeclaredField("mContext")
                field.isAccessible = true
                field[view] = context
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }


}
