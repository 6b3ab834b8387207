/*
 * Pairs a product id string with its price as a whole Int.
 */
package com.dorsara.cn.network

data class PurchaseProduct(
    val id: String,
    val price: Int
)
