package app.course.progress2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lesson.cache.LessonCache
import app.lesson.download2.LessonResourceDownloader2
import app.util.CourseManager

/**
 * Downloads a special kana lesson (type 102) of the kana course ("<language>_kana"): its package,
 * then the files its content names. The callback gets the states of LessonResourceDownloader2:
 * 2 started, 4 failed, 5 ready, 6 cancelled, 7 no network; each of 4 to 7 ends the download.
 */
class KanaDownloadViewModel : ViewModel() {

    private var downloading = false
    private var downloadTask: LessonResourceDownloader2? = null

    fun isDownloading(): Boolean = downloading

    fun startDownload(lifecycleOwner: LifecycleOwner, lessonId: String, callback: (state: Int) -> Unit) {
        val courseId = "${CourseManager.getBaseCourseId()}_kana"
        val repo = CourseManager.getCourseConfig(courseId).repo
        val task = LessonResourceDownloader2(
            lifecycleOwner,
            viewModelScope,
            courseId,
            lessonId,
            emptyList(),
            102,
            false
        ) { path -> LessonCache.loadSpKana(courseId, path)?.getJASPResources(repo) ?: emptyList() }
        task.stateCb = {
            if (it in 4..7) {
                downloading = false
                downloadTask = null
            }
            callback(it)
        }
        downloadTask = task
        downloading = true
        task.start2()
    }

    fun cancelDownload() {
        downloading = false
        downloadTask?.cancel()
        downloadTask = null
    }
}
