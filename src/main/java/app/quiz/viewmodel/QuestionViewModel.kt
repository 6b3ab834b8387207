/*
 * Drives a single-word question in which the user builds the answer by tapping keys. bindKeys
 * turns each entry of options into a styled key view inside a flow layout and forwards taps to the
 * fragment's listener. The SplitViewController in manager holds what has been entered and decides
 * correctness in checkAnswer. The check button state is LiveData: setEnabled toggles it and every
 * check disables it. buildAnswerView shows the expected word with audio looked up by its romaji.
 */
package app.quiz.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.errorreport.AnswerViews
import app.errorreport.FuriganaRenderer
import app.exercise.model.SingleWordExercise
import app.korean.hangul.SplitViewController
import app.lesson.kana.study1.BaseQuestionFragment
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.dpIntToPx
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.StyleWordLayout
import app.util.WordLayouts
import app.wordlabel.WordLabelSpec

class QuestionViewModel<T : WordItem> constructor(
    val lessonId: String,
    val question: SingleWordExercise<T>,
    val repo: ResourceConfig,
) :
    ViewModel() {

    val answer = question.word
    /**
     * This reads the text currently assembled by manager, not the expected word.
     */
    val answerTextOfManager: String get() = manager.getAnswer()

    /**
     * Audio is looked up by the romaji form of the word; it is null when no item is created.
     */
    val answerResource get() = repo.createWordItems(FuriganaRenderer.romajiOf(answer)).firstOrNull()

    var lock = false

    var manager = SplitViewController()

    var keysStyleWords: LinkedHashMap<WordLabelSpec, Int> = linkedMapOf()
    /**
     * Maps each key spec back to the option text it was built from, so a tapped key's tag can be
     * turned back into its text.
     */
    var key2textMap: HashMap<WordLabelSpec, String> = hashMapOf()

    /**
     * This must be filled before bindKeys, which creates one key per entry; an empty list just
     * clears the layout.
     */
    var options: List<String> = listOf()

    var buttonState = MutableLiveData(
        ButtonState(
            ButtonState.STATE_DISABLE,
            PressEffect(),
            R.string.btn_check
        )
    )


    fun setEnabled(enabled: Boolean) {
        // A fresh ButtonState with PressEffect replaces the old one, so any hover effect left by
        // checkAnswer is dropped.
        buttonState.value =
            ButtonState(
                if (enabled) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE,
                PressEffect(),
                R.string.btn_check
            )
    }

    fun checkAnswer(inputAnswer: Any? = null): AnswerState {
        buttonState.value = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        // Correctness depends only on manager.isAllValid(); the key order and options play no
        // direct part here.
        return if (!manager.isAllValid()) {
            AnswerState(false, status = AnswerState.STATUS_WRONG)
        } else {
            AnswerState()
        }
    }

    fun buildAnswerView(context: Context, answerState: AnswerState): CheckPanelContent {
        val v = SentenceView(context)
        val resource = answerResource
        // Unlike the picture question, the panel carries no image, only the word view and its
        // audio.
        AnswerViews.addWord(answerState.isRight, answer, v)
        return CheckPanelContent(view = v, answerState = answerState, audio = resource)
    }

    class QuestionViewModelFactory<E : WordItem>(
        private val lessonId: String,
        private val repo: ResourceConfig,

        private val model: SingleWordExercise<E>,
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QuestionViewModel(lessonId, model, repo) as T
        }
    }

    fun bindKeys(context: Context, keyLayout: PowerFlowLayout, keyCallback: BaseQuestionFragment.ViewClickListener) {



        // Each option starts in state 1, with margins of 3, 5, 3 and 3 dp on its sides.
        val keys = linkedMapOf<WordLabelSpec, Int>().apply {
            options.forEach {text->
                val k = WordLayouts.simpleTextConvert2WordLayoutViewModel(text).also {
                    it.margins = listOf(
                        dpIntToPx(3),
                        dpIntToPx(5),
                        dpIntToPx(3),
                        dpIntToPx(3)
                    )
                }
                key2textMap[k] = text
                put(k, 1)
            }
        }

        // The new map replaces any earlier keys, and removeAllViews below clears the old views
        // before the new ones are added.
        keysStyleWords = keys
        val keysStyleWordsValue = keysStyleWords
        if (keysStyleWordsValue != null) {
            keyLayout.removeAllViews()
            keysStyleWordsValue.onEachIndexed { index, mutableEntry ->
                val keyWord = StyleWordLayout(context).setType(1)
                    .applyState(mutableEntry.value)
                keyWord.bindModel(mutableEntry.key)
                // Both the key and its background carry the spec as tag, and the background also
                // carries the key's position under tag_first. This lets the listener identify the
                // key from either view.
                keyWord.tag = mutableEntry.key

                keyWord.binding.bgContainer.tag=mutableEntry.key
                keyWord.binding.bgContainer.setTag(R.id.tag_first,index)
                // keys in state 64 take no clicks
                if (mutableEntry.value != 64) {
                    // The tapped view itself is passed to the callback, so the listener reads the
                    // tags set above.
                    keyWord.setOnClickListener { onKeyClick(keyCallback,it) }
                }
                keyLayout.addView(keyWord)
            }
        }
    }



    private fun onKeyClick(keyCallback: BaseQuestionFragment.ViewClickListener, view: View) {
        keyCallback.onViewClicked(view)
    }
}
