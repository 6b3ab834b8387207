/*
 * Describes one lesson whose title, thumb and chapter are read from the optional info, and turns
 * itself into a Lesson2 with the same fields.
 */
package app.course.model

class LessonItem(
        val isPro: Int?,
        val id: String,
        val type: Int,
        val pv: Int,
        val info: LessonInfo?) {

    var lessonState = 1
    /**
     * The getter ignores the stored value and reads info on each access, giving an empty string
     * when info is null.
     */
    var title: String = ""
        get() {
            return info?.title ?: ""
        }

    var thumb: String = ""
        get() {
            return info?.thumb ?: ""
        }

    var chapter: String = ""
        get() {
            return info?.chapter ?: ""
        }

    fun toLesson(): Lesson2 {
        return Lesson2(id, type, pv, info, isPro, 0)
    }
}
