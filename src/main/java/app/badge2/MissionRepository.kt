/*
 * Keeps the local database's mission data in step with the server: daily missions stored per date,
 * a cache table of dates keyed by token, and one stored streak mission. Reads turn DAO rows into
 * plain maps or lists. Writes that touch several tables run inside one runInTransaction block on
 * the shared UserDB instance. The bet handlers and syncMissions follow the same order: clear the
 * stored streak mission, insert the new one if there is one, apply any coin or item changes, then
 * record the server timestamp through UserLearnSync. Exceptions in those blocks are logged and
 * swallowed, so callers get no failure signal.
 */
package app.badge2

import ai.review.mission.UserLearnSync
import app.account.model.CoinBill
import app.data.dao.DailyMissionCacheDao
import app.data.dao.DailyMissionDao
import app.data.dao.GamblingMissionDao
import app.data.db.entity.DailyMission
import app.data.db.entity.Mission
import app.data.db.entity.MissionEntity
import app.data.db.entity.PerfectLessonMission
import app.data.db.entity.ReviewItemMission
import app.data.db.entity.StreakMission
import app.data.db.entity.XpCurrency
import app.ui.util.logError
import app.util.DateHelper
import app.util.JsonHelper
import com.dorsara.cn.data.database.user.UserDB
import com.dorsara.cn.network.BetClaimReturnObj
import org.json.JSONObject

class MissionRepository {

    /**
     * Every DAO comes from the same UserDB instance, so the transactions below span all of them.
     */
    private val missionDao: DailyMissionDao = UserDB.getInstance().dailyMissionDao()
    private val missionCacheDao: DailyMissionCacheDao = UserDB.getInstance().dailyMissionCacheDao()
    private val gamblingDao: GamblingMissionDao = UserDB.getInstance().gamblingMissionDao()
    private val userCoinDao = UserDB.getInstance().userCoinDao()
    private val userItemDao = UserDB.getInstance().userItemDao2()

    /**
     * Takes the token-to-date map that getCachedMissionDate returns and passes each pair as (date,
     * token), the value first and the key second.
     */
    fun deleteCacheMissionDate(datesMap: Map<String, String>) {
        try {
            UserDB.getInstance().runInTransaction {
                datesMap.forEach {
                    missionCacheDao.deleteCache(it.value, it.key)
                }
            }
        } catch (e: Exception) {
            logError("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }
    }

    fun getAllMissions(): Map<String, List<Mission>> {
        // associateBy keeps the last entity for a repeated date, so duplicate rows collapse to one
        // entry.
        return missionDao.getAllMissions().associateBy({ it.date }, { it.dailyMissions })
    }

    fun getCachedMissionDate(): Map<String, String> {
        // Maps token to date; a repeated token keeps only the last row's date.
        return missionCacheDao.getAllChache().associateBy({ it.token }, { it.date })
    }

    /**
     * Dates with no stored row, or a row whose missions are null, are left out, so the result can
     * have fewer keys than the input list.
     */
    fun getDailyMissionsByDates(dates: List<String>): MutableMap<String, List<Mission>> {
        val returnD = mutableMapOf<String, List<Mission>>()
        UserDB.getInstance().runInTransaction {
            dates.forEach { date ->
                val missionEntity = missionDao.getMission(date)
                missionEntity?.dailyMissions?.let {
                    returnD[date] = it
                }
            }
        }
        return returnD
    }

    fun getGamblingMission(): StreakMission? {
        // Returns null when no streak mission row is stored.
        return gamblingDao.getMission()?.getMission()
    }

    fun getTodayMissions(): List<Mission> {
        val m = missionDao.getMission(DateHelper.getToday())
        // With no row for today's date this returns an empty list, not null.
        return m?.dailyMissions.orEmpty()
    }

    fun handleClaimBet(claimObj: BetClaimReturnObj) {
        try {
            UserDB.getInstance().runInTransaction {
                val bet = claimObj.bet
                val awards = claimObj.award
                val ts = claimObj.ts
                // The old streak mission is always removed, so a claim with no bet leaves no
                // streak mission stored.
                gamblingDao.deleteMission()
                bet?.let {
                    gamblingDao.insert(MissionEntity(id = it.id, info = JsonHelper.toJson(it)))
                }

                awards?.let {

                    it.coinBill?.let { coinBill ->
                        userCoinDao.replace(coinBill.convert2UserCoin(0))
                    }
                    it.items.forEach { item ->
                        userItemDao.replace(item.convert2UserItemEntity(0))
                    }
                }
                // Both timestamps are set because this claim can change coins and items as well as
                // the mission.
                UserLearnSync().updateUserLearnDataTimestamp("universal", "properties", ts)
                UserLearnSync().updateUserLearnDataTimestamp("universal", "mission", ts)
            }
        } catch (e: Exception) {
            logError("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }
    }

    fun handleExtendBet(mission: StreakMission?, ts: Long) {
        try {
            UserDB.getInstance().runInTransaction {
                // Passing a null mission only deletes, which clears the stored streak mission.
                gamblingDao.deleteMission()
                mission?.let {
                    gamblingDao.insert(MissionEntity(id = it.id, info = JsonHelper.toJson(it)))
                }
                UserLearnSync().updateUserLearnDataTimestamp("universal", "mission", ts)
            }
        } catch (e: Exception) {
            logError("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }
    }

    fun handleJoinBet(mission: StreakMission, coinBill: CoinBill?, ts: Long) {
        try {
            UserDB.getInstance().runInTransaction {
                gamblingDao.deleteMission()
                gamblingDao.insert(MissionEntity(id = mission.id, info = JsonHelper.toJson(mission)))
                coinBill?.let {
                    userCoinDao.replace(it.convert2UserCoin(0))
                }
                // The properties timestamp is set because joining can change the coin balance.
                UserLearnSync().updateUserLearnDataTimestamp("universal", "properties", ts)
                UserLearnSync().updateUserLearnDataTimestamp("universal", "mission", ts)
            }
        } catch (e: Exception) {
            logError("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }

    }

    /**
     * Not wrapped in a transaction: if insertCache fails, the mission row is already replaced.
     */
    fun replaceMission(date: String, missions: List<Mission>) {
        missionDao.replace(DailyMission(date = date, info = JsonHelper.toJson(missions)))
        missionCacheDao.insertCache(date)
    }

    fun syncMissions(ts: Long, gam: List<StreakMission>?, dailyms: JSONObject?) {
        try {
            UserDB.getInstance().runInTransaction {
                // A null list leaves the stored streak mission untouched; an empty list deletes it
                // and inserts nothing. Only the first element is kept.
                gam?.let {
                    gamblingDao.deleteMission()
                    it.firstOrNull()?.let {
                        gamblingDao.insert(MissionEntity(it.id, info = JsonHelper.toJson(it)))
                    }
                }
                dailyms?.let {
                    // A non-null object replaces every stored daily mission, so dates missing from
                    // it are dropped.
                    missionDao.deleteAllMissions()
                    val dailyMissions = mutableListOf<DailyMission>()
                    it.keys().forEach { date ->
                        val missionsArray = it.getJSONArray(date)
                        // A date whose array is empty gets no row. For example, {"d1": [], "d2":
                        // [xp, review_item]} stores only d2.
                        if (missionsArray.length() > 0) {
                            val missions = mutableListOf<Mission>()
                            for (i in 0 until missionsArray.length()) {
                                // Each mission is parsed by its "type"; unknown types are skipped
                                val typeString = missionsArray.getJSONObject(i).getString("type")
                                // For an array typed xp, unknown, review_item, two missions are
                                // stored. A missing "type" throws, and the whole sync is rolled
                                // into the catch below.
                                when (typeString) {
                                    "xp" -> {
                                        missions.add(
                                            JsonHelper.fromJson(
                                                missionsArray.getString(i),
                                                XpCurrency::class.java
                                            )
                                        )
                                    }

                                    "perfect_lesson" -> {
                                        missions.add(
                                            JsonHelper.fromJson(
                                                missionsArray.getString(i),
                                                PerfectLessonMission::class.java
                                            )
                                        )
                                    }

                                    "review_item" -> {
                                        missions.add(
                                            JsonHelper.fromJson(
                                                missionsArray.getString(i),
                                                ReviewItemMission::class.java
                                            )
                                        )
                                    }
                                }
                            }
                            // Stores the typed objects re-serialized, not the raw server JSON.
                            val missionsJson = JsonHelper.toJson(missions)
                            dailyMissions.add(DailyMission(date, missionsJson))
                        }


                    }
                    missionDao.insertAll(dailyMissions)
                }
                // Runs even when both gam and dailyms are null, so the timestamp still advances.
                UserLearnSync().updateUserLearnDataTimestamp("universal", "mission", ts)
            }
        } catch (e: Exception) {
            logError("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }
    }

    fun updateGamblingMission(mission: StreakMission) {
        // Uses replace instead of delete-then-insert, so a streak mission with a different id is
        // added beside the old row instead of swapping it out.
        gamblingDao.replace(MissionEntity(mission.id, JsonHelper.toJson(mission)))
    }

}
