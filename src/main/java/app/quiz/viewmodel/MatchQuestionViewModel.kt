/*
 * Runs a word-matching exercise: it picks a random subset of words, builds a shuffled column of
 * word items and an independently shuffled column of translations, and records which word ids were
 * matched wrongly. The columns and leftKpIds are built lazily on first access, and matchUtils
 * reads both columns. updateAnswer marks ids wrong as matching goes on, and buildAnswer turns that
 * map into an AnswerState.
 */
package app.quiz.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.errorreport.MatchingController
import app.exercise.model.WordListItem
import app.theme.ViewEffect.ClickEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.dpIntToPx
import app.ui.util.floorToLevel
import app.ui.util.shuffledCopy
import app.ui.util.takeRandom
import app.ui.widget.MatchingItemView
import app.util.CourseManager
import app.util.WordLayouts.createWordItem
import app.util.WordLayouts.getWordTranslation
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchQuestionViewModel<T : WordItem>(
     val question: WordListItem<T>,
     val repo: ResourceConfig,
) : ViewModel() {
    /**
     * Returns this view model whatever modelClass is asked for.
     */
    class Factory<E : WordItem>(private val repo: ResourceConfig, private val model: WordListItem<E>) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MatchQuestionViewModel(model, repo) as T
        }
    }

    /**
     * True only for the ja_zh course, read once at construction.
     */
    var itemLeftInAudioMode = CourseManager.getCurrentCourseId() == "ja_zh"

    var buttonState = MutableLiveData(
        ButtonState(
            ButtonState.STATE_DISABLE,
            ClickEffect(),
            R.string.btn_continue
        )
    )

    /**
     * Mutates the current state in place and reassigns it with setValue, so this must run on the
     * main thread.
     */
    fun enableButton() {
        buttonState.value = buttonState.value?.apply {
            op = PressEffect()
            state = ButtonState.STATE_ENABLE
        }
    }

    var leftSelect: MutableLiveData<Int> = MutableLiveData()
    var rightSelect: MutableLiveData<Int> = MutableLiveData()


    val matchUtils by lazy {

        MatchingController(leftMatchItemState, rightMatchItemState, itemLeftInAudioMode.not())
    }

    /**
     * Both columns are built from this one list, each in its own shuffle.
     */
    val options = question.words.takeRandom(floorToLevel(question.words.size, 3, 4))

    /**
     * Every word with a non-null uid starts as correct, including words not picked into options;
     * repeated uids share one entry.
     */
    val kpRawAnswerMap: MutableMap<String, Boolean> =
        question.words.filter { it.uid != null }.associateBy({ it.uid!! }, { true }).toMutableMap()

    /**
     * Index i holds the uid of left item i, or an empty string if it is null. It is filled when
     * leftMatchItemState is first built, which updateAnswer needs.
     */
    val leftKpIds: MutableList<String> = ArrayList()

    val leftMatchItemState by lazy {
        options.shuffledCopy().map {
            MatchingItemView.MatchState().apply {
                leftKpIds.add(it.uid ?: "")
                state.value = 0
                model.value = createWordItem(it, size = 24f, enSize = 14f)
                    .apply {
                        margins =
                            listOf(
                                7.dpIntToPx(),
                                7.dpIntToPx(),
                                7.dpIntToPx(),
                                7.dpIntToPx(),
                            )
                        wordVM
                    }
                payload = it
            }
        }
    }

    val rightMatchItemState by lazy {
        options.shuffledCopy().map {
            MatchingItemView.MatchState().apply {
                state.value = 0
                text.value = getWordTranslation(it)
                payload = it
            }
        }
    }

    /**
     * Waits 300 ms off the main thread, then runs cb on the main thread; both steps are cancelled
     * with viewModelScope.
     */
    fun runDelayed(
        cb: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            delay(300)
            launch(Dispatchers.Main) {
                cb.invoke()
            }
        }
    }

    /**
     * Any false entry makes the answer wrong: {a: true, b: false} gives isRight false,
     * STATUS_WRONG and two options.
     */
    fun buildAnswer(answer: Any? = null): AnswerState {
        val hasWrong = kpRawAnswerMap.values.any { it -> it.not() }
        val answerList = kpRawAnswerMap.map {
            AnswerState.AnswerOption(it.key, it.value)
        }
        return if (hasWrong) {
            AnswerState(
                isRight = false,
                status = AnswerState.STATUS_WRONG
            ).apply {
                extraAnswerState = answerList
            }
        } else {
            AnswerState().apply {
                extraAnswerState = answerList
            }
        }
    }

    /**
     * The uid always comes from leftKpIds whatever isLeft is, and since true is never written, an
     * id once marked false stays false.
     */
    fun updateAnswer(isLeft: Boolean, index: Int, state: Boolean) {
        val kpId = leftKpIds[index]
        // Only a wrong match is recorded; in audio mode, updates from the left side are ignored
        if ((itemLeftInAudioMode && isLeft.not() || itemLeftInAudioMode.not())
            && kpId.isNotEmpty()
            && state.not()
            && kpRawAnswerMap.contains(kpId)
        ) {
            kpRawAnswerMap[kpId] = state
        }
    }

}
