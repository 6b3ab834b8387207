/*
 * Groups an optional coin bill with a list of shield items.
 */
package com.dorsara.cn.network

import app.account.model.CoinBill
import app.account.model.ShieldItem

data class BetProperties(
        val coinBill: CoinBill?,
        val items: List<ShieldItem>,
)
