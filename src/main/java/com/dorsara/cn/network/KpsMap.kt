/*
 * Groups three optional KpInfo maps by string key; any may be null.
 */
package com.dorsara.cn.network

data class KpsMap(
    val ws: Map<String, KpInfo>?,
    val gs: Map<String, KpInfo>?,
    val cs: Map<String, KpInfo>?
)
