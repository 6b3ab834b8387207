/*
 * Wraps a view supplied by the caller in a bottom-anchored, full-width dialog for grammar
 * explanations. GrammarBuilder.create inflates the layout and uses showTitle to toggle the title
 * row. It wires taps so that the close button and the outer container dismiss the dialog while the
 * main container absorbs clicks. Finally it places contentView inside the scroll container and
 * returns the dialog without showing it.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.util.dpIntToPx
import app.ui.util.setVisibleOrGone
import com.dorsara.cn.R

class GrammarDialog : Dialog {
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(context: Context) : super(context)


    class GrammarBuilder(
        private val context: Context,
        private val contentView: View,

        val showTitle: Boolean = false
    ) {
        fun create(): GrammarDialog {
            // instantiate the dialog with the custom Theme
            val dialog = GrammarDialog(context, R.style.CheckDialog)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialogWindowSlideAnim)
            dialog.setContentView(R.layout.dialog_grammar_explaination)
            val window: Window? = dialog.window
            // set the width of the window so the dialog is wider.
            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = this
            }

            // 设置点击dialog之外的可以取消dialog
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            val closeBtn = dialog.findViewById<ImageButton>(R.id.close_btn)
            val mainContainer = dialog.findViewById<LinearLayout>(R.id.main_container)
            val outterCcontainer = dialog.findViewById<FrameLayout>(R.id.outter_container)
            val scrollContainer = dialog.findViewById<LinearLayout>(R.id.scroll_container)
            val grammarTitle = dialog.findViewById<RelativeLayout>(R.id.grammar_title)
            // showTitle defaults to false, so the title row stays hidden unless the caller asks
            // for it.
            setVisibleOrGone(grammarTitle, showTitle)

            closeBtn.setOnClickListener {
                dialog.dismiss()

            }

            // absorb clicks so they don't fall through to the outer container
            mainContainer.setOnClickListener {
            }

            outterCcontainer.setOnClickListener {
                dialog.dismiss()
            }
            // addView throws if contentView already has a parent. contentView therefore must not
            // be attached anywhere else, and calling create a second time on the same builder
            // would try to add the same view to a second dialog.
            scrollContainer.removeAllViews()
            scrollContainer.addView(contentView)

            (mainContainer.layoutParams as FrameLayout.LayoutParams).topMargin = dpIntToPx(44)
            return dialog

        }
    }

}
