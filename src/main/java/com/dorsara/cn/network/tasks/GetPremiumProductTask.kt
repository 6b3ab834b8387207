/*
 * Fetches PurchaseProduct entries from the CDN, keyed by string, for the requested product ids.
 */
package com.dorsara.cn.network.tasks

import app.course.model.PurchaseProduct
import com.dorsara.cn.network.api.RetrofitFactory

class GetPremiumProductTask(val list: List<String>): BaseTask<Map<String,PurchaseProduct>>({
    /**
     * The ids go as one string, so ["a", "b"] becomes "a,b".
     */
    RetrofitFactory.cdnApi.getPremiumProduct(list.joinToString(","))
})
