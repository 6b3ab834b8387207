/*
 * Builds a bottom-anchored, full-width dialog that lists the given report items in a RecyclerView
 * through a SimpleChooseAdapter. FeedbackBuilder holds the context and the list, and create
 * inflates the layout, wires the close button and attaches the adapter. Nothing appears until the
 * caller calls show on the returned dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.lesson.adapter3.SimpleChooseAdapter
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R

class FeedbackDialog2: Dialog{
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(context: Context) : super(context)
    class FeedbackBuilder(private val context: Context,private val reportList: List<SimpleChooseAdapter.SimpleChooseItem>){
        fun create(showClose: Boolean = true): FeedbackDialog2 {
            // instantiate the dialog with the custom Theme
            val dialog = FeedbackDialog2(context, R.style.CheckDialog)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialogWindowSlideAnim)
            // The layout has to be set before the findViewById calls below, because they look up
            // views inside it.
            dialog.setContentView(R.layout.dialog_feedback)
            val window: Window? = dialog.window
            // set the width of the window so the dialog is wider.
            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = this
            }
            // Touches outside the window do not dismiss this dialog, so the close button wired
            // below is the way it is closed from the UI.
            dialog.setCanceledOnTouchOutside(false)
            val closeBtn = dialog.findViewById<ImageButton>(R.id.close_btn)
            closeBtn.setOnClickListener {
                dialog.dismiss()
            }
            // showClose only chooses between show and setGone for the button; the click listener
            // is attached in both cases.
            if (showClose) {
                show(closeBtn)
            } else {
                closeBtn.setGone()
            }
            val rv = dialog.findViewById<RecyclerView>(R.id.rv)
            val adapter2 = SimpleChooseAdapter(context)
            adapter2.setData(reportList)
            rv.adapter = adapter2
            return dialog
        }
    }

}
