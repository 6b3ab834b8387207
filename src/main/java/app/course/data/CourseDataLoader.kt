/*
 * Loads a kana course's decoded JSON into the course database and keeps those rows in step with
 * newer course data. Every entry point turns the given course id into a base id with "_kana"
 * appended, and all rows are written under that id. initCourseData reads and decodes a bundled
 * asset, then in one transaction writes course info, kp mappings, mnemonics, homophones and lesson
 * package rows, and finally writes an integrity row. isCourseDataInit treats that integrity row as
 * proof that loading finished. resetCourseData deletes the rows of all six tables, and
 * updateCourseData rebuilds them from a plain JSON string while keeping each lesson's existing
 * local version.
 */
package app.course.data

import app.course.cache.CourseDataStore
import app.course.model.Topic
import k.f.a.e0.a.y.b.course_entity.CourseInfo
import k.f.a.e0.a.y.b.course_entity.CourseIntegrity
import k.f.a.e0.a.y.b.course_entity.Homophones
import k.f.a.e0.a.y.b.course_entity.LessonPackage
import k.f.a.e0.a.y.b.course_entity.Mnemonics
import app.data.mapping.TalraRiaMapping
import app.ui.util.logMessage
import app.util.AppDirs
import app.util.AssetReader
import app.util.CipherHelper
import app.util.CourseManager
import app.util.JsonHelper
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.course.CourseDB
import org.json.JSONObject

class CourseDataLoader : CourseDataStore {

    private val courseIntergrityDao = CourseDB.getInstance().courseIntergrityDao()
    private val courseInfoDao = CourseDB.getInstance().courseInfoDao()
    private val lessonPackageDao = CourseDB.getInstance().lessonPackageDao()

    private val mnemonicsDao = CourseDB.getInstance().mnemonicsDao()
    private val homoPhonesDao = CourseDB.getInstance().homoPhonesDao()
    private val talraRiaMappingDao = CourseDB.getInstance().talraRiaMappingDao()


    /**
     * Stores the raw "topics" JSON text as a single CourseInfo row under the key "topics".
     * getString throws when the key is missing, and that exception ends the caller's transaction.
     */
    private fun loadCourseInfo(courseJson: JSONObject, courseId: String) {
        val topic = courseJson.getString("topics")
        val infos = arrayOf(CourseInfo(courseId, "topics", topic))
        courseInfoDao.insert(*infos)
    }


    private fun loadHomoPhones(courseJson: JSONObject, courseId: String) {
        // optString gives an empty string for a missing key, so a course without homophones writes
        // nothing.
        val jsonStr = courseJson.optString("homophones")
        if(jsonStr.isEmpty()) return

        val map = JsonHelper.parseGenericMap<Any>(jsonStr)
        // Each value must be a String; any other JSON value makes the cast throw a
        // ClassCastException.
        map.forEach { (kana, wordsAny) ->
            val words = wordsAny as String
            homoPhonesDao.insert(Homophones(courseId, kana, words))
        }
    }

    /**
     * Unlike homophones and mnemonics, "kps" is required, because getString throws if it is
     * absent. Each top-level key of "kps" becomes one TalraRiaMapping row.
     */
    private fun loadKps(courseJson: JSONObject, courseId: String) {
        val kpJson = courseJson.getString("kps")

        val kpObj = JsonHelper.parseGenericMap<Any>(kpJson)

        kpObj.forEach { (id, mappingsAny) ->
            // 将 mappings 对象重新序列化为 JSON 字符串进行封装
            val mappingsJson = JsonHelper.toJson2(mappingsAny)

            talraRiaMappingDao.insert(TalraRiaMapping(courseId, id, mappingsJson))
        }
    }

    /**
     * packagev
     */
    private fun loadLessonPackageVersion(courseJson: JSONObject, courseId: String) {
        // Writes one LessonPackage row per lesson across all topics, with the fifth field (localv)
        // set to -1. updateLessonPackageVersion is the variant that keeps an existing localv.
        val topicString = courseJson.getString("topics")
        val topics = JsonHelper.parseList(topicString, Topic::class.java)
        topics.forEach { topic ->
            val lessons = topic.lessons
            lessons.forEach { lesson ->
                lessonPackageDao.insert(LessonPackage(courseId, lesson.id, lesson.lessonType, lesson.pv, -1))
            }
        }
    }

    private fun loadMnemonics(
        courseJson: JSONObject,
        courseId: String
    ) {
        val mnemonicsJson = courseJson.optString("mnemonics")

        if (mnemonicsJson.isEmpty()) return

        val map = JsonHelper.parseGenericMap<Any>(mnemonicsJson)

        map.forEach { (kana, sources) ->
            val sourcesList = sources as List<String>
            // Only the first and last list items are used, and they are stored in reverse order.
            // For ["a","b","c"], Mnemonics gets "c" and then "a". A one-item list stores that item
            // twice, and an empty list writes no row.
            val source1 = sourcesList.getOrNull(0)
            val source2 = sourcesList.getOrNull(sourcesList.lastIndex)
            source1?.let { src1 ->
                source2?.let { src2 ->
                    mnemonicsDao.insert(Mnemonics(courseId, kana, src2, src1))
                }
            }
        }
    }

    private fun updateLessonPackageVersion(courseJson: JSONObject, courseId: String) {
        val topicString = courseJson.getString("topics")
        val topics = JsonHelper.parseList(topicString, Topic::class.java)
        topics.forEach { topic ->
            val lessons = topic.lessons
            lessons.forEach { lesson ->
//                更新的时候需要做的事情是,如果已经下载完成了,那么localv就不写新内容了。
                val lessonPackage = lessonPackageDao.getLessonPackage(courseId, lesson.id)
                // Lesson type and pv come from the new JSON, while localv comes from the stored
                // row. For example, a stored row with localv 3 and a new pv of 4 becomes pv 4,
                // localv 3. A lesson with no stored row gets -1.
                val newLessonPackage = LessonPackage(
                    courseId, lesson.id, lesson.lessonType, lesson.pv,
                    lessonPackage?.localv ?: -1
                )
                // Uses replace because the row for this lesson may already exist.
                lessonPackageDao.replace(newLessonPackage)
            }
        }
    }

    override fun initCourseData(courseId: String) {
        val id = CourseManager.getBaseCourseId(courseId) + "_kana"
        val path = AppDirs.getCourseTxtPath(id)
        val context = MainApp.context
        // A null result, meaning no readable asset, skips loading silently, so the course stays
        // uninitialised.
        val decodeText = AssetReader.readAssetText(context, path)
        if (decodeText != null) {
            try {
                val courseStr =
                    CipherHelper.decodeString(
                        decodeText,
                        0,
                        context,
                        false
                    )
                if (courseStr != null) {
                    // All loaders and the integrity row run in one transaction. A throw partway
                    // leaves no integrity row, so isCourseDataInit keeps returning false.
                    CourseDB.getInstance().runInTransaction {
                        val courseJson = JSONObject(courseStr)
                        loadCourseInfo(courseJson, id)
                        loadKps(courseJson, id)
                        loadMnemonics(courseJson, id)
                        loadHomoPhones(courseJson, id)
                        loadLessonPackageVersion(courseJson, id)
                        // The integrity row is written last, so it exists only after every loader
                        // above has succeeded.
                        courseIntergrityDao.replace(
                            CourseIntegrity(id)
                        )
                    }
                }
            } catch (e: Exception) {
                // Errors are logged and swallowed, and the caller gets no signal of failure.
                logMessage(
                    e.message.toString(),
                    "kana course error"
                )
                e.printStackTrace()
            }
        }
    }

    override fun isCourseDataInit(courseId: String): Boolean {
        val id = CourseManager.getBaseCourseId(courseId) + "_kana"
        // True only once the integrity row written at the end of a load or update exists.
        return courseIntergrityDao.getIntergrity(id) != null
    }


    /**
     * Returns false when any delete throws and true otherwise.
     */
    override fun resetCourseData(courseId: String): Boolean {
        try {
            val id = CourseManager.getBaseCourseId(courseId) + "_kana"
            CourseDB.getInstance().runInTransaction {
                courseInfoDao.deleteAll(id)
                mnemonicsDao.deleteAll(id)
                talraRiaMappingDao.deleteAll(id)
                lessonPackageDao.deleteLessonPackages(id)
                courseIntergrityDao.delete(CourseIntegrity(id))
                homoPhonesDao.deleteAll(id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Unlike initCourseData, courseData is parsed directly as JSON with no decoding step.
     */
    override fun updateCourseData(courseId: String, courseData: String) {
        try {
            val id = CourseManager.getBaseCourseId(courseId) + "_kana"
            CourseDB.getInstance().runInTransaction {
                val courseJson = JSONObject(courseData)
                // Lesson package rows are deliberately not deleted, so updateLessonPackageVersion
                // can still read each lesson's localv.
                courseInfoDao.deleteAll(id)
                mnemonicsDao.deleteAll(id)
                homoPhonesDao.deleteAll(id)
                talraRiaMappingDao.deleteAll(id)
                // The integrity row is removed before reloading and re-inserted only after every
                // loader succeeds.
                courseIntergrityDao.delete(CourseIntegrity(id))

                loadCourseInfo(courseJson, id)
                loadKps(courseJson, id)
                loadMnemonics(courseJson, id)
                loadHomoPhones(courseJson, id)
                updateLessonPackageVersion(courseJson, id)
                courseIntergrityDao.insert(CourseIntegrity(id))
            }
        } catch (e: Exception) {
            // Failures are swallowed with no return value, so callers cannot tell whether the
            // update applied.
            e.printStackTrace()
        }
    }


}
