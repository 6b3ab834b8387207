/*
 * Carries a question report's order, mid, optional answer and case, content and screenshot.
 */
package app.course.model

data class QuestionReportInfo(
        val order: Int,
        val mid: Int,
        val answer: String?,
        val case: Int?,
        val content: String,
        val screenshot: String
)
