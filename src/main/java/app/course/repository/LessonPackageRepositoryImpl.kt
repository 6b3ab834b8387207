/*
 * Reads lesson-package rows and updates their local version. Before either, it makes sure, once
 * per course id per instance, that the course's data has been seeded into the database.
 */
package app.course.repository

import app.course.cache.CourseDataStore
import app.course.cache.LessonPackageStore
import app.course.dao.LessonPackageDao
import k.f.a.e0.a.y.b.course_entity.LessonPackage
import app.util.CourseManager
import com.dorsara.cn.data.database.course.CourseDB

class LessonPackageRepositoryImpl : LessonPackageStore {

    private var hasInited = false
    private val initedCourseIds = mutableSetOf<String>()
    private val dao: LessonPackageDao = CourseDB.getInstance().lessonPackageDao()
    /**
     * initCourseData goes through this repository, which seeds from the bundled asset when the
     * course has no integrity marker.
     */
    private val courseDataRepository: CourseDataStore = CourseDataRepositoryImpl()

    /**
     * The check runs once per course id; hasInited is set even if initialization failed, and later
     * calls for that course skip it.
     */
    private fun initCourseData(courseKey: String) {
        val courseId = courseKey
        if (hasInited && courseId in initedCourseIds) return
        if (!courseDataRepository.isCourseDataInit(courseId)) {
            courseDataRepository.initCourseData(courseId)
        }
        initedCourseIds.add(courseId)
        hasInited = true
    }

    override fun getLessonPackage(courseKey: String, lessonId: String): LessonPackage? {
        val courseId = courseKey
        initCourseData(courseId)
        // Null when the lesson has no stored package row.
        return dao.getLessonPackage(courseId, lessonId)
    }

    override fun updateLessonPackageLocalVersion(courseKey: String, lessonId: String, version: Int) {
        val courseId = courseKey
        // Seeding runs first, so the lesson's row already exists for the update whenever the
        // course data lists that lesson.
        initCourseData(courseId)
        dao.updateLessonPackageLocalVersion(courseId, lessonId, version)
    }
}
