package app.lifecycle.defaults

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Default no-op implementations of the [DefaultLifecycleObserver] callbacks.
 */
object LifecycleObserverDefaults {
    /**
     * Notifies that `ON_CREATE` event occurred.
     *
     * [owner] is the [LifecycleOwner] that dispatched this event.
     */
    @JvmStatic
    fun DefaultLifecycleObserver.onCreate(owner: LifecycleOwner) {}

    /**
     * Notifies that `ON_START` event occurred.
     *
     * [owner] is the [LifecycleOwner] that dispatched this event.
     */
    @JvmStatic
    fun DefaultLifecycleObserver.onStart(owner: LifecycleOwner) {}

    /**
     * Notifies that `ON_RESUME` event occurred.
     *
     * [owner] is the [LifecycleOwner] that dispatched this event.
     */
    @JvmStatic
    fun DefaultLifecycleObserver.onResume(owner: LifecycleOwner) {}

    /**
     * Notifies that `ON_PAUSE` event occurred.
     *
     * [owner] is the [LifecycleOwner] that dispatched this event.
     */
    @JvmStatic
    fun DefaultLifecycleObserver.onPause(owner: LifecycleOwner) {}

    /**
     * Notifies that `ON_STOP` event occurred.
     *
     * [owner] is the [LifecycleOwner] that dispatched this event.
     */
    @JvmStatic
    fun DefaultLifecycleObserver.onStop(owner: LifecycleOwner) {}

    /**
     * Notifies that `ON_DESTROY` event occurred.
     *
     * [owner] is the [LifecycleOwner] that dispatched this event.
     */
    @JvmStatic
    fun DefaultLifecycleObserver.onDestroy(owner: LifecycleOwner) {}
}
