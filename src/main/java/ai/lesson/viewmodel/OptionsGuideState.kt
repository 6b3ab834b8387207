/*
 * Builds a ControlVM for an options-guide control from an OptionsMessage, carrying its sentence,
 * per-position option lists, the shared select value and the guide view holder. The factory
 * derives the timing behavior from the immediate flag and leaves controlState at 0.
 */
package ai.lesson.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.Message2
import app.lesson.script.OptionsMessage
import app.lesson.script.QuestionItem

class OptionsGuideState<T : WordItem>(
    var controlState: Int = 0,
    val select: MutableLiveData<Int>,
    val sentence: Section<T>,
    val options: List<List<T>?>,
    val from: Int,
    val repo: ResourceConfig,
    val guideViewRect: MutableLiveData<View>,
    override val delay: Long?,
    override val delayBehavior: Int?,
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>
) : ControlVM<T>{

    companion object FACTORY {
        fun <T : WordItem> create(
            select: MutableLiveData<Int>,
            repo: ResourceConfig,
            model: Message2<T>,
            immediate: Boolean,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>,
            guideViewRect: MutableLiveData<View>
        ): ControlVM<T> {
            // Throws ClassCastException for any model that is not an OptionsMessage.
            val optionsMessage = model as OptionsMessage
            return OptionsGuideState(
                options = optionsMessage.options,
                sentence = optionsMessage.sentence,
                select = select,
                from = QuestionItem.from(model),
                repo = repo,
                guideViewRect = guideViewRect,
                delay = 800L,
                delayBehavior = if (immediate) 0 else 1,
                msgUIState = msgUIState,
                controlUIState = controlUIState
            )
        }
    }
}
