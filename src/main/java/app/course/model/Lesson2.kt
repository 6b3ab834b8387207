package app.course.model

/**
 * One lesson of a topic, as stored in the course structure JSON ("lessons" of a topic). lessonType
 * is the lesson type code (1 grammar, 2 core, 3 comic, 101/102 kana, 103/203 intro, 201/202
 * letters, 301-303 kanji); lessonState is 0 locked, 1 unlocked, 2 learned and is set by the topic
 * managers from the stored progress.
 */
class Lesson2(
    val id: String,
    val lessonType: Int,
    val pv: Int,
    val info: LessonInfo?,
    val isPro: Int?,
    var lessonState: Int,
) {
    /**
     * Falls back to the cover info's title when the lesson carries none of its own.
     */
    var title: String? = null
        get() = field ?: info?.title

    var subTitle: String? = null

    /**
     * Null for lessons that do not open a new group in the lesson list.
     */
    var groupTitle: String? = null

    /** Wrapper of a spoken question's hint text. */
    class TextInfo(val info: String?)

    /** Wrapper of a writing question's hint text. */
    class KeywordPointsInfo(val info: String?)

    /** Wrapper of a Japanese video question's hint text. */
    class BilingualInfo(val info: String?)

    /** Wrapper of a Korean video question's hint text. */
    class KeywordInfo(val info: String?)

    companion object {
        /**
         * 103 is the Japanese intro lesson, 203 the Korean one.
         */
        fun isIntroLesson(lessonType: Int): Boolean {
            return lessonType == 103 || lessonType == 203
        }

        /**
         * Intro lessons and the special pronunciation lessons (102, 202) are always open; every
         * other type waits for the lesson before it.
         */
        fun isNeedToLock(lessonType: Int): Boolean {
            return !isIntroLesson(lessonType) && lessonType != 102 && lessonType != 202
        }
    }
}
