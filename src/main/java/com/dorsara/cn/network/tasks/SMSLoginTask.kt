/*
 * Wraps smsLogin in a BaseTask yielding UserLogin, forwarding zone, phone and code unchanged as
 * named arguments.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.api.RetrofitFactory
import app.course.model.UserLogin

class SMSLoginTask(
    val zone: String,
    val phone: String,
    val code: String,
) : BaseTask<UserLogin>(body = {
    RetrofitFactory.api.smsLogin(
        zone = zone,
        phone = phone,
        code = code
    )
})
