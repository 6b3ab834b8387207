/*
 * Wraps a PicMessage into a message view model of view type 2 whose picture is a plain string read
 * once from the message, so it cannot change after creation.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.Message2
import app.lesson.script.PicMessage
import app.lesson.script.QuestionItem

class PictureItem<T : WordItem>(
    val avatar: String?,
    val pic: String,
    override val from: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val viewType: Int,
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>,
) : BaseMessageVM<T> {

    companion object factory {
        fun <T : WordItem> create(
            repo: ResourceConfig,
            model: Message2<T>,
            avatar: String?,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>,
        ): BaseMessageVM<T> {
            // The cast throws ClassCastException unless model is a PicMessage.
            val pic = (model as PicMessage).pic
            // Named arguments here sit in their own declaration positions, so the positional ones
            // still line up: repo fills repo and 2 fills viewType.
            return PictureItem(
                avatar,
                pic,
                from = QuestionItem.from(model),
                showContinue = true,
                repo,
                2,
                msgUIState,
                controlUIState,
            )
        }
    }
}
