/*
 * Shows one kana with hiragana and katakana as two tappable tabs, its romaji, a speaker, and a
 * gallery and formula view for each script. setTone binds everything and caps the pager's height.
 * After the next global layout it loads both galleries and applies the current selection. Tapping
 * a tab flips hiraganaSelected and calls applySelection. That call recolours the tabs, shows the
 * selected script's gallery and formula view and hides the other pair. Unless animate is set, it
 * also refreshes the shown gallery and releases the hidden one.
 */
package app.kana.grid.meme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import app.data.repository.ResourceConfig
import app.databinding.KanaWritingDisplayViewBinding
import app.datasync.SettingsKeys
import app.kana.Kana
import app.ui.widget.AudioResourceHost.ViewAnimator as AudioPlayback
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.withAlpha
import com.dorsara.cn.R

class KanaWritingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding: KanaWritingDisplayViewBinding

    init {
        binding =
            DataBindingUtil.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                R.layout.layout_kana_writing_display_view,
                this,
                true
            )
        // Both formula views get slientToAllInteract once, at construction, before any tone is
        // bound.
        binding.fomularHira.slientToAllInteract = true
        binding.fomularKata.slientToAllInteract = true
    }


    private fun onHiraganaClick(view: View) {
        // Tapping the tab that is already selected does nothing, so galleries are not refreshed
        // again.
        if (!hiraganaSelected) {
            hiraganaSelected = true
            applySelection()
        }
    }

    private fun onKataganaClick(view: View) {
        if (hiraganaSelected) {
            hiraganaSelected = false
            applySelection()
        }
    }


    private fun onSpeakerClick(view: View) {
        AudioPlayback.playResource(binding.speaker)
    }


    /**
     * true means the hiragana tab is selected, and it starts that way. setTone never resets it, so
     * a rebind keeps the last chosen tab.
     */
    private var hiraganaSelected: Boolean = true


    /**
     * With animate true, only colours and visibility change and gallery items are left alone.
     * setTone's layout callback passes true; tab taps use the default false.
     */
    fun applySelection(animate: Boolean = false) {
        if (hiraganaSelected) {
            binding.titleText.setTextColor(context.getColorCompat(R.color.colorWhite))
            binding
                .subtitleText
                .setTextColor(context.getThemeColor(R.attr.colorThemeText).withAlpha(SettingsKeys.pickByTheme(0.6f, 1.0f)))
            binding.titleText.setBackgroundColor(context.getThemeColor(R.attr.colorThemePrimary))
            // A background of 0 is fully transparent, so only the selected tab shows the primary
            // colour.
            binding.subtitleText.setBackgroundColor(0)
            show(binding.hiraGallery)
            setGone(binding.kataGallery)
            show(binding.fomularHira)
            setGone(binding.fomularKata)
        } else {
            binding.subtitleText.setTextColor(context.getColorCompat(R.color.colorWhite))
            binding
                .titleText
                .setTextColor(context.getThemeColor(R.attr.colorThemeText).withAlpha(SettingsKeys.pickByTheme(0.6f, 1.0f)))
            binding
                .subtitleText
                .setBackgroundColor(context.getThemeColor(R.attr.colorThemePrimary))
            binding.titleText.setBackgroundColor(0)
            setGone(binding.hiraGallery)
            show(binding.kataGallery)
            setGone(binding.fomularHira)
            show(binding.fomularKata)
        }
        // Refreshing the shown gallery and releasing the hidden one means only the visible
        // script's gallery keeps its items loaded.
        if (!animate) {
            if (hiraganaSelected) {
                binding.hiraGallery.refreshItems()
                binding.kataGallery.releaseItems()
            } else {
                binding.kataGallery.refreshItems()
                binding.hiraGallery.releaseItems()
            }
        }

    }


    fun playAudio() {
        AudioPlayback.playResource(binding.speaker)
    }

    fun setTone(repo: ResourceConfig, tone: Kana) {
        binding.titleText.text = tone.hiragana
        binding.subtitleText.text = tone.katagana
        binding.labelText.text = tone.romaji
        binding.speaker.animationTintColor =
            binding.speaker.context.getThemeColor(R.attr.colorThemePrimary)
        binding.speaker.defaultTintColor =
            binding.speaker.context.getThemeColor(R.attr.colorThemePrimary)

        // The speaker gets the first item createKanaItems returns for the romaji, or null when
        // there is none.
        binding.speaker.resource = repo.createKanaItems(tone.romaji).firstOrNull()
        binding.speaker.setOnClickListener(::onSpeakerClick)
        // Basic kana hide the whole formula layout; every other type shows it.
        if (tone.type == Kana.TYPE_BASIC) {
            setGone(binding.fomularLayout)
        } else {
            show(binding.fomularLayout)
        }

        binding.fomularHira.bindTone(repo, tone, true)
        binding.fomularKata.bindTone(repo, tone, false)
        // the pager may grow at most to the screen width plus 10dp
        val windowAvilableHeight = context.getScreenSize().x + 10.dpIntToPx()
        val cst = ConstraintSet()
        // Cloning the container's current constraints means applyTo changes only the pager's max
        // height.
        cst.clone(binding.mainContainer)
        cst.constrainMaxHeight(
            R.id.pager_layout,
            windowAvilableHeight
        )
        cst.applyTo(binding.mainContainer)
        // The galleries receive the kana only after the next global layout, once the new height
        // cap has taken effect. applySelection(true) then only recolours the tabs and sets
        // visibility.
        binding.mainContainer.doOnGlobalLayout {
            binding.hiraGallery.setKana(tone, true)
            binding.kataGallery.setKana(tone, false)
            applySelection(true)
        }
        // Tab listeners are set on every bind, each replacing the previous one.
        binding.titleText.setOnClickListener(::onHiraganaClick)
        binding.subtitleText.setOnClickListener(::onKataganaClick)
    }
}
