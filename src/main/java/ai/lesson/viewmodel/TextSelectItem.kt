/*
 * Builds a control view model for a selectable line of plain text, reading text and from out of a
 * PlainTextMessage once and keeping the caller's Int selection LiveData.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.Message2
import app.lesson.script.PlainTextMessage

class TextSelectItem<T : WordItem>(
    var controlState: Int = 0,
    val txt: String,
    val select: MutableLiveData<Int>,
    val from: Int,
    val repo: ResourceConfig,
    override val delay: Long?,
    override val delayBehavior: Int?,
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>,
) : ControlVM<T> {

    companion object factory {
        fun <T : WordItem> create(
            select: MutableLiveData<Int>,
            repo: ResourceConfig,
            model: Message2<T>,
            checked: Boolean,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>,
        ): ControlVM<T> {
            // Throws ClassCastException unless model is a PlainTextMessage.
            val message = model as PlainTextMessage
            val text = message.text
            val from = message.from
            // Both timing values follow checked: checked = true gives delay 500 and delayBehavior
            // 0, checked = false gives delay 800 and delayBehavior 1; controlState keeps its
            // default of 0.
            return TextSelectItem(
                txt = text,
                select = select,
                from = from,
                repo = repo,
                delay = if (checked) 500 else 800,
                delayBehavior = if (!checked) 1 else 0,
                msgUIState = msgUIState,
                controlUIState = controlUIState,
            )
        }
    }
}
