/*
 * Caches reading-course data in the shared reading database as JSON text, with every row scoped by
 * a key that defaults to HskReadingUtils.getDBKey(). Lessons are stored once each as info rows.
 * The main, level and category page rows keep their own JSON, but reads only take lesson ids from
 * it and rebuild the lessons from the info table, so a lesson without an info row drops out of a
 * page. Page rows also store a write time in seconds, which the need-update checks pass to
 * isExpired. The missing-id helpers subtract stored ids from requested ones to build download
 * tasks for words and sections.
 */
package app.reading.repository

import app.course.lesson.Badge
import app.course.lesson.LessonCatalog
import app.course.lesson.LessonCategory
import app.course.lesson.LessonInfo
import app.course.lesson.LessonLevel
import app.course.model.Section
import app.course.model.WordItem
import app.hsk.entity.CategoryEntry
import app.hsk.entity.MainPage
import app.hsk.entity.ReadingBaseInfo
import app.hsk.entity.ReadingLessonUpdateTime
import app.hsk.entity.ReadingLevelPage
import app.hsk.entity.ReadingListPage
import app.hsk.entity.ReadingSamplePage
import app.hsk.entity.ReadingSentence
import app.hsk.entity.ReadingWord
import app.model.content.ConvertibleItem
import app.model.content.ResourceRequester
import app.ui.util.isExpired
import app.ui.util.logError
import app.util.DeviceInfo
import app.util.HskReadingUtils
import app.util.JsonHelper
import com.dorsara.cn.data.database.reading.HSKReadingDB
import com.dorsara.cn.network.download.ReadingKpDownloader

/**
 * HSK 阅读课程仓储层。
 *
 * 负责 HSK 阅读课程的分类、列表、基础信息、小节和词例数据的持久化管理。
 */
class HskReadingRepository {
    /**
     * Each DAO is fetched once per repository instance from the database singleton, and every
     * method below goes through these fields.
     */
    val updateDao = HSKReadingDB.getInstance().readingUpdateDao()
    val infoDao = HSKReadingDB.getInstance().hSKReadingBaseInfoDao()
    val categoryListDao = HSKReadingDB.getInstance().hSKCategoryPageDao()
    val categoryDao = HSKReadingDB.getInstance().hskCategoryDao()
    val sampleDao = HSKReadingDB.getInstance().hskSampleDao()
    val mainPageDao = HSKReadingDB.getInstance().mainPageDao()
    val levelListDao = HSKReadingDB.getInstance().hskLevelPageDao()
    val sentenceDao = HSKReadingDB.getInstance().hskSentenceDao()
    val wordDao = HSKReadingDB.getInstance().hSKWordsDao()

    /**
     * 是否应当更新（间隔/时间），true为需要更新；若无缓存则返回 null（由上层决定）。
     */
    fun isLevelListNeedUpdate(key: String = HskReadingUtils.getDBKey(), level: Int): Boolean? =
        levelListDao.getListPageUpdateAt(key, level)?.let { isExpired(it, 86400L) }

    /**
     * Returns null when no page row exists. Category pages use a 21600 window against 86400 for
     * level lists, so they count as stale four times as soon.
     */
    fun isCategoryListNeedUpdate(key: String = HskReadingUtils.getDBKey(), category: String): Boolean? =
        categoryListDao.getListPageUpdateAt(key, category)?.let { isExpired(it, 21600L) }

    /**
     * Uses the same 21600 window as category pages and the same null-when-absent rule.
     */
    fun isMainPageNeedUpdate(key: String = HskReadingUtils.getDBKey(), level: Int): Boolean? =
        mainPageDao.getUpdateTime(key, level)?.let { isExpired(it, 21600L) }

    fun isLessonInfoExist(key: String = HskReadingUtils.getDBKey(), id: String): Boolean =
        getInfo(key, id) != null

    /**
     * The stored catalog only supplies each lesson's lid. Each category's lessons are swapped for
     * the current info rows in lid order, and lids with no info row are dropped.
     */
    fun getMainPage(key: String = HskReadingUtils.getDBKey(), level: Int): List<LessonCategory>? =
        mainPageDao.getMainPage(key, level)?.parse()?.library?.also { library ->
            library.forEach { category ->
                category.lessons = getInfos(key, category.lessons.map { lesson -> lesson.lid })
            }
        }

    /**
     * Info rows, samples and categories are written before the main page row. Because of this
     * order, the main page's timestamp is only refreshed once the rows it depends on exist.
     */
    fun updateMainPage(key: String = HskReadingUtils.getDBKey(), level: Int, mainPage: LessonCatalog) {
        val library = mainPage.library
        // Flattens every category's lessons; for example, categories holding 3 and 2 lessons give
        // a list of 5.
        val list = library.fold(mutableListOf<LessonInfo>()) { a, b -> a.apply { addAll(b.lessons) } }
        val sampleLessons =
            mainPage.samples?.fold(mutableListOf<LessonInfo>()) { a, b -> a.apply { addAll(b.lessons) } }
                ?: listOf()
        val categories = mainPage.categories ?: listOf()
        list.plus(sampleLessons).distinct().forEach { i ->
            infoDao.replace(ReadingBaseInfo(key, i.lid,  JsonHelper.toJson2(i)))
        }
        mainPage.samples?.let {
            updateSample(key, it)
        }
        // Skipped when empty, because updateCategories deletes all of the key's categories before
        // inserting.
        if (categories.isNotEmpty()) {
            updateCategories(key, categories)
        }
        mainPageDao.replace(MainPage(key, level, JsonHelper.toJson2(mainPage), DeviceInfo.getSyncedTimeMillis() / 1000))
    }

    /**
     * 更新课程基础信息。
     */
    fun updateInfos(key: String = HskReadingUtils.getDBKey(), infos: List<LessonInfo>) {
        // A single transaction writes all infos together rather than row by row.
        HSKReadingDB.getInstance().runInTransaction {
            infos.forEach { info ->
                infoDao.replace(ReadingBaseInfo(key, info.lid, JsonHelper.toJson2(info)))
            }
        }
    }

    /**
     * Output follows the order of ids. Ids with no row, or whose row yields no LessonInfo, are
     * left out.
     */
    fun getInfos(key: String = HskReadingUtils.getDBKey(),ids: List<String>): List<LessonInfo> {
        var infos = listOf<LessonInfo>()
        HSKReadingDB.getInstance().runInTransaction {
            infos = ids.mapNotNull { infoDao.getBaseInfo(key, it)?.getLessonInfo() }
        }
        return infos
    }

    fun getInfo(key: String = HskReadingUtils.getDBKey(),id: String): LessonInfo? {
        return infoDao.getBaseInfo(key, id)?.getLessonInfo()
    }

    fun updateSample(key: String = HskReadingUtils.getDBKey(),samples: List<LessonLevel>) {
        sampleDao.replace(ReadingSamplePage(key, JsonHelper.toJson2(samples)))
    }

    fun getSample(key: String = HskReadingUtils.getDBKey()): List<LessonLevel>? {
        return sampleDao.getSample(key)?.parseInfo()
    }

    /**
     * The page is stored with the synced time in seconds, which isCategoryListNeedUpdate later
     * reads.
     */
    fun updateCategoryPage(
        key: String = HskReadingUtils.getDBKey(),
        category: String,
        categoryLessons: LessonCategory
    ) {
        categoryListDao.replace(
            ReadingListPage(
                key,
                category,
                DeviceInfo.getSyncedTimeMillis() / 1000,
                JsonHelper.toJson2(categoryLessons)
            )
        )
    }

    fun getCategoryPage(
        key: String = HskReadingUtils.getDBKey(),
        category: String
    ): List<LessonInfo> {
        // Only lids come from the page row, so the lessons reflect the latest info rows, not the
        // page JSON.
        return getInfos(key,categoryListDao.getListPage(key, category)?.parseInfo()?.lessons?.map { it.lid }
            ?: listOf())
    }

    /**
     * Delete and insert run in one transaction, so a reader sees either the old set or the new
     * one. Any exception is logged and swallowed, and the caller is not told.
     */
    fun updateCategories(key: String = HskReadingUtils.getDBKey(),cates: List<Badge>) {
        try {
            HSKReadingDB.getInstance().runInTransaction {
                categoryDao.removeAllCategory(key)
                categoryDao.replaceAll(
                    cates.map { cate ->
                        CategoryEntry(key,cate.id, JsonHelper.toJson2(cate))
                    }
                )
            }
        } catch (e: Exception) {
            logError("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }
    }

    fun getCategory(key: String = HskReadingUtils.getDBKey(),cid: String): Badge? = categoryDao.getCategory(key,cid)?.parse()

    /**
     * Rows whose parse() returns null are skipped.
     */
    fun getAllCategory(key: String = HskReadingUtils.getDBKey()): List<Badge> = categoryDao.getAllCategory(key).mapNotNull { it.parse() }

    /**
     * Rows that yield no LessonInfo are skipped.
     */
    fun getAllInfos(key: String = HskReadingUtils.getDBKey()): List<LessonInfo> = infoDao.getAllBaseInfos(key).mapNotNull {
        it.getLessonInfo()
    }

    fun getLevelPage(key: String = HskReadingUtils.getDBKey(),level: Int): List<LessonInfo> {
        // Resolves lessons through getInfos in the same way as getCategoryPage.
        return getInfos(key, (levelListDao.getListPage(key, level)?.parseInfo()?.lessons?.map { it.lid }
            ?: listOf()))
    }

    /**
     * Stores the synced time in seconds, which isLevelListNeedUpdate checks against its 86400
     * window.
     */
    fun updateLevelPage(key: String = HskReadingUtils.getDBKey(),level: Int, levelLessons: LessonLevel) {
        levelListDao.replace(
            ReadingLevelPage(
                key,
                level,
                DeviceInfo.getSyncedTimeMillis() / 1000,
                JsonHelper.toJson2(levelLessons)
            )
        )
    }

    // 根据lessonId获取最后一次更新时间
    fun getLessonLastUpdateTime(courseId: String, id: String): Int? = updateDao.getTime(courseId, id)?.lastUpdateTime

    // 根据lessonId更新最后一次更新时间
    fun updateLessonLastUpdateTime(courseId: String, id: String, ts: Int){
        // Replacing keeps one time per courseId and id pair.
        updateDao.replace(ReadingLessonUpdateTime(courseId, id, ts))
    }

    /**
     * 返回当前 lid 对应课程下所有小节的 sid。
     */
    fun getLessonRelatedSentenceId(key: String,lid: String): List<String> = sentenceDao.getAllSentenceIdInSameLesson(key,lid)

    /**
     * 传入 sid，返回仍未进入持久化缓存的 sid。
     */
    fun getMissingSentenceIds(key: String = HskReadingUtils.getDBKey(),ids: List<String>): List<String> {
        // Every occurrence of a stored id is removed, and the order and duplicates of the others
        // are kept. For example, [a, b, a] with b stored gives [a, a].
        return ids.minus(sentenceDao.getAllSentenceIds(key))
    }

    /**
     * 传入 sid，返回已持久化的对应小节。
     */
    fun getSentences(key: String = HskReadingUtils.getDBKey(),ids: List<String>): List<ResourceRequester> {
        // The result is assigned inside the transaction block and returned after it.
        var result = listOf<ResourceRequester>()
        HSKReadingDB.getInstance().runInTransaction {
            result = ids.mapNotNull {
                sentenceDao.getSentence(key, it)?.parse()
            }
        }
        return result
    }

    /**
     * 传入目标小节，把它写入持久化缓存。
     */
    fun updateSentence(key: String = HskReadingUtils.getDBKey(),sentence: Section<out WordItem>) {
        // A missing parent lesson or section id is stored as an empty string.
        sentenceDao.replace(ReadingSentence(key,sentence.parentLesson?.id ?: "", sentence.id ?: "", JsonHelper.toJson2(sentence)))
    }

    /**
     * 返回尚未持久化的词 id，供远端继续拉取。
     */
    fun getMissingWords(key: String = HskReadingUtils.getDBKey(),ids: List<String>): List<String> {
        // Uses the same list subtraction as getMissingSentenceIds.
        return ids.minus(wordDao.getAllWordIds(key))
    }

    /**
     * 将词数据批量写入持久化缓存。
     */
    fun replaceWords(kpWordList: List<ReadingWord>) {
        HSKReadingDB.getInstance().runInTransaction {
            kpWordList.forEach {
                wordDao.replace(it)
            }
        }
    }

    fun replaceSentences(kpSentenceList: List<ReadingSentence>) {
        HSKReadingDB.getInstance().runInTransaction {
            kpSentenceList.forEach {
                sentenceDao.replace(it)
            }
        }
    }

    /**
     * Empty ids are filtered out, so a blank word or sentence id never counts as missing. If "w1"
     * is stored and "s1" is not, the result is Task([], ["s1"]), and it is null when both exist.
     */
    fun isHSKSRSStandForResrouceComplete(key: String = HskReadingUtils.getDBKey(),wordId: String, sentenceId: String): ReadingKpDownloader.Task? {
        val missingWords = getMissingWords(key, listOf(wordId)).filter { it.isNotEmpty() }
        val missingSections = getMissingSentenceIds(key, listOf(sentenceId)).filter { it.isNotEmpty() }
        return if (missingSections.isEmpty() && missingWords.isEmpty()) null else ReadingKpDownloader.Task(missingWords, missingSections)
    }

    fun getWords(key: String = HskReadingUtils.getDBKey(),ids: List<String>): List<ConvertibleItem> {
        val list = mutableListOf<ConvertibleItem>()
        HSKReadingDB.getInstance().runInTransaction {
            // 分批查询，每批 400 个 id
            list.addAll(ids.chunked(400).map {
                wordDao.getWords(key, it)
            }.flatMap { words ->
                words.mapNotNull {
                    it.parseInfo()
                }
            })
        }
        return list
    }

    fun getWord(key: String = HskReadingUtils.getDBKey(),id: String): ConvertibleItem? = wordDao.getWord(key, id)?.parseInfo()

    fun updateWord(key: String = HskReadingUtils.getDBKey(),w: ConvertibleItem) {
        wordDao.replace(ReadingWord(key, w.uid, 0, JsonHelper.toJson2(w)))
    }

    /**
     * Goes through getInfos, so an id whose row exists but yields no LessonInfo is also reported
     * as missing.
     */
    fun getMissingBaseInfo(key: String = HskReadingUtils.getDBKey(),ids: List<String>): List<String> = ids.minus(getInfos(key,ids).map { it.lid })
}
