package app.util

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import app.ui.util.LogUtil
import com.dorsara.cn.R
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DateHelper {
    /**
     * 一天是24小时
     * 一天的毫秒数
     */
    const val DAY_MILLIS = 1000L * 60 * 60 * 24

    /**
     * 半天毫秒数
     */
    const val HALF_DAY_MILLIS = DAY_MILLIS / 2

    /**
     * 两小时的毫秒数
     */
    const val TWO_HOURS_MILLIS = 2 * 60 * 60 * 1000L
    private const val SECONDS_PER_MINUTE = 60
    private const val HOURS_PER_DAY = 24
    const val DATE_FORMAT = "yyyy-MM-dd"
    const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /**
     * 解析日期字符串，结果加上两个小时
     * @return millis
     */
    fun parseTime(str: String, format: String = DATE_FORMAT): Long {
        val formatter: SimpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        formatter.timeZone = TimeZone.getDefault()
        return (formatter.parse(str)?.time ?: 0L) + TWO_HOURS_MILLIS
    }

    /**
     * 格式化毫秒时间戳，先减去两个小时
     */
    fun formatMillis(dataFormat: String = DATE_FORMAT, millisL: Long): String {
        var millis = millisL
        var formatter = SimpleDateFormat(dataFormat, Locale.getDefault())
        formatter.timeZone = TimeZone.getDefault()
        return formatter.format(Date(millis - TWO_HOURS_MILLIS))
    }

    private fun formatDate(date: Date): String {
        val formatter: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        return formatter.format(date)
    }

    fun formatDateWithPattern(date: Date, format: String): String {
        val formatter: SimpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        formatter.timeZone = TimeZone.getDefault()
        return formatter.format(date)
    }

    fun formatDuration(
        context: Context,
        millis: Long,
        simple: Boolean = false,
    ): String {
        var remainMillis = millis
        val str = StringBuilder()
        // The value is divided as seconds. 5400 gives 1 hour and 30 minutes, and leftover seconds
        // under a minute are dropped.
        val hours = (remainMillis / 3_600).toLong() // 每小时3,600 秒
        remainMillis %= 3_600// 小时的剩余秒数
        val minutes = (remainMillis / 60).toLong() // 每分钟60秒
        if (hours > 0) {
            str.append(
                hours.toString()
                    + " "
                    + getUnitLabel(
                        context,
                        hours.toInt(),
                        TimeUnit.HOURS,
                        simple,
                    ),
            )
        }
        if (minutes > 0) {
            str.append(
                "" + (if (hours > 0) " " else "") + minutes.toString()
                    + " "
                    + getUnitLabel(
                        context,
                        minutes.toInt(),
                        TimeUnit.MINUTES,
                        simple,
                    ),
            )
        }
        // Any input under 60 still prints a "0" minutes label, so the result is never empty.
        if (hours <= 0 && minutes <= 0) {
            str.append(
                "0 " + getUnitLabel(
                    context,
                    0,
                    TimeUnit.MINUTES,
                    simple,
                ),
            )
        }
        return str.toString()
    }

    fun formatClock(ms: Int): String? {
        val str = StringBuilder()
        val formatter: Formatter = Formatter(str, Locale.getDefault());
        val totalSeconds = ms / 1000;
        val seconds: Int = totalSeconds % SECONDS_PER_MINUTE;
        // Minutes wrap at 60 but hours do not. 3_725_000 ms gives "1:02:05" and 65_000 ms gives
        // "01:05".
        val minutes: Int = (totalSeconds / SECONDS_PER_MINUTE) % SECONDS_PER_MINUTE;
        val hours: Int = totalSeconds / 3600;
        str.setLength(0);
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }


    fun getUnitLabel(context: Context, amount: Int, level: TimeUnit, simple: Boolean = false): String {
        // When simple is true, the singular label is used for every amount.
        val isSingular = simple || amount == 1
        return when (level) {
            TimeUnit.DAYS ->
                context.getString(if (isSingular) R.string.days_1 else R.string.days)
            TimeUnit.HOURS ->
                context.getString(if (isSingular) R.string.hrs_1 else R.string.hrs)
            TimeUnit.MINUTES ->
                context.getString(if (isSingular) R.string.mins_1 else R.string.mins)
            else -> ""
        }
    }

    fun getFormattedNow(pattern: String = DATE_FORMAT): String {
        // The clock is shifted back two hours, so this matches strings from formatMillis and
        // parseTime.
        return formatDateWithPattern(Date(Clock.currentTimeMillis() - TWO_HOURS_MILLIS), pattern)
    }

    /**
     * 判断是否同一个月
     * 秒级时间戳
     */
    fun isSameMonth(target: Long): Boolean {
        // Calendar.YEAR and Calendar.MONTH are both compared.
        val calendar = Calendar.getInstance()
        val nowYear = calendar[Calendar.YEAR]
        val nowMonth = calendar[Calendar.MONTH]
        calendar.timeInMillis = target * 1000 - TWO_HOURS_MILLIS
        return nowYear == calendar[Calendar.YEAR] && nowMonth == calendar[Calendar.MONTH]
    }

    fun isThisMonth(date: String): Boolean {
        return isSameMonth(parseTime(date) / 1000)
    }

    /**
     * 判断是不是同一周
     * 秒级时间戳
     */
    fun isThisWeek(target: Long): Boolean {
        // The target is in seconds and gets the same two-hour shift as formatMillis.
        val targetTime = target * 1000 - TWO_HOURS_MILLIS
        val cal = Calendar.getInstance()
        cal.firstDayOfWeek = Calendar.MONDAY
        // 一年的第一周至少包含4天
        cal.minimalDaysInFirstWeek = 4
        // This sets today's date with hour, minute and second at zero before moving to Monday.
        cal[cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DATE], 0, 0] =
            0
        cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        val weekStart = cal.timeInMillis
        // 获取下一个周末时间，每周的开始时间加上7天等于下周的开始
        cal.add(Calendar.DAY_OF_WEEK, 7)
        val weekEnd = cal.timeInMillis
        // The range runs from Monday 00:00 to the following Monday, and both ends count.
        return targetTime in weekStart..weekEnd
    }


    fun isToday(date: String): Boolean {
        if (TextUtils.isEmpty(date)) {
            return false
        }
        // This compares against the shifted "today", so it only matches strings in DATE_FORMAT.
        return date == getFormattedNow()
    }


    @Throws(ParseException::class)
    fun parseCalendar(dateStr: String): Calendar {
        val date = SimpleDateFormat(DATE_FORMAT).parse(
            dateStr,
        )
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    /**
     * 字符串转Date对象（年-月-日）
     */
    fun parseDate(date: String?): Date? {
        val formatDate = SimpleDateFormat(DATE_FORMAT)
        // Using ParsePosition means unparseable text returns null instead of throwing
        // ParseException.
        return formatDate.parse(date, ParsePosition(0))
    }


    fun getRemainingHoursToday(): Int {
        // 创建日期并设置当前时间
        val date = Date(System.currentTimeMillis() - TWO_HOURS_MILLIS)
        val ca = Calendar.getInstance()
        val endOfDay = Calendar.getInstance()
        ca.time = date
        endOfDay.time = date
        endOfDay[Calendar.HOUR_OF_DAY] = 23
        endOfDay[Calendar.MINUTE] = 59
        endOfDay[Calendar.SECOND] = 59
        // The hour comes from the two-hour-shifted clock. At 10:15 the shifted hour is 8, which
        // gives 15.
        return endOfDay[Calendar.HOUR_OF_DAY] - ca[Calendar.HOUR_OF_DAY]
    }

    fun getDaysFromMillis(millis: Long): Int {
        return if (millis <= 0) {
            0
        } else ((millis * 1000) / DAY_MILLIS).toInt() + 1
    }

    fun getDaysFromNow(day: String?): Int {
        if (TextUtils.isEmpty(day)) {
            return 0
        }
        val formatter = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val diffMillis = formatter.parse(day).time - Clock.currentTimeMillis()
            var res = (diffMillis / DAY_MILLIS).toInt()
            // A remainder of 12 hours or more rounds up to another day. Past dates and parse
            // failures give 0.
            if (diffMillis % DAY_MILLIS >= (1000L * 60 * 60 * 12)) {
                res++
            }
            return if (res > 0) res else 0
        } catch (ignore: ParseException) {
            ignore.printStackTrace()
            return 0
        }
    }

    class Countdown {
        var unit: TimeUnit = TimeUnit.DAYS
        var num: Int = 0
        var passDeadline: Boolean = false
    }

    /**
     * start and end are in seconds. Every unit rounds up: 5 h 10 s gives 6 HOURS and 30 s gives 1
     * MINUTES.
     */
    fun getCountdown(start: Long, end: Long): Countdown {
        val c = Countdown()
        val diffSeconds = end - start
        // When end is not after start, the result is in DAYS: whole days overdue plus one. Equal
        // times give 1.
        if (diffSeconds <= 0) {
            c.passDeadline = true
        }
        val days = abs((diffSeconds * 1000) / DAY_MILLIS).toInt()
        if (c.passDeadline) {
            c.num = days + 1
            return c
        }
        if (days >= 1) {
            c.num = days + 1
            return c
        }
        val hours = (diffSeconds / (60 * 60)).toInt()
        if (hours >= 1) {
            // 23 hours or more is reported as 1 day instead of 24 hours.
            if (hours >= (HOURS_PER_DAY - 1)) {
                c.unit = TimeUnit.DAYS
                c.num = 1
                return c
            }
            c.unit = TimeUnit.HOURS
            c.num = hours + 1
            return c
        }
        val minutes = (diffSeconds / 60).toInt()
        // 59 minutes or more is reported as 1 hour.
        if (minutes >= SECONDS_PER_MINUTE - 1) {
            c.unit = TimeUnit.HOURS
            c.num = 1
            return c
        }
        c.unit = TimeUnit.MINUTES
        c.num = minutes + 1
        return c
    }

    fun getCurrentMinDate(): String {
        return formatDateWithPattern(
            Date(Clock.currentMillis() - TWO_HOURS_MILLIS),
            "yyyy-MM-dd",
        )
    }
    /**
     * 获得现在（秒）
     */
    fun getNow(): Long {
        // Seconds, not shifted by two hours.
        return (Clock.currentTimeMillis() / 1000)
    }

    fun getWeekOfThisYear() {

        // 创建 SimpleDateFormat 对象，用于格式化日期
        val format = SimpleDateFormat("yyyy-MM-dd")
        val todayString = formatDateWithPattern(Date(System.currentTimeMillis()), "yyyy-MM-dd")
        // 将字符串转换为 Date 对象
        val todayDate = format.parse(todayString)
        val calendar = GregorianCalendar()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.minimalDaysInFirstWeek = 4
        calendar.time = todayDate
        val weekInYear = calendar.get(Calendar.WEEK_OF_YEAR)
        val info = getWeekYear(calendar)
        LogUtil.logMessage("calendar weekInYear:$todayString $weekInYear      year: ${info.second}   weekYear: ${info.first}  ")
    }

    /**
     * Get the string resource of the day of week
     */
    fun getWeekdayRes(dayOfWeek: Int): Int {
        return when (dayOfWeek) {
            Calendar.SUNDAY -> R.string.sunday
            Calendar.MONDAY -> R.string.monday
            Calendar.TUESDAY -> R.string.tuesday
            Calendar.WEDNESDAY -> R.string.wednesday
            Calendar.THURSDAY -> R.string.thursday
            Calendar.FRIDAY -> R.string.friday
            Calendar.SATURDAY -> R.string.saturday
            else -> -1
        }
    }

    fun getShortWeekdayRes(dayOfWeek: Int): Int {
        return when (dayOfWeek) {
            Calendar.SUNDAY -> R.string.sunday_s
            Calendar.MONDAY -> R.string.monday_s
            Calendar.TUESDAY -> R.string.tuesday_s
            Calendar.WEDNESDAY -> R.string.wednesday_s
            Calendar.THURSDAY -> R.string.thursday_s
            Calendar.FRIDAY -> R.string.friday_s
            Calendar.SATURDAY -> R.string.saturday_s
            else -> -1
        }
    }

    /**
     * Determine whether target is the day before compareTo
     */
    fun isPreviousDay(target: Date, compareTo: Date): Boolean {
        val cal = Calendar.getInstance()
        // Set the date as the date of the Calendar
        cal.time = compareTo
        cal.add(Calendar.DATE, -1)
        // This compares exact instants, so the time of day must match as well.
        return cal.time == target
    }

    /**
     * 获取本周7天的日期（从一周的第一天开始）
     */
    fun getThisWeekDays(): List<String>? {
        val listDays: MutableList<String> = ArrayList()
        val cal = Calendar.getInstance()
        // 一年的第一周至少包含4天
        cal.minimalDaysInFirstWeek = 4
        // 设置为一周的第一天
        cal[cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH], 0, 0] = 0
        // The week start comes from the calendar's locale firstDayOfWeek, which is not forced to
        // Monday as it is in isThisWeek. The result always has 7 entries.
        cal[Calendar.DAY_OF_WEEK] = cal.firstDayOfWeek
        // 第一天
        val date = cal.time
        listDays.add(formatDate(date))
        for (i in 1..6) {
            // 后6天
            cal.add(Calendar.DAY_OF_WEEK, 1)
            listDays.add(
                formatDate(cal.time),
            )
        }
        return listDays
    }
    /**
     * 获取时区+和-
     */
    fun getTimezone(): String? {
        // Get system date as GMT date
        val localUtcDate: Date =
            Calendar.getInstance(
                TimeZone.getTimeZone("GMT"),
                Locale.getDefault(),
            ).time
        // Change format to display sign
        return SimpleDateFormat("Z").format(localUtcDate)
    }

    /**
     * 获取所在周的年份和当前年份
     */
    fun getWeekYear(calendar: Calendar): Pair<Int, Int> {
        val year: Int = calendar.get(Calendar.YEAR)
        // 设置起始周为一周的第一天
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        // 某一周一周的第一天
        val startOfWeek: Int = calendar.get(Calendar.YEAR)
        // 设置结束周为一周的最后一天
        calendar.add(Calendar.DAY_OF_WEEK, 6)
        // 某一周一周的最后一天
        val endOfWeek: Int = calendar.get(Calendar.YEAR)
        val week: Int = calendar.get(Calendar.WEEK_OF_YEAR)
        LogUtil.logMessage("Start of week year: $startOfWeek     End of week year: $endOfWeek    weekInYear: $week")
        // A week that spans two years belongs to the later year when it is week 1. Otherwise it
        // belongs to the year of its Monday.
        val finalYear: Int = if (startOfWeek != endOfWeek) {
            if (week == 1) {
                // 当开始周和结束周不在一年中，并且当前第一周，就把年份设置为结束周所在的年份
                endOfWeek
            } else {
                startOfWeek
            }
        } else {
            startOfWeek
        }
        return Pair(finalYear, year)
    }

    /**
     * 获取月份的日期列表
     */
    private fun listDaysOfMonth(dateStr: Date?): List<String> {
        val dayList: MutableList<String> = ArrayList()
        val cal = Calendar.getInstance()
        cal.time = dateStr
        val maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        cal[Calendar.DAY_OF_MONTH] = 1
        val dateFormater = SimpleDateFormat("yyyy-MM-dd")
        // This produces one "yyyy-MM-dd" entry per day, from the 1st to the month's actual last
        // day.
        for (i in 0 until maxDay) {
            dayList.add(dateFormater.format(cal.time))
            cal.add(Calendar.DAY_OF_MONTH, +1)
        }
        return dayList
    }

    fun getMonthDays(offset: Int): List<String> {
        val now = Calendar.getInstance()
        now.time = Date()
        // Moving to the 1st before adding months keeps the result inside the target month whatever
        // today's day is. This uses the unshifted clock.
        now[Calendar.DATE] = 1
        if (offset != 0) {
            now.add(Calendar.MONTH, offset)
        }
        val date = now.time
        return listDaysOfMonth(date)
    }

    /**
     * 返回以基准日期为起点、range 天范围内的日期列表
     * @param beginFrom 基准日期
     * @param range 范围
     * @param isFuture 是否是未来时间（如果为true正数为未来的天数）
     * @param addBaseToFirst 是否把基准日期加入到返回的第一个/最后一个
     * @param order true 为按时间先后升序排列
     */
    fun getDateRange(
        beginFrom: String,
        range: Int,
        isFuture: Boolean,
        addBaseToFirst: Boolean,
        order: Boolean,
    ): List<String> {
        val list: MutableList<String> = ArrayList()
        if (TextUtils.isEmpty(beginFrom)) {
            return list
        }
        if (range < 0) {
            return list
        }
        if (range == 0) {
            if (addBaseToFirst) {
                list.add(beginFrom)
            }
            return list
        }
        val calendar = Calendar.getInstance()
        var date: Date? = null
        try {
            date = SimpleDateFormat("yyyy-MM-dd").parse(beginFrom)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        calendar.time = date
        // With base X and range 2, going forward with order true gives [X, X+1, X+2] when the base
        // is added. With order false it gives [X+2, X+1, X].
        if (isFuture) {
            for (i in 0 until range) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                val dateStr = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
                if (order) {
                    list.add(dateStr)
                } else {
                    list.add(0, dateStr)
                }
            }
            if (addBaseToFirst) {
                if (order) {
                    list.add(0, beginFrom)
                } else {
                    list.add(beginFrom)
                }
            }
        } else {
            // Going backward with order true gives [X-2, X-1, X]. With order false it gives [X,
            //
            for (i in 0 until range) {
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                val dateStr: String =
                    SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
                if (order) {
                    list.add(0, dateStr)
                } else {
                    list.add(dateStr)
                }
            }
            if (addBaseToFirst) {
                if (order) {
                    list.add(beginFrom)
                } else {
                    list.add(0, beginFrom)
                }
            }
        }
        return list
    }

    /**
     * @return 今天之前的若干天，不包含今天
     */
    fun getPreviousDays(size: Int): List<String> {
        // This returns the size days before the shifted today, newest first, excluding today.
        return getDateRange(getFormattedNow(), size, isFuture = false, addBaseToFirst = false, order = false)
    }

    fun getPreviousDay(date: String): String {
        val calendar = Calendar.getInstance()
        var parsedDate: Date? = null
        try {
            parsedDate = SimpleDateFormat("yyyy-MM-dd").parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        calendar.time = parsedDate
        // Setting DATE to day minus one lets the lenient calendar roll back into the previous
        // month or year.
        calendar[Calendar.DATE] = calendar[Calendar.DATE] - 1
        return SimpleDateFormat("yyyy-MM-dd").format(
            calendar.time,
        )
    }

    fun getDayDifference(a: Long, b: /*秒级时间戳相差的天数，不满一天但跨日算两天*/Long): Int {
        var diff = 1
        val diffSeconds = abs(a - b)
        // Inputs are in seconds. One full day or more counts as 1 plus the whole days: 90000 s
        // gives 2.
        if (diffSeconds >= DateUtils.DAY_IN_MILLIS / 1000) {
            diff += (diffSeconds / (DateUtils.DAY_IN_MILLIS / 1000)).toInt()
        } else {
            // Under a day, the result is 2 only when the shifted day strings differ. Otherwise it
            // is 1.
            if (formatMillis("yyyy-MM-dd", a * 1000) != formatMillis("yyyy-MM-dd", b * 1000)) {
                diff++
            }
        }
        return diff
    }

    // The names below are the ones callers use through DateUtils.

    /** Today as DATE_FORMAT, on the same two-hour shifted day as getFormattedNow. */
    fun getToday(): String = getFormattedNow()

    fun todayDate(): String = getFormattedNow()

    fun getTodayString(): String = getFormattedNow()

    fun getTodayDate(): String = getFormattedNow()

    fun getDateString(): String = getFormattedNow()

    fun currentDateKey(): String = getFormattedNow()

    /** The shifted day of a millisecond time stamp, as DATE_FORMAT. */
    fun getDayKey(time: Long): String = formatMillis(DATE_FORMAT, time)

    /** A millisecond time stamp as a shifted day. */
    fun formatTimestamp(timestamp: Long, pattern: String = DATE_FORMAT): String = formatMillis(pattern, timestamp)

    /** A time stamp in seconds as a shifted day. */
    fun formatDateTime(time: Long): String = formatMillis(DATE_FORMAT, time * 1000)

    /** Start of the shifted day [date] (DATE_FORMAT) in milliseconds. */
    fun parseTimestamp(date: String): Long = parseTime(date)

    val Clock: app.util.Clock
        get() = app.util.Clock

    fun getRecentDateList(
        beginFrom: String,
        range: Int,
        isFuture: Boolean,
        addBaseToFirst: Boolean,
        order: Boolean,
    ): List<String> = getDateRange(beginFrom, range, isFuture, addBaseToFirst, order)

    fun getWeekdayResId(dayOfWeek: Int): Int = getWeekdayRes(dayOfWeek)

    fun formatClock(ms: Long): String? = formatClock(ms.toInt())
}
