/*
 * Holds a required streak mission, an optional coin bill and ts.
 */
package com.dorsara.cn.network

import app.account.model.CoinBill
import app.data.db.entity.StreakMission

data class BetJoinObj(
        val bet: StreakMission,
        val coinBill: CoinBill?,
        val ts: Long
)
