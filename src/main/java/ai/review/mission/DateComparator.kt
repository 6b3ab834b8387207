/*
 * Orders Date values chronologically by comparing their millisecond timestamps.
 */
package ai.review.mission

import java.util.Date

/**
 * 时间比较器
 *
 */
class DateComparator<T> : Comparator<Date> {
    override fun compare(o1: Date, o2: Date): Int {
        return compareValues(o1.time, o2.time)
    }
}
