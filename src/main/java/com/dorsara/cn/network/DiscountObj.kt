/*
 * Holds a discount id, an expire value and a list of strings.
 */
package com.dorsara.cn.network

data class DiscountObj(
        val id: String,
        val expire: Long,
        val list: List<String>,
)
