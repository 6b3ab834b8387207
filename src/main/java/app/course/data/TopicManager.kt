/*
 * Holds one course's topic list and derives lesson and topic states from saved lesson progress.
 * The synchronized getters load on first use through init, which parses the "topics" course-info
 * JSON in loadTopics and, only if that succeeds, runs loadProgress; isInit becomes true only when
 * both pass. refresh recomputes states without rereading topics, and reset just clears isInit so
 * the next getter or refresh reloads everything.
 */
package app.course.data

import ai.review.mission.UserDataRepository
import app.course.cache.CourseContentStore
import app.course.model.Lesson2
import app.course.model.Topic
import app.course.model.TopicGroup
import app.util.CourseManager
import app.util.JsonHelper
import com.dorsara.cn.data.database.course.CourseDB
import kotlin.jvm.Synchronized
import kotlin.jvm.Volatile

class TopicManager : CourseContentStore {


    override var learnedNormalLesson: Boolean = false


    companion object {
        @Volatile
        private var sInstance: TopicManager? = null

        fun getInstance(): TopicManager {
            return sInstance ?: synchronized(this) {
                sInstance ?: TopicManager().also {
                    sInstance = it
                }
            }
        }
    }

    private var isInit = false

    private var topicGroups: MutableList<Topic> = mutableListOf()


    /**
     * A single isPreviousLearned flag runs across all topics in order. Example: lessons with
     * progress 5, progress 0, then no record and lockable become states 2, 1 and 0; the first
     * leaves the flag true, the second clears it. Lessons without a record that need no lock are
     * always learnable and leave the flag unchanged.
     */
    private fun loadProgress(courseId: String): Boolean {
        // 实际加载数据
        val cid = run {
            CourseManager.getBaseCourseId(courseId) + "_kana"
        }
        val lessonRepository = UserDataRepository()
        val allLpMap = lessonRepository
            .getLessonProgressDao()
            .getAllProgressInCourse(cid).associate {
                it.lessonId to it.progress
            }
        // 课时状态: 0 锁定, 1 可学习, 2 已完成
        var isPreviousLearned = true

        var index = 0
        topicGroups.forEach { topic ->
            topic.topicState = Topic.STATE_LOCK
            val totalLessons = topic.lessons.size
            var learnedLessons = topic.lessons.count { lesson ->
                val lp = allLpMap[lesson.id]
                if (lp != null) {
                    if (lp > 0) {
                        isPreviousLearned = true
                        lesson.lessonState = 2
                        topic.topicState = Topic.STATE_UNLOCK
                        return@count true
                    } else if (isPreviousLearned){
                        lesson.lessonState = 1
                        topic.topicState = Topic.STATE_UNLOCK
                    } else {
                        lesson.lessonState = 0
                    }
                    isPreviousLearned = false
                } else {
                    if (Lesson2.isNeedToLock(lesson.lessonType)) {
                        if (isPreviousLearned) {
                            lesson.lessonState = 1
                            topic.topicState = Topic.STATE_UNLOCK
                        } else {
                            lesson.lessonState = 0
                        }
                        isPreviousLearned = false
                    } else {
                        lesson.lessonState = 1
                        topic.topicState = Topic.STATE_UNLOCK
                    }
                }
                false
            }
            topic.totalLessons = totalLessons
            topic.learnedLessons = learnedLessons
            topic.flatIndex = index
            index++
            if (learnedLessons == totalLessons) {
                topic.topicState = Topic.STATE_FINISHED
            }

        }

        return true
    }

    private fun loadTopics(courseId: String): Boolean {
        // 实际加载数据
        val cid = run {
            CourseManager.getBaseCourseId(courseId) + "_kana"
        }
        val courseDataRepository = CourseDataLoader()

        if (!courseDataRepository.isCourseDataInit(cid)) {
            courseDataRepository.initCourseData(cid)
        }
        val topicInfo = CourseDB.getInstance().courseInfoDao().getInfo(cid, "topics")
        val collection =
            topicInfo?.run {
                try {
                    val d = JsonHelper.parseList(info, Topic::class.java)
                    this@TopicManager.topicGroups = d
                    d
                } catch (e : Exception) {
                    // This return leaves loadTopics itself, not just the run block; topicGroups
                    // then keeps its earlier contents, as it also does when the topics row is
                    // missing.
                    return false
                }


            }
        return collection != null
    }



    @Synchronized
    override fun getFormatCourses(c: String): Any {
        val cid = run {
            CourseManager.getBaseCourseId(c) + "_kana"
        }
        if (!isInit) {
            init(cid)
        }
        // Returns the stored list itself, so a later refresh changes the states of topics the
        // caller already holds.
        return topicGroups
    }


    @Synchronized
    override fun getTopicById(c: String, topicId: String): Topic? {
        val cid = run {
            CourseManager.getBaseCourseId(c) + "_kana"
        }
        if (!isInit) {
            init(cid)
        }
        // lastOrNull makes a repeated id resolve to the later topic; the result is null when none
        // matches.
        return topicGroups.lastOrNull { it.id == topicId }
    }


    @Synchronized
    override fun getTopicGroups(c: String): List<TopicGroup> {
        val cid = run {
            CourseManager.getBaseCourseId(c) + "_kana"
        }
        if (!isInit) {
            init(cid)
        }

        return listOf(
            TopicGroup(
            "",
            "",
            "",
            topicGroups,
            emptyList()
        )
        )
    }

    @Synchronized
    override fun init(c: String) {
        // Cleared first so that a failed reload leaves the manager uninitialised and the next
        // getter retries.
        isInit = false
        val cid = run {
            CourseManager.getBaseCourseId(c) + "_kana"
        }
        if (loadTopics(cid) && loadProgress(cid)) {
            isInit = true
        }
    }

    @Synchronized
    override fun refresh(c: String) {
        val cid = run {
            CourseManager.getBaseCourseId(c) + "_kana"
        }
        if (!isInit) {
            init(cid)
            return
        }
        // Only progress is recomputed; the topic list loaded earlier stays, whatever course c
        // names.
        loadProgress(cid)
    }



    @Synchronized
    override fun reset() {
        isInit = false
    }

}
