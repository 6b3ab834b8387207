/*
 * Feedback payload with subject, body, optional contact and screenshot strings.
 */
package app.course.model

data class FeedbackInfo(
    val about: String,
    val content: String,
    val contact: String?,
    val screenshots: List<String>
)
