/*
 * Builds a control view model that offers an EmojiMessage's emojis as picture choices, holding the
 * selection LiveData passed in as select.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.EmojiMessage
import app.lesson.script.Message2

class PicSelectItem<T : WordItem>(
    var controlState: Int = 0,
    val picSelected: MutableLiveData<String>,
    val pics: List<String>,
    val repo: ResourceConfig,
    override val delay: Long?,
    override val delayBehavior: Int?,
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>,
) : ControlVM<T> {

    companion object factory {
        fun <T : WordItem> create(
            select: MutableLiveData<String>,
            repo: ResourceConfig,
            model: Message2<T>,
            checked: Boolean,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>,
        ): ControlVM<T> {
            // Throws ClassCastException unless model is an EmojiMessage.
            val emojiMessage = model as EmojiMessage
            // Arguments are positional in declaration order: controlState 0, select as
            // picSelected, the emojis as pics, delay 500, then delayBehavior 1 when checked is
            // false and 0 when it is true, e.g. checked = false gives delay 500, delayBehavior 1.
            return PicSelectItem(
                0,
                select,
                emojiMessage.emojis,
                repo,
                500,
                if (!checked) 1 else 0,
                msgUIState,
                controlUIState
            )
        }
    }
}
