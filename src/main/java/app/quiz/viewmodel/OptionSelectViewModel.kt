/*
 * Holds the state of an exercise where the user picks which option fills the missing section. The
 * options are the question's distractors plus the missing section, shuffled. The view stores the
 * chosen index in curSelect, then calls enableButton and updateOptionStates to restyle the
 * options. checkAnswer compares the chosen option's words with the missing section's words.
 * buildResult turns the resulting AnswerState into a check panel that shows the answer sentence
 * and its audio.
 */
package app.quiz.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.errorreport.AnswerViews
import app.errorreport.FuriganaRenderer
import app.exercise.model.FillBlankOptionsQuestion
import app.lesson.adapter3.SentenceOptionAdapter.SentenceItem
import app.theme.RemoteFile
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import com.dorsara.cn.R

class OptionSelectViewModel<T:WordItem>(val question: FillBlankOptionsQuestion<T>, val repo: ResourceConfig) : ViewModel() {
    val answer :Section<T> = question.missingSentence
    val sentence :Section<T> = question.sentence
    val missingRoleA :Boolean= question.missingRoleA
    var buttonState :MutableLiveData<ButtonState> = MutableLiveData(
        ButtonState(
            ButtonState.STATE_DISABLE,
            PressEffect(),
            R.string.btn_check
        )
    )
    var curSelect: MutableLiveData<Int> = MutableLiveData()
    /**
     * Each distractor is wrapped in a Section with null on both sides, the correct section is
     * appended, and the list is shuffled so the answer's position varies; curSelect holds indices
     * into this list.
     */
    val options :List<SentenceItem<T>> = (question.optionsWithFixedOptions.map { SentenceItem.create(Section(null, it, null), 0) } + SentenceItem.create(answer, 0)).shuffledCopy()
    fun enableButton(){
        buttonState.value  = ButtonState(ButtonState.STATE_ENABLE,
            PressEffect(),R.string.btn_check)
    }
    /**
     * With no selection this does nothing; otherwise every unselected option gets 0 and the
     * selected one 2, or 3 when isRight is false. Example: with curSelect 1, isRight false and
     * three options, the states become 0, 3, 0.
     */
    fun updateOptionStates(isRight: Boolean? = null){

        val positionCur = curSelect.value
        positionCur?.let {
            options.forEachIndexed { index, it ->
                if(index!=positionCur){
                    // not selected
                    it.state.value = 0
                } else {
                    // Only an explicit false counts as wrong; null (not yet judged) and true both
                    // give 2.
                    if(isRight != null && isRight != true){
                        // selected and judged wrong
                        it.state.value = 3
                    }else{
                        it.state.value = 2
                    }
                }
            }
        }

    }
    fun checkAnswer(data:Any? = null):AnswerState{
        // Mutates the current ButtonState in place and assigns it back so observers see the
        // disabled state.
        buttonState.value  = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        val position = curSelect.value
        val answerState :AnswerState
        position?.let {
            val selectedWords = options[it].sentence.words
            // A match yields the default AnswerState; a mismatch records the chosen option's text
            // as userAnswer.
            answerState = if(FuriganaRenderer.matchesWordLists(selectedWords, answer.words)){
                AnswerState()
            }else{
                AnswerState(false,AnswerState.STATUS_WRONG,
                    userAnswer = FuriganaRenderer.joinTextsWithSeparator(options[it].sentence.words))

            }
            return answerState
        }
        // Without a selection the result is wrong and carries no userAnswer.
        return AnswerState(false, AnswerState.STATUS_WRONG)
    }
    fun buildResult(context: Context, answerState: AnswerState):CheckPanelContent{
        val sentenceView = SentenceView(context)
        AnswerViews.addSentence(answerState.isRight, answer, CourseManager.getLanguageLessonClass(), sentenceView)
        return CheckPanelContent(view = sentenceView, answerState =  answerState, audio = getAnswerResource())
    }
    fun getAnswerResource(): RemoteFile? = answer.requireResource(repo, false).firstOrNull()
    fun getAnswer(): String = FuriganaRenderer.sentenceToText(answer)
    class OptionSelectViewModelFactory<E:WordItem>(
        private val repo: ResourceConfig,
        private val model: FillBlankOptionsQuestion<E>) : ViewModelProvider.Factory {
        // modelClass is not checked; every request yields an OptionSelectViewModel for this
        // question and repo.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OptionSelectViewModel(model,repo) as T
        }
    }
}
