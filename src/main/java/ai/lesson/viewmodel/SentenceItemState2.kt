/*
 * Holds the view state for one fill-in-the-blank sentence message: its section, a caller-shared
 * LiveData index of the sub-sentence being answered, and the message and control UI state holders.
 * The factory builds it from a message model.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.FillBlankQuestion
import app.lesson.script.Message2
import app.lesson.script.QuestionItem

/**
 * uiState starts at 0 and stays mutable; the other properties are fixed once constructed, though
 * the LiveData values inside them can still change.
 */
class SentenceItemState2<T:WordItem> (
    var uiState:Int = 0,
    val sentence: Section<T>,
    var answerUsingSubSentenceIndex:MutableLiveData<Int>,
    override val viewType: Int,
    override val from:Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>
): BaseMessageVM<T> {

    companion object Factory {
        fun <T : WordItem> create(
            answerUsingSubSentenceIndex: MutableLiveData<Int>,
            repo: ResourceConfig,
            model: Message2<T>,
            showContinue: Boolean,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>
        ): BaseMessageVM<T> {
            // The cast throws ClassCastException unless model is a FillBlankQuestion. Every
            // instance built here gets viewType 9.
            return SentenceItemState2(
                sentence = (model as FillBlankQuestion<T>).sentence,
                answerUsingSubSentenceIndex = answerUsingSubSentenceIndex,
                viewType = 9,
                from = QuestionItem.from(model),
                showContinue = showContinue,
                repo = repo,
                msgUIState = msgUIState,
                controlUIState = controlUIState
            )
        }
    }
}
