/*
 * Runs a review download through a ReviewDownloadController and builds the review queue for the
 * current course. startDownload installs a state callback that clears the downloading flag and
 * processor reference for states 4 to 7. It then forwards every state to the caller on the main
 * thread. stop uses the same reference to cancel the running controller.
 */
package app.course.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.course.model.ReviewQueue
import app.course.model.WordItem
import app.review.download.ReviewDownloadController
import app.util.CourseManager
import app.util.ReviewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KpDownloadViewModel : ViewModel() {
    /**
     * Star-projected with out so a controller of any WordItem subtype can be held; it is kept only
     * so stop can cancel it.
     */
    private var processor: ReviewDownloadController<out WordItem>? = null


    var downloading = false

    fun stop() {
        downloading = false
        processor?.cancel()
    }

    fun <T : WordItem> startDownload(processor: ReviewDownloadController<T>, cb: (Int) -> Unit) {
        // states 4 to 7 end the download: clear the flag and drop the processor
        processor.stateCb = { type ->
            when (type) {
                4 -> {
                    downloading = false
                    this.processor = null
                }

                5 -> {
                    downloading = false
                    this.processor = null
                }

                6 -> {
                    downloading = false
                    this.processor = null
                }

                7 -> {
                    downloading = false
                    this.processor = null
                }

            }
            viewModelScope.launch(Dispatchers.Main) {
                cb(type)
            }
        }

        this.processor = processor
        if (processor != null) {
            downloading = true
            processor.restart()
        }
    }


    /**
     * Tag 1 selects word ids, 2 grammar ids, due in the completed lessons; the queue starts with
     * nothing reviewed.
     */
    fun buildInfo(countForEndless: Boolean): ReviewQueue {
        val tag = if (countForEndless) {
            1
        } else {
            2
        }
        // The uid order returned by ReviewUtils becomes the queue order unchanged, and the course
        // id is read again for the queue itself.
        val uids = ReviewUtils.getReviewUidsForCompletedLessons(CourseManager.getCurrentCourseId(), tag)
        return ReviewQueue(
            courseId = CourseManager.getCurrentCourseId(),
            queue = uids,
            hasReviewed = mutableSetOf()
        )
    }
}
