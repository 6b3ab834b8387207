/*
 * Maps string keys under ss to inner maps of string-to-Int values.
 */
package com.dorsara.cn.network

data class MappingModel(
    val ss: Map<String, Map<String, Int>>
)
