/*
 * Holds the app's fixed course tables and derives related course ids from the current one. Course
 * ids are underscore-separated strings such as "ja_zh_main": the first part is read as the
 * language, the second as the variant, and the first two together as the base id that kana and
 * kanji ids are built from. The tables are filled once, when the object is first touched, and are
 * looked up by course id or by "<courseId>_<lessonType>" keys. The current course id lives in
 * AppPrefs, and most methods default to it, so their results follow whichever course is stored
 * there.
 */
package app.util

import app.course.config.CourseConfig
import app.course.config.CourseInfo
import app.course.config.LanguageCourses
import app.course.model.LearnedCourse
import app.course.model.WordItem
import app.datasync.AppPrefs
import app.japanese.words.JapaneseWord
import app.lesson.download.LearnBookManager
import com.dorsara.cn.R

object CourseManager {
    const val UNIVERSAL_TAG = "universal"
    /**
     * Course ids the app can open; findSupportedCourseId and findMainPathCourse filter candidates
     * against this list.
     */
    var supportCourseId: MutableList<String> = mutableListOf()
    /**
     * findMainPathCourse also requires an id to be in supportCourseId, while isMainPathCourse
     * checks only this list.
     */
    var mainPathCourseIds: MutableList<String> = mutableListOf()
    /**
     * Lesson type codes each course accepts, keyed by course id.
     */
    var courseSupportLessonType:MutableMap<String, List<Int>> = mutableMapOf()
    /**
     * Keyed "<courseId>_<lessonType>" and read by getLessonFormatVersionFor, which gives -1 for a
     * missing key.
     */
    var lessonFormatVersion: MutableMap<String, Int> = mutableMapOf()
    /**
     * Structure version the code expects for each course; a course missing here counts as 0 in
     * isLocalStructureOutdated.
     */
    var localCourseStructureVersion: MutableMap<String, Int> = mutableMapOf()

    /**
     * 按应用语言划分的课程信息
     */
    var allLanguageCourseInfos: MutableMap<String, LanguageCourses> = mutableMapOf()

    /**
     * Property initializers and init blocks run in source order, so the maps above must stay
     * declared before this block for it to fill them.
     */
    init {
        supportCourseId.add("ja_zh_main")
        supportCourseId.add("ja_zh_kana")
        supportCourseId.add("ko_zh_main")
        mainPathCourseIds.add("ja_zh_main")
        mainPathCourseIds.add("ko_zh_main")

        courseSupportLessonType["ja_zh_main"] = listOf(3, 103, 101, 102, 1, 2)
        courseSupportLessonType["ja_zh_kana"] = listOf(101, 102)
        courseSupportLessonType["ko_zh_main"] = listOf(3, 1, 2, 203, 201, 202)

        initLessonFormatVersions()
        initLocalCourseStructureVersions()

        // Only the "zh" app language has an entry, and getCourseInfoForLanguage falls back to it
        // for every other language.
        allLanguageCourseInfos["zh"] = LanguageCourses("中文",
            listOf(CourseInfo("ja_zh_main", "日语"), CourseInfo("ko_zh_main", "韩语")),
            CourseInfo("ja_zh_main", "日语"))
    }

    private fun initLessonFormatVersions() {
        lessonFormatVersion["ja_zh_main_2"] = 5
        lessonFormatVersion["ja_zh_main_1"] = 1
        lessonFormatVersion["ja_zh_main_102"] = 1
        lessonFormatVersion["ja_zh_main_101"] = 1
        lessonFormatVersion["ja_zh_main_103"] = 1
        lessonFormatVersion["ja_zh_main_3"] = 1
        lessonFormatVersion["ja_zh_main_4"] = 1
        lessonFormatVersion["ja_zh_kana_102"] = 1
        lessonFormatVersion["ja_zh_kana_101"] = 1
        lessonFormatVersion["ko_zh_main_2"] = 5
        lessonFormatVersion["ko_zh_main_1"] = 1
        lessonFormatVersion["ko_zh_main_202"] = 1
        lessonFormatVersion["ko_zh_main_201"] = 1
        lessonFormatVersion["ko_zh_main_203"] = 1
        lessonFormatVersion["ko_zh_main_3"] = 1
        lessonFormatVersion["ko_zh_main_4"] = 1
    }

    private fun initLocalCourseStructureVersions() {
        localCourseStructureVersion["ja_zh_main"] = 2
        localCourseStructureVersion["ja_zh_kana"] = 0 // 初始版本
    }


    /**
     * When nothing is stored yet, "ja_zh_main" is written back to AppPrefs, so later calls and
     * getDefaultCourseID read the stored value; both locale branches choose the same id.
     */
    fun getCurrentCourseId(): String {
        val cid = AppPrefs.getInstance().userCurrentCourseId
        if (cid != null) {
            return cid
        }
        val newCid: String
        if (LocaleUtil.sAppCurrentLanguage == "zh") {
            newCid = "ja_zh_main"
            AppPrefs.getInstance().userCurrentCourseId = "ja_zh_main"
        } else {
            newCid = "ja_zh_main"
            AppPrefs.getInstance().userCurrentCourseId = "ja_zh_main"
        }
        return newCid
    }

    val currentCourseId: String
        /**
         * The explicit JVM name keeps this getter from clashing in bytecode with
         * getCurrentCourseId(); Java callers reach it as currentCourseId().
         */
        @JvmName("currentCourseId") get() = getCurrentCourseId()

    /**
     * Example: "ja_zh_main" has base "ja_zh", so the result is "ja_zh_kanji".
     */
    fun getKanjiCourseId(cid: String = getCurrentCourseId()): String {
        return getBaseCourseId(cid) + "_kanji"
    }

    fun getCourseConfig(courseId: String = getCurrentCourseId()): CourseConfig {
        return CourseConfig.getCourseConfig(courseId)
    }

    /**
     * Returns the text before the first underscore, so "ko_zh_main" gives "ko"; an id with no
     * underscore comes back whole.
     */
    fun getLanguagePart(courseId: String): String {
        return courseId.split("_")[0]
    }

    fun getCourseLanguage(): String {
        return getLanguagePart(getCurrentCourseId())
    }

    val courseLanguage: String
        @JvmName("courseLanguage") get() = getCourseLanguage()

    /**
     * Unlike getCurrentCourseId, this does not store the fallback id.
     */
    fun getDefaultCourseID(): String {
        return AppPrefs.getInstance().userCurrentCourseId ?: if (LocaleUtil.sAppCurrentLanguage == "zh") {
            "ja_zh_main"
        } else {
            "ja_zh_main"
        }
    }

    fun getLanguageOfPair(pairStr: String): String {
        return pairStr.split("_")[0]
    }

    /**
     * Scans for the second underscore and cuts there: "ja_zh_main" gives "ja_zh", while "ja_zh" or
     * "ja", which have fewer than two underscores, come back unchanged.
     */
    fun getBaseCourseId(courseId: String = getCurrentCourseId()): String {
        var index = 0
        val len = courseId.length
        var charCursor = 0
        var courseBaseId = courseId
        while (charCursor < len) {
            val char = courseId[charCursor]
            if (char == '_') {
                index++
                if (index != 1) {
                    courseBaseId = courseId.substring(0, charCursor)
                    break
                }
            }

            charCursor++
        }
        return courseBaseId
    }

    /**
     * Maps the language part to the word class used for lessons; any language other than "ja" or
     * "ko" throws.
     */
    fun getLanguageLessonClass(lang: String = getCourseLanguage()): Class<out WordItem> {
        return when (lang) {
            "ja" -> JapaneseWord::class.java
            "ko" -> app.japanese.words.Word::class.java
            else -> throw Exception("not our support language")
        }
    }

    fun getCourseInfoForLanguage(appLang: String): LanguageCourses {
        // The !! throws if the "zh" entry set up in init has been removed.
        return allLanguageCourseInfos[appLang] ?: allLanguageCourseInfos["zh"]!!
    }

    fun findSupportedCourseId(courseIds: List<String>): String? {
        return courseIds.firstOrNull { supportCourseId.contains(it) }
    }

    fun findMainPathCourse(courses: List<LearnedCourse>): LearnedCourse? {
        return courses.firstOrNull {
            supportCourseId.contains(it.cid) && mainPathCourseIds.contains(it.cid)
        }
    }

    /**
     * 获取假名课程的 ID
     * @return 假名课程 ID，如果当前课程不是日语课程则返回 null
     */
    fun getKanaCourseId(cid: String = getCurrentCourseId()): String? {
        // Example: "ja_zh_main" gives "ja_zh_kana", which is also listed in supportCourseId;
        // "ko_zh_main" gives null.
        val lang = getLanguagePart(cid)
        if (lang == "ja") {
            return getBaseCourseId(cid) + "_kana"
        }
        return null
    }

    /**
     * 获取漢字课程的 ID
     * @return 漢字课程 ID，如果当前课程不是日语课程则返回 null
     */
    fun getKanjiCourseIdIfValid(cid: String = getCurrentCourseId()): String? {
        // Whether the id counts as Japanese is decided by LearnBookManager here, not by
        // getLanguagePart as in getKanaCourseId.
        if (LearnBookManager.isJapaneseLearning(cid)) {
            return getKanjiCourseId(cid)
        }
        return null
    }

    fun getLessonFormatVersionFor(courseId: String, lessonType: Int): Int {
        // Example: ("ja_zh_main", 2) reads the key "ja_zh_main_2" and gives 5; ("ja_zh_kana", 1)
        // has no entry and gives -1.
        return lessonFormatVersion["${courseId}_$lessonType"] ?: -1
    }

    fun getVariantOfCourse(courseId: String = getCurrentCourseId()): String {
        // Takes the part after the first underscore, so "ja_zh_main" gives "zh"; an id with no
        // underscore throws IndexOutOfBoundsException.
        return courseId.split("_")[1]
    }

    fun getVariantOfPair(pairStr: String): String {
        return pairStr.split("_")[1]
    }

    fun getLanguageFlagResId(language: String): Int {
        // Languages not listed fall back to the China flag.
        return when (language) {
            "zh" -> R.drawable.ic_china
            "ja" -> R.drawable.ic_japan
            "ko" -> R.drawable.ic_korea
            else -> R.drawable.ic_china
        }
    }

    /**
     * 判斷課程的本地結構是否已過時，需要更新配置
     * @param courseId 本地課程ID
     * @return 如果本地結構過時返回 true，否則返回 false。
     */
    fun isLocalStructureOutdated(courseId: String): Boolean {
        // 1. 獲取該課程在代碼中依賴的最新本地結構版本。
        //    如果一個課程在這個 Map 中沒有定義其本地結構版本，默認為 0。
        val requiredLocalVersion = localCourseStructureVersion[courseId] ?: 0

        // 2. 獲取 App 本地記錄的該課程當前結構版本。
        val currentLocalRecordedVersion = AppPrefs.getInstance().getLocalCourseVersion(courseId)

        // 3. 比較兩個版本：如果 App 代碼期望的版本 (requiredLocalVersion) 大於
        //    App 本地記錄的實際版本 (currentLocalRecordedVersion)，
        //    則說明需要更新，判定為 "過時"。
        return requiredLocalVersion > currentLocalRecordedVersion
    }

    fun isMainPathCourse(cid: String): Boolean {
        return mainPathCourseIds.contains(cid)
    }
}
