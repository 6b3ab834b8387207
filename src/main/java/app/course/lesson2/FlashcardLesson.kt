/*
 * Records a flashcard lesson run. Its type is the current course id plus a flashcard suffix, and
 * env is a fresh DeviceInfo.
 */
package app.course.lesson2

import app.course.model.DeviceInfo
import app.data.state.AnswerState
import app.util.CourseManager

class FlashcardLesson() : LessonRecord() {
    var lid: String? = null
    var process: List<FlashcardStep> = listOf()

    init {
        type = CourseManager.getCurrentCourseId() + "/flashcard"
        env = DeviceInfo()
    }

    class FlashcardStep {
        var u: String? = null
        var s: Int? = AnswerState.STATUS_QUIT
    }
}
