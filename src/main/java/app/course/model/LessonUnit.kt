/*
 * Pairs a unit index with its ordered list of lesson items.
 */
package app.course.model

class LessonUnit(val index: Int, val lessons: List<LessonItem>)
