/*
 * Wraps sendAlipayPurchasedInfo in a String-typed BaseTask; the order property is sent as the
 * prePayId argument.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.api.RetrofitFactory

class SendAlipayPurchasedTask(
    val order: String,
) : BaseTask<String>(body = {
    RetrofitFactory.api.sendAlipayPurchasedInfo(
        prePayId = order,
    )
})
