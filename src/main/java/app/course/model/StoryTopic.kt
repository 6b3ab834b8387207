/*
 * A Topic built from a given id, holding a replaceable lesson list that starts empty.
 */
package app.course.model

import kotlin.collections.emptyList

class StoryTopic(id: String) : Topic(id, 6, "", "", "", "", emptyList()) {
    var storyLessons: List<Lesson> = emptyList()
}
