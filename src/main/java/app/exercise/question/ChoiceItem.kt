/*
 * Holds the state of one picture panel that asks the learner to classify a single word. The
 * companion factory builds it from a PictureSentenceQuestion panel and a ClassifyQuestion. The
 * factory keeps both the right and the wrong lists and picks one entry from their union as
 * selectOne, so selectOne always comes from one of the two stored lists.
 */
package app.exercise.question

import androidx.lifecycle.MutableLiveData
import app.comic.lesson.ClassifyQuestion
import app.comic.lesson.PanelModel
import app.comic.lesson.PictureSentenceQuestion
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.ui.util.shuffledCopy

class ChoiceItem<T : WordItem>(
    var picFilename: String,
    var sentence: Section<T>,
    var position: Int,
    var selectOne: String,
    var rights: List<String>,
    var wrongs: List<String>,
    var showTrans: MutableLiveData<Boolean>,
    override var uiState: Int,
    override val viewType: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val msgUIState: MutableLiveData<Int>,
    override var questionId: Int? = 7,
) : ComicUiState<T> {

    companion object ChoiceFactory {
        fun <T : WordItem> create(
            repo: ResourceConfig,
            panel: PictureSentenceQuestion<T>,
            question: PanelModel,
            msgUIState: MutableLiveData<Int>,
            showTrans: MutableLiveData<Boolean>
        ): ComicUiState<T> {
            // Any PanelModel other than a ClassifyQuestion throws ClassCastException here.
            question as ClassifyQuestion<T>
            // selectOne is drawn at random from rights plus wrongs. For example, rights [cat] and
            // wrongs [dog, car] give one of three words. If both lists are empty, random() throws
            // NoSuchElementException.
            return ChoiceItem(
                repo = repo, picFilename = panel.picFilename,
                sentence = panel.sentence, position = panel.position,
                rights = question.rights,
                wrongs = question.wrongs,
                selectOne = shuffledCopy(question.rights + question.wrongs).random(),
                viewType = 11,
                uiState = -1, msgUIState = msgUIState, showContinue = true,
                showTrans = showTrans
            )

        }
    }
}
