/*
 * Holds one feedback submission: topic, text, optional contact and screenshot strings.
 */
package com.dorsara.cn.network

data class FeedbackInfo(
    val about: String,
    val content: String,
    val contact: String?,
    val screenshots: List<String>
)
