package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.api.RetrofitFactory

/**
 * Closes the account; the refresh token identifies the user.
 */
class PassportCloseTask(
    val refreshToken: String,
) : BaseTask<Any?>({
    RetrofitFactory.api.closePassport(refreshToken)
})
