/*
 * Shows one kana as stroke drawings above a hint line, inside a frame whose tile size and margins
 * must be set with setSize and setSideMargins before showTone runs. showTone writes the hint,
 * builds one CharacterView for basic and voiced kana or two overlapping ones for a two-character
 * youon, then lays a plain View over the tile so taps reach dismiss. Page listeners draw the
 * tracks once each view's page has loaded and may autoplay; for youon the left view's finish
 * schedules hideRunnable, which plays the right view. The dismissed flag is shared by dismiss and
 * the listeners so taps are ignored while a demonstration runs, and reset clears it.
 */
package app.kana.grid.meme

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.datasync.AppPrefs
import app.datasync.SettingsKeys.pickByTheme
import app.databinding.LayoutKanaGridWithMemeViewBinding
import app.errorreport.BubblePopup
import app.kana.Kana
import app.kana.ToneHelper
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.highlightText
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView
import kotlin.math.roundToInt

class KanaGridMemeView : FrameLayout {

    constructor(context: Context) : this(context, null)

    /**
     * Inflates the layout attached to this frame; a tap on the background constraint layout
     * replays the strokes through dismiss.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val binding: LayoutKanaGridWithMemeViewBinding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_kana_grid_with_meme_view,
            this,
            true
        )
        this.binding = binding
        binding.constraintLayout.setOnClickListener { dismiss() }
    }

    /**
     * Recorded by setSize and setSideMargins and read by showTone to size and place the character
     * views; until those setters run they are zero.
     */
    private var tileWidth: Int = 0
    private var tileHeight: Int = 0
    private var sideMargin: Int = 0

    private var primaryView: CharacterView? = null
    private var secondaryView: CharacterView? = null
    /**
     * Set while a demonstration started here is running and cleared in onDemonstrateFinished;
     * while it is set, dismiss does nothing, so repeated taps do not restart the animation.
     */
    private var dismissed = false

    /**
     * Cancels a pending hideRunnable and stops the secondary view before replaying the primary
     * one, so a youon restarts from its left glyph. Before showTone has created a primary view, or
     * after detachment cleared it, nothing happens.
     */
    fun dismiss() {
        if (!dismissed) {
            val primaryView = primaryView
            if (primaryView != null) {
                primaryView.removeCallbacks(hideRunnable)
                secondaryView?.stopDemonstratingAll()
                dismissed = true
                primaryView.demonstrateStrokes()
            }
        }
    }


    /**
     * Only the start value is stored, and showTone applies it to both sides of each character
     * tile; the end value affects only the grid.
     */
    fun setSideMargins(start: Int, end: Int) {
        val charLayout =
            binding.characterGrid.layoutParams as ConstraintLayout.LayoutParams
        sideMargin = start
        charLayout.marginStart = start
        charLayout.marginEnd = end
    }

    /**
     * Sizes the character grid and records the same size for the tiles showTone creates.
     */
    fun setSize(width: Int, height: Int) {
        val p = binding.characterGrid.layoutParams
        p.height = height
        p.width = width
        tileHeight = height
        tileWidth = width
        requestLayout()
    }

    /**
     * The hiragana argument picks which spelling is drawn and is also passed to the listeners as
     * their autoplay switch; silent suppresses both autoplay and the first-time popup.
     */
    fun showTone(tone: Kana, hiragana: Boolean, silent: Boolean = false) {
        val hint = ToneHelper.buildToneHint(context, tone, hiragana)
        if (hint != null) {
            // Youon hints are shown as built; other hints get the highlight color.
            binding.formula.text = if (tone.type == Kana.TYPE_YOUONS) {
                hint
            } else {
                highlightText(hint, getColorCompat(context, R.color.colorHighlight))
            }

            // show popup
            val settings = AppPrefs.instance
            val firstTime = settings.isFirstTimeSeeMeme()

            // The bubble is offered only for a basic hiragana kana, when not silent, and only
            // while the first-time flag is still set.
            if (tone.type == Kana.TYPE_BASIC && hiragana && firstTime && !silent) {
                // Posted so the bubble is shown after the current work on the message queue, once
                // the new formula text has been applied to its anchor.
                binding.formula.post { this.showPronHint(hint) }
            }
        }

        when (tone.type) {
            Kana.TYPE_BASIC,
            Kana.TYPE_DULL_RESONANCE -> {
                val sight = if (hiragana) tone.hiragana else tone.katagana
                // If no graphic is produced, no character view is added and primaryView keeps its
                // earlier value.
                val tone = CharacterView.createGraphic(sight)
                if (tone != null) {
                    val toneView = CharacterView(context)
                    val params = ViewGroup.MarginLayoutParams(tileWidth, tileHeight)
                    params.marginEnd = sideMargin
                    params.marginStart = sideMargin
                    toneView.layoutParams = params
                    primaryView = toneView
                    toneView.id = R.id.char_view_1
                    addView(toneView)
                    toneView.setGraphDatum(tone)
                    toneView.setPageListener(BasicPageListener(toneView, hiragana, silent))
                    toneView.loadCanvasPage()
                }
            }

            Kana.TYPE_YOUONS -> {
                val sound = if (hiragana) tone.hiragana else tone.katagana
                // Only a two-character spelling is split into left and right glyphs; any other
                // length draws nothing.
                if (sound.length == 2) {
                    val toneL = CharacterView.createGraphic(sound[0].toString())
                    val toneR = CharacterView.createGraphic(sound[1].toString())

                    if (toneL != null && toneR != null) {
                        val viewL = CharacterView(context)
                        // Each glyph is 62% of the tile and the two overlap; with tileWidth 200
                        // and sideMargin 20 both are 124 px wide, the left starts at 14, the right
                        // at 102, and both sit 38 px down, an offset taken from the width.
                        viewL.layoutParams = ViewGroup.MarginLayoutParams(
                            (tileWidth * 0.62f).roundToInt(),
                            (tileHeight * 0.62f).roundToInt()
                        ).apply {
                            marginStart = sideMargin - (tileWidth * 0.03f).roundToInt()
                            topMargin = (tileWidth * 0.19f).roundToInt()
                        }
                        primaryView = viewL

                        val viewR = CharacterView(context)
                        viewR.layoutParams = ViewGroup.MarginLayoutParams(
                            (tileWidth * 0.62f).roundToInt(),
                            (tileHeight * 0.62f).roundToInt()
                        ).apply {
                            marginStart = sideMargin + (tileWidth * 0.41f).roundToInt()
                            topMargin = (tileWidth * 0.19f).roundToInt()
                        }
                        secondaryView = viewR


                        viewL.setGraphDatum(toneL)
                        // Only the left view can autoplay; its listener chains the right view
                        // after it finishes.
                        viewL.setPageListener(YouonPageListener(viewL, hiragana, silent))
                        viewL.loadCanvasPage()
                        this.addView(viewL)


                        viewR.setGraphDatum(toneR)
                        viewR.setPageListener(SecondaryPageListener(viewR))
                        viewR.loadCanvasPage()
                        this.addView(viewR)
                    }
                }
            }
            else -> {
                // do nothing
            }
        }

        // Added last, this empty view lies above the character views with the tile's size and
        // margins, so taps on the tile go to dismiss rather than to them.
        val v = View(context)
        val p = ViewGroup.MarginLayoutParams(tileWidth, tileHeight)
        p.marginEnd = sideMargin
        p.marginStart = sideMargin
        v.layoutParams = p
        v.setOnClickListener { dismiss() }
        addView(v)
    }

    /**
     * Plays the right youon glyph; it is posted on primaryView so dismiss and reset can cancel it
     * with removeCallbacks on that same view.
     */
    private val hideRunnable = Runnable {
        val secondaryView = secondaryView

        if (secondaryView != null) {
            secondaryView.demonstrateStrokes()
        }
    }

    /**
     * Once the page has loaded it draws all tracks with handwriting off, then autoplays when asked
     * and keeps dismissed set until the demonstration finishes.
     */
    private inner class BasicPageListener(
        private val view: CharacterView,
        private val autoPlay: Boolean,
        private val silent: Boolean
    ) : CharacterView.PageListener {
        override fun onPageFinished2(view: WebView?, url: String?) {
            this.view.apply {
                drawAllTracks()
                enableHandwriting(false)
                if (autoPlay && !silent) {
                    demonstrateStrokes()
                    dismissed = true
                }
            }
        }

        override fun onDemonstrateFinished(characterView: CharacterView?) {
            dismissed = false
        }
    }

    private inner class YouonPageListener(
        private val view: CharacterView,
        private val autoPlay: Boolean,
        private val silent: Boolean
    ) : CharacterView.PageListener {
        override fun onPageFinished2(view: WebView?, url: String?) {
            this.view.apply {
                drawAllTracks()
                enableHandwriting(false)
                if (autoPlay && !silent) {
                    demonstrateStrokes()
                    dismissed = true
                }
            }
        }

        /**
         * Instead of clearing dismissed, the left glyph's finish schedules the right glyph 600 ms
         * later, so the flag stays set until SecondaryPageListener sees the right demonstration
         * end.
         */
        override fun onDemonstrateFinished(characterView: CharacterView?) {
            primaryView?.postDelayed(hideRunnable, 600)
        }
    }

    /**
     * Draws the right glyph without starting a demonstration; its finish event ends the youon
     * sequence by clearing dismissed.
     */
    private inner class SecondaryPageListener(private val view: CharacterView) :
        CharacterView.PageListener {
        override fun onPageFinished2(view: WebView?, url: String?) {
            this.view.apply {
                drawAllTracks()
                enableHandwriting(false)
            }
        }

        override fun onDemonstrateFinished(characterView: CharacterView?) {
            dismissed = false
        }
    }

    /**
     * Dropping these references makes dismiss a no-op afterwards; the views stay children of this
     * frame.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        primaryView = null
        secondaryView = null
    }

    /**
     * Clears the flag and stops running or pending demonstrations on both views, so a later tap
     * through dismiss can start the primary view again.
     */
    fun reset() {
        dismissed = false
        primaryView?.removeCallbacks(hideRunnable)
        primaryView?.stopDemonstratingAll()
        secondaryView?.stopDemonstratingAll()
    }

    /**
     * Builds a centered 12 dp text with 15 dp side and 10 dp vertical margins, fills the
     * letter_pronhint template with the hint, and shows it as a bubble on the formula view with an
     * arrow drawable chosen by theme.
     */
    private fun showPronHint(text: String) {
        val context = context
        val anchor = binding.formula
        val anchorContext = context
        val tv = createTextView(context)
        tv.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = dpIntToPx(15)
            marginEnd = dpIntToPx(15)
            topMargin = dpIntToPx(10)
            bottomMargin = dpIntToPx(10)
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        tv.text = highlightText(
            String.format(
                tv.context.getString(R.string.letter_pronhint), text
            ),
            getColorCompat(
                tv.context,
                R.color.colorThemePrimary_white
            )
        )
        tv.setTextColor(
            getColorCompat(
                tv.context,
                R.color.colorThemePrimary_white
            )
        )
        tv.gravity = Gravity.CENTER

        val contentView = BubblePopup.wrapContentView(anchorContext, tv)
        BubblePopup.showBubble(
            context,
            anchor,
            contentView,
            pickByTheme(
                R.drawable.ic_popup_arrow_holo_blue,
                R.drawable.ic_popup_arrow_holo_blue_dark
            ),
            ResetFirstTimeAction
        )
    }

    private val binding: LayoutKanaGridWithMemeViewBinding
}


/**
 * Handed to the pronunciation bubble; when invoked it clears the first-time flag, so showTone
 * stops offering the bubble.
 */
private object ResetFirstTimeAction : () -> Unit {
    override fun invoke() {
        AppPrefs.instance.setFirstTimeSeeMeme(false)
    }
}
