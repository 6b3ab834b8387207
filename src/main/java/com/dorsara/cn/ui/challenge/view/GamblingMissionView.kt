/*
 * Shows one card for a streak mission and swaps cards with a horizontal slide when the mission's
 * state changes. updateMission works out the state from the mission, a create method builds the
 * matching card and writes the target state to gotoState, and showCard compares that target with
 * the viewType of the card already in the container. The init, failed and finished cards receive
 * the callback lambdas when they are built, so the callbacks must be set before updateMission for
 * new cards to get them. The slide-out uses one shared animator, and the slide-in comes from the
 * container's layout transition.
 */
package com.dorsara.cn.ui.challenge.view

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.data.db.entity.StreakMission
import app.databinding.GamblingMissionViewBinding
import app.gambling.card.GamblingFailedCard
import app.gambling.card.GamblingFinishedCard
import app.gambling.card.GamblingInitCard
import app.gambling.card.GamblingOngoingCard
import app.gambling.card.RewardCard
import app.util.DeviceInfo
import app.util.DateUtils
import com.dorsara.cn.R

class GamblingMissionView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    // Each create method writes this just before showCard reads it, and showCard compares it with
    // the current card's viewType to decide whether to swap.
    var gotoState: Int = 0
    private val binding: GamblingMissionViewBinding
    // This one animator is reused for every swap, and its target is set to the outgoing card each
    // time.
    private val hideAnimator: ObjectAnimator
    // The lambda's current value is handed to each card when the card is built, so reassigning it
    // later does not change cards already on screen.
    var joinCallback: () -> Unit = {}
    var dismissCallback: () -> Unit = {}
    var claimCallback: (View) -> Unit = {}
    var extendCallback: () -> Unit = {}

    var currentState: Int = 0

    // Full width and wrapped height, with mission_margin on both sides.
    private fun applyMargins(view: View) {
        view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            marginStart = context.getResources().getDimensionPixelSize(R.dimen.mission_margin)
            marginEnd = context.getResources().getDimensionPixelSize(R.dimen.mission_margin)
        }
    }

    // Slides the current card out when the target state differs from it; otherwise refreshes it in place.
    private fun showCard(mission: StreakMission?, card: View) {
        // Only the first child is checked. A running hide animation is ended first, so the outgoing
        // card is removed before the check.
        if (hideAnimator.isRunning) hideAnimator.end()
        val firstOrNull = binding.container.children.firstOrNull()
        if (firstOrNull != null) {
            // If the first child is not a RewardCard, it stays in place and the new card is not
            // added.
            if (firstOrNull is RewardCard) {
                val viewType = firstOrNull.viewType
                // If the state differs, the old card slides out and the new one is added at once,
                // so the two animate together, and the old card is removed only when the slide
                // ends. If the state matches, the new card is dropped, and only a finished card
                // refreshes its data in place.
                if (gotoState != viewType) {
                    hideAnimator.setTarget(firstOrNull)
                    hideAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // The listener removes itself so that the shared animator does not run
                            // this removal again on later swaps.
                            animation.removeListener(this)
                            binding.container.removeView(firstOrNull)
                        }
                    })
                    hideAnimator.start()
                    // The container's APPEARING transition slides the added card in from the
                    // right.
                    binding.container.addView(card)
                } else if (firstOrNull is GamblingFinishedCard) {
                    firstOrNull.setRewardData(mission)
                }
            }
        } else {
            binding.container.addView(card)
        }
    }

    private fun createInitCard(mission: StreakMission?): GamblingInitCard {
        gotoState = GamblingMissionView.STATE_INIT
        val missionInitCard = GamblingInitCard(context)
        applyMargins(missionInitCard)
        missionInitCard.setRewardData(mission)
        missionInitCard.setJoinCallBack(joinCallback)
        missionInitCard.setDismissCallBack(dismissCallback)
        missionInitCard.setClaimCallback(claimCallback)
        missionInitCard.setExtendCallback(extendCallback)
        return missionInitCard
    }

    private fun createFailedCard(mission: StreakMission?): GamblingFailedCard {
        gotoState = GamblingMissionView.STATE_FAILED
        val missionFailedCard = GamblingFailedCard(context)
        applyMargins(missionFailedCard)
        missionFailedCard.setRewardData(mission)
        missionFailedCard.setJoinCallBack(joinCallback)
        missionFailedCard.setDismissCallBack(dismissCallback)
        missionFailedCard.setClaimCallback(claimCallback)
        missionFailedCard.setExtendCallback(extendCallback)
        return missionFailedCard
    }

    private fun createOngoingCard(mission: StreakMission?): GamblingOngoingCard {
        gotoState = GamblingMissionView.STATE_ONGOING
        val missionOngoingCard = GamblingOngoingCard(context)
        applyMargins(missionOngoingCard)
        missionOngoingCard.setRewardData(mission)
        // A refresh reruns updateMission with the same captured mission object, not a newly loaded
        // one.
        missionOngoingCard.setRefreshCallback { updateMission(mission) }
        return missionOngoingCard
    }

    private fun createFinishedCard(mission: StreakMission?): GamblingFinishedCard {
        gotoState = GamblingMissionView.STATE_FINISHED
        val missionFinishedCard = GamblingFinishedCard(context)
        applyMargins(missionFinishedCard)
        missionFinishedCard.setRewardData(mission)
        missionFinishedCard.setJoinCallBack(joinCallback)
        missionFinishedCard.setDismissCallBack(dismissCallback)
        missionFinishedCard.setClaimCallback(claimCallback)
        missionFinishedCard.setExtendCallback(extendCallback)
        return missionFinishedCard
    }

    // Checks run in a fixed order, and the first match wins. No mission or a dropped one gives
    // init. A claimed mission gives finished if it was claimed on today's day key, and init
    // otherwise. A complete mission gives finished and a failed one gives failed, and anything
    // else gives ongoing. For example, a complete mission claimed yesterday shows init.
    fun updateMission(mission: StreakMission?) {
        if (mission == null) {
            showCard(mission, createInitCard(mission))
            return
        }
        if (mission.droppedAt != null) {
            showCard(mission, createInitCard(mission))
            return
        }
        // This is computed before the claimed check, but only the completion and failure checks
        // use it.
        val lawfulDays = mission.calculateLawfulSuccDaysAndRemainDays()
        if (mission.claimedAt != null) {
            // claimedAt is multiplied by 1000 (seconds to milliseconds) before its day key is
            // taken.
            val claimedAt = mission.claimedAt
            if (claimedAt != null) {
                // A mission claimed today still shows the finished card.
                if (DateUtils.getDayKey(
                        time = claimedAt.toLong() * 1000
                    ) == DateUtils.getDayKey(time = DeviceInfo.getGlobalTime())
                ) {
                    showCard(mission, createFinishedCard(mission))
                } else {
                    showCard(mission, createInitCard(mission))
                }
            }
            return
        }
        if (mission.isMissionComplet(lawfulDays)) {
            showCard(mission, createFinishedCard(mission))
            return
        }
        if (mission.isMissionFailed(lawfulDays)) {
            showCard(mission, createFailedCard(mission))
        } else {
            showCard(mission, createOngoingCard(mission))
        }
    }

    // showCard compares gotoState with a card's viewType, so these values must match the values
    // the cards report.
    companion object {
        const val STATE_INIT: Int = 0
        const val STATE_FAILED: Int = 1
        const val STATE_FINISHED: Int = 2
        const val STATE_ONGOING: Int = 3
    }

    init {
        val systemService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        this.binding = DataBindingUtil.inflate(
            systemService as LayoutInflater,
            R.layout.layout_gambling_mission_view,
            this,
            true
        )
        // The slide-in moves from 1500 px right of rest to 0. Its target is null because
        // LayoutTransition applies it to each view that appears.
        val slideInAnimator = ObjectAnimator.ofPropertyValuesHolder(
            null as View?,
            PropertyValuesHolder.ofFloat("translationX", 1500.0f, 0.0f)
        )
        // The slide-out moves from rest to 1500 px left. Its target is set in showCard before each
        // start.
        val animator =
            ObjectAnimator.ofPropertyValuesHolder(
                null as View?,
                PropertyValuesHolder.ofFloat("translationX", 0.0f, -1500.0f)
            )
        // The slide-out and the slide-in both last 300 ms.
        animator.setDuration(300)
        hideAnimator = animator
        val layoutTransition = LayoutTransition()
        layoutTransition.setAnimator(LayoutTransition.APPEARING, slideInAnimator)
        layoutTransition.setDuration(LayoutTransition.APPEARING, 300)
        // With zero start delays, the outgoing and incoming slides overlap instead of running one
        // after the other.
        layoutTransition.setStartDelay(LayoutTransition.DISAPPEARING, 0)
        layoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0)
        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0)
        binding.container.setLayoutTransition(layoutTransition)
        // This lets the cards draw outside their bounds while they are translated during a slide.
        setClipChildren(false)
    }
}
