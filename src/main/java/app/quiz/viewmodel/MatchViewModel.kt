package app.quiz.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.exercise.model.CharListQuestion
import app.errorreport.MatchingController
import app.theme.ViewEffect
import app.ui.util.shuffledCopy
import app.ui.widget.MatchingItemView
import com.dorsara.cn.R

/**
 * ViewModel for the matching exercise, handling the matching logic and state.
 * @property repo The ResourceConfig instance responsible for handling resource-related operations.
 * @property question The question associated with the matched exercise.
 * @property leftMatchItemState Lazy-initialized list of [MatchingItemView.MatchState] representing the left side of the matched exercise.
 * @property rightMatchItemState Lazy-initialized list of [MatchingItemView.MatchState] representing the right side of the matched exercise.
 * @property matchUtils Utility instance for handling matching logic in the matched exercise.
 * @property leftSelect MutableLiveData tracking the currently selected item on the left side.
 * @property rightSelect MutableLiveData tracking the currently selected item on the right side.
 */
class MatchViewModel : ViewModel() {
    /**
     * The button starts disabled and is only enabled through enableButton.
     */
    var buttonState = MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, ViewEffect.ClickEffect(), R.string.btn_continue))

    /**
     * This must be assigned before the lazy lists or matchUtils are read; hasQuestion reports
     * whether it has been.
     */
    lateinit var question: CharListQuestion

    var repo: ResourceConfig? = null

    var leftSelect = MutableLiveData<Int>()

    var rightSelect = MutableLiveData<Int>()


    /**
     * Lazy-initialized list of [MatchingItemView.MatchState] representing the left side of the matched exercise.
     */
    val leftMatchItemState by lazy {
        // The lazy list fixes its shuffle on first read. Each side is shuffled independently, so
        // rows do not line up.
        question.options.shuffledCopy().map { choice ->
            val state = MatchingItemView.MatchState()
            state.state.value = 0
            state.text.value = choice.text
            // Both sides store the same choice object as payload.
            state.payload = choice
            // This flag is set only on left-side items.
            state.local2Japan = true
            state
        }
    }

    /**
     * Lazy-initialized list of [MatchingItemView.MatchState] representing the right side of the matched exercise.
     */
    val rightMatchItemState by lazy {
        question.options.shuffledCopy().map { choice ->
            val state = MatchingItemView.MatchState()
            state.state.value = 0
            state.text.value = choice.trans
            state.payload = choice
            state
        }
    }

    /**
     * Utility instance for handling matching logic in the matched exercise.
     */
    val matchUtils: MatchingController by lazy {
        // Reading this forces both lazy lists, so question must already be set.
        MatchingController(leftMatchItemState, rightMatchItemState, false)
    }


    /**
     * The current state object is changed in place and then reassigned, so observers are notified.
     */
    fun enableButton() = buttonState.value?.apply {
        op = ViewEffect.PressEffect()
        state = ButtonState.STATE_ENABLE
    }.run {
        buttonState.value = this
    }

    /**
     * The payload is ignored, and a default AnswerState is always returned.
     */
    fun createEmptyAnswerState(payload: Any? = null): AnswerState {
        return AnswerState()
    }

    fun hasQuestion(): Boolean {
        return this::question.isInitialized
    }
}
