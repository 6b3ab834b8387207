/*
 * Fills and refreshes the per-course tables of the course database from a course JSON document.
 * initCourseData reads the course's asset text, decodes it with CipherHelper and, in one
 * transaction, runs the load steps and then writes a CourseIntegrity row. isCourseDataInit treats
 * that row as the sign that loading finished. resetCourseData clears every table this class writes
 * for one course id. updateCourseData rebuilds those tables from a JSON string it is given, but it
 * rewrites lesson packages in place so each lesson's stored localv is kept.
 */
package app.course.data.impl

import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.course.CourseDB
import app.course.cache.CourseDataStore
import app.course.model.Lesson
import app.course.model.TopicGroup
import app.data.mapping.JaKpMapping
import app.util.AppDirs
import app.util.AssetReader
import app.util.CipherHelper
import app.util.JsonHelper
import k.f.a.e0.a.y.b.course_entity.CourseInfo
import k.f.a.e0.a.y.b.course_entity.CourseIntegrity
import k.f.a.e0.a.y.b.course_entity.LessonPackage
import k.f.a.e0.a.y.b.course_entity.PosInfo
import k.f.a.e0.a.y.b.course_entity.SentenceTagInfo
import k.f.a.e0.a.y.b.course_entity.WordFormInfo
import org.json.JSONArray
import org.json.JSONObject

class CourseDataRepository : CourseDataStore {
    /**
     * Every DAO is fetched once, when the repository is constructed, so CourseDB.getInstance()
     * must already work at that point.
     */
    private val courseIntergrityDao = CourseDB.getInstance().courseIntergrityDao()
    private val kpMappingDao = CourseDB.getInstance().jaKpMappingDao()
    private val courseInfoDao = CourseDB.getInstance().courseInfoDao()
    private val lessonPackageDao = CourseDB.getInstance().lessonPackageDao()
    private val wordFormDao = CourseDB.getInstance().wordFormDao()
    private val posDao = CourseDB.getInstance().posDao()
    private val sentenceTagInfoDao = CourseDB.getInstance().sentenceTagDao()

    /**
     * Stores the "topicGroups" value as raw JSON text in a single CourseInfo row, keyed by course
     * id and the literal name "topicGroups". getString throws if the key is missing, and that
     * exception leaves the enclosing transaction block.
     */
    private fun loadCourseInfo(courseJson: JSONObject, courseId: String) {
        val topicGroups = courseJson.getString("topicGroups")
        val courseInfo = CourseInfo(courseId, "topicGroups", topicGroups)
        courseInfoDao.insert(courseInfo)
    }


    /**
     * Builds one JaKpMapping row per key found in the "ws" or "gs" maps inside "kps". Any other
     * entry in "kps" is read and then ignored.
     */
    private fun loadKpMapping(courseJson: JSONObject, courseId: String) {
        val kps = courseJson.getJSONObject("kps")
        // An empty "kps" object writes no rows. A "kps" object without "ws" or "gs" leaves that
        // map empty.
        if (kps.keys().hasNext()) {
            val keys = kps.keys()
            var ws: MutableMap<String, Map<*, *>> = mutableMapOf()
            var gs: MutableMap<String, Map<*, *>> = mutableMapOf()
            while (keys.hasNext()) {
                val k = keys.next()
                val content = kps.getString(k)
                when (k) {
                    "ws" -> {
                        ws = JsonHelper.parseGenericMap(content)
                    }

                    "gs" -> {
                        gs = JsonHelper.parseGenericMap(content)
                    }
                }
            }
            // The set union gives one row per distinct key. For example, ws keys {a,b} and gs keys
            // {b,c} produce rows a, b and c. Row a gets an empty g, row c gets an empty w, and row
            // b gets both re-serialized maps.
            val dedupe = ws.keys + gs.keys
            for (k in dedupe) {
                val g = gs[k]?.let { JsonHelper.toJson2(it) } ?: ""
                val w = ws[k]?.let { JsonHelper.toJson2(it) } ?: ""
                val kp = JaKpMapping(courseId, k, g, w)
                kpMappingDao.insert(kp)
            }
        }

    }

    /**
     * Walks every lesson of every topic and story in each topic group and inserts a LessonPackage
     * with the lesson's pv and a localv of -1. That -1 is the same value
     * updateLessonPackageVersion uses when no earlier row exists.
     */
    private fun loadLessonPackageVersion(courseJson: JSONObject, courseId: String) {
        val topicGroups = courseJson.getString("topicGroups")
        val topicGroupList = JsonHelper.parseList(topicGroups, TopicGroup::class.java)
        for (topicGroup in topicGroupList) {
            for (topic in topicGroup.topics) {
                for (lesson in topic.lessons) {
                    lessonPackageDao.insert(
                        LessonPackage(
                            courseId,
                            lesson.id,
                            lesson.lessonType,
                            lesson.pv,
                            -1
                        )
                    )
                }

            }
            // Only stories are null-checked. The code assumes topics and each topic's lessons are
            // always present.
            if (topicGroup.stories != null) {
                for (story in topicGroup.stories!!) {
                    for (lesson: Lesson in story.lessons) {
                        // story lessons are stored with lesson type 4
                        lessonPackageDao.insert(
                            LessonPackage(
                                courseId,
                                lesson.id,
                                4,
                                lesson.pv,
                                -1
                            )
                        )
                    }

                }
            }

        }

    }

    /**
     * "sTagInfo" is optional: when the key is absent, no rows are written. Each entry must be a
     * two-element array of [int key, string content].
     */
    private fun loadSentenceTagInfo(courseJson: JSONObject, courseId: String) {
        val stags = courseJson.optJSONArray("sTagInfo")
        if (stags != null) {
            val length = stags.length()
            for (i in 0 until length) {
                val arr = stags.getJSONArray(i)
                val k = arr.getInt(0)
                val content = arr.getString(1)
                sentenceTagInfoDao.insert(SentenceTagInfo(courseId, k, content))
            }
        }
    }

    /**
     * "wordFormInfo" is required, and a missing key throws. Each entry is read as [int key,
     * description, reading].
     */
    private fun loadWordForm(courseJson: JSONObject, courseId: String) {
        val wordForm = courseJson.getJSONArray("wordFormInfo")
        val length = wordForm.length()
        for (i in 0 until length) {
            val arr = wordForm.getJSONArray(i)
            val k = arr.getInt(0)
            val desc = arr.getString(1)
            val reading = arr.getString(2)
            val item = WordFormInfo(courseId, k, desc, reading)
            wordFormDao.insert(item)
        }
    }

    /**
     * "posInfo" is required. Each entry is [int pos id, string content], and the local posInfo
     * inside the loop shadows the array of the same name.
     */
    private fun loadWordPos(courseJson: JSONObject, courseId: String) {
        val posInfo: JSONArray = courseJson.getJSONArray("posInfo")
        val length = posInfo.length()
        for (i in 0 until length) {
            val arr = posInfo.getJSONArray(i)
            val posId = arr.getInt(0)
            val content = arr.getString(1)
            val posInfo = PosInfo(courseId, posId, content)
            posDao.insert(posInfo)
        }
    }

    /**
     * Unlike loadLessonPackageVersion, this looks up the existing row first and copies its localv
     * into the replacement. A lesson with no earlier row gets -1. Rows for lessons that no longer
     * appear in the JSON are left untouched.
     */
    private fun updateLessonPackageVersion(courseJson: JSONObject, courseId: String) {
        val topicGroups = courseJson.getString("topicGroups")
        val topicGroupList = JsonHelper.parseList(topicGroups, TopicGroup::class.java)
        for (topicGroup in topicGroupList) {
            for (topic in topicGroup.topics) {
                for (lesson in topic.lessons) {
                    val originalLesson = lessonPackageDao.getLessonPackage(courseId, lesson.id)
                    val lessonPackage = LessonPackage(
                        courseId,
                        lesson.id,
                        lesson.lessonType,
                        lesson.pv,
                        originalLesson?.localv ?: -1
                    )
                    lessonPackageDao.replace(
                        lessonPackage
                    )
                }

            }
            if (topicGroup.stories != null) {
                for (story in topicGroup.stories!!) {
                    for (lesson: Lesson in story.lessons) {
                        val originalLesson = lessonPackageDao.getLessonPackage(courseId, lesson.id)
                        val lessonPackage = LessonPackage(
                            courseId,
                            lesson.id,
                            4,
                            lesson.pv,
                            originalLesson?.localv ?: -1
                        )
                        lessonPackageDao.replace(lessonPackage)
                    }

                }
            }

        }

    }


    override fun initCourseData(courseId: String) {
        // The asset path comes from AppDirs. A null read result means nothing is decoded and no
        // tables change.
        val dir = AppDirs.getCourseTxtPath(courseId)
        val app = MainApp.context
        val fileContent = AssetReader.readAssetText(app, dir)
        fileContent?.let {
            try {
                val decrypt = CipherHelper.decodeString(it, 0, app, false)
                // If decoding returns null, nothing is written and no integrity row is created.
                decrypt?.let {
                    CourseDB.getInstance().runInTransaction {


                        val courseInfoJson = JSONObject(decrypt)
                        loadCourseInfo(courseInfoJson, courseId)
                        loadLessonPackageVersion(courseInfoJson, courseId)
                        loadKpMapping(courseInfoJson, courseId)
                        loadWordPos(courseInfoJson, courseId)
                        loadSentenceTagInfo(courseInfoJson, courseId)
                        loadWordForm(courseInfoJson, courseId)
                        // The integrity row is written last, inside the same transaction.
                        // isCourseDataInit therefore reports true only after every load step has
                        // run without throwing.
                        courseIntergrityDao.replace(
                            CourseIntegrity(courseId)
                        )
                    }
                }
            } catch (e: Exception) {
                // Exceptions are only printed. The caller gets no signal, and it can tell only
                // through isCourseDataInit whether loading failed.
                e.printStackTrace()
            }
        }
    }

    override fun isCourseDataInit(courseId: String): Boolean {
        // True exactly when an integrity row exists for the course id.
        return courseIntergrityDao.getIntergrity(courseId) != null
    }

    override fun resetCourseData(courseId: String): Boolean {
        return try {
            CourseDB.getInstance().runInTransaction {

                // This also deletes lesson packages, so a later initCourseData starts every lesson
                // again at localv -1.
                courseInfoDao.deleteAll(courseId)
                kpMappingDao.deleteAll(courseId)
                lessonPackageDao.deleteLessonPackages(courseId)
                wordFormDao.deleteAll(courseId)
                sentenceTagInfoDao.deleteAll(courseId)
                posDao.deleteAll(courseId)
                courseIntergrityDao.delete(
                    CourseIntegrity(courseId)
                )
            }
            // Returns false instead of throwing when any delete fails.
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }


    }

    override fun updateCourseData(courseId: String, courseData: String) {
        try {
            CourseDB.getInstance().runInTransaction {

                // courseData is parsed as plain JSON text. It does not go through the CipherHelper
                // decoding that initCourseData applies.
                val courseInfoJson = JSONObject(courseData)
                // Lesson packages are not deleted here. updateLessonPackageVersion needs the
                // existing rows so it can keep their localv.
                courseInfoDao.deleteAll(courseId)
                kpMappingDao.deleteAll(courseId)
                wordFormDao.deleteAll(courseId)
                sentenceTagInfoDao.deleteAll(courseId)
                posDao.deleteAll(courseId)
                // The integrity row is removed here and inserted again at the end. If a step in
                // between throws, that insert never runs.
                courseIntergrityDao.delete(
                    CourseIntegrity(courseId)
                )
                loadCourseInfo(courseInfoJson, courseId)
                loadKpMapping(courseInfoJson, courseId)
                loadWordPos(courseInfoJson, courseId)
                loadSentenceTagInfo(courseInfoJson, courseId)
                loadWordForm(courseInfoJson, courseId)
                // This runs after the other tables are reloaded and uses replace rather than
                // insert, so existing lesson rows are overwritten in place.
                updateLessonPackageVersion(courseInfoJson, courseId)
                courseIntergrityDao.insert(
                    CourseIntegrity(courseId)
                )
            }
        } catch (e: Exception) {
            // A failed update is only printed. The caller is not told about it.
            e.printStackTrace()
        }
    }


}
