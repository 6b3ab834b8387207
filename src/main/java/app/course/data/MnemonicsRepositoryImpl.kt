/*
 * Implements WordInfoProvider, where only getMnemonicsMap reads stored data: it has
 * CourseDataLoader initialise the course once per instance, fetches mnemonics from CourseDB and
 * indexes them by text. The index-based lookups return null and getHomoPhone returns an empty map.
 */
package app.course.data

import app.course.cache.CourseDataStore
import app.course.cache.WordInfoProvider
import k.f.a.e0.a.y.b.course_entity.Homophones
import k.f.a.e0.a.y.b.course_entity.Mnemonics
import k.f.a.e0.a.y.b.course_entity.PosInfo
import k.f.a.e0.a.y.b.course_entity.SentenceTagInfo
import k.f.a.e0.a.y.b.course_entity.WordFormInfo
import app.data.form.AbbrFormInfo
import app.data.form.IrregFormInfo
import app.util.CourseManager
import com.dorsara.cn.data.database.course.CourseDB

class MnemonicsRepositoryImpl : WordInfoProvider {

    /**
     * Tracked per course id: the first call for each course checks and initialises its data.
     */
    private var hasInited : Boolean = false
    private val initedCourseIds = mutableSetOf<String>()


    private val mnemonicsDao = CourseDB.getInstance().mnemonicsDao()


    private val courseDataRepository : CourseDataStore = CourseDataLoader()


    /**
     * After the first call hasInited stays true, so the skip is decided by initedCourseIds; the
     * loader initialises only when it reports the data as not yet initialised.
     */
    private fun initCourseData(courseId: String) {
        if (hasInited && courseId in initedCourseIds) {
            return
        }
        if (!courseDataRepository.isCourseDataInit(courseId)) {
            courseDataRepository.initCourseData(courseId)
        }
        initedCourseIds.add(courseId)
        hasInited = true
    }
    /**
     * Returns null for every course and index.
     */
    override fun getAbbrFormInfo(courseId: String, index: Int): AbbrFormInfo? {
        return null
    }


    override fun getHomoPhone(courseId: String): Map<String, Homophones> {
        return emptyMap()
    }

    override fun getIrregFormInfo(courseId: String, index: Int): IrregFormInfo? {
        return null
    }

    override fun getMnemonicsMap(c: String): Map<String, Mnemonics> {
        // getBaseCourseId is called without arguments, so the course used does not depend on c.
        val cid = CourseManager.getBaseCourseId() + "_kana"

        initCourseData(cid)
        // associateBy keeps the last Mnemonics for a repeated text.
        return mnemonicsDao.getMnemonics(cid).associateBy { it.text }
    }

    override fun getPosInfo(courseId: String, index: Int): PosInfo? {
        return null
    }

    override fun getSentenceTagInfo(courseId: String, index: Int): SentenceTagInfo? {
        return null
    }

    override fun getWordFormInfo(courseId: String, index: Int): WordFormInfo? {
        return null
    }
}
