/*
 * Shows the end-of-lesson summary: it reads a LessonFinishState from the intent and builds up to
 * four cards (streak, badge progress, daily missions, gambling mission), depending on that state.
 * The cards are queued in allCards and added to the container one at a time every 300ms. A
 * LayoutTransition scales and fades each card in, and its end listener then starts the card's own
 * animation. When the queue is empty, the hidden button is shown. Tapping it starts LessonRouter's
 * jump chain for the state and finishes activities of this class. The back key is consumed, so
 * back does not close the screen.
 */
package com.dorsara.cn.ui.statics

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.data.state.LessonFinishState
import app.ui.util.dpIntToPx
import app.ui.util.getStatusBarHeight
import app.ui.util.setGone
import app.ui.util.show
import ai.review.mission.UserDataRepository
import app.databinding.LessonFinishStaticBinding
import app.util.ActivityStack
import app.util.DailyMissionManager
import app.errorreport.LessonRouter
import app.ui.finish.BadgeFinishView
import app.ui.finish.DailyMissionFinishView
import app.ui.finish.GamblingMissionFinishView
import app.ui.finish.StreakFinishView

class LessonFinishStaticActivity : MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<LessonFinishStaticBinding>(
            this,
            R.layout.activity_lesson_finish_static
        )
        // The state must be a LessonFinishState stored as "key_lesson_pass_static" inside the
        // "key_bundle" extra. A missing bundle (the !! throws), a missing key or a wrong type is
        // caught and becomes null.
        val lessonState = try {
            intent.getBundleExtra("key_bundle")!!.getSerializable("key_lesson_pass_static") as LessonFinishState
        } catch (e: Exception) {
            null
        }
        // With no state, this returns before any card, click listener or button visibility is set,
        // leaving only the inflated layout.
        if (lessonState == null) return

        // 顶部留出状态栏高度
        val emBackSpaceHeight = View(this)
        emBackSpaceHeight.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getStatusBarHeight(this)
        )
        // The spacer is added before the transition is installed below, so it appears at once
        // without the scale-in animation.
        binding.container.addView(emBackSpaceHeight)

        // The target is null because LayoutTransition applies the animator to each appearing
        // child. Every card grows from scale 0 and alpha 0 to full size and opacity.
        val anim = ObjectAnimator.ofPropertyValuesHolder(
            null as View?,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0F, 1F),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F, 1F),
            PropertyValuesHolder.ofFloat(View.ALPHA, 0F, 1F)
        )
        anim.duration = 300

        val transition = LayoutTransition()
        transition.setAnimator(LayoutTransition.APPEARING, anim)
        transition.setDuration(LayoutTransition.APPEARING, 300)
        // The start delays are zeroed so each added card begins its 300ms appear animation as soon
        // as addView runs, instead of waiting for a default delay.
        transition.setStartDelay(LayoutTransition.DISAPPEARING, 0)
        transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0)
        transition.setStartDelay(LayoutTransition.APPEARING, 0)
        binding.container.layoutTransition = transition

        // The repository is created once and queried only when a streak card finishes its
        // transition.
        val userDataRepository = UserDataRepository()
        // This queue of cards is built in display order (streak, badge, daily mission, gambling)
        // and consumed front-first by addNextCard.
        val allCards = mutableListOf<View>()
        // 卡片进场动画结束后再播放卡片自身的动画
        binding.container.layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun startTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int
            ) {

            }

            // transitionType is not checked, so a branch runs whenever any layout transition ends
            // on a view of that card type.
            override fun endTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                v: View,
                transitionType: Int
            ) {
                if (v is StreakFinishView) {
                    v.startCount(userDataRepository.getStreakDay(), {

                    })
                } else if (v is DailyMissionFinishView) {
                    // Null mission starting values are passed as -1.
                    v.playMissionAnimation(
                            lessonState.missionStateObj.xpMissionFrom ?: -1,
                            lessonState.missionStateObj.reviewMissionFrom ?: -1,
                            lessonState.missionStateObj.perfectMissionFrom ?: -1,
                            {

                            }
                    )
                } else if (v is GamblingMissionFinishView) {

                } else if (v is BadgeFinishView) {
                    v.playFinishAnimation {

                    }
                }
            }

        })
        // The streak card is built only when streakState is exactly 1.
        if (lessonState.streakState == 1) {
            val st = StreakFinishView(this)
            st.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 10.dpIntToPx()
                bottomMargin = 0.dpIntToPx()
            }
            allCards.add(st)
        }
        // Only badge updates whose isOnlyProgressChanged() is true are kept. One card shows all of
        // them, and it is built only if at least one passes the filter.
        val badgeUpdateInfo = lessonState.badgeUpdateInfo.filter { it.isOnlyProgressChanged() }
        if (badgeUpdateInfo.isNotEmpty()) {
            val sb = BadgeFinishView(this)
            sb.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 10.dpIntToPx()
                bottomMargin = 0.dpIntToPx()
            }
            sb.setBadgeInfos(badgeUpdateInfo)
            allCards.add(sb)
        }
        if (lessonState.missionStateObj.hasMissionFrom()) {
            val dm = DailyMissionFinishView(this)
            dm.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 10.dpIntToPx()
                bottomMargin = 0.dpIntToPx()
            }
            allCards.add(dm)
        }
        // The gambling card needs both a current DailyMissionManager.gamblingMisson and a
        // changed-progress flag in the lesson state. The card is filled from the mission object,
        // not from the state.
        DailyMissionManager.gamblingMisson?.let {
            if (lessonState.missionStateObj.gamblingMissionProgressChanged) {
                val gm = GamblingMissionFinishView(this)
                gm.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 10.dpIntToPx()
                    bottomMargin = 0.dpIntToPx()
                }
                gm.updateMission(it)
                allCards.add(gm)
            }
        }

        // Only the final card gets the 90dp bottom margin. For example, with streak and daily
        // mission cards, only the daily mission card gets it. With no cards, this is skipped.
        if (allCards.size >= 1) {
            (allCards.last().layoutParams as LinearLayout.LayoutParams).bottomMargin = 90.dpIntToPx()

        }
        // setGone below runs synchronously, before the first posted callback, so the button stays
        // hidden until the queue drains. Even with zero cards, it appears after 300ms.
        addCardsDelayed(binding, allCards, this)
        binding.button.setOnClickListener {
            onFinishClicked(lessonState, this, it)
        }
        binding.button.setGone()
    }

    // 每隔 300ms 加入一张卡片，全部加入后显示按钮
    private fun addCardsDelayed(
        binding: LessonFinishStaticBinding,
        allCards: MutableList<View>,
        activity: LessonFinishStaticActivity
    ) {
        // Each call schedules one step, and addNextCard calls back here, forming a chain. With 3
        // cards, they are added at about 300, 600 and 900ms, and the button appears at about
        // 1200ms.
        binding.scrollView.postDelayed({
            addNextCard(allCards, activity, binding)
        }, 300)
    }

    private fun addNextCard(
        allCards: MutableList<View>,
        activity: LessonFinishStaticActivity,
        binding: LessonFinishStaticBinding
    ) {
        val t = allCards.firstOrNull()
        if (t != null) {
            // Removing from the front keeps display order and shrinks the queue, so the chain ends
            // when the list is empty.
            allCards.remove(t)
            binding.container.addView(t)
            addCardsDelayed(binding, allCards, activity)
        } else {
            binding.button.show()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true for back keeps the event from reaching super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The body is empty, so the default back handling in super is never called.
     */
    override fun onBackPressed() {

    }
}

/**
 * The jump chain is started before ActivityStack finishes the activities of this screen's class.
 */
private fun onFinishClicked(entity: LessonFinishState, activity: LessonFinishStaticActivity, it: View) {
    LessonRouter.startJumpChain(entity)
    ActivityStack.finishActivities(activity.javaClass)
}
