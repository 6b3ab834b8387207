/*
 * Holds an optional streak mission together with a ts value.
 */
package com.dorsara.cn.network

import app.data.db.entity.StreakMission

data class BetExtendObj(
        val bet: StreakMission?,
        val ts: Long
)
