/*
 * Holds the state of one picture question in which the panel's own sentence is the right answer
 * among other sentences, built by a companion factory from a panel and a GroupModel. The factory
 * uses the panel sentence both as the shown sentence and as the answer. It puts that sentence in
 * front of the model's options and passes the list through shuffledCopy. questionId keeps its
 * default of 3.
 */
package app.exercise.question

import androidx.lifecycle.MutableLiveData
import app.comic.lesson.GroupModel
import app.comic.lesson.PictureSentenceQuestion
import app.comic.lesson.PanelModel
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.ui.util.shuffledCopy

class SentenceAnswerPictureItem<T : WordItem>(
    var picFilename: String,
    var sentence: Section<T>,
    var position: Int,
    var answer: Section<T>,
    var optionsWithAnswer: List<Section<T>>,
    var itemState: MutableList<Int>,
    var showTrans: MutableLiveData<Boolean>,
    override var uiState: Int,
    override val viewType: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override var questionId: Int? = 3
) : ComicUiState<T> {

    companion object {
        fun <T : WordItem> create(
            repo: ResourceConfig,
            panel: PictureSentenceQuestion<T>,
            question: PanelModel,
            msgUIState: MutableLiveData<Int>,
            showTrans: MutableLiveData<Boolean>
        ): ComicUiState<T> {
            val model = question as GroupModel<T>
            // itemState gets one zero per choice, the options plus the answer, so with 3 options
            // it starts as [0, 0, 0, 0] and matches optionsWithAnswer in size.
            return SentenceAnswerPictureItem(
                panel.picFilename,
                panel.sentence,
                panel.position,
                panel.sentence,
                listOf(panel.sentence).plus(model.options).shuffledCopy(),
                MutableList(model.options.size + 1) { 0 },
                showTrans,
                -1,
                7,
                true,
                repo,
                msgUIState
            )
        }
    }
}
