/*
 * Holds the state of one picture panel that asks the learner to fill blanks in a sentence. The
 * companion factory builds it from a PictureSentenceQuestion panel and a ClozeQuestion. Unlike the
 * string-based question items, the answer and each option here are word lists, and blanks is taken
 * straight from the question.
 */
package app.exercise.question

import androidx.lifecycle.MutableLiveData
import app.comic.lesson.ClozeQuestion
import app.comic.lesson.PanelModel
import app.comic.lesson.PictureSentenceQuestion
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.ui.util.shuffledCopy

class FillBlankItem<T : WordItem>(
    var picFilename: String,
    var sentence: Section<T>,
    var blanks: List<Int>,
    var position: Int,
    var answer: List<WordItem>,
    var optionsWithAnswer: List<List<WordItem>>,
    var selecedOptionsIndex: MutableList<Int>,
    var showTrans: MutableLiveData<Boolean>,
    override var uiState: Int,
    override val viewType: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override var questionId: Int? = 5,
) : ComicUiState<T> {

    companion object FillBlankFactory {
        fun <T : WordItem> create(
            repo: ResourceConfig,
            panel: PictureSentenceQuestion<T>,
            question: PanelModel,
            msgUIState: MutableLiveData<Int>,
            showTrans: MutableLiveData<Boolean>
        ): ComicUiState<T> {
            // Any PanelModel other than a ClozeQuestion throws ClassCastException here.
            question as ClozeQuestion<T>
            // The correct answer is the word list the ClozeQuestion derives from this panel's own
            // sentence.
            val answer = question.parseSentenceToWords(panel.sentence)
            // The answer list is placed ahead of question.options, each option itself a word list,
            // before shuffledCopy. Selections start empty and uiState starts at -1.
            return FillBlankItem(
                repo = repo, picFilename = panel.picFilename, sentence = panel.sentence,
                blanks = question.blanks, position = panel.position,
                answer = answer,
                optionsWithAnswer = shuffledCopy(listOf(answer) + question.options),
                selecedOptionsIndex = mutableListOf(),
                viewType = 9,
                uiState = -1, msgUIState = msgUIState, showContinue = true,
                showTrans = showTrans
            )

        }
    }
}
