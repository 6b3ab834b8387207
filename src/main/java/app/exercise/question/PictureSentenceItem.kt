/*
 * Wraps a lesson panel that carries a picture, a sentence and a position into one ComicUiState
 * entry. showTrans is received rather than created, so the item holds whatever LiveData the caller
 * owns and observes changes made elsewhere.
 */
package app.exercise.question

import androidx.lifecycle.MutableLiveData
import app.comic.lesson.EmptyResources
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig

class PictureSentenceItem<T : WordItem>(
    var picFilename: String,
    var sentence: Section<T>,
    var position: Int,
    var showTrans: MutableLiveData<Boolean>,
    override var uiState: Int,
    override val viewType: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override var questionId: Int? = null
) : ComicUiState<T> {
    companion object Factory {
        fun <T : WordItem> create(
            repo: ResourceConfig,
            panel: EmptyResources<T>,
            msgUIState: MutableLiveData<Int>,
            showTrans: MutableLiveData<Boolean>,
        ): ComicUiState<T> {
            // This casts to the app.comic.lesson PictureSentenceQuestion, not to this package's
            // class of the same name. A panel of any other type throws ClassCastException.
            val p = (panel as app.comic.lesson.PictureSentenceQuestion<T>)
            // viewType 4 is what separates this item from the plain picture item, which uses
            // viewType 3 with the same uiState -1.
            return PictureSentenceItem(
                picFilename = p.picFilename,
                sentence = p.sentence,
                position = p.position,
                showTrans = showTrans,
                uiState = -1,
                viewType = 4,
                showContinue = true,
                repo = repo,
                msgUIState = msgUIState,
                questionId = null
            )
        }
    }
}
