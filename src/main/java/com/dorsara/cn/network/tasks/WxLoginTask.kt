/*
 * Sends the given code to the API's wxLogin call, expecting a UserLogin result.
 */
package com.dorsara.cn.network.tasks

import app.course.model.UserLogin
import com.dorsara.cn.network.api.RetrofitFactory

class WxLoginTask(private val code: String) : BaseTask<UserLogin>({
    RetrofitFactory.api.wxLogin(code)
}) {
}
