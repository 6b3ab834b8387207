/*
 * Builds a full-width, dimmed coin info dialog. The Builder fills in the message, an optional
 * subtitle and a CoinItemView styled for type, and runs an icon animation tied to the icon's
 * window attachment. Tapping outside the inner card dismisses the dialog, while taps on the card
 * are swallowed.
 */
package app.ui.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.ui.util.getScreenSize
import app.ui.util.setGone
import app.ui.util.show
import app.ui.widget.AnimatorFactory
import com.dorsara.cn.R
import com.dorsara.cn.widget.ArcView
import com.dorsara.cn.widget.CoinItemView

class CoinPurchaseDialog2 : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class Builder(
        private val mContext: Context,
        val type: String,
        val content: Spanned?,
        val subTitle: String?
    ) {

        fun create(): CoinPurchaseDialog2? {
            // After setContentView the window is widened to the screen width and stretched to full
            // height with a light 0.2 dim, and touches outside the window cancel it.
            val dialog = CoinPurchaseDialog2(mContext, R.style.CheckDialog)
            dialog.setContentView(R.layout.coin_purchase_item_info)
            dialog.window?.setDimAmount(0.2F)
            dialog.setCanceledOnTouchOutside(true)
            val lp = dialog.window!!.attributes
            lp.width = mContext.getScreenSize().x
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.attributes = lp
            val messageTextView = dialog.findViewById<TextView>(com.dorsara.cn.R.id.info)
            val subTitleTextView = dialog.findViewById<TextView>(com.dorsara.cn.R.id.sub_info)
            messageTextView.text = content
            // A null subtitle hides its view instead of showing empty text.
            if (subTitle != null) {
                subTitleTextView.show()
                subTitleTextView.text = subTitle
            } else {
                subTitleTextView.setGone()
            }
            val coinItem = dialog.findViewById<CoinItemView>(com.dorsara.cn.R.id.item)
            coinItem.setType(type)
            val whole = dialog.findViewById<View>(com.dorsara.cn.R.id.inner_layout)
            val arc = dialog.findViewById<ArcView>(com.dorsara.cn.R.id.arc_in_purchase)
            val icon = dialog.findViewById<ImageView>(com.dorsara.cn.R.id.bilingbiling)
            // The arc gradient is applied for the same type given to setType, then the item's
            // image is reset.
            coinItem.applyArcGradient(type, arc)
            coinItem.resetImage()

            // The no-op listener makes the inner card consume its clicks, so they never reach
            // whole_container, whose listener dismisses the dialog.
            whole.setOnClickListener { view: View -> ignoreClick(view) }
            dialog.findViewById<View>(com.dorsara.cn.R.id.whole_container)
                .setOnClickListener { view: View -> dismissDialog(dialog, view) }

            // One full turn every 3000 ms, repeated without end, so the set below never finishes
            // on its own.
            val animator = ObjectAnimator.ofFloat(icon, View.ROTATION, 0f, 360f)
            animator.repeatCount = ObjectAnimator.INFINITE
            // 线性插值器
            animator.interpolator = LinearInterpolator()
            animator.duration = 3000

            // The scale from 0 to 1 runs alongside the rotation, and ShowViewListener makes the
            // icon visible as soon as the scale starts.
            val scaleAnimator = AnimatorFactory.animateScaleFloats(300, icon, true, true, 0f, 1f).apply {
                addListener(ShowViewListener(icon))
            }
            val animatorSet = AnimatorSet().apply {
                playTogether(
                    scaleAnimator,
                    animator
                )
                // Started here, before the dialog is shown; the attach listener restarts it only
                // if it is not already running.
                start()
            }
            icon.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (!animatorSet.isStarted) animatorSet.start()
                }

                // Cancelling on detach stops the endless rotation once the icon leaves the window.
                // Cancel leaves isStarted false, so a later attach starts the set again.
                override fun onViewDetachedFromWindow(v: View) {
                    animatorSet.cancel()
                }
            })


            return dialog
        }

        private fun ignoreClick(view: View) {}

        private fun dismissDialog(dialog: CoinPurchaseDialog2, view: View) {
            dialog.dismiss()
        }


        // Only onAnimationStart acts; the other three callbacks are empty.
        class ShowViewListener(private val imageView: ImageView) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                imageView.show()
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        }
    }
}
