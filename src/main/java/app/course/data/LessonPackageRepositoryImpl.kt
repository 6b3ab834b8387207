/*
 * Reads and updates lesson packages in CourseDB for the "_kana" form of a course's base id, making
 * sure through CourseDataLoader that the course's data is initialised before each dao call.
 */
package app.course.data

import app.course.cache.CourseDataStore
import app.course.cache.LessonPackageStore
import k.f.a.e0.a.y.b.course_entity.LessonPackage
import app.util.CourseManager
import com.dorsara.cn.data.database.course.CourseDB

class LessonPackageRepositoryImpl : LessonPackageStore {
    /**
     * With initedCourseIds, tracked per course id, so later calls for that course skip the init check.
     */
    private var hasInited : Boolean = false
    private val initedCourseIds = mutableSetOf<String>()
    private val dao = CourseDB.getInstance().lessonPackageDao()
    private val courseDataRepository : CourseDataStore = CourseDataLoader()
    private fun initCourseData(courseId: String) {
        // The id is derived again from the argument, so the key checked, initialised and recorded
        // is getBaseCourseId of what callers pass plus "_kana", not the argument itself.
        val cid = CourseManager.getBaseCourseId(courseId) + "_kana"

        if (hasInited && cid in initedCourseIds) {
            return
        }
        if (!courseDataRepository.isCourseDataInit(cid)) {
            courseDataRepository.initCourseData(cid)
        }
        initedCourseIds.add(cid)
        hasInited = true
    }

    override fun getLessonPackage(c: String, lessonId: String): LessonPackage? {
        val cid = CourseManager.getBaseCourseId(c) + "_kana"

        initCourseData(cid)
        return dao.getLessonPackage(cid, lessonId)
    }

    override fun updateLessonPackageLocalVersion(
        c: String,
        lessonId: String,
        version: Int
    ) {
        val cid = CourseManager.getBaseCourseId(c) + "_kana"
        initCourseData(cid)
        // Uses the same derived id as getLessonPackage, so reads and updates address the same
        // course id.
        dao.updateLessonPackageLocalVersion(cid, lessonId, version)
    }
}
