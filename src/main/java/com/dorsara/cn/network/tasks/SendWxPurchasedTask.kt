/*
 * Reports a purchase to the server by its prePayId.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.api.RetrofitFactory

class SendWxPurchasedTask(
    val prePayId: String
):BaseTask<String?>({
    RetrofitFactory.api.sendWxPurchasedInfo(prePayId)
})
