/*
 * Suspends the caller for 300 ms, then launches a main-thread coroutine that calls the callback
 * with 0 and returns its Job.
 */
package app.chat.lesson.render

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.CallbackAfterDelay(
    callback: (Int) -> Unit
): Job {
    delay(300L)
    return launch(Dispatchers.Main) { callback(0) }
}
