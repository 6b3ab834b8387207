/*
 * Stores per-language user learning data through UserDB DAOs: learned books, collected words,
 * daily learn and review tasks, SRS cards, a token cache for card ids, and learning stages. Beside
 * the data it keeps one sync timestamp per data type and language, in Unix seconds. Local write
 * methods set the matching type's timestamp to now. The sync methods read a server JSON payload,
 * merge it with local rows and rewrite the tables. They then set the timestamp to the server's
 * value, or to now when UploadFlags was raised. isUserSynced reads these timestamps to check
 * whether every required type has been synced.
 */
package ai.review.mission

import app.lesson.download.LearnBookManager as DbKeyProvider
import app.db.entity.BelvoLiaSyncTs
import app.db.entity.CollectWord
import app.db.entity.DailyLearnTask
import app.db.entity.DailyReviewTask
import app.db.entity.LearnStage
import app.db.entity.LearnedBookId
import app.db.entity.SrsGroup
import app.db.entity.SrsGroupCache
import app.bean.kana.Card
import app.bean.kana.DailyLearn
import app.bean.kana.DailyReview
import app.bean.kana.TableConfig
import app.data.repository.UploadFlags
import app.ui.util.logMessage
import app.ui.util.parseRecord
import app.util.JsonHelper
import com.dorsara.cn.data.database.user.UserDB
import org.json.JSONObject
import java.util.UUID

class UserSyncManager {
    /**
     * Maps each sync type to its stored timestamp for lang. If two rows share a type, associate
     * keeps the later one.
     */
    fun getAllSyncTime(lang: String): Map<String, Long> {
        val times = UserDB.getInstance().syncTimeDao().getAllSyncTime(lang)
        return times.associate { it.type to it.ts }
    }

    fun isUserSynced(lang: String):Boolean{
        val keys = listOf(BelvoLiaSyncTs.TYPE_COLLECT_WORD, BelvoLiaSyncTs.TYPE_BOOK, BelvoLiaSyncTs.TYPE_BASIC_PROGRESS, BelvoLiaSyncTs.TYPE_SRS)
        val times = getAllSyncTime(lang)
        // Fewer rows than required types means at least one type is missing, so false is returned
        // early. Extra types can push the size up, so all{} still checks each key.
        if (times.size>=keys.size ){
            // A type counts as synced only when its row exists and its ts is not -1.
            return keys.all { times[it] != null &&   times[it] != -1L }
        }
        return false
    }

    fun updateBelvoLiaSyncTime(type: String, lang: String, ts: Long) {
        UserDB.getInstance().syncTimeDao().replace(BelvoLiaSyncTs(type, lang, ts))
    }

    /**
     * Same write as updateBelvoLiaSyncTime, except ts defaults to the current time in seconds.
     */
    fun updateBelvoLiaTs(
        type: String,
        lang: String,
        ts: Long = System.currentTimeMillis() / 1000
    ) {
        UserDB.getInstance().syncTimeDao().replace(BelvoLiaSyncTs(type, lang, ts))
    }

    // 通用增加
    fun addLearnedBookId(id: String, table: LearnedBookId) {
        // Writes the book row, then sets the book sync time for table.lang to the current second.
        UserDB.getInstance().learnedBookIdDao().replace(table)
        UserDB.getInstance().syncTimeDao().replace(BelvoLiaSyncTs(BelvoLiaSyncTs.TYPE_BOOK, table.lang, System.currentTimeMillis() / 1000))
    }


    fun getLearnedBookID(id: String,lang: String): LearnedBookId? {
        return UserDB.getInstance().learnedBookIdDao().getLearnedBook(id,lang)
    }

    fun getAllLearnBook(lang: String):List<LearnedBookId>{
        return UserDB.getInstance().learnedBookIdDao().getLearnedBookIds(lang)
    }

    fun getAllLearnedBookId(lang: String): List<String> {
        // Sorted newest first by ts, then reduced to ids; for example, ts values 100, 300, 200
        // give the order of the rows with 300, 200, 100.
        return UserDB.getInstance().learnedBookIdDao().getLearnedBookIds(lang).sortedWith(TsDescComparator()).map { it.id }
    }

    fun addCollectWord(id: String, lang: String) {
        // The word row and the collect-word sync time each get the current Unix seconds, read in
        // two separate calls.
        UserDB.getInstance().collectWordDao().replace(CollectWord(id, lang, System.currentTimeMillis() / 1000))
        UserDB.getInstance().syncTimeDao().replace(BelvoLiaSyncTs(BelvoLiaSyncTs.TYPE_COLLECT_WORD, lang, System.currentTimeMillis() / 1000))
    }

    fun deleteCollectWord( id: String, lang: String) {
        UserDB.getInstance().collectWordDao().deleteCollect(id, lang)
        // Removing a word also sets the collect-word timestamp, so deletions count as local
        // changes just like additions.
        UserDB.getInstance().syncTimeDao().replace(BelvoLiaSyncTs(BelvoLiaSyncTs.TYPE_COLLECT_WORD, lang, System.currentTimeMillis() / 1000))
    }

    fun isWordCollect(id: String, lang: String): Boolean {
        return UserDB.getInstance().collectWordDao().getWord(id, lang) != null
    }

    fun getAllCollectWord(lang: String): List<CollectWord> {
        return UserDB.getInstance().collectWordDao().getAllWord(lang)
    }

    fun replaceDailyReviewTask(bookid: String, task: DailyReview,triggerUpload:Boolean, lang: String) {
        // The task is stored as JSON from JsonHelper.toJson2 and read back through requireTask.
        val t = DailyReviewTask(bookid, lang, JsonHelper.toJson2(task))
        UserDB.getInstance().dailyReviewTaskDao().replace(t)
        // The sync code passes false here, so restoring merged rows does not set the book
        // timestamp once per row.
        if (triggerUpload){
            UserDB.getInstance().syncTimeDao().replace(BelvoLiaSyncTs(BelvoLiaSyncTs.TYPE_BOOK, lang, System.currentTimeMillis() / 1000))
        }
    }

    /**
     * lang defaults to DbKeyProvider.DBKey when the caller gives none.
     */
    fun getAllDailyReviewTasks(lang: String = DbKeyProvider.DBKey):List<DailyReviewTask>{
        return UserDB.getInstance().dailyReviewTaskDao().getAllDailyReviewTasks(lang)
    }

    fun getDailyReviewTask(bookid: String, lang: String): DailyReview? {
        // Null when there is no row; otherwise the stored JSON is decoded into a DailyReview.
        return UserDB.getInstance().dailyReviewTaskDao().getDailyReviewTask(bookid, lang)?.requireTask()
    }

    fun replaceDailyLearnTask(bookid: String, task: DailyLearn,triggerUpload: Boolean, lang: String) {
        val t = DailyLearnTask(bookid, lang, JsonHelper.toJson2(task))
        UserDB.getInstance().dailyLearnTaskDao().replace(t)
        if (triggerUpload){
            UserDB.getInstance().syncTimeDao().replace(BelvoLiaSyncTs(BelvoLiaSyncTs.TYPE_BOOK, lang, System.currentTimeMillis() / 1000))
        }
    }

    fun getAllDailyLearnTasks(lang: String = DbKeyProvider.DBKey):List<DailyLearnTask>{
        return UserDB.getInstance().dailyLearnTaskDao().getAllDailyLearnTasks(lang)
    }

    fun getDailyLearnTask(bookid: String, lang: String = DbKeyProvider.DBKey): DailyLearn? {
        return UserDB.getInstance().dailyLearnTaskDao().getDailyLearnTask(bookid, lang)?.requireTask()
    }

    fun insertSRSGroup(srs: Card,updateTS:Boolean, lang: String = DbKeyProvider.DBKey) {
        // The card is keyed by srs.id plus lang and stored as JSON.
        UserDB.getInstance().srsGroupDao().replace( SrsGroup(srs.id, lang, JsonHelper.toJson2(srs)))
        if (updateTS){
            UserDB.getInstance().syncTimeDao().replace(BelvoLiaSyncTs(BelvoLiaSyncTs.TYPE_SRS, lang, System.currentTimeMillis() / 1000))
        }
    }

    fun insertSRSGroups(srss: List<Card>,updateTs:Boolean, lang: String = DbKeyProvider.DBKey) {
        // The whole batch runs in one transaction. Each card is written without its own timestamp
        // update; when updateTs is set, the SRS timestamp is rewritten after every card. An empty
        // list writes nothing.
        UserDB.getInstance().runInTransaction {
            for (srs in srss) {
                insertSRSGroup(srs,false, lang)
                if (updateTs){
                    UserDB.getInstance().syncTimeDao().replace(BelvoLiaSyncTs(BelvoLiaSyncTs.TYPE_SRS, lang, System.currentTimeMillis() / 1000))
                }
            }
        }
    }


    fun getSRS(id: String, lang: String): Card? {
        return UserDB.getInstance().srsGroupDao().getSRSGroupTable(id, lang)?.requireSRSGroup()
    }

    fun getSRSs(ids:List<String>,lang: String): Map<String, Card> {
        val result = mutableMapOf<String, Card>()
        // The reads share one transaction. Ids with no stored card are left out, so the map can be
        // smaller than ids; duplicate ids give a single entry.
        UserDB.getInstance().runInTransaction {
            for (i in ids) {
                val srs = getSRS(i,lang)
                if (srs != null) {
                    result[i] = srs
                }
            }
        }
        return result
    }

    fun getAllSRSGroup(lang: String): List<Card> {
        return UserDB.getInstance().srsGroupDao().getAll(lang).map { it.requireSRSGroup() }
    }

    fun insertSRSGroupCache(id: String, lang: String) {
        // Each call makes a new random UUID token, so caching the same id twice gives two entries
        // with different tokens.
        UserDB.getInstance().srsGroupCacheDao().replace(SrsGroupCache(UUID.randomUUID().toString(), id, lang))
    }

    fun insertSRSGroupCaches(ids: List<String>, lang: String) {
        UserDB.getInstance().runInTransaction {
            for (t in ids) {
                insertSRSGroupCache(t,lang)
            }
        }
    }

    fun getALlCacheSRS(lang: String): Map<String, String> {
        // Returns a map from token to card id; entries are removed by token through
        // deleteSRSCache.
        return UserDB.getInstance().srsGroupCacheDao().getAll(lang).associate { it.token to it.id }
    }

    fun deleteSRSCache(tokens: List<String>, lang: String) {
        UserDB.getInstance().runInTransaction {
            for (token in tokens) {
                // Deletes each token for lang inside one transaction.
                UserDB.getInstance().srsGroupCacheDao().delete(token, lang)
            }
        }
    }

    fun getAllSRSGroupIds(lang: String): List<String> {
        return UserDB.getInstance().srsGroupDao().getAllSRSIDs(lang)
    }

    fun getLearningItem(id: String, lang: String): LearnStage? {
        return UserDB.getInstance().learningItemDao().getLearingItem(id, lang)
    }

    fun updateLearningItem(item: LearnStage) {
        UserDB.getInstance().learningItemDao().replace(item)
        // A learning-stage change sets the SRS timestamp, not a type of its own.
        UserDB.getInstance().syncTimeDao().replace(BelvoLiaSyncTs(BelvoLiaSyncTs.TYPE_SRS, item.lang, System.currentTimeMillis() / 1000))
    }

    fun getAllLearningItem(lang: String): List<LearnStage> {
        return UserDB.getInstance().learningItemDao().getAllLearningItem(lang)
    }

    /**
     * Merges three server sections (learned books, daily learn tasks, daily review tasks) with
     * local rows, all in one transaction, using the same rule for each. Server entries seed the
     * map. A key held only locally is added and raises IsBookUpload. A key on both sides keeps the
     * server value unless isPlaceFirst is false; then the local value wins and IsBookUpload is
     * raised. Example: server {A, B}, local {B, C}, isPlaceFirst true gives A, the server's B, and
     * C, with the upload flag raised by C.
     */
    fun syncLearnedBook(
        isPlaceFirst: Boolean,
        json: JSONObject,
        serverTs: Long,
        option: UploadFlags,
        lang: String
    ) {
        // Any exception, such as a missing JSON key or a parse failure, ends the block before
        // later sections run. It is logged and not passed to the caller.
        try {
            UserDB.getInstance().runInTransaction {

                //已学课程
                    val learnedList = json.getString("learned")
                    // Each server TableConfig is turned into a LearnedBookId for lang and keyed by
                    // id. With duplicate ids, the last one wins.
                    val serverLearndTable = JsonHelper.parseList(learnedList, TableConfig::class.java).associate { it.id to it.parseTable(lang) }

                    val localLearnedId = getAllLearnBook(lang)
                    .associate { it.id to it }

                val mergeWithoutConflict = mutableMapOf<String, LearnedBookId>()
                mergeWithoutConflict.putAll(serverLearndTable)

                for ((key, value) in localLearnedId) {
                    val serverVlue = mergeWithoutConflict[key]
                    if (serverVlue != null) {
                        // isPlaceFirst true keeps the server copy on a conflict; false replaces it
                        // with the local copy and asks for an upload.
                        if (!isPlaceFirst){
                            mergeWithoutConflict[key] = value
                            //上传本地的
                            option.IsBookUpload = true
                            logMessage("本地有 但是服务器更新${key}")
                        }
                        continue
                    }else{
                        logMessage("本地没有${key}")
                        mergeWithoutConflict[key] = value
                        option.IsBookUpload = true
                    }
                }

                // The table is cleared and refilled with exactly the merged set. Rows go straight
                // through the DAO, so no per-row timestamp change happens.
                UserDB.getInstance().learnedBookIdDao().deleteAll(lang)
                for (item in mergeWithoutConflict) {
                    UserDB.getInstance().learnedBookIdDao().replace(item.value)
                }

                // DailyLearn
                val learnDailyList = json.getString("dailyLearn")
                // Daily learn tasks are keyed by book id and merged by the same rule as learned
                // books.
                val learnTaskFromServer = JsonHelper.parseTaskMap(learnDailyList)
                val localLearnedTask = getAllDailyLearnTasks(lang)
                    .associate { it.bookid to it.requireTask() }
                val mergeDailyLearnMap = mutableMapOf<String, DailyLearn>()
                mergeDailyLearnMap.putAll(learnTaskFromServer)
                for ((key, value) in localLearnedTask) {
                    val serverValue = mergeDailyLearnMap[key]
                    if (serverValue != null) {
                        if (!isPlaceFirst){
                            logMessage("本地有 但是服务器更新 learnTaskFromLocal ${key}")
                            mergeDailyLearnMap[key] = value
                            option.IsBookUpload = true
                        }
                        continue
                    }else{
                        logMessage("本地mei有 learnTaskFromLocal ${key}")
                        mergeDailyLearnMap[key] = value
                        option.IsBookUpload = true
                    }
                }
                UserDB.getInstance().dailyLearnTaskDao().deleteAll(lang)
                for (item in mergeDailyLearnMap) {
                    // triggerUpload is false, so only the final timestamp write below updates the
                    // book sync time.
                    replaceDailyLearnTask(item.key, item.value, false, lang)
                }

                // DailyReview
                val reviewDailyString = json.getString("dailyReview")
                // Daily review tasks are keyed by book id and follow the same merge rule.
                val reviewTaskFromServer = JsonHelper.parseReviewTaskMap(reviewDailyString)
                val reviewTaskFromLocal = getAllDailyReviewTasks(lang)
                    .associate { it.bookid to it.requireTask() }
                val mergeReviewTaskMap = mutableMapOf<String, DailyReview>()
                    mergeReviewTaskMap.putAll(reviewTaskFromServer)
                for ((key, value) in reviewTaskFromLocal) {
                    val serverReview = mergeReviewTaskMap[key]
                    if (serverReview != null) {
                        if (!isPlaceFirst){
                            logMessage("本地有 但是服务器更新 review ${key}")
                            mergeReviewTaskMap[key] = value
                            option.IsBookUpload = true
                        }
                        continue
                    }else{
                        logMessage("本地mei有 但是服务器更新 review ${key}")
                        mergeReviewTaskMap[key] = value
                        option.IsBookUpload = true
                    }
                }
                UserDB.getInstance().dailyReviewTaskDao().deleteAll(lang)
                for (item in mergeReviewTaskMap) {
                    replaceDailyReviewTask(item.key, item.value, false, lang)
                }

                // Uses now when IsBookUpload is set, whether this call raised it or it came in
                // already set; otherwise uses serverTs. Example: serverTs 1000 and nothing
                // local-only with isPlaceFirst true stores 1000.
                UserDB.getInstance().syncTimeDao().replace(BelvoLiaSyncTs(
                    BelvoLiaSyncTs.TYPE_BOOK,
                    lang,
                    if (option.IsBookUpload){
                        System.currentTimeMillis()/1000
                    }else{
                        serverTs
                    }
                ))
            }
        } catch (e: Exception) {
            logMessage("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Server cards always win on shared ids. Local-only cards are appended and raise IsSRSUpload.
     * Unlike syncLearnedBook, this work runs outside runInTransaction, and exceptions are logged
     * and swallowed.
     */
    fun syncSRS(isPlaceFirst: Boolean, json: JSONObject, serverTs: Long, uploadOption: UploadFlags, lang: String) {
        try {
            val serverMap = mutableMapOf<String, Card>()
            val serverSrsArray = json.getJSONArray("items")
            for (index in 0 until serverSrsArray.length()) {
                // Each item is itself a JSON array, decoded into a Card by parseRecord. A repeated
                // id keeps the last card.
                val srsArray = serverSrsArray.getJSONArray(index)
                val srsModel = srsArray.parseRecord()
                serverMap[srsModel.id] = srsModel
            }
            val localList = getAllSRSGroup(lang)
            val mergeWithoutConflict = mutableListOf<Card>()
            mergeWithoutConflict.addAll(serverMap.values)

            for (value in localList) {
                if (!serverMap.containsKey(value.id)) {
                    mergeWithoutConflict.add(value)
                    uploadOption?.IsSRSUpload = true
                }

            }

            // save to db
            UserDB.getInstance().srsGroupDao().deleteAll(lang)
            // The token cache for lang is cleared along with the cards before the merged set is
            // written.
            UserDB.getInstance().srsGroupCacheDao().deleteAll(lang)
            for (value in mergeWithoutConflict) {
                // updateTS is false, so writing the cards does not set the SRS timestamp per card.
                insertSRSGroup(value,false, lang)
            }
            // The SRS timestamp always becomes serverTs, even when IsSRSUpload was raised. This
            // differs from the book sync, which uses now in that case.
            UserDB.getInstance().syncTimeDao().replace(BelvoLiaSyncTs(
                BelvoLiaSyncTs.TYPE_SRS,
                lang,
                serverTs
            ))
        } catch (e: Exception) {
            logMessage("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * The server list replaces local collected words outright, with no merge, and option is never
     * changed.
     */
    fun syncCollectWord(json: JSONObject, serverTs: Long, option: UploadFlags, lang: String) {
        try {
            UserDB.getInstance().runInTransaction {
                val collects = json.getJSONArray("items")
                UserDB.getInstance().collectWordDao().deleteAll(lang)
                if (collects.length()!=0) {
                    for (index in 0 until collects.length()) {
                        val collect = collects.getJSONArray(index)
                        // Each item is an array of the form [id, ts]. The stored ts comes from the
                        // server, not the local clock.
                        val id = collect.getString(0)
                        val ts = collect.getLong(1)
                        UserDB.getInstance().collectWordDao().replace(CollectWord(id,lang, ts))
                    }
                }
                // Written inside the same transaction as the word rows, so the timestamp and the
                // rows are updated together.
                UserDB.getInstance().syncTimeDao().replace(BelvoLiaSyncTs(BelvoLiaSyncTs.TYPE_COLLECT_WORD, lang, serverTs))


            }
        } catch (e: Exception) {
            logMessage("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }
    }
}
