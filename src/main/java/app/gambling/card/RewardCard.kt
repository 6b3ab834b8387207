/*
 * Contract for a reward card that takes one nullable streak mission plus callbacks for claim,
 * join, dismiss, refresh and extend actions.
 */
package app.gambling.card

import android.view.View
import app.data.db.entity.StreakMission

interface RewardCard {
    val viewType: Int
    fun setRewardData(reward: StreakMission?)
    fun setClaimCallback(cb: (View) -> Unit)
    fun setJoinCallBack(cb: () -> Unit)
    fun setDismissCallBack(cb: () -> Unit)
    fun setRefreshCallback(cb: () -> Unit)
    fun setExtendCallback(cb: () -> Unit)
}
