/*
 * Fetches the mall item list as PriceItem values keyed by string.
 */
package com.dorsara.cn.network.tasks

import app.course.model.PriceItem
import com.dorsara.cn.network.api.RetrofitFactory

class GetMallListTask : BaseTask<Map<String, PriceItem>>({
    RetrofitFactory.api.mallItemList()
})
