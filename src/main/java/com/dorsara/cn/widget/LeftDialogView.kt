/*
 * Builds a left-aligned chat bubble that implements AudioMessageView. It inflates dialog_view_left
 * and hands the binding's views to the interface's properties. The content area starts with a
 * looping Lottie loading animation. resetContent clears whatever content was added and puts that
 * same loader back. A tap on the audio card plays the audio button's resource.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.course.model.WordItem
import app.databinding.DialogViewLeftBinding
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.widget.AudioMessageView
import com.airbnb.lottie.LottieAnimationView
import com.dorsara.cn.R

class LeftDialogView<T : WordItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs),
    AudioMessageView<T> {
    override var allowPlay: Boolean = false
    override val icon: AvatarView
    override val main: ConstraintLayout
    override val content: FrameLayout
    override val audioCardView: CardView
    override val audioButtonView: NoRippleAudioButton
    override val audioBackground: GradientLayout
    override val contentC: RCRelativeLayout
    var dialogBind: DialogViewLeftBinding
    override val loadingview: LottieAnimationView



    /**
     * Every interface view property is assigned from the binding before the outline, background
     * and loader setup use them.
     */
    init {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<DialogViewLeftBinding>(li, R.layout.dialog_view_left, this, true)

        icon = binding.avatarView
        main = binding.mainContainer
        content = binding.contentView
        audioCardView = binding.audioCard
        audioButtonView = binding.audioButton
        audioBackground = binding.audioBg
        contentC = binding.contentContainer

        contentC.initOutline()
        binding.audioCard.cardElevation = dpIntToPx(2).toFloat()

        setDialogBackgroundColor(getThemeColor(context, R.attr.colorCardBackground))

        dialogBind = binding
        loadingview = AudioMessageView.Companion.createLoadingView(context)

        addContentView(loadingview)

        // A repeat count of -1 makes the Lottie animation loop indefinitely, so the loader keeps
        // spinning until content replaces it.
        loadingview.repeatCount = -1
        loadingview.playAnimation()

    }


    /**
     * Re-adds the single loader instance created in init rather than building a new one.
     */
    fun resetContent() {
        content.removeAllViews()
        addContentView(loadingview)
    }

    override fun onAudioCardClick() {
        audioButtonView.playResource()
    }
}
