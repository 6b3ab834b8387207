/*
 * Makes sure a single video file is on disk and reports progress through an integer callback. A
 * cached file reports at once; otherwise a ResourceDownloader fetches it and each state it reports
 * is mapped to a code.
 */
package app.quiz.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.util.FileUtils
import com.dorsara.cn.network.download.ResourceDownloader

class VideoViewModel : ViewModel(){
    var video : RemoteFile.BasicFile? = null
    var repo: ResourceConfig? = null

    // Reports 5 when the video is ready, 4 when it is missing or the download failed
    fun checkAndDownload(lifecycleOwner: LifecycleOwner, cb : (Int) -> Unit) {
        video?.let {
            if (isFileCached(it)) {
                cb(5)
            } else {
                // cb runs once per downloader report in state 1, 2 or 3, mapping them to 2, a
                // result code and 6; other states report nothing.
                ResourceDownloader(listOf(it)).start(lifecycleOwner) {
                    if (it.state == 2) {
                        cb(if (it.sucessCount.get() == it.total.get() && it.failedCount.get() == 0) 5 else 4)
                    } else if (it.state == 3) {
                        cb(6)
                    } else if (it.state == 1) {
                        cb(2)
                    }
                }
            }
        } ?: cb(4)
    }

    fun isFileCached(file: RemoteFile.BasicFile?) : Boolean {
        return FileUtils.exists2((file?.path ?: "null"))
    }
}
