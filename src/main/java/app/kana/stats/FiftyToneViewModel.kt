package app.kana.stats

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.lesson.cache.LessonCache
import app.lesson.download2.LessonResourceDownloader2
import app.theme.RemoteFile
import app.util.ActivityStack
import app.util.AppDirs
import app.util.CourseManager
import com.dorsara.cn.ui.topic.FiftyToneFlashCardActivity

/**
 * The kana self-test of the kana course courseId ("<language>_kana"): downloads what the chosen kana
 * need and opens the flash cards. The download states are those of LessonResourceDownloader2:
 * 2 started, 4 failed, 5 ready, 6 cancelled, 7 no network; each of 4 to 7 ends the download.
 */
class FiftyToneViewModel(val courseId: String) : ViewModel() {

    private var downloading = false
    private var downloadTask: LessonResourceDownloader2? = null

    fun isDownloading(): Boolean = downloading

    /**
     * With temp, only res is fetched; otherwise the rule lesson lessonId (a special kana lesson,
     * type 102) is fetched first, then res and the files its content names.
     */
    fun startDownload(
        lifecycleOwner: LifecycleOwner,
        lessonId: String,
        res: List<RemoteFile>,
        temp: Boolean,
        callback: (state: Int) -> Unit
    ) {
        val repo = CourseManager.getCourseConfig(courseId).repo
        val task = LessonResourceDownloader2(
            lifecycleOwner,
            viewModelScope,
            courseId,
            lessonId,
            res,
            102,
            temp
        ) { path -> res + (LessonCache.loadSpKana(courseId, path)?.getJASPResources(repo) ?: emptyList()) }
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

    /**
     * Opens the flash cards of kanas. The rule page of the cards is the stored rule lesson
     * lessonId, when there is one.
     */
    fun openFiftyToneCard(lessonId: String, kanas: List<String>, characterMode: Boolean, hiragana: Boolean) {
        val rulePath = CourseManager.getCourseConfig(courseId).lessonPackageRepository
            .getLessonPackage(courseId, lessonId)
            ?.takeIf { it.localv != -1 }
            ?.let { AppDirs.getKanaSpJsonPath(courseId, lessonId, it.localv) }
        val bundle = Bundle().apply {
            putStringArrayList("key_fifty_tone", ArrayList(kanas))
        }
        val params = mutableMapOf<String, Any>(
            "key_bundle" to bundle,
            "key_fifty_tone_mode" to characterMode,
            "key_fifty_tone_display" to hiragana
        )
        rulePath?.let { params["key_fifty_tone_lesson_path"] = it }
        ActivityStack.startActivityWithParams(FiftyToneFlashCardActivity::class.java, params)
    }

    class Factory(private val courseId: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FiftyToneViewModel(courseId) as T
        }
    }
}
