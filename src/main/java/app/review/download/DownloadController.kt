/*
 * Defines a download contract that reports progress as integer codes through a settable state
 * callback.
 */
package app.review.download

interface DownloadController {
    var stateCb: ((state: Int) -> Unit)?

    suspend fun downloadReviewResources(e: () -> Unit)

    fun cancel()

    fun restart()

    fun launch()
}
