/*
 * Tracks downloads for one lesson screen, using a single-package downloader and a batch manager
 * built from the lesson's sub-items. Download work runs in viewModelScope on the IO dispatcher, so
 * it ends when the ViewModel is cleared. createBuncatchDownloader must run before
 * checkDownloadButton or configureBuncatchDownloader, because both do nothing while the batch
 * manager is null. Results reach the UI through showDownloadButton and the callback lambdas.
 */
package app.hsk.reading

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.course.lesson.LessonInfo
import app.course.lesson.LessonItem
import app.reading.lesson.download.LessonDownloadManager
import app.reading.lesson.download.LessonPackageDownloader2
import app.reading.repository.HskReadingRepository
import app.util.AppContext
import app.util.AuthChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadViewModel(val info: LessonInfo) : ViewModel() {
    var downloader: LessonPackageDownloader2? = null
    var buncatchDownloader: LessonDownloadManager? = null
    /**
     * Read once at construction and used by checkLessonUpdate.
     */
    val cid = AppContext.getCurrentCourseId()

    /**
     * Set with postValue because it is written from the IO dispatcher.
     */
    val showDownloadButton = MutableLiveData<Boolean>()
    fun cancelDownload() {
        downloader?.cancel()
    }

    fun replaceDownloader(downloader: LessonPackageDownloader2) {
        // The previous downloader is stopped and the new one is kept, so cancelDownload reaches it.
        this.downloader?.cancel()
        this.downloader = downloader
    }

    fun checkDownloadButton(){
        viewModelScope.launch(Dispatchers.IO){
            buncatchDownloader?.let {
                val allFinished = it.allFinished(AuthChecker.isBasePremiumActive())
                showDownloadButton.postValue(allFinished)
            }
        }
    }
    /**
     * When info.subs is null, no manager is built and any earlier one stays.
     */
    fun createBuncatchDownloader(lifecycleOwner: LifecycleOwner){
        info.subs?.let { subs ->
            var list = subs.map {
                it.castIntoReadingBaseInfoEntity()
            }
            buncatchDownloader = LessonDownloadManager(lifecycleOwner, viewModelScope, list)
        }
    }

    /**
     * The earlier downloader is not cancelled here, and force is passed on as downAudio.
     */
    fun startDownload(downloader: LessonPackageDownloader2, force: Boolean, futureListener: (Int) -> Unit) {
        this.downloader = downloader
        viewModelScope.launch(Dispatchers.IO) {
            downloader.startDownload(true, downAudio = force, callback = futureListener)
        }
    }

    fun configureBuncatchDownloader(progress: (Int, Int) -> Unit, futureListener: (Int) -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            buncatchDownloader?.setProgressCB(progress)
            buncatchDownloader?.setDownloadListener(futureListener)
            buncatchDownloader?.startAll()
        }
    }

    /**
     * If the stored update time is 100 and pv is 120, updateLessonPackageWhenExist becomes true. A
     * missing time counts as 0, so any positive pv asks for an update.
     */
    fun checkLessonUpdate(downloader: LessonPackageDownloader2, info: LessonItem) {
        this.downloader = downloader
        val pv = info.pv
        val lessonLastUpdateTime =
            HskReadingRepository().getLessonLastUpdateTime(this.cid, info.lid) ?: 0
        downloader.updateLessonPackageWhenExist = lessonLastUpdateTime < pv
    }

    class DownloadViewModelFactory(private val info: LessonInfo) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Whatever class is requested, a DownloadViewModel with this info is returned.
            return DownloadViewModel(info) as T
        }
    }
}
