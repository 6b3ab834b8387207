/*
 * Response to a file upload, carrying a filename that may be null.
 */
package app.course.model

data class FileUploadResp(
    val filename: String?
)
