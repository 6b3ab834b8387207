/*
 * Shows a row of kana sentences with an audio button. setSentences rebuilds one DualTextLayout per
 * sentence inside the flow layout and can swap the button's audio. getSentenceView reaches a built
 * child by position, and playSentenceAudio plays whatever resource the button last received.
 */
package com.dorsara.cn.widget.language.ja.introduction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.data.repository.TextStyles
import app.databinding.JaIntroSentenceBinding
import app.theme.RemoteFile
import app.ui.util.getThemeColor
import app.ui.widget.AudioResourceHost.ViewAnimator.playResource
import com.dorsara.cn.R
import com.dorsara.cn.widget.DualTextLayout

class JAIntroductionSentenceView : FrameLayout {

    constructor(context: Context) : this(context, null)

    private var sentences = listOf<TextStyles.StyledText>()

    private val binding: JaIntroSentenceBinding

    /**
     * The context must be a LifecycleOwner because the audio button is bound to it here; any other
     * context makes the cast throw.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_ja_intro_sentence, this, true)
        binding.audioButton.defaultTintColor = context.getThemeColor(R.attr.colorTextSecondary)
        binding.audioButton.bindLifecycle(context as LifecycleOwner)
    }

    /**
     * Children are added one per sentence in list order, so index i is the view for sentence i; an
     * out-of-range index gives null.
     */
    fun getSentenceView(index: Int): View? {
        return binding.flowLayout.getChildAt(index)
    }

    fun setSentences(data: List<TextStyles.StyledText>, resource: RemoteFile?) {
        // A null resource keeps the button's previous audio rather than clearing it.
        resource?.let {
            binding.audioButton.resource = it
        }
        // Old children are removed first, so repeated calls replace the sentences instead of
        // appending to them.
        binding.flowLayout.removeAllViews()
        sentences = data
        data.forEach {
            val dualTextLayout = DualTextLayout(context)
            dualTextLayout.horizontalPadding = 0
            dualTextLayout.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            dualTextLayout.setSimpleKana(it)
            binding.flowLayout.addView(dualTextLayout)
        }
    }

    fun playSentenceAudio() {
        binding.audioButton.playResource()
    }
}
