/*
 * Reads a course's lesson package and updates its local version through LessonPackageDao. Before
 * either call it ensures, through CourseDataRepository, that the course's data is set up. Both
 * public methods call initCourseData before touching the dao, and the courses already checked are
 * held in this instance's initedCourseIds set.
 */
package app.course.data.impl

import app.course.cache.CourseDataStore
import app.course.cache.LessonPackageStore
import app.course.dao.LessonPackageDao
import k.f.a.e0.a.y.b.course_entity.LessonPackage
import com.dorsara.cn.data.database.course.CourseDB

class LessonPackageRepositoryImpl :
    LessonPackageStore {
    private val dao: LessonPackageDao = CourseDB.getInstance().lessonPackageDao()
    private val courseDataRepository: CourseDataStore = CourseDataRepository()
    private var hasInited = false
    private val initedCourseIds = mutableSetOf<String>()
    /**
     * Tracked per courseId. After the first call for a course, its course-data check is skipped.
     */
    private fun initCourseData(courseId: String) {
        if (hasInited && courseId in initedCourseIds) return
        if (!courseDataRepository.isCourseDataInit(courseId)) {
            courseDataRepository.initCourseData(courseId)
        }
        initedCourseIds.add(courseId)
        hasInited = true
    }


    override fun getLessonPackage(
        courseId: String,
        lessonId: String,
    ): LessonPackage? {
        initCourseData(courseId)
        // The result is nullable; callers get null when the dao finds no package for this course
        // and lesson.
        return dao.getLessonPackage(courseId, lessonId)
    }

    override fun updateLessonPackageLocalVersion(
        courseId: String,
        lessonId: String,
        version: Int,
    ) {
        initCourseData(courseId)
        // Writes the given version as the package's local version; no comparison with the stored
        // value is made here.
        dao.updateLessonPackageLocalVersion(courseId, lessonId, version)
    }

}
