/*
 * Walkman lesson record whose process is a list of steps, each pairing a WalkmanSettings snapshot
 * with a played count. Each WalkmanSettings copies the current UserSettings values when it is
 * constructed, so steps built at different times can hold different settings.
 */
package app.course.lesson2

import app.datasync.UserSettings
import app.util.CourseManager
import app.util.FloatUtils

class WalkmanLesson(): LessonRecord() {
    var process: List<WalkmanStep> = listOf()

    init {
        type = CourseManager.getCurrentCourseId() + LESSON_TYPE_WALKMAN_SUFFIX
        env = app.course.model.DeviceInfo()
    }

    class WalkmanStep {
        var settings: WalkmanSettings = WalkmanSettings()
        var played: Int = 0
    }

    class WalkmanSettings {

        var sf: Int = 0
        var lp: Int = 0
        var pt: Int = 0
        var r: Float = 0F
        var rc: Int = 0

        init {
            // Boolean preferences are stored as 1 or 0.
            sf = if(UserSettings.getInstance().walkManPlayListRandomed) 1 else 0
            lp = if (UserSettings.getInstance().walkManPlayListLoop) 1 else 0
            pt =if (UserSettings.getInstance().walkManPlayTrans) 1 else 0
            r = UserSettings.getInstance().walkManSpeed
            rc = UserSettings.getInstance().walkManPlayTimesPerSentence
        }

        override fun equals(other: Any?): Boolean {
            if (other is WalkmanSettings) {
                // r is compared through FloatUtils.isWithinTolerance with 0.01, while the Int
                // fields must match exactly.
                return other.sf == sf && other.lp == lp && other.pt == pt && FloatUtils.isWithinTolerance(other.r, r, 0.01F) && other.rc == rc
            }
            return false
        }
    }
}
