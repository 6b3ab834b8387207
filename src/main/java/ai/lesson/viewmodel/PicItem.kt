/*
 * Turns an EmojiMessage into a message view model of view type 3 whose picture is held in a
 * LiveData, so the picture can change after creation while from, repo and viewType stay fixed.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.EmojiMessage
import app.lesson.script.Message2
import app.lesson.script.QuestionItem

class PicItem<T : WordItem>(
    var uiState: Int = 0,
    val avatar: String?,
    val pic: MutableLiveData<String>,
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
            pic: MutableLiveData<String>,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>,
        ): BaseMessageVM<T> {
            // Throws ClassCastException for any other Message2 subtype; after this smart cast,
            // model goes to QuestionItem.from as an EmojiMessage.
            model as EmojiMessage
            // uiState is not passed, so it keeps its default of 0, and showContinue is always true
            // from this factory.
            return PicItem(
                from = QuestionItem.from(model),
                showContinue = true,
                repo = repo,
                avatar = avatar,
                pic = pic,
                viewType = 3,
                msgUIState = msgUIState,
                controlUIState = controlUIState,
            )
        }
    }
}
