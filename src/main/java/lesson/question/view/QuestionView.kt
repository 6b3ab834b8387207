package lesson.question.view

import android.graphics.Rect
import android.util.Pair
import app.course.model.CourseLessonRef
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.util.PermissionHelper

interface QuestionView {
    fun nextQuestion(reset: Boolean = false)
    /**
     * Callback and each data pair may be null.
     */
    fun showResult(callback: PermissionHelper.Callback?, vararg data: Pair<String, String>?)
    fun showBubble(layoutResName: String, bubbleRect: Rect, callback: (() -> Unit)?)

    fun setAnswerTag(tag: AnswerTag)
    fun getModelRepo(): CourseLessonRef
    val lessonId: String
    val resourceRepo:ResourceConfig
    fun bindState(state: AnswerState)
    /**
     * TAG_NONE is -1 so it cannot be confused with the positive tags 1 to 3.
     */
    class AnswerTag(val tag: Int) {
        companion object {
            const val TAG_NONE = -1
            const val TAG_FIRST = 1
            const val TAG_SECOND = 2
            const val TAG_THIRD = 3
        }
    }
}
