/*
 * Locale helpers: a supported-language lookup with a fallback, the app language set per course,
 * and formatters for the device locale tag and timezone offset.
 */
package app.util

import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object LocaleUtil {

    private val supportedLanguages = mutableListOf<String>().apply {
        add("zh")
        add("en")
    }

    var defaultLocale = "zh"


    /**
     * Device language is returned only if it is zh or en; fr or an empty language gives
     * defaultLocale.
     */
    fun getSupportedLanguage(): String {
        val language = Locale.getDefault().language
        return if (TextUtils.isEmpty(language) || !supportedLanguages.contains(language)) {
            defaultLocale
        } else {
            language
        }
    }

    var sAppCurrentLanguage = "zh"
        get() = field

    /**
     * Always zh, whatever sAppCurrentLanguage or the device says.
     */
    val currentLocale: Locale
        get() = Locale("zh")


    fun getLocaleWithCountry(): String {
        // LocaleList exists from API 24. Output looks like en-US, or en- when the country is
        // empty.
        val locale = if (Build.VERSION.SDK_INT >= 24) LocaleList.getDefault()[0] else Locale.getDefault()
        return "${locale.language}-${locale.country}"
    }

    fun getTimezone(): String? {
        // SimpleDateFormat formats in the default zone, not the calendar's GMT, so the result is
        // the device offset, such as +0800.
        val tz = TimeZone.getTimeZone("GMT")
        val c =  Calendar.getInstance(tz, Locale.getDefault())
        return SimpleDateFormat("Z").format(c.time)
    }
}
