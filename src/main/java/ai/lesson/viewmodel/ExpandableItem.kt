/*
 * Builds a control view model for a vocabulary card: the factory checks that the message is a
 * VocabularyCard and keeps the caller's expanded flag, repository and two UI-state LiveData
 * objects, with a fixed delay of 500 and delayBehavior 0.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.Message2
import app.lesson.script.VocabularyCard

class ExpandableItem<T : WordItem>(
    var controlState: Int = 0,
    val expanded: MutableLiveData<Boolean>,
    val repo: ResourceConfig,
    override val delay: Long?,
    override val delayBehavior: Int?,
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>,
) : ControlVM<T> {

    companion object factory {
        fun <T : WordItem> create(
            expanded: MutableLiveData<Boolean>,
            repo: ResourceConfig,
            model: Message2<T>,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>,
        ): ControlVM<T> {
            // A failed cast throws ClassCastException, so only VocabularyCard messages get past
            // this point.
            model as VocabularyCard
            return ExpandableItem(
                expanded = expanded,
                repo = repo,
                delay = 500,
                delayBehavior = 0,
                msgUIState = msgUIState,
                controlUIState = controlUIState,
            )
        }
    }
}
