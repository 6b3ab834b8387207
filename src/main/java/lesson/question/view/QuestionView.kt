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
     * The callback may be null.
     */
    fun handlePermissions(callback: PermissionHelper.Callback?, vararg data: Pair<String, String>)
    fun showBubble(layoutResName: String, bubbleRect: Rect, callback: (() -> Unit)?)

    fun setAnswerTag(tag: AnswerTag)
    fun getModelRepo(): CourseLessonRef
    val lessonId: String
    val resourceRepo:ResourceConfig
    fun bindState(state: AnswerState)
    /**
     * Events a question sends to its host, such as a word bubble type; hosts without a use for them ignore them.
     */
    fun sendEvent(event: Event) {}

    class Event(val type: Int)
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
