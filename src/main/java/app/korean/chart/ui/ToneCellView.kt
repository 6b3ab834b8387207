/*
 * Shows one letter cell with its roman text, plays the letter's audio when tapped, and highlights
 * the cell while playback runs. bind fills the texts, picks the top row background, looks up the
 * audio resource by roman value, creates the lifecycle-observed player once, and installs the
 * click and long-click listeners. The player's listener calls applyHighlight, which swaps the text
 * colors and the top row background. A click plays binding.res at the user's audio speed and then
 * calls onClickExtarCb. A long press hands the letter to onLongClickCallback.
 */
package app.korean.chart.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.data.repository.ResourceConfig
import app.databinding.PrivaDorCellBinding
import app.datasync.SettingsKeys as DataSyncWorker
import app.datasync.UserSettings
import app.kana.model.Letter
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.withAlpha
import app.ui.widget.AudioPlayer2
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

class ToneCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding =
        DataBindingUtil.inflate<PrivaDorCellBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_ko_letter_cell,
            this,
            true
        )
    var onClickExtarCb: (() -> Unit)? = null
    var repo: ResourceConfig? = null

    val hiraHighlightColor = context.getColorCompat(R.color.colorWhite)
    val romajiHighlightColor = context.getColorCompat(R.color.colorWhite).withAlpha(0.5f)
    val highlightBg = R.drawable.bg_fifty_tone_chart_item_highlight
    val hiraColor = context.getThemeColor(R.attr.colorThemeText)
    val romajiColor = context.getThemeColor(R.attr.colorThemeText).withAlpha(0.6f)
    /**
     * pickByTheme picks one of the two chart item drawables once, at construction;
     * applyHighlight(false) restores this drawable.
     */
    val defaultBg = DataSyncWorker.pickByTheme(R.drawable.bg_fifty_tone_chart_item, R.drawable.bg_fifty_tone_chart_item_dark)

    var onLongClickCallback: ((letter: Letter) -> Unit)? = null

    private fun applyHighlight(isPlayed: Boolean) {
        if (isPlayed) {
            binding.letterText.setTextColor(hiraHighlightColor)
            binding.romajiText.setTextColor(romajiHighlightColor)
            binding.topRow.setBackgroundResource(highlightBg)
        } else {
            binding.letterText.setTextColor(hiraColor)
            binding.romajiText.setTextColor(romajiColor)
            binding.topRow.setBackgroundResource(defaultBg)
        }


    }

    fun bind(tone: app.kana.model.Letter, owner: LifecycleOwner, koRes: ResourceConfig) {
        binding.letterText.text = tone.text
        binding.romajiText.text = tone.roman
        applyHighlight(false)
        // This check must come after applyHighlight(false), which has just set the default
        // background; a letter with empty text ends up with no top row background.
        if(tone.text.isEmpty()){
            binding.topRow.background = null
        }else{
            binding.topRow.setBackgroundResource(defaultBg)
        }
        // The roman value is used as the key unchanged, unlike the card, which puts "a" in front
        // of it.
        koRes.createKanaItems(tone.roman).firstOrNull()?.also {
            binding.res = it
        }
        // The player is created on the first bind only and observes the owner passed in, not the
        // context.
        if (binding.player == null) {
            binding.player = LifeCycleObserverableAudioPlayer(context)
            binding.player?.also {
                owner.lifecycle.addObserver(it)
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
        // If no resource was found, a click does nothing; onClickExtarCb runs only after play has
        // been requested.
        binding.cardLayout.setOnClickListener {
            binding.res?.also {

                binding.player?.play(it, UserSettings.getInstance().audioSpeed)
                onClickExtarCb?.invoke()
            }
        }
        binding.cardLayout.setOnLongClickListener {

            onLongClickCallback?.invoke(tone)

            // Returning true consumes the long press, so no ordinary click fires after it.
            true
        }
    }


}
