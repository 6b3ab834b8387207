/*
 * Converts local learning records (badges, items and coin bills, learned books and tasks,
 * progress, collected words, difficult knowledge points, daily goals, cards) into org.json
 * payloads for syncing, and parses server arrays back into entity lists. Each build method is
 * independent and creates a fresh JSONObject carrying the caller's "ts". Most also carry a "v"
 * number and an "isPartial" flag written as 1 or 0. Nested beans are serialized with
 * JsonHelper.toJson2 and the string is re-parsed into a JSONObject. Parse methods return an empty
 * list or map for null or empty input, and org.json getters throw on malformed entries.
 */
package app.lesson.download2

import ai.review.mission.UserLearnSync
import app.account.model.CoinBill
import app.account.model.ShieldItem
import app.badge.BadgeRewards
import app.badge2.BadgeManager
import app.bean.kana.Card
import app.bean.kana.DailyLearn
import app.bean.kana.DailyReview
import app.bean.kana.TableConfig
import app.data.db.entity.DailyGoal
import app.data.db.entity.DifficultKp
import app.data.db.entity.KpNote
import app.db.entity.CollectWord
import app.db.entity.LearnStage
import app.db.entity.LearnedBookId
import app.ui.util.toJson
import app.util.CourseManager
import app.util.JsonHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * 用于构建同步数据的 JSON payload
 */
object PayloadBuilder {

    /**
     * 构建成就徽章的同步数据
     */
    fun buildBadgePayload(ts: Long): JSONObject {
        // A new BadgeManager is created on each call. The rewards bean gathers premium days in
        // seconds plus three progress counters that are looked up by string key.
        val badgeManager = BadgeManager()
        val json = JSONObject()
        val rewards = BadgeRewards()
        rewards.premiumDays = badgeManager.getPremiumDaysInSec()
        rewards.bets = badgeManager.getBadgeProgress("bet_completed_times")
        rewards.dailyChallenges = badgeManager.getBadgeProgress("daily_challenges_completed_days")
        rewards.reviewTasks = badgeManager.getBadgeProgress("review_task_completed_times")
        val got = JSONArray()
        badgeManager.getAllSupportBadges().forEach {
            // Badges flagged isNeverGet are skipped. Every other badge becomes {"type", "gotAt":
            // [[key, value], ...]}, with each gotAt key converted by toInt so the pair starts with
            // an Int.
            if(!it.isNeverGet) {
                val badgeJson = JSONObject()
                badgeJson.put("type", it.type)
                val gotAtArray = JSONArray()
                it.gotAt.forEach { (k,v) ->
                    val pair = JSONArray()
                    pair.put(k.toInt())
                    pair.put(v)
                    gotAtArray.put(pair)
                }
                badgeJson.put("gotAt", gotAtArray)
                got.put(badgeJson)
            }
        }
        json.put("ts", ts)
        json.put("got", got)
        // "progress" is the rewards bean round-tripped through toJson2, so its field names follow
        // that serializer.
        json.put("progress", JSONObject(JsonHelper.toJson2(rewards)))
        json.put("v", 0)
        // isPartial is fixed at 0 here, whereas buildItemsPayload takes it from the argument.
        json.put("isPartial", 0)
        return json
    }

    /**
     * 构建包含道具和金币的同步数据
     */
    fun buildItemsPayload(
        items: List<ShieldItem>,
        coins: List<CoinBill>,
        ts: Long,
        isPartial: Boolean = true
    ): JSONObject {
        val json = JSONObject()
        val array = JSONArray()
        // Each item and coin bill is serialized on its own, and the input list order is kept in
        // the arrays.
        items.forEach { array.put(JSONObject(JsonHelper.toJson2(it))) }
        val coinBills = JSONArray()
        coins.forEach { coinBills.put(JSONObject(JsonHelper.toJson2(it))) }
        json.put("ts", ts)
        json.put("v", 0)
        // isPartial defaults to true, so callers that omit it send 1.
        json.put("isPartial", if(isPartial) 1 else 0)
        json.put("coinBills", coinBills)
        json.put("items", array)
        return json
    }

    /**
     * Reads every key of a flat object as an Int. A null object gives an empty map, and a value
     * that getInt cannot coerce throws JSONException. The map is a HashMap, so key order is not
     * kept.
     */
    fun parseIntMap(json: JSONObject?): Map<String, Int> {
        val map = HashMap<String, Int>()
        json ?: return map
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = json.getInt(key)
            map[key] = value
        }
        return map
    }

    fun parseKnowledgePoints(
        courseId: String,
        array: JSONArray?
    ): List<DifficultKp> {
        val list = ArrayList<DifficultKp>()
        // Each element must be a three-slot array [uid, auto, createAt], the same layout that
        // buildDifficultKpPayload writes. The given courseId is stamped on every entry.
        if (array == null || array.length() == 0)
            return list
        val total = array.length()
        for (i in 0 until total) {
            val item = array.getJSONArray(i)
            val uid = item.getString(0)
            val auto = item.getInt(1)
            val createAt = item.getLong(2)
            list.add(DifficultKp(courseId, uid, auto, createAt))
        }
        return list
    }

    fun parseDailyGoals(
        array: JSONArray?
    ):List<DailyGoal> {
        val list = ArrayList<DailyGoal>()
        if (array == null || array.length() == 0)
            return list
        val total = array.length()
        for (i in 0 until total) {
            val item = array.getJSONArray(i)
            // The xp object is kept as its raw JSON string, and it is also parsed to compute the
            // total.
            val xpJson = item.getJSONObject(1).toString()
            val formatXpMap = JsonHelper.parseIntegerMap(xpJson)
            val date = item.getString(0)
            // The total is the sum of the map values, e.g. {"a":10,"b":5} gives 15. If the parsed
            // map is empty, reduce throws, so each entry needs at least one xp value.
            val xp = formatXpMap.values.reduce { acc, i -> acc + i }
            val goal = item.getInt(2)
            list.add(DailyGoal(date, xpJson, xp, goal))
        }
        return list
    }

    fun parseCourseRecords(
        courseId: String,
        array: JSONArray?
    ):List<KpNote> {
        val list = ArrayList<KpNote>()
        if (array == null || array.length() == 0)
            return list
        // The base course id is resolved once before the loop, so all returned notes share it
        // rather than the passed courseId.
        val baseCourseId = CourseManager.getBaseCourseId(courseId)
        val total = array.length()
        for (i in 0 until total) {
            // Each element is read as [string, string, long] by position.
            val item = array.getJSONArray(i)
            val uid = item.getString(0)
            val con = item.getString(1)
            val l = item.getLong(2)
            list.add(KpNote(baseCourseId, uid, con, l))
        }
        return list
    }

    /**
     * Behaves the same as parseIntMap: null gives an empty map, and every value must be readable
     * by getInt.
     */
    fun parseLessonIntMap(json: JSONObject?): Map<String, Int> {
        val map = HashMap<String, Int>()
        json ?: return map
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = json.getInt(key)
            map[key] = value
        }
        return map
    }

    /**
     * 构建包含任务和已学习过的课程ID的同步数据
     */
    fun buildLearningPayload(
        learnedBooks: List<LearnedBookId>,
        learnTasks: Map<String,DailyLearn>,
        reviewTasks:Map<String,DailyReview>,
        ts: Long
    ): JSONObject {
        val json = JSONObject()
        val array = JSONArray()
        // Each learned book is copied field by field into a TableConfig (id, includesWriting,
        // learningGoal, reviewGoal, ts), and each config is then serialized into "learned".
        val tableConfigs = ArrayList<TableConfig>(learnedBooks.size)
        learnedBooks.forEach {
            val tableConfig = TableConfig()
            tableConfig.id = it.id
            tableConfig.includesWriting = it.includesWriting
            tableConfig.learningGoal = it.learningGoal
            tableConfig.reviewGoal = it.reviewGoal
            tableConfig.ts = it.ts
            tableConfigs.add(tableConfig)
        }
        tableConfigs.forEach {
            array.put(JSONObject(JsonHelper.toJson2(it)))
        }
        json.put("learned", array)
        // The task maps are serialized whole, so their keys become the keys of "dailyLearn" and
        // "dailyReview". This payload writes no "v" or "isPartial".
        json.put("dailyLearn", JSONObject(JsonHelper.toJson2(learnTasks)))
        json.put("dailyReview", JSONObject(JsonHelper.toJson2(reviewTasks)))
        json.put("ts", ts)
        return json
    }

    /**
     * 构建课程学习进度的同步数据
     */
    fun buildProgressPayload(
        progress: Map<String, Int>,
        ts: Long
    ): JSONObject {
        val json = JSONObject()
        val data = JSONObject()
        // Each progress entry is copied into "data" as-is. Unlike buildVersionedProgressPayload,
        // no "v" is added.
        progress.forEach {
            data.put(it.key, it.value)
        }
        json.put("ts", ts)
        json.put("data", data)
        return json
    }

    /**
     * 构建收藏单词的同步数据
     */
    fun buildCollectPayload(
        collect: List<CollectWord>,
        ts: Long
    ): JSONObject {
        val json = JSONObject()
        val array = JSONArray()
        collect.forEach { word ->
            val pair = JSONArray()
            // Each word becomes [id, ts]. The per-word ts is separate from the payload-level "ts".
            pair.put(word.id)
            pair.put(word.ts)
            array.put(pair)
        }
        json.put("items", array)
        json.put("ts", ts)
        return json
    }

    /**
     * 构建困难知识点的同步数据
     */
    fun buildDifficultKpPayload(
        difficultKpList: List<DifficultKp>,
        ts: Long
    ): JSONObject {
        val json = JSONObject()
        val array = JSONArray()
        // (`uid`,`auto`,`create_at`)
        difficultKpList.forEach {
            val uid = it.uid
            val auto = it.auto
            val createAt = it.createAt
            array.put(JSONArray().apply {
                put(uid)
                put(auto)
                put(createAt)
            })
        }
        json.put("ts", ts)
        // "v" is 0, and this payload has no "isPartial" key.
        json.put("v", 0)
        json.put("items", array)
        return json
    }

    /**
     * 构建每日目标的同步数据
     */
    fun buildDailyGoalsPayload(
        dailyGoals: List<DailyGoal>,
        ts: Long,
        total:Map<String, Int>,
        totalLearnTime:Map<String, Long>,
        isPartial: Boolean = true
    ): JSONObject {
        val json = JSONObject()
        val array = JSONArray()
        dailyGoals.forEach {
            val pair = JSONArray()
            // Each goal becomes [date, xp object, goal], which is the layout parseDailyGoals
            // reads. The summed xp is not sent, because the parse side recomputes it.
            pair.put(it.date)
            pair.put(JSONObject(JsonHelper.toJson2(it.formatXpMap)))
            pair.put(it.goal)
            array.put(pair)
        }
        // The two total maps are serialized whole, so their keys carry over into "totalXp" and
        // "totalTime".
        val objTotal = JSONObject(JsonHelper.toJson2(total))
        val objTotalLearnTime = JSONObject(JsonHelper.toJson2(totalLearnTime))
        json.put("ts", ts)
        // This builder writes "v" as 1, while every other builder here that sets "v" uses 0.
        json.put("v", 1)
        json.put("isPartial", if(isPartial) 1 else 0)
        json.put("dailyXp", array)
        json.put("totalXp", objTotal)
        json.put("totalTime", objTotalLearnTime)
        return json
    }

    /**
     * 构建含道具和时间戳的同步数据
     */
    fun buildItemsOnlyPayload(array: JSONArray?, ts: Long): JSONObject {
        val json = JSONObject()
        json.put("ts", ts)
        json.put("v", 0)
        // org.json's put removes the key when given a null value, so a null array leaves out
        // "items".
        json.put("items", array)
        json.put("isPartial", 0)
        return json
    }

    /**
     * 构建包含道具、时间戳及部分数据的同步数据
     */
    fun buildPartialItemsPayload(array: JSONArray?, ts: Long, isPartial: Boolean): JSONObject {
        val json = JSONObject()
        json.put("ts", ts)
        json.put("v", 0)
        json.put("items", array)
        // Same shape as buildItemsOnlyPayload, except that isPartial comes from the argument.
        json.put("isPartial", if(isPartial) 1 else 0)
        return json
    }

    /**
     * 构建包含道具和历史记录的同步数据
     */
    fun buildItemsHistoryPayload(
        array: JSONArray?,
        history: JSONArray?,
        ts: Long
    ): JSONObject {
        val json = JSONObject()
        json.put("ts", ts)
        json.put("v", 0)
        json.put("items", array)
        // A null array or history omits that key. This payload has no "isPartial".
        json.put("history", history)
        return json
    }

    /**
     * 构建带版本号的进度信息同步数据
     */
    fun buildVersionedProgressPayload(progress: Map<String, Int>, ts: Long): JSONObject {
        val json = JSONObject()
        val data = JSONObject()
        progress.forEach {
            data.put(it.key, it.value)
        }
        json.put("ts", ts)
        // Same as buildProgressPayload, plus "v" set to 0.
        json.put("v", 0)
        json.put("data", data)
        return json
    }

    /**
     * 构建单词开卡信息的同步数据
     */
    fun buildSrsPayload(
        srs: List<Card>,
        learing: List<LearnStage>,
        isPartial: Boolean,
        ts: Long
    ): JSONObject {
        val json = JSONObject()
        val cardsArray = JSONArray()
        // Each card is converted with its toJson extension, and the input order is kept.
        srs.forEach {
            val jsonObject = it.toJson()
            cardsArray.put(jsonObject)
        }
        json.put("items", cardsArray)
        val learningMap = HashMap<String, Int>()
        // Learning stages are flattened to an id to step map. If an id appears twice, the later
        // step wins.
        learing.forEach {
            learningMap[it.id] = it.step
        }
        json.put("learning", JSONObject(learningMap))
        json.put("ts", ts)
        json.put("isPartial", if(isPartial) 1 else 0)
        return json
    }

    /**
     * 构建包含完成任务及记录的同步数据
     */
    fun buildCompletedTaskPayload(
        array: JSONArray?,
        ts: Long,
        isPartial: Boolean = true,
        completedTaskDate: String?
    ): JSONObject {
        val json = JSONObject()
        json.put("ts", ts)
        json.put("v", 0)
        json.put("items", array)
        json.put("isPartial", if(isPartial) 1 else 0)
        // completedTaskDate is written only when non-null. It has no default, so callers relying
        // on the isPartial default must pass it by name.
        if(completedTaskDate != null) {
            json.put("completedTaskDate", completedTaskDate)
        }
        return json
    }

    fun isUniversalSyncType(type: String): Boolean {
        // Returns true only when the type appears in UserLearnSync.UNIVERSAL_SYNC_TYPE.
        return type in UserLearnSync.UNIVERSAL_SYNC_TYPE
    }

}
