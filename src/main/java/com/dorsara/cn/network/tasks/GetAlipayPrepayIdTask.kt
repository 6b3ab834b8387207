/*
 * Requests an Alipay prepay value for pid, returned as a String.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.api.RetrofitFactory

class GetAlipayPrepayIdTask(
    val pid: String,
) : BaseTask<String>(
    suspend {
        RetrofitFactory.api.getAlipayPrepay(pid)
    }
)
