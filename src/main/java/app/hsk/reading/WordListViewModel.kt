/*
 * Builds the word-list data for one specificId from SRS review records and HSK reading word
 * resources, and tracks which words the user has picked for deletion. loadSortedList refills
 * rawSRSMap and rawResourceWordMap on an IO coroutine through buildMaps. It joins the two maps by
 * uid, sorts the result into WordItems with section-header flags, and posts them to dataList.
 * findMissingWords and findMissingSentenceIds report ids the resources lack, which
 * downloadSentences can then fetch. The delete methods change deleteCache and republish that same
 * map through wannaDelete with setValue, so they must be called on the main thread.
 */
package app.hsk.reading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.badge2.HskDataRepository
import app.course.model.ReviewItem
import app.lesson.adapter2.PremiumWordListAdapter.WordItem
import app.lesson.locale.LessonLocaleHelper
import app.model.content.ConvertibleItem
import app.reading.repository.HskReadingRepository
import app.ui.util.getPronunciation
import app.util.CourseManager
import app.util.DateUtils
import app.util.KpJsonParser
import app.util.SrsMissionHelper
import com.dorsara.cn.network.download.ReadingKpDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class WordListViewModel : ViewModel() {

    /**
     * Keyed by uid and replaced as a whole on each loadSortedList call, from an IO thread.
     */
    var rawSRSMap: Map<String, ReviewItem> = mapOf()
    var rawResourceWordMap: Map<String, ConvertibleItem> = mapOf()

    // UI observed data
    val dataList = MutableLiveData<List<WordItem>>()
    /**
     * Always holds the deleteCache instance itself, not a copy, so observers see later changes to
     * it even before the next notification.
     */
    val wannaDelete = MutableLiveData<Map<String, Boolean>>()
    var deleteCache: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Keeps only SRS entries whose uid KpJsonParser accepts as a word, then asks the repository
     * for resources for exactly those uids; associateBy keeps the last entry when a uid repeats.
     */
    private fun buildMaps(specificId: String) {
        val srsList =
            SrsMissionHelper.getFilteredWordSrs(specificId, 0, true)
                .filter { KpJsonParser.isWordUid(it.uid) }
        rawSRSMap = srsList.associateBy { it.uid }

        val allIds = rawSRSMap.keys.toList()
        val hskWords = HskReadingRepository().getWords(specificId, allIds)
        rawResourceWordMap = hskWords.associateBy {
            it.uid
        }
    }

    /**
     * 加载排序后的列表；根据 sortType 输出 WordItem 列表：
     * 0 拼音，1 首次学习日期，2 掌握度
     */
    fun loadSortedList(specificId: String, sortType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            buildMaps(specificId)

            val result = mutableListOf<WordItem>()

            // Only uids present in both maps are listed, so SRS records without a loaded resource
            // are dropped here.
            val validResUids = rawSRSMap.keys intersect rawResourceWordMap.keys

            // Any sortType other than 0, 1 or 2 posts nothing and leaves dataList unchanged.
            when (sortType) {
                0 -> { // 拼音
                    for (uid in validResUids) {
                        val j = rawSRSMap[uid]
                        val res = rawResourceWordMap[uid]
                        res?.let {
                            val item = WordItem(res).apply {
                                this.mastery = j?.getMastery() ?: 0f
                                // 首字母
                                this.title = it.getPronunciation()
                                    .trim()
                                    .substring(0, 1)
                                    .uppercase(Locale.ENGLISH)
                            }
                            result.add(item)
                        }
                    }
                    // The collator comes from the current course's locale, so the order follows
                    // that locale's rules rather than plain character codes.
                    val collator = LessonLocaleHelper.getCollator(CourseManager.getCurrentCourseId())
                    result.sortWith(Comparator { a, b ->
                        collator.compare(a.res.getPronunciation(), b.res.getPronunciation())
                    })
                    // Flags the first item of each run of equal titles as a section header; for
                    // example, titles A, A, B flag the first and third items.
                    var lastSectionTitle: String? = null
                    result.forEach { item ->
                        if (lastSectionTitle != item.title) {
                            item.isFirstDiffirentTitle = true
                            lastSectionTitle = item.title
                        }
                    }
                    // Uses postValue because this runs on an IO thread.
                    dataList.postValue(result)
                }

                1 -> { // 首次学习日期
                    for (uid in validResUids) {
                        val j = rawSRSMap[uid]
                        val res = rawResourceWordMap[uid]
                        res?.let {
                            val item = WordItem(res).apply {
                                this.mastery = j?.getMastery() ?: 0f
                                // 首次学习日期
                                this.createAt = j?.createAt ?: 0L
                                // createAt is multiplied by 1000 before formatting, so it is
                                // stored in seconds; a missing record falls back to 0, the epoch
                                // date.
                                this.title = DateUtils.formatMillis("yyyy-MM-dd", (j?.createAt ?: 0L) * 1000)
                            }
                            result.add(item)
                        }
                    }
                    // Newest first, so items from the same day sit next to each other and the
                    // header pass below flags one item per day.
                    result.sortByDescending {
                        it.createAt
                    }
                    var lastDateTitle: String? = null
                    result.forEach { item ->
                        if (lastDateTitle != item.title) {
                            item.isFirstDiffirentTitle = true
                            lastDateTitle = item.title
                        }
                    }
                    dataList.postValue(result)
                }

                2 -> { // 掌握度
                    for (uid in validResUids) {
                        val j = rawSRSMap[uid]
                        val res = rawResourceWordMap[uid]
                        res?.let {
                            val item = WordItem(res).apply {
                                this.mastery = j?.getMastery() ?: 0f
                            }
                            result.add(item)
                        }
                    }
                    // 按掌握度升序
                    result.sortBy {
                        it.mastery
                    }
                    dataList.postValue(result)
                }
            }
        }
    }

    // 找出 SRS 中存在但资源中缺失的单词 id
    // forceUpdate is not used; the SRS list is always refreshed
    fun findMissingWords(specificId: String, forceUpdate: Boolean = true): List<String> {
        // Uses the same word-uid filter as buildMaps, on a fresh SRS list.
        val rawList = SrsMissionHelper.getFilteredWordSrs(specificId, 0, true)
            .filter { KpJsonParser.isWordUid(it.uid) }
            .map { it.uid }
        return HskReadingRepository().getMissingWords(specificId, rawList)
    }

    // 从 SRS 中提取 relatedSentenceId 去重后，返回资源中缺失的句子 id 列表
    // forceUpdate is not used; the SRS list is always refreshed
    fun findMissingSentenceIds(specificId: String, forceUpdate: Boolean = true): List<String> {
        // Words with an empty relatedSentenceId are skipped, and distinct makes several words that
        // share one sentence request it only once.
        val rawSelectSentenceIds = SrsMissionHelper.getFilteredWordSrs(specificId, 0, true)
            .filter {
                KpJsonParser.isWordUid(it.uid) && it.relatedSentenceId.isNotEmpty()
            }
            .map { it.relatedSentenceId }.distinct()
        return HskReadingRepository().getMissingSentenceIds(specificId, rawSelectSentenceIds)
    }

    // 开始下载缺失的例句；下载结束后回调状态 5 表示成功，4 表示失败
    fun downloadSentences(specificId: String, downloadKps: List<String>, senctenceIds: List<String>, callback: (downloadState: Int)->Unit) {
        // The launching coroutine belongs to viewModelScope and is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // State 5 (or 4) is sent once the download has ended, on the main thread; none before it,
            // since the list reloads on each state and would show the kept words still missing.
            ReadingKpDownloader(specificId, downloadKps, senctenceIds).startDownload {
                if (it) {
                    callback(5)
                } else {
                    callback(4)
                }
            }
        }
    }

    /**
     * Empties the selection and notifies observers, just as clearSelection does.
     */
    fun resetDeleteCache() {
        deleteCache.clear()
        wannaDelete.value = deleteCache
    }

    // VM 内管理删除标记，便于 UI 仅观察与调用
    fun clearSelection() {
        deleteCache.clear()
        wannaDelete.value = deleteCache
    }

    /**
     * Unmarking removes the key instead of storing false, so deleteCache only holds true values
     * and its key set is the selection.
     */
    fun markForDelete(uid: String, value: Boolean) {
        if (value) {
            deleteCache[uid] = value
        } else {
            deleteCache.remove(uid)
        }
        wannaDelete.value = deleteCache
    }

    /**
     * Passing false clears the whole selection, not only the given uids.
     */
    fun markAllForDelete(uids: List<String>, value: Boolean) {
        if (value) {
            deleteCache.putAll(uids.associateWith { true })
        } else {
            deleteCache.clear()
        }
        wannaDelete.value = deleteCache
    }

    /**
     * Deprecates each marked uid through a new HskDataRepository on the calling thread, then
     * clears the selection; dataList is not reloaded here.
     */
    fun deleteMarkedEntries(specificId: String) {
        // 执行真实删除（对做了标记的）
        deleteCache.keys.forEach { uid ->
            HskDataRepository().deprecateHSKSRS(id = uid)
        }

        resetDeleteCache()
        wannaDelete.value = deleteCache
    }

}
