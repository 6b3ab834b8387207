package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.WXPayRequest
import com.dorsara.cn.network.api.RetrofitFactory

class GetWxPrepayIdTask(
    val pid: String,
) : BaseTask<WXPayRequest>(
    suspend {
        /**
         * The reply carries the fields of a WeChat Pay request for this product.
         */
        RetrofitFactory.api.getWXPrepay(pid)
    }
)
