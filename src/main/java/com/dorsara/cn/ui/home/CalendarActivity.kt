/*
 * Builds the streak calendar from stored daily goals and from the dates covered by guard items.
 * loadData collects the guard dates first, because toCalendarDay reads guardDates to flag guarded
 * days. It then merges the goals for guarded dates with all goals, sorts them by date, sets the
 * calendar's month range and hands the view a day map. onCreate binds the layout and sets up the
 * header before calling loadData once, so binding must be set before loadData runs.
 */
package com.dorsara.cn.ui.home

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import ai.review.mission.UserDataRepository
import app.data.db.entity.DailyGoal
import app.databinding.CalendarBinding
import com.dorsara.cn.widget.calendar.CalendarDay
import app.util.ActivityNavigator
import app.util.DeviceInfo
import app.util.DateUtils
import app.util.StreakGuardManager
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import java.util.Calendar
import java.util.Date

class CalendarActivity : MainActivity() {
    private lateinit var binding: CalendarBinding
    private  val dataRepository = UserDataRepository()
    /**
     * Keyed by CalendarDay.toString(); a later day with the same string replaces an earlier one.
     */
    private val calendarDays = HashMap<String,CalendarDay>()

    // 用来记录补签 的日期
    private val guardDates = mutableListOf<String>()

    private fun toCalendarDay(goal:DailyGoal):CalendarDay{
        return CalendarDay().apply {
            dailyGoal = goal
            isGuarded = guardDates.contains(goal.date)
            year = goal.calender.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so adding 1 gives months 1 to 12; March becomes 3.
            month = goal.calender.get(Calendar.MONTH) + 1
            day = goal.calender.get(Calendar.DAY_OF_MONTH)
        }
    }
    private fun loadData(){
        val list = dataRepository.getDailyGoalDao().getAllDailyGoal()
        // Keeps only the items for which StreakGuardManager.hasGuardDates is true.
        val shieldItems = dataRepository.getAllUserItems().filter {
                e ->
            StreakGuardManager.hasGuardDates(e)
        }
        // 补签卡的那一天
        for (shieldItem in shieldItems) {
            // One guardDate entry can hold several dates joined by "/". They are split, flattened
            // and de-duplicated through toSet, so ["a/b", "b"] gives [a, b]. This happens within
            // one item only, so two items can still add the same date.
            val guardDate = shieldItem.info?.guardDate?.map { entry ->
                entry.split("/")
            }?.flatten()?.toSet()?.toList()
            guardDate?.let { guardDates.addAll(it) }
        }
        val guardDailyGoal = dataRepository.getDailyGoals(guardDates)
        // Goals for guarded dates go in first, keyed by date, so that goals from the full list are
        // checked against them.
        val mapGoal = LinkedHashMap<String,DailyGoal>()
        for (dailyGoal in guardDailyGoal) {
            mapGoal[dailyGoal.date] = dailyGoal
        }
        val summaryMapDailyGoal = LinkedHashMap<String,DailyGoal>()
        summaryMapDailyGoal.putAll(mapGoal)
        for (dailyGoal in list) {
            val dateDailyGoal = summaryMapDailyGoal[dailyGoal.date]
            // 如果存在但是达成了，写入，如果存在但是没达成不写
            // 如果不存在那么写入
            if (dateDailyGoal == null){
                summaryMapDailyGoal[dailyGoal.date] = dailyGoal
            }else{
                if (dailyGoal.isHitStreak()){
                    summaryMapDailyGoal[dailyGoal.date] = dailyGoal
                }
            }
        }
        // Sorted in ascending order by parsed date, so index 0 is the earliest goal.
        val summaryDailyGoal = summaryMapDailyGoal.values.toList().sortedWith(DateComparator())
        val calendar = Calendar.getInstance()
        // The reference time is the synced time minus 7,200,000 ms, which is two hours. At 01:30
        // on the 1st of a month, the reference still falls in the previous month, so the range
        // ends there.
        val startData = Date(DeviceInfo.getSyncedTimeMillis()-1000*3600*2)
        calendar.time = startData

        binding.calendarView.reset()
        // With no goals, the range covers only the reference month, with start and end built from
        // the same year and month.
        if (summaryDailyGoal.isEmpty()) {
            binding.calendarView
                .setRange(
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH] + 1, 1,
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH] + 1, 2)
        }else {
            // 获取最早的日期
            val firstList = summaryDailyGoal[0]
            val dayCalendar = firstList.calender

            // An earliest goal later than the reference time falls back to the reference month;
            // otherwise the range starts at the earliest goal's month.
            if (dayCalendar.after(calendar)){
                binding.calendarView
                    .setRange(
                        calendar[Calendar.YEAR],
                        calendar[Calendar.MONTH] + 1, 1,
                        calendar[Calendar.YEAR],
                        calendar[Calendar.MONTH] + 1, 2)
            }else{
                binding.calendarView
                    .setRange(
                        dayCalendar[Calendar.YEAR],
                        dayCalendar[Calendar.MONTH] + 1, 1,
                        calendar[Calendar.YEAR],
                        calendar[Calendar.MONTH] + 1, 2)
            }


        }

        // days is assigned only when there are goals; with none, the view keeps what reset left.
        if (summaryDailyGoal.isNotEmpty()){
            for (i in summaryDailyGoal.indices) {
                val day = toCalendarDay(summaryDailyGoal[i])
                calendarDays[day.toString()] = day
            }
            binding.calendarView.days = calendarDays
        }

        // Runs on both paths, after the range and any days have been set.
        binding.calendarView.refresh()
    }

    private fun handleBackClick(activity: CalendarActivity, view: View) {
        // Closes the activities of this class through ActivityNavigator.
        ActivityNavigator.finishActivities(activity::class.java)
    }

    private fun setupHeader() {
        setStatusBarHeight(binding.headStep)
        
        binding.headerBarInCalendar.setTitle(getString(R.string.calendar))
        binding.headerBarInCalendar.backImageResId = R.drawable.ic_arrow_in_item_left
        binding.headerBarInCalendar.setOnBackClickListener { view -> handleBackClick(this, view) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bindContentView = DataBindingUtil.setContentView<CalendarBinding>(this, R.layout.activity_calendar)
        binding = bindContentView
        setupHeader()
        loadData()
    }
    /**
     * Orders goals by DateUtils.parseDate of their date strings rather than by comparing the
     * strings themselves.
     */
    class DateComparator :Comparator<DailyGoal> {
        override fun compare(o1: DailyGoal, o2: DailyGoal): Int {
            return compareValues(DateUtils.parseDate(o1.date),DateUtils.parseDate(o2.date))
        }

    }

}
