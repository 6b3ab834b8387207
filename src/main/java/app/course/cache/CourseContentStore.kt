/*
 * Declares per-course topic content access: topic groups, formatted courses, topic lookup by id, a
 * learned flag, and init, refresh and reset operations.
 */
package app.course.cache

import app.course.model.Topic
import app.course.model.TopicGroup

interface CourseContentStore {
    fun getTopicGroups(courseId: String): List<TopicGroup>
    fun getFormatCourses(courseId: String): Any
    fun reset()
    var learnedNormalLesson: Boolean
    fun init(courseId: String)
    fun getTopicById(courseId: String,topicId: String): Topic?
    fun refresh(courseId: String)
}
