/*
 * Builds a text entry from a TextItem panel, with a continue delay and top and bottom margins. The
 * factory sets only the text and the fixed fields, so continueDelay stays 0 unless the constructor
 * is called directly.
 */
package app.exercise.question

import androidx.lifecycle.MutableLiveData
import app.comic.lesson.EmptyResources
import app.comic.lesson.TextItem
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.ui.util.dpIntToPx

class TextDelayItem<T : WordItem>(
    var text: String,
    var continueDelay: Long = 0,
    override var uiState: Int,
    override val viewType: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override var questionId: Int? = null
) : ComicUiState<T> {
    /**
     * Both margins are converted by dpIntToPx each time an item is constructed, giving 40 and 50
     * before conversion.
     */
    var marginTop: Int = dpIntToPx(40)
    var marginBottom: Int = dpIntToPx(50)

    companion object Factory {
        fun <T : WordItem> create(
            repo: ResourceConfig,
            panel: EmptyResources<T>,
            msgUIState: MutableLiveData<Int>
        ): ComicUiState<T> {
            // The cast to TextItem throws ClassCastException for any other panel type.
            return TextDelayItem(
                text = (panel as TextItem).text,
                uiState = -1,
                viewType = 2,
                showContinue = true,
                repo = repo,
                msgUIState = msgUIState,
            )
        }
    }
}
