/*
 * Fills a dialog for one letter with its text and roman form. A speaker is shown only when the
 * roman form is non-empty. The dialog then caps the pager's height and binds the mnemonic gallery
 * after layout. playable records whether the speaker was shown, so speakIfPlayable animates it
 * only in that case.
 */
package app.kana.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import app.data.repository.ResourceConfig
import app.databinding.KoNmonicsDialogBinding
import app.kana.model.Letter
import app.ui.util.dpIntToPx
import app.ui.util.doOnGlobalLayout
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.ui.widget.ViewAnimator
import com.dorsara.cn.R

class NomonicsDialogView : FrameLayout {
    private val binding: KoNmonicsDialogBinding
    var playable: Boolean = false
    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_ko_nomonics_dialog,
            this,
            true
        )
    }

    /**
     * Does nothing when bind found no roman form, because the speaker is gone then.
     */
    fun speakIfPlayable() {
        if (playable) {
            ViewAnimator.animateClick(binding.speaker)
        }
    }

    fun bind(repo: ResourceConfig, tone: Letter) {
        with(binding) {
            messageText.text = tone.text
            titleText.text = tone.roman
            // An empty roman string hides the speaker and leaves no listener or audio attached to
            // it.
            playable = tone.roman.length > 0
            if (playable) {
                speaker.show()
                speaker.apply {
                    animationTintColor = getThemeColor(context, R.attr.colorThemePrimary)
                    defaultTintColor = getThemeColor(context, R.attr.colorThemePrimary)
                }
                // The audio item is looked up by the roman form, and the first match or null is
                // used.
                speaker.resource =
                    repo.createKanaItems(
                        tone.roman
                    ).firstOrNull()
                speaker.setOnClickListener(::onSpeakerClicked)
            } else {
                speaker.setGone()
            }
            // The cap is the screen size's x value plus 10dp. For example, 1080px at density 3
            // gives 1080 + 30 = 1110px.
            val targetHeight = getScreenSize(context).x + dpIntToPx(10)
            // Clones the current constraints, changes only the pager's maximum height and writes
            // the set back to the container.
            val cs = ConstraintSet()
            cs.clone(mainContainer)
            cs.constrainMaxHeight(R.id.pager_layout, targetHeight)
            cs.applyTo(mainContainer)
            // The gallery is bound only after a global layout, once the new height cap has been
            // laid out.
            mainContainer.doOnGlobalLayout {
                nmonicsGallery.bind(repo, tone)
            }
        }
    }

    private fun onSpeakerClicked(view: View) {
        ViewAnimator.animateClick(binding.speaker)
    }
}
