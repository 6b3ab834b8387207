/*
 * Declares a playback controller that takes PlayCommand objects through several entry points. It
 * exposes index, total and current state, reports changes through four settable callbacks, and
 * offers start, resume, stop and release.
 */
package app.playback.queue

/**
 * Controls queued playback and notifies listeners through the registered callbacks.
 */
abstract interface PlaybackController {

    fun setStateChangeCallback(cb:(Int)->Unit)
    fun setIndexChangeCallback(cb:(Int, Int)->Unit)
    fun setPrimaryStateCallback(cb:(Int)->Unit)
    fun setCompeleteCallback(cb:()->Unit)
    fun enqueueAction(action: PlaybackCommander.PlayCommand)
    fun requestAction(action: PlaybackCommander.PlayCommand): Unit
    fun applyAction(action: PlaybackCommander.PlayCommand): Unit
    fun dispatchAction(action: PlaybackCommander.PlayCommand): Unit
    fun handleCommand(action: PlaybackCommander.PlayCommand)
    fun processAction(action: PlaybackCommander.PlayCommand)
    var userRequestPause : Boolean
    fun onStateChange(action: PlaybackCommander.PlayCommand)
    fun onPrimaryState(action: PlaybackCommander.PlayCommand)
    fun onIndexChange(action: PlaybackCommander.PlayCommand)
    val index: Int
    val total: Int
    val currentState: Int
    /**
     * Both pause methods have empty default bodies, so an implementer that does not override them
     * does nothing when they are called.
     */
    fun requestPause() {}
    fun requestResume() {}
    fun start()
    fun release()
    fun resume()
    fun stopAll()
}
