/*
 * Ties a ReadingTimer to an Android lifecycle. The timer is created lazily, started on onStart
 * unless it reports paused, paused on onPause and resumed on onResume. onDestroy only runs the
 * optional callback.
 */
package com.dorsara.cn.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util.ReadingTimer

class LifeCycleTimer : DefaultLifecycleObserver {

    val timer: ReadingTimer by lazy {
        ReadingTimer()
    }

    /**
     * Only stops the timer, so the next onStart starts it again unless isPaused reports true.
     */
    fun reset() {
        timer.stop()
    }

    /**
     * Left null, onDestroy does nothing beyond the default.
     */
    var destroyedBehavior: (() -> Unit)? = null

    fun getDuration() = timer.duration
    fun getStartAt() = timer.startTime

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (timer.isRunning()) {
            timer.pause()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!timer.isRunning()) {
            timer.resume()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (!timer.isPaused()) {
            timer.start()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroyedBehavior?.invoke()
    }

}
