package app.util

/**
 * Device facts read from [DeviceInfo].
 */
object DeviceUtil {

    fun syncedTimeMillis(): Long = DeviceInfo.getSyncedTimeMillis()

    /** The id of this installation on this device. */
    fun getDeviceInfo(): String? = DeviceInfo.deviceInfo

    /** Maker and model of the device. */
    fun getDeviceName(): String? = DeviceInfo.deviceName
}
