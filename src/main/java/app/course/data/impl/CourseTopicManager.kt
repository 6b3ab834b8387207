/*
 * Builds a course's topic groups from a stored JSON record, then overlays each lesson's saved
 * progress to set lock, unlock and finished states on groups, topics and lessons. One shared
 * instance holds the parsed groups and an init flag. Each public accessor is synchronized and runs
 * init on first use, which loads topics and then progress. refresh re-applies progress to the
 * parsed groups in place, and reset makes the next access reparse. The progress pass carries a
 * barrier flag across all groups in order, so each lesson's state depends on the lessons before
 * it.
 */
package app.course.data.impl

import app.course.cache.CourseContentStore
import app.course.model.Lesson2
import app.course.model.ScTopic
import app.course.model.StoryTopic
import app.course.model.Topic
import app.course.model.TopicGroup
import app.util.JsonHelper
import app.util.TopicHelper
import ai.review.mission.UserDataRepository
import com.dorsara.cn.data.database.course.CourseDB
import android.util.Log

/**
 *
 * Use the course data to get the course topics and learning progress
 *
 * 学习进度
 * 包装课程数据，基于课程数据创建对应的课程主题并跟踪学习进度
 */
class CourseTopicManager : CourseContentStore {
    /**
     * Becomes true only when loadTopics and loadProgress both succeed in one init call.
     */
    private var isInit = false
    /**
     * Callers receive this same list, so later refresh calls change objects they already hold.
     */
    private var topicGroups: MutableList<TopicGroup> = mutableListOf()

    /**
     * Set once any lesson of type 2 has progress above 0. Only reset clears it; refresh does not.
     */
    override var learnedNormalLesson: Boolean = false

    // 组合课程数据
    private fun loadProgress(courseId: String): Boolean {
        // Reads every progress record for the course and mutates the states of the already-parsed
        // groups, topics and lessons in place.
        val lessonProgresses =
            UserDataRepository().getLessonProgressDao().getAllProgressInCourse(courseId)
        // If two records share a lessonId, the later one wins.
        val progressMap = lessonProgresses.associate { it.lessonId to it.progress }
        // While true, the next lesson that has no progress (or progress of 0 or less) is opened
        // with state 1. It starts true, so the course's first such lesson opens.
        var barrier = true
        var topicIndex = 0
        // Shared by the whole course, so only one lesson across all groups gets the forced unlock
        // below.
        var introCompleted = false
        for (topicGroup in topicGroups) {
            topicGroup.topicGroupState = TopicGroup.STATE_LOCK
            // ScTopic entries are left out of the group-completion count. Example: one ScTopic
            // plus two finished topics gives 2 == 2, so the group becomes finished.
            val allSize = topicGroup.topics.filter { it !is ScTopic }.size
            var outerCompleted = 0
            // Becomes 1 after a regular topic whose required lessons are all learned. The next
            // non-ScTopic topic then starts with state 1 and turns barrier back on.
            var merge = 0
            for (topic in topicGroup.topics) {
                if (topic is ScTopic) {
                    topic.flatIndex = topicIndex
                    // An ScTopic reuses the current topicIndex without advancing it, and its state
                    // only mirrors the barrier.
                    topic.topicState = if (barrier) 2 else 1
                } else if (topic is StoryTopic) {
                    topic.flatIndex = topicIndex
                    topic.topicState = merge
                    if (merge == 1) barrier = true
                    var count = 0
                    topic.totalLessons = topic.storyLessons.size
                    for (lesson in topic.storyLessons) {
                        val key = progressMap[lesson.id]
                        // Story lessons count as learned only at progress 1 or more. An empty
                        // story topic gives 0 == 0, so it counts as finished.
                        if (key != null && key >= 1) {
                            topicGroup.topicGroupState = TopicGroup.STATE_UNLOCK
                            topic.topicState = Topic.STATE_UNLOCK
                            lesson.lessonState = 2
                            count++
                        }
                    }
                    if (count == topic.totalLessons) {
                        outerCompleted++
                    }
                    topic.learnedLessons = count
                    if (topic.totalLessons == topic.learnedLessons) {
                        topic.topicState = Topic.STATE_FINISHED
                    }
                } else {
                    topic.topicState = merge
                    if (merge == 1) barrier = true

                    val totalInCurrent = topic.lessons.size
                    var unlockedInCurrent = 0
                    var hasCore = false
                    val requiredLessonTypes = listOf(2, 1) // 需要学完的课程类型
                    // hasCore is set as a side effect inside the filter. That works only because
                    // toSet evaluates the whole sequence right away.
                    val actualNeedCompletedLessons = topic.lessons.asSequence().filter {
                        if (it.lessonType == 2) {
                            hasCore = true
                        }
                        requiredLessonTypes.contains(it.lessonType)
                    }.map { it.id }.toSet()
                    val completedLessons = mutableSetOf<String>()
                    // Cleared only after it has been copied into this topic's state, so it carries
                    // over exactly one topic.
                    merge = 0
                    // 本地数据
                    for (lesson in topic.lessons) {
                        // 用于标记在这一次循环中是否强制解锁过 lesson，防止 continue 导致进度设置错乱。
                        var isIgnoreSet = false
                        // Forces the first lesson that is not of type 101, 102 or 103 to state 1.
                        // isIgnoreSet then makes the continue calls below keep that state, and
                        // barrier is left as it was.
                        if (!introCompleted && lesson.lessonType != 103 && lesson.lessonType != 101 && lesson.lessonType != 102) { // 解锁第一个非 101~103 类型的 lesson
                            lesson.lessonState = 1
                            topicGroup.topicGroupState = TopicGroup.STATE_UNLOCK
                            topic.topicState = Topic.STATE_UNLOCK
                            introCompleted = true
                            isIgnoreSet = true
                        }
                        val progress = progressMap[lesson.id]
                        if (progress != null) { // 有进度记录
                            if (progress > 0) {
                                completedLessons.add(lesson.id)
                                if (!learnedNormalLesson && lesson.lessonType == 2) {
                                    learnedNormalLesson = true
                                }
                                topicGroup.topicGroupState = TopicGroup.STATE_UNLOCK
                                topic.topicState = Topic.STATE_UNLOCK
                                lesson.lessonState = 2
                                // unlockedInCurrent counts only lessons with progress above 0, and
                                // it is also the learned count.
                                unlockedInCurrent++
                                barrier = true
                            } else {
                                // 进度 <= 0
                                if (barrier) {
                                    topicGroup.topicGroupState = TopicGroup.STATE_UNLOCK
                                    topic.topicState = Topic.STATE_UNLOCK
                                    lesson.lessonState = 1
                                } else {
                                    if (isIgnoreSet) continue
                                    lesson.lessonState = 0
                                }
                                // A lesson that is open but not learned locks every later lesson
                                // until something sets barrier again.
                                barrier = false
                            }
                        } else {
                            // 进度为 null
                            if (Lesson2.isIntroLesson(lesson.lessonType)) {
                                // An intro lesson with no record opens its topic but leaves the
                                // group state and barrier untouched.
                                topic.topicState = Topic.STATE_UNLOCK
                                lesson.lessonState = 1
                            } else {
                                // 包含核心课且核心课与复习课都已学完 -> 解锁当前 topic 及后续;
                                // 否则按照正常逻辑走
                                if (hasCore && actualNeedCompletedLessons.minus(
                                        completedLessons
                                    ).isEmpty()
                                ) {
                                    // Checked while still inside the loop, so once all required
                                    // lessons are done, the remaining lessons of this topic open
                                    // too.
                                    topicGroup.topicGroupState = TopicGroup.STATE_UNLOCK
                                    topic.topicState = Topic.STATE_UNLOCK

                                    barrier = true
                                    merge = 1
                                }
                                if (barrier) {
                                    topicGroup.topicGroupState = TopicGroup.STATE_UNLOCK
                                    topic.topicState = Topic.STATE_UNLOCK

                                    lesson.lessonState = 1
                                } else {
                                    if (isIgnoreSet) continue
                                    lesson.lessonState = 0
                                }
                                barrier = false
                            }
                        }
                    }

                    // Checked again after the loop in case the last lesson completed the required
                    // set. Example: types [2,1,3] with the first two learned makes the set
                    // difference empty.
                    if (hasCore && actualNeedCompletedLessons.minus(completedLessons)
                            .isEmpty()
                    ) {
                        topicGroup.topicGroupState = TopicGroup.STATE_UNLOCK
                        topic.topicState = Topic.STATE_UNLOCK

                        barrier = true
                        merge = 1
                    }
                    topic.totalLessons = totalInCurrent
                    topic.learnedLessons = unlockedInCurrent
                    topic.flatIndex = topicIndex
                    // Only regular topics advance topicIndex. Story and ScTopic entries share the
                    // index of the next regular topic.
                    topicIndex++
                    if (unlockedInCurrent == totalInCurrent) {
                        // A topic with no lessons also gives 0 == 0 and is marked finished.
                        topic.topicState = Topic.STATE_FINISHED
                        outerCompleted++
                    }
                }
            }
            if (allSize == outerCompleted) {
                topicGroup.topicGroupState = TopicGroup.STATE_FINISHED
            }
        }
        // No path returns false, so init fails only when loading the topics fails.
        return true
    }

    /**
     * Makes sure the course data exists, then replaces topicGroups with the parsed "topicGroups"
     * record. It returns false when the record is missing or parsing throws.
     */
    private fun loadTopics(courseId: String): Boolean {
        val courseDataRepository = CourseDataRepository()
        if(!courseDataRepository.isCourseDataInit(courseId)){
            courseDataRepository.initCourseData(courseId)
        }
        // 先简单查一次
        val courseInfo = CourseDB.getInstance().courseInfoDao().getInfo(courseId, "topicGroups")
        // When no record is found, the previously loaded groups stay in place.
        if(courseInfo != null){
            return try {
                topicGroups = JsonHelper.parseList(courseInfo.info, TopicGroup::class.java)
                // groupViewType alternates 0, 1, 0, … by group position.
                topicGroups.forEachIndexed { index, topicGroup ->
                    topicGroup.groupViewType = index % 2
                    TopicHelper.setupGroup(index, topicGroup)
                }
                true
            }catch (e: Exception){
                // If setupGroup throws after parsing, topicGroups already holds the new, partly
                // set-up list.
                Log.e("CourseTopicManager", "Failed to load topic groups for course $courseId", e)
                false
            }
        }
        return false
    }

    @Synchronized
    override fun getFormatCourses(courseId: String): Any {
        // If init fails, this returns whatever topicGroups already holds, possibly an empty list.
        if(!isInit)
            init(courseId)
        return topicGroups
    }

    @Synchronized
    override fun getTopicById(courseId: String, topicId: String): Topic?{
        if (!isInit) {
            init(courseId)
        }
        var thisTopic: Topic? = null
        val topiList = mutableListOf<Topic>()
        topicGroups.forEach {
            topiList.addAll(it.topics)
        }
        topiList.forEach {
            if (it.id == topicId) {
                thisTopic = it
            }
        }
        return thisTopic
    }

    @Synchronized
    override fun getTopicGroups(courseId: String):List<TopicGroup>{
        if (!isInit) {
            init(courseId)
        }
        return topicGroups
    }

    @Synchronized
    override fun init(courseId: String) {
        // Cleared first, so a failed load leaves it false and the next accessor tries again.
        isInit = false
        if (!loadTopics(courseId)) {
            return
        }
        if (!loadProgress(courseId)) {
            return
        }
        isInit = true
    }

    @Synchronized
    override fun refresh(courseId: String) {
        // An uninitialized manager gets a full init. Otherwise only progress is reapplied, without
        // reparsing topics.
        if (!isInit) {
            init(courseId)
            return
        }
        loadProgress(courseId)
    }

    @Synchronized
    override fun reset() {
        // topicGroups is kept, so it is still returned until an accessor runs init.
        learnedNormalLesson = false
        isInit = false
    }

    companion object {
        @Volatile
        private var sInstance: CourseTopicManager? = null

        fun getInstance(): CourseTopicManager {
            if (sInstance == null) {
                synchronized(this) {
                    if (sInstance == null) {
                        sInstance = CourseTopicManager()
                    }
                }
            }
            return sInstance!!
        }
    }
}
