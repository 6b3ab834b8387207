/*
 * Loads course, word, character and component data for lessons: each loader asks LearnBookManager
 * what is already stored locally and starts network tasks in viewModelScope only for what is
 * missing, reporting through a QueueListener. When nothing is missing, the loaders call
 * onSuccess("") at once, so callers can chain steps the same way either way. Character loading
 * runs in two stages: loadCharacterComponents downloads unknown characters, and their success
 * re-enters prepareComponents to fetch component info. The class also orders books with learned
 * ones first, checks stored update timestamps for expiry, and builds UserLearnDataUploader
 * instances for syncing.
 */
package app.lesson.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.kana.Book
import app.bean.kana.Vocab
import app.course.model.StrokeGraph
import app.data.repository.FullScopeFlags
import app.db.helper.CharacterGraphicLoader
import app.lesson.download.LearnBookManager
import app.lesson.download.QueueListener
import app.lesson.download2.UserLearnDataUploader
import app.theme.RemoteFile
import app.ui.util.extractWordTexts
import app.util.CourseManager
import ai.review.mission.UserDataRepository
import ai.review.mission.UserSyncManager
import com.dorsara.cn.network.TaskBlock
import com.dorsara.cn.network.download.ResourceDownloader
import com.dorsara.cn.network.tasks.BaseTask
import com.dorsara.cn.network.tasks.belvolia.GetBookList
import com.dorsara.cn.network.tasks.belvolia.GetBookWordList
import com.dorsara.cn.network.tasks.belvolia.GetCharComponents
import com.dorsara.cn.network.tasks.belvolia.GetComponentInfo
import com.dorsara.cn.network.tasks.belvolia.GetKanjiStructTask
import com.dorsara.cn.network.tasks.belvolia.GetWordInfo
import download.task.TaskDownloadInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 课程相关的ViewModel
 * 处理课程数据加载、组件下载等业务逻辑
 */
class LessonViewModel : ViewModel() {

    /**
     * 准备汉字部件数据，收集需要下载的部件信息，在准备完成后自动开始下载。
     *
     * @param lang        语言类型
     * @param futureListener 下载结果回调监听器
     * @param wordinfos   词条信息列表
     */
    private fun prepareComponents(
        lang: String,
        futureListener: QueueListener,
        wordinfos: List<Vocab>
    ) {
        // Vocab in radical courses never contribute components, so a list made only of them ends
        // in the immediate-success branch.
        val filteredInfos = wordinfos.filterNot { LearnBookManager.isRadicalCourse(it.uid) }
        // 下载部件数据
        val components = filteredInfos.map { it.text }.let {
            // Word texts are mapped to component ids, and resolveComponents then drops the ids
            // already present for this language, so only missing ones are downloaded.
            LearnBookManager.getComponentIds(it)
        }.let { resolveComponents(it, lang) }
        if (components.isNotEmpty()) {
            downloadComponentInfo(lang, futureListener, components)
        } else {
            // An empty string is passed as the success data, the same way the other loaders report
            // that there was nothing to fetch.
            futureListener.onSuccess("")
        }
    }

    /**
     * 下载构成汉字的部件数据，如果成功下载，则再次尝试准备部件信息。
     *
     * @param wordinfos  词条信息列表
     * @param lang       语言类型
     * @param futureListener 下载结果回调监听器
     * @param components 待下载的部件字符列表
     */
    private fun downloadComponents(
        wordinfos: List<Vocab>, lang: String, futureListener: QueueListener, components: List<String>
    ) {
        // Error and cancel are both turned into onError(0, ""), so the caller cannot tell them
        // apart or see the original code and message.
        GetCharComponents.startDonwload(components, viewModelScope, object : QueueListener {
            override fun onError(code: Int, msg: String?) {
                futureListener.onError(0, "")
            }

            // onFinish from the character download is not forwarded; the caller hears only the
            // final success or error of the whole chain.
            override fun onFinish() { }

            override fun onCancel() {
                futureListener.onError(0, "")
            }

            override fun onSuccess(data: String?) {
                // After the characters arrive, the component stage runs with the original list;
                // prepareComponents does its own radical filtering.
                prepareComponents(lang, futureListener, wordinfos)
            }
        })
    }

    /**
     * 下载部件信息
     */
    private fun downloadComponentInfo(
        lang: String, futureListener: QueueListener, list: List<String>
    ) {
        // The caller's listener is handed over directly, so its callbacks come straight from
        // GetComponentInfo.
        GetComponentInfo.startDonwload(list, lang, viewModelScope, futureListener)
    }


    /*-------------------对任务状态进行处理，并根据对应的事件做对应的处理------------------------------------------*/
    private fun notifyTaskState(futureListener: QueueListener, taskInfo: TaskDownloadInfo) {
        // 状态 2 为结束，3 为取消
        if (taskInfo.state == 2) {
            // Success needs every file counted as successful and none failed; for example, total 5
            // with 5 successes gives onSuccess, while 4 successes and 1 failure gives onError.
            // States other than 2 and 3 trigger no callback.
            val file = taskInfo.sucessCount.get()
            val fail = taskInfo.failedCount.get()
            if (file == taskInfo.total.get() && fail == 0) {
                futureListener.onSuccess("")
            } else {
                futureListener.onError(0, "")
            }

        } else if (taskInfo.state == 3) {
            futureListener.onCancel()
        }
    }

    /**
     * 判断是否有对应课程的信息
     *
     * @param id    课程id
     * @param lang  语言
     * @return 是否有该课程的信息
     */
    fun hasWordInfo(id: String, lang: String = CourseManager.getCurrentCourseId()): Boolean {
        // When lang is omitted, the current course id is used as the language.
        return LearnBookManager.getBookWords(id, lang).isNotEmpty()
    }

    /**
     * 刷新汉字结构
     */
    fun refreshKanjiStruct(userStuffStr: String) {
        // The task starts with an empty callback, and the update time is written right after start
        // returns, whereas runTask writes it only after excute finishes.
        GetKanjiStructTask(viewModelScope).start({}, null, null)
        UserDataRepository().setCommonDataUpdatetime(userStuffStr)
    }

    /**
     * 将汉字id列表转换为词条id列表
     *
     * @param cids  汉字id列表
     * @param lang  语言
     */
    fun toWordIds(cids: List<String>, lang: String) = LearnBookManager.excludeCharWordIds(cids, lang)

    /**
     * 过滤书籍id列表
     * @param bids 书籍id列表
     * @param lang 语言
     * @return 过滤后的书籍id列表
     */
    fun resolveBooks(
        bids: List<String>,
        lang: String = CourseManager.getCurrentCourseId()
    ) = LearnBookManager.excludeBookWordListIds(bids, lang)

    /**
     * 解析出未下载的汉字
     *
     * @param hanzi 汉字列表
     * @return 未下载的汉字列表
     */
    fun resolveHanzi(hanzi: List<String>) = LearnBookManager.getUnknownComponents(hanzi)

    /**
     * 解析出未下载的部件
     *
     * @param components 部件列表
     * @param lang       语言
     * @return 未下载的部件列表
     */
    fun resolveComponents(components: List<String>, lang: String) =
        LearnBookManager.excludeComponentIds(components, lang)


    /*------------对加载到的数据的对应的数据进行记性筛选，筛选出对应的需要下载的数据----------------------------------------*/
    /**
     * 加载汉字的笔画及部件数据
     *
     * @param hanzi      汉字列表
     * @param lang       语言
     * @param futureListener 下载结果回调监听器
     */
    fun loadCharacterComponents(
        hanzi: List<Vocab>, lang: String, futureListener: QueueListener,
    ) {
        val filteredVocabs = hanzi.filterNot { LearnBookManager.isRadicalCourse(it.uid) }
        // Words are split into single character texts and deduplicated, so a character shared by
        // two words is looked up once.
        val allChars = filteredVocabs.flatMap {
            it.text.extractWordTexts()
        }.distinct()
        // Only characters that LearnBookManager reports as unknown are sent for download.
        val svgHanzi = resolveHanzi(allChars)
        if (svgHanzi.isNotEmpty()) {
            // The unfiltered list is passed on, because prepareComponents runs again after this
            // download and filters radicals itself.
            downloadComponents(hanzi, lang, futureListener, svgHanzi)
        } else {
            // When every character is already known, the first stage is skipped and the chain goes
            // straight to components.
            prepareComponents(lang, futureListener, hanzi)
        }
    }


    /*-----------------------对字符资源进行下载--------------------------------------------------------------------*/
    fun downloadResources(
        lifecycleOwner: LifecycleOwner, res: List<RemoteFile>,
        futureListener: QueueListener,
    ) {
        // onFinish fires before the download starts; the final success, error or cancel arrives
        // later through notifyTaskState.
        futureListener.onFinish()
        // Progress reports are tied to lifecycleOwner, and each report is checked against the end
        // and cancel states.
        ResourceDownloader(res).start(lifecycleOwner) {
            notifyTaskState(futureListener, it)
        }
    }

    /**
     * 加载对应的单词的相关信息
     *
     * @param lang         语言类型
     * @param futureListener 下载结果回调监听器
     * @param cid          汉字id列表
     */
    fun loadWordInfo(cid: List<String>, lang: String, futureListener: QueueListener) {
        // Only the word ids left after excludeCharWordIds are requested; an empty result reports
        // success without a network call.
        val wordIds = toWordIds(cid, lang)
        if (wordIds.isNotEmpty()) {
            GetWordInfo.startDonwload(wordIds, lang, viewModelScope, futureListener)
        } else {
            futureListener.onSuccess("")
        }
    }

    /**
     * 启动加载对应的课程数据
     *
     * @param lang         语言
     * @param futureListener 下载结果回调监听器
     */
    fun loadBookList(lang: String, futureListener: QueueListener) {
        // A locally stored book list skips the request entirely.
        if (hasBookList(lang)) {
            futureListener.onSuccess("")
        } else {
            GetBookList(lang).start(viewModelScope, futureListener)
        }
    }


    /**
     * 加载单词内容
     *
     * @param lackWids     缺少的单词id列表
     * @param lang         语言
     * @param futureListener 下载结果回调监听器
     */
    fun loadBookWords(lackWids: List<String>, lang: String, futureListener: QueueListener) {
        if (lackWids.isEmpty()) {
            futureListener.onSuccess("")
        } else {
            // The caller is expected to pass only the missing word ids; this method does not
            // filter them again.
            GetBookWordList(lackWids, lang).start(viewModelScope, futureListener)
        }
    }


    /**
     * 在IO线程执行任务，完成后记录更新时间
     */
    fun runTask(task: BaseTask<Any>, userStuffStr: String) {
        // The update time is written only if excute returns normally; if it throws, the coroutine
        // ends without writing it.
        viewModelScope.launch(Dispatchers.IO) {
            task.excute()
            UserDataRepository().setCommonDataUpdatetime(userStuffStr)
        }
    }

    /**
     * 获取课程信息
     *
     * @param lang 语言
     * @return 首个课程和所有课程
     */
    fun getBooksWithLearned(lang: String): Pair<Book?, List<Book>> {
        val firstBook = LearnBookManager.getFirstBookSummary(lang)
        // Books are keyed by id, so if an id repeats, the later book replaces the earlier one.
        val allBooks = LearnBookManager.getBooks(lang).associateBy { it.id }

        // 获取已学习的课程列表
        val learnedBookIds = UserSyncManager().getAllLearnedBookId(lang)
        // Learned ids with no matching local book are dropped, and the learned books keep the
        // order of the learned-id list.
        val learnedBooks = learnedBookIds
            .mapNotNull { allBooks[it] }

        // 合并已学习和未学习的课程列表
        val sortedBooks = learnedBooks + (allBooks.values - learnedBooks)

        // Learned books come first, then the rest in the order the map holds them; for example,
        // learned [b3, b1] with books b1, b2, b3 gives [b3, b1, b2].
        return firstBook to sortedBooks
    }

    /**
     * 获取对应的字符的相关的笔画图的数据
     *
     * @param text 单词列表
     */
    fun getCharacterGraphics(text: List<String>): List<StrokeGraph> {
        val loader = CharacterGraphicLoader()
        // Characters with no graphic are left out, so the result can be shorter than text and its
        // positions may not line up with it.
        return text.mapNotNull {
            loader.getCharacterGraphic(it, LearnBookManager.getCharCode(it))
        }
    }

    /**
     * 获取对应的已经学习的book_id
     */
    fun getLearnedBookIds(lang: String): List<String> {
        // intersect keeps the order of the learned ids, drops duplicates and keeps only ids that
        // exist in the local book list.
        return UserSyncManager().getAllLearnedBookId(lang).intersect(
            LearnBookManager.getBookIds(
                lang
            )
        ).toList()

    }

    /**
     * 判断是否已有对应语言的课程列表
     *
     * @param lang 语言
     * @return 是否已有课程列表
     */
    fun hasBookList(lang: String): Boolean {
        return LearnBookManager.hasBooks(lang)
    }


    /**
     * 判断数据的更新时间是否已过期
     */
    fun isUpdateExpired(userStuffStr: String, interval: Long): Boolean {
        val dr = UserDataRepository()
        dr.getCommonDataUpdatetime(userStuffStr)
        val timestamp = UserDataRepository().getCommonDataUpdatetime(userStuffStr)
        // Times are compared in seconds, so the stored timestamp and interval are treated as
        // seconds. For example, with stored 1000 and interval 600, now 1500 is not expired but now
        // 1700 is; a stored time in the future also counts as expired.
        val current = System.currentTimeMillis() / 1000
        if (timestamp > current || timestamp + interval < current) {
            return true
        }
        return false
    }

    /**
     * 执行数据同步
     *
     * @param context 应用上下文
     * @param block 回调接口
     */
    fun runSyncWorkflow(
        context: Context,
        block: TaskBlock?
    ) {
        // The current course id serves as the uploader's courseId.
        val lang = CourseManager.getCurrentCourseId()

        // 使用UserLearnDataUploader执行同步
        val dailyParams = FullScopeFlags().apply { enableAll() }
        // All scope flags are enabled, and mode 1 is used, the same setup as syncData.
        val uploader = UserLearnDataUploader(
            scope = viewModelScope,
            context = context,
            courseId = lang,
            fullOption = dailyParams,
            mode = 1
        )
        // Unlike syncData, there is no needsSync check here, and markSynced runs as soon as upload
        // returns.
        uploader.upload(block)
        uploader.markSynced()
    }


    /**
     * 同步数据到服务器
     */
    fun syncData(context: Context, force: Boolean = false) {
        val lang = CourseManager.getCurrentCourseId()

        // 检查是否需要同步，需要时执行同步
        val dailyParams = FullScopeFlags().apply { enableAll() }
        val uploader = UserLearnDataUploader(
            scope = viewModelScope,
            context = context,
            courseId = lang,
            fullOption = dailyParams,
            mode = 1
        )

        // force bypasses needsSync, so a forced call uploads and marks the data as synced every
        // time.
        if (uploader.needsSync() || force) {
            uploader.upload()
            uploader.markSynced()
        }
    }


}
