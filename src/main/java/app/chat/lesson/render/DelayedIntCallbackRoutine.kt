/*
 * Suspends 800 ms and calls onEarly(2) directly, then returns the Job of a main-dispatcher launch
 * that calls onLate(2).
 */
package app.chat.lesson.render

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.delayedIntCallbackRoutine(onEarly: (Int) -> Unit, onLate: (Int) -> Unit): Job {
    delay(800)
    onEarly(2)
    return launch(Dispatchers.Main) {
        onLate(2)
    }
}
