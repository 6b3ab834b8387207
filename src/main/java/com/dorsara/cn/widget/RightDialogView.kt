/*
 * Chat bubble for an audio message, aligned right, built by inflating a data-binding layout into
 * this FrameLayout and caching its child views for the AudioMessageView contract. The constructor
 * tints the play button white and applies the theme's primary colour as the dialog background. It
 * also adds a looping Lottie loading animation to the content area. bindState switches the audio
 * card between an enabled look and a disabled look and sets allowPlay to match. A click on the
 * card starts playback through the button.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import app.course.model.WordItem
import app.data.state.ButtonState
import app.databinding.DialogViewRightBinding
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.widget.AudioMessageView
import com.dorsara.cn.R

class RightDialogView<T : WordItem> : FrameLayout, AudioMessageView<T> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The binding is attached to this view, so the layout's root becomes a child of this
        // FrameLayout.
        dialogBind = DataBindingUtil.inflate(inflater, R.layout.dialog_view_right, this, true)
        avatarView = dialogBind.avatarView
        mainContainer = dialogBind.constraintLayout
        contentView = dialogBind.frameLayout
        contentContainer = dialogBind.roundRelativeLayout
        // Turns on outline clipping for the rounded content container. Without this call,
        // RCRelativeLayout never sets an outline provider.
        contentContainer.initOutline()


        audioCardView = dialogBind.cardView
        audioButtonView = dialogBind.noRippleButton
        audioBackground = dialogBind.gradientLayout
        dialogBind.noRippleButton.defaultTintColor = getColorCompat(context, R.color.colorWhite)
        dialogBind.noRippleButton.animationTintColor = getColorCompat(context, R.color.colorWhite)
        setDialogBackgroundColor(getThemeColor(context,R.attr.colorThemePrimaryHolo))

        // add loadingview
        loadingview = AudioMessageView.createLoadingView(context)
        addContentView(loadingview)
        // The loading animation repeats with no end and starts at once. Nothing in this class
        // stops it.
        loadingview.repeatCount = LottieDrawable.INFINITE
        loadingview.playAnimation()
    }


    override val icon: AvatarView
        get() = avatarView
    override val main: ConstraintLayout
        get() = mainContainer
    override val content: FrameLayout
        get() = contentView

    override var allowPlay: Boolean = false

    override val contentC: RCRelativeLayout
        get() = contentContainer

    override fun bindState(context: Context, state: ButtonState) {
        // Any state other than STATE_ENABLE or STATE_DISABLE leaves the card, the gradient, the
        // tints and allowPlay unchanged.
        when(state.state) {
            ButtonState.STATE_ENABLE -> {
                allowPlay = true
                audioCardView.isClickable = true
                // The raised elevation and the clickable flag mark the card as active. In the
                // disabled branch, both are cleared.
                audioCardView.cardElevation = 2.dpIntToPx().toFloat()
                audioBackground.setGradientColors(getThemeColor(context,R.attr.colorMainGradientStart), getThemeColor(context,R.attr.colorMainGradientEnd), 1f,
                    1f,
                    2
                )
                audioButtonView.defaultTintColor = getColorCompat(context,R.color.colorWhite)
                audioButtonView.animationTintColor = getColorCompat(context,R.color.colorWhite)
            }
            ButtonState.STATE_DISABLE -> {
                allowPlay = false
                audioCardView.isClickable = false
                audioCardView.cardElevation = 0f
                // The disabled gradient uses the theme's disable colours and the same trailing
                // arguments as the enabled gradient, so only the colours differ.
                audioBackground.setGradientColors(getThemeColor(context,R.attr.colorDisableStart), getThemeColor(context,R.attr.colorDisableEnd), 1f, 1f, 2
                )
                audioButtonView.defaultTintColor = getThemeColor(context, R.attr.colorTextForth)
                audioButtonView.animationTintColor = getThemeColor(context, R.attr.colorTextForth)
            }
        }
    }

    /**
     * These backing fields are assigned once in the constructor from the binding and are exposed
     * through the overridden getters above.
     */
    private val avatarView: AvatarView
    private val mainContainer: ConstraintLayout
    private val contentView: FrameLayout
    private val contentContainer: RCRelativeLayout

    override val audioCardView: CardView
    override val audioButtonView: NoRippleAudioButton
    override val audioBackground: GradientLayout
    override val loadingview: LottieAnimationView

    var dialogBind: DialogViewRightBinding

    override fun onAudioCardClick() {
        // Starts playback without checking allowPlay.
        audioButtonView.playResource()
    }
}
