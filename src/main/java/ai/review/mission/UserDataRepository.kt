/*
 * Wraps the per-user database (UserDB) that holds learning records: user info, difficult knowledge
 * points, notes, daily goals, coins, shield items, XP, learn time, lesson progress, messages and
 * small key/value entries. Most local writes run inside UserDB.runInTransaction and then stamp a
 * sync timestamp for a category ("difficulty", "progress", "kpnotes", "xp", "properties") through
 * UserLearnSync. The sync* methods take server data, merge it with local rows by keeping the
 * larger or newer value, rewrite the tables, and set fields on UploadFlags when the local side
 * holds something the server lacks. Streak and active-day counts combine days whose daily goal hit
 * the streak with guard dates from shield items. Many methods go through runInTryCatch, so
 * failures there are logged and the caller gets a default value instead of an exception.
 */
package ai.review.mission

import app.account.model.CoinBill
import app.account.model.ShieldItem
import app.badge2.LetterWritingRepository
import app.data.dao.DailyGoalCacheDao
import app.data.dao.DailyGoalDao
import app.data.dao.DifficultKpDao
import app.data.dao.LessonProgressDao
import app.data.dao.UserSyncTimeDao
import app.data.db.entity.AppMessage
import app.data.db.entity.CachedSession
import app.data.db.entity.CommonDataUpdateTime
import app.data.db.entity.DailyGoal
import app.data.db.entity.DailyGoalCache
import app.data.db.entity.DifficultKp
import app.data.db.entity.KpNote
import app.data.db.entity.KpNoteCache
import app.data.db.entity.LastLearningUnit
import app.data.db.entity.LessonProgress
import app.data.db.entity.ReadingQuizCount
import app.data.db.entity.UnitThumb
import app.data.db.entity.UserDailyLearnTime
import app.data.db.entity.UserInfo
import app.data.db.entity.UserItemV2
import app.data.db.entity.UserStuff
import app.data.db.entity.UserXp
import app.data.repository.UploadFlags
import app.datasync.AppPrefs
import app.datasync.DataSyncHelper
import app.lesson.download2.UserLearnDataUploader
import app.ui.util.logMessage
import app.util.BadgeManager
import app.util.CourseManager
import app.util.DateUtils
import app.util.DeviceInfo
import app.util.JsonHelper
import app.util.KanaStudyPlanner
import app.util.RewardTable
import app.util.StreakGuardManager
import app.util.StreakWidgetHelper
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.user.UserDB
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.GlobalScope

/**
 * Holds no state of its own: every member fetches UserDB.getInstance() on each call, so instances
 * are cheap and interchangeable.
 */
class UserDataRepository {
    fun getDifficultKpDao(): DifficultKpDao {
        return UserDB.getInstance().difficultDao()
    }

    /**
     * The getter is renamed for the JVM because its default name would clash with the explicit
     * getDifficultKpDao() function; each access fetches the DAO again.
     */
    val difficultKpDao: DifficultKpDao
        @JvmName("difficultKpDao") get() = getDifficultKpDao()

    /*
    user info
     */
    fun getUserInfo(): UserInfo {
        // With no session user, a placeholder UserInfo whose userId is the string "null" is
        // returned; it is not written to the database.
        val userId = AppPrefs.getInstance().sessionUserId
        if (userId != null) {
            // A signed-in user with no stored row gets a fresh UserInfo carrying only the id,
            // which is also not saved here.
            return UserDB.getInstance().userInfoDao().getUserInfo(userId) ?: UserInfo(userId = userId)
        } else {
            return UserInfo(userId = "null")
        }
    }

    val userInfo: UserInfo
        @JvmName("userInfo") get() = getUserInfo()

    fun updateUserInfo(info: UserInfo) {
        runInTryCatch {
            // Skips the placeholder made by getUserInfo, so a row keyed "null" is never persisted;
            // any DAO failure is logged and swallowed.
            if (info.userId != "null") {
                UserDB.getInstance().userInfoDao().replace(info)
            }
        }
    }


    fun getUserSyncTimeDao(): UserSyncTimeDao {
        return UserDB.getInstance().userSyncTimeDao()
    }

    val userSyncTimeDao: UserSyncTimeDao
        @JvmName("userSyncTimeDao") get() = getUserSyncTimeDao()

    /*
    difficult kps
     */
    fun getDifficultKpMap(courseId: String): Map<String, Boolean> {
        // Maps each knowledge-point uid to true when its auto column is non-zero (stored by
        // addDifficult with auto = true) and false otherwise; if a uid appeared twice, associate
        // keeps the last row.
        return getDifficultKpDao().getAllDifficultKps(courseId).associate { it.uid to (it.auto!=0) }
    }

    fun getAllDifficultKps(courseId: String): List<DifficultKp> {
        return getDifficultKpDao().getAllDifficultKps(courseId)
    }

    fun getDifficultIds(courseId: String): List<String> {
        return getDifficultKpDao().getAllDifficultKpIds(courseId)
    }

    fun getDiffficultCount(courseId: String): Int {
        // Counts by loading every id for the course and taking the list size.
        return getDifficultKpDao().getAllDifficultKpIds(courseId).size
    }

    /*
    kp notes
     */
    fun getKpNote(langPair: String = CourseManager.getBaseCourseId(), kpid: String): KpNote? {
        return UserDB.getInstance().kpNoteDao().getNote(langPair, kpid)
    }

    fun getKpNotes(langPair: String = CourseManager.getBaseCourseId(), kpids: List<String>): List<KpNote> {
        return UserDB.getInstance().kpNoteDao().getNotes(langPair, kpids)
    }

    fun getAllKpNotes(langPair: String): List<KpNote> {
        return UserDB.getInstance().kpNoteDao().getAllNote(langPair)
    }

    fun getCachedKpNotes(langPair: String = CourseManager.getBaseCourseId()): Map<String, String> {
        // Returns uuid to kpId for the cache rows written by insertKpNote, so callers can see
        // which notes were edited on this device.
        return UserDB.getInstance().kpNoteCacheDao().getAllCache(langPair).associate { it.uuid to it.kpId }
    }

    fun deleteCachedKpNotes(langPair: String = CourseManager.getBaseCourseId(), uuids: List<String>) {
        UserDB.getInstance().kpNoteCacheDao().delete(langPair, uuids)
    }

    /**
     * Clears every cache row for the language pair; syncKpNote calls this before rewriting the
     * notes table.
     */
    fun deleteCachedKpNotes(langPair: String = CourseManager.getBaseCourseId()) {
        UserDB.getInstance().kpNoteCacheDao().deleteAll(langPair)
    }

    /*
    streak dates
     */
    fun getDailyGoal(date: String = DateUtils.getToday()): DailyGoal {
        // A date without a stored row yields a new DailyGoal for that date, which is not saved.
        return getDailyGoalDao().getDailyGoal(date) ?: DailyGoal(date)
    }

    /**
     * All reads happen in one transaction, and the result is filled only after every date has been
     * read, so any failure returns an empty list; otherwise the order follows the input dates.
     */
    fun getDailyGoals(dates: List<String>): List<DailyGoal> {
        val result = ArrayList<DailyGoal>()
        runInTryCatch {
            UserDB.getInstance().runInTransaction {
                dates.map { getDailyGoal(it) }.let {
                    result.addAll(it)
                }
            }
        }
        return result
    }

    fun getAllDailyGoals(): List<DailyGoal> {
        return getDailyGoalDao().getAllDailyGoal()
    }

    /**
     * first: total active days, second: longest streak days
     */
    fun getActiveDaysAndLongestDays(): Pair<Int, Int> {
        // Active dates are the dates of goals that hit the streak plus every guard date of shield
        // items that have guard dates; toSet removes duplicates, unparseable strings are dropped,
        // and the rest are sorted ascending.
        val allGoals = getDailyGoalDao().getAllDailyGoal().filter {
            it.isHitStreak()
        }.mapNotNull { it.date }
        val allItems = getAllUserItems().filter {
            StreakGuardManager.hasGuardDates(it)
        }.mapNotNull {
            it.info?.getAllGuardDates()
        }
        val allActiveDates = allGoals + allItems.flatten()
        val dates = allActiveDates.toSet().mapNotNull { DateUtils.parseDate(it)}.sortedWith(DateComparator())
        val totalDays = dates.size

        // The run starts at 1 because the first date alone already forms a run. Example: sorted
        // days 1, 2, 3, 5 give runs 2 then 3, the gap before 5 saves 3 and restarts at 1, and the
        // final max gives 3; totalDays is 4.
        var currentStreak = 1
        var longestStreak = 0
        var previousDate: Date? = null

        for (date in dates) {
            if (previousDate != null) {
                // A date extends the run only when DateUtils.isPreviousDay accepts the earlier
                // date against it; any other gap closes the run and restarts it.
                if (DateUtils.isPreviousDay(previousDate, date)) {
                    currentStreak++
                } else {
                    longestStreak = maxOf(currentStreak, longestStreak)
                    currentStreak = 1
                }
            }
            previousDate = date
        }
        // With no dates the final max is skipped, so the longest streak stays 0 instead of the
        // initial run length of 1.
        if (dates.isNotEmpty()) {
            longestStreak = max(currentStreak, longestStreak)
        }
        return Pair(totalDays, longestStreak)
    }

    val activeDaysAndLongestDays: Pair<Int, Int>
        @JvmName("activeDaysAndLongestDays") get() = getActiveDaysAndLongestDays()

    /**
     * Orders dates by their natural order, oldest first.
     */
    class DateComparator : Comparator<Date> {
        override fun compare(o1: Date, o2: Date): Int {
            return o1.compareTo(o2)
        }
    }

    fun getDailyGoalDao(): DailyGoalDao {
        return UserDB.getInstance().dailyGoalDao()
    }

    fun getDailyGoalCacheDao(): DailyGoalCacheDao {
        return UserDB.getInstance().dailyGoalCacheDao()
    }

    /**
     * return current streak day
     */
    fun getStreakDay(): Int {
        // Keys are date strings; a date's flag is whether its goal hit the streak, and any guard
        // date from a shield item is then forced to true, so a guard covers a missed day.
        val streak = HashMap<String?, Boolean>()
        getDailyGoalDao().getAllDailyGoal().forEach {
            streak[it.date] = it.isHitStreak()
        }
        getAllUserItems().filter {
            StreakGuardManager.hasGuardDates(it)
        }.mapNotNull {
            it.info?.getAllGuardDates()
        }.flatten().forEach {
            streak[it] = true
        }
        var result = 0
        // Today adds 1 only when it exists and was hit; a missing or unhit today does not end the
        // streak, because counting still walks back from yesterday.
        if (streak.containsKey(DateUtils.getToday())) {
            if (streak.get(DateUtils.getToday()) == true) {
                result++
            }
        }
        var seeingDate = DateUtils.getPreviousDay(DateUtils.getToday())
        // Walks back one day at a time while each day is present and true. Example: yesterday and
        // the day before hit, today not yet: 2; today also hit: 3; yesterday missing: 0 or 1.
        while (streak.containsKey(seeingDate) && (streak.get(seeingDate) == true)) {
            result++
            seeingDate = DateUtils.getPreviousDay(seeingDate)
        }
        return result
    }

    val streakDay: Int
        @JvmName("streakDay") get() = getStreakDay()

    fun rewardDailyReward(coinBill: CoinBill?, items: List<ShieldItem>) {
        runInTryCatch {
            // The bill, the items and the properties timestamp are written in one transaction;
            // items are stored with cloud sync state 1 and the timestamp is synced time in
            // seconds.
            UserDB.getInstance().runInTransaction(Runnable {
                if (coinBill != null) {
                    insertCoinBill(coinBill, 1)
                }
                items.forEach {
                    insertUserItem(it,1)
                }
                UserLearnSync().updateUserLearnDataTimestamp("universal", "properties", DeviceInfo.getSyncedTimeMillis() / 1000)
            })
        }
    }

    /**
     * The returned state starts with every field null, and the caller sees only what rewardCoin
     * fills in; a failure is logged and swallowed.
     */
    fun rewardCoinInTransction(): RewardTable.RewardState {
        val result = RewardTable.RewardState(null, null, null, null)
        runInTryCatch {
            UserDB.getInstance().runInTransaction {
                rewardCoin(result, autoCheck = false)
            }
        }
        return result
    }

    private fun rewardCoin(rewardState: RewardTable.RewardState?, now: Long = DeviceInfo.getSyncedTimeMillis(), autoCheck: Boolean = false) {
        // Only totalDays is needed here; it decides which total-days reward is still ahead when no
        // streak reward is granted.
        val (totalDays, _) = getActiveDaysAndLongestDays()
        val streak = getStreakDay()
        val streakReward = RewardTable.findStreakReward(streak, now, autoCheck)
        if (streakReward != null) {
            val billInfo = CoinBill.BillInfo()
            billInfo.goal = streakReward.request
            // The bill's startDate is the first day of the current streak: now minus (streak - 1)
            // days, so a streak of 7 gives the day six days before now. The trailing 1000L makes
            // the product a Long.
            billInfo.startDate = DateUtils.formatMillis("yyyy-MM-dd", now - (streak - 1) * 24 * 60 * 60 * 1000L)
            val coinBill = streakReward.toCoinBill(billInfo)
            insertCoinBill(coinBill, 1)
            // Each granted streak reward stamps the "properties" category, so the new bill is part
            // of the next sync.
            UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp("universal", "properties")
            rewardState?.streakReward = streakReward
        }

        // totalReward is not set by this method, so in practice this branch runs when no streak
        // reward was granted; with a null rewardState the distances are computed but nothing is
        // stored.
        if (rewardState?.totalReward == null && rewardState?.streakReward == null) {
            val previousTotalReward = RewardTable.findPreviousTotalReward(totalDays)
            val previousStreakReward = RewardTable.findPreviousStreakReward(streak)
            // Distance is the reward's request minus the current count. Example: a total reward
            // requesting 30 with 25 days gives 5, a streak reward requesting 7 with a streak of 3
            // gives 4, so the streak reward becomes the ongoing goal.
            val distanceWithPreviousTotal = previousTotalReward.request - totalDays
            val distanceWithPreviousStreak = previousStreakReward.request - streak
            // pick the nearer pending reward as the ongoing goal
            if(rewardState != null) {
                // A distance of 0 removes that candidate; when both are 0 there is no ongoing
                // reward, and when the distances tie the streak reward is chosen.
                rewardState.onGoingReward = if (distanceWithPreviousTotal == 0 && distanceWithPreviousStreak == 0) {
                    null
                } else if (distanceWithPreviousTotal == 0) {
                    previousStreakReward
                } else if (distanceWithPreviousStreak == 0) {
                    previousTotalReward
                } else {
                    if (distanceWithPreviousTotal >= distanceWithPreviousStreak) {
                        previousStreakReward
                    } else {
                        previousTotalReward
                    }
                }
            }
        }
    }

    fun getAllUserItems(): List<ShieldItem> {
        // Items live as JSON strings and are decoded on every call, so callers receive new objects
        // that are not tied to the rows.
        return UserDB.getInstance().userItemDao2().getAllJsons().map { JsonHelper.fromJson2<ShieldItem>(it, ShieldItem::class.java) }
    }

    fun getAllUserItems(type: List<String>): List<ShieldItem> {
        return UserDB.getInstance().userItemDao2().getTypedItemsJson(type).map { JsonHelper.fromJson2<ShieldItem>(it, ShieldItem::class.java) }

    }

    fun insertUserItem(items: ShieldItem, cloudSyncState: Int = 1) {
        // Local writes default to cloud sync state 1; syncCoinBills writes merged rows with 0.
        UserDB.getInstance().userItemDao2().insert(items.convert2UserItemEntity(cloudSyncState))
    }

    fun updateUserItem(item: ShieldItem, cloudSyncState: Int) {
        // Stores id, type, state and createdAt as their own columns next to the full JSON of the
        // item, and replaces any row with the same key.
        UserDB.getInstance().userItemDao2().replace(UserItemV2(item.id, item.type, item.state, JsonHelper.toJson2(item), item.createdAt, cloudSyncState))
    }

    fun getAllUnSyncedUserItems(): List<ShieldItem> {
        return UserDB.getInstance().userItemDao2().getAllUnSyncJson().map { JsonHelper.fromJson2(it, ShieldItem::class.java) }
    }

    fun updateUserItemsSynced() {
        // Marks every item row as synced; it takes no id list.
        UserDB.getInstance().userItemDao2().setAllSynced()
    }

    fun deleteAllUserItems() {
        UserDB.getInstance().userItemDao2().deleteAll()
    }

    fun getCoinAmount(): Int {
        // The balance is the sum of every bill's amount, so a bill with a negative amount lowers
        // it.
        return UserDB.getInstance().userCoinDao().getAllAmount().sum()
    }

    fun insertCoinBill(coinBill: CoinBill, cloudSyncState: Int = 1) {
        UserDB.getInstance().userCoinDao().insert(coinBill.convert2UserCoin(cloudSyncState))
        // Only bills that add coins move the "total_coins" badge.
        if (coinBill.amount > 0) {
            BadgeManager.updateBadgeProgress("total_coins")
        }
    }

    fun getTypedCoinBills(type: String): List<CoinBill> {
        return UserDB.getInstance().userCoinDao().getTypedJsons(type).map { JsonHelper.fromJson2(it, CoinBill::class.java) }
    }

    fun deleteAllCoinBills() {
        UserDB.getInstance().userCoinDao().deleteAll()
    }

    fun getAllCoinBills(): List<CoinBill> {
        return UserDB.getInstance().userCoinDao().getAllJson().map { JsonHelper.fromJson2<CoinBill>(it, CoinBill::class.java) }
    }

    fun getAllUnSyncedCoinBills(): List<CoinBill> {
        return UserDB.getInstance().userCoinDao().getAllUnSyncJson().map { JsonHelper.fromJson2<CoinBill>(it, CoinBill::class.java) }

    }

    fun updateAllCoinBillsSynced() {
        UserDB.getInstance().userCoinDao().setAllSynced()
    }

    /*
    user quota record info
     */
    fun getCachedSession(): List<CachedSession> {
        return UserDB.getInstance().userCachedNetworkSessionDao().getAll()
    }

    /**
     * Failures while clearing cached sessions are logged and ignored.
     */
    fun deleteCachedSession() {
        runInTryCatch {
            UserDB.getInstance().userCachedNetworkSessionDao().deleteAll()
        }
    }

    fun insertSession(session: CachedSession) {
        UserDB.getInstance().userCachedNetworkSessionDao().insert(session)
    }

    fun deleteDifficult(courseId: String, uid: String) {
        runInTryCatch {
            // The delete and the "difficulty" timestamp run in one transaction, so the row removal
            // and the sync stamp go together.
            UserDB.getInstance().runInTransaction {
                getDifficultKpDao().deleteKp(courseId, uid)
                UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp(courseId, "difficulty")
            }
        }
    }

    /**
     * Catches Exception only, so Errors still propagate; when the block wraps runInTransaction,
     * the exception has already left the transaction before it is logged here.
     */
    private fun runInTryCatch(block: () -> Unit) {
        try {
            block.invoke()
        } catch (e: Exception) {
            logMessage("runInTryCatch  " + e.message)
            e.printStackTrace()
        }
    }

    fun addDifficult(
        courseId: String, uid: String, auto: Boolean = false
    ) {
        runInTryCatch {
            UserDB.getInstance().runInTransaction {
                // auto is stored as 1 or 0, and the time is synced time in seconds; replace
                // overwrites an existing row with the same key.
                getDifficultKpDao().replace(DifficultKp(courseId, uid, if (auto) 1 else 0, DeviceInfo.getSyncedTimeMillis() / 1000))
                UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp(courseId, "difficulty")
            }
        }
    }

    /**
     * Each entry is replaced with its own auto flag; passing updateTimeStamp = false leaves the
     * "difficulty" sync stamp untouched.
     */
    fun addDifficults(courseId: String, uidAutoMap: Map<String, Boolean>, updateTimeStamp: Boolean = true) {
        runInTryCatch {
            UserDB.getInstance().runInTransaction {
                uidAutoMap.forEach { (uid, auto) ->
                    getDifficultKpDao().replace(DifficultKp(courseId, uid, if (auto) 1 else 0, DeviceInfo.getSyncedTimeMillis() / 1000))
                }
                if (updateTimeStamp) {
                    UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp(courseId, "difficulty")
                }
            }
        }
    }

    /* LessonProgress */
    fun getLessonProgressDao(): LessonProgressDao {
        return UserDB.getInstance().lessonProgressDao()
    }

    val lessonProgressDao: LessonProgressDao
        @JvmName("lessonProgressDao") get() = getLessonProgressDao()

    fun updateProgress(courseId: String, lessonId: String, progress: Int) {
        runInTryCatch {
            UserDB.getInstance().runInTransaction {
                // Overwrites the stored progress even when the new value is lower; only
                // syncProgress keeps the larger value.
                getLessonProgressDao().replace(LessonProgress(courseId, lessonId, progress))
                UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp(courseId, "progress")
            }
        }
    }

    fun updateProgresses(courseId: String, lessonId2progressMap: Map<String, Int>) {
        runInTryCatch {
            UserDB.getInstance().runInTransaction {
                lessonId2progressMap.forEach { (lessonId, progress) ->
                    getLessonProgressDao().replace(LessonProgress(courseId, lessonId, progress))
                }
                // One "progress" stamp covers the whole batch.
                UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp(courseId, "progress")
            }
        }
    }

    fun insertKpNote(
        langPair: String = CourseManager.getBaseCourseId(),
        kpid: String,
        content: String,
        createAt: Long = DeviceInfo.getSyncedTimeMillis() / 1000,
    ) {
        runInTryCatch {
            UserDB.getInstance().runInTransaction {
                // An existing note keeps its row but gets the new content, and createAt keeps the
                // later of the stored and given values, so an older timestamp never moves it back.
                val kpNote = getKpNote(langPair, kpid) ?: KpNote(langPair, kpid, content, createAt)
                kpNote.content = content
                kpNote.createAt = maxOf(kpNote.createAt, createAt)
                UserDB.getInstance().kpNoteDao().replace(kpNote)
                // The cache row records that this kpid was edited locally; getCachedKpNotes reads
                // it, and syncKpNote clears it.
                UserDB.getInstance().kpNoteCacheDao().replace(KpNoteCache(langPair, kpid))
                // The "kpnotes" stamp goes to the current course id, not to langPair.
                UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp(CourseManager.getCurrentCourseId(), "kpnotes")
            }
        }
    }

    fun getMessageMaxCreatTime(): Long {
        // Returns 0 when there are no messages.
        return UserDB.getInstance().appMsgDao().getMessageMaxCreateTime() ?: 0
    }

    fun getAllMessages(): List<AppMessage> {
        return UserDB.getInstance().appMsgDao().getAllMessages()
    }

    fun deleteAllMsgs() {
        UserDB.getInstance().appMsgDao().deleteAll()
    }

    fun markAllRead() {
        UserDB.getInstance().appMsgDao().markAllRead()
    }

    fun markMsgRead(id: String) {
        UserDB.getInstance().appMsgDao().markRead(id)
    }

    fun deleteAllKpNotes(langPair: String) {
        UserDB.getInstance().kpNoteDao().deleteAllNote(langPair)
    }

    fun addMessage(msgs: List<AppMessage>) {
        // replaceAll writes the whole list; messages with a key already stored are overwritten.
        UserDB.getInstance().appMsgDao().replaceAll(msgs)
    }

    fun getXp(courseId: String): Int {
        // XP is keyed by the course's language part and variant and stored encoded; a missing row
        // counts as 0.
        return UserDB.getInstance().userXpDao().getUserXp(CourseManager.getLanguagePart(courseId), CourseManager.getVariantOfCourse(courseId))?.decodeXp()
            ?: 0
    }

    fun getAllUserXp(): Map<String, Int> {
        // Keys have the form courseLang_motherLang; syncXpAndRecords splits server keys with
        // CourseManager.getLanguageOfPair and getVariantOfPair when it writes rows back.
        return UserDB.getInstance().userXpDao().getAllUserXp().associate { (it.courseLang + "_" + it.motherLang) to it.decodeXp() }
    }

    val allUserXp: Map<String, Int>
        @JvmName("allUserXp") get() = getAllUserXp()

    fun getAllLearnTime(): Map<String, Long> {
        return UserDB.getInstance().userLearnTimeDao().getAllLearnTimes().associate { (it.courseLang + "_" + it.motherLang) to it.time }
    }

    fun getTotalLearnTime(): Long {
        // Sums stored seconds across every language pair.
        return UserDB.getInstance().userLearnTimeDao().getAllLearnTimes().sumOf { it.time }
    }

    fun addLearnTime(courseId: String, durationInSecond: Long) {
        val course = CourseManager.getLanguagePart(courseId)
        val motherLang = CourseManager.getVariantOfCourse(courseId)
        runInTryCatch {
            UserDB.getInstance().runInTransaction {
                // A missing pair starts at 0 seconds, and durationInSecond is added to the running
                // total.
                val oldDuration = UserDB.getInstance().userLearnTimeDao().getLearnTime(course, motherLang) ?: UserDailyLearnTime(course, motherLang, 0)
                oldDuration.time += durationInSecond
                UserDB.getInstance().userLearnTimeDao().replace(oldDuration)
            }
            // The badge update runs after the transaction but inside the same catch, so a failure
            // here is logged as well.
            BadgeManager.updateBadgeProgress("total_learning_time")
        }
    }

    /**
     * Returns -1 when the transaction fails; otherwise the value from addDailyExp, where 1 also
     * moves the "total_days" badge. Example: stored 120 plus xp 30 is re-encoded as 150.
     */
    fun addXp(courseId: String, xp: Int, courseLang: String = CourseManager.getLanguagePart(courseId), mother: String = CourseManager.getVariantOfCourse(courseId)): Int {
        var result = -1
        try {
            UserDB.getInstance().runInTransaction {
                val oldXp = UserDB.getInstance().userXpDao().getUserXp(courseLang, mother) ?: UserXp(courseLang, mother, "0")
                oldXp.encryptedXP = UserXp.encodeXp(oldXp.decodeXp() + xp)
                UserDB.getInstance().userXpDao().replace(oldXp)
                result = getDailyGoalDao().addDailyExp(xp)
                // Inserting a DailyGoalCache row, refreshing the streak widget and stamping "xp"
                // all happen in the same transaction as the XP write.
                getDailyGoalCacheDao().insert(DailyGoalCache())
                StreakWidgetHelper.updateWidgetAsync(MainApp.context)
                UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp("universal", "xp")
            }
            BadgeManager.updateBadgeProgress("total_xp")
            if (result == 1) {
                BadgeManager.updateBadgeProgress("total_days")
            }
        } catch (e: Exception) {
            // Exceptions are only printed, so the -1 or the last assigned result is returned.
            e.printStackTrace()
        }
        return result
    }

    fun syncDifficultKp(courseId: String, difficultKps: List<DifficultKp>, ts: Long) {
        runInTryCatch {
            UserDB.getInstance().runInTransaction {
                // The server list replaces the local rows wholesale, and the stamp takes the
                // server's timestamp rather than the current time.
                getDifficultKpDao().deleteAll(courseId)
                getDifficultKpDao().insertAll(difficultKps)
                UserLearnSync().updateUserLearnDataTimestamp(courseId, "difficulty", ts)
            }
        }
    }

    fun syncKpNote(courseId: String, kpnotes: List<KpNote>, serverTs: Long, flags: UploadFlags?) {
        runInTryCatch {
            UserDB.getInstance().runInTransaction {
                val baseCourseId = CourseManager.getBaseCourseId(courseId)
                val localKPnotes = getAllKpNotes(baseCourseId)
                // Server notes win for any kpId they contain; local edits to those notes are
                // replaced.
                val newUidNoteMap = kpnotes.associateBy {
                    it.kpId
                }
                val finalList = ArrayList<KpNote>()
                finalList.addAll(kpnotes)
                localKPnotes.forEach {
                    // Local notes the server does not have are kept and mark the notes for upload.
                    // Example: server a, b and local b, c give a, b from the server plus local c,
                    // with the flag set.
                    if (!newUidNoteMap.containsKey(it.kpId)) {
                        // 服务端没有这个note的前提下，要上传
                        finalList.add(it)
                        flags?.IsKpNotesUpload = true
                    }
                }
                // The cache, then all notes for the base course, are cleared before the merged
                // list is inserted, so the table holds exactly finalList.
                deleteCachedKpNotes(baseCourseId)
                deleteAllKpNotes(baseCourseId)
                UserDB.getInstance().kpNoteDao().insertAll(finalList)
                UserLearnSync().updateUserLearnDataTimestamp(courseId, "kpnotes", serverTs)
            }
        }
    }

    fun getLearnTime(courseId: String): Long {
        val courseLang = CourseManager.getLanguagePart(courseId)
        val mother = CourseManager.getVariantOfCourse(courseId)
        // A missing pair counts as 0 seconds.
        return (UserDB.getInstance().userLearnTimeDao().getLearnTime(courseLang, mother) ?: UserDailyLearnTime(courseLang, mother, 0)).time
    }


    fun syncXpAndRecords(xp: Map<String, Int>, goals: List<DailyGoal>, userLearnTime: Map<String, Long>, serverTs: Long, flags: UploadFlags? = null) {
        runInTryCatch {
            UserDB.getInstance().runInTransaction {
                val localXps = getAllUserXp()
                // Keys and values in xp come from the server. A server value at least as large as
                // the local one is written; a smaller one keeps local data and flags upload. Local
                // keys absent from the server are left as they are.
                xp.forEach { (oldXpMapKey, oldXpValue) ->
                    val localValue = localXps[oldXpMapKey] ?: 0
                    // Example: server 500 against local 480 stores 500; against local 520 the row
                    // stays and IsExpUpload is set.
                    if (oldXpValue >= localValue) {
                        val encodeXpValue = UserXp.encodeXp(oldXpValue)
                        val courseLang = CourseManager.getLanguageOfPair(oldXpMapKey)
                        val mother = CourseManager.getVariantOfPair(oldXpMapKey)
                        UserDB.getInstance().userXpDao().replace(UserXp(courseLang, mother, encodeXpValue))
                    } else {
                        flags?.IsExpUpload = true
                    }
                }
                val localTimes = getAllLearnTime()
                userLearnTime.forEach { (timeMapKey, timeValue) ->
                    val localValue = localTimes[timeMapKey] ?: 0L
                    // Learn time follows the same rule: the server value wins on ties, and a
                    // larger local value flags upload.
                    if (timeValue >= localValue) {
                        UserDB.getInstance().userLearnTimeDao().replace(UserDailyLearnTime(CourseManager.getLanguageOfPair(timeMapKey), CourseManager.getVariantOfPair(timeMapKey), timeValue))
                    } else {
                        flags?.IsExpUpload = true
                    }
                }
                val dailyGoals = getDailyGoalDao().getAllDailyGoal()
                val finalMergedGoals = mergeGoals(dailyGoals, goals, flags)
                // Goals and the goal cache are cleared and the merged goals are inserted, so the
                // goals table holds exactly the merge result.
                getDailyGoalDao().deleteAll()
                getDailyGoalCacheDao().deleteAll()
                getDailyGoalDao().insert(*finalMergedGoals.toTypedArray())
                UserLearnSync().updateUserLearnDataTimestamp("universal", "xp", serverTs)
            }
        }
    }

    fun syncProgress(courseId: String, updateProgressMap: Map<String, Int>, serverTs: Long, flags: UploadFlags? = null) {
        runInTryCatch {
            UserDB.getInstance().runInTransaction {
                try {
                    // Builds lessonId to progress from local rows; the merge below keeps the
                    // larger value per lesson.
                    val oldProgress = getLessonProgressDao().getAllProgressInCourse(courseId).associate { it.lessonId to it.progress }.toMutableMap()
                    updateProgressMap.forEach { (lessonId, oldProgressValue) ->
                        oldProgress[lessonId].let { localProgressValue ->
                            if (localProgressValue == null || localProgressValue < oldProgressValue) {
                                oldProgress[lessonId] = oldProgressValue
                            } else if (localProgressValue > oldProgressValue) {
                                // local有更大的数字，就要上传
                                flags?.IsProgressUpload = true
                            }
                        }
                    }
                    val replaceList = oldProgress.map { LessonProgress(courseId, it.key, it.value) }
                    getLessonProgressDao().replaceAll(replaceList)
                    // When the merged map differs from the server's map, local data is ahead, so
                    // the stamp is the current time; otherwise it takes the server timestamp.
                    if (oldProgress != updateProgressMap) {
                        UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp(courseId, "progress")
                    } else {
                        UserLearnSync().updateUserLearnDataTimestamp(courseId, "progress", serverTs)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun updateTodayDailyGoal() {
        runInTryCatch {
            UserDB.getInstance().runInTransaction {
                // 当且仅当今天存在dailygoal了才更新目标值
                getDailyGoalDao().getDailyGoal(DateUtils.getToday())?.run {
                    getDailyGoalDao().setDailyGoal(AppPrefs.getInstance().userCurrentDailyGoal)
                    getDailyGoalCacheDao().insert(DailyGoalCache())
                }
            }
        }
    }

    /* reading quiz redo */
    fun isCurrentReadingQuizRedoTime(courseId: String, id: String): Int {
        // Returns today's count from the stored record, or 0 when there is none.
        return UserDB.getInstance().readingQuizCounterDao().getReadingQuizCount(courseId, id)?.getTodayCount() ?: 0
    }

    fun updateQuizRedo(count: ReadingQuizCount) {
        UserDB.getInstance().readingQuizCounterDao().replace(count)
    }

    /* tatamitalk */
    fun getThumbInfo(courseId: String = CourseManager.getCurrentCourseId(), unitId: String): UnitThumb? {
        return UserDB.getInstance().ttThumbInfoDao().getUnitThumbInfo(unitId, courseId)
    }

    fun updateThumbState(courseId: String = CourseManager.getCurrentCourseId(), unitId: String, thumbs: Int, isThumbed: Boolean) {
        // Writes the whole row, replacing both the count and the thumbed flag.
        UserDB.getInstance().ttThumbInfoDao().replace(UnitThumb(unitId, courseId, thumbs, isThumbed))
    }

    fun updateThumbInfoThumbNum(courseId: String = CourseManager.getCurrentCourseId(), unitId: String, thumbs: Int) {
        // A missing record starts at 0 thumbs, not thumbed; only the count changes, and an
        // existing thumbed flag is kept.
        var thumbInfo = getThumbInfo(courseId, unitId)
        if (thumbInfo == null) {
            thumbInfo = UnitThumb(unitId, courseId, 0, false)
        }
        thumbInfo.thumbs = thumbs
        UserDB.getInstance().ttThumbInfoDao().replace(thumbInfo)
    }

    fun getLastLearnInfo(courseId: String = CourseManager.getCurrentCourseId(), lessonId: String): LastLearningUnit? {
        return UserDB.getInstance().ttLastLearningUnitDao().getLastLearnedUnitInfo(lessonId, courseId)
    }

    fun updateLastLearnInfoProgress(courseId: String = CourseManager.getCurrentCourseId(), lessonId: String, unitId: String, progress: Float) {
        // Replaces the last-learned entry for the course and lesson with the given unit and
        // progress.
        val lastLearningUnit = LastLearningUnit(courseId, lessonId, unitId, progress)
        UserDB.getInstance().ttLastLearningUnitDao().replace(lastLearningUnit)
    }

    /* reset progresss */
    fun resetProgress(courseId: String) {
        runInTryCatch {
            // Clears difficult points, lesson progress, SRS data, AI review progress and missions,
            // letter data and quiz counts for the course in one transaction.
            UserDB.getInstance().runInTransaction {
                getDifficultKpDao().deleteAll(courseId)
                getLessonProgressDao().deleteAllProgress(courseId)
                SrsRepository().deleteAllCourseIdedData(courseId)
                UserDB.getInstance().aiReviewProgressInfoDao().deleteAllProgress(courseId)
                UserDB.getInstance().aiReviewMissionDao().deleteAllMissions(courseId)
                // Letter-writing data is reset under the kana course that KanaStudyPlanner maps
                // this course to, and its "letter-srs" stamp is set to 0.
                if (DataSyncHelper.isNotKanaCourse(courseId)) {
                    LetterWritingRepository().reset(KanaStudyPlanner.mapToKanaCourse(courseId))
                    UserLearnSync().updateUserLearnDataTimestamp(courseId, "letter-srs", 0)
                }
                if (DataSyncHelper.isCourseKorean(courseId)) {
                    LetterWritingRepository().resetPrivaDor(courseId)
                    UserLearnSync().updateUserLearnDataTimestamp(courseId, "letter", 0)
                }
                UserDB.getInstance().readingQuizCounterDao().deleteAllReadingQuizCount(courseId)
                // Stamps are set to 0 rather than to the current time.
                UserLearnSync().updateUserLearnDataTimestamp(courseId, "difficulty", 0)
                UserLearnSync().updateUserLearnDataTimestamp(courseId, "progress", 0)
                UserLearnSync().updateUserLearnDataTimestamp(courseId, "srs", 0)
                // The last entered lesson id is overwritten with the string "null".
                setStuff(UserStuff(UserStuff.getCourseIdPrefixedCategory(category = "last_enter_lesson_id"), "null"))
            }
        }
    }

    /*
    user stuff
     */
    fun getStuff(category: String): UserStuff? {
        return UserDB.getInstance().userStuffDao().getStuff(category)
    }

    fun setStuff(stuff: UserStuff) {
        UserDB.getInstance().userStuffDao().replace(stuff)
    }

    /**
     * For a date present on both sides, the local goal wins only when its curXp is strictly larger
     * (and flags upload); ties go to the server. Dates that only exist locally are kept and also
     * flag upload.
     */
    private fun mergeGoals(localGoals: List<DailyGoal>, newGoals: List<DailyGoal>, flags: UploadFlags? = null): List<DailyGoal> {
        val finalGoals = ArrayList<DailyGoal>()
        val localMap = localGoals.associateBy { it.date }
        val newMap = newGoals.associateBy { it.date }
        newGoals.forEach { newGoal ->
            val localGoalOfSameDate = localMap[newGoal.date]
            if (localGoalOfSameDate != null) {
                if (localGoalOfSameDate.curXp > newGoal.curXp) {
                    finalGoals.add(localGoalOfSameDate)
                    flags?.IsExpUpload = true
                } else {
                    finalGoals.add(newGoal)
                }
            } else {
                finalGoals.add(newGoal)
            }
        }
        localGoals.forEach { localGoal ->
            if (!newMap.containsKey(localGoal.date)) {
                finalGoals.add(localGoal)
                flags?.IsExpUpload = true
            }
        }
        return finalGoals
    }

    /**
     * Guard dates are strings that can hold several dates joined by "/", so both sides are split
     * and deduplicated before being compared. At its call site in syncCoinBills the server item
     * comes in as localItem and the device item as newItem.
     */
    private fun mergeSheild(localItem: ShieldItem, newItem: ShieldItem, flags: UploadFlags?): ShieldItem {
        if (localItem == newItem) {
            return localItem
        }
        val localDates = localItem.info?.guardDate?.flatMap { it.split("/") }?.distinct() ?: listOf()
        val newDates = newItem.info?.guardDate?.flatMap { it.split("/") }?.distinct() ?: listOf()

        val localNumber = localItem.info?.number
        val newNumber = newItem.info?.number

        // new的没有多的，而且number一样
        if (newDates.minus(localDates.toSet()).isEmpty() && localNumber == newNumber) return localItem

        val localGuardDates: Set<String> = localItem.info?.guardDate ?: emptySet()
        val newGuardDates: Set<String> = newItem.info?.guardDate ?: emptySet()

        val union = localGuardDates + newGuardDates
        val mergedDates = union.flatMap { it.split("/") }

        // The merged number is the larger of the two, with a missing number counted as 1; it stays
        // null only when both are null.
        var mergedNumber: Int? = null
        if (localNumber != null || newNumber != null) {
            mergedNumber = max(localNumber ?: 1, newNumber ?: 1)
        }

        // If the union adds nothing beyond newItem and the number matches it, newItem is returned
        // with the upload flag; the same check against localItem returns it without the flag.
        if (mergedDates.minus(newDates.toSet()).isEmpty() && mergedNumber == newNumber) {
            flags?.IsCoinUpload = true
            return newItem
        }

        if (mergedDates.minus(localDates.toSet()).isEmpty() && mergedNumber == localNumber) {
            return localItem
        }

        // Otherwise localItem is changed in place to the raw union of guard strings and the merged
        // number. Example: "d1/d2" with number 1 against "d2/d3" with number 2 stores both strings
        // and number 2, and sets the flag.
        localItem.info?.guardDate = union.toMutableSet()
        localItem.info?.number = mergedNumber
        flags?.IsCoinUpload = true
        return localItem
    }

    private fun mergeXpAmp(localItem: ShieldItem, newItem: ShieldItem, flags: UploadFlags?): ShieldItem {
        if (localItem == newItem) {
            return localItem
        }
        // appliedAt lists are compared in order; merged keeps local entries first, then new ones,
        // without duplicates.
        val localDates = localItem.info?.appliedAt ?: emptyList()
        val newDates = newItem.info?.appliedAt ?: emptyList()

        val localNumber = localItem.info?.number
        val newNumber = newItem.info?.number

        val merged = localDates.plus(newDates).distinct()

        var totalNum: Int? = null
        if (localNumber != null || newNumber != null) {
            // The count follows the same rule as in mergeSheild: the larger value, with null
            // counted as 1, and null only when both are null.
            totalNum = max(localNumber ?: 1, newNumber ?: 1)
        }

        if (localDates == newDates && localNumber == newNumber) return localItem
        // Example: local [a] and new [a, b], both with number 1, merge to [a, b], which equals
        // newItem, so newItem is returned with the upload flag.
        if (totalNum == newItem.info?.number && merged == newItem.info?.appliedAt) {
            flags?.IsCoinUpload = true
            return newItem
        }

        if (totalNum == localItem.info?.number && merged == localItem.info?.appliedAt) return localItem
        // When neither side matches the merge, localItem is changed in place and flagged.
        localItem.info?.appliedAt = merged.toMutableList()
        localItem.info?.number = totalNum
        flags?.IsCoinUpload = true
        return localItem
    }

    fun applySheildAndRewardCoin(items: List<ShieldItem>) {
        val rewardState = RewardTable.RewardState(null, null, null, null)
        runInTryCatch {
            UserDB.getInstance().runInTransaction {
                items.forEach {
                    updateUserItem(it, cloudSyncState = 1)
                }
                // Rewards are judged as of one day earlier with autoCheck on; the resulting state
                // is not returned.
                rewardCoin(rewardState, now = DeviceInfo.getSyncedTimeMillis() - 1000 * 60 * 60 * 24, autoCheck = true)
                UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp("universal", "properties")
                runInTryCatch {
                    // The upload has its own catch, so a failure while starting it does not abort
                    // the item writes or the reward.
                    UserLearnDataUploader(GlobalScope, MainApp.context, CourseManager.getCurrentCourseId(), needSyncTypes = listOf("properties")).upload()
                }
            }
        }
    }

    fun syncCoinBills(serverItems: List<ShieldItem>, server: List<CoinBill>, l: Long, flags: UploadFlags? = null) {
        runInTryCatch {
            UserDB.getInstance().runInTransaction {
                val localCoinBills = getAllCoinBills()
                // Local purchase bills are left out, so only the server's purchase bills survive
                // the rewrite.
                val localNonAutoRewardCoinBills = localCoinBills.filter { it.type != "purchase" }
                // Streak rewards on each side are first de-duplicated by
                // CoinBill.removeSelfDupulicatedStreakBill and then keyed by goal and startDate,
                // the same fields rewardCoin fills in.
                val serverStreakRewards = CoinBill.removeSelfDupulicatedStreakBill(server.filter {
                    it.type == "streak_days_reward"
                }).associateBy { "${it.info.goal}-${it.info.startDate}" }
                val localStreakRewards = CoinBill.removeSelfDupulicatedStreakBill(localNonAutoRewardCoinBills.filter {
                    it.type == "streak_days_reward"
                }).associateBy { "${it.info.goal}-${it.info.startDate}" }

                val localAllCoinBills = localNonAutoRewardCoinBills.filter {
                    it.type != "streak_days_reward"
                }
                val serverAllCoinBills = server.filter {
                    it.type != "streak_days_reward"
                }
                // Server bills are added before local ones; the set drops bills equal under
                // CoinBill's equality, so the first copy seen is kept.
                val pureUniqueBillList = LinkedHashSet<CoinBill>()
                pureUniqueBillList.addAll(serverAllCoinBills)
                pureUniqueBillList.addAll(localAllCoinBills)
                val pureUniqueBills = pureUniqueBillList.toList()
                val pureTotalRewards = pureUniqueBills.filter {
                    it.type == "total_days_reward"
                }
                val pureXps = pureUniqueBills.filter {
                    it.type == "daily_xp_reward"
                }
                val purePurhcases = pureUniqueBills.filter {
                    it.type == "purchase"
                }
                val pureDailyChallenges = pureUniqueBills.filter {
                    it.type == "daily_challenge_xp_award"
                }
                val pureDailyChallengeBonusBills = pureUniqueBills.filter {
                    it.type == "daily_challenge_perfect_lesson_award"
                }
                val pureDailyChallengeFiveReviewBonusBills = pureUniqueBills.filter {
                    it.type == "daily_challenge_review_item_award"
                }
                val pureBetCostBills = pureUniqueBills.filter {
                    it.type == "bet_challenge_cost"
                }
                val pureBetAwardBills = pureUniqueBills.filter {
                    it.type == "bet_challenge_award"
                }
                // Bills whose type is not in CoinBill.supportTypes are kept as they are.
                val other = pureUniqueBills.filter {
                    it.type !in CoinBill.supportTypes
                }

                // keep the latest bill per date
                val finalDailyChallenge = LinkedHashMap<String, CoinBill>()
                // One daily-challenge bill per date is kept: a strictly newer createdAt replaces
                // the stored one and flags upload; on a tie the first one seen (server first)
                // stays, and bills without a date are dropped.
                pureDailyChallenges.forEach {
                    val date = it.info.date ?: return@forEach
                    val existing = finalDailyChallenge[date]
                    if (existing != null) {
                        if (it.createdAt > existing.createdAt) {
                            flags?.IsCoinUpload = true
                            finalDailyChallenge[date] = it
                        }
                    } else {
                        finalDailyChallenge[date] = it
                    }
                }

                val finalDailyChallengeBonusBills = LinkedHashMap<String, CoinBill>()
                pureDailyChallengeBonusBills.forEach {
                    val date = it.info.date ?: return@forEach
                    val existing = finalDailyChallengeBonusBills[date]
                    if (existing != null) {
                        if (it.createdAt > existing.createdAt) {
                            flags?.IsCoinUpload = true
                            finalDailyChallengeBonusBills[date] = it
                        }
                    } else {
                        finalDailyChallengeBonusBills[date] = it
                    }
                }

                val finalDailyChallengeFiveReviewBonusBills = LinkedHashMap<String, CoinBill>()
                pureDailyChallengeFiveReviewBonusBills.forEach {
                    val date = it.info.date ?: return@forEach
                    val existing = finalDailyChallengeFiveReviewBonusBills[date]
                    if (existing != null) {
                        if (it.createdAt > existing.createdAt) {
                            flags?.IsCoinUpload = true
                            finalDailyChallengeFiveReviewBonusBills[date] = it
                        }
                    } else {
                        finalDailyChallengeFiveReviewBonusBills[date] = it
                    }
                }

                // keep the latest bill per id
                val finalBetAwardBills = LinkedHashMap<String, CoinBill>()
                pureBetAwardBills.forEach {
                    val id = it.info.id ?: return@forEach
                    val existing = finalBetAwardBills[id]
                    if (existing != null) {
                        if (it.createdAt > existing.createdAt) {
                            flags?.IsCoinUpload = true
                            finalBetAwardBills[id] = it
                        }
                    } else {
                        finalBetAwardBills[id] = it
                    }
                }

                // Starts from the server's streak rewards; a local one replaces its key only when
                // it is newer, and a local key missing on the server is added. Both cases flag
                // upload.
                val finalStreakRewards = serverStreakRewards.toMutableMap()
                localStreakRewards.forEach { (streakBillKey, localBill) ->
                    val existing = finalStreakRewards[streakBillKey]
                    if (existing != null) {
                        if (existing.createdAt < localBill.createdAt) {
                            flags?.IsCoinUpload = true
                            finalStreakRewards[streakBillKey] = localBill
                        }
                    } else {
                        flags?.IsCoinUpload = true
                        finalStreakRewards[streakBillKey] = localBill
                    }
                }

                val sortedTotalRewards = LinkedHashMap<Int, CoinBill>()
                // Total-days rewards are keyed by goal, with a null goal counted as 0; any
                // duplicate flags upload, even when the first bill is kept.
                pureTotalRewards.forEach { reward ->
                    val billOfTheGoal = reward.info.goal ?: 0
                    val existingReward = sortedTotalRewards[billOfTheGoal]
                    if (existingReward == null) {
                        sortedTotalRewards[billOfTheGoal] = reward
                    } else {
                        flags?.IsCoinUpload = true
                        if (existingReward.createdAt < reward.createdAt) {
                            sortedTotalRewards[billOfTheGoal] = reward
                        }
                    }
                }

                val sortedXps = LinkedHashMap<String, CoinBill>()
                pureXps.forEach { xp ->
                    val date = xp.info.date ?: return@forEach
                    // Daily-XP rewards are keyed by date and goal together, so two goals on one
                    // date stay separate bills.
                    val billidentifier = "$date-${xp.info.goal}"
                    val existingXp = sortedXps[billidentifier]
                    if (existingXp == null) {
                        sortedXps[billidentifier] = xp
                    } else {
                        flags?.IsCoinUpload = true
                        if (existingXp.createdAt < xp.createdAt) {
                            sortedXps[billidentifier] = xp
                        }
                    }
                }

                // Purchases and bet costs are keyed by the id as text, so a null id becomes the
                // key "null"; with duplicate keys the later bill in the list wins.
                val finalPurchases = purePurhcases.associate { it.info.id.toString() to it }.toMutableMap()
                val finalBetCostBills = pureBetCostBills.associate { it.info.id.toString() to it }.toMutableMap()
                val billsToSave = other + finalPurchases.values.toList() + sortedXps.values.toList() + sortedTotalRewards.values.toList() + finalStreakRewards.values.toList() + finalBetCostBills.values.toList() + finalDailyChallenge.values + finalDailyChallengeBonusBills.values + finalDailyChallengeFiveReviewBonusBills.values + finalBetAwardBills.values
                // All coin rows are deleted and the merged bills are written with sync state 0.
                deleteAllCoinBills()
                billsToSave.forEach { coinBill ->
                    UserDB.getInstance().userCoinDao().insert(coinBill.convert2UserCoin(0))
                }

                val finalResult: MutableList<ShieldItem> = ArrayList()
                // Items are matched by id and type; a server item with no local match is taken,
                // and an equal pair keeps the server copy.
                val unionServerMap = serverItems.associateBy {
                    "${it.id}-${it.type}"
                }
                val localMap = getAllUserItems().associateBy { "${it.id}-${it.type}" }
                unionServerMap.forEach { (uid, serverItem) ->
                    val localItem = localMap[uid]
                    if (localItem == null) {
                        finalResult.add(serverItem)
                    } else {
                        if (serverItem == localItem) {
                            finalResult.add(serverItem)
                        } else {
                            // Only streak-guard and XP-amplifier types are merged field by field;
                            // for other types that differ, the server copy wins.
                            val mergedItem = when (serverItem.type) {
                                in listOf("streak_guard_super", "streak_guard", "streak_guard_1") -> mergeSheild(serverItem, localItem, flags)
                                in listOf("xp_amplifier", "xp_amplifier_3") -> mergeXpAmp(serverItem, localItem, flags)
                                else -> serverItem
                            }
                            finalResult.add(mergedItem)
                        }
                    }
                }
                // Items that exist only locally are kept and flag upload.
                localMap.forEach { (uid, localItem) ->
                    if (unionServerMap[uid] == null) {
                        finalResult.add(localItem)
                        flags?.IsCoinUpload = true
                    }
                }
                // Items are rewritten with sync state 0, and "properties" is stamped with the
                // given server time l.
                deleteAllUserItems()
                finalResult.forEach {
                    insertUserItem(it, cloudSyncState = 0)
                }
                UserLearnSync().updateUserLearnDataTimestamp("universal", "properties", l)
            }
        }
    }

    /**
     * The default timestamp is wall-clock seconds, not DeviceInfo's synced time.
     */
    fun setCommonDataUpdatetime(type: String, ts: Long = System.currentTimeMillis() / 1000) {
        UserDB.getInstance().userCommonDataUpdateTimeDao().replace(CommonDataUpdateTime(type, ts))
    }

    fun getCommonDataUpdatetime(type: String): Long {
        // Returns -1 when no timestamp is stored for the type.
        return UserDB.getInstance().userCommonDataUpdateTimeDao().getUserLearnDataUpdateTime(type)?.updateAt ?: -1
    }
}
