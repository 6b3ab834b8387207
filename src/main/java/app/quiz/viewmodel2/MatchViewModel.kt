/*
 * Drives a matching exercise in which the letters of question appear in two independently shuffled
 * columns. The left column shows each letter as a word layout and the right column shows it as
 * plain text, and each item keeps its letter as the payload. matchUtils combines both columns in a
 * MatchingController. question must be assigned before any of these lazy values is first read.
 */
package app.quiz.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.errorreport.MatchingController
import app.kana.model.LetterListExercise
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.util.shuffledCopy
import app.ui.widget.MatchingItemView
import app.util.WordLayouts
import com.dorsara.cn.R

class MatchViewModel : ViewModel() {
	lateinit var question: LetterListExercise
	var repo: ResourceConfig? = null
	/**
	 * The button starts disabled with the continue label and a ClickEffect; enableButton switches
	 * it to PressEffect.
	 */
	var buttonState: MutableLiveData<ButtonState> = MutableLiveData(
		ButtonState(
			ButtonState.STATE_DISABLE,
			op = ViewEffect.ClickEffect(),
			R.string.btn_continue
		)
	)
	var leftSelect = MutableLiveData<Int?>()
	var rightSelect = MutableLiveData<Int?>()

	fun hasQuestion() = ::question.isInitialized

	fun enableButton() {
		buttonState.value = buttonState.value?.apply {
			op = ViewEffect.PressEffect()
			state = ButtonState.STATE_ENABLE
		}
	}

	/**
	 * Always returns the default AnswerState, whatever the input.
	 */
	fun checkAnswer(model: Any? = null): AnswerState {
		return AnswerState()
	}

	/**
	 * Shuffled separately from the right column, so the two columns usually differ in order. Every
	 * item starts in state 0.
	 */
	val leftMatchItemState by lazy {
		question.letters.shuffledCopy().map {
			MatchingItemView.MatchState().apply {
				state.value = 0
				model.value =
					WordLayouts.convertTextToWordLayout(it.text, 30f).apply {
						margins =
							listOf(7.dpIntToPx(), 7.dpIntToPx(), 7.dpIntToPx(), 7.dpIntToPx())
					}
				payload = it
			}
		}

	}

	val rightMatchItemState by lazy {
		question.letters.shuffledCopy().map {
			MatchingItemView.MatchState().apply {
				state.value = 0
				text.value = it.text
				payload = it
			}
		}

	}

	/**
	 * Reading this first forces both column lists to be built from the current question.
	 */
	val matchUtils by lazy {
		MatchingController(
			leftMatchItemState,
			rightMatchItemState,
			false
		)
	}


}
