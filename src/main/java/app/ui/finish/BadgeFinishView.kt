/*
 * Shows a list of badge progress rows and plays their progress animation as a finish step.
 * setBadgeInfos builds one BadgeProgressView per known badge, stores them in badgeViews and
 * replaces the children of linearLayout with them. playFinishAnimation then animates each stored
 * row while a one-second ValueAnimator runs, and that animator's end listener calls the caller's
 * callback. setBadgeInfos has to run first for any row to animate.
 */
package app.ui.finish

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.badge.BadgeProgress
import app.badge.ui.BadgeProgressView
import app.databinding.LayoutBadgeFinishBinding
import app.ui.util.dpIntToPx
import app.util.BadgeManager
import com.dorsara.cn.R

class BadgeFinishView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {


    private val binding: LayoutBadgeFinishBinding
    var currentIndex  = 0
    val itemCostTime = 100L
    var badgeViews:List<BadgeProgressView> = listOf()

    init {
        // Initialize the binding
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_badge_finish,
            this,   // Attach to this view
            true    // Attach to root (this)
        )

        // 设置剪切边界
        clipChildren = false
    }

    /**
     * The callback's timing comes only from the 1000 ms animator below, not from the rows' own
     * animations, so with an empty badgeViews it still fires once that animator ends.
     */
    fun playFinishAnimation(finishCb:()->Unit){
        badgeViews.forEach {
            it.animateProgress()
        }

        val animator = ValueAnimator.ofInt(0, 1).apply {
            duration = 1000
            addListener(BadgeAnimationEndListener(finishCb))
        }
        animator.start()
    }



    fun setBadgeInfos(
        infos: List<BadgeProgress>,
    ) {
        // An info whose type has no entry in BadgeManager.currentBadges yields null and is
        // dropped, so the result can be shorter than infos; a null progreeFromTo binds as 0 to 0.
        val badgeViews = infos.mapNotNull { info ->
            val progress = info.progreeFromTo
            val from = progress?.first ?: 0
            val to = progress?.second ?: 0
            val badge = BadgeManager.currentBadges[info.type]
            badge?.let {
                val view = BadgeProgressView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,  // 宽度
                        LinearLayout.LayoutParams.WRAP_CONTENT    // 高度
                    ).apply {
                        topMargin = 20.dpIntToPx()  }
                }
                // The level passed is currentLevel + 1, so a badge at level 2 is bound with 3.
                view.bind(
                    badge,
                    info.currentLevel + 1,
                    from ,
                    to ,
                    info.require
                )
                view
            }
        }
        this.badgeViews = badgeViews
        // Clearing first makes each call replace the previous rows instead of appending to them.
        binding.linearLayout.removeAllViews()
        badgeViews.forEach {
            binding.linearLayout.addView(it)
        }

    }



    class BadgeAnimationEndListener(val finishCb:()->Unit) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            finishCb()
        }


        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }

    }


}
