/*
 * Reads lesson packages and updates their local version through LessonPackageDao, first making
 * sure the course's data has been initialised through its own CourseDataManager.
 */
package app.course.progress

import app.course.cache.CourseDataStore
import app.course.cache.LessonPackageStore
import app.course.dao.LessonPackageDao
import k.f.a.e0.a.y.b.course_entity.LessonPackage
import com.dorsara.cn.data.database.course.CourseDB

class LessonPackageRepositoryImpl : LessonPackageStore {

    private val dao: LessonPackageDao = CourseDB.getInstance().lessonPackageDao()

    private val courseDataRepository: CourseDataStore = CourseDataManager()

    /**
     * Tracks which courses have been initialised. After a course's first init, its calls skip the check.
     */
    private var hasInited = false

    /**
     * The set is never cleared, so after one successful check a course skips it for the life of
     * this instance.
     */
    private val initedCourseIds = HashSet<String>()

    private fun initCourseData(courseId: String) {
        if (hasInited && initedCourseIds.contains(courseId)) {
            return
        }
        if (!courseDataRepository.isCourseDataInit(courseId)) {
            courseDataRepository.initCourseData(courseId)
        }
        initedCourseIds.add(courseId)
        hasInited = true
    }

    override fun getLessonPackage(courseId: String, lessonId: String): LessonPackage? {
        initCourseData(courseId)
        return dao.getLessonPackage(courseId, lessonId)
    }

    /**
     * Initialisation runs first so that the course data is set up before the DAO writes the
     * version.
     */
    override fun updateLessonPackageLocalVersion(courseId: String, lessonId: String, version: Int) {
        initCourseData(courseId)
        dao.updateLessonPackageLocalVersion(courseId, lessonId, version)
    }
}
