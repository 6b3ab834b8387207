/*
 * Holds one multiple-choice kana question and grades it. The selected option index and the check
 * button's state are kept as LiveData, the selection is compared with the question's kana, and the
 * result is turned into feedback panel content. question must be assigned before options,
 * getAnswer, checkAnswer or createFeedback are read. options is computed once on first access and
 * then cached, so assigning a new question afterwards leaves the old options in place. The usual
 * order is: set question and repo, call enableButton once the user selects, call checkAnswer, then
 * pass its result to createFeedback.
 */
package app.privador.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.course.model.TextStyleConfig
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.kana.lesson.Kana
import app.kana.lesson.OptionsModel
import app.theme.TextStyle
import app.theme.ViewEffect
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R

class ChoiceViewModel  : ViewModel(){
    lateinit var question: OptionsModel
    /**
     * The button starts disabled, with the press effect and the check label, until enableButton
     * runs.
     */
    var buttonState = MutableLiveData<ButtonState>(ButtonState(ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.btn_check))
    var curSelect = MutableLiveData<Int>()
    var usingText: Boolean = false
    var repo: ResourceConfig? = null
    /**
     * lazy keeps the first result of requireOptions; reading it before question is assigned
     * throws, because question is lateinit.
     */
    private val optionsLazy = lazy{ question.requireOptions() }
    val options: List<Kana>
        get() = optionsLazy.value

    fun hasQuestion():Boolean{
        return ::question.isInitialized
    }

    fun getAnswer():String{
        // No selection becomes -1, and getOrNull turns that, or any index out of range, into an
        // empty string.
        return options.getOrNull(curSelect.value ?: -1)?.text ?: ""
    }

    fun checkAnswer(data:Any? = null):AnswerState{
        // apply changes the existing ButtonState in place, and reassigning it notifies observers;
        // a null value stays null.
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.HoverEffect()
            state = ButtonState.STATE_DISABLE
        }

        val curSelectPos =  curSelect.value ?: -1
        // For example, with curSelect 2 and options[2] equal to question.kana the answer is right;
        // with no selection it is wrong and carries an empty user answer.
        return if (
            curSelectPos != -1 && options[curSelectPos] == question.kana
        ) {
            AnswerState()
        } else {
            AnswerState(false, AnswerState.STATUS_WRONG, userAnswer = options.getOrNull(curSelectPos)?.text ?: "")
        }
    }

    fun enableButton(){
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.PressEffect()
            state = ButtonState.STATE_ENABLE
        }
    }
    fun createFeedback(context:Context,answerState: AnswerState):CheckPanelContent{
        val sentenceView = SentenceView(context)
        // The text colour attribute depends on answerState.isRight(): the dark panel colour for
        // right, the error colour otherwise.
        val textConfig = TextStyleConfig(
            24f,
            if(answerState.isRight()){
                R.attr.colorCheckPanelTextDark
            }else{
                R.attr.colorCheckPanelErrorTextDark
            },
            TextStyle.NormalStyle(),
            ViewEffect.PressEffect(),
            false
        )

        sentenceView.addTextLine(
            isQuestionTitle = true,
            text = if(usingText) {
                question.kana.text
            }else{
                question.kana.romaji
            },
            textStyleConfig = textConfig,
            margins = intArrayOf(0, 0, 0, 0),
        )

        // Audio is looked up by romaji; a null repo or an empty list gives no audio, otherwise the
        // first item is used.
        val audios = repo?.createAudioItems(question.kana.romaji)
        return CheckPanelContent(
            view = sentenceView,
            answerState = answerState,
            audio = if (!audios.isNullOrEmpty()) audios.first() else null
        )
    }
}
