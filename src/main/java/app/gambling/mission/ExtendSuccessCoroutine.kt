/*
 * Reports code 5 to the callback in the caller's own context.
 */
package app.gambling.mission

suspend fun ExtendSuccessCoroutine(callback: (Int) -> Unit)
{
    callback(5)
}
