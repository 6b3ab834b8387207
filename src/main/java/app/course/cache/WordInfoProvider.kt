/*
 * Declares per-course word information: homophone and mnemonics maps, and nullable lookups of part
 * of speech, word form, irregular form, abbreviation form and sentence tag details by integer
 * code.
 */
package app.course.cache

import app.data.form.AbbrFormInfo
import app.data.form.IrregFormInfo
import k.f.a.e0.a.y.b.course_entity.Homophones
import k.f.a.e0.a.y.b.course_entity.Mnemonics
import k.f.a.e0.a.y.b.course_entity.PosInfo
import k.f.a.e0.a.y.b.course_entity.SentenceTagInfo
import k.f.a.e0.a.y.b.course_entity.WordFormInfo

interface WordInfoProvider {
    fun getHomoPhone(courseId: String) : Map<String, Homophones>

    fun getMnemonicsMap(courseId: String) : Map<String, Mnemonics>

    /**
     * Each lookup here takes an integer code, and the result is nullable, so a missing entry comes
     * back as null rather than an exception.
     */
    fun getPosInfo(courseId: String, posId: Int): PosInfo?
    fun getWordFormInfo(courseId: String, wordFormCode: Int): WordFormInfo?
    fun getIrregFormInfo(courseId: String, irregcode: Int): IrregFormInfo?
    fun getAbbrFormInfo(courseId: String, abbrCode: Int): AbbrFormInfo?
    fun getSentenceTagInfo(courseId: String, abbrCode: Int): SentenceTagInfo?
}
