/*
 * Holds one multiple-choice word question. The caller sets question and optionally repo, and the
 * view writes the chosen option index into curSelect. The button starts disabled, is enabled by
 * enableButton and is disabled again by checkAnswer. checkAnswer grades the selection against
 * question.word, and buildFeedback turns the result into a panel that shows the word, coloured by
 * correctness, with audio looked up by its romaji.
 */
package app.privador.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.course.model.TextStyleConfig
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.kana.lesson.WordModel
import app.theme.TextStyle
import app.theme.ViewEffect
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R

class ChoiceQuestionViewModel : ViewModel() {
    lateinit var question: WordModel
    var repo: ResourceConfig? = null

    var buttonState: MutableLiveData<ButtonState> = MutableLiveData(
        ButtonState(ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.btn_check)
    )

    /**
     * Built from question on first read and kept afterwards, so question must be set before this
     * is read; hasQuestion tells whether it has been set.
     */
    val options by lazy {
        question.requireOptions()
    }

    var curSelect: MutableLiveData<Int?> = MutableLiveData()

    fun hasQuestion() = ::question.isInitialized

    fun enableButton() {
        // The same ButtonState object is changed and then assigned back so that observers are
        // notified; if value is null, it stays null.
        buttonState.value = buttonState.value?.apply {
            state = ButtonState.STATE_ENABLE
        }
    }

    fun checkAnswer(optionalData: Any? = null): AnswerState {
        val selectIndex = curSelect.value
        // 禁用选项， 不可修改
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        // No selection counts as a wrong answer, and no userAnswer is recorded.
        if (selectIndex == null) {
            return AnswerState(
                    isRight = false,
                    status = AnswerState.STATUS_WRONG
            )
        }

        val selectOne = options[selectIndex]

        // The answer is correct only when both romaji and text equal those of the target word;
        // matching only one of them is wrong.
        return if (selectOne.romaji == question.word.romaji && selectOne.text == question.word.text) {
            AnswerState()
        } else {
            AnswerState(
                    isRight = false,
                    status = AnswerState.STATUS_WRONG,
                    userAnswer = selectOne.text
            )
        }
    }

    val answer: String
        get() {
            val selectIndex = curSelect.value
            // A null selection becomes index -1, so getOrNull returns null and the answer falls
            // back to the empty string; an out-of-range index falls back the same way.
            return options.getOrNull(selectIndex ?: -1)?.text ?: ""
        }

    fun buildFeedback(context: Context, answerState: AnswerState): CheckPanelContent {
        val sentenceView = SentenceView(context)
        val textContent = question.word.text
        sentenceView.addTextLine(
            true,
            text = textContent,
            textStyleConfig = TextStyleConfig(
                24f,
                if (answerState.isRight) R.attr.colorCheckPanelTextDark
                else R.attr.colorCheckPanelErrorTextDark,
                TextStyle.NormalStyle(),
                ViewEffect.PressEffect(),
                false
            ),
            margins = intArrayOf(0, 0, 0, 0)
        )
        return CheckPanelContent(
            view = sentenceView,
            answerState = answerState,
            audio = repo?.createWordItems(question.word.romaji)?.firstOrNull()
        )
    }
}
