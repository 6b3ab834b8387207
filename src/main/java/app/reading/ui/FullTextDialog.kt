/*
 * Builds a bottom-anchored, full-width dialog that slides in and shows the given reading items in
 * a ReadingView. The window is set up first, then the content layout is inflated, and only after
 * that are its views looked up and wired. The dialog closes in three ways: the close button, a
 * touch outside the window, or a tap on the outer frame.
 */
package app.reading.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import app.ui.util.dpIntToPx
import com.dorsara.cn.R
import com.dorsara.cn.ui.reading.ReadingView

class FullTextDialog : Dialog {
    constructor(context: Context,theme: Int) : super(context, theme)

    constructor(context: Context) : super(context)

    class Builder(private val context: Context, private val rects: List<ReadingView.ReadingItem>) {
        fun build(): FullTextDialog {
            val dialog = FullTextDialog(context, R.style.CheckDialog)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialogWindowSlideAnim)
            // The findViewById lookups below depend on this content already being set.
            dialog.setContentView(R.layout.dialog_full_text)

            // The attributes are changed and then assigned back, so the window takes the full
            // width and only the height its content needs.
            val wlp = dialog.window?.attributes
            if (wlp != null) {
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            dialog.window?.attributes = wlp

            dialog?.apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                val btn = findViewById<ImageButton>(R.id.close_btn)
                val container = findViewById<LinearLayout>(R.id.main_container)
                val outter = findViewById<FrameLayout>(R.id.outter_container)
                val reading = findViewById<ReadingView>(R.id.reading)
                btn.setOnClickListener {
                    dismiss()
                }
                // Tapping inside the main container runs this empty handler, so that tap does not
                // dismiss the dialog.
                container.setOnClickListener {
                    // consume clicks so they don't reach the outer container and dismiss the dialog
                }
                outter.setOnClickListener {
                    dismiss()
                }
                reading.setSimpleData(false,rects)
                val containerParams =container.layoutParams as FrameLayout.LayoutParams
                // The 44dp top margin leaves a strip of the outer frame visible above the content,
                // and a tap there dismisses the dialog.
                containerParams.topMargin = dpIntToPx(44)
            }
            return dialog
        }
    }
}
