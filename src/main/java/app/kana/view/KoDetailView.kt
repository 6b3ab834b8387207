/*
 * Shows the final-rule hint for one letter: an asset image, the pronunciation text highlighted in
 * a fixed pink, two subtitle lines, and a speaker preloaded with the matching audio item. bind
 * looks the hint up by the letter's text. When there is no hint, only the speaker's tint and click
 * listener are set, and the other views keep whatever they showed before. Tapping the speaker and
 * calling animateSpeaker both run the same click animation on it.
 */
package app.kana.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.data.repository.ResourceConfig
import app.databinding.KoFcDetailViewBinding
import app.kana.model.Letter
import app.korean.hangul.HangulData
import app.ui.util.getThemeColor
import app.ui.util.highlight
import app.ui.util.stripCustomTags
import app.ui.widget.ViewAnimator
import app.util.AssetReader
import com.bumptech.glide.Glide
import com.dorsara.cn.R

class KoDetailView : FrameLayout {
    private val binding: KoFcDetailViewBinding

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_ko_fc_detail_view,
            this,
            true
        )
    }

    fun animateSpeaker() {

        binding.speaker.let {
            ViewAnimator.animateClick(it)
        }
    }

    fun bind(repo: ResourceConfig, tone: Letter) {
        with(binding) {
            // The method reference ignores the clicked view and always animates binding.speaker.
            speaker.setOnClickListener(::onSpeakerClicked)
            speaker.apply {
                animationTintColor = getThemeColor(context, R.attr.colorThemePrimary)
                defaultTintColor = getThemeColor(context, R.attr.colorThemePrimary)
            }
            // A null hint skips the whole block below.
            val hint = HangulData.getFinalRuleHint(context, tone.text)
            hint?.let {
                AssetReader.loadBitmap(context, it.image)?.apply {
                    Glide.with(context).load(this).into(imageView)
                }
                // Custom tags are stripped only for the audio lookup. The displayed text below
                // keeps them and passes them to highlight. With no matching item the resource
                // becomes null.
                speaker.resource = (
                    repo.createKanaItems(
                        it.pron.stripCustomTags()
                    ).firstOrNull()
                )
                // A fixed colour is used here, while the speaker takes its tint from the theme.
                descriptionView.text = it.pron.highlight(Color.parseColor("#F23DA7"))
                titleView.text = it.sub1
                subtitleView.text = it.sub2
            }
        }
    }

    private fun onSpeakerClicked(view: View) {
        ViewAnimator.animateClick(binding.speaker)
    }
}
