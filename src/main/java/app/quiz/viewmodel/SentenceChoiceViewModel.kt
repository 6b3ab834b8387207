/*
 * Holds the state of a question where the learner picks, from shuffled sentence options, the one
 * that fills the gap, then grades the pick and builds the result panel. The option list is fixed
 * at construction. The UI stores the chosen index in curSelect and calls updateOptionStates to
 * restyle the options. checkAnswer then grades that index, and buildResult turns the AnswerState
 * into panel content, while every button change goes through the shared buttonState LiveData.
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
import app.exercise.model.MissingSentenceExercise
import app.lesson.adapter3.SentenceOptionAdapter
import app.theme.ViewEffect.ClickEffect
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import com.dorsara.cn.R

/**
 * 句子选择题状态模型与判题逻辑。
 */
class SentenceChoiceViewModel<T : WordItem>(
    /** 当前练习模型 */
    val question: MissingSentenceExercise<T>,
    /** 资源配置 */
    val repo: ResourceConfig
) : ViewModel() {
    /** 按钮状态 */
    var buttonState: MutableLiveData<ButtonState> = MutableLiveData(
        ButtonState(
            ButtonState.STATE_DISABLE,
            ClickEffect(),
            R.string.btn_check
        )
    )

    /**
     * random() throws on an empty collection, so the exercise needs at least one video.
     */
    var videoFileName = question.videos.shuffledCopy().random()

    /** 当前选中项 */
    var curSelect: MutableLiveData<Int> = MutableLiveData()
    /** 缺失的句子部分 */
    val missingSentence: Section<T> = question.sentence
    /** 答案句子 */
    val answer: Section<T> = question.missingSentence
    /** 选项列表 */
    val options =
        question.optionsWithFixedOptions.map {
            // Distractors are bare word lists, so each is wrapped in a Section to share the
            // SentenceItem type with the answer; every item starts in state 0.
            SentenceOptionAdapter.SentenceItem.create(
                Section(
                    null, it, null
                ), 0
            )
        }.toMutableList().apply {
            // The answer section is appended and the list shuffled, so the correct option sits at
            // a random index and grading compares words, not positions.
            add(
                SentenceOptionAdapter.SentenceItem.create(
                    answer,
                    0
                )
            )
        }.shuffledCopy()

    /**
     * 启用检查按钮。
     */
    fun enableCheckButton() {
        buttonState.value = ButtonState(
            ButtonState.STATE_ENABLE,
            PressEffect(),
            R.string.btn_check
        )
    }

    /**
     * 更新选项状态显示。
     */
    fun updateOptionStates(canSubmit: Boolean? = null) {
        curSelect.value?.let {
            options.forEachIndexed { index, sentenceItem ->
                if (index != it) {
                    sentenceItem.state.value = 0
                } else {
                    // Only an explicit false gives the selection state 3; null and true give 2, so
                    // a call with no argument yields 2 for the chosen item and 0 for the others,
                    // and nothing changes while curSelect is empty.
                    if (canSubmit != null && canSubmit != true) {
                        sentenceItem.state.value = 3
                    } else {
                        sentenceItem.state.value = 2
                    }
                }
            }
        }
    }

    /**
     * 校验用户选择。
     */
    fun checkAnswer(answer: Any? = null): AnswerState {
        // The existing ButtonState is mutated and reassigned so observers are notified of the
        // disabled, hover-styled button.
        buttonState.value = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        // The answer argument is unused; grading compares the selected option's words with the
        // answer section's, and a mismatch records the chosen words as text in userAnswer.
        return curSelect.value?.run {
            if (FuriganaRenderer.matchesWordLists(
                    options[this].sentence.words,
                    this@SentenceChoiceViewModel.answer.words
                )
            ) {
                AnswerState()
            } else {
                AnswerState(
                    false,
                    AnswerState.STATUS_WRONG,
                    userAnswer = FuriganaRenderer.joinTextsWithSeparator(options[this].sentence.words)
                )
            }
        } ?: kotlin.run {
            // No selection gives a wrong result without userAnswer.
            AnswerState(false, AnswerState.STATUS_WRONG)
        }
    }

    /**
     * 构建结果展示视图。
     */
    fun buildResult(context: Context, answerState: AnswerState): CheckPanelContent {
        // The main view shows the answer section and the collapsible view the translation of
        // missingSentence, both styled by isRight for the current language's word class; audio is
        // the answer's first resource or null.
        return CheckPanelContent(
            view = SentenceView(context).also {
                AnswerViews.addSentence(
                    answerState.isRight,
                    answer,
                    CourseManager.getLanguageLessonClass(),
                    it
                )
            },
            collapseView = SentenceView(context).also {
                AnswerViews.addSentenceTranslation(
                    answerState.isRight,
                    missingSentence,
                    CourseManager.getLanguageLessonClass(),
                    it
                )
            },
            answerState = answerState,
            audio = answerResource
        )
    }

    /**
     * 句子选择题 ViewModel 工厂。
     */
    class SentenceChoiceViewModelFactory<E : WordItem>(
        /** 资源配置 */
        private val repo: ResourceConfig,
        /** 原始练习模型 */
        private val model: MissingSentenceExercise<E>
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V {
            // Always builds a SentenceChoiceViewModel regardless of modelClass; the cast is
            // unchecked.
            return SentenceChoiceViewModel(model, repo) as V
        }
    }

    /**
     * 设置检查结果回显模式。
     */
    fun setAnswerMode(enabled: Boolean) {
        // Only the effect changes; reassigning the same object triggers observers, and with no
        // current value nothing happens.
        buttonState.value?.apply {
            op = if (enabled) PressEffect() else ClickEffect()
            buttonState.value = this
        }
    }

    /** 答案文本 */
    val answerText get() = FuriganaRenderer.sentenceToText(answer)
    /** 答案音频 */
    val answerResource get() = answer.requireResource(repo, false).firstOrNull()

}
