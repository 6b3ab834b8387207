/*
 * Shows one kana's mnemonic card, with a two-way switch between its hiragana and katakana sides,
 * each with its own gallery and formula row. bindTone fills the card from a ResourceConfig and a
 * Kana, caps the pager height and wires every click and page listener. The hiraSelected flag is
 * the shared state: header taps flip it, and updateSelection restyles the headers to match.
 * Formula callbacks move their pager to page 0 or 1, and page changes feed back to that formula's
 * updateSelection, so the two stay in step.
 */
package app.kana.grid.meme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.data.repository.ResourceConfig
import app.databinding.KanaNmonicsDialogBinding
import app.datasync.SettingsKeys
import app.kana.Kana
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.withAlpha
import app.ui.widget.AudioButtonPlayer
import com.dorsara.cn.R

class KanaMnemonicsDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * True while the hiragana side is active; because it starts true, the first updateSelection
     * shows hiraGallery and fomularHira.
     */
    private var hiraSelected = true
    private val binding: KanaNmonicsDialogBinding =
        DataBindingUtil.inflate(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            R.layout.layout_kana_nomonics_dialog,
            this,
            true
        )

    /**
     * Each branch sets the same eight properties: active header white on colorThemePrimary, the
     * other muted theme text, and only that side's gallery and formula shown. Repeated calls
     * therefore leave no stale styling behind.
     */
    fun updateSelection() {
        if (hiraSelected) {
            binding.titleView.setTextColor(context.getColorCompat(R.color.colorWhite))
            binding.subtitleView.setTextColor(context.getThemeColor(R.attr.colorThemeText)
                .withAlpha(SettingsKeys.pickByTheme(0.6f,1f)))
            binding.titleView.setBackgroundColor(context.getThemeColor(R.attr.colorThemePrimary))
            // Color int 0 is fully transparent, which clears the highlight from the inactive
            // header.
            binding.subtitleView.setBackgroundColor(0)
            binding.hiraGallery.show()
            binding.kataGallery.setGone()
            binding.fomularHira.show()
            binding.fomularKata.setGone()
        } else {
            binding.subtitleView.setTextColor(context.getColorCompat(R.color.colorWhite))
            binding.titleView.setTextColor(context.getThemeColor(R.attr.colorThemeText)
                .withAlpha(SettingsKeys.pickByTheme(0.6f,1f)))
            binding.subtitleView.setBackgroundColor(context.getThemeColor(R.attr.colorThemePrimary))
            binding.titleView.setBackgroundColor(0)
            binding.hiraGallery.setGone()
            binding.kataGallery.show()
            binding.fomularHira.setGone()
            binding.fomularKata.show()
        }
    }

    fun playSpeakerAnimation() {
        AudioButtonPlayer.play(binding.speaker)
    }


    /**
     * Fills the card for one kana. Before this runs, no listeners or gallery content exist.
     */
    fun bindTone(repo: ResourceConfig, tone: Kana) {
        binding.titleView.text = tone.hiragana
        binding.subtitleView.text = tone.katagana
        binding.footerTextView.text = tone.romaji
        binding.speaker.animationTintColor = binding.speaker.context.getThemeColor(R.attr.colorThemePrimary)
        binding.speaker.defaultTintColor = binding.speaker.context.getThemeColor(R.attr.colorThemePrimary)
        // Only the first audio entry for the romaji is used; if there is none, resource becomes
        // null.
        binding.speaker.resource = repo.createKanaItems(tone.romaji).firstOrNull()

        binding.speaker.setOnClickListener {
            AudioButtonPlayer.play(binding.speaker)
        }

        // Taps restyle only when they change the side, so tapping the active header does nothing.
        binding.titleView.setOnClickListener {
            if (!hiraSelected) {
                hiraSelected = true
                updateSelection()
            }
        }

        binding.subtitleView.setOnClickListener {
            if (hiraSelected) {
                hiraSelected = false
                updateSelection()
            }
        }


        // Basic kana hide the whole formula row, but both formula views are still bound below.
        if (tone.type == Kana.TYPE_BASIC) {
            binding.fomularLayout.setGone()
        } else {
            binding.fomularLayout.show()
        }

        binding.fomularHira.bindTone(repo, tone, true)
        binding.fomularKata.bindTone(repo, tone, false)

        // For a 1080 px wide screen where 25 dp is 75 px, a TYPE_YOUONS card's pager is capped at
        // 1005 px; other types get the width plus 10 dp.
        val imgHeight = if (tone.type == Kana.TYPE_YOUONS) {
            context.getScreenSize().x - dpIntToPx(25)
        } else {
            context.getScreenSize().x + dpIntToPx(10)
        }

        // Cloning mainContainer's constraints first means applying the set changes only
        // pager_layout's max height.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.mainContainer)
        constraintSet.constrainMaxHeight(R.id.pager_layout, imgHeight)
        constraintSet.applyTo(binding.mainContainer)


        // Gallery content and the first updateSelection run in the doOnGlobalLayout callback for
        // mainContainer rather than directly.
        doOnGlobalLayout(binding.mainContainer) {
            binding.hiraGallery.setContent(
                repo,
                tone.getMnemonics(true),
                true
            )
            binding.kataGallery.setContent(
                repo,
                tone.getMnemonics(false),
                false
            )
            updateSelection()
        }

        // A tap on the first or second part of a formula animates its gallery to page 0 or 1; view
        // and data are ignored.
        binding.fomularHira.firstBasicCallback = { view, data ->
            binding.hiraGallery.binding.pager.setCurrentItem(0, true)
        }

        binding.fomularHira.secondBasicCallback = { view, data ->
            binding.hiraGallery.binding.pager.setCurrentItem(1, true)
        }

        binding.fomularKata.firstBasicCallback = { view, data ->
            binding.kataGallery.binding.pager.setCurrentItem(0, true)
        }

        binding.fomularKata.secondBasicCallback = { view, data ->
            binding.kataGallery.binding.pager.setCurrentItem(1, true)
        }


        binding.hiraGallery.binding.pager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Moves fomularHira's highlight to the page the user swiped to, mirroring the
            // callbacks above.
            override fun onPageSelected(position: Int) {
                binding.fomularHira.updateSelection(position)
            }

        })

        binding.kataGallery.binding.pager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                binding.fomularKata.updateSelection(position)
            }

        })
    }

}
