/*
 * Builds a card that shows one Letter as a title and a dash-prefixed subtitle, with a row of bold
 * text tags and a header that is highlighted while the letter's audio plays. bind2 looks up an
 * audio resource from the letter's roman value, fills the texts, sends card clicks to
 * onLongClickCallback and creates the player on first use. The player's listener drives
 * applyHighlight: onStart turns the highlight on and every other event turns it off. addTag
 * appends one text view per string to tagLayout.
 */
package app.korean.chart.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.data.repository.ResourceConfig
import app.databinding.KoFcViewBinding
import app.datasync.SettingsKeys as DataSyncWorker
import app.kana.model.Letter
import app.theme.TextStyle
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.withAlpha
import app.ui.widget.AudioPlayer2
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

class PrivaDorCardView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Highlight colors are used while audio plays; the 0.5f and 0.6f alphas keep the subtitle
     * dimmer than the title in both states.
     */
    val hiraHighlightColor = context.getColorCompat(R.color.colorWhite)
    val romajiHighlightColor = context.getColorCompat(R.color.colorWhite).withAlpha(0.5f)
    val hiraColor = context.getThemeColor(R.attr.colorThemeText)
    val romajiColor = context.getThemeColor(R.attr.colorThemeText).withAlpha(0.6f)
    /**
     * attachToRoot is true, so the layout becomes this FrameLayout's child at construction and the
     * binding's views exist before bind2 runs.
     */
    val binding =
        DataBindingUtil.inflate<KoFcViewBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_ko_fc_view,
            this,
            true
        )
    var onClickExtarCb: (() -> Unit)? = null
    var onLongClickCallback: ((letter: Letter) -> Unit)? = null

    /**
     * Text colors are fixed at construction, but the header color is read from the theme on every
     * call.
     */
    private fun applyHighlight(isPlayed: Boolean) {
        if (isPlayed) {
            binding.titleText.setTextColor(hiraHighlightColor)
            binding.subtitleText.setTextColor(romajiHighlightColor)
            binding.header.setBackgroundColor(context.getThemeColor(R.attr.colorThemePrimary))
        } else {
            binding.titleText.setTextColor(hiraColor)
            binding.subtitleText.setTextColor(romajiColor)
            binding.header.setBackgroundColor(context.getThemeColor(R.attr.colorThemePrimaryHolo))
        }
    }
    fun bind2(text:List<String>, privaDor: Letter, koRes: ResourceConfig){
        // The key is "a" followed by roman, so roman "ng" looks up "ang"; only the first item is
        // used, and if none is found binding.res keeps its earlier value.
        koRes.createKanaItems("a" + privaDor.roman).firstOrNull()?.also {
            binding.res = it
        }
        binding.titleText.text = privaDor.text
        binding.subtitleText.text = "-" + privaDor.roman
        applyHighlight(false)
        // a click on the card hands the letter to the long-click callback
        binding.rootLayout.setOnClickListener {
            onLongClickCallback?.invoke(privaDor)
        }
        // The player is created only on the first bind, so later binds reuse it and do not add a
        // second lifecycle observer; the context must be a LifecycleOwner or the cast throws.
        if (binding.player == null) {
            binding.player = LifeCycleObserverableAudioPlayer(context)
            binding.player?.also {
                (context as LifecycleOwner).lifecycle.addObserver(it)
                it.setPlayListener(object : AudioPlayer2.PlayListener {
                    override fun onStop() {
                        applyHighlight(false)
                    }

                    override fun onReady(isPlaying: Boolean) {
                        applyHighlight(false)
                    }

                    override fun onPause() {
                        applyHighlight(false)
                    }

                    override fun onResume() {
                        applyHighlight(false)
                    }

                    override fun onStart() {
                        applyHighlight(true)

                    }


                })
            }
        }
        // Each string becomes one tag, in list order, added after any tags already in tagLayout.
        text.forEach {

            addTag(
                it
            )
        }

    }

    /**
     * Each tag gets 5dp side margins, no top margin, no font padding, and 20dip bold text in the
     * theme's primary color.
     */
    private fun addTag(info: String) {
        val tv = context.createTextView().apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dpIntToPx(0)
                leftMargin = dpIntToPx(5)
                rightMargin = dpIntToPx(5)
            }

            this.includeFontPadding = false
            setTextColor(context.getThemeColor(R.attr.colorThemePrimary))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            text = info
            TextStyle.BoldStyle().applyTo(this)

        }
        binding.tagLayout.addView(tv)

    }
}
