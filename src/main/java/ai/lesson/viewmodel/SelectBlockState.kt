/*
 * Holds the control state for a choice question whose options are shown as selectable blocks. The
 * factory casts the message to a choice question and copies its option strings and answer text. It
 * shares the caller's select LiveData for the chosen option. It also sets the same fixed delay of
 * 500 and the same result-dependent delayBehavior used for fill-blank questions.
 */
package ai.lesson.viewmodel

import app.data.repository.ResourceConfig
import app.lesson.script.ChoiceQuestion
import app.lesson.script.Message2
import app.lesson.script.QuestionItem

/**
 * controlState starts at 0 and is mutable; nothing in this class changes it.
 */
class SelectBlockState<T: app.course.model.WordItem>(
    var controlState: Int = 0,

    val select: androidx.lifecycle.MutableLiveData<Int>,
    val sentence: String,
    val options: List<String>,
    val from: Int,
    val repo: ResourceConfig,
    override val delay: Long?,
    override val delayBehavior: Int?,
    override val msgUIState: androidx.lifecycle.MutableLiveData<Int>,
    override val controlUIState: androidx.lifecycle.MutableLiveData<Int>,

    ) : ControlVM<T>{

    companion object  {
        fun <T: app.course.model.WordItem> create(
            select: androidx.lifecycle.MutableLiveData<Int>,
            repo: ResourceConfig,
            model: Message2<T>,
            canViewResult: Boolean,
            msgUIState: androidx.lifecycle.MutableLiveData<Int>,
            controlUIState: androidx.lifecycle.MutableLiveData<Int>,

            ) : ControlVM<T> {
            // The cast throws ClassCastException for any non-ChoiceQuestion message; delayBehavior
            // is 0 when results may be viewed and 1 otherwise.
            return SelectBlockState(
                select = select,
                options = (model as ChoiceQuestion<T>).options,
                sentence = model.answer,
                from = QuestionItem.from(model),
                repo = repo,
                delay = 500L,
                delayBehavior = if(canViewResult) 0 else 1,
                msgUIState = msgUIState, controlUIState = controlUIState
            )
        }
    }
}
