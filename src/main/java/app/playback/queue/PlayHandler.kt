/*
 * Defines two hooks: onRequest returns the command to use, and onAction receives commands to react
 * to.
 */
package app.playback.queue

interface PlayHandler {

    fun onRequest(action: PlaybackCommander.PlayCommand): PlaybackCommander.PlayCommand
    fun onAction(action: PlaybackCommander.PlayCommand)
}
