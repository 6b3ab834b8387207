/*
 * Implements WordInfoProvider with no data: the homophone and mnemonics maps are empty, and each
 * lookup by integer code returns null. The course id and code arguments are never read.
 */
package app.course.cache

import app.data.form.AbbrFormInfo
import app.data.form.IrregFormInfo
import k.f.a.e0.a.y.b.course_entity.Homophones
import k.f.a.e0.a.y.b.course_entity.Mnemonics
import k.f.a.e0.a.y.b.course_entity.PosInfo
import k.f.a.e0.a.y.b.course_entity.SentenceTagInfo
import k.f.a.e0.a.y.b.course_entity.WordFormInfo

class EmptyWordInfoProvider: WordInfoProvider {
    override fun getHomoPhone(courseId: String): Map<String, Homophones> {
        return emptyMap()
    }

    override fun getMnemonicsMap(courseId: String): Map<String, Mnemonics> {
        return emptyMap()
    }

    /**
     * This lookup and the four below return null for every course and code, so callers must handle
     * the absent case on each call.
     */
    override fun getPosInfo(courseId: String, i: Int): PosInfo? {
        return null
    }

    override fun getWordFormInfo(courseId: String, i: Int): WordFormInfo? {
        return null
    }

    override fun getIrregFormInfo(courseId: String, i: Int): IrregFormInfo? {
        return null
    }

    override fun getAbbrFormInfo(courseId: String, i: Int): AbbrFormInfo? {
        return null
    }

    override fun getSentenceTagInfo(courseId: String, i: Int): SentenceTagInfo? {
        return null
    }
}
