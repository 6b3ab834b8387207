/*
 * Declares string course data storage per course id: initialise, update, check and reset.
 */
package app.course.cache

interface CourseDataStore {
    fun updateCourseData(courseId: String, courseData: String)
    fun isCourseDataInit(courseId: String): Boolean
    fun resetCourseData(courseId: String): Boolean
    fun initCourseData(courseId: String)
}
