/*
 * Holds the state of a question where the learner builds a sentence from shuffled word tiles, then
 * grades the submitted word list and builds the result panel. Construction fills keysStyleWords
 * with one label per tile and key2WordLabelMap from each label back to its word item. checkAnswer
 * expects a list of those word items and compares it with the sentence. buttonState is the shared
 * LiveData that the submit, answer-mode and check methods all write to.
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
import app.exercise.model.SentenceOptionsExercise
import app.theme.ViewEffect.ClickEffect
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.dpIntToPx
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import app.util.WordLayouts.convert2WordLayoutViewModel
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R

/**
 * 填词题状态模型与判题逻辑。
 */
class WordPickViewModel<T : WordItem>(
    /** 当前练习模型 */
    val question: SentenceOptionsExercise<T>,
    /** 资源配置 */
    val repo: ResourceConfig
) : ViewModel() {
    /**
     * Computed on each read; as a getter it can use sentence even though that property is declared
     * further down.
     */
    val answer: String
        get() = FuriganaRenderer.sentenceToText(sentence)
    /** 答案音频 */
    val answerResource get() = sentence.requireResource(repo, false).firstOrNull()

    /**
     * 填词题 ViewModel 工厂。
     */
    class WordPickViewModelFactory<E : WordItem>(
        /** 资源配置 */
        private val repo: ResourceConfig,
        /** 原始练习模型 */
        private val model: SentenceOptionsExercise<E>
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V {
            return WordPickViewModel(model, repo) as V
        }
    }

    /** 按钮状态 */
    var buttonState: MutableLiveData<ButtonState> = MutableLiveData(
        ButtonState(
            ButtonState.STATE_DISABLE,
            ClickEffect(),
            R.string.btn_check
        )
    )

    /**
     * 设置按钮可用状态。
     */
    fun setSubmitEnabled(canSubmit: Boolean) {
        // A new ButtonState is built each time, always with the press effect, even when disabling.
        val state =
            if (canSubmit) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE
        buttonState.value = ButtonState(
            state,
            PressEffect(),
            R.string.btn_check
        )
    }

    /** 句子内容 */
    val sentence: Section<T> = question.sentence

    /** 视频资源文件名 */
    val videoFileName = question.videos.shuffledCopy().random()

    /** 句子词块布局数据 */
    var keysStyleWords: LinkedHashMap<WordLabelSpec, Int?> = linkedMapOf()

    /** 可选词标签集合 */
    var tagsStyleWords: LinkedHashMap<WordLabelSpec, Int?> = linkedMapOf()

    /** 词标签到词项的映射 */
    val key2WordLabelMap = hashMapOf<WordLabelSpec, T>()

    /**
     * Runs after the property initializers above it, so sentence and key2WordLabelMap already
     * exist; moved earlier, it would read them before they are set.
     */
    init {
        // Sentence words and distractors are pooled, shuffled and stripped of type-1 items, which
        // never become tiles; each remaining item gets a label, a back-mapping, dp margins
        // converted to px and the value 1, while tagsStyleWords starts empty.
        keysStyleWords =
            (sentence.words + question.optionsWithFixedOptions).shuffledCopy().filterNot {
                it.type == 1
            }.fold(linkedMapOf()) { result, item ->
                val wordLabel = convert2WordLayoutViewModel(item)
                key2WordLabelMap[wordLabel] = item
                wordLabel.margins = listOf(
                    3.dpIntToPx(),
                    5.dpIntToPx(),
                    3.dpIntToPx(),
                    3.dpIntToPx()
                )
                result[wordLabel] = 1
                result
            }
    }

    /**
     * 设置检查结果回显模式。
     */
    fun setAnswerMode(enabled: Boolean) {
        buttonState.value?.apply {
            op = if (enabled) PressEffect() else ClickEffect()
            buttonState.value = this
        }
    }

    /**
     * 校验用户答案。
     */
    fun checkAnswer(answer: Any? = null): AnswerState {
        buttonState.value = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        // Starts as wrong, so a null or malformed answer yields a wrong result with no userAnswer.
        var answerState = AnswerState(false, AnswerState.STATUS_WRONG)
        if (answer != null) {
            try {
                // The unchecked cast throws here only for a non-List, caught below; the expected
                // words drop type-1 items like the tiles do, e.g. a five-word sentence with one
                // type-1 word is matched against four.
                @Suppress("UNCHECKED_CAST")
                val userAnswer = answer as List<T>
                // Compare matched word lists and record the user's answer when mismatched.
                if (FuriganaRenderer.matchesWordLists(
                        userAnswer,
                        sentence.words.filter { it.type != 1 })
                ) {
                    answerState = AnswerState()
                } else {
                    // The submitted words are joined with a single space.
                    answerState.userAnswer = FuriganaRenderer.joinTextsWithSeparator(userAnswer, " ")
                }
            } catch (e: Exception) {
                // Malformed answers are treated as wrong.
            }
        }
        return answerState
    }

    /**
     * 构建结果展示视图。
     */
    fun buildResultView(
        context: Context,
        answerState: AnswerState
    ): CheckPanelContent {
        // Only the full sentence is shown, with no collapsible translation view; audio is the
        // sentence's first resource or null.
        return CheckPanelContent(
            view = SentenceView(context).also {
                AnswerViews.addSentence(
                    answerState.isRight,
                    sentence,
                    CourseManager.getLanguageLessonClass(),
                    it
                )
            },
            answerState = answerState,
            audio = answerResource
        )
    }
}
