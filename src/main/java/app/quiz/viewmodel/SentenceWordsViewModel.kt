/*
 * Grades a question where the learner assembles words into a sentence that may match any of
 * several accepted sentences. The init block turns each option word into a WordLabelSpec with
 * margins and a style value, and key2WordLabelMap maps a spec back to its word. checkAnswer
 * records which accepted sentence matched in answerSentenceIndex. buildResultView, getAnswer and
 * getAnswerResource all read that index, so their output depends on the last check.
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
import app.exercise.model.MultiAnswerQuestion
import app.theme.RemoteFile
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.dpIntToPx
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import app.util.WordLayouts.convert2WordLayoutViewModel
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R

class SentenceWordsViewModel<T : WordItem>(
    val question: MultiAnswerQuestion<T>,
    val repo: ResourceConfig,
) : ViewModel() {
    var answerSentenceIndex = 0
    var buttonState = MutableLiveData(
        ButtonState(ButtonState.STATE_DISABLE, PressEffect(), R.string.btn_check)
    )
    val sentences: List<Section<T>> = question.answers
    val options: List<T> = question.words
    /**
     * Insertion-ordered, so the specs keep the order of question.words.
     */
    var keysStyleWords = LinkedHashMap<WordLabelSpec, Int>()
    val key2WordLabelMap = HashMap<WordLabelSpec, T>()

    init {
        val tempKeysStyle = LinkedHashMap<WordLabelSpec, Int>()
        // Type 1 words get margins (0, 10, 0, 3) dp, minWidth 0, inner label margins (0, 6, 0, 6)
        // dp and style value 64. Every other word gets margins (3, 10, 3, 3) dp and style value 1.
        options.forEach { word ->
            if (word.type == 1) {
                val key = convert2WordLayoutViewModel(word)
                key2WordLabelMap[key] = word
                key.margins =
                    listOf(dpIntToPx(0), dpIntToPx(10), dpIntToPx(0), dpIntToPx(3))
                key.minWidth = 0
                key.wordLabelConfig.margins =
                    listOf(dpIntToPx(0), dpIntToPx(6), dpIntToPx(0), dpIntToPx(6))
                tempKeysStyle[key] = 64
            } else {
                val key = convert2WordLayoutViewModel(word)
                key2WordLabelMap[key] = word
                key.margins =
                    listOf(dpIntToPx(3), dpIntToPx(10), dpIntToPx(3), dpIntToPx(3))
                tempKeysStyle[key] = 1
            }
        }
        keysStyleWords = tempKeysStyle
    }

    fun updateButtonState(enable: Boolean) {
        buttonState.value =
            ButtonState(
                if (enable) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE,
                PressEffect(),
                R.string.btn_check
            )
    }

    fun checkAnswer(checkList: Any? = null): AnswerState {
        buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        buttonState.value = buttonState.value
        // Starts as wrong, so a null checkList, a failed cast or no matching sentence all return
        // STATUS_WRONG.
        var answerState = AnswerState(false, AnswerState.STATUS_WRONG)
        if (checkList != null) {
            try {
                // Only the List type is checked here. Elements are cast when type is read, and any
                // exception in this block is caught below, which leaves the state wrong.
                checkList as List<T>
                // The loop does not stop at a match, so the last matching sentence wins. For
                // example, if sentences 0 and 2 both match, answerSentenceIndex ends at 2. Without
                // a match it keeps its previous value.
                sentences.forEachIndexed { index, s ->
                    // Words of type 1 are left out when comparing with each sentence.
                    val userAnswerWords = checkList.filter { it.type != 1 }
                    val correctAnswerWords = s.words.filter { it.type != 1 }
                    if (FuriganaRenderer.matchesWordLists(userAnswerWords, correctAnswerWords)) {
                        answerSentenceIndex = index
                        answerState = AnswerState()
                    }
                }
                if (answerState.status == AnswerState.STATUS_WRONG) {
                    // The recorded text is built from the whole checkList, with type 1 words
                    // included.
                    answerState.userAnswer = FuriganaRenderer.wordsToText(checkList)
                }
            } catch (e: Exception) {
            }
        }
        return answerState
    }

    fun buildResultView(context: Context, answerState: AnswerState): CheckPanelContent {
        val sentenceView = SentenceView(context)
        // Call checkAnswer first. After a match this shows the matched sentence; after a wrong
        // answer it shows the sentence at the kept index, which is 0 before any match.
        val words = sentences[answerSentenceIndex]
        AnswerViews.addSentence(answerState.isRight, words, CourseManager.getLanguageLessonClass(), sentenceView)
        return CheckPanelContent(view = sentenceView, answerState = answerState, audio = getAnswerResource())
    }

    fun getAnswer(): String {
        return FuriganaRenderer.sentenceToText(sentences[answerSentenceIndex])
    }

    fun getAnswerResource(): RemoteFile? {
        // Returns the first resource of the selected sentence, or null when it has none.
        return sentences[answerSentenceIndex].requireResource(repo, false).firstOrNull()
    }

    class Factory<E : WordItem>(
        private val repo: ResourceConfig,
        private val model: MultiAnswerQuestion<E>
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SentenceWordsViewModel(model, repo) as T
        }
    }
}
