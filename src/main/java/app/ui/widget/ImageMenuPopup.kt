/*
 * Builds a one-entry PopupWindow in code. The init block makes a styled TextView its whole
 * content, Builder.create constructs the popup and setListener attaches the listener. The caller
 * then takes popupWindow from the Builder and calls show with the anchor.
 */
package app.ui.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import com.dorsara.cn.R

/**
 * Menu shown over a picked image of the feedback forms; its one entry removes the image. The
 * listener gets the image's Uri and the popup closes.
 */
class ImageMenuPopup private constructor(context: Context, private val uri: Uri?) : PopupWindow(context) {

    interface Listener {
        fun onSelect(uri: Uri?)
    }

    private var listener: Listener? = null

    init {
        val deleteText = TextView(context).apply {
            setText(R.string.btn_delete)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setTextColor(context.getThemeColor(R.attr.colorQuestionRed))
            setBackgroundColor(context.getThemeColor(R.attr.colorCardBackground))
            gravity = Gravity.CENTER
            setPadding(dpIntToPx(24), dpIntToPx(12), dpIntToPx(24), dpIntToPx(12))
            // The listener runs before dismiss, and with a null listener the tap still closes the
            // popup.
            setOnClickListener {
                listener?.onSelect(uri)
                dismiss()
            }
        }
        contentView = deleteText
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The popup is focusable and outside-touchable, so a touch outside the menu closes it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    /** Shows the menu centred over the anchor (the tapped image). */
    fun show(anchor: View) {
        // The content is measured first because its size is needed for the offsets before the
        // window has laid it out.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val xOff = (anchor.width - contentView.measuredWidth) / 2
        // showAsDropDown starts below the anchor's left edge. For a 200x200 anchor and a 100x40
        // menu, xOff is 50 and yOff is -120, so the menu spans 80 to 120 from the anchor's top,
        // centred both ways.
        val yOff = -(anchor.height + contentView.measuredHeight) / 2
        showAsDropDown(anchor, xOff, yOff)
    }

    class Builder private constructor(context: Context, uri: Uri?) {
        val popupWindow = ImageMenuPopup(context, uri)

        fun setListener(listener: Listener?): Builder {
            popupWindow.listener = listener
            return this
        }

        companion object {
            fun create(context: Context, uri: Uri?): Builder = Builder(context, uri)
        }
    }
}
