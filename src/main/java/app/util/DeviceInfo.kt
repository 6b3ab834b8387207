/*
 * Supplies a per-install id, a display name for the device, tablet detection and a time source.
 * The id is generated once and kept in AppPrefs. The time methods share localCachedTsInMills,
 * where -1 means no value has been fetched from CacheRepository yet.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import app.cache.entity.CacheRepository
import app.datasync.AppPrefs
import java.util.UUID
import kotlin.math.max

/**
 * 设备的唯一id和设备信息
 */
object DeviceInfo {
    /**
     * 使用严格模式
     */
     var USING_STRICK_TIME_MODE: Boolean = false

    private val timeProvider = CacheRepository()

    var localCachedTsInMills: Long = -1

    val deviceInfo: String?
        /**
         * 得到手机和APP安装的唯一ID
         *
         * @return APP安装的唯一ID
         */
        get() {
            // 先获取之前本地保存的guid，如果之前没有保存
            var guid: String? = AppPrefs.instance.userDeviceGuid

            // A null or empty stored value triggers a new id: a random UUID hashed with
            // CipherHelper.md5Hex. It is saved so that later reads return the same id.
            if (TextUtils.isEmpty(guid)) {
                // 随机创建一个guid
                val uuid: UUID = UUID.randomUUID()
                val uniqueId: String = uuid.toString()

                // 将结果保存为guid
                guid = CipherHelper.md5Hex(uniqueId)

                // 将guid保存到本地配置文件中
                AppPrefs.instance.userDeviceGuid = guid
            }

            // 返回一个guid
            return guid
        }

    val deviceName: String?
        /**
         * 描述
         * 获取设备信息（手机的厂商和型号）
         *
         * @return 厂商 + 手机型号
         */
        get() {
            // Example: manufacturer "acme" with model "acme X1" gives "Acme X1", and model "X1"
            // also gives "Acme X1". The prefix test is case-sensitive.
            val myModelName: String = Build.MODEL
            val manufacturerName: String = Build.MANUFACTURER

            // 如果型号信息是厂商信息开头，则只需要保留型号即可
            if (myModelName.startsWith(manufacturerName)) {
                return capitalize(myModelName)
            } else {
                return capitalize(manufacturerName) + " " + myModelName
            }
        }

    /**
     * 描述：将首字母转为大写。如果已经是大写开头了，则原样返回。如果输入null或空字符串，则输出""
     *
     * @param s 需要转化的字符串
     * @return 转化之后的字符串
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.length == 0) {
            return ""
        }

        // 第一个字符
        val first: Char = s.get(0)

        if (Character.isUpperCase(first)) {
            return s
        } else {
            return first.uppercaseChar().toString() + s.substring(1)
        }
    }


    /**
     * Returns scale (2 by default) for large and extra-large screen layouts, and 1 otherwise.
     */
    fun getTabletScale(context: Context, scale: Float = 2f): Float {
        if (!isTablet(context)) return 1f
        return scale
    }

    fun isTablet(context: Context): Boolean {
        return (context.resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }


    fun getGlobalTime(): Long {

        // The first fetched value is kept and returned on every later call until
        // localCachedTsInMills is set back to -1.
        if (localCachedTsInMills == -1L) {

            localCachedTsInMills = timeProvider.getGlobalTime()
        }
        return localCachedTsInMills
    }

    fun getSyncedTimeMillis(): Long {
        if (localCachedTsInMills == -1L) {
            localCachedTsInMills = timeProvider.getGlobalTime()
        }
        // Never below the cached value: with a cached 1,000,000 and a device clock of 900,000,
        // this returns 1,000,000.
        return max(System.currentTimeMillis(), localCachedTsInMills)
    }

    fun getSyncedTimeSeconds(): Long {
        // Integer division truncates, so 1,999 ms gives 1 s.
        return getSyncedTimeMillis() / 1000
    }

}
