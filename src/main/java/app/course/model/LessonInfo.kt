/*
 * Holds the chapter, thumb and title strings that LessonItem's getters read.
 */
package app.course.model

class LessonInfo(val chapter: String, val thumb: String, val title: String)
