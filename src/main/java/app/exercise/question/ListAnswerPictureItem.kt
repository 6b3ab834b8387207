/*
 * Holds the state of one picture question whose answer is a list of words, built by a companion
 * factory from a picture panel and a question model. The factory reads the picture, sentence and
 * position from the panel and the asking text, answer and option lists from the model. It then
 * fills the fields the ComicUiState interface requires. The answer list is put in front of the
 * option lists and passed through shuffledCopy, so the view gets every choice, the right one
 * included, in one list.
 */
package app.exercise.question

import androidx.lifecycle.MutableLiveData
import app.comic.lesson.MultiAnswerModel
import app.comic.lesson.PictureSentenceQuestion
import app.comic.lesson.PanelModel
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.ui.util.shuffledCopy

class ListAnswerPictureItem<T : WordItem>(
    var picFilename: String,
    var sentence: Section<T>,
    var position: Int,
    var asking: String,
    var answer: List<T>,
    var optionsWithAnswer: List<List<T>>,
    var selecedOptionsIndex: MutableList<Int>,
    var showTrans: MutableLiveData<Boolean>,
    override var uiState: Int,
    override val viewType: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override var questionId: Int? = 2
) : ComicUiState<T> {

    companion object {
        fun <T : WordItem> create(
            repo: ResourceConfig,
            panel: PictureSentenceQuestion<T>,
            question: PanelModel,
            msgUIState: MutableLiveData<Int>,
            showTrans: MutableLiveData<Boolean>
        ): ComicUiState<T> {
            // The cast throws ClassCastException for any other PanelModel, so callers must pair
            // this factory with a MultiAnswerModel; questionId keeps its default of 2.
            val model = question as MultiAnswerModel<T>
            return ListAnswerPictureItem(
                panel.picFilename,
                panel.sentence,
                panel.position,
                model.asking,
                model.answer,
                listOf(model.answer).plus(model.options).shuffledCopy(),
                arrayListOf(),
                showTrans,
                -1,
                6,
                true,
                repo,
                msgUIState,
            )
        }
    }
}
