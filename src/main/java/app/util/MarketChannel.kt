/*
 * Groups channel and brand name constants with channel queries: isHuawei checks whether
 * getChannel's result is in its one-item brand list, while isSupported and isAllowed return true
 * for any context.
 */
package app.util

import android.content.Context

object MarketChannel {

    const val BRAND_HUAWEI = "huawei"
    const val BRAND_OPPO = "oppo"
    const val BRAND_XIAOMI = "xiaomi"

    const val BRAND_YINGYONGBAO = "yingyongbao"

    const val BRAND_VIVO = "vivo"

    const val SUFFIX_360 = "_360"

    fun getChannel(context: Context): String? {
        return ""
    }

    fun isHuawei(context: Context): Boolean {
        return listOf(BRAND_HUAWEI).contains(getChannel(context))
    }

    fun isSupported(context: Context): Boolean {
        return true
    }

    fun isAllowed(context: Context): Boolean {
        return true
    }
}
