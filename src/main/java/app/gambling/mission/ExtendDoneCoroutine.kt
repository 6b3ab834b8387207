/*
 * Calls the callback with code 5 directly, without switching dispatchers.
 */
package app.gambling.mission

suspend fun ExtendDoneCoroutine(callback: (Int) -> Unit)
{
    callback(5)
}
