/*
 * Builds a delay-only control state for a picture message, choosing the delay and behavior from
 * the sender and from whether the message is the last one.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.Message2
import app.lesson.script.PicMessage

class TimedDelayState<T : WordItem>(
    override val delay: Long?,
    override val delayBehavior: Int?,
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>,
    val from: Int,
) : ControlVM<T> {
    companion object TimedDelayStateFactory {
        fun <T : WordItem> create(
            repo: ResourceConfig, model: Message2<T>, isLastOne: Boolean,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>,
        ): ControlVM<T> {
            model as PicMessage<*>
            // A sender of -1 always gets 800 ms with behavior 1; any other sender gets 500 ms with
            // behavior 0 on the last message, and 800 ms with behavior 1 otherwise.
            return if (model.from == -1) TimedDelayState(800, 1, msgUIState, controlUIState, model.from)
            else TimedDelayState(if (isLastOne) 500 else 800, if (isLastOne) 0 else 1, msgUIState, controlUIState, model.from)
        }
    }

}
