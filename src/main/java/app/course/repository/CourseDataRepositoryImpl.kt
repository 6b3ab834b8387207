/*
 * Reshapes a course's JSON topic array into Topic records and stores them as one "topics" info row
 * plus one lesson-package row per lesson. A CourseIntegrity row marks a course whose data finished
 * loading, and isCourseDataInit only checks for that row. initCourseData seeds from a bundled
 * asset with local version -1, updateCourseData rewrites from given JSON while keeping each
 * lesson's stored local version, and resetCourseData deletes all three kinds of row. Writes run
 * inside runInTransaction, and exceptions are printed, not rethrown.
 */
package app.course.repository

import app.course.cache.CourseDataStore
import app.course.dao.CourseInfoDao
import app.course.dao.CourseIntegrityDao
import app.course.dao.LessonPackageDao
import k.f.a.e0.a.y.b.course_entity.CourseInfo
import k.f.a.e0.a.y.b.course_entity.CourseIntegrity
import k.f.a.e0.a.y.b.course_entity.LessonPackage
import app.course.model.Lesson2
import app.course.model.Topic
import app.util.AppDirs
import app.util.AssetReader
import app.util.CourseManager
import app.util.JsonHelper
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.course.CourseDB
import org.json.JSONArray

class CourseDataRepositoryImpl : CourseDataStore {


    /**
     * All three DAOs are taken once from the shared CourseDB instance when the repository is
     * built.
     */
    private val courseIntergrityDao: CourseIntegrityDao = CourseDB.getInstance().courseIntergrityDao()
    private val courseInfoDao: CourseInfoDao = CourseDB.getInstance().courseInfoDao()
    private val lessonPackageDao: LessonPackageDao = CourseDB.getInstance().lessonPackageDao()


    /**
     * Each array element needs "id", a positional array "dp" and a lesson list "ls". In dp, index
     * 0 gives code, 1 name, 2 level, and 4 and 5 give h1 and h2; index 3 is not read. For example,
     * dp ["c1","Basics",1,x,"a","b"] yields Topic(id, 1, "Basics", "c1", "a", "b", lessons). A
     * missing key or index throws out of the calling transaction block.
     */
    private fun convert2TopicJsonString(courseJson: String): String {
        val topicGroups = ArrayList<Topic>()
        val topicArray = JSONArray(courseJson)
        for (i in 0 until topicArray.length()) {
            val topic = topicArray.getJSONObject(i)
            val info = topic.getJSONArray("dp")
            val id = topic.getString("id")
            val level = info.getInt(2)
            val name = info.getString(1)
            val code = info.getString(0)
            val h1 = info.getString(4)
            val h2 = info.getString(5)
            val lessonsArray = topic.getString("ls")
            val lessons = JsonHelper.parseList(lessonsArray, Lesson2::class.java)
            topicGroups.add(Topic(id, level, name, code, h1, h2, lessons))
        }
        return JsonHelper.toJson2(topicGroups)
    }

    /**
     * The converted list is stored whole under the "topics" key, which CourseTopicManager reads
     * back.
     */
    private fun loadCourseInfo(courseJson: String, courseId: String) {
        courseInfoDao.insert(CourseInfo(courseId, "topics", courseJson))
    }

    /**
     * Topics whose lesson list is null or empty are skipped; every other lesson gets a new row
     * with its pv and -1 as the local version.
     */
    private fun loadLessonPackageVersion(courseJson: String, courseId: String) {
        val topicGroups = JsonHelper.parseList(courseJson, Topic::class.java)
        for (topicGroup in topicGroups) {
            val topics = topicGroup.lessons
            if (topics.isNullOrEmpty()) {
                continue
            }
            for (topic in topics) {
                lessonPackageDao.insert(LessonPackage(courseId, topic.id, topic.lessonType, topic.pv, -1))
            }
        }
    }

    /**
     * Each lesson's row is replaced with the new type and pv while the stored local version is
     * kept, or -1 if no row exists. For example, a stored local version of 3 and a new pv of 5
     * give a row with pv 5 and local version 3.
     */
    private fun updateLessonPackageVersion(courseJson: String, courseId: String) {
        val topicGroups = JsonHelper.parseList(courseJson, Topic::class.java)
        for (topicGroup in topicGroups) {
            val lessons = topicGroup.lessons
            for (lesson in lessons) {
                val localV = lessonPackageDao.getLessonPackage(courseId, lesson.id)
                lessonPackageDao.replace(LessonPackage(courseId, lesson.id, lesson.lessonType, lesson.pv, localV?.localv ?: -1))
            }
        }
    }

    /**
     * The key names the course whose asset is read. A missing asset returns without writing
     * anything.
     */
    override fun initCourseData(courseKey: String) {
        val courseId = courseKey
        val folder = AppDirs.getCourseTxtPath(courseId)
        val courseJson = AssetReader.readAssetText(MainApp.context, folder)
        if (courseJson == null) return
        try {
            // The integrity row is written last, so it exists only if conversion and both inserts
            // got through without throwing.
            CourseDB.getInstance().runInTransaction {
                val s = convert2TopicJsonString(courseJson)
                loadCourseInfo(s, courseId)
                loadLessonPackageVersion(s, courseId)
                courseIntergrityDao.replace(CourseIntegrity(courseId))
            }
        } catch (e: Exception) {
            // If the block threw before the integrity row was written, isCourseDataInit stays
            // false and a later call reads the asset again.
            e.printStackTrace()
        }
    }

    override fun isCourseDataInit(courseKey: String): Boolean {
        val courseId = courseKey
        return courseIntergrityDao.getIntergrity(courseId) != null
    }

    override fun resetCourseData(courseKey: String): Boolean {
        try {
            val courseId = courseKey
            // Info, lesson packages and the integrity marker are all deleted for the course; the
            // method returns false only when this block throws.
            CourseDB.getInstance().runInTransaction {
                courseInfoDao.deleteAll(courseId)
                lessonPackageDao.deleteLessonPackages(courseId)
                courseIntergrityDao.delete(CourseIntegrity(courseId))
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun updateCourseData(courseKey: String, courseData: String) {
        try {
            val courseId = courseKey
            CourseDB.getInstance().runInTransaction {
                // Info and integrity rows are cleared first, but lesson-package rows stay so
                // updateLessonPackageVersion can carry their local versions over.
                courseInfoDao.deleteAll(courseId)
                courseIntergrityDao.delete(CourseIntegrity(courseId))
                val s = convert2TopicJsonString(courseData)
                loadCourseInfo(s, courseId)
                updateLessonPackageVersion(s, courseId)
                courseIntergrityDao.insert(CourseIntegrity(courseId))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
