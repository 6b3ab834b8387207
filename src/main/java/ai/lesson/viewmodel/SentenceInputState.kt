/*
 * Builds the message view model for a sentence-input item from an AttributedSentenceMessage,
 * implementing BaseMessageVM. The factory copies the sentence and an optional avatar URL alongside
 * the shared LiveData holders, fixes viewType at 6 and leaves uiState at 0.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.AttributedSentenceMessage
import app.lesson.script.Message2
import app.lesson.script.QuestionItem

class SentenceInputState<T : WordItem>(
    var uiState: Int = 0,
    val select: MutableLiveData<Int>,
    val sentence: Section<T>,
    val avatarUrl: String?,
    override val viewType: Int,
    override val from: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>
) :BaseMessageVM<T> {

    companion object FACTORY {
        fun <T : WordItem> create(
            avatarUrl: String?,
            select: MutableLiveData<Int>,
            repo: ResourceConfig,
            model: Message2<T>,
            immediate: Boolean,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>
        ): BaseMessageVM<T> {
            // Throws ClassCastException unless the model is an AttributedSentenceMessage, the same
            // type SelectSentenceState expects.
            val attributedSentenceMessage = model as AttributedSentenceMessage
            return SentenceInputState(
                select = select,
                sentence = attributedSentenceMessage.sentence,
                avatarUrl = avatarUrl,
                viewType = 6,
                showContinue = immediate,
                from = QuestionItem.from(model),
                repo = repo,
                msgUIState = msgUIState,
                controlUIState = controlUIState
            )
        }
    }
}
