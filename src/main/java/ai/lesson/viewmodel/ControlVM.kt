package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem

/**
 * Second half of each queue entry pair. advance() publishes it through controlVM.
 */
interface ControlVM<T : WordItem> {
	
	companion object {
		const val IDLE = 0
		const val LOADING = 1
		const val DONE = 2

		/*** delayBehavior: what postDelayedMsg does once the delay has run out*/
		const val CONTINUE = 0
		const val CONTINUE_AFTER_DELAY = 1
		const val REVEAL = 2
	}
	
	
	/*** 布局更新监听*/
	val msgUIState: MutableLiveData<Int>
	val controlUIState: MutableLiveData<Int>
	
	val delay: Long?
	
	val delayBehavior: Int?
}
