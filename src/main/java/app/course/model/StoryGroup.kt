/*
 * Pairs an integer index with the list of lessons it holds.
 */
package app.course.model

class StoryGroup(
    val index: Int,
    val lessons: List<Lesson>
)
