/*
 * Runs a topic download for the current course and tracks whether one is active. startDownload
 * builds a CourseDownloader and wraps the caller's callback, so that terminal states clear the
 * flag and the task before the callback is forwarded; then it starts the downloader.
 * cancelDownload clears the flag and cancels the task. openTopicPage routes to a topic page with a
 * flat index.
 */
package app.lesson.quiz

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.course.model.Topic
import app.lesson.download2.CourseDownloader
import app.util.CourseManager
import app.util.StreakGuardManager

class TopicDownloadViewModel : ViewModel() {

    private var downloadTask: CourseDownloader? = null
    fun cancelDownload() {
        downloading = false
        downloadTask?.cancel()
    }

    /**
     * Any other state goes straight to cb. For a terminal state the reset happens first, so cb
     * already sees isDownloading() return false.
     */
    fun startDownload(lifecycleOwner: LifecycleOwner, topics: List<Topic>,  cb: (state: Int) -> Unit) {
        downloadTask = CourseDownloader(lifecycleOwner, viewModelScope, courseId, topics).apply {
            stateCb = { state: Int ->
                // States 4, 5 and 6 end the download
                when(state) {
                    4 -> {
                        downloading = false
                        downloadTask = null
                    }

                    5 -> {
                        downloading = false
                        downloadTask = null
                    }

                    6 -> {
                        downloading = false
                        downloadTask = null
                    }

                }
                cb(state)
            }
        }
        downloadTask?.let {
            // The flag is set before start2, so a terminal state delivered from inside start2
            // still leaves it false.
            downloading = true
            it.start2()
        }
    }

    /**
     * Read once when the ViewModel is built, so a later course switch does not change the
     * downloads.
     */
    private val courseId = CourseManager.getCurrentCourseId()
    private var downloading = false

    fun openTopicPage(rootIndex: Int) {
        val bundle = Bundle()
        bundle.putInt("key_topic_flat_index", rootIndex)
        bundle.putInt("intent_next_activity_code", 4)
        StreakGuardManager.routeByIntent(false, bundle)

    }

    fun isDownloading(): Boolean {
        return downloading
    }

    /**
     * Sets the flag directly, without touching downloadTask.
     */
    fun setDownloading(downloading: Boolean) {
        this.downloading = downloading
    }

}
