/*
 * Holds the state for a single-choice picture-word exercise: the selected option index, the check
 * button's state, and the result panel shown after checking. The screen must assign question
 * before it reads options or calls getAnswer, checkAnswer or createResultPanel. checkAnswer
 * compares the chosen option with question.word, and createResultPanel then shows that word with
 * optional audio from repo.
 */
package app.quiz.viewmodel2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.course.model.TextStyleConfig
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.kana.model.PictureWordExercise
import app.theme.TextStyle
import app.theme.ViewEffect
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R

class ChoiceViewModel2 : ViewModel() {
	lateinit var question: PictureWordExercise
	var repo: ResourceConfig? = null
	/**
	 * The button starts disabled with the check label; enableButton and checkAnswer change this
	 * same instance in place and reassign it so observers are notified.
	 */
	var buttonState: MutableLiveData<ButtonState> = MutableLiveData(
		ButtonState(
			ButtonState.STATE_DISABLE,
			op = ViewEffect.PressEffect(),
			R.string.btn_check
		)
	)
	/**
	 * Stays null until the user picks an option; getAnswer and checkAnswer both treat null as no
	 * selection.
	 */
	var curSelect = MutableLiveData<Int?>()
	/**
	 * Lazy, so it reads question on first use and keeps those options even if question is
	 * reassigned later.
	 */
	val options by lazy { question.requireOptions() }

	fun hasQuestion() = ::question.isInitialized

	fun getAnswer(): String {
		// With no selection the index becomes -1, so getOrNull returns null and the answer is the
		// empty string.
		val word = options.getOrNull(curSelect.value ?: -1)
		return word?.text ?: ""
	}

	fun enableButton() {
		buttonState.value = buttonState.value?.apply {
			state = ButtonState.STATE_ENABLE
		}
	}

	fun checkAnswer(model: Any? = null): AnswerState {
		val opt = curSelect.value
		buttonState.value = buttonState.value?.apply {
			op = ViewEffect.HoverEffect()
			state = ButtonState.STATE_DISABLE
		}
		// With nothing selected the result is wrong and no userAnswer is recorded.
		if (opt == null) return AnswerState(false, AnswerState.STATUS_WRONG)
		val wordOption = options[opt]
		// A match needs both roman and text to equal the target word, so an option with the same
		// text but a different roman is marked wrong.
		return if (wordOption.roman == question.word.roman && wordOption.text == question.word.text) {
			AnswerState()
		} else {
			AnswerState(false, AnswerState.STATUS_WRONG, userAnswer = wordOption.text)
		}
	}

	fun createResultPanel(context: Context, answerState: AnswerState): CheckPanelContent {
		val sentenceView = SentenceView(context)
		val fullSentence = question.word.text
		val config = TextStyleConfig(
			24f,
			if (answerState.isRight) R.attr.colorCheckPanelTextDark else R.attr.colorCheckPanelErrorTextDark,
			TextStyle.NormalStyle(),
			ViewEffect.PressEffect(),
			isColorUsingResId = false
		)
		sentenceView.addTextLine(
			isQuestionTitle = true,
			text = fullSentence,
			textStyleConfig = config,
			margins = intArrayOf(0, 0, 0, 0)
		)
		// Audio is null when repo is unset or createWordItems yields nothing for the word's roman.
		val audioFile = repo?.createWordItems(question.word.roman)?.firstOrNull()
		return CheckPanelContent(
			audio = audioFile,
			view = sentenceView,
			answerState = answerState
		)
	}
}
