/*
 * Shows the daily XP goal screen: a header bar with today's XP against its goal and the streak
 * count, and a horizontal list with one bar per recent day. onResume and the goal dialog's
 * callback both run updateHistoryList and updateGoalStats, so the screen rereads the repository
 * each time it returns to the front or the dialog closes. The adapter is created in onCreate
 * before onResume first writes a list to it. Both refreshes read the same repository instance,
 * which lives as long as the activity.
 */
package com.dorsara.cn.ui.home

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.ui.util.dp
import app.ui.util.getColorCompat
import app.ui.util.getStatusBarHeight
import ai.review.mission.UserDataRepository
import app.databinding.DailyGoalActivityBinding
import app.util.ActivityNavigator
import app.util.DateHelper as DateUtil
import com.dorsara.cn.widget.MissionProgressView
import com.dorsara.cn.widget.adapter.GoalProgressAdapter
import com.dorsara.cn.widget.dialog.GoalDialog
import java.util.ArrayList
import java.util.Calendar

class DailyGoalActivity : MainActivity() {

    private lateinit var binding: DailyGoalActivityBinding

    private var progressAdapter: GoalProgressAdapter? = null

    private var goalDialog: GoalDialog? = null

    private val dailyGoalRepository: UserDataRepository = UserDataRepository()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_goal)
        // The step view is given the status bar's height, so the content laid out after it starts
        // below the bar.
        binding.step.apply {
            layoutParams.height = this@DailyGoalActivity.getStatusBarHeight()
        }
        binding.progressBar.apply {
            setBgColor(getColorCompat(R.color.colorDailyGoalProgressBarBg))
            // The fill is white, as the header's words are, to stand out on the theme-coloured band (the paint's colour
            // above is opaque: its alpha dims the whole bar).
            setColors(getColorCompat(R.color.colorWhite), getColorCompat(R.color.colorWhite))
        }
        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@DailyGoalActivity, LinearLayoutManager.HORIZONTAL, false)
            progressAdapter = GoalProgressAdapter()
            adapter = progressAdapter
        }

        // The guideline's offset counts the status bar too, so the 44 dp band below it begins
        // under the bar and not behind it.
        binding.guideline.setGuidelineBegin(44.dp() + getStatusBarHeight())
        binding.toolbar.apply {
            backTintIdisAttr = false
            backTintId = R.color.colorSecondaryWhite
            setOnBackClickListener {
                ActivityNavigator.finishActivity(this@DailyGoalActivity.javaClass)
            }
        }

        binding.openGoalButton.setOnClickListener {
            showGoalDialog()
        }
        binding.calendarButton.setOnClickListener(OpenCalendarListener)
    }

    private fun showGoalDialog() {
        // The callback reads goalDialog when it runs, after build() has assigned it, so it
        // dismisses the dialog it belongs to before refreshing the list and the header.
        goalDialog = GoalDialog.DailyGoalDialogBuilder(this@DailyGoalActivity, getDialogTitle()) {
            goalDialog?.dismiss()
            updateHistoryList()
            updateGoalStats()
        }.build()
        // Showing a dialog on an activity that is already finishing can fail, so in that case the
        // dialog is built but never shown.
        if (!isFinishing) {
            goalDialog?.show()
        }
    }

    private fun getDialogTitle(): String = getString(R.string.daily_goal_dialog_title)

    /**
     * The object keeps no reference to the activity, so this one instance serves every click.
     */
    private object OpenCalendarListener : View.OnClickListener {
        override fun onClick(view: View?) {
            ActivityNavigator.startActivity(CalendarActivity::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a dialog that is still open from outliving the activity's window.
        goalDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        updateHistoryList()
        updateGoalStats()
    }

    private fun updateGoalStats() {
        val todayDate = DateUtil.getTodayDate()
        val today = dailyGoalRepository.getDailyGoal(todayDate)
        // The same goal record feeds the bar and the text, so both always show the same numbers.
        binding.progressBar.setProgress(today.curXp, today.goal)
        binding.currentProgressText.text = "${today.curXp} / ${today.goal} ${getString(R.string.xp)}"
        binding.streakDayTxt.text = dailyGoalRepository.streakDay.toString()
    }

    private fun updateHistoryList() {
        val recentDateList = getRecentDates()
        val newList = ArrayList<MissionProgressView.ProgressData>()
        val calendar = Calendar.getInstance()
        // Each date becomes one bar labelled with its weekday name; the single Calendar is reused
        // by resetting its time for each date.
        recentDateList.forEachIndexed { i, date ->
            val goal = dailyGoalRepository.getDailyGoal(date)
            MissionProgressView.ProgressData().apply {
                curProgress = goal.curXp
                // Each day's bar uses that day's goal as its total; a goal of 0 counts as 1, so a
                // day without XP is not shown as done.
                totalProgress = maxOf(goal.goal, 1)
                calendar.time = DateUtil.parseDate(date)
                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                this.date = resources.getString(DateUtil.getWeekdayResId(dayOfWeek))
                isToday = DateUtil.isToday(date)
                newList.add(this)
            }
        }
        // Setting vMs replaces the adapter's whole list with the newly built days.
        progressAdapter?.vMs = newList
    }

    private fun getRecentDates(): List<String> {
        val today = DateUtil.getTodayDate()
        val recentDates = DateUtil.getRecentDateList(today, 6, false, false,  true)

        // The result is read as a map keyed by date, so a date with no stored goal counts as not
        // hitting the streak.
        val dailyGoals = dailyGoalRepository.getDailyGoalDao().getDailyGoalsBeforeIncludeNow(7)

        // first recent day that hit the streak, today if none did
        var finalDate: String? = null
        for (day in recentDates) {
            if (dailyGoals.containsKey(day) && (dailyGoals[day]?.isHitStreak() == true)) {
                finalDate = day
                break
            }
        }
        // The list actually shown is built again, anchored at the date found above, with all three
        // flags set to true.
        return DateUtil.getRecentDateList(finalDate ?: today, 6, true, true,  true)
    }
}
