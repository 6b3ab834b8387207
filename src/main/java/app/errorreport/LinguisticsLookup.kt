/*
 * Resolves word-form details for a course by fetching the linguistics repository from
 * CourseManager.getCourseConfig() on every call and querying it by course id and numeric code. It
 * also classifies codes. Missing word-form info yields an empty string, while the irregular and
 * abbreviation lookups pass a null result through to the caller.
 */
package app.errorreport

import app.data.form.AbbrFormInfo
import app.data.form.IrregFormInfo
import app.util.CourseManager

/**
 * 通过课程的语言学仓库查询词形信息。
 */
object LinguisticsLookup {

    fun isCode302(code: Int?): Boolean = code == 302

    /**
     * The course's language part decides which code counts: 401 only for "ja" and 301 only for
     * "ko". A null code or any other language gives false.
     */
    fun isLanguageSpecificCode(courseId: String, code: Int?): Boolean {
        val lang = CourseManager.getLanguagePart(courseId)
        return (lang == "ja" && code == 401) || (lang == "ko" && code == 301)
    }

    fun getIrregFormInfo2(courseId: String, code: Int): IrregFormInfo? {
        return app.util.CourseManager.getCourseConfig().linguisticsRepository.getIrregFormInfo(courseId, code)
    }

    fun getAbbrFormInfo2(courseId: String, code: Int): AbbrFormInfo? {
        return app.util.CourseManager.getCourseConfig().linguisticsRepository.getAbbrFormInfo(courseId, code)
    }

    fun getWordTitle(courseId: String, code: Int): String {
        return app.util.CourseManager.getCourseConfig().linguisticsRepository.getWordFormInfo(courseId, code)?.title.orEmpty()
    }

    fun getWordExplanation(courseId: String, code: Int): String {
        return app.util.CourseManager.getCourseConfig().linguisticsRepository.getWordFormInfo(courseId, code)?.explanation.orEmpty()
    }
}
