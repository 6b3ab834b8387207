/*
 * Builds a picture entry from a panel's picture filename. The entry's top and bottom margins live
 * outside the constructor and can be set after creation. The create factory casts the panel and
 * fills in the fixed fields.
 */
package app.exercise.question

import androidx.lifecycle.MutableLiveData
import app.comic.lesson.EmptyResources
import app.comic.lesson.PictureContent
import app.course.model.WordItem
import app.data.repository.ResourceConfig

class PictureMarginItem<T : WordItem>(
    var picFilename: String,
    override var uiState: Int,
    override val viewType: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override var questionId: Int? = null
) : ComicUiState<T> {
    /**
     * Neither margin is a constructor parameter, so each new item has 0 on both sides until a
     * caller changes it.
     */
    var marginTop: Int = 0
    var marginBottom: Int = 0

    companion object Factory {
        fun <T : WordItem> create(
            repo: ResourceConfig,
            panel: EmptyResources<T>,
            msgUIState: MutableLiveData<Int>
        ): ComicUiState<T> {
            // The cast to PictureContent throws ClassCastException for any other EmptyResources
            // type. The item is built with viewType 3 and uiState -1.
            return PictureMarginItem(
                picFilename = (panel as PictureContent).picFilename,
                uiState = -1,
                viewType = 3,
                showContinue = true,
                repo = repo,
                msgUIState = msgUIState,
            )
        }
    }
}
