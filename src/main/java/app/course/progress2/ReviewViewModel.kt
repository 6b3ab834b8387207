/*
 * Backs a course review screen: it loads the course's topic groups, works out which groups to
 * expand first and how far to scroll, and decides whether to show the AI review entry and what
 * badge it carries. refreshReviewState runs on IO. It first adds any missing SRS items for learned
 * lessons, then applies a shown-once flag and a six-hour gate. After that it either hides the
 * entry or makes sure today's missions exist before postReviewState publishes the result. Other
 * methods sync the course structure from bundled assets or the network, warm caches, and post
 * streak, goal and coin statistics. All LiveData is set with postValue, so it can be updated from
 * background threads.
 */
package app.course.progress2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.FullScopeFlags
import app.course.model.Topic
import app.course.model.TopicGroup
import app.data.db.entity.UserStuff
import ai.review.mission.ReviewMissionManager
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import app.datasync.AppPrefs
import app.util.AppDirs
import app.util.AssetReader
import app.util.CipherHelper
import app.util.CourseManager
import app.util.DateUtils
import app.util.DeviceInfo
import app.util.NetworkUtils
import app.util.ReviewScheduler
import app.lesson.cache.LanguagePairCache
import app.lesson.cache.LessonIndexCache
import app.lesson.download2.UserLearnDataUploader
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.global.GlobalDB
import com.dorsara.cn.network.TaskBlock
import com.dorsara.cn.network.tasks.GetCourseStructTask
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ReviewViewModel : ViewModel() {
    private val reviewRepository = ReviewMissionManager()
    /**
     * Read once when the ViewModel is built, so a later course switch does not change it.
     */
    private val courseId = CourseManager.getCurrentCourseId()
    private val courseStructureRepository = CourseManager.getCourseConfig().courseStructureRepository
    private val dailyStore = UserDataRepository()
    private val srsRepository = SrsRepository()

    /**
     * Display strings that start at "0" and are filled in by refreshStatistics.
     */
    val streakDay = MutableLiveData<String>("0")
    val totalDay = MutableLiveData<String>("0")
    val coinAmount = MutableLiveData<String>("0")
    val dailyGoalHit = MutableLiveData<Boolean>()

    /**
     * The first value is the entry label. The second is null for no badge, "gone" to hide the
     * entry, or the number of remaining review tasks as text.
     */
    val stateOfAIReview = MutableLiveData<Pair<String, String?>>()
    /**
     * Refreshes the structure on IO, then hands the groups to the callback on Main.
     */
    fun loadCourses(afterGetCb: (List<TopicGroup>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            courseStructureRepository.refresh(courseId)
            val res = courseStructureRepository.getFormatCourses(courseId) as List<TopicGroup>
            launch(Dispatchers.Main) {
                afterGetCb.invoke(res)
            }
        }
    }

    /**
     * Returns a pair of a row position (group headers and topics counted as rows) and the indices
     * of the groups to expand. The first group is used when its state is not 2. The matched-group
     * search runs when that state is 2 or the list is empty.
     */
    fun getInitExpandedPostions(): Pair<Int, List<Int>> {
        val courses = courseStructureRepository.getFormatCourses(courseId) as List<TopicGroup>
        val allSpecial = (courses.firstOrNull()?.topicGroupState ?: 2) == 2

        val targetTopicGroups = mutableListOf<Pair<Int, Int>>()
        var latestLessonPosition = -1
        var maxVisibleItemPostion: Int
        if (!allSpecial) {
            targetTopicGroups.add(Pair(0, 0))
            latestLessonPosition = 0
            maxVisibleItemPostion = courses.first().let { it.topics.size + 1 }
            // Keeps the index of the last unlocked topic, even if locked topics come before it.
            // For example, with three topics where only the third is locked, the latest index is
            // 1, the max is 4, and the result is (3, [0]).
            courses.first().let {
                it.topics.forEachIndexed { index, topic ->
                    if (topic.topicState != Topic.STATE_LOCK) {
                        latestLessonPosition = index
                    }
                }
            }
        } else {
            // Finds the last unlocked normal lesson topic across all groups.
            val latestTopic = courses.flatMap { it.topics }
                .filter { Topic.isNormalLessonTopic(it) }
                .lastOrNull { it.topicState != Topic.STATE_LOCK }
            var topicGroupIndex = -1
            maxVisibleItemPostion = -1
            courses.withIndex().forEach {
                // Until the match is found, each group adds one header row, including the group
                // that holds the match.
                if (topicGroupIndex == -1) {
                    latestLessonPosition++
                    maxVisibleItemPostion++
                }
                var topicLessonIndex = 0
                it.value.topics.forEach { topic->
                    if (topic.id == latestTopic?.id) {
                        latestLessonPosition += (topicLessonIndex + 1)
                        topicGroupIndex = it.index
                    }
                    topicLessonIndex++
                }
                // Example: A has 2 topics and B has 3, and the latest topic is B's second. Group A
                // makes both counters 0. Group B makes them 1, then latest is 3 and max is 4. The
                // result is min(5, 4) = 4, with [1] expanded.
                if (topicGroupIndex == it.index) {
                    maxVisibleItemPostion += it.value.topics.size
                    targetTopicGroups.add(Pair(it.index, 0))
                }
            }
        }

        val expandedGroups = targetTopicGroups.map { it.first }
        // No group matched: expand the first group
        if (expandedGroups.isEmpty() && courses.isNotEmpty()) {
            // Reached only from the search branch, because the other branch always adds group 0.
            return Pair(2, listOf(0))
        }
        return Pair(minOf(latestLessonPosition + 2, maxVisibleItemPostion), expandedGroups)
    }

    fun refreshReviewState(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val lessonProgressList = dailyStore.lessonProgressDao.getAllProgressInCourse(courseId).map { it.lessonId }

            // The list order matters, because each lesson's index and the list size are passed to
            // the scheduler.
            val targetLessonIds = CourseManager.getCourseConfig().courseStructureRepository.getTopicGroups(courseId)
                .flatMap { it.topics }
                .flatMap { it.lessons }
                .filter { it.lessonType == 2 && it.lessonState == 2 }
                .map { it.id }

            // Knowledge-point ids from lessons that have a progress record.
            val allKpids = CourseManager.getCourseConfig().kpMappingRepository.getAllKpids(lessonProgressList, courseId)

            val missingSRSKpids = srsRepository.getMissingSRSIDs(courseId, allKpids)
            if (missingSRSKpids.isNotEmpty()) {
                val missingSRSItemsList = missingSRSKpids.mapNotNull { kpid ->
                    val lessonId = CourseManager.getCourseConfig().kpMappingRepository.getLessonIdByKpid(kpid, courseId)
                    // Missing points whose lesson is not a target lesson get no SRS item.
                    if (lessonId !in targetLessonIds) {
                        null
                    } else {
                        ReviewScheduler.createFromHistory(
                            kpid, targetLessonIds.indexOf(lessonId), targetLessonIds.size
                        )
                    }
                }.map {
                    it.toSRSEntity(courseId)
                }
                srsRepository.insertSRSs(courseId, missingSRSItemsList)
            }

            val showedStuffCategory = UserStuff.getCourseIdPrefixedCategory(category = "review_tab_showed")
            // An absent record counts as not shown. Once set to true it is never cleared here.
            var hasShowedReviewTab = dailyStore.getStuff(showedStuffCategory)?.booleanValue() ?: false
            val srsSize = srsRepository.getAllSRSIds(courseId).size
            if (!hasShowedReviewTab && srsSize > 0) {
                val stuffCategory = UserStuff.getCourseIdPrefixedCategory(category = "review_tab_showed")
                val stuff = UserStuff(stuffCategory, "true")
                dailyStore.setStuff(stuff)

                hasShowedReviewTab = true
            }


            // The stored time is in seconds, which is why synced millis are divided by 1000.
            val stuffCategory = UserStuff.getCourseIdPrefixedCategory(courseId, "_first_core_lesson_learn_time")
            val stuff = dailyStore.getStuff(stuffCategory)
            val firstLearnCoreLessonTime = stuff?.longValue()

            val currentCourseId = CourseManager.getCurrentCourseId()

            // A missing time passes the gate. For example, with a stored time of 1000, the gate
            // opens at 22600, which is 1000 + 21600.
            val hasLearnedMoreThan6Hours = firstLearnCoreLessonTime == null ||
                    DeviceInfo.getSyncedTimeMillis() / 1000 - firstLearnCoreLessonTime >= 6 * 60 * 60

            // Hides the entry until both the flag and the time gate pass.
            if (!hasShowedReviewTab || !hasLearnedMoreThan6Hours) {
                launch(Dispatchers.Main) {
                    stateOfAIReview.postValue(Pair(context.getString(R.string.dayreview_task), "gone"))
                }
                return@launch
            }

            // A local function, so it re-queries mission types 1 and 2 after the upload finishes.
            fun hasAIReviewMissions() : Boolean {
                val reviewMissionProgress = reviewRepository.getProgress(currentCourseId, 1)
                val recapMissionProgress = reviewRepository.getProgress(currentCourseId, 2)
                return reviewMissionProgress != null || recapMissionProgress != null
            }

            if (!hasAIReviewMissions()) {
                // When offline, missions are generated locally. When online, "srs" data is
                // uploaded first, and missions are generated only if none exist after the upload
                // or if the upload fails.
                if (!NetworkUtils.isNetworkAvailable(MainApp.context)) {
                    refreshMissionInfo(currentCourseId, srsSize, context)
                } else {
                    val uploader = UserLearnDataUploader(
                        viewModelScope, MainApp.context, currentCourseId, FullScopeFlags(), listOf("srs")
                    )
                    uploader.upload(TaskBlock(
                        endBlock = {_, _ ->
                            if (!hasAIReviewMissions()) {
                                refreshMissionInfo(currentCourseId, srsSize, context)
                            } else {
                                postReviewState(currentCourseId, srsSize, context)
                            }
                        },
                        errorBlock = { _, _ ->
                            refreshMissionInfo(currentCourseId, srsSize, context)
                        }
                    ))
                }
            } else {
                postReviewState(currentCourseId, srsSize, context)
            }
        }
    }

    /**
     * Generation uses the ViewModel's captured courseId, while the parameter is passed on to
     * postReviewState.
     */
    private fun refreshMissionInfo(currentCourseId: String, srsSize: Int, context: Context) {
        val todayDateStr = DateUtils.getToday()

        reviewRepository.generateInfoAndMissions(courseId, todayDateStr)

        postReviewState(currentCourseId, srsSize, context)
    }

    /**
     * The badge shows second minus first: for a pair of (3, 5) it is "2". There is no badge when
     * second is 0, when both are equal, or when today's mission is finished. With no SRS items at
     * all, the entry is hidden.
     */
    private fun postReviewState(currentCourseId: String, srsSize: Int, context: Context) {
        val dayRecapPassed = reviewRepository.isMissionFinished(
            courseId, DateUtils.getToday())
        val reviewTaskCount = reviewRepository.getTodayReviewNum(currentCourseId, false)

        stateOfAIReview.postValue(
            if (srsSize > 0) {
                if (reviewTaskCount.second == 0 ||
                    reviewTaskCount.first == reviewTaskCount.second ||
                    dayRecapPassed) {
                    Pair(context.getString(R.string.dayreview_task), null)
                } else {
                    Pair(
                        context.getString(R.string.dayreview_task),
                        (reviewTaskCount.second - reviewTaskCount.first).toString()
                    )
                }
            } else {
                Pair(context.getString(R.string.dayreview_task), "gone")
            }
        )
    }

    /**
     * Fire-and-forget: the Deferred is discarded. It warms basic words for the base course and the
     * knowledge-point mapping for the current course.
     */
    fun preloadKpMappingCache() {
        viewModelScope.async(Dispatchers.IO) {
            val mainCourseId = CourseManager.getBaseCourseId()
            LanguagePairCache.getBasicWords(mainCourseId)
            CourseManager.getCourseConfig()
                .kpMappingRepository
                .preLoadCache(CourseManager.getCurrentCourseId())
        }
    }

    /**
     * Returns true when the local branch ran or a network fetch started, and false otherwise. cb
     * runs only after a local decode succeeds or, for the network branch, whenever the task calls
     * it.
     */
    fun syncCourseStructure(
        cb: () -> Unit,
        failCb: () -> Unit
    ) : Boolean {
        return if (CourseManager.isLocalStructureOutdated(courseId)) {
            val relativePath = AppDirs.getCourseTxtPath(courseId)
            AssetReader.readAssetText(MainApp.context, relativePath)?.let {
                val decodedStr = CipherHelper.decodeString(it, 0, MainApp.context, false)
                if (decodedStr != null) {
                    val config = CourseManager.getCourseConfig(courseId)
                    config.courseDataRepository.updateCourseData(courseId, decodedStr)

                    // Reset comes before init, so the structure is rebuilt from the newly stored
                    // data.
                    config.courseStructureRepository.reset()
                    config.courseStructureRepository.init(courseId)

                    if (CourseManager.isMainPathCourse(courseId)) {
                        LessonIndexCache.getInstance().clearAll()
                    }

                    cb.invoke()
                }
            }
            // The version is saved whenever this branch runs, whether or not the asset was read
            // and decoded.
            CourseManager.localCourseStructureVersion[courseId]?.let {
                AppPrefs.instance.setLocalCourseVersion(courseId, it)
            }
            true
        } else {
            // 43200 seconds. For example, with last=1000, a time of 44199 skips the fetch and
            // 44200 fetches. A last time in the future also fetches.
            val singleUpdateInterval = 12 * 60 * 60 // 12个小时
            val currentTime = DeviceInfo.getSyncedTimeMillis() / 1000
            val lastUpdateTime = AppPrefs.instance.getCourseUpdateTime(courseId)

            if (NetworkUtils.isNetworkAvailable(MainApp.context)) {
                if (lastUpdateTime + singleUpdateInterval > currentTime && currentTime - lastUpdateTime >= 0) {
                    false
                } else {
                    // A fetch needs a stored version. Without one the method returns false, and
                    // failCb is used for both failure callbacks.
                    GlobalDB.getInstance().courseVersionDao().getCourseVersion(courseId)?.version?.let {
                        val task = GetCourseStructTask(viewModelScope, courseId, it, 6)
                        task.start(cb, failCb, failCb)
                        true
                    } ?: false
                }
            } else {
                false
            }
        }
    }

    /**
     * Four concurrent children each post on their own, so the fields may update in any order.
     */
    fun refreshStatistics() {
        viewModelScope.launch(Dispatchers.IO) {
            async {
                val days = dailyStore.streakDay
                streakDay.postValue(days.toString())
            }

            async {
                val dailyGoal = dailyStore.getDailyGoal()
                dailyGoalHit.postValue(dailyGoal.isHitStreak())
            }

            async {
                val daysLongest = dailyStore.getActiveDaysAndLongestDays()
                totalDay.postValue(daysLongest.first.toString())
            }

            async {
                val coins = dailyStore.getCoinAmount()
                coinAmount.postValue(coins.toString())
            }
        }
    }
}
