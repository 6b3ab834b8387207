/*
 * Combines a picture panel's filename, sentence and position with a multiple-choice question into
 * one ComicUiState entry. The factory reads the content from the panel, then takes the prompt, the
 * answer and the wrong options from the question model. It merges the answer into the option list
 * before shuffling.
 */
package app.exercise.question

import androidx.lifecycle.MutableLiveData
import app.comic.lesson.MultiChoiceQuestion
import app.comic.lesson.PanelModel
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.ui.util.shuffledCopy

/**
 * Selected option indices start empty and are kept in a MutableList the item owns. This lets a
 * caller append to it in place.
 */
class PictureSentenceQuestion<T : WordItem>(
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
    override var questionId: Int? = 8,
) : ComicUiState<T> {
    companion object Factory {
        fun <T : WordItem> create(
            repo: ResourceConfig,
            panel: app.comic.lesson.PictureSentenceQuestion<T>,
            question: PanelModel,
            msgUIState: MutableLiveData<Int>,

            showTrans: MutableLiveData<Boolean>,

            ): ComicUiState<T> {
            // This is an unchecked cast, so it fails only when question is not a
            // MultiChoiceQuestion, because T is erased and not checked at runtime.
            val q = question as MultiChoiceQuestion<T>
            // The arguments are positional and must follow the constructor order: -1 is uiState,
            // 12 is viewType and true is showContinue. questionId is left at its default of 8. For
            // example, answer A with options [B, C] gives [A, B, C] before shuffledCopy, so A may
            // end up at any index.
            return PictureSentenceQuestion(
                panel.picFilename,
                panel.sentence,
                panel.position,
                q.asking,
                q.answer,
                // the answer is mixed in with the other options
                (listOf(q.answer) + q.options).shuffledCopy(),
                mutableListOf(),
                showTrans,
                -1,
                12,
                true,
                repo,
                msgUIState
            )
        }
    }
}
