/*
 * Keeps one process-wide, in-memory copy of a course's topics, with lock and progress states
 * computed from stored lesson progress. init loads the "topics" row, seeding the database first
 * when needed, and appends an AllLearnedTopic. It then runs loadProgress to set lesson and topic
 * states, counts and flat indexes. The public methods are synchronized and call init lazily, and
 * isInit turns true only when both steps succeed. isInit is not tied to a course key, so after
 * init the getters return the loaded topics for any key until reset.
 */
package app.course.repository

import app.course.cache.CourseContentStore
import app.course.model.AllLearnedTopic
import app.course.model.Lesson2
import app.course.model.Topic
import app.course.model.TopicGroup
import app.util.CourseManager
import app.util.JsonHelper
import ai.review.mission.UserDataRepository
import com.dorsara.cn.data.database.course.CourseDB

class CourseTopicManager : CourseContentStore {


    /**
     * Set by loadProgress: true when any lesson has no progress row or a progress of zero or less.
     */
    var isAnyLessonNotLearned: Boolean = false

    private var isInit = false

    override var learnedNormalLesson: Boolean = false

    private var topicGroups: MutableList<Topic> = ArrayList()


    /**
     * Double-checked locking: the volatile field plus the second null check inside synchronized
     * give every caller the same instance.
     */
    companion object {
        @Volatile
        private var sInstance: CourseTopicManager? = null

        fun getInstance(): CourseTopicManager {
            return sInstance ?: synchronized(this) {
                sInstance ?: CourseTopicManager().also { sInstance = it }
            }
        }

    }

    private fun loadProgress(courseKey: String): Boolean {

        // assume all lessons learned
        this.isAnyLessonNotLearned = false
        val courseId = courseKey
        val progressDao = UserDataRepository().lessonProgressDao
        val progresses = progressDao.getAllProgressInCourse(courseId)
        val map = mutableMapOf<String, Int>()
        // If several progress rows share a lesson id, the last one wins.
        progresses.forEach {
            map[it.lessonId] = it.progress
        }

        // topic states: 0 locked, 1 open, 2 all lessons learned; lesson states: 0 locked, 1 open, 2 completed
        var isNextNeedToLearn = true
        var topicIndex = 0
        topicGroups.forEach { topic ->
            if (topic is AllLearnedTopic) {
                // The AllLearnedTopic is last in the list, so by then the flag covers every lesson
                // of the real topics.
                topic.isAllLearned = !isAnyLessonNotLearned
            }
            // States start locked on each pass so refresh recomputes them from scratch; any
            // completed or opened lesson unlocks the topic.
            topic.topicState = Topic.STATE_LOCK
            var lessonLearned = 0
            val totalLesson = topic.lessons.size
            topic.lessons.forEach { lesson ->
                val progress = map[lesson.id]
                if (progress != null) { // 先前学习过
                    if (progress > 0) {// 学习过并 完成过
                        topic.topicState = Topic.STATE_UNLOCK
                        lesson.lessonState = 2
                        lessonLearned += 1
                        isNextNeedToLearn = true
                    } else {// 学习过但没完成
                        isAnyLessonNotLearned = true // only count uncomplished lesson as not learned
                        if (isNextNeedToLearn) {
                            topic.topicState = Topic.STATE_UNLOCK
                            lesson.lessonState = 1
                            isNextNeedToLearn = false
                        } else {
                            lesson.lessonState = 0
                        }
                    }
                } else { // 该课程没有进度，说明一定没学习过
                    isAnyLessonNotLearned = true // only count uncomplished lesson as not learned
                    if (Lesson2.isNeedToLock(lesson.lessonType)) {
                        if (isNextNeedToLearn) {
                            topic.topicState = Topic.STATE_UNLOCK
                            lesson.lessonState = 1
                            isNextNeedToLearn = false
                        } else {
                            lesson.lessonState = 0
                        }
                    } else {
                        // Lessons that need no lock are always opened and leave isNextNeedToLearn
                        // unchanged.
                        topic.topicState = Topic.STATE_UNLOCK
                        lesson.lessonState = 1
                    }
                }
            }
            topic.totalLessons = totalLesson
            topic.learnedLessons = lessonLearned

            topic.flatIndex = topicIndex++

            if (lessonLearned == totalLesson) {
                topic.topicState = Topic.STATE_FINISHED
            }
        }

        return true
    }


    private fun loadTopics(courseKey: String): Boolean {
        val courseId = courseKey
        // A fresh repository seeds the database from the asset when the course has no integrity
        // marker.
        val intergrityDao = CourseDataRepositoryImpl()
        if (!intergrityDao.isCourseDataInit(courseId)) {
            intergrityDao.initCourseData(courseId)
        }
        val infoDao = CourseDB.getInstance().courseInfoDao()
        val courseInfo = infoDao.getInfo(courseId, "topics")
        // Returns false when no "topics" row exists or parsing throws; topicGroups is then left as
        // it was.
        if (courseInfo == null) return false

        try {
            topicGroups = JsonHelper.parseList(courseInfo.info, Topic::class.java)
            // This topic must stay last for the isAllLearned check in loadProgress.
            topicGroups.add(AllLearnedTopic())
            return true
        } catch (e: Exception) {
            return false
        }
    }

    @Synchronized
    override fun getFormatCourses(courseKey: String): Any {
        val courseId = courseKey
        if (!isInit) {
            init(courseId)
        }
        return topicGroups
    }


    @Synchronized
    override fun getTopicById(courseKey: String, topicId: String): Topic? {
        val courseId = courseKey
        if (!isInit) {
            init(courseId)
        }
        // With duplicate ids the last match wins; null when none matches.
        return topicGroups.lastOrNull { it.id == topicId }

    }

    @Synchronized
    override fun getTopicGroups(courseKey: String): List<TopicGroup> {
        val courseId = courseKey
        if (!isInit) {
            init(courseId)
        }

        val result = listOf<TopicGroup>(
            TopicGroup("", "", "", topicGroups, emptyList())
        )
        return result
    }


    @Synchronized
    override fun init(courseKey: String) {
        val courseId = courseKey
        // Cleared first so a failed load leaves the manager uninitialized and the next getter
        // retries.
        isInit = false
        if (!loadTopics(courseId)) return
        if (!loadProgress(courseId)) return
        isInit = true
    }

    @Synchronized
    override fun refresh(courseKey: String) {
        val courseId = courseKey
        if (!isInit) {
            init(courseId)
            return
        }
        // Only progress is recomputed on the cached topics; topic data is not re-read from the
        // database.
        loadProgress(courseId)
    }

    @Synchronized
    override fun reset() {
        isInit = false
        topicGroups.clear()
    }
}
