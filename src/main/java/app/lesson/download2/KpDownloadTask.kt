/*
 * Downloads the knowledge-point data for a list of sentence ids when it is missing locally or
 * older than the server copy, and reports progress and outcome through stateCb. start2 launches
 * the work on the IO dispatcher. There, downloadMissing decides which ids to fetch and leaves a
 * code in state, and start2 then turns that code into one final callback. cancel cancels the
 * launched job.
 */
package app.lesson.download2

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.data.repository.ResourceConfig
import app.kp.repository.KpRepository
import app.util.CourseManager
import app.util.NetworkUtils
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.download.KpDownloader
import com.dorsara.cn.network.download.ResourceDownloader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KpDownloadTask(
    private val lifecycleOwner: LifecycleOwner,
    private val scope: CoroutineScope,
    private val cid: String = CourseManager.getCurrentCourseId(),
    private val sentenceIds: List<String>,
    private val repo: ResourceConfig=CourseManager.getCourseConfig(cid).repo
) :
    DownloadControl {

    private var syncJob: Job? = null
    override var stateCb: ((Int) -> Unit)? = null
    // 状态码：2 下载中，4 失败，5 完成，7 无网络
    private var state: Int = 0
    private var finishState: Int = 0
    private var downloader: ResourceDownloader? = null

    /**
     * Sets finishState to 5 before running the function, so the first branch of start2's block
     * inside it reports 5.
     */
    private suspend fun runOnFinish(function: () -> Unit) {
        finishState = 5
        function.invoke()
    }

    private val sentenceRepository = CourseManager.getCourseConfig().sentenceRepository  // 访问句子仓库
    private val timestampStore = KpRepository()

    /**
     * An id is fetched if the store lists it as missing, or if its server timestamp is newer than
     * the local one, with a missing local entry counting as 0. For example, server 200 against
     * local 150 is fetched, while an id with no server timestamp is not fetched by this rule.
     */
    private suspend fun downloadMissing(){
        val serverKpIdTimeStampMap =sentenceRepository.getKpIdTimeStampMap(cid)
        val localKpIdTimestampMap =timestampStore.getSentenceKpTimestampMap(cid)
        val minusIds =timestampStore.getMissingSentenceIds(cid, sentenceIds)
        val newIds =sentenceIds.filter {
            val ts =serverKpIdTimeStampMap[it]
            val localTs =localKpIdTimestampMap[it]?:0L
            // kp的时间戳比本地更新，那么需要下载
            ts !=null && ts>localTs
        }
        // distinct drops ids found by both rules. An empty result ends with state 5 without
        // checking the network.
        val kpIds =(minusIds+newIds).distinct()
        if (kpIds.isEmpty()) {
            state = 5
            return
        } else {
            if (NetworkUtils.isNetworkConnected(MainApp.context)) {
                // Status 2 is sent once, before the download starts.
                stateCb?.invoke(2)
                KpDownloader(cid, null, null, null, kpIds).startDownload {
                    if (it) {
                        Log.d("download", "kp下载完毕")
                        state = 5

                    } else {
                        Log.d("download", "kp下载失败")
                        state = 4
                    }
                }
                return
            } else {
                state = 7
            }
        }
    }

    override fun start2() {
        syncJob = scope.launch(Dispatchers.IO) {
            downloadMissing()

            if (state == 5) {
                runOnFinish() {
                    if (finishState == 5) {
                        stateCb?.invoke(5)
                    } else if (finishState == 6 || state == 6) {
                        stateCb?.invoke(6)
                    } else if (finishState == 7 || state == 7) {
                        stateCb?.invoke(7)
                    } else {
                        stateCb?.invoke(4)
                    }
                }
            } else if (state == 7) {
                stateCb?.invoke(7)
            } else {
                stateCb?.invoke(4)
            }

        }
    }

    override fun cancel() {
        downloader?.cancel()
        syncJob?.cancel(CancellationException("cancel all")) // 取消所有任务 ✅
    }
}
