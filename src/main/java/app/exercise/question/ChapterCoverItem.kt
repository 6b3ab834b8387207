/*
 * Holds the data for one chapter cover entry, which is the chapter, cover and title strings
 * together with the shared repo and msgUIState. The create factory fills in the fixed fields, so a
 * caller supplies only the content and the shared objects.
 */
package app.exercise.question

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.data.repository.ResourceConfig

class ChapterCoverItem<T : WordItem>(
    var chapter: String,
    var cover: String,
    var title: String,
    override var uiState: Int,
    override val viewType: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override var questionId: Int? = null
) : ComicUiState<T> {
    companion object Factory {
        /**
         * The return type is the ComicUiState<T> interface, and T is not stored in any field.
         * Every item built here starts with uiState -1, viewType 1 and showContinue true, and
         * questionId keeps its null default.
         */
        fun <T : WordItem> create(
            repo: ResourceConfig,
            chapter: String,
            cover: String,
            title: String,
            msgUIState: MutableLiveData<Int>
        ): ComicUiState<T> {
            return ChapterCoverItem<T>(
                chapter = chapter,
                cover = cover,
                title = title,
                uiState = -1,
                viewType = 1,
                showContinue = true,
                repo = repo,
                msgUIState = msgUIState,
            )
        }
    }
}
