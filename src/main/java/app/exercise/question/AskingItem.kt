/*
 * Holds the state of one picture panel that asks a multiple-choice question. The companion factory
 * builds it from a PictureSentenceQuestion panel and a ChoiceQuestion: the panel supplies the
 * picture, sentence and position, and the question supplies the prompt, answer and options. The
 * message and translation LiveData objects come from the caller and are stored as the same
 * instances, so the caller and the item share them.
 */
package app.exercise.question

import androidx.lifecycle.MutableLiveData
import app.comic.lesson.ChoiceQuestion
import app.comic.lesson.PanelModel
import app.comic.lesson.PictureSentenceQuestion
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.ui.util.shuffledCopy

class AskingItem<T : WordItem>(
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
    override var questionId: Int? = 6,
) : ComicUiState<T> {

    companion object AskingFactory {
        fun <T : WordItem> create(
            repo: ResourceConfig,
            panel: PictureSentenceQuestion<T>,
            question: PanelModel,
            msgUIState: MutableLiveData<Int>,
            showTrans: MutableLiveData<Boolean>
        ): ComicUiState<T> {
            // Smart-casts the PanelModel so its asking, answer and options can be read; any other
            // PanelModel type throws ClassCastException here.
            question as ChoiceQuestion<T>
            // The answer is placed ahead of question.options before shuffledCopy, so the list has
            // one entry more than the options. The selection list starts empty and uiState starts
            // at -1.
            return AskingItem(
                repo = repo, picFilename = panel.picFilename, sentence = panel.sentence,
                position = panel.position,
                asking = question.asking,
                answer = question.answer,
                optionsWithAnswer = shuffledCopy(listOf(question.answer) + question.options),
                selecedOptionsIndex = mutableListOf(),
                viewType = 10,
                uiState = -1, msgUIState = msgUIState, showContinue = true,
                showTrans = showTrans
            )
        }
    }
}
