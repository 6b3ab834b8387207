/*
 * Hosts the challenges screen: today's daily missions, a countdown to the end of the day, and a
 * gambling mission card whose buttons drive the join, extend, dismiss and claim flows. onCreate
 * binds the layout and then wires the card's callbacks. The extend and claim flows check
 * connectivity, show the progress bar and call GamblingViewModel, and its result code decides
 * between a toast, a refresh or the claim animation. The mission lives in MissionRepository, and
 * refreshGamblingMission rereads it after each change and on every resume so the card shows the
 * stored state.
 */
package com.dorsara.cn.ui.challenge

import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.badge2.MissionRepository
import app.data.db.entity.PerfectLessonMission
import app.data.db.entity.ReviewItemMission
import app.data.db.entity.XpCurrency
import ai.review.mission.UserLearnSync
import app.databinding.MissionSummaryBinding
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showToast
import app.util.ActivityNavigator
import app.util.DailyMissionManager
import app.util.DateUtils
import app.util.DeviceInfo
import app.gambling.mission.GamblingViewModel
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.Award
import com.dorsara.cn.ui.challenge.view.RewardListView

class MissionSummaryActivity : MainActivity() {
    private var binding: MissionSummaryBinding? = null

    private val viewModel: GamblingViewModel by viewModels()
    private val missionRepository = MissionRepository()

    private fun bindTimeRemaining(v: MissionSummaryBinding) {
        // The start of today in seconds plus one day gives the next midnight. For example, a start
        // of 1,700,000,000 s gives an end of 1,700,086,400 s. Now is read from the same synced
        // clock that the dismiss flow stamps with.
        val end = (DateUtils.parseTimestamp(DateUtils.getToday()) / 1000) + 86400L // 今天的时间戳（秒）再加一天
        val now = DeviceInfo.getSyncedTimeMillis() / 1000 // 获取当前时间戳（秒）
        v.countDownView.setTimeRange(now, end)
    }

    private fun navigateBack(v: View) {
        // Finishes by passing this activity's class rather than calling finish(). The clicked view
        // is not used.
        ActivityNavigator.finishActivities(javaClass)
    }

    fun renderDailyMissions() {
        // 为 daily layout 初始化
        val dailyMissions = DailyMissionManager.todayDailyMissions
        dailyMissions.forEach { mission ->
            when (mission) {
                is XpCurrency -> {
                    // Task1 is bound without show(), unlike task2 and task3, so its visibility
                    // comes from the layout alone. Missions of any other type are skipped.
                    binding?.task1?.bindMission(mission)
                }
                is ReviewItemMission -> {
                    binding?.task2?.show()
                    binding?.task2?.bindMission(mission)
                }
                is PerfectLessonMission -> {
                    binding?.task3?.show()
                    binding?.task3?.bindMission(mission)
                }
            }
        }
    }

    fun refreshGamblingMission() {
        binding?.gamblingView?.updateMission(missionRepository.getGamblingMission())
    }

    private fun playClaimAnimation(v: View, award: Award?) {
        binding?.claimAnimationView?.show()
        // Everything in this block runs only after the box animation completes, so the card and
        // reward list update once the animation view is gone.
        binding?.claimAnimationView?.playBoxClaim(v) {
            v.show()
            binding?.claimAnimationView?.setGone()
            // The card shows the claimed bet (no Claim or Keep going) above the reward list.
            refreshGamblingMission()
            binding?.rewardList?.resetRewards()
            binding?.rewardList?.show()
            if (award != null) {
                // Each RewardItem type code pairs with one award field. Only items whose total is
                // non-zero are listed, in the order coin, super shield, shield, amplifier.
                val coinItem = RewardListView.RewardItem().apply {
                    type = 0
                    fromBet = award.coin
                }
                val rewardSuperShield = RewardListView.RewardItem().apply {
                    type = 2
                    fromBet = award.streak_guard_super
                }
                val rewardShield = RewardListView.RewardItem().apply {
                    type = 1
                    fromBet = award.streak_guard
                }
                val rewardAmp = RewardListView.RewardItem().apply {
                    type = 3
                    fromBet = award.xp_amplifier
                }
                val rewards = mutableListOf<RewardListView.RewardItem>()
                if (coinItem.total != 0) { rewards.add(coinItem) }
                if (rewardSuperShield.total != 0) { rewards.add(rewardSuperShield) }
                if (rewardShield.total != 0) { rewards.add(rewardShield) }
                if (rewardAmp.total != 0) { rewards.add(rewardAmp) }
                binding?.rewardList?.showRewards(false, rewards)
            }
            // This is set even when award is null, so closing the list always hides it, clears it
            // and rereads the mission.
            binding?.rewardList?.setFinishCB {
                binding?.rewardList?.setGone()
                binding?.rewardList?.resetRewards()
                refreshGamblingMission()
            }
        }

    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mission_summary)
        binding?.also { b ->
            b.headerBar2.setTitle(getString(R.string.challenges))
            b.headerBar2.setOnBackClickListener {
                navigateBack(it)
            }
            bindTimeRemaining(b)
            // Joining happens in another activity, and the refresh in onResume picks up the result
            // on return.
            b.gamblingView.joinCallback = {
                ActivityNavigator.startActivity(GamblingMissionJoinActivity::class.java)
            }
            b.gamblingView.extendCallback = {
                val gambling = missionRepository.getGamblingMission()
                gambling?.also {
                    if (!checkNetwork()) return@also
                    val succ = it.calculateLawfulSuccDaysAndRemainDays()
                    // The stage advances by one and is capped at 3. At stage 2 the extend claim
                    // uses index 3; at stage 3 the tap does nothing.
                    val nextIdx = it.getMissionStage() + 1
                    if (it.isMissionComplet(succ) && nextIdx <= 3) {
                        b.progressBar.show()
                        viewModel.claimGamblingWithCode(this, nextIdx) { code ->
                            b.progressBar.setGone()
                            // Code 4 shows the error toast and refreshes, and code 5 only
                            // refreshes. Any other code just hides the progress bar.
                            when(code) {
                                4 -> {
                                    showToast(this, R.string.err_and_try)
                                    // 刷新挑战
                                    refreshGamblingMission()
                                }
                                5 -> {
                                    refreshGamblingMission()
                                }
                            }
                        }
                    }
                }
            }
            b.gamblingView.dismissCallback = {
                val current = DeviceInfo.getSyncedTimeMillis() / 1000
                val gambling = missionRepository.getGamblingMission()
                gambling?.also {
                    // Dropping is local and skips the network check. The mission is stamped with
                    // the synced time in seconds and saved, and the same time is recorded as the
                    // user learn update time.
                    it.droppedAt = current
                    missionRepository.updateGamblingMission(it)
                    // 更新 user learn 的更新时间
                    UserLearnSync().updateUserLearnDataTimestamp("universal", "mission", current)
                    refreshGamblingMission()
                }
            }

            b.gamblingView.claimCallback = claim@{ v ->
                if (!checkNetwork()) {
                    return@claim
                }
                b.progressBar.show()
                // On code 5 the claim animation starts from the tapped view and receives the
                // award, which may be null.
                viewModel.claimGambling(this) { code, award ->
                    b.progressBar.setGone()
                    when(code) {
                        4 -> {
                            showToast(this, R.string.err_and_try)
                            // 刷新挑战
                            refreshGamblingMission()
                        }
                        5 -> {
                            playClaimAnimation(v, award)
                        }
                    }
                }
            }
        }
        // Daily missions are rendered once here, while onResume refreshes only the gambling card.
        renderDailyMissions()
    }

    override fun onResume() {
        super.onResume()
        refreshGamblingMission()
    }

}
