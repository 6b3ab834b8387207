/*
 * Turns a course's JSON data into rows in per-course database tables, and records that the load
 * finished by writing an integrity row for the course. initCourseData reads the course's text
 * asset, decodes it with CipherHelper, parses it and runs every loader. updateCourseData takes
 * JSON text, clears the course's tables except lesson packages, and reloads them, keeping each
 * lesson's stored local version. resetCourseData deletes all of the course's rows, and
 * isCourseDataInit reports whether the integrity row exists.
 */
package app.course.progress

import k.f.a.e0.a.y.b.course_entity.CourseInfo
import k.f.a.e0.a.y.b.course_entity.CourseIntegrity
import k.f.a.e0.a.y.b.course_entity.LessonPackage
import k.f.a.e0.a.y.b.course_entity.Mnemonics
import k.f.a.e0.a.y.b.course_entity.PosInfo
import k.f.a.e0.a.y.b.course_entity.SentenceTagInfo
import k.f.a.e0.a.y.b.course_entity.WordFormInfo
import app.data.form.AbbrFormInfo
import app.data.form.IrregFormInfo
import app.data.form.KoKpMapping
import app.course.cache.CourseDataStore
import app.course.model.TopicGroup
import app.util.AppDirs
import app.util.AssetReader
import app.util.CipherHelper
import app.util.JsonHelper
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.course.CourseDB
import org.json.JSONObject

class CourseDataManager : CourseDataStore {
    /**
     * DAO handles are taken once, at construction, from the CourseDB singleton, and every method
     * below shares them.
     */
    private val courseIntergrityDao = CourseDB.getInstance().courseIntergrityDao()
    private val kpMappingDao =  CourseDB.getInstance().koKpMappingDao()
    private val courseInfoDao =  CourseDB.getInstance().courseInfoDao()
    private val lessonPackageDao =  CourseDB.getInstance().lessonPackageDao()
    private val wordFormDao =  CourseDB.getInstance().wordFormDao()
    private val abbrFormDao =  CourseDB.getInstance().abbrFormInfoDao()
    private val irregFormDao =  CourseDB.getInstance().irregFormInfoDao()
    private val posDao =  CourseDB.getInstance().posDao()
    private val sentenceTagInfoDao =  CourseDB.getInstance().sentenceTagDao()
    private val mnemonicsDao =  CourseDB.getInstance().mnemonicsDao()
    override fun initCourseData(courseId: String) {
        // If the asset text or its decoded form is null, nothing is written and no integrity row
        // appears.
        val path = AppDirs.getCourseTxtPath(courseId)
        val assetText = AssetReader.readAssetText(MainApp.context, path)
        try {
            assetText?.let {
                val decodeString = CipherHelper.decodeString(it, 0, MainApp.context, false)
                decodeString?.let {
                    // All loads share one transaction, so a missing required key such as "posInfo"
                    // rolls back every row already inserted for this call.
                    CourseDB.getInstance().runInTransaction {
                        val jsonObj = JSONObject(decodeString)
                        loadCourseInfo(jsonObj, courseId)
                        loadLessonPackageVersion(jsonObj, courseId)
                        loadKpMapping(jsonObj, courseId)
                        loadMnemonics(jsonObj, courseId)
                        loadWordPos(jsonObj, courseId)
                        loadSentenceTagInfo(jsonObj, courseId)
                        loadWordForm(jsonObj, courseId)
                        loadAbbrForm(jsonObj, courseId)
                        loadIrregForm(jsonObj, courseId)
                        // The integrity row is written last inside the transaction, so
                        // isCourseDataInit returns true only after every loader above has finished
                        // without throwing.
                        courseIntergrityDao.replace(CourseIntegrity(courseId))
                    }
                }

            }
        }catch (e : Exception){
            // Decode, parse and load failures end here: the transaction has already rolled back,
            // and the method returns normally with no integrity row.
            e.printStackTrace()
        }
    }

    override fun isCourseDataInit(courseId: String): Boolean {
        // The only check is whether an integrity row for this courseId exists; the data in the
        // other tables is not inspected.
        return courseIntergrityDao.getIntergrity(courseId) != null
    }

    /**
     * Returns false when any deletion throws, in which case the transaction rolls back and no rows
     * are removed; otherwise returns true.
     */
    override fun resetCourseData(courseId: String): Boolean {
        try {
             CourseDB.getInstance().runInTransaction {
                courseInfoDao.deleteAll(courseId)
                kpMappingDao.deleteAll(courseId)
                lessonPackageDao.deleteLessonPackages(courseId)
                mnemonicsDao.deleteAll(courseId)
                wordFormDao.deleteAll(courseId)
                abbrFormDao.deleteAll(courseId)
                irregFormDao.deleteAll(courseId)
                sentenceTagInfoDao.deleteAll(courseId)
                posDao.deleteAll(courseId)
                // The integrity row is removed with the data, so isCourseDataInit returns false
                // afterwards.
                courseIntergrityDao.delete(CourseIntegrity(courseId))
            }
        }catch (e : Exception){
            e.printStackTrace()
            return false
        }
        return true
    }

    override fun updateCourseData(courseId: String, courseData: String) {
        try {
            CourseDB.getInstance().runInTransaction {
                // The parsed object shadows the courseData string parameter for the rest of the
                // block.
                val courseData = JSONObject(courseData)
                // Lesson packages are not deleted here, unlike in resetCourseData, so
                // updateLessonPackageVersion can read their stored local versions.
                courseInfoDao.deleteAll(courseId)
                mnemonicsDao.deleteAll(courseId)
                kpMappingDao.deleteAll(courseId)
                wordFormDao.deleteAll(courseId)
                abbrFormDao.deleteAll(courseId)
                irregFormDao.deleteAll(courseId)
                sentenceTagInfoDao.deleteAll(courseId)
                posDao.deleteAll(courseId)
                // The integrity row is dropped before the reload and inserted again only at the
                // end, so it exists only when every step below succeeds.
                courseIntergrityDao.delete(CourseIntegrity(courseId))
                loadCourseInfo(courseData, courseId)
                loadMnemonics(courseData, courseId)
                loadKpMapping(courseData, courseId)
                loadWordForm(courseData, courseId)
                loadAbbrForm(courseData, courseId)
                loadIrregForm(courseData, courseId)
                loadSentenceTagInfo(courseData, courseId)
                loadWordPos(courseData, courseId)
                // Lesson packages are merged with replace instead of the plain inserts used by the
                // other loaders, which run against tables just emptied.
                updateLessonPackageVersion(courseData, courseId)
                courseIntergrityDao.insert(
                    CourseIntegrity(courseId)
                )
            }
        }catch (e : Exception){
            // A failure anywhere rolls back the deletions as well, so the course keeps its
            // previous data and integrity row.
            e.printStackTrace()
        }

    }

    /**
     * Used on first load: every lesson in every topic and story of every topic group becomes a row
     * whose local version is -1.
     */
    private fun loadLessonPackageVersion(courseData: JSONObject, courseId: String) {
        val tgStr = courseData.getString("topicGroups")
        JsonHelper.parseList(tgStr, TopicGroup::class.java)
            .forEach { group ->
                group.topics.forEach { topic ->
                    topic.lessons.forEach { l ->
                        lessonPackageDao.insert(
                            LessonPackage(
                                courseId,
                                l.id,
                                l.lessonType,
                                l.pv,
                                -1
                            )
                        )
                    }
                }
                // story lessons use lesson type 4
                group.stories?.forEach {
                    // Story lessons do not supply their own type, so the type is set to 4 here.
                    it.lessons.forEach { s ->
                        val temp = LessonPackage(
                            courseId,
                            s.id,
                            4,
                            s.pv,
                            -1
                        )
                        lessonPackageDao.insert(temp)
                    }
                }
            }
    }


    /**
     * For a lesson with a stored local version of 3 that now has pv 5, the replaced row holds pv 5
     * and local version 3. A lesson with no stored row gets -1.
     */
    private fun updateLessonPackageVersion(courseData: JSONObject, courseId: String) {
        val tgStr = courseData.getString("topicGroups")
        JsonHelper.parseList(tgStr, TopicGroup::class.java)
            .forEach { group ->
                group.topics.forEach { topic ->
                    topic.lessons.forEach { l ->
                        // keep the stored local version, -1 when none is stored
                        val localv =
                            lessonPackageDao.getLessonPackage(courseId, l.id)?.localv
                                ?: -1
                        // Regular topic lessons keep the lesson type from the data, while story
                        // lessons below always use 4.
                        val packageObjx = LessonPackage(
                            courseId,
                            l.id,
                            l.lessonType,
                            l.pv,
                            localv
                        )
                        // Lessons missing from the new data keep their old rows, because nothing
                        // in this method deletes rows.
                        lessonPackageDao.replace(packageObjx)
                    }
                }
                // Stories are optional in a topic group. When the list is null, only topic lessons
                // are written.
                group.stories?.forEach {
                    it.lessons.forEach { s ->
                        val localv =
                            lessonPackageDao.getLessonPackage(courseId, s.id)?.localv
                                ?: -1
                        val packageObj = LessonPackage(
                            courseId,
                            s.id,
                            4,
                            s.pv,
                            localv
                        )
                        lessonPackageDao.replace(packageObj)
                    }
                }
            }
    }

    /**
     * The whole "topicGroups" JSON text is stored as one row under that key, without being parsed.
     */
    private fun loadCourseInfo(courseObj : JSONObject, courseId: String){
        val tgStr = courseObj.getString("topicGroups")
        courseInfoDao.insert(
            CourseInfo(courseId, "topicGroups", tgStr)
        )
    }

    /**
     * "kps" must be present, or getJSONObject throws. An empty object writes no rows.
     */
    private fun loadKpMapping(courseObj : JSONObject, courseId: String){
        val kpObj = courseObj.getJSONObject("kps")
        if (kpObj.keys().hasNext()){
            val keys = kpObj.keys()
            var wsMap : Map<String, Any> = mutableMapOf()
            var gwMap : Map<String, Any> = mutableMapOf()
            while (keys.hasNext()){
                val key = keys.next()
                val value = kpObj.getString(key)
                // Only the "ws" and "gs" keys are read, and any other key under "kps" is ignored.
                if (key == "ws"){
                    wsMap = JsonHelper.parseGenericMap(value)
                }else if (key == "gs"){
                    gwMap = JsonHelper.parseGenericMap(value)
                }
            }

            // Both key sets are combined without duplicates, so a kp that appears in both maps
            // gives one row. A kp found only in "ws" gets an empty string for its gs column, and
            // the same applies the other way round.
            val allKps = wsMap.keys + gwMap.keys
            allKps.forEach {
                val gws = gwMap[it] as Map<String, Any>?
                val ws = wsMap[it] as Map<String, Any>?
                val mapping = KoKpMapping(
                    courseId,
                    it,
                    gws?.let{ JsonHelper.toJson2(it) } ?: "",
                    ws?.let { JsonHelper.toJson2(it) } ?: ""
                )
                kpMappingDao.insert(mapping)
            }
        }

    }

    private fun loadSentenceTagInfo(courseObj : JSONObject, courseId: String){
        // "sTagInfo" is optional: if it is absent, no sentence tags are written.
        val sentenceTagInfo = courseObj.optJSONArray("sTagInfo")
        sentenceTagInfo?.let {
            val n = it.length()
            for (i in 0 until n){
                // Each entry is a two-element array of the form [id, tag].
                val item = it.getJSONArray(i)
                val sentenceTagId = item.getInt(0)
                val sentenceTag = item.getString(1)
                val info = SentenceTagInfo(
                    courseId, sentenceTagId, sentenceTag
                )
                sentenceTagInfoDao.insert(info)
            }
        }
    }

    private fun loadMnemonics(courseObj : JSONObject, courseId: String){
        // "mnemonics" is optional. A missing key yields an empty string, and the method then
        // writes nothing.
        val mnemonics = courseObj.optString("mnemonics")
        if (mnemonics.isNotEmpty()){
            JsonHelper.parseGenericMap<Any>(mnemonics).forEach {
                val items = it.value as List<String>
                // The first list element is used as the image and the last as the description. A
                // one-element list puts the same value in both columns, and an empty list is
                // skipped.
                val image = items.firstOrNull()
                val descr = items.lastOrNull()
                if(image != null && descr != null){
                    mnemonicsDao.insert(
                        Mnemonics(
                            courseId,
                            it.key,
                            descr,
                            image
                        )
                    )
                }
            }
        }
    }

    private fun loadAbbrForm(courseObj : JSONObject, courseId: String){
        // "abbrFormInfo" is required, and each entry is an array of the form [formId, name, text].
        val items = courseObj.getJSONArray("abbrFormInfo")
        for (i in 0 until items.length()){
            val temp = items.getJSONArray(i)
            val formId = temp.getInt(0)
            val name = temp.getString(1)
            val txt = temp.getString(2)
            val formInfo = AbbrFormInfo(courseId, formId, name, txt)
            abbrFormDao.insert(formInfo)
        }
    }

    private fun loadIrregForm(courseObj : JSONObject, courseId: String){
        // "irregFormInfo" is required and uses the same [formId, name, text] layout as the
        // abbreviation forms.
        val items = courseObj.getJSONArray("irregFormInfo")
        for (i in 0 until items.length()){
            val temp = items.getJSONArray(i)
            val formId = temp.getInt(0)
            val name = temp.getString(1)
            val txt = temp.getString(2)
            val formInfo = IrregFormInfo(courseId, formId, name, txt)
            irregFormDao.insert(formInfo)
        }
    }

    private fun loadWordForm(courseObj : JSONObject, courseId: String){
        // "wordFormInfo" is required, and each of its entries follows the same three-element
        // layout.
        val items = courseObj.getJSONArray("wordFormInfo")
        for (i in 0 until items.length()){
            val temp = items.getJSONArray(i)
            val formId = temp.getInt(0)
            val name = temp.getString(1)
            val txt = temp.getString(2)
            val formInfo = WordFormInfo(courseId, formId, name, txt)
            wordFormDao.insert(formInfo)
        }
    }

    private fun loadWordPos(courseObj : JSONObject, courseId: String){
        // "posInfo" is required, and each entry is a two-element array of the form [posId, pos].
        val items = courseObj.getJSONArray("posInfo")
        for (i in 0 until items.length()){
            val temp = items.getJSONArray(i)
            val posId = temp.getInt(0)
            val pos = temp.getString(1)
            val posInfo = PosInfo(
                courseId, posId, pos
            )
            posDao.insert(posInfo)
        }
    }


}
