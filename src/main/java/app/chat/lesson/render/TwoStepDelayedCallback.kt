/*
 * Suspends for 300 ms, calls the first callback with 1 in the caller's context, then launches a
 * main-thread coroutine that calls the second callback with 0.
 */
package app.chat.lesson.render

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.TwoStepDelayedCallback(
    firstCallback: (Int) -> Unit,
    secondCallback: (Int) -> Unit
): Job {
    delay(300L)
    firstCallback(1)
    return launch(Dispatchers.Main) { secondCallback(0) }
}
