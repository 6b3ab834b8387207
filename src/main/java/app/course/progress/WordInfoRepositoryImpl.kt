/*
 * Looks up per-course word metadata from DAOs taken from the CourseDB singleton at construction:
 * part of speech, word forms, abbreviation and irregular forms, sentence tags and mnemonics. Every
 * lookup that reaches a DAO first calls initCourseData. initCourseData asks CourseDataStore to
 * initialise the course if needed and remembers each course it has handled, so later calls for
 * that course go straight to the DAO.
 */
package app.course.progress

import app.course.cache.CourseDataStore
import app.course.cache.WordInfoProvider
import k.f.a.e0.a.y.b.course_entity.Homophones
import k.f.a.e0.a.y.b.course_entity.Mnemonics
import k.f.a.e0.a.y.b.course_entity.PosInfo
import k.f.a.e0.a.y.b.course_entity.SentenceTagInfo
import k.f.a.e0.a.y.b.course_entity.WordFormInfo
import app.data.form.AbbrFormInfo
import app.data.form.IrregFormInfo
import com.dorsara.cn.data.database.course.CourseDB

class WordInfoRepositoryImpl : WordInfoProvider {
    private val posDao = CourseDB.getInstance().posDao()

    private val wordFormDao = CourseDB.getInstance().wordFormDao()

    private val abbrFormDao = CourseDB.getInstance().abbrFormInfoDao()

    private val irregFormDao = CourseDB.getInstance().irregFormInfoDao()

    private val sentenceTagDao = CourseDB.getInstance().sentenceTagDao()

    private val mnemonicsDao = CourseDB.getInstance().mnemonicsDao()

    private val courseDataRepository: CourseDataStore = CourseDataManager()

    /**
     * This flag is set once any course has been initialised. The set below records which courses
     * have passed the init check, so later calls for those courses skip it.
     */
    private var hasInited = false

    /**
     * The set is never cleared, and a new instance starts empty, so it repeats the
     * isCourseDataInit check for each course.
     */
    private val initedCourseIds = HashSet<String>()

    private fun initCourseData(courseId: String) {
        if (hasInited && courseId in initedCourseIds) {
            return
        }
        // Delegates only when the store reports the course as not set up; the id is recorded once
        // that call returns.
        if (!courseDataRepository.isCourseDataInit(courseId)) {
            courseDataRepository.initCourseData(courseId)
        }
        initedCourseIds.add(courseId)
        hasInited = true
    }

    override fun getAbbrFormInfo(courseId: String, id: Int): AbbrFormInfo? {
        initCourseData(courseId)
        return abbrFormDao.getInfo(courseId, id)
    }

    override fun getHomoPhone(courseId: String): Map<String, Homophones> {
        return emptyMap()
    }

    override fun getIrregFormInfo(courseId: String, id: Int): IrregFormInfo? {
        initCourseData(courseId)
        return irregFormDao.getInfo(courseId, id)
    }

    override fun getMnemonicsMap(courseId: String): Map<String, Mnemonics> {
        initCourseData(courseId)
        // Keyed by each entry's text; if two mnemonics share a text, associateBy keeps the last
        // one the DAO returned.
        return mnemonicsDao.getMnemonics(courseId).associateBy {
            it.text
        }
    }

    override fun getPosInfo(courseId: String, id: Int): PosInfo? {
        initCourseData(courseId)
        return posDao.getPos(courseId, id)
    }

    override fun getSentenceTagInfo(courseId: String, id: Int): SentenceTagInfo? {
        initCourseData(courseId)
        return sentenceTagDao.getInfo(courseId, id)
    }

    override fun getWordFormInfo(courseId: String, id: Int): WordFormInfo? {
        initCourseData(courseId)
        return wordFormDao.getInfo(courseId, id)
    }
}
