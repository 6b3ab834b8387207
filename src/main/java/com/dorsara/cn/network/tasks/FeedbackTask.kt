/*
 * Submits FeedbackInfo, serialized with JsonHelper.toJson2, plus a nullable gid to the feedback
 * API, with an untyped Any result.
 */
package com.dorsara.cn.network.tasks

import app.course.model.FeedbackInfo
import app.util.JsonHelper
import com.dorsara.cn.network.api.RetrofitFactory

class FeedbackTask(
    val info: FeedbackInfo,
    val gid: String?
) : BaseTask<Any>(
    suspend {
        RetrofitFactory.api.feedback(JsonHelper.toJson2(info), gid)
    }
)
