/*
 * Holds the state of a picture-word quiz question. It keeps the target word, four shuffled choices
 * built from that word plus three random distractors, and the check button's LiveData state. The
 * screen writes the chosen option index into curSelect and calls checkAnswer. It then calls
 * buildAnswerPanel, which shows the target word and attaches its audio, looked up through the
 * repository.
 */
package app.quiz.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.errorreport.AnswerViews
import app.errorreport.FuriganaRenderer
import app.exercise.model.PicWordSet
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.util.shuffledCopy
import app.ui.util.takeRandom
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.WordLayouts
import com.dorsara.cn.R

class PicWordViewModel<T : WordItem>(
    val question: PicWordSet<T>,
    val repo: ResourceConfig
) : ViewModel() {

    /**
     * Starts disabled; enableButton switches it to enabled, and checkAnswer disables it again with
     * a hover effect.
     */
    var buttonState = MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.btn_check))
    /**
     * Index into options, not into question.options; it stays null until the screen sets it, and
     * checkAnswer treats null as a wrong answer.
     */
    var curSelect = MutableLiveData<Int>()


    val answer = question.picWord to WordLayouts.createWordComponent(question.picWord.word, size = 24f, enSize = 14f)

    // three random distractors plus the answer, in random order
    val options = question.options.takeRandom(3).map { it to WordLayouts.createWordComponent(it.word, size = 24f, enSize = 14f) }.plus(answer).shuffledCopy()

    val title = FuriganaRenderer.translationOf(question.picWord.word).orEmpty()

    class Factory<E: WordItem>(private val repo: ResourceConfig, private val model: PicWordSet<E>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PicWordViewModel(model, repo) as T
        }
    }

    fun enableButton() {
        buttonState.value = ButtonState(ButtonState.STATE_ENABLE, ViewEffect.PressEffect(), R.string.btn_check)
    }

    fun checkAnswer(set: Any? = null): AnswerState {
        // Mutates the current state object and reassigns it so observers fire; if no state is set,
        // the value stays null.
        buttonState.value = buttonState.value?.apply {
            this.op = ViewEffect.HoverEffect()
            this.state = ButtonState.STATE_DISABLE
        }
        val idx = curSelect.value
        idx?.run {
            options[this].let { pairValue ->
                val word = pairValue.first.word
                // Compares the picked word with the target through matchesWord rather than by list
                // position; a wrong pick reports its text as userAnswer.
                return if (FuriganaRenderer.matchesWord(word, answer.first.word)) {
                    AnswerState()
                } else {
                    AnswerState(
                        isRight = false,
                        status = AnswerState.STATUS_WRONG,
                        userAnswer = FuriganaRenderer.textOf(word)
                    )
                }
            }
        }
        return AnswerState(isRight = false, status = AnswerState.STATUS_WRONG)
    }
    fun buildAnswerPanel(context: Context, answerState: AnswerState) = CheckPanelContent(
        view = SentenceView(context).also { sentenceView ->
            AnswerViews.addWord(answerState.isRight, answer.first.word,sentenceView)
        },
        answerState = answerState,
        audio = getAnswerResource()
    )

    fun getAnswerResource(): RemoteFile? {
        // Looks up audio by the target's romaji; the first result is used, and null means no
        // audio.
        val audioFiles = repo.createWordItems(FuriganaRenderer.romajiOf(answer.first.word))
        return audioFiles.firstOrNull()
    }

    fun getAnswerText(): String {
        return FuriganaRenderer.textOf(answer.first.word)
    }
}
