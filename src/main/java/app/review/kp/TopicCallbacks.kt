/*
 * Lets a caller register two string-keyed callbacks, one of which also receives a boolean.
 */
package app.review.kp

interface TopicCallbacks {
    fun setCollectCallback(cb: (String, Boolean) -> Unit)
    fun setSelectCallback(cb: (String) -> Unit)
}
