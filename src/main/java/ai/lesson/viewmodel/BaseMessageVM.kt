/*
 * Common contract for chat message view models: resources, view type, observable message and
 * control states, a FROM origin marker, and whether Continue is shown.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.data.repository.ResourceConfig

interface BaseMessageVM<T : WordItem> {
	
	companion object {
		const val FROM_UNSET = -1
		const val FROM_FIRST = 0
		const val FROM_NEXT = 1
	}
	
	val repo: ResourceConfig
	val viewType: Int
	val msgUIState: MutableLiveData<Int>
	val from: Int
	val controlUIState: MutableLiveData<Int>
	val showContinue: Boolean
	
}
