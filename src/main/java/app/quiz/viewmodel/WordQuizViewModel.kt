/*
 * Runs a picture-based single-choice word question. The answer word and its options are each
 * paired with a rendered word component and shuffled together, and curSelect holds the chosen
 * index into options. checkAnswer disables the button and compares the selected word with the
 * answer. The result panel always shows the correct word, with audio looked up by its romaji.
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
import app.exercise.model.PicWordChoice
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.WordLayouts
import com.dorsara.cn.R

/**
 * 词语单选题页 ViewModel
 */
class WordQuizViewModel<T: WordItem>(val question: PicWordChoice<T>, val repo: ResourceConfig) : ViewModel() {


    /**
     * Null until the user picks an option; it indexes the shuffled options list.
     */
    var curSelect = MutableLiveData<Int?>()

    var buttonState =
        MutableLiveData(ButtonState(state = ButtonState.STATE_DISABLE, op = ViewEffect.PressEffect(), textResId = R.string.btn_check))

    /**
     * Rendered with the same sizes as the options, since this pair is appended to them.
     */
    val answer = question.word to WordLayouts.createWordComponent(question.word, size = 24f, enSize = 14f)

    // 选项与正确答案合并后打乱
    val options = (question.getOptionsWithFixedOptions().map { it to WordLayouts.createWordComponent(it, size = 24f, enSize = 14f) } + answer).shuffledCopy()

    val picFileName = question.picFilename

    fun enableCheckButton() {
        buttonState.value = ButtonState(state = ButtonState.STATE_ENABLE, op = ViewEffect.PressEffect(), textResId = R.string.btn_check)
    }

    /**
     * The argument is ignored; grading reads curSelect instead.
     */
    fun checkAnswer(@Suppress("UNUSED_PARAMETER") answer: Any? = null): AnswerState {
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        // With no selection, the result is wrong and records no user answer.
        return curSelect.value?.let { select ->
            if (FuriganaRenderer.matchesWord(options[select].first, this.answer.first)) {
                AnswerState()
            } else {
                // A wrong pick records the chosen option's written text.
                AnswerState(isRight = false, status = AnswerState.STATUS_WRONG, userAnswer = FuriganaRenderer.textOf(options[select].first))
            }
        } ?: AnswerState(isRight = false, status = AnswerState.STATUS_WRONG)
    }

    fun createResultPage(context: Context, answerState: AnswerState): CheckPanelContent {
        val sentenceView = SentenceView(context)
        val audio = getAnswerResource()

        AnswerViews.addWord(answerState.isRight, this.answer.first, sentenceView)

        return CheckPanelContent(view = sentenceView, answerState = answerState, audio = audio)
    }

    /**
     * Audio is looked up through the answer's romaji, not the word's own resources, and is null
     * when the repository returns nothing.
     */
    fun getAnswerResource(): RemoteFile? {
        val romajis = FuriganaRenderer.romajiOf(this.answer.first)
        return repo.createWordItems(romajis).firstOrNull()
    }

    /**
     * Recomputed on each read.
     */
    val answerText get() = FuriganaRenderer.textOf(this.answer.first)

    class WordQuizViewModelFactory<E: WordItem>(private val repo: ResourceConfig, private val model: PicWordChoice<E>) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WordQuizViewModel(model, repo) as T
        }
    }
}
