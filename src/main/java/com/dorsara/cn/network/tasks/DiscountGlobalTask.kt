package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.DiscountObj
import com.dorsara.cn.network.api.RetrofitFactory
import app.util.LocaleUtil

class DiscountGlobalTask(
    locale: String,
) : BaseTask<DiscountObj>(
    // Falls back to UTC+8 when no timezone is known
    suspend { RetrofitFactory.api.getGlobalDiscount(LocaleUtil.getTimezone() ?: "+0800", locale) }
)
