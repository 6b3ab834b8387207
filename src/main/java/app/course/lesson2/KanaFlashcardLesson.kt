/*
 * Records a kana flashcard run over several lesson ids. Unlike the other records, its type is
 * built from the base course id with a _kana suffix.
 */
package app.course.lesson2

import app.course.model.DeviceInfo
import app.data.state.AnswerState
import app.util.CourseManager

class KanaFlashcardLesson() : LessonRecord() {
    var lids: List<String>? = null
    var process: List<KanaFlashcardStep> = emptyList()

    init {
        type = CourseManager.getBaseCourseId() + "_kana/flashcard"
        env = DeviceInfo()
    }

    class KanaFlashcardStep {
        var k: String? = null
        var l: String? = null
        var s: Int? = AnswerState.STATUS_QUIT
    }
}
