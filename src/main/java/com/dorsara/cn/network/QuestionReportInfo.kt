/*
 * Describes one question report; answer and case may be null, others required.
 */
package com.dorsara.cn.network

data class QuestionReportInfo(
    val order: Int,
    val mid: Int,
    val answer: String?,
    val case: Int?,
    val content: String,
    val screenshot: String
)
