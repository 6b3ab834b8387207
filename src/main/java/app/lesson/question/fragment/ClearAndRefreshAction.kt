/*
 * Disables option taps on the given adapter, then asks the T43A fragment to check the answer.
 */
package app.lesson.question.fragment

import app.course.model.WordItem
import app.lesson.adapter3.OptionAdapter

class ClearAndRefreshAction<T : WordItem>(
    private val adapter: OptionAdapter,
    private val fragment: T43AFragment<T>
) : () -> Unit {

    override fun invoke() {
        adapter.itemClickable = false
        fragment.checkAnswer()
    }
}
