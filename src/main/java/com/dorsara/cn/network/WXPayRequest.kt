/*
 * Holds seven required string fields of a payment request; package is backticked as a keyword.
 */
package com.dorsara.cn.network

data class WXPayRequest(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val `package`: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
