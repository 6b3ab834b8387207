/*
 * Counts reading time in whole seconds: a Runnable reposts itself on a handler near each full
 * second of uptime and adds 1000 ms per run. start resets the count and records the synced start
 * time. pause stops ticking but keeps the count, and resume carries on from it. stop resets the
 * count through start and keeps the timer running. tickCallback runs after each tick.
 */
package app.util

import android.os.SystemClock

class ReadingTimer {
    private var paused = false
    private var durationMillis: Long = 0
    private var startTimeMillis: Long = 0
    private var running: Boolean = false
    private val handler = TimerHandler(this)
    var tickCallback: (() -> Unit)? = null

    private val tickRunnable: Runnable = object : Runnable {
        override fun run() {
            val now = SystemClock.uptimeMillis()
            // align the next tick to the next full second
            val next = now + (1000L - (now % 1000L))
            tick() // 执行具体逻辑
            tickCallback?.invoke()

            // Posting at an absolute uptime instead of after a delay keeps ticks on second
            // boundaries: at uptime 12345 the next run is at 13000.
            handler.postAtTime(this, next)
        }
    }


    fun isPaused(): Boolean {
        return paused
    }


    /**
     * Start time in synced-clock seconds; the duration itself comes from counted ticks, not from
     * clock differences.
     */
    val startTime: Long
        get() = startTimeMillis / 1000

    val durationInMills: Long
        get() = durationMillis
    val startTimeInMills: Long
        get() = startTimeMillis

    fun isRunning(): Boolean {
        return running
    }

    fun pause() {
        running = false
        paused = true
        handler.removeCallbacks(tickRunnable)
    }

    fun stop() {
        handler.removeCallbacks(tickRunnable)
        start()
    }

    fun resume() {
        running = true
        paused = false
        // Each tick adds a full 1000 ms only when it runs, so part of a second before a pause is
        // not counted.
        handler.postDelayed(tickRunnable, 1000L)
    }

    fun start() {
        durationMillis = 0
        val nowInSyncedMills: Long = Clock.getSyncedTimeMillis()
        startTimeMillis = nowInSyncedMills
        running = true
        paused = false

        handler.postDelayed(this.tickRunnable, 1000L)
    }

    fun tick() {
        durationMillis += 1000
    }


    /**
     * Always a whole number of seconds, as durationMillis only grows in steps of 1000.
     */
    val duration:Long
        get() = durationMillis / 1000

}
