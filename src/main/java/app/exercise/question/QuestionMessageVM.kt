/*
 * Holds the state for a picture-and-sentence multiple-choice message, implementing ComicUiState.
 * Its Factory takes the picture, sentence and position from the panel and the prompt, answer and
 * options from the question model. It fixes the presentation values and shares the given
 * translation-visibility LiveData.
 */
package app.exercise.question

import androidx.lifecycle.MutableLiveData
import app.comic.lesson.ChoiceModel
import app.comic.lesson.PanelModel
import app.comic.lesson.PictureSentenceQuestion
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.ui.util.shuffledCopy

class QuestionMessageVM<T : WordItem>(
    var picFilename: String,
    var sentence: Section<T>,
    var position: Int,
    var asking: String,
    var answer: String,
    var optionsWithAnswer: List<String>,
    var selecedOptionsIndex: MutableList<Int>,
    var showTrans: MutableLiveData<Boolean>,
    override var uiState: Int,
    override val viewType: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override var questionId: Int? = 1
) : ComicUiState<T> {
    companion object Factory {
        fun <T : WordItem> create(
            repo: ResourceConfig,
            panel: PictureSentenceQuestion<T>,
            question: PanelModel,
            msgUIState: MutableLiveData<Int>,
            showTrans: MutableLiveData<Boolean>
        ): ComicUiState<T> {
            // Generics are erased at runtime, so this cast checks only for ChoiceModel and throws
            // ClassCastException when question is any other PanelModel.
            val question = question as ChoiceModel<T>
            // The answer goes first, then question.options, and the combined list passes through
            // shuffledCopy; answer "a" with options ["b","c"] gives three entries in some order.
            // Selections start empty, uiState is -1, viewType is 5, showContinue is true, and
            // questionId keeps its default of 1.
            return QuestionMessageVM(
                panel.picFilename,
                panel.sentence,
                panel.position,
                question.asking,
                question.answer,
                (listOf(question.answer).plus(question.options)).shuffledCopy(),
                mutableListOf(),
                showTrans,
                -1,
                5,
                true,
                repo,
                msgUIState
            )
        }
    }
}
