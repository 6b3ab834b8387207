package app.util

/**
 * The app's clock: every reading comes from the synced time kept by [DeviceInfo], which never runs
 * behind the server time fetched at start.
 */
object Clock {

    fun getSyncedTimeMillis(): Long = DeviceInfo.getSyncedTimeMillis()

    fun getSyncedTimeSeconds(): Long = DeviceInfo.getSyncedTimeSeconds()

    fun syncedTimeMillis(): Long = DeviceInfo.getSyncedTimeMillis()

    fun currentTimeMillis(): Long = DeviceInfo.getSyncedTimeMillis()

    fun currentMillis(): Long = DeviceInfo.getSyncedTimeMillis()

    fun trueTimeMillis(): Long = DeviceInfo.getSyncedTimeMillis()

    /** Now in seconds. */
    val now: Long
        @JvmName("nowSeconds") get() = DeviceInfo.getSyncedTimeSeconds()

    /** Now in seconds. */
    fun getNow(): Long = DeviceInfo.getSyncedTimeSeconds()
}
