package com.dorsara.cn.widget.calendar

import app.data.db.entity.DailyGoal

/**
 * One day shown by CalendarView. month is 1 to 12. CalendarView looks days up by toString(), so
 * two days with the same date share one entry.
 */
class CalendarDay {
    var year = 0
    var month = 0
    var day = 0

    var dailyGoal: DailyGoal? = null

    /** The streak of this day was kept by a shield (a guard card). */
    var isGuarded = false

    override fun toString(): String = key(year, month, day)

    companion object {
        fun key(year: Int, month: Int, day: Int): String = "$year-$month-$day"
    }
}
