/*
 * Open group of topics and shortcuts with optional story and comic lists, plus mutable layout
 * type, lock state and expansion flag.
 */
package app.course.model

open class TopicGroup constructor(
    val title: String,
    val info: String,
    val icon: String? = null,
    val topics: List<Topic>,
    val shortcuts: List<Int>,
    var stories: List<StoryGroup>? = emptyList(),
    var comics: List<LessonUnit>? = emptyList()
) {
    var groupViewType: Int = GROUP_ON_NORMAL_LEFT
    /**
     * Starts at STATE_LOCK, one of the three state constants in the companion object.
     */
    var topicGroupState = STATE_LOCK
    var isExpanded: Boolean = false

    companion object {
        const val STATE_LOCK = 0
        const val STATE_UNLOCK = 1
        const val STATE_FINISHED = 2

        const val GROUP_ON_NORMAL_LEFT = 0
        const val GROUP_ON_NORMAL_RIGHT = 1
    }
}
