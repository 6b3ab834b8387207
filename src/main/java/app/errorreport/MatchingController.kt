/*
 * Tracks one selected item in each of two columns of a matching exercise. Once both sides hold a
 * selection, it compares their payloads and reports the result to a MatchListener. Each click
 * stores its index and repaints that column through applyStates, and the check runs only when
 * neither index is -1. States are plain ints on each MatchState: selection writes 0, 1 and 2, and
 * an item already at 4 is never changed. updateStates repaints both columns using whatever indices
 * are currently stored.
 */
package app.errorreport

import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.kana.lesson.Kana
import app.kana.model.Letter
import app.japanese.words.Word as KoreanWord
import app.ui.widget.MatchingItemView.MatchState

/**
 * disableItem decides whether the unselected items in a clicked column get state 2 or 0.
 */
class MatchingController(
    var leftViewHolder: List<MatchState>,
    var rightViewHolder: List<MatchState>,
    val disableItem: Boolean = true
) {
    /**
     * Optional: without a listener, a complete pair is still checked, but no one is notified.
     */
    private var listener: MatchListener? = null

    /**
     * -1 means nothing is selected on that side. An index changes only on a new click for its own
     * column, so after a check the old selection stays in place.
     */
    private var leftIndex = -1
    private var rightIndex = -1

    // Items already in state 4 are left untouched
    private fun applyStates(holder: List<MatchState>, state: Int, keepPair: Pair<Int, Int>?) {
        // With keepPair, the item at keepPair.first gets keepPair.second and every other item gets
        // state. For example, state 2 with keepPair (1, 1) on three items at 0 gives [2, 1, 2],
        // and any item at 4 is skipped.
        holder.forEachIndexed { index, matchState ->
            val viewState = matchState.state.value
            if (viewState != 4) {
                if (keepPair == null) {
                    matchState.state.value = state
                } else if (index == keepPair.first) {
                    matchState.state.value = keepPair.second
                } else {
                    matchState.state.value = state
                }
            }
        }
    }

    fun setItematchingListener(listener: MatchListener) {
        this.listener = listener
    }

    fun setLeftViewClicked(index: Int) {
        leftIndex = index
        updateSelection(index, leftViewHolder)
        if (leftIndex == -1 || rightIndex == -1) {
            return
        }
        val (isTrue, payload) = checkResult()
        // The first argument tells the listener which column's click completed the pair: true
        // here, false in setRightViewClicked.
        listener?.onMatch(true, isTrue, leftIndex, rightIndex, payload)
    }

    fun setRightViewClicked(index: Int) {
        rightIndex = index
        updateSelection(index, rightViewHolder)
        if (leftIndex == -1 || rightIndex == -1) {
            return
        }
        val (isTrue, payload) = checkResult()
        listener?.onMatch(false, isTrue, leftIndex, rightIndex, payload)
    }

    /**
     * Both payloads must be non-null and of exactly the same class, otherwise the result is false
     * with a null payload. JapaneseWord compares only text, while the other types use ==. When the
     * classes agree, the left payload is returned whether or not the items match.
     */
    private fun checkResult(): Pair<Boolean, Any?> {
        val left = leftViewHolder[leftIndex].payload
        val right = rightViewHolder[rightIndex].payload
        // Both payloads must be of the same class
        if (left != null && right != null && left.javaClass == right.javaClass) {
            val isMatch = when (left) {
                is Kana -> right as Kana == left
                is JapaneseWord -> (right as JapaneseWord).text == left.text
                is Letter -> right as Letter == left
                is Word -> right as Word == left
                is app.bean.kana.Word -> right as app.bean.kana.Word == left
                is KoreanWord -> right as KoreanWord == left
                else -> false
            }
            return isMatch to left
        }
        return false to null
    }

    /**
     * On each side the currently selected item gets failedState and every other item not at 4 gets
     * matchedState. With an index of -1, no item matches, so that whole column gets matchedState.
     */
    fun updateStates(matchedState: Int, failedState: Int) {
        applyStates(leftViewHolder, matchedState, leftIndex to failedState)
        applyStates(rightViewHolder, matchedState, rightIndex to failedState)
    }

    /**
     * A position of -1 resets every item in the column that is not at 4 to state 0.
     */
    private fun updateSelection(position: Int, holder: List<MatchState>) {
        if (position == -1) {
            applyStates(holder, 0, null)
            return
        }
        if (disableItem) {
            applyStates(holder, 2, position to 1)
        } else {
            applyStates(holder, 0, position to 1)
        }
    }

    interface MatchListener {
        fun onMatch(isLeftViewClicked: Boolean, isTrue: Boolean, leftIndex: Int, rightIndex: Int, payload: Any?)
    }
}
