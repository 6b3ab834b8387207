/*
 * Turns a TextMessage into a picture-with-text message state. The factory reads the text and the
 * picture from the message and derives the sender with QuestionItem.from. It fixes viewType 1 and
 * showContinue true and passes the shared UI-state LiveData through unchanged.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.Message2
import app.lesson.script.QuestionItem
import app.lesson.script.TextMessage

class PictureTextState<T : WordItem>(
    val text: String?,
    val pic: String,
    var uiState: Int = 0,
    val paddingTop: Int,
    override val from: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val viewType: Int,
    //activity/fragment的ui state
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>
    ) : BaseMessageVM<T> {
    companion object PictureTextStateFactory {
        fun <T : WordItem> create(
            repo: ResourceConfig, model: Message2<T>,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>,
            pt: Int
        ): BaseMessageVM<T> {
            // After this cast, model is smart-cast to TextMessage, so text and pic can be read;
            // any other message type throws ClassCastException.
            model as TextMessage<*>
            val text = model.text
            val pic = model.pic
            val from = QuestionItem.from(model)
            return PictureTextState(text, pic, paddingTop = pt, from = from, showContinue = true, repo = repo, viewType = 1, msgUIState = msgUIState, controlUIState = controlUIState)
        }
    }

}
