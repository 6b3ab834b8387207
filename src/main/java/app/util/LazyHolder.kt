package app.util

/**
 * Double-checked locking on this holder runs the creator on the first get, with that call's input,
 * caches the result and releases the creator.
 */
open class LazyHolder<out T, A>(creator: (A) -> T) {
    @Volatile
    private var value: T? = null
    private var creator: ((A) -> T)? = creator

    fun get(input: A): T {
        return value ?: synchronized(this) {
            value ?: creator!!(input).also {
                value = it
                creator = null
            }
        }
    }
}
