/*
 * Wraps a SentenceMessage as a message state with viewType 10. The factory extracts the sentence
 * Section and the sender via QuestionItem.from, and sets showContinue only when the message is the
 * last one. The answerUsingSubSentenceIndex LiveData is stored as the same object it is given, so
 * one instance can be shared between states.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.QuestionItem
import app.lesson.script.SentenceMessage
import app.lesson.script.Message2

class SentenceItemState<T : WordItem>(
    var uiState: Int = 0,
    val sentence: Section<T>,
    var answerUsingSubSentenceIndex: MutableLiveData<Int>,
    override val viewType: Int,
    override val from: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    //activity/fragment的ui state
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>
) : BaseMessageVM<T> {

    companion object SentenceItemStateFactory {
        fun <T : WordItem> create(
            answerUsingSubSentenceIndex: MutableLiveData<Int>,
            repo: ResourceConfig, model: Message2<T>,
            isLastOne: Boolean,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>): BaseMessageVM<T> {
            // Only the outer SentenceMessage cast is checked at runtime; the cast to Section<T> is
            // unchecked because generic types are erased.
            val sentence = (model as SentenceMessage<*>).sentence as Section<T>
            val from = QuestionItem.from(model)
            return SentenceItemState(sentence = sentence, answerUsingSubSentenceIndex = answerUsingSubSentenceIndex, viewType = 10, from = from,
                showContinue = isLastOne, repo = repo,
                msgUIState = msgUIState, controlUIState = controlUIState)
        }
    }

}
