/*
 * Wraps RetrofitFactory.api.phoneLogin in a BaseTask typed UserLogin, forwarding token, opToken
 * and operator unchanged as named arguments.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.api.RetrofitFactory
import app.course.model.UserLogin

class PhoneLoginTask(
    val token: String,
    val opToken: String,
    val operator: String,
) : BaseTask<UserLogin>(body = {
    RetrofitFactory.api.phoneLogin(
        token = token,
        opToken = opToken,
        operator = operator,
    )
})
