/*
 * Pairs a string-keyed map of arbitrary values with a Long ts.
 */
package com.dorsara.cn.network

data class KpInfo(
    val info: Map<String, Any>,
    val ts: Long
)
