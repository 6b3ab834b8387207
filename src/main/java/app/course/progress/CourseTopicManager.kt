/*
 * Builds and caches one course's topic groups, and sets lesson, topic and group states from saved
 * progress. A single shared instance first parses the group list from the course database and
 * inserts shortcut entries. It then walks every group, topic and lesson in order to set states and
 * counts. Public calls are synchronized and run init on first use; refresh redoes only the
 * progress pass, and reset clears the flags so the next call reloads. The loaded course id is not
 * remembered, so switching courses needs reset first.
 */
package app.course.progress

import ai.review.mission.UserDataRepository
import app.course.cache.CourseContentStore
import app.course.model.Lesson2
import app.course.model.ScTopic
import app.course.model.Topic
import app.course.model.TopicGroup
import app.util.JsonHelper
import com.dorsara.cn.data.database.course.CourseDB
import android.util.Log

class CourseTopicManager : CourseContentStore {

    companion object {

        @Volatile
        private var sInstance: CourseTopicManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once set, and the second check
         * inside synchronized stops two threads from each creating an instance.
         */
        fun getInstance(): CourseTopicManager {
            return sInstance ?: synchronized(this) {
                sInstance ?: CourseTopicManager().apply { sInstance = this }
            }
        }

    }

    /**
     * Set only when both passes succeed and not tied to a course id, so once true every getter
     * returns the loaded data whatever id is passed.
     */
    private var isInit: Boolean = false
    /**
     * Handed out as is by the getters, so callers share it; init replaces it, while refresh
     * mutates its objects in place.
     */
    private var topicGroups: MutableList<TopicGroup> = mutableListOf()

    /**
     * Becomes true once any lesson of type 2 has positive progress; only reset clears it, refresh
     * never turns it off.
     */
    override var learnedNormalLesson: Boolean = false

    //加载topic
    private fun loadTopics(courseId: String): Boolean {
        val dataManager: CourseDataManager = CourseDataManager()
        //课程数据未初始化时先初始化
        if (!dataManager.isCourseDataInit(courseId)) {
            dataManager.initCourseData(courseId)
        }
        // No row for this course makes the load report false.
        val courseInfo = CourseDB.getInstance().courseInfoDao().getInfo(courseId, "topicGroups")
        var result: Boolean = false
        if (courseInfo == null) {
            result = false
        } else {
            try {
                val json: String = courseInfo.info
                // Replaces the whole list, so reparsing never keeps shortcut entries from an
                // earlier load.
                topicGroups = JsonHelper.parseList(json, TopicGroup::class.java)
                var index: Int = 0
                // Groups alternate view type 0,1,0 by position. Shortcuts are inserted largest
                // index first so smaller indexes still point at original topics: for [1,3] on
                // T0..T3 this gives T0,S,T1,T2,S,T3. Each shortcut takes the flatIndex of the
                // topic it goes in front of.
                topicGroups.forEach {
                    //交替的视图类型
                    it.groupViewType = index % 2
                    //添加快捷入口
                    it.shortcuts.sortedDescending().forEach { idx ->
                        val flatIndex: Int = it.topics[idx].flatIndex
                        (it.topics as MutableList<Topic>).add(idx, ScTopic(it.title).apply {
                            this.flatIndex = flatIndex
                        })

                    }
                    index++
                }
                result = true
            } catch (e: Exception) {
                // Reporting false keeps isInit false, so the next getter retries.
                Log.e("CourseTopicManager", "Failed to load topic groups for course $courseId", e)
                result = false
            }
        }
        return result
    }

    //加载进度
    private fun loadProgress(courseId: String): Boolean {
        // Never set to false, so only a loadTopics failure can stop init.
        val result: Boolean = true
        // With duplicate lessonIds, associate keeps the last row's progress.
        val progessList = UserDataRepository().lessonProgressDao.getAllProgressInCourse(courseId)
        //lessonId -> 进度
        val map = progessList.associate { it.lessonId to it.progress }
        //init UnlockStates
        var isFirstFound: Boolean = false
        //确保第一次加载时只有第一个没练习完成的课程处于解锁状态
        var groupIndex: Int = 0
        // Carries across topics and groups: stays true while every lesson so far is completed or
        // left by an early return, so the first unfinished lesson after them is unlocked and later
        // ones locked.
        var unlockFlag: Boolean = true
        // Counts regular topics only; a shortcut gets the index of the regular topic that follows
        // it, overriding the value set at load.
        var topicFlatIndex: Int = 0
        topicGroups.forEach { topicGroup ->
            //初始化所有组为锁定状态
            topicGroup.topicGroupState = TopicGroup.STATE_LOCK
            // Shortcuts are left out, so a group is finished when all its regular topics are; a
            // group with none counts as finished since 0 equals 0.
            val count: Int = topicGroup.topics.filter { it !is ScTopic }.count()
            val topicLearnedCount: Int = run {
                var topicIndex: Int = 0
                // Counts regular topics with every lesson learned; topicIndex rises for shortcuts
                // too, so topic 0 is position 0 after insertion.
                topicGroup.topics.count { topic ->
                    val learned: Boolean = if (topic is ScTopic) {
                        // Finished if every earlier lesson is done, otherwise unlocked; never
                        // counted as learned.
                        topic.flatIndex = topicFlatIndex
                        //之前的课都已完成时为已学状态，否则为解锁状态
                        if (unlockFlag) {
                            topic.topicState = Topic.STATE_FINISHED
                        } else {
                            topic.topicState = Topic.STATE_UNLOCK
                        }
                        false
                    } else {
                        //初始化主题为锁定状态
                        topic.topicState = Topic.STATE_LOCK
                        val lessonSize: Int = topic.lessons.size
                        val learnedCount: Int = topic.lessons.count { lesson ->
                            var isFound: Boolean = false
                            // Happens once per pass: the first lesson whose type is not 201, 202
                            // or 203 gets state 1 and unlocks its topic and group, and isFound
                            // lets it keep that state below.
                            if (!isFirstFound
                                    && lesson.lessonType != 203
                                    && lesson.lessonType != 201
                                    && lesson.lessonType != 202
                            ) {
                                //第一个类型不为201、202、203的课设为解锁状态
                                lesson.lessonState = 1
                                //设置课程组解锁
                                topicGroup.topicGroupState = TopicGroup.STATE_UNLOCK
                                //设置主题解锁
                                topic.topicState = Topic.STATE_UNLOCK
                                //设置找到标志
                                isFound = true
                                isFirstFound = true
                            }
                            // Worked case in a later topic, unlockFlag true, no intro types:
                            // progress 5, none, none gives states 2, 1, 0, because the first
                            // unfinished lesson clears unlockFlag and the next is locked.
                            val progress: Int? = map[lesson.id]
                            if (progress == null) {
                                // Intro lessons and all lessons of group 0, topic 0 are unlocked
                                // and return before unlockFlag is cleared, so they never lock what
                                // follows.
                                if ((Lesson2.isIntroLesson(lesson.lessonType))
                                        || (groupIndex == 0 && topicIndex == 0)
                                ) {
                                    //解锁引导课和第一个主题的课
                                    topic.topicState = Topic.STATE_UNLOCK
                                    lesson.lessonState = 1
                                    return@count false
                                }
                                if (unlockFlag) {
                                    //unlockFlag === true 表示之前的课都已完成
                                    topicGroup.topicGroupState = TopicGroup.STATE_UNLOCK
                                    //设置主题解锁
                                    topic.topicState = Topic.STATE_UNLOCK
                                    //设置课程解锁
                                    lesson.lessonState = 1
                                } else if (isFound) {
                                    //已解锁的课保持解锁状态
                                    return@count false
                                } else {
                                    //设置锁定课程
                                    lesson.lessonState = 0
                                }
                            } else {
                                //完全完成状态
                                if (progress > 0) {
                                    if ((!learnedNormalLesson && (lesson.lessonType == 2))) {
                                        learnedNormalLesson = true
                                    }
                                    //设置课程组的解锁状态
                                    topicGroup.topicGroupState = TopicGroup.STATE_UNLOCK
                                    //设置主题解锁
                                    topic.topicState = Topic.STATE_UNLOCK
                                    //设置课程完全完成状态
                                    lesson.lessonState = 2
                                    //下一节课可以解锁
                                    unlockFlag = true
                                    //统计完成度
                                    return@count true
                                }
                                // A progress of 0 or less is handled like no progress, except an
                                // intro lesson is unlocked here.
                                if (Lesson2.isIntroLesson(lesson.lessonType)) {
                                    topic.topicState = Topic.STATE_UNLOCK
                                    lesson.lessonState = 1
                                    return@count false
                                }
                                if (unlockFlag) {
                                    topicGroup.topicGroupState = TopicGroup.STATE_UNLOCK
                                    //设置主题解锁
                                    topic.topicState = Topic.STATE_UNLOCK
                                    //设置课程解锁
                                    lesson.lessonState = 1
                                } else if (isFound) {
                                    //已解锁的课保持解锁状态
                                    return@count false
                                } else {
                                    //设置锁定课程
                                    lesson.lessonState = 0
                                }
                            }
                            //之后的课处于锁定状态
                            unlockFlag = false
                            false
                        }
                        topic.apply {
                            totalLessons = lessonSize
                            learnedLessons = learnedCount
                            flatIndex = topicFlatIndex
                        }
                        topicFlatIndex++
                        //统计完成了多少Lesson
                        if (learnedCount == lessonSize) {
                            // A topic with no lessons also ends finished, since 0 equals 0.
                            topic.topicState = Topic.STATE_FINISHED
                            true
                        } else {
                            false
                        }
                    }
                    topicIndex++
                    learned
                }

            }
            //需要找到第一个入门
            val firstTopic: Topic? = topicGroup.topics.firstOrNull()
            if (firstTopic != null) {
                // When a group's first entry starts with an intro lesson, that topic shows one
                // lesson, done if any progress row exists, even 0. This runs after
                // topicLearnedCount, so it does not change whether the group finishes.
                val firstLesson: Lesson2? = firstTopic.lessons.firstOrNull()
                if (firstLesson != null && Lesson2.isIntroLesson(firstLesson.lessonType)) {
                    //第一个入门课程只有一节课
                    firstTopic.apply {
                        totalLessons = 1
                    }
                    val progress: Int? = map[firstLesson.id]
                    if (progress != null) {
                        firstTopic.apply {
                            learnedLessons = 1
                            topicState = Topic.STATE_FINISHED
                        }
                    } else {
                        firstTopic.learnedLessons = 0
                    }
                }
            }
            // Overrides any unlock set during the pass.
            if (count == topicLearnedCount) {
                topicGroup.topicGroupState = TopicGroup.STATE_FINISHED
            }
            groupIndex++
        }
        return result
    }

    @Synchronized
    override fun getTopicGroups(courseId: String): MutableList<TopicGroup> {
        if (!isInit) {
            init(courseId)
        }
        // If init failed this may be empty or from an earlier load.
        return topicGroups
    }

    @Synchronized
    override fun getFormatCourses(courseId: String): Any {
        if (!isInit) {
            init(courseId)
        }
        // Same list as getTopicGroups, typed as Any.
        return topicGroups
    }

    @Synchronized
    override fun init(courseId: String) {
        // Cleared first so a failed pass leaves the manager uninitialized and the next call
        // retries the full load.
        isInit = false
        if (loadTopics(courseId)) {
            if (loadProgress(courseId)) {
                isInit = true
            }
        }
    }

    @Synchronized
    override fun refresh(courseId: String) {
        if (!isInit) {
            init(courseId)
            return
        } else {
            // Reuses the parsed objects; every state and count is reassigned, so new progress
            // shows without reparsing.
            loadProgress(courseId)
        }
    }

    @Synchronized
    override fun reset() {
        // topicGroups is kept until the next getter or refresh reloads it through init.
        learnedNormalLesson = false
        isInit = false
    }

    @Synchronized
    override fun getTopicById(courseId:String, topicId: String): Topic? {
        if (!isInit) {
            init(courseId)
        }
        // Flattens every group's entries, shortcuts included, and keeps the last whose id matches;
        // null when none does.
        return topicGroups.fold(mutableListOf<Topic>()){
            acc,group->
            acc.apply { addAll(group.topics) }
        }.fold<Topic,Topic?>(null
        ) { acc, topic ->
            if (topic.id == topicId) {
                topic
            } else {
                acc
            }
        }
    }
}
