/*
 * Builds a delay-only control state for a text message, holding a delay, a delay behavior and the
 * two shared UI-state LiveData objects; the factory always fixes 1000 ms and behavior 0.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.Message2
import app.lesson.script.TextMessage

class DelayState<T: WordItem>(
    override val delay: Long?,
    override val delayBehavior: Int?,
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>,
) : ControlVM<T> {
    companion object DelayStateFactory {
        fun <T : WordItem> create(
            repo: ResourceConfig,
            model: Message2<T>,
            isLastOne: Boolean,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>
        ): ControlVM<T> {
            // The cast only checks the type: any message that is not a TextMessage throws
            // ClassCastException here.
            model as TextMessage<*>
            return DelayState(delay = 1000, delayBehavior = 0, msgUIState = msgUIState, controlUIState = controlUIState)
        }
    }
}
