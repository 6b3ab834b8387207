/*
 * Claim reply with an optional mission, an optional BetProperties award and a ts value.
 */
package com.dorsara.cn.network

import app.data.db.entity.StreakMission

data class BetClaimReturnObj(
        val bet: StreakMission?,
        val award: BetProperties?,
        val ts: Long
)
