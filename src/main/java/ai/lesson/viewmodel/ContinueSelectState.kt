/*
 * Holds the message state for a choice question that shows its answer with an optional continue
 * action. The factory casts the message to a choice question and keeps only the answer text. It
 * also passes through the caller's select LiveData and UI state LiveData, so changes made
 * elsewhere are seen here.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.ChoiceQuestion
import app.lesson.script.Message2
import app.lesson.script.QuestionItem

/**
 * uiState starts at 0 and is mutable; nothing in this class changes it.
 */
class ContinueSelectState<T: WordItem>(

    var uiState: Int = 0,

    val select: MutableLiveData<Int>,
    val sentence: String,

    override val viewType: Int,
    override val from: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>,

) : BaseMessageVM<T> {

    companion object  {
        fun <T: WordItem> create(
            select : MutableLiveData<Int>,
            repo: ResourceConfig,
            model: Message2<T>,
            showContinue: Boolean,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>,

            ): BaseMessageVM<T> {
            // The cast throws ClassCastException for any non-ChoiceQuestion message; viewType is
            // fixed at 8 for this state.
            return ContinueSelectState(
                select = select,
                sentence = (model as ChoiceQuestion<T>).answer,
                viewType = 8,
                from = QuestionItem.from(model),
                showContinue = showContinue,
                repo = repo,
                msgUIState = msgUIState, controlUIState = controlUIState
            )
        }
    }
}
