/*
 * Holds one string for a text message item implementing ComicUiState, with a Factory that fixes
 * its presentation values.
 */
package app.exercise.question

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.data.repository.ResourceConfig

class TextMessageVM<T : WordItem>(
    var culture: String,
    override var uiState: Int,
    override val viewType: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override var questionId: Int? = null
) : ComicUiState<T> {
    companion object Factory {
        /**
         * The cover argument is stored as culture; uiState starts at -1, viewType is 14,
         * showContinue is true, and questionId stays null.
         */
        fun <T : WordItem> create(repo: ResourceConfig, cover: String, msgUIState: MutableLiveData<Int>): ComicUiState<T> {
            return TextMessageVM(cover, -1, 14, true, repo, msgUIState)
        }
    }
}
