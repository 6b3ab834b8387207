/*
 * Wraps a lesson package downloader for one lesson item and runs its download-state check and its
 * download on the IO dispatcher inside viewModelScope, so both stop when the model is cleared. The
 * check posts its result to showDownloadButton for observers, and updateLessonPackageFlag sets the
 * downloader's update flag by comparing timestamps.
 */
package app.hsk.reading

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.course.lesson.LessonItem
import app.reading.lesson.download.LessonPackageDownloader2
import app.reading.repository.HskReadingRepository
import app.ui.util.logMessage
import app.util.CourseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadViewModel2(val lifecycleOwner: LifecycleOwner, val info: LessonItem) : ViewModel() {
        val cid: String = CourseManager.getCurrentCourseId()
        val downloader = LessonPackageDownloader2(
            lifecycleOwner = lifecycleOwner, scope = viewModelScope,
            readingBaseInfoEntity = info
        )

        /**
         * Holds the value returned by isDownloaded, so true means the downloader reports the
         * package as downloaded. It stays null until the first successful check and keeps its old
         * value when the check throws.
         */
        val showDownloadButton = MutableLiveData<Boolean?>()


        fun cancelDownload() {
            downloader.cancel()
        }

        fun checkShowDownloadButton() {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val isDownloaded = downloader.isDownloaded()
                    showDownloadButton.postValue(isDownloaded)
                } catch (e: Exception) {
                    ("runInTryCatch  " + e.message).logMessage()
                    e.printStackTrace()
                }
            }
        }

        fun startDownload(isSatellite: Boolean, silently: Boolean, futureListener: (Int) -> Unit) {
            viewModelScope.launch(Dispatchers.IO) {
                downloader.startDownload(isSatellite, silently, futureListener)
            }
        }

        /**
         * Runs on the caller's thread. A missing local time counts as 0, so any positive server
         * value such as pv 5 marks the package for update, while equal times such as 5 and 5 leave
         * the flag false.
         */
        fun updateLessonPackageFlag() {
            val lastUpdateTimeServer = info.pv
            val lastUpdateTimeLocal =
                HskReadingRepository().getLessonLastUpdateTime(cid, info.lid) ?: 0

            downloader.updateLessonPackageWhenExist = lastUpdateTimeLocal < lastUpdateTimeServer
        }

        /**
         * Ignores modelClass and always builds a DownloadViewModel2 with the given owner and item,
         * so the unchecked cast fails if any other type is requested.
         */
        class DownloadViewModelFactory(
            private val lifecycleOwner: LifecycleOwner,
            private val info: LessonItem,
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DownloadViewModel2(lifecycleOwner, info) as T
            }
        }
    }
