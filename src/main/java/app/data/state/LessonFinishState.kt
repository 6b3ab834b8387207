/*
 * Carries a finished lesson's XP figures and its streak and mission results, and derives from them
 * the reward rows and the pages shown afterwards. Constructor values are fixed, while the fields
 * below them are set by callers before use. buildRewardList merges coin, guard and amplifier
 * rewards per source from coinPageInfo and missionStateObj. prepareJumpPages must run after those
 * fields, badgeUpdateInfo and showVipSalePage are set; it appends activity classes with their
 * extras to jumpInfoMap in display order, so a second call appends them again.
 */
package app.data.state

import android.app.Activity
import app.badge.BadgeProgress
import download.task.RewardState
import ai.review.mission.UserDataRepository
import app.util.ActivityNavigator
import app.util.StreakWidgetHelper
import com.dorsara.cn.Login.ForceSignUpActivity
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.ui.badge.BadgeUpdatedActivity
import com.dorsara.cn.ui.challenge.view.RewardListView
import com.dorsara.cn.ui.common.GamblingShareActivity
import com.dorsara.cn.ui.common.MillstoneActivity
import com.dorsara.cn.ui.purchase.PremiumAdvantagePageActivity
import com.dorsara.cn.ui.screenwidget.WidgetPitchActivity
import com.dorsara.cn.ui.statics.LessonFinishStaticActivity
import com.dorsara.cn.ui.statics.RewardListActivity
import java.io.Serializable

class LessonFinishState(
    val xpBefore: Int,
    val xpBasic: Int,//本次通关xp
    val xpBonus: Int,
    val streakState: Int,
    val missionState: Int,//任务奖励情况
    val questionRecord: QuestionRecord? = null,//可能为空
    val backType: Int = 0,
    var payload: Any? = null,
    val forceSignUp: Boolean = false,
) : Serializable {

    //以下是计算得来的状态------------

    var jumpPageHasInited = false //是否已经初始化了跳转页面map
    var showVipSalePage = false

    /**
     * Built when this object is constructed, from a new UserDataRepository; its streakReward
     * decides both the milestone page and the streak coin amount.
     */
    var coinPageInfo = UserDataRepository().rewardCoinInTransction()
    var missionStateObj = RewardState()
    var badgeUpdateInfo: List<BadgeProgress> = emptyList()
    var amplifieRate = 1 //经验倍率

    /**
     * An ordered list, not a map: each entry pairs an activity class with optional extras, and
     * null means no extras.
     */
    var jumpInfoMap = mutableListOf<Pair<Class<out Activity>, Map<String, Any?>?>>()

    /**
     * Sums prior, basic and bonus XP, so 100 + 15 + 5 gives 120.
     */
    fun getTotalXp() = xpBasic + xpBonus + xpBefore

    /**
     * 用于UI显示奖励
     */
    fun buildRewardList(): List<RewardListView.RewardItem> {
        // The streak coin count, or 0 when there is no streak reward.
        val instream = coinPageInfo.streakReward?.reward ?: 0
        val mission = missionStateObj.rewardDetail
        // One row per reward type code 0 to 3, and each row collects its amounts per source into
        // fromDM and fromBet.
        var itemStreak = RewardListView.RewardItem().apply {
            type = 0
            fromSteak = instream
        }
        var itemStreakSuper = RewardListView.RewardItem().apply {
            type = 2
        }
        var itemStreakGuard = RewardListView.RewardItem().apply {
            type = 1
        }
        var itemAmplifier = RewardListView.RewardItem().apply {
            type = 3
        }
        // Category 0 fills the fromDM values and category 1 the fromBet values; any other category
        // is ignored.
        for ((cate, reward) in mission) {
            if (cate == 0) {
                itemStreak.fromDM = reward.coin
                itemStreakSuper.fromDM = reward.streak_guard_super
                itemStreakGuard.fromDM = reward.streak_guard
                itemAmplifier.fromDM = reward.xp_amplifier

            } else if (cate == 1) {
                itemStreak.fromBet = reward.coin
                itemStreakSuper.fromBet = reward.streak_guard_super
                itemStreakGuard.fromBet = reward.streak_guard
                itemAmplifier.fromBet = reward.xp_amplifier

            }
        }
        // Rows whose total is 0 are dropped, so an empty list means nothing to show; the kept rows
        // stay in the order streak, super guard, guard, amplifier.
        return mutableListOf<RewardListView.RewardItem>().apply {
            if (itemStreak.total != 0) this.add(itemStreak)
            if (itemStreakSuper.total != 0) this.add(itemStreakSuper)
            if (itemStreakGuard.total != 0) this.add(itemStreakGuard)
            if (itemAmplifier.total != 0) this.add(itemAmplifier)
        }
    }

    /**
     * 生成关卡完成后依次跳转的页面列表
     */
    fun prepareJumpPages() {
        // Set before any page is added, so callers can tell the list has been built.
        jumpPageHasInited = true
        // Adds at most one summary page: for streakState 1 or mission rewards, or otherwise only
        // if some badge changed progress alone.
        if (streakState == 1 || missionStateObj.hasMissionFrom()) {
            jumpInfoMap.add(LessonFinishStaticActivity::class.java to null)
        } else if (badgeUpdateInfo.find { it.isOnlyProgressChanged() } != null) {
            jumpInfoMap.add(LessonFinishStaticActivity::class.java to null)
        }

        if (coinPageInfo.streakReward != null) {
            jumpInfoMap.add(MillstoneActivity::class.java to mapOf("key_is_streak" to true ))
        }

        if (this.missionStateObj.gamblingMissionTotayFinished) {
            jumpInfoMap.add(GamblingShareActivity::class.java to null)
        }

        // Adds one badge page for each badge whose level changed, and each page receives that
        // badge's type.
        for (badge in badgeUpdateInfo) {
            if (badge.isLevelChanged()) {
                jumpInfoMap.add(
                    BadgeUpdatedActivity::class.java to mapOf(
                        "key_badge_map" to badge.type
                    )
                )
            }
        }
        if (missionStateObj.rewardDetail.size != 0) {
            jumpInfoMap.add(RewardListActivity::class.java to null)
        }
        if (StreakWidgetHelper.shouldShowPrompt(MainApp.getContext())) {
            jumpInfoMap.add(WidgetPitchActivity::class.java to null)
        }

        if (showVipSalePage) {
            jumpInfoMap.add(PremiumAdvantagePageActivity::class.java to null)
        }
        // Unlike the other steps, this starts the sign-up activity at once rather than queuing it
        // in jumpInfoMap.
        if (forceSignUp) {
            ActivityNavigator.startActivityWithParams(
                ForceSignUpActivity::class.java, mapOf(
                    "intent_payload" to false,
                    "intent_show_not_now" to true,
                )
            )
        }
    }
}
