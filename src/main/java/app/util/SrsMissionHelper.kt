/*
 * Manages spaced-repetition word records and the daily premium review missions for the HSK type
 * (type 0); every other type gets empty lists or no-ops. Word records come from HskDataRepository
 * and can be filtered on their deprecate flag. Missions are loaded or created per day, counted as
 * finished once no reviews are left apart from deprecated uids, and written back through
 * updatePremiumMission. Word records are converted to and from compact positional JSON arrays. A
 * synced completedTask object marks local missions finished.
 */
package app.util

import app.badge2.HskDataRepository
import app.course.lesson.UserProgress
import app.course.model.ReviewItem
import app.model.content.ConvertibleItem
import app.reading.repository.HskReadingRepository
import com.dorsara.cn.data.database.user.UserDB

object SrsMissionHelper {
    /**
     * Only this type has data. getWordDetailsByIds and getWordSrsByIds compare against the literal
     * 0, which is the same value.
     */
    const val HSK_TYPE = 0

    /**
     * Pairs the word mission with the grammar mission for one day. Either side may be null.
     */
    class MissionPair(val word: UserProgress?, val grammar: UserProgress?)

    fun getFilteredWordSrs(langId: String, type: Int, filterDeprecated: Boolean): List<ReviewItem> {
        val list = if (type == HSK_TYPE) {
            HskDataRepository().getAllHSKWordSRS(langId)
        } else emptyList()

        val srs = ArrayList<ReviewItem>()
        for (item in list) {
            // When filterDeprecated is true, deprecated items are dropped. For example, 10 items
            // with 2 deprecated return 8. When it is false, all 10 are returned.
            if (filterDeprecated && item.deprecate) continue
            srs.add(item)
        }
        return srs
    }

    /**
     * Used by completeMission so that deprecated words do not count as reviews still pending.
     */
    fun getDeprecatedUids(langId: String, type: Int): List<String> {
        val list = if (type == HSK_TYPE) {
            HskDataRepository().getAllHSKWordSRS(langId)
        } else emptyList()

        return list.filter { it.deprecate }.map { it.uid }
    }

    fun getWordDetailsByIds(langId: String, type: Int, ids: List<String>): List<ConvertibleItem> {
        return if (type == 0) {
            HskReadingRepository().getWords(langId, ids)
        } else emptyList()
    }

    fun getWordSrsByIds(langId: String, type: Int, ids: List<String>): List<ReviewItem> {
        return if (type == 0) {
            HskDataRepository().getHSKWordSRS(langId, ids)
        } else emptyList()
    }

    /**
     * missionType 1 selects the word mission, 2 selects the grammar mission, and any other value
     * returns null. The mission is flagged finished and saved only when reviewLeft, ignoring
     * deprecated uids, comes back empty.
     */
    fun completeMission(langId: String, type: Int, missionType: Int, today: String): UserProgress? {
        val repo = HskDataRepository()
        val missions = repo.getPremiumMissionsIfNeedCreated(langId, type, today)
        val deprecated = getDeprecatedUids(langId, type)

        val mission = when (missionType) {
            1 -> missions.word
            2 -> missions.grammar
            else -> null
        } ?: return null

        if (!mission.isFinished) {
            val left = mission.reviewLeft(deprecated)
            if (left.isEmpty()) {
                mission.isFinished = true
                repo.updatePremiumMission(langId, type, missionType, DateHelper.getToday(), mission)
            }
        }
        return mission
    }

    /**
     * Produces {"date": today, "langs": [keys of finished missions]}, which is the shape
     * syncCompletedTasks reads. It returns null when no mission is finished.
     */
    fun buildCompletedTaskJson(langId: String, type: Int): org.json.JSONObject? {
        val repo = HskDataRepository()
        val today = DateHelper.getToday()
        val missions = repo.getAllPremiumMission(langId, type, DateHelper.getToday())
        val langs = org.json.JSONArray()
        for (mission in missions) {
            if (mission.isFinished) langs.put(mission.key)
        }
        if (langs.length() == 0) return null
        val json = org.json.JSONObject()
        json.put("date", today)
        json.put("langs", langs)
        return json
    }

    // ---------- Word SRS serialization ----------
    fun toWordSrsJsonArray(type: Int, list: List<ReviewItem>): org.json.JSONArray {
        // Each word becomes a positional array: uid, correct, error, combo, lastTs, ef, round,
        // interval, createAt, then for HSK only a 0/1 deprecate flag and relatedSentenceId.
        // parseWordSrsList and parseWordSrs read the same indexes, so the order must not change.
        val array = org.json.JSONArray()
        if (list.isEmpty()) return array
        for (e in list) {
            val item = org.json.JSONArray()
            item.put(e.uid)
            item.put(e.correct)
            item.put(e.error)
            item.put(e.combo)
            item.put(e.lastTs)
            item.put(String.format(java.util.Locale.ENGLISH, "%.2f", e.ef).toDouble())
            item.put(e.round)
            item.put(e.interval)
            item.put(e.createAt)
            if (type == HSK_TYPE) item.put(if (e.deprecate) 1 else 0)
            if (type == HSK_TYPE) item.put(e.relatedSentenceId)
            array.put(item)
        }
        return array
    }

    /**
     * Uses the same layout as the list form, except ef is written unrounded and the result is
     * returned as a string.
     */
    fun toWordSrsJson(type: Int, model: ReviewItem): String {
        val array = org.json.JSONArray()
        array.put(model.uid)
        array.put(model.correct)
        array.put(model.error)
        array.put(model.combo)
        array.put(model.lastTs)
        array.put(model.ef)
        array.put(model.round)
        array.put(model.interval)
        array.put(model.createAt)
        if (type == HSK_TYPE) array.put(if (model.deprecate) 1 else 0)
        if (type == HSK_TYPE) array.put(model.relatedSentenceId)
        return array.toString()
    }

    fun parseWordSrsList(type: Int, json: String): ArrayList<ReviewItem> {
        // The input must be an object whose "items" key holds an array. getJSONArray throws
        // JSONException if the key is missing.
        val array = org.json.JSONObject(json).getJSONArray("items")
        val list = ArrayList<ReviewItem>()
        if (array != null && array.length() != 0) {
            for (i in 0 until array.length()) {
                val item = array.getJSONArray(i)
                if (item != null) {
                    // ef is read through toString so that both numeric and string values parse.
                    // createAt defaults to 0, so arrays without index 8 are still accepted.
                    val srs = ReviewItem(
                        item.getString(0),
                        item.getInt(1),
                        item.getInt(2),
                        item.getInt(3),
                        item.getLong(4),
                        item.get(5).toString().toFloat(),
                        item.getInt(6),
                        item.getLong(7),
                        item.optLong(8, 0L)
                    )
                    if (type == HSK_TYPE) {
                        // Any positive value at index 9 means deprecated. A missing index 9 gives
                        // false, and a missing index 10 gives an empty id.
                        srs.deprecate = item.optInt(9, 0) > 0
                        srs.relatedSentenceId = item.optString(10, "")
                    }
                    list.add(srs)
                }
            }
        }
        return list
    }

    fun parseWordSrs(type: Int, json: String): ReviewItem {
        // Reads a single array in the same order that toWordSrsJson writes.
        val array = org.json.JSONArray(json)
        val srs = ReviewItem(
            array.getString(0),
            array.getInt(1),
            array.getInt(2),
            array.getInt(3),
            array.getLong(4),
            array.get(5).toString().toFloat(),
            array.getInt(6),
            array.getLong(7),
            array.optLong(8, 0L)
        )
        if (type == HSK_TYPE) {
            srs.deprecate = array.optInt(9, 0) > 0
        }
        if (type == HSK_TYPE) {
            srs.relatedSentenceId = array.optString(10, "")
        }
        return srs
    }

    /**
     * Marks the missions listed in today's synced completedTask as finished in the local database.
     */
    fun syncCompletedTasks(type: Int, jo: org.json.JSONObject) {
        val cDate = jo.optJSONObject("completedTask") ?: return
        val date = cDate.getString("date")
        val today = DateHelper.getToday()
        // Data from any day other than today is ignored entirely.
        if (date != today) return

        val langs = JsonHelper.parseList(cDate.optString("langs", ""), String::class.java)
        val repo = HskDataRepository()

        for (key in langs) {
            // Missions already finished locally are left untouched.
            if (repo.isPremiumMissionFinished(key, type, date)) continue

            val dao = UserDB.getInstance().premiumReviewDao()
            val local1 = dao.getProgress(type, key, 1, date)
            val local2 = dao.getProgress(type, key, 2, date)
            // With no local progress for either slot, all stored progress for this key and type is
            // deleted. An empty finished mission is then saved under slot 1 only.
            if (local1 == null && local2 == null) {
                // no local progress: store a finished mission
                dao.deleteAllProgress(type, key)
                val finished = UserProgress(key, type, emptyList(), LinkedHashSet())
                finished.isFinished = true
                repo.updatePremiumMission(key, type, 1, date, finished)
                continue
            }
            // Existing slots keep their stored info and are simply flagged finished. A slot whose
            // info entity is null is skipped.
            local1?.let {
                val entity = it.getInfoEntity()
                if (entity != null) {
                    entity.isFinished = true
                    repo.updatePremiumMission(key, type, 1, date, entity)
                }
            }
            local2?.let {
                val entity = it.getInfoEntity()
                if (entity != null) {
                    entity.isFinished = true
                    repo.updatePremiumMission(key, type, 2, date, entity)
                }
            }
        }
    }

    fun resetHskSrs(langId: String, type: Int) {
        if (type == HSK_TYPE) {
            // Stores the current time under the "hsk_srs_" key for langId. Other types do nothing.
            HskReadingUtils.setUpdateTime(langId, "hsk_srs_", DateHelper.getNow())
        }
    }

    fun onWordReviewed(langId: String, type: Int, missionType: Int, mission: UserProgress?, uid: String, rightReviewed: Boolean) {
        if (type == HSK_TYPE) {
            // The word's SRS record is updated for HSK even when there is no mission or the
            // mission is finished.
            SrsHelper.updateHskWordSrs(langId, uid, rightReviewed)
        }

        // Only correct answers for uids in the mission queue are recorded, and the mission is
        // saved after each one.
        if (mission == null || mission.isFinished) return
        val queue = mission.queue
        if (!rightReviewed) return
        if (queue.contains(uid)) {
            // Adding to a set ignores duplicates, so a word answered correctly twice counts once.
            mission.rightReviewed = (mission.rightReviewed + uid).toMutableSet()
            HskDataRepository().updatePremiumMission(langId, type, missionType, DateHelper.getToday(), mission)
        }
    }
}
