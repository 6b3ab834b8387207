/*
 * Tracks the day's missions and pays their rewards after each lesson. todayDailyMissions loads
 * today's missions, or creates and stores them. settlePerformance advances each mission from a
 * LessonProgress and skips rewards already found among user items or coin bills. It turns reward
 * category ids into an Award through computeAward, writes coin bills and shield items, saves the
 * missions and moves the bet mission forward a day. The remaining members read, sync or serialize
 * MissionRepository data.
 */
package app.util

import app.account.model.CoinBill
import app.account.model.ShieldItem
import app.badge2.MissionRepository
import app.data.db.entity.Mission
import app.data.db.entity.PerfectLessonMission
import app.data.db.entity.ReviewItemMission
import app.data.db.entity.StreakMission
import app.data.db.entity.XpCurrency
import app.data.state.LessonProgress
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import ai.review.mission.UserLearnSync
import com.dorsara.cn.network.Award
import download.task.DailyChallenge
import download.task.RewardState
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max

object DailyMissionManager{
    /**
     * Sums coins from CATEGORY_COIN for every id, and item counts from CATEGORY_ITEM only for ids
     * 6, 7, 9 and 10. Shields are then capped by how many more the user may hold, and the excess
     * is paid as coins. Example: the user holds 1 normal shield and the rewards give 3, so room is
     * 1, two are converted at the coin rate of mapCategory(7), and streakGuardSum becomes 1. If
     * that rate is missing, the excess is still cut but pays nothing.
     */
    private fun computeAward(rewardList: List<Int>):Award{
        var streakGuardSum = 0
        var streakGuardSuperSum = 0
        var xpAmplifier=0
        var coinSum=0
        rewardList.forEach{
            coinSum+= DailyChallenge.CATEGORY_COIN[it]?:0
            DailyChallenge.CATEGORY_ITEM[it]?.also { count ->
                when (it) {
                    6 -> streakGuardSuperSum += count
                    7 -> streakGuardSum += count
                    9, 10 -> xpAmplifier += count
                }
            }

        }
        //可用盾是指距离上限还有多少, 如果可用剩余盾,已经达到奖励上限,则按照金币计算
        val streakGuardNum=max(0, 2 - StreakGuardManager.getSheidNum())
        val streakGuardSuperNum=max(0, 1 - StreakGuardManager.getSuperSheidNum())
        if(streakGuardNum<streakGuardSum){
            DailyChallenge.CATEGORY_COIN[DailyChallenge.mapCategory(7)]?.let {
                coinSum+=it*(streakGuardSum-streakGuardNum)
            }
            streakGuardSum=streakGuardNum
        }

        if(streakGuardSuperNum<streakGuardSuperSum){
            DailyChallenge.CATEGORY_COIN[DailyChallenge.mapCategory(6)]?.let {
                coinSum+=it*(streakGuardSuperSum-streakGuardSuperNum)
            }
            streakGuardSuperSum=streakGuardSuperNum
        }
        return Award(coinSum, xpAmplifier, streakGuardSum, streakGuardSuperSum)
    }

    val todayDailyMissions: List<Mission>
        get() {
            val missionRepository = MissionRepository()
            val todayMissions = missionRepository.getTodayMissions()
            return todayMissions.ifEmpty {
                val new = createTodayMissions()
                missionRepository.replaceMission(TimeUtils.getToday(), new)
                new
            }
        }

    /**
     * XpCurrency is always added. PerfectLessonMission is added only after a normal lesson has
     * been learned, and ReviewItemMission only when the current course has at least 30 SRS ids (29
     * gives no review mission).
     */
    private fun createTodayMissions(): List<Mission> {
        val srsRepository = SrsRepository()
        val hasReviewItems = srsRepository.getAllSRSIds(CourseManager.getCurrentCourseId()).size >= 30
        val learnedNormalLesson=CourseManager.getCourseConfig(CourseManager.getCurrentCourseId()).courseStructureRepository.learnedNormalLesson
        return buildList {
            add(XpCurrency())
            if(learnedNormalLesson){
                add(PerfectLessonMission())
            }
            if (hasReviewItems)
            {
                add(ReviewItemMission())
            }
        }
    }
    /**
     * A reward counts as claimed if any user item id contains today's challenge key, or any coin
     * bill has this mission's term as its type and today as its date. The when is used as a value
     * with no else, so it compiles only while these three types cover every Mission.
     */
    private fun isRewardClaimed(today:String,mission:Mission):Boolean{
        val challengeKey=DailyChallenge.getChallengeKey(today, mission.getMissionRewardFrom())
        val term = when(mission){
            is XpCurrency ->{
                "daily_challenge_xp_award"
            }
            is PerfectLessonMission -> {
                "daily_challenge_perfect_lesson_award"
            }
            is ReviewItemMission -> {
                "daily_challenge_review_item_award"
            }
        }
        val itemClaimed = UserDataRepository().getAllUserItems().any {
                item->
            item.id.contains(challengeKey)
        }
        val billClaimed = UserDataRepository().getAllCoinBills().any {bill ->
                    bill.type==term&&bill.info.date==today
                }
        return itemClaimed || billClaimed
    }
    /**
     * Returns null when the award carries no coins; the XP branch then writes no bill, while the
     * other branches pass the null on.
     */
    private fun createCoinBill(award: Award, date:String, type:String, reward: Int): CoinBill?{
        return if(award.coin>0){
            CoinBill.getNewCoinBillByDailyReward(award.coin,date,type,reward)
        }else null
    }
    /**
     * Adds one ShieldItem per nonzero counter, in the order amplifier, shield, super shield, and
     * returns an empty list when the award has no items.
     */
    private fun createItemRewards(award: Award, date: String): List<ShieldItem> {
        val items = mutableListOf<ShieldItem>()
        if (award.xp_amplifier > 0) {
            items.add(ShieldItem.generateXPAmp(date, award.xp_amplifier))
        }
        if (award.streak_guard > 0) {
            items.add(ShieldItem.generateRewardSheild(date, award.streak_guard))
        }
        if (award.streak_guard_super > 0) {
            items.add(ShieldItem.generateSuperRewardSheid(date, award.streak_guard_super))
        }
        return items
    }

    fun settlePerformance(performance: LessonProgress): RewardState {
        val userDataRepository = UserDataRepository()
        val rewardState = RewardState()
        val today = TimeUtils.getToday()
        val todayMissions = todayDailyMissions
        var gainReward: Award? = null
        var gainRewardFudai: Award? = null
        var gainRewardPerfect: Award? = null
        val isSubscribed = Authchecker.isBasePremiumActive()
        UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp("universal","mission")
        // Taken before any progress changes, so the completion event below fires only on the
        // transition; isNotEmpty is needed because all() on an empty list is true.
        val finishedBefore=todayMissions.isNotEmpty()&&todayMissions.all { it.isMissionFinished() }
        todayMissions.forEach {
            mission ->
            when(mission){
                is XpCurrency ->{
                    val oldProgress=mission.progress
                    // The result code drives two things: 1 is the only value that can pay a
                    // reward, and 2 (or earning no XP) leaves xpMissionFrom unset.
                    val result=mission.updateProgress(performance.getXpEarned())
                    if(result!=2 && performance.getXpEarned()!=0){
                        rewardState.xpMissionFrom=oldProgress
                    }
                    // The claim check keeps a second settlement on the same day from paying this
                    // mission twice.
                    rewardState.xpMissionFinished = (result == 1 &&!isRewardClaimed(today, mission))
                    if(rewardState.xpMissionFinished){
                        // The XP mission uses category 1 and writes only a coin bill, with an
                        // empty item list.
                        gainReward= computeAward(listOf(1))
                        createCoinBill(gainReward as Award,today,DailyChallenge.getAwardKey(0),mission.goal)?.let {
                            userDataRepository.rewardDailyReward(it, listOf())
                        }
                    }
                }
                is ReviewItemMission -> {
                    val oldProgress=mission.progress
                    val result=mission.updateProgress(performance.getReviewNum())
                    if(result!=2 && performance.getReviewNum()!=0){
                        rewardState.reviewMissionFrom=oldProgress
                    }
                    rewardState.reviewMissionFinished = (result == 1 &&!isRewardClaimed(today, mission))
                    if(rewardState.reviewMissionFinished){
                        // The first category depends on the base subscription, and the second is
                        // always the normal one. The bill, which may be null, and the item list
                        // keyed by today's challenge key go to rewardDailyReward in one call.
                        gainRewardFudai= computeAward(listOf(if(isSubscribed) DailyChallenge.vipFudaiReward else DailyChallenge.normalFudaiReward, DailyChallenge.normalFudaiReward))
                        userDataRepository.rewardDailyReward(
                            createCoinBill(gainRewardFudai as Award,today,DailyChallenge.getAwardKey(1),mission.goal),
                            createItemRewards(gainRewardFudai as Award,DailyChallenge.getChallengeKey(today,1)))

                    }

                }
                is PerfectLessonMission -> {
                    val oldProgress=mission.progress
                    // A perfect lesson adds 1 to progress, and any other lesson adds 0.
                    val result=mission.updateProgress(if (performance.isPerfect())1 else 0)
                    if(result!=2 && performance.isPerfect()){
                        rewardState.perfectMissionFrom=oldProgress
                    }
                    rewardState.perfectLessonMissionFinished = (result == 1 &&!isRewardClaimed(today, mission))
                    if(rewardState.perfectLessonMissionFinished){
                        gainRewardPerfect= computeAward(listOf(if(isSubscribed) DailyChallenge.vipFudaiReward else DailyChallenge.normalFudaiReward, DailyChallenge.normalFudaiReward))
                        userDataRepository.rewardDailyReward(
                            createCoinBill(gainRewardPerfect as Award, today, DailyChallenge.getAwardKey(2), mission.goal),
                            createItemRewards(gainRewardPerfect as Award, DailyChallenge.getChallengeKey(today, 2)))
                    }
                }
            }
        }
        // Checked after all updates; together with finishedBefore, the completion event is logged
        // at most once per day.
        val finished=todayMissions.isNotEmpty()&&todayMissions.all { it.isMissionFinished() }
        if(!finishedBefore&&finished){//一次性任务
            Analytics.logEvent("daily_challenges_completed_days")
            Analytics.record("daily_challenges_completed_days")
        }

        // Starts from a zero award and adds the three per-mission awards, any of which may still
        // be null. Only a non-empty total is recorded, under key 0 at the front of rewardDetail.
        val award= Award(0, 0, 0, 0).plus(gainReward).plus(gainRewardFudai).plus(gainRewardPerfect)
        if(!award.isAwardNull()){
            UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp("universal","properties")
            UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp("universal","mission")
            rewardState.rewardDetail.add(0 to award)
        }
        val missionRepository = MissionRepository()
        // Missions are saved on every call, so progress persists even when nothing was paid.
        missionRepository.replaceMission(today, todayMissions)
        val gamblingMission = gamblingMisson
        gamblingMission?.let { mission ->
            if (rewardState.isAnyMissionFinished() && !mission.completedDates.contains(today) && mission.claimedAt == null && mission.droppedAt == null && mission.isMissionComplet().not() && mission.isMissionExpire().not() && mission.isMissionFailed().not()) {
                rewardState.gamblingMissionProgressChanged = mission.completedDates.add(today)
                if(rewardState.gamblingMissionProgressChanged){
                    // The finish flag and event apply only when this added day completes the bet
                    // at stage 3.
                    if (mission.isMissionComplet()&&mission.getMissionStage()==3){
                        rewardState.gamblingMissionTotayFinished=true
                        Analytics.logEvent("bet_completed_times")
                        Analytics.record("bet_completed_times")
                    }
                    UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp("universal","mission")
                }

            }
            // The bet is written back whenever one exists, whether or not a day was added; it is
            // the same object that was just changed.
            missionRepository.updateGamblingMission(mission)
        }
        rewardState.perfectLesson = performance.isPerfect()
        return rewardState
    }

    fun getGamblingAward(): Award {
        val rewardSetsByStage= mutableListOf<Int>()
        val mission=gamblingMisson
        //provide award when the challenge is complete and not yet claimed
        if(mission!=null&&mission.claimedAt==null&&mission.isMissionComplet()){
            when(mission.getMissionStage()){
                1-> {
                    rewardSetsByStage.add(4)
                }
                2-> {
                    rewardSetsByStage.add(3)
                    rewardSetsByStage.add(DailyChallenge.normalFudaiReward)
                }
                3-> {
                    rewardSetsByStage.add(5)
                    rewardSetsByStage.add(DailyChallenge.vipFudaiReward)
                    rewardSetsByStage.add(DailyChallenge.normalFudaiReward)
                }
            }

        }
        //stage 0 will get no award
        return computeAward(rewardSetsByStage)
    }

    fun rewardSheildCount(): Int = StreakGuardManager.applyXpAmplifier()
    fun getRewardSheildCount(): Int = rewardSheildCount()

    /**
     * Each access reads the repository afresh, so callers that change the mission keep their own
     * reference, as settlePerformance does.
     */
    val gamblingMisson:StreakMission?
        get() = MissionRepository().getGamblingMission()

    fun getDailyMissionsByDates2(dates: List<String>)=MissionRepository().getDailyMissionsByDates(dates)

    /**
     * Cached mission dates are deleted before the incoming bet and daily missions are synced with
     * the account version.
     */
    fun syncMissionsWithCache(
        accountVer:Long,
        result:List<StreakMission>?,
        dailyMissionsMap: JSONObject?,
        cacheMap:Map<String,String>
    ) {
        MissionRepository().deleteCacheMissionDate(cacheMap)
        MissionRepository().syncMissions(accountVer, result,dailyMissionsMap)

    }

    /**
     * Produces {"bet": {...}, "daily": {date: [mission, ...]}}. "bet" is left out when null, while
     * "daily" is always present, even as an empty object.
     */
    fun toJsonObject(bet:StreakMission?,dailyms:Map<String, List<Mission>>): JSONObject {
        val missionsJson = JSONObject().apply {

            bet?.let {
                put("bet", JSONObject(JsonHelper.toJson(it)))
            }
        }
        val dailyJsons= JSONObject().apply {
            dailyms.forEach { (date,missions) ->
                val missionsJson = JSONArray().apply {
                    missions.forEach { mission -> put(JSONObject(JsonHelper.toJson(mission))) }
                }
                put(date,missionsJson)
            }
        }
        missionsJson.put("daily",dailyJsons)
        return missionsJson
    }

    val cachedDailyMissionDates:Map<String, String>
        get() = MissionRepository().getCachedMissionDate()
    val allMissions:Map<String,List<Mission>>
        get() = MissionRepository().getAllMissions()
    val dailyMissionUIState: Int
        get(){
        val missions = todayDailyMissions
        var some=false
        var all=true
        for (mission in missions){
            if(mission.progress<mission.goal)all=false
            else{
                some=true
            }
        }
        return (if(some)1 else 0)+(if(all)1 else 0)

    }

}
