/*
 * Default methods here drive a chat audio-message row. Implementers supply the views and
 * onAudioCardClick, and the defaults apply view effects, margins, content swaps and enabled or
 * disabled styling to those views. bindState writes allowPlay and fadeInAudioButton reads it, so
 * binding the state before fading in decides whether the button appears. setAudioResource connects
 * the card's click to onAudioCardClick. replaceContentView swaps the content inside a ChangeBounds
 * transition run on main.
 */
package app.ui.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager

import app.course.model.WordItem
import app.data.state.ButtonState
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setInvisible
import app.ui.util.show

import com.airbnb.lottie.LottieAnimationView
import com.dorsara.cn.R
import com.dorsara.cn.widget.AvatarView
import com.dorsara.cn.widget.GradientLayout
import com.dorsara.cn.widget.NoRippleAudioButton
import com.dorsara.cn.widget.RCRelativeLayout

interface AudioMessageView<T : WordItem> {
    val contentC: RCRelativeLayout
    val main: ConstraintLayout
    val content: FrameLayout
    val icon: AvatarView
    val loadingview: LottieAnimationView
    val audioButtonView: NoRippleAudioButton
    val audioCardView: CardView
    val audioBackground: GradientLayout
    /**
     * Only bindState writes this, and only for the enable and disable states; fadeInAudioButton
     * checks it.
     */
    var allowPlay: Boolean

    fun setMainUiop(op: ViewEffect) {
        op.apply(main)

    }

    /**
     * 添加 view 到 content 容器
     */
    fun addContentView(
        view: View
    ) {
        content.addView(view)
    }

    fun setMainMargins(
        start: Int,
        top: Int,
        end: Int,
        bottom: Int
    ) {
        // The cast throws if main's params are not FrameLayout.LayoutParams; start and end go to
        // the left and right margins.
        val lp = main.layoutParams as FrameLayout.LayoutParams
        lp.run {
            leftMargin = start
            rightMargin = end
            topMargin = top
            bottomMargin = bottom
        }
    }

    fun setContentViewMinHeight(dp: Int) {
        // The value is in dp, so 48 becomes 48 dp converted to pixels.
        content.minimumHeight = dp.dpIntToPx()
    }

    fun replaceContentView(
        view: View,
        withAnim: Boolean = false
    ) {
        // Old children are cleared first so content holds only the new view.
        content.removeAllViews()
        // This listener hides the new view while bounds animate and shows it again on end, cancel,
        // pause or resume; it is attached only when withAnim is true.
        val listener = object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                view.setInvisible()
            }

            override fun onTransitionEnd(transition: Transition) {
                view.show()
            }

            override fun onTransitionCancel(transition: Transition) {
                view.show()
            }

            override fun onTransitionPause(transition: Transition) {
                view.show()
            }

            override fun onTransitionResume(transition: Transition) {
                view.show()
            }
        }
        // Every removeListener call on this transition first shows the view, so a view hidden by
        // the listener becomes visible once a listener is detached.
        val transition = RemovableChangeBounds {
            view.show()
        }
            .apply {
                duration = 100L
                if (withAnim) {
                    addListener(listener)
                }
            }
        // This is called before addView so the layout change of main caused by the new child is
        // captured and animated.
        TransitionManager.beginDelayedTransition(
            main, transition
        )
        content.addView(view)
    }

    fun applyToIcon(op: ViewEffect) {
        op.apply(icon)
    }

    fun applyToLoadingView(op: ViewEffect) {
        op.apply(loadingview)
    }

    fun applyToAudioCard(op: ViewEffect) {
        op.apply(audioCardView)
    }

    fun fadeInAudioButton() {
        // When allowPlay is false, for example after bindState with STATE_DISABLE, the button is
        // not faded in.
        if (allowPlay) {
            audioButtonView.fadeIn()
        }
    }

    fun setDialogBackgroundColor(color: Int) {
        contentC.setBackgroundColor(color)
    }

    fun setAudioResource(resource: RemoteFile?) {
        audioButtonView.resource = resource
        // The card listener is set on every call, even when resource is null.
        audioCardView.setOnClickListener {
            onAudioCardClick()
        }
    }

    fun setAvatar(avatarUrl: String?) {
        // A null URL returns early and leaves the current avatar as it is.
        val url = avatarUrl ?: return
        icon.loadAvatarUrl(url)

    }

    fun bindState(context: Context, state: ButtonState) {
        val current = state.state
        // Any state other than enable or disable leaves allowPlay and the views unchanged.
        if (current == ButtonState.STATE_ENABLE) {
            allowPlay = true
            audioCardView.isClickable = true
            // Enabled cards are raised by 2 dp; the disabled branch sets the elevation to 0.
            audioCardView.cardElevation = 2.dpIntToPx().toFloat()
            audioBackground.applyGradient(
                context.getThemeColor(R.attr.colorMainGradientStart),
                context.getThemeColor(R.attr.colorMainGradientEnd), 1F, 1F, 2
            )
            audioButtonView.run {
                defaultTintColor = context.getColorCompat(R.color.colorWhite)
                animationTintColor = context.getColorCompat(R.color.colorWhite)
            }
        } else if (current == ButtonState.STATE_DISABLE) {
            allowPlay = false
            audioCardView.isClickable = false
            audioCardView.cardElevation = 0F
            audioBackground.applyGradient(
                context.getThemeColor(R.attr.colorDisableStart),
                context.getThemeColor(R.attr.colorDisableEnd), 1F, 1F, 2
            )
            audioButtonView.run {
                defaultTintColor = context.getThemeColor(R.attr.colorTextForth)
                animationTintColor = context.getThemeColor(R.attr.colorTextForth)
            }
        }
    }

    /**
     * The click listener set in setAudioResource invokes this.
     */
    fun onAudioCardClick()

    fun setHostAvatar() {
        icon.setAvatarUrl("")
    }

    companion object {
        /**
         * The view is 90 by 58 dp with 23 and 17 dp padding, leaving a 44 by 24 dp area for the
         * animation; callers must add it to a parent themselves.
         */
        fun createLoadingView(context: Context): LottieAnimationView {
            return LottieAnimationView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    90.dpIntToPx(),
                    58.dpIntToPx()
                )
                setPadding(
                    23.dpIntToPx(),
                    17.dpIntToPx(),
                    23.dpIntToPx(),
                    17.dpIntToPx()
                )
                setAnimation("lottie/message_loading.json")
            }
        }
    }

    /**
     * 移除监听时先回调 removeCb
     */
    class RemovableChangeBounds(val removeCb: () -> Unit) : ChangeBounds() {
        /**
         * removeCb runs before the superclass removes the listener, on every removal.
         */
        override fun removeListener(listener: Transition.TransitionListener): Transition {
            removeCb()
            return super.removeListener(listener)
        }
    }
}
