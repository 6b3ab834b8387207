/*
 * Turns playback requests into PlayCommand objects and hands them to controller.requestAction.
 * Every request except reset and stop first sets controller.userRequestPause: pause sets it to
 * true and the others set it to false. The callback properties pass each non-null value they are
 * given to the controller. Assigning null only clears the local field and leaves the controller
 * with its previous callback. The companion holds the integer codes for events, commands, states
 * and groups, each in its own range.
 */
package app.playback.queue

import app.datasync.UserSettings

class PlaybackCommander(val controller: PlaybackController) {

    /**
     * Carries a command code plus an optional payload, such as the seek position.
     */
    class PlayCommand(
        val code: Int,
        var payload: Any? = null
    ) {
        /**
         * Stays false unless a method that takes a fromUser argument sets it, so play() always
         * sends false.
         */
        var fromUser: Boolean = false
        fun isFromUser() = fromUser
        /**
         * The speed is read from UserSettings when the command is built, so a speed change only
         * affects commands created afterwards.
         */
        var playParam: PlayParam? = PlayParam().also {
            it.playSpeed = UserSettings.instance.walkManSpeed
        }
    }

    class PlayParam {
        var playSpeed: Float = 1f // 播放速率
    }

    /**
     * Also invoked directly by playNext with EVENT_AUTO_ADVANCE, not only by the controller.
     */
    var onPrimaryPlayGroupStateCallback: ((groupState: Int) -> Unit)? = null
        set(value) {
            field = value
            value?.let {
                controller.setPrimaryStateCallback(it)
            }
        }

    var onCompleteCallback: (() -> Unit)? = null
        set(value) {
            field = value
            value?.let { controller.setCompeleteCallback(it) }
        }

    var onIndexChangeCallback: ((index: Int, total: Int) -> Unit)? = null
        set(value) {
            field = value
            value?.let {
                controller.setIndexChangeCallback(it)
            }
        }

    var onStateChangeCallback: ((pauseButConnected: Int) -> Unit)? = null
        set(value) {
            field = value
            value?.let {
                controller.setStateChangeCallback(it)
            }
        }

    val currentState: Int
        get() = controller.currentState

    fun getIndex(): Int = controller.index
    fun getTotal(): Int = controller.total

    fun release() {
        controller.resume()
    }

    fun play() {
        controller.userRequestPause = false

        val cmd = PlayCommand(CODE_PLAY)
        controller.requestAction(cmd)
    }

    fun playNext(fromUser: Boolean) {

        controller.userRequestPause = false

        // After the queue has completed, everything is stopped and listeners are told about the
        // auto advance before the next command is queued.
        if (controller.currentState == STATE_COMPLETED) {
            controller.stopAll()
            onPrimaryPlayGroupStateCallback?.invoke(EVENT_AUTO_ADVANCE)
        }

        val action = PlayCommand(CODE_NEXT)
        action.fromUser = fromUser

        controller.requestAction(action)
    }

    fun playPrevious(fromUser: Boolean) {
        controller.userRequestPause = false

        val cmd = PlayCommand(CODE_PREVIOUS)
        cmd.fromUser = fromUser
        controller.requestAction(cmd)
    }

    companion object {
        // 事件
        const val EVENT_SPEED_CHANGE = 35
        const val EVENT_TRACK_END = 36
        const val EVENT_AUTO_ADVANCE = 37
        const val EVENT_ERROR = 38

        // 指令
        const val CODE_NONE = -1
        const val CODE_NEXT = 0
        const val CODE_PAUSE = 1
        const val CODE_PREVIOUS = 2
        const val CODE_STOP = 3
        const val CODE_PLAY = 4
        const val CODE_SEEK = 5
        const val CODE_RESTART = 6
        const val CODE_CLEAR = 7

        const val STATE_IDLE = 20
        const val STATE_PREPARING = 21
        const val STATE_PLAYING = 22
        const val STATE_PAUSED = 23
        const val STATE_BUFFERING = 24
        const val STATE_COMPLETED = 25

        const val GROUP_PRIMARY = 30
        const val GROUP_SECONDARY = 31
        const val GROUP_TERTIARY = 32
        const val GROUP_QUATERNARY = 33
        const val GROUP_FALLBACK = 34
    }

    fun seekTo(fromUser: Boolean, position: Int?) {
        controller.userRequestPause = false
        val cmd = PlayCommand(CODE_SEEK)
        // A null position leaves the payload null, so the controller receives a seek with no
        // target.
        if (position != null) {
            cmd.payload = position
        }
        cmd.fromUser = fromUser
        controller.requestAction(cmd)
    }

    fun pause() {
        controller.userRequestPause = true
        val cmd = PlayCommand(CODE_PAUSE)
        controller.requestAction(cmd)
    }

    fun flush() {
        controller.start()
    }

    fun reset() {
        controller.requestAction(PlayCommand(CODE_CLEAR))
    }

    fun restart(fromUser: Boolean) {
        controller.userRequestPause = false
        val cmd = PlayCommand(CODE_RESTART)
        cmd.fromUser = fromUser
        controller.requestAction(cmd)
    }

    fun stop() {
        controller.requestAction(PlayCommand(CODE_STOP))
    }
}
