/*
 * Wraps mallPurchase for one itemType in a BaseTask yielding PurchaseResult; itemType is not kept
 * as a property, only captured by the lambda.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.api.RetrofitFactory
import app.course.model.PurchaseResult

class PurchaseMallItemTask(
    itemType: String,
) : BaseTask<PurchaseResult>(body = {
    RetrofitFactory.api.mallPurchase(itemType)
}) {
    companion object {
        const val NOT_ENGUGH_COIN = "888"
    }
}
