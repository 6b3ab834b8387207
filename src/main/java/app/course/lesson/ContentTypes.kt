/*
 * Declares TYPE_STORY, a top-level integer constant with the value zero.
 */
package app.course.lesson

const val TYPE_STORY = 0
