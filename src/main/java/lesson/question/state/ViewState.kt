/*
 * Pairs one of three state codes with an optional payload.
 */
package lesson.question.state

class ViewState(val state: Int, val payload: Any?) {
    companion object {
        const val STATE_IDLE = 0
        const val STATE_ACTIVE = 1
        const val STATE_DONE = 2
    }
}
