/*
 * Holds the shared fields of a lesson record, which subclasses fill in for each lesson kind. It
 * also holds the state codes and the type suffixes that those subclasses append to a course id.
 * Each record reads the session user id from AppPrefs when it is created. When LessonSettings is
 * constructed, it asks for the course language and stores the result of generateDP under ja_dp or
 * ko_dp.
 */
package app.course.lesson2

import app.course.model.DeviceInfo
import app.course.model.DisplayManager
import app.datasync.AppPrefs
import app.util.CourseManager

open class LessonRecord {
    /**
     * This is read once per instance at construction, so later changes in AppPrefs do not update
     * an existing record.
     */
    var user_id: String? = AppPrefs.getInstance().sessionUserId
    var type: String? = null
    var env: DeviceInfo? = null
    var start_time: Long? = null
    var end_time: Long? = null
    var duration: Long? = null
    var state: Int? = null //CLOSED,PASSED,FAILED
    var info: LessonInfo? = null

    var settings: LessonSettings? = null

    companion object {
        const val STATE_CLOSED = 0
        const val STATE_PASSED = 1
        const val STATE_FAILED = 2

        /**
         * Subclasses append one of these to CourseManager.getCurrentCourseId() to build type, as
         * ShortcutLesson does with LESSON_TYPE_SHORTCUT_SUFFIX.
         */
        const val LESSON_TYPE_INTRO_SUFFIX = "/introduction"
        const val LESSON_TYPE_CORE_SUFFIX = "/core_lesson"
        const val LESSON_TYPE_COMIC_SUFFIX = "/comic_lesson"
        const val LESSON_TYPE_AI_SUFFIX = "/grammar_lesson"
        const val LESSON_TYPE_AI_REVIEW_SUFFIX = "/review"
        const val LESSON_TYPE_WALKMAN_SUFFIX = "/walkman"
        const val LESSON_TYPE_FLASHCARD_SUFFIX = "/flashcard"
        const val LESSON_TYPE_PRIVADOR_SUFFIX = "/letter_lesson"
        const val LESSON_TYPE_SP_LETTER_LESSON_SUFFIX = "/special_letter_lesson"
        const val LESSON_TYPE_TALRARIA_SUFFIX = "/kana_lesson"
        const val LESSON_TYPE_SP_JA_KANA_SUFFIX = "/special_kana_lesson"
        const val LESSON_TYPE_SHORTCUT_SUFFIX = "/shortcut"

        // Display plan for the given course language and display mode
        fun generateDP(language:String, display: Int): List<Int> {
            // Only "ja" and "ko" have mappings, and any other language or unlisted display value
            // yields an empty list, never null; for example ("ja", 5) gives [0, 1, 2] and ("ko",
            // 9) gives [0].
            if (language == "ja") {
                return when (display) {
                    4 -> listOf(0)
                    6 -> listOf(0, 1)
                    3 -> listOf(0, 2)
                    5 -> listOf(0, 1, 2)
                    7 -> listOf(1)
                    else -> listOf()
                }
            } else if (language == "ko") {
                return when (display) {
                    9 -> listOf(0)
                    8 -> listOf(1)
                    else -> listOf()
                }
            }
            return listOf()
        }
    }


    constructor() {
    }


        class LessonSettings {
            var cf: Int? = null
            var ap: Int? = null
            var se: Int? = null
            var ar: Float? = null
            var ja_dp: List<Int>? = null
            var ko_dp: List<Int>? = null

            constructor() {
                // Only the list for the current course language is filled, and both stay null for
                // any other language. A missing display value falls back to 0, which matches no
                // case in generateDP and so gives an empty list.
                val courseLanguage = CourseManager.getCourseLanguage()
                if (courseLanguage == "ja") {
                    ja_dp = generateDP("ja", DisplayManager.display.value ?: 0)
                } else if (courseLanguage == "ko") {
                    ko_dp = generateDP("ko", DisplayManager.display.value ?: 0)
                }
            }

        }

        class LessonInfo {
            var ids: List<String>? = null
            var tids: List<String>? = null
            var total: Int? = null
            var q: Int? = null
            var pv: Int? = null
            var fv: Int? = null
            var cs: List<Int>? = null
            var re: Int? = null
            var k: Int?=null

        }
    }
