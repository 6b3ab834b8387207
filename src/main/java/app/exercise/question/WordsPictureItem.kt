/*
 * Holds the state of one picture question whose answer is the word list of the panel's sentence,
 * built by a companion factory from a panel and a GridOptionsModel. The factory takes the sentence
 * words as the answer and puts that list in front of the model's option lists. It then passes the
 * result through shuffledCopy, so the answer sits among the choices.
 */
package app.exercise.question

import androidx.lifecycle.MutableLiveData
import app.comic.lesson.GridOptionsModel
import app.comic.lesson.PictureSentenceQuestion
import app.comic.lesson.PanelModel
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.ui.util.shuffledCopy

class WordsPictureItem<T : WordItem>(
    var picFilename: String,
    var sentence: Section<T>,
    var position: Int,
    var answer: List<T>,
    var optionsWithAnswer: List<List<T>>,
    var selecedOptionsIndex: MutableList<Int>,
    var showTrans: MutableLiveData<Boolean>,
    override var uiState: Int,
    override val viewType: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override var questionId: Int? = 4
) : ComicUiState<T> {

    companion object {
        fun <T : WordItem> create(
            repo: ResourceConfig,
            panel: PictureSentenceQuestion<T>,
            question: PanelModel,
            msgUIState: MutableLiveData<Int>,
            showTrans: MutableLiveData<Boolean>
        ): ComicUiState<T> {
            // The cast throws ClassCastException for any other PanelModel. selecedOptionsIndex
            // starts empty, uiState starts at -1, and questionId keeps its default of 4.
            val model = question as GridOptionsModel<T>
            return WordsPictureItem(
                panel.picFilename,
                panel.sentence,
                panel.position,
                panel.sentence.words,
                listOf(panel.sentence.words).plus(model.options).shuffledCopy(),
                arrayListOf(),
                showTrans,
                -1,
                8,
                true,
                repo,
                msgUIState
            )
        }
    }
}
