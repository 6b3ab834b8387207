/*
 * Calls tick on a ReadingTimer for every message it handles. The timer is held through a weak
 * reference, so queued messages do not keep it alive, and once it is collected, messages do
 * nothing.
 */
package app.util

import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference

class TimerHandler(timer:ReadingTimer) : Handler() {

    private lateinit var timerRef:WeakReference<ReadingTimer>

    init{
        setTimer(WeakReference(timer))
    }

    fun getTimer():WeakReference<ReadingTimer> {
        return timerRef
    }

    fun setTimer(timer:WeakReference<ReadingTimer>) {
        timerRef=timer
    }

    override fun handleMessage(msg:Message) {
        super.handleMessage(msg)
        val timer:ReadingTimer? = getTimer().get()
        timer?.tick()
    }

}
