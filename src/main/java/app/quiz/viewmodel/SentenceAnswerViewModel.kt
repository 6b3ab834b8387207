/*
 * Prepares and grades an exercise where the user builds a sentence from word keys. At construction
 * it shuffles the sentence's words together with the question's extra options and turns the type-0
 * items into word-label keys. It also remembers which item each key came from. checkAnswer
 * compares the words the user placed first with the sentence's type-0 words and then with each
 * substitute sentence. buildResult shows the sentence and its audio in the check panel.
 */
package app.quiz.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.errorreport.AnswerViews
import app.errorreport.FuriganaRenderer
import app.exercise.model.SentenceChoice
import app.theme.RemoteFile
import app.ui.util.dpIntToPx
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import app.util.WordLayouts.convert2WordLayoutViewModel
import app.wordlabel.WordLabelSpec

class SentenceAnswerViewModel<T : WordItem>(val question: SentenceChoice<T>, val repo: ResourceConfig) : ViewModel(){
    val sentence = question.sentence
    var keysStyleWords: LinkedHashMap<WordLabelSpec, Int> = linkedMapOf()
    var tagsStyleWords: LinkedHashMap<WordLabelSpec, Int> = linkedMapOf()
    /**
     * Filled in init with one entry per type-0 item, mapping the generated key back to its source
     * item.
     */
    val key2WordLabelMap: HashMap<WordLabelSpec, T> = hashMapOf()
    init {
        val keysMap = linkedMapOf<WordLabelSpec, Int>()
        (sentence.words + question.getOptionsWithFixedOptions())
            .shuffledCopy().toMutableList().forEach {
                // only items of type 0 become keys on the board
                if (it.type == 0) {
                    val vm = convert2WordLayoutViewModel(it)
                    key2WordLabelMap[vm] = it
                    vm.margins = listOf(
                        dpIntToPx(3),
                        dpIntToPx(5),
                        dpIntToPx(3),
                        dpIntToPx(3)
                    )
                    // Each key is stored with value 1; the linked map keeps insertion order, so
                    // the keys follow the shuffled order.
                    keysMap[vm] = 1
                }
            }
        keysStyleWords = keysMap
    }
    fun checkAnswer(data:Any? = null): AnswerState {
        // Stays wrong when data is null or when anything below throws, since the catch swallows
        // every exception.
        var answerState = AnswerState(false, AnswerState.STATUS_WRONG)
        if (data != null) {
            try{
                val userAnswer = data as List<WordItem>
                val correctAnswer = sentence.words.filter { it.type == 0 }
                if(FuriganaRenderer.matchesWordLists(userAnswer, correctAnswer)){
                    return AnswerState()
                }
                // A match with any substitute marks the answer right but with STATUS_POSSIBLE,
                // unlike the exact-match default.
                val substitutes = sentence.substitutes
                substitutes?.forEach {
                    val transAnswer = it.words.filter { w-> w.type == 0 }
                    if(FuriganaRenderer.matchesWordLists(userAnswer, transAnswer)){
                        answerState = AnswerState(true, AnswerState.STATUS_POSSIBLE)
                    }
                }
                // Only a wrong answer records the user's words, joined with single spaces.
                if (answerState.status == AnswerState.STATUS_WRONG) {
                    answerState.userAnswer = FuriganaRenderer.joinTextsWithSeparator(userAnswer, " ")
                }
                return answerState
            }catch (e:Exception){}
        }
        return answerState
    }
    fun buildResult(context: Context,answerState: AnswerState): CheckPanelContent{
        val sentenceView = SentenceView(context)
        AnswerViews.addSentence(answerState.isRight, sentence,CourseManager.getLanguageLessonClass(), sentenceView)
        return CheckPanelContent(view = sentenceView, answerState = answerState, audio = answerResource)
    }
    fun getAnswer():String = FuriganaRenderer.sentenceToText(sentence)
    val answerResource: RemoteFile?
        get() = sentence.requireResource(repo, false).firstOrNull()
    class SentenceAnswerViewModelFactory<E : WordItem>(
         private val repo: ResourceConfig ,private val model: SentenceChoice<E>) : ViewModelProvider.Factory {
        // modelClass is not checked; every request yields a SentenceAnswerViewModel for this
        // question and repo.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SentenceAnswerViewModel(model,repo) as T
        }
    }
}
