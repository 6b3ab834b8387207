/*
 * Wraps the bet-claim API call in a BaseTask typed to BetClaimReturnObj.
 */
package com.dorsara.cn.network.tasks

import app.util.JsonHelper
import com.dorsara.cn.network.BetClaimObj
import com.dorsara.cn.network.BetClaimReturnObj
import com.dorsara.cn.network.api.RetrofitFactory

/**
 * obj is turned into JSON only when the suspend lambda runs, not when the task is constructed.
 */
class BetClaimTask(
    val obj: BetClaimObj
) : BaseTask<BetClaimReturnObj>(suspend { RetrofitFactory.api.claimBet(JsonHelper.toJson2(obj)) })
