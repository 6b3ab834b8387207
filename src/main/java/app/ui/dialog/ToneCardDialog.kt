/*
 * Shows a full-screen card for one Kana, with last and next buttons that step through neighbouring
 * tones. ToneCardDialog keeps the current tone and the pair of adjacent tones that ToneHelper
 * returns for the current course. ToneCardBuilder.create inflates the layout, wires dismissal and
 * navigation, labels both arrows from that pair and adds the first card. Each navigation click
 * builds a new card view for a neighbour, then calls updateTone so the pair is recomputed around
 * that neighbour, then relabels both arrows from the new pair.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.data.repository.ResourceConfig
import app.kana.Kana
import app.kana.ToneHelper
import app.kana.grid.meme.KanaMnemonicsDialog
import app.kana.grid.meme.KanaWritingView
import app.ui.util.dpIntToPx
import app.util.CourseManager
import com.dorsara.cn.R
import com.dorsara.cn.widget.RCRelativeLayout

class ToneCardDialog : Dialog {
    constructor(context: Context, tone: Kana) : super(context) {
        this.currentTone =  tone
        updateTone(tone)
    }
    constructor(context: Context, themeResId: Int, tone: Kana) : super(context, themeResId) {
        this.currentTone =  tone
        updateTone(tone)
    }

    /**
     * Every constructor sets this through updateTone, and each navigation click replaces it.
     */
    var currentTone: Kana

    /**
     * first feeds the last button and the left label, and second feeds the next button and the
     * right label. While the pair is null, both navigation clicks do nothing.
     */
    var pair: Pair<Kana, Kana>? = null

    /**
     * The pair is looked up with the current course id as a string, so the neighbours depend on
     * which course is current when this is called.
     */
    fun updateTone(tone: Kana) {
        this.currentTone = tone
        this.pair = ToneHelper.getAdjacentTones(CourseManager.getCurrentCourseId().toString(), tone)
    }
    class ToneCardBuilder(private val context: Context, private val repo: ResourceConfig, private val tone: Kana){
        private fun createCardView(tone: Kana): View {
            // ToneHelper.isSupportedLanguage chooses the card type each time a card is built.
            // Either branch calls its play method right after binding.
            return if (ToneHelper.isSupportedLanguage()) {
                val view = KanaMnemonicsDialog(context)
                view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                view.bindTone(repo, tone)
                view.playSpeakerAnimation()
                view
            } else {
                val view = KanaWritingView(context)
                view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                view.setTone(repo, tone)
                view.playAudio()
                view
            }
        }
        fun create(): ToneCardDialog {
            // instantiate the dialog with the custom Theme
            val dialog = ToneCardDialog(context, R.style.CheckDialog, tone)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialogWindowSlideAnim)
            dialog.setContentView(R.layout.dialog_fiftytone_card)


            val window: Window? = dialog.window
            // set the width of the window so the dialog is wider.
            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = this
            }

            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            val closeBtn = dialog.findViewById<RCRelativeLayout>(R.id.close_btn)
            val mainContainer = dialog.findViewById<FrameLayout>(R.id.main_container)
            val outterCcontainer = dialog.findViewById<FrameLayout>(R.id.outter_container)
            val parentContainer = dialog.findViewById<FrameLayout>(R.id.gallery_container)
            val leftText = dialog.findViewById<TextView>(R.id.left_arrow_text)
            val rightText = dialog.findViewById<TextView>(R.id.right_arrow_text)
            val nextBtn = dialog.findViewById<LinearLayout>(R.id.next_btn)
            val lastBtn = dialog.findViewById<LinearLayout>(R.id.last_btn)


            closeBtn.setOnClickListener {
                dialog.dismiss()
            }

            // absorb clicks so they don't fall through to the outer container
            mainContainer.setOnClickListener {
            }

            outterCcontainer.setOnClickListener {
                dialog.dismiss()
            }
            (mainContainer.layoutParams as FrameLayout.LayoutParams).topMargin = dpIntToPx(44)

            // The order matters. The card is built from the old pair's first entry, updateTone
            // then replaces the pair, and only after that are the labels read. With a pair (A, B),
            // a click shows A, and the labels then come from A's own neighbours.
            fun onLastClick(view: View) {
                dialog.pair?.let {
                    parentContainer.removeAllViews()
                    parentContainer.addView(createCardView(it.first))
                    dialog.updateTone(it.first)
                    leftText.text = "${dialog.pair?.first?.hiragana}/${dialog.pair?.first?.katagana}"
                    rightText.text = "${dialog.pair?.second?.hiragana}/${dialog.pair?.second?.katagana}"
                }
            }

            fun onNextClick(view: View) {
                dialog.pair?.let{
                    parentContainer.removeAllViews()
                    parentContainer.addView(createCardView(it.second))
                    dialog.updateTone(it.second)
                    leftText.text = "${dialog.pair?.first?.hiragana}/${dialog.pair?.first?.katagana}"
                    rightText.text = "${dialog.pair?.second?.hiragana}/${dialog.pair?.second?.katagana}"
                }
            }

            // The first labels use the pair computed in the constructor, written as
            // hiragana/katagana for each neighbour.
            leftText.text = "${dialog.pair?.first?.hiragana}/${dialog.pair?.first?.katagana}"
            rightText.text = "${dialog.pair?.second?.hiragana}/${dialog.pair?.second?.katagana}"

            nextBtn.setOnClickListener {
                onNextClick(it)
            }

            lastBtn.setOnClickListener {
                onLastClick(it)
            }
            // The gallery is cleared here as in each navigation click, so it only ever holds a
            // single card view.
            parentContainer.removeAllViews()
            parentContainer.addView(createCardView(tone))
            return dialog

        }
    }

}
