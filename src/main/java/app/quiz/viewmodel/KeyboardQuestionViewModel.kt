/*
 * Presents a picture-word exercise as a set of tappable option keys. bindKeyLayout turns the
 * options list into key views, records each key spec's text in key2textMap and sends clicks to the
 * fragment's listener. The answer being built is held by manager, a SplitViewController, which
 * both checkAnswer and getAnswer query. buttonState is the LiveData behind the check button:
 * setCheckEnabled replaces it, and checkAnswer disables it with a hover effect. After a check,
 * createAnswerView packages the correct word and its audio file for the result panel.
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
import app.exercise.model.PictureWordExercise
import app.korean.hangul.SplitViewController
import app.lesson.kana.study1.BaseQuestionFragment
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.StyleWordLayout
import app.util.WordLayouts.simpleTextConvert2WordLayoutViewModel
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout

class KeyboardQuestionViewModel<T : WordItem>(
    val lessonId: String, val question: PictureWordExercise<T>,
    val repo: ResourceConfig
) : ViewModel() {


    var lock = false


    /**
     * Starts disabled with the check label; observers of this LiveData redraw the button each time
     * it is reassigned.
     */
    var buttonState = MutableLiveData(
        ButtonState(
            ButtonState.STATE_DISABLE,
            ViewEffect.PressEffect(),
            R.string.btn_check
        )
    )

    val picFileName = question.picFilename

    val answer = question.word
    /**
     * Falls back to an empty string when no translation comes back, so title is never null.
     */
    val title = FuriganaRenderer.translationOf(question.word).orEmpty()


    var manager = SplitViewController()



    /**
     * Looks up audio by the answer's romaji form and takes the first match; returns null when the
     * repository yields no items.
     */
    fun getAnswerResource(): RemoteFile? {
        return repo.createWordItems(
            FuriganaRenderer.romajiOf(answer)
        ).firstOrNull()
    }




    /**
     * Key specs mapped to key states, in the order bindKeyLayout last laid them out; the
     * LinkedHashMap preserves the order of options.
     */
    var keysStyleWords = LinkedHashMap<WordLabelSpec, Int>()

    /**
     * Maps each key spec back to the option string it was built from, so a clicked view's tag can
     * be turned into text; entries are added on each bind and are not removed here.
     */
    var key2textMap = hashMapOf<WordLabelSpec, String>()

    var options = listOf<String>()


    /**
     * The argument is not read; correctness comes only from manager.isAllValid(). The button value
     * is changed in place and then reassigned so observers still fire; a null value stays null.
     */
    fun checkAnswer(v: Any? = null): AnswerState {
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        return if (manager.isAllValid()) {
            AnswerState()
        } else {
            AnswerState(false, AnswerState.STATUS_WRONG)
        }

    }



    /**
     * Renders the correct word into a SentenceView, styled by whether the answer was right, and
     * attaches the audio from getAnswerResource, which may be null.
     */
    fun createAnswerView(context: Context, answerState: AnswerState): CheckPanelContent {
        val answerView = SentenceView(context)
        val answerResource = getAnswerResource()

        AnswerViews.addWord(answerState.isRight, answer, answerView)

        return CheckPanelContent(
            view = answerView,
            answerState = answerState,
            audio = answerResource
        )
    }






    fun bindKeyLayout(
        context: Context,
        keyLayout: PowerFlowLayout,
        keyCallback: BaseQuestionFragment.ViewClickListener
    ) {
        // Every option becomes a spec with state 1 and small margins. A fresh map replaces
        // keysStyleWords, so keys from an earlier bind are dropped; if two options give equal
        // specs, the later value keeps the earlier position.
        val map = LinkedHashMap<WordLabelSpec, Int>()
        for (option in options) {
            val spec = simpleTextConvert2WordLayoutViewModel(option).apply {
                margins = listOf(3.dpIntToPx(), 5.dpIntToPx(), 3.dpIntToPx(), 3.dpIntToPx())
            }
            key2textMap[spec] = option
            map[spec] = 1
        }

        keysStyleWords = map
        map?.let {
            // Clearing first means a repeated bind redraws the keys instead of appending them;
            // with no options the layout ends up empty.
            keyLayout.removeAllViews()
            // 插入 key
            for (index2 in it.entries.withIndex()) {
                val index = index2.index
                val wordWithState = index2.value
                // setType(1) picks the key style, and applyState takes the map value, which is 1
                // for every key built here.
                val layout = StyleWordLayout(context).setType(1)
                    .applyState(wordWithState.value)
                layout.bindModel(wordWithState.key)
                layout.tag = wordWithState.key


                layout.binding.bgContainer.tag = wordWithState.key
                // Each key's container (the view its clicks come from) carries both its spec and its
                // position, so a click listener can recover either from the view.
                layout.binding.bgContainer.setTag(R.id.tag_first, index)
                // 64: key without click handling
                if (wordWithState.value != 64) {
                    // Passes the clicked layout itself to the fragment's listener; its tag holds
                    // the spec, which key2textMap turns back into the option text.
                    layout.setOnClickListener {
                        keyCallback.onViewClicked(it)
                    }
                }

                keyLayout.addView(layout)
            }

        }
    }






    /**
     * Replaces the whole state instead of changing it in place, which also restores the press
     * effect that checkAnswer swapped for a hover effect.
     */
    fun setCheckEnabled(enabled: Boolean) {
        buttonState.value = ButtonState(
            if (enabled) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE,
            ViewEffect.PressEffect(),
            R.string.btn_check
        )
    }


    /**
     * The text comes from manager rather than from answer, so it reflects whatever the controller
     * currently holds.
     */
    fun getAnswer(): String {
        return manager.getAnswer()
    }



    /**
     * Builds the view model from the stored lesson id, exercise and repository whatever class is
     * requested; the cast to T is unchecked.
     */
    class Factory<E : WordItem>(
        private val lessonId: String,
        private val repo: ResourceConfig,
        private val model: PictureWordExercise<E>
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return KeyboardQuestionViewModel<E>(lessonId, model, repo) as T
        }
    }
}
