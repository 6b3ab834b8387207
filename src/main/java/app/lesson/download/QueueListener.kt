/*
 * Receives a queue's finish, coded error, success message and cancel callbacks.
 */
package app.lesson.download

interface QueueListener {
    fun onFinish()
    fun onError(code: Int, message: String?)
    fun onSuccess(successMsg: String?)
    fun onCancel()
}
