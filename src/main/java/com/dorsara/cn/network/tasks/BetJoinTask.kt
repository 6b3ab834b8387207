/*
 * Joins a bet by passing the given time zone string to the API.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.BetJoinObj
import com.dorsara.cn.network.api.RetrofitFactory

class BetJoinTask(
    val timeZone: String
) : BaseTask<BetJoinObj>(suspend { RetrofitFactory.api.joinBet(timeZone) })
