/*
 * Hands a lesson id to the locale helper's intro opener, treating it as a level lesson by default.
 */
package app.lesson.stage

import app.lesson.locale.LessonLocaleHelper

object Router {
    fun openLesson(lid: String, isLevelLesson: Boolean = true) {
        LessonLocaleHelper.openLessonIntro(lid, isLevelLesson)
    }
}
