/*
 * Holds course configuration: kps nested integer maps, posInfo and wordFormInfo rows, and topic
 * groups.
 */
package app.course.model

data class CourseConfig(
    val kps: Map<String, Map<String, Map<String, Int>>>,
    val posInfo: List<List<Any?>>,
    val topicGroups: List<TopicGroup>,
    val wordFormInfo: List<List<Any?>>,
)
