/*
 * Loads today's word review mission off the main thread and drops queued ids the SRS data marks
 * deprecated. It marks the mission finished once nothing remains, then publishes the remaining ids
 * and their word details through LiveData. Before posting details it downloads any words and
 * related sentences missing locally. All lookups share `key` and `premiumType`, which stays 0
 * because nothing in this class assigns it.
 */
package app.hsk.reading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsara.cn.network.download.ReadingKpDownloader
import com.dorsara.cn.network.tasks.GetHSKBaseInfoTask
import app.course.model.WordItem
import app.reading.repository.HskReadingRepository
import app.badge2.HskDataRepository
import app.ui.util.shuffledCopy
import app.util.DateHelper
import app.util.HskReadingUtils
import app.util.SrsMissionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewMissionViewModel : ViewModel() {
    var premiumType: Int = 0
        private set
    val key = HskReadingUtils.getDBKey()
    val allEnableWordsSize = MutableLiveData<Int>()
    val reviewMissionIds = MutableLiveData<List<String>>()
    val reviewMissionWords = MutableLiveData<List<WordItem>>()

    /**
     * Only the first callback reports success; the other two both route to `error`. The task gets
     * a freshly read DB key rather than the cached `key`.
     */
    fun loadBaseInfo(id: String, succ: () -> Unit, error: () -> Unit) {
        // 加载 base info
        val task = GetHSKBaseInfoTask(viewModelScope, HskReadingUtils.getDBKey(), listOf(id))
        task.start({
            succ()
        }, {
            error()
        }, {
            error()
        })
    }

    fun downloadTask(task: ReadingKpDownloader.Task, cb: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val downloader = ReadingKpDownloader(key, task.wids, task.sids)
            downloader.startDownload {
                cb(it)
            }
        }

    }

    /**
     * Related sentence ids are deduplicated so a sentence shared by several words is requested
     * once, and both lists are then narrowed by the repository to what is missing locally.
     */
    fun buildDownloadTask(ids: List<String>): ReadingKpDownloader.Task {
        val relatedSentences =
            SrsMissionHelper.getWordSrsByIds(key, premiumType, ids).map { it.relatedSentenceId }
                .distinct()
        val missingWordIds =
            HskReadingRepository().getMissingWords(key, ids)
        val missingSentenceIds =
            HskReadingRepository().getMissingSentenceIds(key, relatedSentences)
        return ReadingKpDownloader.Task(missingWordIds, missingSentenceIds)
    }

    /**
     * Counts the SRS words returned by the filtered query with the flag set to true.
     */
    fun refreshEnableWordsSize() {
        viewModelScope.launch(Dispatchers.IO) {
            allEnableWordsSize.postValue(SrsMissionHelper.getFilteredWordSrs(key, premiumType, true).size)
        }
    }

    fun loadReviewMission() {
        viewModelScope.launch(Dispatchers.IO) {
            // 获取当日任务，不存在时创建
            val mission = HskDataRepository().getPremiumMissionsIfNeedCreated(scriptType = 0, date = DateHelper.getTodayString())
            val wordMission = mission.word?.queue ?: listOf()
            val rootTuple = SrsMissionHelper.getWordSrsByIds(key, premiumType, wordMission)
            // Without a word mission the remaining list is empty; otherwise uids of deprecated
            // entries are passed to `reviewLeft` to exclude them.
            val leftList = if (mission.word != null) {
                val deprecate = rootTuple.filter { it.deprecate }.map { it.uid }
                mission.word?.reviewLeft(deprecate) ?: listOf()
            } else listOf()
            // 队列为空时标记完成
            val wordMissionForUI = mission.word
            if (wordMissionForUI != null) {
                // The `isFinished` check keeps repeated loads of an empty queue from rewriting the
                // stored mission each time.
                if (leftList.isEmpty() && !wordMissionForUI.isFinished) {
                    wordMissionForUI.isFinished = true
                    HskDataRepository().updatePremiumMission(key, 0, 1, DateHelper.getTodayString(), wordMissionForUI)
                }
            }
            // Ids are posted before any download, so when the download reports false
            // `reviewMissionWords` is simply not updated.
            reviewMissionIds.postValue(leftList)
            val downloadTask = buildDownloadTask(leftList)
            if (!downloadTask.isEmpty()) {
                viewModelScope.launch(Dispatchers.IO) {
                    val downloader = ReadingKpDownloader(key, downloadTask.wids, downloadTask.sids)
                    downloader.startDownload {
                        if (it) {
                            reviewMissionWords.postValue(SrsMissionHelper.getWordDetailsByIds(key, premiumType, leftList).map { it.covert2IWord() })
                        }
                    }
                }
            } else {
                reviewMissionWords.postValue(SrsMissionHelper.getWordDetailsByIds(key, premiumType, leftList).map { it.covert2IWord() })
            }
        }
    }

    /**
     * Runs on the caller's thread, and the shuffled copy gives a different order on each call.
     */
    fun getOnceReviewKpIds(): List<String> {
        return HskDataRepository().getPremiumEndlessReviewKps(key, premiumType).shuffledCopy()
    }
}
