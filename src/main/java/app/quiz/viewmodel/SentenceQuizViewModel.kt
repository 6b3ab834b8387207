/*
 * Grades a fill-in-the-blank word question. It exposes the sentence and blank positions, compares
 * a typed answer with the target word, and builds the result panel with the word's first audio
 * resource. The check button state is LiveData, and checkAnswer switches it to a disabled hover
 * state. Kana key groups come from keyboardMap, which is built at construction, and selectKeyboard
 * toggles between them through currentKeyboard.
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
import app.errorreport.KanaKeyboardHelper
import app.exercise.model.WordSentenceBlanks
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import app.util.TextPatterns
import com.dorsara.cn.R

/**
 * 词语填空题 ViewModel
 *
 * 包含句子信息、键盘选择和答案检查
 */
class SentenceQuizViewModel<T: WordItem>(val question: WordSentenceBlanks<T>, val repo: ResourceConfig) : ViewModel() {
    var buttonState =
        MutableLiveData(
            ButtonState(state = ButtonState.STATE_DISABLE, op = ViewEffect.PressEffect(), textResId = R.string.btn_check)
        )

    var isSingleWord: Boolean = question.sentence == null

    fun setButtonEnabled(state: Boolean) {
        // A fresh ButtonState is posted each time, so the hover effect left by checkAnswer is
        // replaced by the press effect.
        buttonState.value = ButtonState(if (state) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE, op = ViewEffect.PressEffect(), textResId = R.string.btn_check)
    }

    fun getSentenceInfo(): Pair<Section<T>, List<Int>>? =
        if (question.sentence != null && question.blankIndices.isNotEmpty()) {
            question.sentence!! to question.blankIndices
        } else {
            null
        }

    fun checkAnswer(answer: Any? = null): AnswerState {
        // Mutates the current state in place and reassigns it so observers fire; if the value is
        // null it stays null.
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.HoverEffect()
            state = ButtonState.STATE_DISABLE
        }

        return if (answer != null) {
            // Only the first string of the list is graded. It matches if it equals either the
            // written form or the reading after the same normalization.
            val answer = (answer as List<String>).first()
            // 去除标点和空格后，与词语文本或读音比较
            val answerStr = TextPatterns.removePunctuationAndSpace(answer)
            val correctStr = TextPatterns.removePunctuationAndSpace(FuriganaRenderer.textOf(question.word))
            val correctKana = TextPatterns.removePunctuationAndSpace(FuriganaRenderer.readingOf(question.word))
            if (answerStr == correctStr || answerStr == correctKana) {
                AnswerState(true, status = AnswerState.STATUS_STANDARD)
            } else {
                // The stored user answer is the normalized string, not the raw input.
                AnswerState(false, status = AnswerState.STATUS_WRONG,  userAnswer = answerStr)
            }
        } else {
            // A missing answer is graded wrong with no user answer recorded.
            AnswerState(false, status = AnswerState.STATUS_WRONG)
        }

    }

    fun createResultPage(context: Context, answerState: AnswerState): CheckPanelContent {
        val sentenceView = SentenceView(context)

        val audio = getAnswerResource()

        AnswerViews.addWord(answerState.isRight, question.word, sentenceView)

        return CheckPanelContent(view = sentenceView, answerState = answerState, audio = audio)
    }

    fun getAnswerWords(): List<T> = listOf(question.word)


    fun getAnswer(): String {
        return FuriganaRenderer.textOf(question.word)
    }

    fun getAnswerResource(): RemoteFile? {
        return question.word.provideResources(repo).firstOrNull()
    }

    var currentKeyboard = emptyList<String>()

    /**
     * Maps groups of indices to key lists. It calls findLessonId and getAnswerWords during
     * construction, so both rely only on question.
     */
    private val keyboardMap = KanaKeyboardHelper.buildKeyboardMap(
        lessonId = findLessonId(),
        isFilter = true,
        clazz = CourseManager.getLanguageLessonClass(),
        text = null,
        words = getAnswerWords(),
    )

    fun selectKeyboard(index: Int): List<String> {
        // Scans every entry. When several groups contain the index, the last one in iteration
        // order wins, and no match yields an empty list.
        val keys = fun(): List<String> {
            var res = emptyList<String>()
            for (kv in keyboardMap) {
                if (kv.key.contains(index)) {
                    res = kv.value
                }
            }
            return res
        }()

        // Picking the group already shown returns an empty list. For example, index 2 in group {1,
        // 2} returns its keys once and an empty list on the next call, and currentKeyboard is left
        // as it was.
        return if (currentKeyboard == keys) {
            emptyList()
        } else {
            keys.also { currentKeyboard = it }
        }
    }

    /**
     * 返回 lesson ID（非 KP ID），找不到时返回空串。
     * 从 word.uid（即 kpId）通过 kpMappingRepository 查找所属 lesson
     */
    fun findLessonId(): String {
        // A word without a uid gives an empty lesson id, as does a failed lookup in the current
        // course.
        val wordUid = question.word.uid ?: return ""
        return CourseManager.getCourseConfig().kpMappingRepository
            .getLessonIdByKpid(wordUid, CourseManager.getCurrentCourseId()) ?: ""
    }

    class SentenceQuizViewModelFactory<E: WordItem>(private val repo: ResourceConfig, private val model: WordSentenceBlanks<E>) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SentenceQuizViewModel(model, repo) as T
        }
    }
}
