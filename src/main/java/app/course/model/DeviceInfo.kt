/*
 * Snapshot of device and app context taken once, when the object is built. Every property reads
 * from helpers and preferences in its initializer, so a changed course, language or network shows
 * up only in a new instance.
 */
package app.course.model

import android.os.Build
import app.datasync.AppPrefs
import app.util.DeviceUtil
import app.util.LocaleUtil
import app.util.NetworkHelper
import com.dorsara.cn.base.MainApp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DeviceInfo {
    val deviceId: String? = DeviceUtil.getDeviceInfo()
        get() = field
    val cid: String? = AppPrefs.getInstance().userCurrentCourseId
        get() = field
    val lang: String? = LocaleUtil.sAppCurrentLanguage
        get() = field
    val appVer: String? = AppPrefs.getInstance().appVersionName
        get() = field
    val platform = "android"
        get() = field
    val osVer: String = Build.VERSION.RELEASE
        get() = field
    val network = NetworkHelper.getNetworkTypeName(MainApp.context)
        get() = field
    val device: String? = DeviceUtil.getDeviceName()
        get() = field

    /**
     * Runs during construction, so the time is the moment of creation, not of serialization.
     */
    val time: String = generateTime()
    val locale = LocaleUtil.getLocaleWithCountry()


    private fun generateTime(): String {
        // Locale.US keeps digits and field text independent of the device language; the Date
        // passed to format does not carry the calendar's zone.
        val instance = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US)
        return dateFormat.format(instance.time)
    }
}
