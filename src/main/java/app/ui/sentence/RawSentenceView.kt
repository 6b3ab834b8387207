/*
 * Shows a line of text next to a play button inside a card, inflated from a data-bound layout. A
 * click anywhere on the card is forwarded to the play button through ClickHelper. bindContent
 * supplies both the text and the RemoteFile the button uses.
 */
package app.ui.sentence

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.RawSentenceViewBinding
import app.theme.RemoteFile
import app.ui.util.ClickHelper
import app.ui.util.getColorCompat
import com.dorsara.cn.R

class RawSentenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Attaching to this view makes the inflated card its child, so the binding's views are live as
     * soon as the constructor finishes.
     */
    val binding: RawSentenceViewBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.layout_raw_sentence_view, this, true
    )

    init {
        binding.cardView.setOnClickListener(::onPlayClicked)
        // Both tints are the same white, so the icon keeps one color whether or not it is
        // animating.
        binding.playBtnIcon.defaultTintColor = context.getColorCompat(R.color.colorWhite)
        binding.playBtnIcon.animationTintColor = context.getColorCompat(R.color.colorWhite)
    }

    // Clicking anywhere on the view acts as a click on the play button.
    private fun onPlayClicked(view: View) {
        ClickHelper.performClick(binding.playBtnIcon)
    }

    fun bindContent(txt: String, resource: RemoteFile) {
        binding.textView.text = txt
        binding.playBtnIcon.resource = resource
    }

}
