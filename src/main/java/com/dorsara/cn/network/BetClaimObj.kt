/*
 * Pairs a streak mission with its award; both are required.
 */
package com.dorsara.cn.network

import app.data.db.entity.StreakMission

data class BetClaimObj(
        val bet: StreakMission,
        val award: Award)
