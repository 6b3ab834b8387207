/*
 * Holds the state of a word-order question, where a span of the sentence is taken out and the
 * learner picks the option that fills it. At construction, generateOptions builds three things:
 * the title sentence with the span collapsed to one hidden word, the answer section holding the
 * span's words, and the options, which are the question's own word lists followed by the answer
 * section and are not shuffled. After a selection the UI enables the button and calls checkAnswer
 * to compare the chosen option with the answer section. It then calls updateOptionStates to mark
 * options and buildResult for a check panel without audio.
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
import app.errorreport.SentenceUtils
import app.lesson.adapter3.SentenceOptionAdapter.SentenceItem
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.widget.CheckPanelContent
import app.util.CourseManager
import app.ui.widget.SentenceView
import com.dorsara.cn.R
import com.dorsara.cn.bean.unproguard.ReadingLessonModel

class WordOrderViewModel<T : WordItem>(
    val question: ReadingLessonModel.WordOrderQuestion<T>,
    val repo: ResourceConfig
) : ViewModel() {
    var buttonState: MutableLiveData<ButtonState> =
        MutableLiveData(
            ButtonState(
                ButtonState.STATE_DISABLE,
                ViewEffect.PressEffect(),
                R.string.btn_check
            )
        )

    val questionSentence: Section<T> = question.sentence
    val answerIndex: List<Int> = question.answerIndex
    val answer: String
        get() {
            return SentenceUtils.toText(questionSentence)
        }

    // answerIndex holds the start of the answer span and its length; the title keeps
    // the first answer word hidden and drops the rest of the span.
    @Suppress("UNCHECKED_CAST")
    fun generateOptions() {
        // The early return keeps repeated calls from rebuilding options, so the lists made at
        // construction stay the same.
        if (options.isNotEmpty()) {
            return
        }
        val _options = mutableListOf<Section<T>>()
        _options.addAll(question.options.map {
            Section<T>().apply {
                words = it
            }
        })
        val answerAt = answerIndex.firstOrNull()
        val answerNum = answerIndex.getOrNull(1)
        // With fewer than two entries in answerIndex, options stays empty and titleSentence and
        // answerSentence stay empty Sections.
        if (answerAt == null || answerNum == null) {
            return
        }

        val answerStart = answerAt
        // The end is inclusive, so answerIndex [2, 3] gives answerStart 2 and answerEnd 4.
        val answerEnd = answerAt + answerNum - 1

        // The title is built from each word's copy, while answerSentence takes the original words
        // of questionSentence directly.
        val copyWords = questionSentence.words.map {
            it.copy as T
        }
        val _titleSentence = Section<T>()
        // For a six-word sentence with start 2 and end 4, indices 0, 1, 2 and 5 remain and index 2
        // is marked hidden, so one blank stands for the whole three-word span.
        _titleSentence.words = copyWords.filterIndexed { index, item ->
            if (index == answerStart) {
                item.isHidden = true
            }
            !(index > answerStart && index <= answerEnd)
        }
        titleSentence = _titleSentence

        val _answerSection = Section<T>()
        // In the same example this keeps the original words at indices 2, 3 and 4; indices past
        // the sentence's end are never visited, so an overlong span just yields fewer words.
        _answerSection.words =
            questionSentence.words.filterIndexed { index, _ ->
                index in answerStart..answerEnd
            }
        answerSentence = _answerSection

        // The answer always goes after the question's options, with no shuffling here.
        _options.add(_answerSection)

        options = _options.map {
            SentenceItem.create<T>(it, 0)
        }
    }

    var curSelect: MutableLiveData<Int?> = MutableLiveData()
    var options: List<SentenceItem<T>> = listOf()
    var answerSentence: Section<T> = Section()
    var titleSentence: Section<T> = Section()

    /**
     * This block must come after the initializers of options, answerSentence and titleSentence,
     * because Kotlin runs them in declaration order; above them, generateOptions would read an
     * unset options and its results would then be overwritten.
     */
    init {
        generateOptions()
    }


    fun enableButton() {
        buttonState.value =
            ButtonState(
                ButtonState.STATE_ENABLE,
                ViewEffect.PressEffect(),
                R.string.btn_check
            )
    }

    // Option states: 0 not selected, 2 selected or right, 3 selected and wrong.
    fun updateOptionStates(result: Boolean? = null) {
        curSelect.value?.let { selected ->
            options.forEachIndexed { index, option ->
                if (selected != index) {
                    option.state.value = 0
                } else if (result == null || result == true) {
                    option.state.value = 2
                } else {
                    option.state.value = 3
                }
            }
        }
    }

    fun checkAnswer(view: Any? = null): AnswerState {
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        return curSelect.value?.let {
            val selectedOption = options[it]
            // Only the span is compared, so a correct choice must match answerSentence's words,
            // not the whole sentence.
            if (SentenceUtils.matches(selectedOption.sentence.words, answerSentence.words)) {
                AnswerState()
            } else {
                AnswerState(
                    false,
                    AnswerState.STATUS_WRONG,
                    userAnswer = SentenceUtils.wordsToText(selectedOption.sentence.words)
                )
            }
        } ?: AnswerState(false, AnswerState.STATUS_WRONG)
    }

    fun buildResult(context: Context, state: AnswerState): CheckPanelContent {
        val result = SentenceView(context)
        // The result view shows the full questionSentence, not just the missing span.
        AnswerViews.addSentence(
            state.isRight,
            questionSentence,
            CourseManager.getLanguageLessonClass(),
            result
        )
        return CheckPanelContent(
            view = result,
            answerState = state
        )
    }

    fun getAnswerResource(): RemoteFile? {
        return null
    }

    class WordOrderFactory<E : WordItem>(
        private val repo: ResourceConfig,
        private val model: ReadingLessonModel.WordOrderQuestion<E>
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is ignored, and any class gets a WordOrderViewModel through
            // an unchecked cast.
            return WordOrderViewModel<E>(model, repo) as T
        }
    }

}
