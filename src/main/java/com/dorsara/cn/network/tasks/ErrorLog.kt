/*
 * Reports an error code and its string map, serialized with JsonHelper.toJson2, through the errlog
 * client rather than api.
 */
package com.dorsara.cn.network.tasks

import app.util.JsonHelper
import com.dorsara.cn.network.api.RetrofitFactory

class ErrorLog(
    val code: String,
    val map: Map<String, String>
) : BaseTask<Any>(
    suspend {
        RetrofitFactory.errlog.errorLog(code, JsonHelper.toJson2(map))
    }
)
