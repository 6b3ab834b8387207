/*
 * Sends a streak mission, serialized with JsonHelper.toJson2, to the extend-bet API and expects a
 * BetExtendObj back.
 */
package com.dorsara.cn.network.tasks

import app.data.db.entity.StreakMission
import app.util.JsonHelper
import com.dorsara.cn.network.BetExtendObj
import com.dorsara.cn.network.api.RetrofitFactory

class BetExtendTask(val mission: StreakMission) : BaseTask<BetExtendObj>(
    suspend { RetrofitFactory.api.extendBet(JsonHelper.toJson2(mission)) }
)
