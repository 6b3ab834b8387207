/*
 * Builds the message view model for a guide-sentence item from an OptionsMessage script entry,
 * implementing BaseMessageVM. The companion factory casts the incoming message, copies its
 * sentence and the caller's shared LiveData holders into a new instance, and fixes viewType at 7.
 */
package ai.lesson.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.Message2
import app.lesson.script.OptionsMessage
import app.lesson.script.QuestionItem

class GuideSentenceState<T : WordItem>(
    var uiState: Int = 0,
    val select: MutableLiveData<Int>,
    val sentence: Section<T>,
    val guideViewRect: MutableLiveData<View>,
    override val viewType: Int,
    override val from: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>
) : BaseMessageVM<T>{

    companion object FACTORY {
        fun <T : WordItem> create(
            select: MutableLiveData<Int>,
            repo: ResourceConfig,
            model: Message2<T>,
            immediate: Boolean,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>,
            guideViewRect: MutableLiveData<View>
        ): BaseMessageVM<T> {
            // The cast throws ClassCastException if the model is not an OptionsMessage, so callers
            // must route only that message type here.
            val optionsMessage = model as OptionsMessage
            // uiState keeps its default 0, and showContinue mirrors immediate, so immediate=true
            // yields an item with showContinue true.
            return GuideSentenceState(
                select = select,
                sentence = optionsMessage.sentence,
                guideViewRect = guideViewRect,
                viewType = 7,
                showContinue = immediate,
                from = QuestionItem.from(model),
                repo = repo,
                msgUIState = msgUIState,
                controlUIState = controlUIState
            )
        }
    }
}
