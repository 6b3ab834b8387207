/*
 * Builds a full-screen, bottom-anchored dialog that shows one Letter in one of two layouts.
 * FortyToneBuilder.create inflates the card layout and wires dismissal: taps on the close button
 * or the outer container dismiss, and taps on the main container are absorbed. It then fills the
 * gallery container with either a KoDetailView list or a NomonicsDialogView grid. Both child views
 * are bound and triggered inside create, so speakIfPlayable or animateSpeaker runs when the dialog
 * is built, before show.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import app.data.repository.ResourceConfig
import app.kana.model.Letter
import app.kana.view.KoDetailView
import app.kana.view.NomonicsDialogView
import app.ui.util.dpIntToPx
import com.dorsara.cn.R
import com.dorsara.cn.widget.RCRelativeLayout

class FortyToneDialog : Dialog {
    constructor(context: Context, tone: Letter) : super(context)
    constructor(context: Context, themeResId: Int, tone: Letter) : super(context, themeResId)

    class FortyToneBuilder(private val context: Context, private val repo: ResourceConfig, private val tone: Letter) {

        // Grid variant: it fills the container in both directions and calls speakIfPlayable right
        // after binding to repo and the letter.
        private fun createToneGridView(tone: Letter): View {
            val view = NomonicsDialogView(context)
            view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.bind(repo, tone)
            view.speakIfPlayable()
            return view
        }

        // List variant: its height wraps its content so the dialog can size to the list, and it
        // calls animateSpeaker after binding.
        private fun createToneListView(tone: Letter): View {
            val view = KoDetailView(context)
            view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.bind(repo, tone)
            view.animateSpeaker()
            return view
        }

        fun create(showList: Boolean): FortyToneDialog {
            // instantiate the dialog with the custom Theme
            val dialog = FortyToneDialog(context, R.style.CheckDialog, tone)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialogWindowSlideAnim)
            dialog.setContentView(R.layout.dialog_40tone_card)


            val window: Window? = dialog.window
            // set the width of the window so the dialog is wider.
            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Both dimensions match the parent, so the outer container covers the whole screen
                // and can catch taps around the card.
                height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = this
            }

            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            val closeBtn = dialog.findViewById<RCRelativeLayout>(R.id.close_btn)
            val mainContainer = dialog.findViewById<FrameLayout>(R.id.main_container)
            val outterCcontainer = dialog.findViewById<FrameLayout>(R.id.outter_container)
            val parentContainer = dialog.findViewById<FrameLayout>(R.id.gallery_container)


            closeBtn.setOnClickListener {
                dialog.dismiss()
            }

            // absorb clicks so they don't fall through to the outer container
            mainContainer.setOnClickListener {
            }

            outterCcontainer.setOnClickListener {
                dialog.dismiss()
            }

            // With showList the main container wraps to the list view's height. Otherwise it keeps
            // its layout height and gets a 44 dp top margin from dpIntToPx. The cast requires the
            // container's parent to be a FrameLayout.
            if (showList) {
                (mainContainer.layoutParams as FrameLayout.LayoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                (mainContainer.layoutParams as FrameLayout.LayoutParams).topMargin = dpIntToPx(44)
            }

            // Clearing first leaves the gallery with exactly one child view.
            parentContainer.removeAllViews()
            parentContainer.addView(if (showList) createToneListView(tone) else createToneGridView(tone))
            return dialog

        }
    }

}
