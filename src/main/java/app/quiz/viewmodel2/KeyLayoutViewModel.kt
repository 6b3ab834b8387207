/*
 * Backs a fill-in exercise in which the user taps option keys laid out in a PowerFlowLayout.
 * bindKeys turns each string in options into a WordLabelSpec, records its text in key2textMap, and
 * builds one StyleWordLayout per key whose clicks go to the fragment's listener. Answer assembly
 * and validation are delegated to manager, which must be assigned before getAnswer or checkAnswer.
 * The check button is kept in LiveData and is toggled by enableButton, resetButton and
 * checkAnswer, and createResultPanel shows question.word with optional audio from repo.
 */
package app.quiz.viewmodel2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.course.model.TextStyleConfig
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.kana.model.FillBlankExercise
import app.korean.hangul.SplitViewController
import app.lesson.kana.study1.BaseQuestionFragment
import app.theme.TextStyle
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.StyleWordLayout
import app.util.WordLayouts
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout

class KeyLayoutViewModel : ViewModel() {

	lateinit var question: FillBlankExercise
	var repo: ResourceConfig? = null
	/**
	 * Must be assigned before getAnswer or checkAnswer, or the lateinit access throws.
	 */
	lateinit var manager: SplitViewController
	var lock = false
	var buttonState: MutableLiveData<ButtonState> = MutableLiveData(
		ButtonState(
			ButtonState.STATE_DISABLE,
			ViewEffect.PressEffect(),
			R.string.btn_check
		)
	)

	fun hasQuestion() = ::question.isInitialized

	/**
	 * A LinkedHashMap, so keys are laid out in insertion order, which follows the order of
	 * options.
	 */
	var keysStyleWords = LinkedHashMap<WordLabelSpec, Int>()
	/**
	 * bindKeys adds entries to this map; no method shown here removes them.
	 */
	var key2textMap = HashMap<WordLabelSpec, String>()
	var options: List<String> = emptyList()
	fun enableButton() {
		buttonState.value = buttonState.value?.apply {
			state = ButtonState.STATE_ENABLE
		}
	}

	fun resetButton() {
		buttonState.value = buttonState.value?.apply {
			state = ButtonState.STATE_DISABLE
		}
	}

	fun getAnswer(): String {
		return manager.getAnswer()
	}

	/**
	 * The result depends only on manager.isAllValid, and a wrong result carries no userAnswer.
	 */
	fun checkAnswer(model: Any? = null): AnswerState {
		buttonState.value = buttonState.value?.apply {
			op = ViewEffect.HoverEffect()
			state = ButtonState.STATE_DISABLE
		}
		return if (!manager.isAllValid()) {
			AnswerState(false, AnswerState.STATUS_WRONG)
		} else {
			AnswerState()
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
		val audioFile = repo?.createWordItems(question.word.roman)?.firstOrNull()
		return CheckPanelContent(
			audio = audioFile,
			view = sentenceView,
			answerState = answerState
		)
	}


	/**
	 * Options must be set before this call, because each string in options becomes one key view.
	 */
	fun bindKeys(
		context: Context,
		keyLayout: PowerFlowLayout,
		keyCallback: BaseQuestionFragment.ViewClickListener
	) {
		// Every key gets style state 1. For example, options ["a","b"] produces two keys in state
		// 1 with indexes 0 and 1.
		val key2style = LinkedHashMap<WordLabelSpec, Int>()
		options.forEach {
			val word = WordLayouts.simpleTextConvert2WordLayoutViewModel(it)
			// Margins are in dp and converted to pixels, giving 3 on left, right and bottom and 5
			// on top.
			word.margins = listOf(3.dpIntToPx(), 5.dpIntToPx(), 3.dpIntToPx(), 3.dpIntToPx())
			key2textMap[word] = it
			key2style[word] = 1
		}
		keysStyleWords = key2style
		// Clearing the layout first means a second call rebuilds the keys instead of appending
		// duplicates.
		keyLayout.removeAllViews()
		keysStyleWords.entries.forEachIndexed { index, entry ->
			val item = StyleWordLayout(context).setType(1).applyState(entry.value)
			item.bindModel(entry.key)
			// The spec is stored as a tag on both the item and its background so the click
			// listener can map a view back to its key.
			item.tag = entry.key
			val currentRepo = repo
			item.binding.bgContainer.tag = entry.key
			// The key's position is stored under tag_first.
			item.binding.bgContainer.setTag(R.id.tag_first, index)
			// keys in state 64 are not clickable
			if (entry.value != 64) {
				item.setOnClickListener { view ->
					keyCallback.onViewClicked(view)
				}
			}
			keyLayout.addView(item)
		}
	}

}
