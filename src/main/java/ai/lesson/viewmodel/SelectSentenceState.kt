/*
 * Builds a ControlVM for selecting within a sentence taken from an AttributedSentenceMessage,
 * pairing it with the shared select LiveData and UI-state holders. The factory picks both delay
 * and delayBehavior from the immediate flag, and controlState starts at 0.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.AttributedSentenceMessage
import app.lesson.script.Message2
import app.lesson.script.QuestionItem

class SelectSentenceState<T : WordItem>(
    var controlState: Int = 0,
    val select: MutableLiveData<Int>,
    val sentence: Section<T>,
    val from: Int,
    val repo: ResourceConfig,
    override val delay: Long?,
    override val delayBehavior: Int?,
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>
) : ControlVM<T>{

    companion object FACTORY {
        fun <T : WordItem> create(
            select: MutableLiveData<Int>,
            repo: ResourceConfig,
            model: Message2<T>,
            immediate: Boolean,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>
        ): ControlVM<T> {
            // Any other message type makes this cast throw ClassCastException.
            val attributedSentenceMessage = model as AttributedSentenceMessage
            return SelectSentenceState(
                select = select,
                sentence = attributedSentenceMessage.sentence,
                from = QuestionItem.from(model),
                repo = repo,
                delay = if (immediate) 500L else 800L,
                delayBehavior = if (immediate) 0 else 1,
                msgUIState = msgUIState,
                controlUIState = controlUIState
            )
        }
    }
}
