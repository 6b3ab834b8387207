package app.lesson.download2

import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import ai.review.mission.UserLearnSync
import ai.review.mission.UserSyncManager
import android.content.Context
import app.account.model.CoinBill
import app.account.model.ShieldItem
import app.badge2.BadgeManager
import app.data.db.entity.KpNote
import app.data.db.entity.StreakMission
import app.data.db.entity.UserSrs
import app.data.db.entity.UserSyncTime
import app.data.repository.FullScopeFlags
import app.data.repository.UploadFlags
import app.datasync.AppPrefs
import app.db.entity.BelvoLiaSyncTs
import app.lesson.download.LearnBookManager
import app.util.CipherHelper
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.DeviceInfo
import app.util.JsonHelper
import app.util.ReviewUtils
import com.dorsara.cn.network.TaskBlock
import com.dorsara.cn.network.tasks.UploadUserLearnDataTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends the user's learn data of one course to the server (/v1/user/sync_data) and merges what the
 * server sends back into the local stores.
 *
 * The payload is one JSON object. Each data type is an entry keyed "<scope>/<type>": the scope is
 * "universal" for the types shared by all courses (xp, properties, mission, badges) and the course
 * id otherwise, e.g. "ja_zh_main/progress" or, in mode 1 (kanji books), "ja_kanji/kanji/srs". Each
 * entry carries "ts", the local update time in seconds, and the data built by PayloadBuilder. The
 * server answers with the same keys; an entry whose data is null means the server has nothing newer,
 * and only its ts is kept.
 *
 * fullOption picks, per family, whether everything (true) or only the local changes are sent.
 * needSyncTypes limits the types; null means the course's needSyncDataType. Mode 0 is the course's
 * own data, mode 1 the kanji book data kept by UserSyncManager under LearnBookManager.DBKey.
 * Results go to the TaskBlock: end(102) once merged, error(101) on any failure.
 */
class UserLearnDataUploader(
    val scope: CoroutineScope,
    val context: Context,
    courseId: String,
    val fullOption: FullScopeFlags? = null,
    val needSyncTypes: List<String>? = null,
    val mode: Int = 0,
) {
    // Mode 1 callers hand the course they learn in; its book data syncs under that course's kanji course.
    val courseId = if (mode == 1) CourseManager.getKanjiCourseId(courseId) else courseId
    private val sessionUserId = AppPrefs.getInstance().sessionUserId
    private val userRepo = UserDataRepository()
    private val learnSync = UserLearnSync()
    private val srsRepo = SrsRepository()
    private val bookSync = UserSyncManager()
    // Mode 1: the book data is stored under LearnBookManager's key, not under the kanji course id.
    private val bookLang = LearnBookManager.DBKey
    private val flags = fullOption ?: FullScopeFlags()

    // What the request sent as local changes, removed from the caches once the server has them.
    private var sentSrsCaches: Map<String, String> = emptyMap()
    private var sentKpNoteCaches: Map<String, String> = emptyMap()
    private var sentMissionCaches: Map<String, String> = emptyMap()

    private val types: List<String>
        get() = needSyncTypes ?: CourseManager.getCourseConfig(courseId).needSyncDataType

    private fun nowSeconds(): Long = DeviceInfo.getSyncedTimeMillis() / 1000

    /**
     * True when this course was never synced, or its last sync is SYNC_INTERVAL seconds old, or
     * lies in the future.
     */
    fun needsSync(): Boolean {
        val last = userRepo.getUserSyncTimeDao().getUserSyncTime(courseId)?.syncAt ?: return true
        val now = nowSeconds()
        return last > now || last + SYNC_INTERVAL < now
    }

    /** Records now as this course's last sync time. */
    fun markSynced() {
        userRepo.getUserSyncTimeDao().replace(UserSyncTime(courseId, nowSeconds()))
    }

    fun upload(block: TaskBlock? = null) {
        scope.launch(Dispatchers.IO) {
            val payload = try {
                buildPayload()
            } catch (e: Exception) {
                e.printStackTrace()
                block?.error(101)
                return@launch
            }
            if (payload.length() == 0) {
                block?.end(102)
                return@launch
            }
            val data = CipherHelper.passThroughWithContext(payload.toString(), 0, context)
            UploadUserLearnDataTask(data).excute({ result ->
                // A reply for a user who has since signed out or changed is dropped.
                if (sessionUserId == null || sessionUserId != AppPrefs.getInstance().sessionUserId) {
                    block?.error(101)
                    return@excute
                }
                try {
                    val json = if (result is String) result else JsonHelper.toJson2(result)
                    mergeReply(JSONObject(json))
                    block?.end(102)
                } catch (e: Exception) {
                    e.printStackTrace()
                    block?.error(101)
                }
            }, {
                block?.error(101, it)
            }, {
                block?.error(101, it)
            }, {
                block?.error(101)
            })
        }
    }

    private fun scopeOf(type: String): String = if (learnSync.isUniversalType(type)) "universal" else courseId

    private fun keyOf(type: String): String = "${scopeOf(type)}/$type"

    private fun buildPayload(): JSONObject {
        val payload = JSONObject()
        if (mode == 1) {
            val times = bookSync.getAllSyncTime(bookLang)
            types.forEach { type ->
                val ts = times[type.removePrefix("kanji/")] ?: -1L
                buildBookEntry(type, ts)?.let { payload.put(keyOf(type), it) }
            }
        } else {
            val times = learnSync.getUpdateTime(courseId, types)
            types.forEach { type ->
                val ts = times[type] ?: -1L
                buildEntry(type, ts)?.let { payload.put(keyOf(type), it) }
            }
        }
        return payload
    }

    /** One entry of the course's own data; null for a type this app keeps no local store of. */
    private fun buildEntry(type: String, ts: Long): JSONObject? = when (type) {
        "progress" -> PayloadBuilder.buildProgressPayload(lessonProgress(), ts)
        "xp" -> PayloadBuilder.buildDailyGoalsPayload(
            userRepo.getAllDailyGoals(), ts, userRepo.getAllUserXp(), userRepo.getAllLearnTime(), !flags.xpFullScope
        )
        "properties" -> if (flags.propertyFullScope) {
            PayloadBuilder.buildItemsPayload(userRepo.getAllUserItems(), userRepo.getAllCoinBills(), ts, false)
        } else {
            PayloadBuilder.buildItemsPayload(userRepo.getAllUnSyncedUserItems(), userRepo.getAllUnSyncedCoinBills(), ts, true)
        }
        "badges" -> PayloadBuilder.buildBadgePayload(ts)
        "difficulty" -> PayloadBuilder.buildDifficultKpPayload(userRepo.getAllDifficultKps(courseId), ts)
        "kpnotes" -> {
            val langPair = CourseManager.getBaseCourseId(courseId)
            val notes = if (flags.kpNoteFullScope) {
                userRepo.getAllKpNotes(langPair)
            } else {
                sentKpNoteCaches = userRepo.getCachedKpNotes(langPair)
                userRepo.getKpNotes(langPair, sentKpNoteCaches.values.distinct())
            }
            PayloadBuilder.buildPartialItemsPayload(KpNote.convert2JsonArray(notes), ts, !flags.kpNoteFullScope)
        }
        "srs" -> {
            val srs = if (flags.SRSFullScope) {
                srsRepo.getSRSEntities(courseId, srsRepo.getAllSRSIds(courseId))
            } else {
                sentSrsCaches = srsRepo.getAllSRSCachesWithToken(courseId)
                srsRepo.getSRSEntities(courseId, sentSrsCaches.values.distinct())
            }
            val items = JSONArray()
            srs.forEach { items.put(JSONArray(it.info)) }
            PayloadBuilder.buildPartialItemsPayload(items, ts, !flags.SRSFullScope)
        }
        "mission" -> {
            val all = DailyMissionManager.allMissions
            val daily = if (flags.missionFullScope) {
                all
            } else {
                sentMissionCaches = DailyMissionManager.cachedDailyMissionDates
                all.filterKeys { sentMissionCaches.containsValue(it) }
            }
            DailyMissionManager.toJsonObject(DailyMissionManager.gamblingMisson, daily).apply {
                put("ts", ts)
                put("isPartial", if (flags.missionFullScope) 0 else 1)
            }
        }
        else -> null
    }

    /** One entry of the kanji book data (mode 1), kept by UserSyncManager under LearnBookManager.DBKey. */
    private fun buildBookEntry(type: String, ts: Long): JSONObject? = when (type) {
        "kanji/progress" -> PayloadBuilder.buildVersionedProgressPayload(lessonProgress(), ts)
        "kanji/books" -> PayloadBuilder.buildLearningPayload(
            bookSync.getAllLearnBook(bookLang),
            bookSync.getAllDailyLearnTasks(bookLang).associate { it.bookid to it.requireTask() },
            bookSync.getAllDailyReviewTasks(bookLang).associate { it.bookid to it.requireTask() },
            ts
        )
        "kanji/srs" -> PayloadBuilder.buildSrsPayload(
            bookSync.getAllSRSGroup(bookLang), bookSync.getAllLearningItem(bookLang), false, ts
        )
        "kanji/collection" -> PayloadBuilder.buildCollectPayload(bookSync.getAllCollectWord(bookLang), ts)
        else -> null
    }

    private fun lessonProgress(): Map<String, Int> =
        userRepo.getLessonProgressDao().getAllProgressInCourse(courseId).associate { it.lessonId to it.progress }

    private fun mergeReply(reply: JSONObject) {
        val uploadFlags = UploadFlags()
        types.forEach { type ->
            val entry = reply.optJSONObject(keyOf(type)) ?: return@forEach
            val ts = entry.optLong("ts", -1L)
            if (mode == 1) {
                mergeBookEntry(type, entry, ts, uploadFlags)
            } else {
                mergeEntry(type, entry, ts, uploadFlags)
            }
        }
        if (sentSrsCaches.isNotEmpty()) srsRepo.deleteSRSCache(sentSrsCaches.keys.toList())
        if (sentKpNoteCaches.isNotEmpty()) {
            userRepo.deleteCachedKpNotes(CourseManager.getBaseCourseId(courseId), sentKpNoteCaches.keys.toList())
        }
    }

    /** Keeps the later of the local and the server time for a type the server sent no data for. */
    private fun keepLaterTime(type: String, ts: Long) {
        val local = learnSync.getUpdateTime(courseId, listOf(type))[type] ?: -1L
        if (ts > local) learnSync.updateUserLearnDataTimestamp(scopeOf(type), type, ts)
    }

    private fun mergeEntry(type: String, entry: JSONObject, ts: Long, uploadFlags: UploadFlags) {
        when (type) {
            "progress" -> if (entry.isNull("data")) keepLaterTime(type, ts) else {
                userRepo.syncProgress(courseId, PayloadBuilder.parseLessonIntMap(entry.getJSONObject("data")), ts, uploadFlags)
            }
            "xp" -> if (entry.isNull("dailyXp")) keepLaterTime(type, ts) else {
                val goals = PayloadBuilder.parseDailyGoals(entry.getJSONArray("dailyXp"))
                val xp = PayloadBuilder.parseIntMap(entry.optJSONObject("totalXp"))
                val time = JsonHelper.fromJsonType<Map<String, Long>>(
                    entry.optJSONObject("totalTime")?.toString() ?: "{}",
                    object : com.google.gson.reflect.TypeToken<Map<String, Long>>() {}.type
                )
                userRepo.syncXpAndRecords(xp, goals, time, ts, uploadFlags)
            }
            "properties" -> if (entry.isNull("items") && entry.isNull("coinBills")) keepLaterTime(type, ts) else {
                val items = JsonHelper.parseList(entry.optJSONArray("items")?.toString() ?: "[]", ShieldItem::class.java)
                val bills = JsonHelper.parseList(entry.optJSONArray("coinBills")?.toString() ?: "[]", CoinBill::class.java)
                userRepo.syncCoinBills(items, bills, ts, uploadFlags)
            }
            "badges" -> if (entry.isNull("got")) keepLaterTime(type, ts) else {
                BadgeManager().syncBadges(entry, uploadFlags)
            }
            "difficulty" -> if (entry.isNull("items")) keepLaterTime(type, ts) else {
                userRepo.syncDifficultKp(courseId, PayloadBuilder.parseKnowledgePoints(courseId, entry.getJSONArray("items")), ts)
            }
            "kpnotes" -> if (entry.isNull("items")) keepLaterTime(type, ts) else {
                userRepo.syncKpNote(courseId, PayloadBuilder.parseCourseRecords(courseId, entry.getJSONArray("items")), ts, uploadFlags)
            }
            "srs" -> {
                if (entry.isNull("items")) keepLaterTime(type, ts) else {
                    val items = entry.getJSONArray("items")
                    val srs = (0 until items.length()).map {
                        val item = items.getJSONArray(it)
                        UserSrs(courseId, item.getString(0), item.optLong(8, 0L), item.toString())
                    }
                    srsRepo.syncSRSs(courseId, srs, ts, uploadFlags)
                }
                entry.optJSONObject("completedTask")?.let { ReviewUtils.syncCompletedTask(courseId, it) }
            }
            "mission" -> if (entry.isNull("daily") && entry.isNull("bet")) keepLaterTime(type, ts) else {
                val bet = entry.optJSONObject("bet")?.let { JsonHelper.fromJson2(it.toString(), StreakMission::class.java) }
                DailyMissionManager.syncMissionsWithCache(ts, listOfNotNull(bet), entry.optJSONObject("daily"), sentMissionCaches)
            }
        }
    }

    private fun mergeBookEntry(type: String, entry: JSONObject, ts: Long, uploadFlags: UploadFlags) {
        when (type) {
            "kanji/progress" -> if (!entry.isNull("data")) {
                userRepo.syncProgress(courseId, PayloadBuilder.parseLessonIntMap(entry.getJSONObject("data")), ts, uploadFlags)
                bookSync.updateBelvoLiaSyncTime(BelvoLiaSyncTs.TYPE_BASIC_PROGRESS, bookLang, ts)
            }
            "kanji/books" -> if (!entry.isNull("learned")) bookSync.syncLearnedBook(false, entry, ts, uploadFlags, bookLang)
            "kanji/srs" -> if (!entry.isNull("items")) bookSync.syncSRS(false, entry, ts, uploadFlags, bookLang)
            "kanji/collection" -> if (!entry.isNull("items")) bookSync.syncCollectWord(entry, ts, uploadFlags, bookLang)
        }
    }

    companion object {
        /** Seconds between two automatic syncs of a course (see needsSync). */
        const val SYNC_INTERVAL = 12 * 60 * 60L
    }
}
