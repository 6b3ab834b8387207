/*
 * Declares lesson package lookup by course and lesson id, returning null when absent, and
 * recording of a lesson's local version.
 */
package app.course.cache

import k.f.a.e0.a.y.b.course_entity.LessonPackage

interface LessonPackageStore {
    fun getLessonPackage(courseId: String, kLessonId: String): LessonPackage?
    fun updateLessonPackageLocalVersion(
        courseId: String,
        lessonId: String,
        version: Int
    )
}
