/*
 * Keeps badge progress and earned badges in the user database and merges server payloads into
 * them. Progress rows map a name to text, either a JSON string list or a premium seconds count.
 * Each badge row holds a JSON array of [int, gotAt] pairs. syncBadges reads the local rows, merges
 * the payload into them, writes them back and passes the payload's ts to UserLearnSync;
 * updateBadges writes one badge and passes the current time instead.
 */
package app.badge2

import ai.review.mission.UserLearnSync
import app.badge.Badge
import app.badge.BadgeRewards
import app.data.dao.BadgeProgressDao
import app.data.dao.UserBadgeDao
import app.data.db.entity.BadgeProgress
import app.data.db.entity.UserBadge
import app.data.repository.UploadFlags
import app.ui.util.logErrorMessage
import app.ui.util.logMessage
import app.util.BadgeHelper
import app.util.JsonHelper
import com.dorsara.cn.data.database.user.UserDB
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BadgeManager {
    
    private fun getBadageDao(): UserBadgeDao {
        return UserDB.getInstance().badgeDao()
    }
    
    private fun getBadageProgressDao(): BadgeProgressDao {
        return UserDB.getInstance().badgeProgressDao()
    }
    
    
    fun updateProgress(key: String, value: String) {
        getBadageProgressDao().replace(BadgeProgress(key, value))
    }
    
    /**
     * Empty when there is no row for key or its json is null; otherwise the stored text is parsed
     * as a list of strings.
     */
    fun getBadgeProgress(key: String): List<String> {
        val progress = getBadageProgressDao().getBadgeProgress(key)
        return progress?.json?.let { 
            JsonHelper.parseList(it, String::class.java)
        } ?: emptyList()
        
    }
    
    /**
     * Overwrites rather than adds: the seconds are stored as decimal text under "premium_days",
     * the key both readers below use.
     */
    fun updatePremiumDays(sec: Long) {
        getBadageProgressDao().replace(BadgeProgress("premium_days", sec.toString()))
    }
    
    /**
     * A missing row or null json counts as 0, and non-numeric text makes toLong throw. Integer
     * division truncates, so 172799 seconds gives 1 day.
     */
    fun getPremiumDays(): Int {
        val days = getBadageProgressDao().getBadgeProgress("premium_days")?.let {
            if (it.json != null) {
                it.json.toLong()
            } else {
                0L
            }
        } ?: 0L
        return (days / 86400).toInt()
    }
    
    fun getPremiumDaysInSec(): Long {
        val days = getBadageProgressDao().getBadgeProgress("premium_days")?.let {
            if (it.json != null) {
                it.json.toLong()
            } else {
                0L
            }
        } ?: 0L
        return days
    }
    
    /**
     * Keeps the smallest gotAt for each int key across both arrays and writes the pairs sorted by
     * key. "[[1,500],[2,300]]" and "[[2,100],[3,700]]" give "[[1,500],[2,100],[3,700]]". On a tie
     * the first array's value stays.
     */
    @Throws(JSONException::class)
    private fun mergeGotAt(badge1Json: String, badge2Json: String): String {
        val badge1GotAt = parseGotAt(badge1Json)
        val badge2GotAt = parseGotAt(badge2Json)
        val mergedGotAt = mutableMapOf<Int, Long>()
        badge1GotAt.forEach { (key, value) ->
            mergedGotAt[key] = value
        }
        badge2GotAt.forEach { (key, value) ->
            val earlierGotAt = mergedGotAt[key]
            if (earlierGotAt == null) {
                mergedGotAt[key] = value
            } else {
                if (value < earlierGotAt) {
                    mergedGotAt[key] = value
                }
            }
        }
        val json = JSONArray()
        mergedGotAt.keys.sorted().forEach { key ->
            val current = JSONArray()
            current.put(key)
            current.put(mergedGotAt[key])
            json.put(current)
        }
        return json.toString()
    }
    
    /**
     * A first item that is not an Int throws ClassCastException, and a repeated key keeps the
     * later pair.
     */
    @Throws(JSONException::class)
    private fun parseGotAt(json: String): MutableMap<Int, Long> {
        val hashMap = mutableMapOf<Int, Long>()
        val jsonArray = JSONArray(json)
        val len = jsonArray.length()
        
        for (i in 0 until len) {
            val pair = jsonArray.getJSONArray(i)
            // org.json yields Integer or Long depending on magnitude, so both are widened to Long;
            // a gotAt of any other type drops the pair.
            val gotAt: Any = pair.get(1)
            if (gotAt is Int) {
                hashMap[pair.get(0) as Int] = gotAt.toLong()
            }
            
            if (gotAt is Long) {
                hashMap[pair.get(0) as Int] = gotAt
            }
        }
        
        return hashMap
    }
    
    
    fun syncBadges(json: JSONObject, updateOptions: UploadFlags) {
        // Exceptions from parsing or from the DAOs land in the catch below, so a bad payload is
        // only logged.
        try {
            UserDB.getInstance().runInTransaction {
                val ts = json.getLong("ts")
                val progress = json.getString("progress")
                val badgeRewards = JsonHelper.fromJson2(progress, BadgeRewards::class.java)
                // The local lists are read before the writes below, so each union includes the
                // stored values.
                val lastBet = getBadgeProgress("bet_completed_times")
                val lastDailyChallenge = getBadgeProgress("daily_challenges_completed_days")
                val lastReviewTask = getBadgeProgress("review_task_completed_times")
                
                // Premium seconds come from the payload as-is and are not merged with the local
                // value.
                updatePremiumDays(badgeRewards.premiumDays)
                updateProgress("bet_completed_times", JsonHelper.toJson2(mergeList(lastBet, badgeRewards.bets)))
                updateProgress("daily_challenges_completed_days", JsonHelper.toJson2(mergeList(lastDailyChallenge, badgeRewards.dailyChallenges)))
                updateProgress("review_task_completed_times", JsonHelper.toJson2(mergeList(lastReviewTask, badgeRewards.reviewTasks)))
                
                // got
                val got = json.getJSONArray("got")
                val len = got.length()
                for (i in 0 until len) {
                    val item = got.getJSONObject(i)
                    val type = item.getString("type")
                    // A badge with no stored row starts from "[]", so it ends up with just the
                    // payload's pairs, sorted.
                    val lastGotAt = getBadageDao().getBadge(type)?.json ?: "[]"
                    val gotAt = item.getString("gotAt")
                    logMessage(type.toString(), "org.json.JSONException")
                    val mergedGotAt = mergeGotAt(lastGotAt, gotAt)
                    getBadageDao().replace(UserBadge(type, mergedGotAt))
                }
                
                UserLearnSync().updateUserLearnDataTimestamp("universal", "badges", ts)
            }
        } catch (e: Exception) {
            logErrorMessage("runInTryCatch  " + e.message)
            e.printStackTrace()
        }
    }
    
    /**
     * A type with no row, or whose row converts to null, falls back to createBadge with an empty
     * map; if that is also null, the type is skipped.
     */
    fun getAllSupportBadges(): List<Badge> {
        val list = mutableListOf<Badge>()
        UserDB.getInstance().runInTransaction {
            val manager = getBadageDao()
            BadgeHelper.supportBadges.forEach { type ->
                val badge = manager.getBadge(type)?.convertJson() ?: BadgeHelper.createBadge(type, mutableMapOf())
                if (badge != null) {
                    list.add(badge)
                }
            }
        }

        return list
    }
    
    fun getBadges(type: String): Badge? {
        return getBadageDao().getBadge(type)?.convertJson()
    }
    
    /**
     * Passes the current time, whereas syncBadges passes the payload's ts.
     */
    fun updateBadges(badge: Badge) {
        val manager = getBadageDao()
        manager.replace(badge.toEntity())
        UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp("universal", "badges")
    }
    
    /**
     * Order-keeping union without duplicates: ["a","b"] and ["b","c"] give ["a","b","c"].
     */
    private fun mergeList(list1: List<String>, outerList: List<String>): List<String> {
        return list1.toSet().plus(outerList.toSet()).toList()
    }
}
