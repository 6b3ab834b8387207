/*
 * Holds the data for one message item showing a cover and a title, implementing ComicUiState. Its
 * Factory fixes the view type and initial state, so callers only supply the repository, the two
 * strings and the shared state LiveData.
 */
package app.exercise.question

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.ui.util.dpIntToPx

class CoverTitleMessageVM<T : WordItem>(
    var cover: String,
    var title: String,
    override var uiState: Int,
    override val viewType: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override var questionId: Int? = null
) : ComicUiState<T> {
    /**
     * Starts as 40 dp converted to pixels when the object is built, and stays writable so callers
     * can change it.
     */
    var marginTop: Int = 40.dpIntToPx()

    companion object Factory {
        fun <T : WordItem> create(
            repo: ResourceConfig,
            cover: String, title: String,
            msgUIState: MutableLiveData<Int>,
        ): ComicUiState<T> {
            // Fixed values: uiState starts at -1, viewType is 13, showContinue is true, and
            // questionId keeps its default of null.
            return CoverTitleMessageVM(
                cover,
                title,
                -1,
                13,
                true,
                repo,
                msgUIState
            )
        }
    }
}
