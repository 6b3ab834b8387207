/*
 * Fetches a String-to-WxProduct map in one API call, sending the list comma-joined.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.model.remote.WxProduct
import com.dorsara.cn.network.api.RetrofitFactory

class GetWxProductTask(val list: List<String>) : BaseTask<Map<String, WxProduct>>(
    {
        RetrofitFactory.api.getWXProduct(list.joinToString(","))
    }
)
