/*
 * Looks up part-of-speech, word-form and sentence-tag records by course and integer id through
 * three CourseDB daos. Each of these lookups first calls initCourseData. On the first request for
 * a course, that call asks CourseDataRepository whether the data is initialized and initializes it
 * if not. It then remembers the course, so later lookups go straight to the dao. The homophone,
 * mnemonic, abbreviation-form and irregular-form methods return an empty map or null without
 * touching the database or the course data.
 */
package app.course.data.impl

import app.course.cache.CourseDataStore
import app.course.cache.WordInfoProvider
import app.course.dao.PosInfoDao
import app.course.dao.SentenceTagInfoDao
import app.course.dao.WordFormInfoDao
import app.data.form.AbbrFormInfo
import app.data.form.IrregFormInfo
import com.dorsara.cn.data.database.course.CourseDB
import k.f.a.e0.a.y.b.course_entity.Homophones
import k.f.a.e0.a.y.b.course_entity.Mnemonics
import k.f.a.e0.a.y.b.course_entity.PosInfo
import k.f.a.e0.a.y.b.course_entity.SentenceTagInfo
import k.f.a.e0.a.y.b.course_entity.WordFormInfo

class WordInfoRepositoryImpl : WordInfoProvider {

    private val posDao: PosInfoDao = CourseDB.getInstance().posDao()
    private val wordFormDao: WordFormInfoDao = CourseDB.getInstance().wordFormDao()
    private val sentenceTagDao: SentenceTagInfoDao = CourseDB.getInstance().sentenceTagDao()

    private val courseDataRepository: CourseDataStore = CourseDataRepository()
    /**
     * hasInited becomes true together with the first entry in initedCourseIds, so the course set
     * decides whether the check is skipped.
     */
    private var hasInited = false
    private val initedCourseIds = mutableSetOf<String>()
    /**
     * Tracked per courseId. The first call for each course checks and initializes its
     * course data.
     */
    private fun initCourseData(courseId: String) {
        if (hasInited && courseId in initedCourseIds) return
        if (!courseDataRepository.isCourseDataInit(courseId)) {
            courseDataRepository.initCourseData(courseId)
        }
        // Recorded even when the data was already initialized, so each course is checked at most
        // once per repository instance.
        initedCourseIds.add(courseId)
        hasInited = true
    }

    override fun getHomoPhone(courseId: String): Map<String, Homophones> {
        return emptyMap()
    }

    override fun getMnemonicsMap(courseId: String): Map<String, Mnemonics> {
        return emptyMap()
    }

    /**
     * Nullable result: null is returned when posDao has no record for this course and id.
     */
    override fun getPosInfo(courseId: String, id: Int): PosInfo? {
        initCourseData(courseId)
        return posDao.getPos(courseId, id)
    }

    override fun getSentenceTagInfo(courseId: String, id: Int): SentenceTagInfo? {
        initCourseData(courseId)
        // Same pattern as getPosInfo, reading from the sentence-tag dao.
        return sentenceTagDao.getInfo(courseId, id)
    }

    override fun getWordFormInfo(courseId: String, id: Int): WordFormInfo? {
        initCourseData(courseId)
        return wordFormDao.getInfo(courseId, id)
    }


    override fun getAbbrFormInfo(courseId: String, id: Int): AbbrFormInfo? {
        return null
    }

    override fun getIrregFormInfo(courseId: String, id: Int): IrregFormInfo? {
        return null
    }
}
