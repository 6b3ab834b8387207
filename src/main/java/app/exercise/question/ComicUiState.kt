package app.exercise.question

import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.data.repository.ResourceConfig

/**
 * One message of a comic lesson's message list, as the list adapter and the message observer
 * read it. [uiState] is the message's step (-1 before it is shown); [msgUIState] carries state
 * changes to the bound view.
 */
interface ComicUiState<T : WordItem> {
    var uiState: Int
    val viewType: Int
    val showContinue: Boolean
    val repo: ResourceConfig
    val msgUIState: MutableLiveData<Int>
    var questionId: Int?
}
