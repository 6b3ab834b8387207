/*
 * Stores and reads per-course reading data in the user database: knowledge-point notes, reading
 * history, bookshelf, reading progress, category scores, word SRS records, premium review missions
 * and the last recommendation list. Most methods take a key that defaults to
 * HskReadingUtils.getDBKey() or CourseManager.getBaseCourseId() and pass it to a DAO fetched from
 * UserDB. Methods that edit notes or SRS rows also write a row to a companion cache table, and
 * most writes record a per-tag update time through HskReadingUtils.setUpdateTime. The sync methods
 * take server data, replace or merge local rows inside a transaction, then record a timestamp.
 * Premium review missions are created on demand per date: getPremiumMissionsIfNeedCreated calls
 * generatePremiumReviewMissions when neither stored mission exists, which sizes the mission with
 * calculateMissionCount and splits the chosen items into a word mission (progress type 1) and a
 * grammar mission (progress type 2).
 */
package app.badge2

import app.course.lesson.UserProgress
import app.course.model.ReviewItem as ReviewItemModel
import app.data.repository.UploadFlags
import app.hsk.entity.BookshelfEntry
import app.hsk.entity.CategoryScore
import app.hsk.entity.KpNote
import app.hsk.entity.KpNoteCache
import app.hsk.entity.PremiumReviewProgress
import app.hsk.entity.ReadingHistory
import app.hsk.entity.ReadingProgress
import app.hsk.entity.RecommendEntry
import app.hsk.entity.WordSrs
import app.hsk.entity.WordSrsCache
import app.ui.util.LogUtil as Logger
import app.reading.dao.HskBookshelfDao
import app.reading.dao.HskReadingHistoryDao
import app.reading.dao.HskReadingProgressDao
import app.reading.dao.HskReadingWordSrsCacheDao
import app.reading.dao.HskReadingWordSrsDao
import app.util.CourseManager
import app.util.DateUtils
import app.util.DeviceInfo
import app.util.HskReadingUtils
import app.util.JsonHelper
import app.util.KpJsonParser
import app.util.ReviewUtils
import app.util.SrsHelper
import app.util.SrsMissionHelper
import app.util.SrsMissionHelper.MissionPair
import com.dorsara.cn.data.database.user.UserDB
import org.json.JSONArray
import java.util.UUID
import kotlin.math.ln
import kotlin.math.max

class HskDataRepository {

    private val key: String
        get() = HskReadingUtils.getDBKey()

    /**
     * Re-read on every access, so two uses within one method (as in addBookShelf, where it is both
     * the entry's createAt and the update time) may yield slightly different values.
     */
    private val currentTime: Long
        get() = DateUtils.getNow()

    // Mission size grows logarithmically with the number of reviewable items, bounded by a minimum and a maximum.
    private fun calculateMissionCount(isLite: Boolean, totalSize: Int): Int {
        // Worked example, non-lite: totalSize 100 gives 25 + 10 * ln(100 / 40) = 25 + 9.16,
        // truncated to 34. totalSize 15 or less returns 15 directly, and 16 gives 25 + 10 *
        // ln(0.4), truncated to 15. The cap of 40 is first reached at totalSize 180. Lite with
        // totalSize 30 gives 10 + 5 * ln(2), truncated to 13.
        val baseCount = if (isLite) 10 else 25
        val increaseSize = if (isLite) 5 else 10
        val maxSize = if (isLite) 15 else 40
        val divisionFactor = if (isLite) 15 else 40
        val miniSize = if (isLite) 5 else 15
        if (totalSize <= miniSize) {
            return miniSize
        }
        return minOf(maxSize, (baseCount + (increaseSize * ln((totalSize * 1.0f / divisionFactor).toDouble()))).toInt())
    }

    /**
     * A getter, not a cached field: every DAO property below calls UserDB.getInstance() again on
     * each access.
     */
    private val userDB: UserDB
        get() = UserDB.getInstance()

    private val hskSrsDao: HskReadingWordSrsDao get() = userDB.hSKSRSDao()

    private val hskSrsCacheDao: HskReadingWordSrsCacheDao get() = userDB.hSKSRSCacheDao()

    private val hskBookShelfDao: HskBookshelfDao get() = userDB.hSKBookShelfDao()

    private val hskReadingHistoryDao: HskReadingHistoryDao get() = userDB.hSKReadingHistoryDao()

    private val hskProgresssDao: HskReadingProgressDao get() = userDB.hSKProgresssDao()

    fun getAllKpNotes(langPair: String): List<KpNote> {
        return userDB.readingNoteDao().getAllNote(langPair)
    }

    fun getCachedKpNotes(langPair: String = HskReadingUtils.getDBKey()): Map<String, String> {
        // A LinkedHashMap keeps the DAO's row order. If a uuid repeats, the later row's kpId wins.
        val result = LinkedHashMap<String, String>()
        userDB.readingNoteCacheDao().getAllCache(langPair).forEach { item ->
            result[item.uuid] = item.kpId
        }
        return result
    }

    fun insertKpNote(
        langPair: String = CourseManager.getBaseCourseId(),
        kpid: String,
        content: String,
        createAt: Long = DeviceInfo.getSyncedTimeMillis() / 1000
    ) {
        try {
            // Read, merge and both writes happen in one transaction. Any exception is only logged
            // and never reaches the caller.
            userDB.runInTransaction {
                var model = getKpNote(langPair, kpid)
                if (model == null) {
                    model = KpNote(langPair, kpid, content, createAt)
                }
                model.content = content
                // The stored createAt never moves backwards. A new note starts with createAt, so
                // max() is a no-op there.
                model.createAt = max(model.createAt, createAt)
                userDB.readingNoteDao().replace(model)
                // A cache row is written for every saved note; syncKpNote clears these rows
                // through deleteCachedKpNotes.
                userDB.readingNoteCacheDao().replace(KpNoteCache(langPair, kpid))
                HskReadingUtils.setUpdateTime(langPair, "hsk_kpnpte_", currentTime)
            }
        } catch (e: Exception) {
            Logger.log("runInTryCatch  " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Removes cache rows by uuid, the keys of the map returned by getCachedKpNotes. The overload
     * below clears every cache row for the course.
     */
    fun deleteCachedKpNotes(langPair: String = CourseManager.getBaseCourseId(), uuids: List<String>) {
        userDB.readingNoteCacheDao().delete(langPair, uuids)
    }

    fun deleteCachedKpNotes(langPair: String = CourseManager.getBaseCourseId()) {
        userDB.readingNoteCacheDao().deleteAll(langPair)
    }

    fun getKpNotes(langPair: String = CourseManager.getBaseCourseId(), kpids: List<String>): List<KpNote> {
        return userDB.readingNoteDao().getNotes(langPair, kpids)
    }

    fun getKpNote(langPair: String = CourseManager.getBaseCourseId(), kpid: String): KpNote? {
        return userDB.readingNoteDao().getNote(langPair, kpid)
    }

    /**
     * The DAO replace with the current time means re-reading an id refreshes its timestamp instead
     * of adding a second entry.
     */
    fun updateHSKReadingHistory(key: String = HskReadingUtils.getDBKey(), id: String) {
        userDB.hSKReadingHistoryDao().replace(ReadingHistory(key, id, currentTime))
    }

    fun getAllHSKReadingHistory(key: String = HskReadingUtils.getDBKey()): List<String> {
        return userDB.hSKReadingHistoryDao().getHistorys(key).map {
            it.id
        }
    }

    fun getHSKReadingHistroy(key: String = HskReadingUtils.getDBKey(), num: Int = 10): List<String> {
        return userDB.hSKReadingHistoryDao().getHistorys(key, num).map {
            it.id
        }
    }

    fun addBookShelf(key: String = HskReadingUtils.getDBKey(), infoId: String) {
        val model = BookshelfEntry(key, infoId, currentTime)
        userDB.hSKBookShelfDao().replace(model)
        HskReadingUtils.setUpdateTime(key, "hsk_shelf_", currentTime)
    }

    fun deleteBookShelf(key: String = HskReadingUtils.getDBKey(), infoId: String) {
        // Only key and infoId need to match for the delete. createAt is filled in just to build
        // the entity.
        val model = BookshelfEntry(key, infoId, currentTime)
        userDB.hSKBookShelfDao().delete(model)
        HskReadingUtils.setUpdateTime(key, "hsk_shelf_", currentTime)

    }

    fun isInBookShelf(key: String = HskReadingUtils.getDBKey(), id: String): Boolean {
        return userDB.hSKBookShelfDao().getHSKBookShelf(key, id) != null
    }

    fun getBookShelfInfoId(key: String = HskReadingUtils.getDBKey()): List<String> {
        // Newest first. getBookShelf below returns the DAO's own order.
        return userDB.hSKBookShelfDao().getHSKBookShelfs(key).sortedByDescending { it.createAt }.map {
            it.id
        }
    }

    fun getBookShelf(key: String = HskReadingUtils.getDBKey()): List<BookshelfEntry> {
        return userDB.hSKBookShelfDao().getHSKBookShelfs(key)
    }

    fun getHSKReadingProgress(key: String = HskReadingUtils.getDBKey(), id: String): Int {
        // Returns -1 when no progress row exists, so callers can tell "never opened" from a stored
        // 0.
        return userDB.hSKProgresssDao().getProgress(key, id)?.progress ?: -1
    }

    fun getAllHSKReadingProgress(key: String = HskReadingUtils.getDBKey()): Map<String, Int> {
        val result = mutableMapOf<String, Int>()
        userDB.hSKProgresssDao().getAllProgress(key).forEach {
            result[it.id] = it.progress
        }
        return result
    }

    fun setHSKReadingProgress(key: String = HskReadingUtils.getDBKey(), id: String, progress: Int) {
        userDB.hSKProgresssDao().replace(ReadingProgress(key, id, progress))
        HskReadingUtils.setUpdateTime(key, "hsk_progress_", currentTime)
    }

    fun deleteAllHSKReadingProgress(key: String = HskReadingUtils.getDBKey()) {
        userDB.hSKProgresssDao().deleteAllProgress(key)
    }

    fun addCategoryScore(key: String = HskReadingUtils.getDBKey(), id: String, scoreChange: Int) {
        // Read-modify-write: a missing row counts as 0, so the first call with scoreChange 3
        // stores 3. Negative changes are applied as given.
        val oldScore = userDB.scoreDao().getCategroy(key, id)?.score ?: 0
        val newModel = CategoryScore(key, id, oldScore + scoreChange)
        userDB.scoreDao().replace(newModel)
    }

    fun getAllCategoryScore(key: String = HskReadingUtils.getDBKey()): List<CategoryScore> {
        return userDB.scoreDao().getAllCategroy(key).sortedByDescending { it.score }
    }

    fun getHSKWordSRS(key: String = HskReadingUtils.getDBKey(), uid: String): ReviewItemModel? {
        return hskSrsDao.getSRS(key, uid)?.parse()
    }

    fun getHSKWordSRS(key: String = HskReadingUtils.getDBKey(), ids: List<String>): List<ReviewItemModel> {
        val result = mutableListOf<ReviewItemModel>()
        // Looks ids up in batches of at most 400. For example, 1000 ids run three queries of 400,
        // 400 and 200, and the results are appended in batch order.
        ids.chunked(400).forEach { chunk ->
            result.addAll(hskSrsDao.getSRSs(key, chunk).map {
                it.parse()
            })
        }
        return result
    }

    fun getAllHSKWordSRS(key: String = HskReadingUtils.getDBKey()): List<ReviewItemModel> {
        return hskSrsDao.getAllSRSs(key).map {
            it.parse()
        }
    }

    fun getAllCachedHSKWordSRS(key: String = HskReadingUtils.getDBKey()): List<WordSrsCache> {
        return hskSrsCacheDao.getNeedUpdaateWordCache(key)
    }

    fun addCachedHSKWordSRS(key: String = HskReadingUtils.getDBKey(), id: String) {
        hskSrsCacheDao.replace(WordSrsCache(UUID.randomUUID().toString(), id, key))
    }

    fun deleteSRSCacheData(key: String, map: Map<String, String>) {
        // Only the map's keys are used as the ids to delete. The values are ignored.
        val list = map.map {
            it.key
        }
        hskSrsCacheDao.deleteWordCache(key, list)
    }

    fun isHSKSRSEnable(key: String = HskReadingUtils.getDBKey(), id: String): Boolean {
        // True only when a row exists and it is not deprecated. A missing row yields false.
        return !(hskSrsDao.getSRS(key, id)?.deprecated ?: true)
    }

    fun isHSKSRSExist(key: String = HskReadingUtils.getDBKey(), id: String): Boolean {
        return hskSrsDao.getSRS(key, id) != null
    }

    fun replaceHSKWordSRS(key: String = HskReadingUtils.getDBKey(), srsModel: ReviewItemModel) {
        // The deprecated flag and createAt are copied into their own columns alongside the JSON,
        // so queries can read them without parsing. A fresh UUID per cache row means each edit
        // adds its own cache entry. Unlike the methods below, no update time is recorded here.
        val model = WordSrs(key, srsModel.uid, srsModel.deprecate, srsModel.createAt, SrsMissionHelper.toWordSrsJson(0, srsModel))
        hskSrsDao.replace(model)
        hskSrsCacheDao.replace(WordSrsCache(UUID.randomUUID().toString(), srsModel.uid, key))
    }

    fun addHSKSRSOrEarseSRSFlag(key: String = HskReadingUtils.getDBKey(), id: String, sentenceId: String?) {
        // For an existing row, the stored SRS state is kept, but the item is un-deprecated, the
        // sentence id is replaced only when one is given, and createAt is reset to the current
        // time.
        var srsModel = hskSrsDao.getSRS(key, id)?.let {
            val model = it.parse()
            if (sentenceId != null) {
                model.relatedSentenceId = sentenceId
            }
            model.deprecate = false
            WordSrs(key, id, false, currentTime, SrsMissionHelper.toWordSrsJson(0, model))
        }
        if (srsModel == null) {
            // With no existing row, a default SRS entry is created for the id.
            srsModel = WordSrs(
                key,
                id,
                false,
                currentTime,
                SrsMissionHelper.toWordSrsJson(
                    0, SrsHelper.createDefaultSrs(id, sentenceId ?: "")
                )
            )
        }
        if (srsModel != null) {
            hskSrsDao.replace(srsModel)
            hskSrsCacheDao.replace(WordSrsCache(UUID.randomUUID().toString(), id, key))
            HskReadingUtils.setUpdateTime(key, "hsk_srs_", currentTime)
        }
    }

    /**
     * Both the column and the flag inside the JSON are set, so the two stay in agreement. An
     * unknown id is a no-op.
     */
    fun deprecateHSKSRS(key: String = HskReadingUtils.getDBKey(), id: String) {
        val oldModel = hskSrsDao.getSRS(key, id)
        if (oldModel != null) {
            val model = oldModel.parse()
            model.deprecate = true
            oldModel.deprecated = true
            oldModel.srsValue = SrsMissionHelper.toWordSrsJson(0, model)
            hskSrsDao.replace(oldModel)
            hskSrsCacheDao.replace(WordSrsCache(UUID.randomUUID().toString(), id, key))
            HskReadingUtils.setUpdateTime(key, "hsk_srs_", currentTime)
        }
    }

    fun deleteAllKpNotes(langPair: String) {
        userDB.readingNoteDao().deleteAllNote(langPair)
    }

    fun getPremiumEndlessReviewKps(key: String = HskReadingUtils.getDBKey(), premiumType: Int): List<String> {
        return ReviewUtils.getReviewUidsForKey(key, premiumType)
    }

    fun getAllPremiumMission(key: String, premiumType: Int, date: String): List<UserProgress> {
        return userDB.premiumReviewDao().getTodayAllProgress(premiumType, key, date).map {
            it.getInfoEntity()
        }
    }

    fun updatePremiumMission(
        key: String = HskReadingUtils.getDBKey(),
        scriptType: Int,
        progressType: Int,
        date: String,
        entity: UserProgress,
    ) {
        // Stores the whole progress entity as JSON under key, script type, progress type and date,
        // then calls resetHskSrs for the same key and type.
        userDB.premiumReviewDao()
            .replace(PremiumReviewProgress(key, scriptType, progressType, JsonHelper.toJson(entity), date))
        SrsMissionHelper.resetHskSrs(key, scriptType)
    }

    /**
     * The whole body runs in one transaction. Exceptions are caught and logged inside it and never
     * rethrown.
     */
    fun generatePremiumReviewMissions(key: String = HskReadingUtils.getDBKey(), premiumType: Int, date: String) = userDB.runInTransaction {
        try {
            val review = userDB.premiumReviewDao()
            // Clears this key's stored progress for the premium type first, so the two replace
            // calls below leave one fresh word mission and one fresh grammar mission.
            review.deleteAllProgress(premiumType, key)
            val (wordCount, grammarCount) = ReviewUtils.getReviewUids(key, premiumType)
            // The full-size (non-lite) formula sets how many uids are taken from the second list
            // returned by getReviewUids.
            val wordSize = calculateMissionCount(false, wordCount)
            val allTodoSrs = SrsMissionHelper.getWordSrsByIds(key, premiumType, grammarCount.take(wordSize))
            // The fetched items are split by uid kind: grammar uids form the grammar mission and
            // word uids form the word mission. Both start with an empty set.
            val grammarMissionModel = UserProgress(
                key,
                premiumType,
                allTodoSrs.filter { KpJsonParser.isGrammarUid(it.uid) }.map { it.uid },
                mutableSetOf()
            )
            val wordMissionModel = UserProgress(
                key,
                premiumType,
                allTodoSrs.filter { KpJsonParser.isWordUid(it.uid) }.map { it.uid },
                mutableSetOf()
            )
            review.replace(
                PremiumReviewProgress(
                    key,
                    premiumType, 1, wordMissionModel.toJson()
                )
            )
            review.replace(
                PremiumReviewProgress(
                    key,
                    premiumType, 2, grammarMissionModel.toJson()
                )
            )
            SrsMissionHelper.resetHskSrs(key, premiumType)
        } catch (e: Exception) {
            Logger.log("runInTryCatch  " + e.message)
            e.printStackTrace()
        }
    }

    fun getPremiumMissionsIfNeedCreated(
        key: String = HskReadingUtils.getDBKey(),
        scriptType: Int,
        date: String,
        callback: (() -> Unit)? = null
    ): MissionPair {
        // Mission creation runs only when both the word and grammar rows are missing for the date.
        // If just one exists, nothing is regenerated. The rows are read again afterwards, so
        // either half of the result can still be null.
        val review = userDB.premiumReviewDao()
        val wordMission =
            review.getProgress(scriptType, key, 1, date)
        val grammarMission =
            review.getProgress(scriptType, key, 2, date)
        if (wordMission == null && grammarMission == null) {
            generatePremiumReviewMissions(key, scriptType, date)
        }
        return MissionPair(
            review.getProgress(scriptType, key, 1, date)?.getInfoEntity(),
            review.getProgress(scriptType, key, 2, date)?.getInfoEntity()
        )
    }

    fun isPremiumMissionFinished(key: String, premiumType: Int, date: String): Boolean {
        val review = userDB.premiumReviewDao()
        // A missing mission counts as unfinished, so true needs both stored missions for the date
        // to be finished.
        val wordMission =
            review.getProgress(premiumType, key, 1, date)?.getInfoEntity()?.isFinished
                ?: false
        val grammarMission =
            review.getProgress(premiumType, key, 2, date)?.getInfoEntity()?.isFinished
                ?: false
        return wordMission && grammarMission
    }

    fun updateLastRecomand(key: String = HskReadingUtils.getDBKey(), ids: List<String>) {
        // The ids are stored as one comma-joined string, and getLastRecommandInfos splits it back.
        // An absent row returns an empty list.
        userDB.recommandDao().replace(RecommendEntry(key, ids.joinToString(",")))
    }

    fun getLastRecommandInfos(key: String = HskReadingUtils.getDBKey()): List<String> {
        return userDB.recommandDao().getRecommand(key)?.info?.split(",") ?: emptyList()
    }

    fun deleteLastRecomand(key: String = HskReadingUtils.getDBKey()) {
        userDB.recommandDao().deleteRecommand(key)
    }

    fun syncBookshelf(key: String, bs: JSONArray, tsFromServerl: Long) {
        // Server data replaces the local shelf: all rows for the key are deleted, then each server
        // item, an array of [id, createAt], is inserted. The update time is set to the server's
        // timestamp.
        userDB.runInTransaction {
            userDB.hSKBookShelfDao().deleteAll(key)
            for (i in 0 until bs.length()) {
                val item = bs.getJSONArray(i)
                userDB.hSKBookShelfDao().replace(BookshelfEntry(key, item.getString(0), item.getLong(1)))
            }
            HskReadingUtils.setUpdateTime(key, "hsk_shelf_", tsFromServerl)
        }
    }

    fun syncKpNote(courseId: String, kpnotes: List<KpNote>, createAt: Long, compareFlags: UploadFlags?) {
        try {
            userDB.runInTransaction {
                // Merge rule: every server note is kept, and a local note survives only if the
                // server has no note with its kpId, which also sets IsKpNotesUpload. Example:
                // server {a, b}, local {b, c} gives server a, server b and local c, with the flag
                // set. Cache rows and all notes are then cleared and the merged list is inserted.
                val baseCourseId = CourseManager.getBaseCourseId(courseId)
                val allLocals = getAllKpNotes(baseCourseId)
                val map = mutableMapOf<String, KpNote>()
                val updateList = mutableListOf<KpNote>()
                kpnotes.forEach {
                    map[it.kpId] = it
                }
                updateList.addAll(kpnotes)
                allLocals.forEach {
                    if (!map.containsKey(it.kpId)) {
                        updateList.add(it)
                        compareFlags?.IsKpNotesUpload = true
                    }
                }
                deleteCachedKpNotes(baseCourseId)
                deleteAllKpNotes(baseCourseId)
                userDB.readingNoteDao().insertAll(updateList.toList())
                HskReadingUtils.setUpdateTime(baseCourseId, "hsk_kpnpte_", currentTime)
            }
        } catch (e: Exception) {
            Logger.log("runInTryCatch  " + e.message)
            e.printStackTrace()
        }
    }

    fun syncReadingProgress(key: String, updateProgressMap: Map<String, Int>, tsFromServerl: Long) {
        try {
            userDB.runInTransaction {
                // Per id, the larger progress wins. Example: local {x: 3}, server {x: 5, y: 2}
                // gives {x: 5, y: 2}, and local ids missing from the server are kept. Every merged
                // row is then written back.
                val map = this.getAllHSKReadingProgress(key).toMutableMap()

                updateProgressMap.forEach { entry ->
                    val oldProgress = map[entry.key]
                    if (oldProgress == null || oldProgress < entry.value) {
                        map[entry.key] = entry.value
                    }
                }

                val list = map.map {
                    ReadingProgress(key, it.key, it.value)
                }
                userDB.hSKProgresssDao().replaceAll(list)
                if (map.size > list.size) {
                    HskReadingUtils.setUpdateTime(key, "hsk_progress_", currentTime)
                }else{
                    HskReadingUtils.setUpdateTime(key, "hsk_progress_", tsFromServerl)
                }
            }
        } catch (e: Exception) {
            Logger.log("runInTryCatch  " + e.message)
            e.printStackTrace()
        }
    }

    fun syncReadingSRS(key: String, srs: JSONArray, tsFromServerl: Long) {
        // Each server string is parsed only to fill the uid, deprecated and createAt columns. The
        // raw string itself is stored as the SRS value. Unlike the local edit methods, no
        // WordSrsCache row is written. The update time is set to the server's timestamp.
        userDB.runInTransaction {
            for (i in 0 until srs.length()) {
                val item = srs.getString(i)
                val parsed = SrsMissionHelper.parseWordSrs(0, item)
                userDB.hSKSRSDao().replace(WordSrs(key, parsed.uid, parsed.deprecate, parsed.createAt, item))
            }
            HskReadingUtils.setUpdateTime(key, "hsk_srs_", tsFromServerl)
        }
    }

}
