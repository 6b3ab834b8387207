/*
 * Builds the message view model for a plain-text item from a PlainTextMessage, implementing
 * BaseMessageVM with viewType fixed at 5. The factory copies the message text and the conversation
 * avatar URL into a new instance whose uiState starts at 0.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.Message2
import app.lesson.script.PlainTextMessage
import app.lesson.script.QuestionItem

class TextItemState<T : WordItem>(
    var uiState: Int = 0,
    val text: String,
    val avatarUrl: String?,
    override val from: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val viewType: Int,
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>
) : BaseMessageVM<T> {

    companion object FACTORY {
        fun <T : WordItem> create(
            conversationAvatarUrl: String?,
            select: MutableLiveData<Int>,
            repo: ResourceConfig,
            model: Message2<T>,
            immediate: Boolean,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>
        ): BaseMessageVM<T> {
            // Throws ClassCastException for any model that is not a PlainTextMessage.
            val textMessage = model as PlainTextMessage
            return TextItemState(
                text = textMessage.text,
                avatarUrl = conversationAvatarUrl,
                from = QuestionItem.from(model),
                showContinue = true,
                repo = repo,
                viewType = 5,
                msgUIState = msgUIState,
                controlUIState = controlUIState
            )
        }
    }
}
