/*
 * Keeps the months to show and the day lookup in the outer view; MonthAdapter binds each (year,
 * month) pair of months to a MonthView, which sizes itself from its week count and, while drawing,
 * reads days through CalendarDay.key. Neither setRange nor assigning days redraws anything, so
 * refresh must follow them for the change to show. MonthView is an inner class, so every month
 * grid sees the current days map when it next draws.
 */
package com.dorsara.cn.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import com.dorsara.cn.R
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * Streak calendar: one month grid per month of the range, oldest first, scrolled to the newest.
 * A day whose goal was hit is filled with the theme colour, a day kept by a shield is outlined,
 * and today is underlined. Call reset, setRange, set days, then refresh.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** Keyed by CalendarDay.toString(). */
    var days: Map<String, CalendarDay> = HashMap()

    /** (year, month 1..12) of every month shown, in order. */
    private val months = mutableListOf<Pair<Int, Int>>()

    /**
     * Declared above init, so it is already assigned when init sets it as the adapter.
     */
    private val monthAdapter = MonthAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = monthAdapter
    }

    /**
     * Also notifies the adapter, so the grids drop their months at once instead of waiting for
     * refresh.
     */
    fun reset() {
        months.clear()
        days = HashMap()
        monthAdapter.notifyDataSetChanged()
    }

    /**
     * Shows every month from the start month to the end month, both included; the days of month
     * only choose the months. An end before the start shows the start month alone.
     */
    fun setRange(
        startYear: Int, startMonth: Int, startDay: Int,
        endYear: Int, endMonth: Int, endDay: Int
    ): CalendarView {
        // Worked example: start 2023-11 and end 2024-02 add 2023-11, 2023-12, 2024-01 and 2024-02.
        // After February month becomes 3, and 2024*12+3 is more than 2024*12+2, so the loop stops.
        // The do-while adds the start month before the first check.
        months.clear()
        var year = startYear
        var month = startMonth
        do {
            months.add(year to month)
            month++
            if (month > 12) {
                month = 1
                year++
            }
        } while (year * 12 + month <= endYear * 12 + endMonth)
        return this
    }

    fun refresh() {
        monthAdapter.notifyDataSetChanged()
        if (months.isNotEmpty()) {
            // The newest month is the last item.
            scrollToPosition(months.lastIndex)
        }
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val view = MonthView(parent.context)
            view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            return MonthHolder(view)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val (year, month) = months[position]
            holder.monthView.setMonth(year, month)
        }

        override fun getItemCount(): Int = months.size
    }

    private class MonthHolder(val monthView: MonthView) : ViewHolder(monthView)

    /** Draws the month title, the weekday row and the day grid, weeks starting on Sunday. */
    private inner class MonthView(context: Context) : View(context) {
        private var year = 0
        private var month = 1

        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = dpIntToPx(14).toFloat()
        }
        private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val cellHeight = dpIntToPx(44)
        private val titleHeight = dpIntToPx(48)

        fun setMonth(year: Int, month: Int) {
            this.year = year
            this.month = month
            // A reused holder can switch to a month with a different number of weeks, and so a
            // different height; invalidate alone would keep the old height.
            requestLayout()
            invalidate()
        }

        /**
         * The result is the Sunday-based column of the 1st, from 0 to 6, because DAY_OF_WEEK runs
         * from SUNDAY (1) to SATURDAY (7). Clearing first sets every time field to its default
         * before the date is set.
         */
        private fun firstWeekday(): Int {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.set(year, month - 1, 1)
            return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        }

        private fun dayCount(): Int {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.set(year, month - 1, 1)
            // Gives 28 to 31, with February following leap years.
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }

        /**
         * Ceiling of the cells used divided by 7: a month starting on Saturday (offset 6) with 31
         * days fills (6 + 31 + 6) / 7 = 6 rows.
         */
        private fun weekCount(): Int = (firstWeekday() + dayCount() + 6) / 7

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // The height ignores heightMeasureSpec; five weeks give 48dp + 44dp * 6 = 312dp.
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Title, weekday row, then one row per week.
            setMeasuredDimension(width, titleHeight + cellHeight * (weekCount() + 1))
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val textColor = context.getThemeColor(R.attr.colorTextPrimary)
            val secondaryColor = context.getThemeColor(R.attr.colorTextSecondary)
            val themeColor = context.getThemeColor(R.attr.colorThemePrimary)
            val cellWidth = width / 7f
            // ascent is negative, so this is minus half the text height; subtracting it from a y
            // value centres the text vertically on that y.
            val baseline = (textPaint.descent() + textPaint.ascent()) / 2

            textPaint.isFakeBoldText = true
            textPaint.color = textColor
            canvas.drawText(
                String.format("%d-%02d", year, month),
                width / 2f, titleHeight / 2f - baseline, textPaint
            )
            textPaint.isFakeBoldText = false

            // This array is indexed by the Calendar day constants 1 to 7, so Calendar.SUNDAY + i
            // gives Sunday first and index 0 is never read.
            val weekdays = DateFormatSymbols.getInstance().shortWeekdays
            textPaint.color = secondaryColor
            for (i in 0 until 7) {
                canvas.drawText(
                    weekdays[Calendar.SUNDAY + i],
                    cellWidth * (i + 0.5f), titleHeight + cellHeight / 2f - baseline, textPaint
                )
            }

            val today = Calendar.getInstance()
            // 0.4 of the smaller cell side leaves a gap between the circles of neighbouring cells.
            val radius = Math.min(cellWidth, cellHeight.toFloat()) * 0.4f
            val offset = firstWeekday()
            for (day in 1..dayCount()) {
                val cell = offset + day - 1
                val cx = cellWidth * (cell % 7 + 0.5f)
                // The 1.5 skips the weekday row and centres on the grid row; cell 9 lands in
                // column 2 and week row 1, at cy = titleHeight + cellHeight * 2.5.
                val cy = titleHeight + cellHeight * (cell / 7 + 1.5f)
                val calendarDay = days[CalendarDay.key(year, month, day)]
                // A missing day or goal counts as no hit; a hit day is filled even when it is also
                // guarded.
                val hit = calendarDay?.dailyGoal?.isHitStreak() == true
                // Reset for each day because a hit day switches the text to white.
                textPaint.color = textColor
                if (hit) {
                    markPaint.style = Paint.Style.FILL
                    markPaint.color = themeColor
                    canvas.drawCircle(cx, cy, radius, markPaint)
                    textPaint.color = context.getColor(android.R.color.white)
                } else if (calendarDay?.isGuarded == true) {
                    markPaint.style = Paint.Style.STROKE
                    markPaint.strokeWidth = dpIntToPx(2).toFloat()
                    markPaint.color = themeColor
                    canvas.drawCircle(cx, cy, radius, markPaint)
                }
                canvas.drawText(day.toString(), cx, cy - baseline, textPaint)
                // Calendar.MONTH counts from 0, hence the + 1 to compare with month's 1 to 12.
                if (today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) + 1 == month &&
                    today.get(Calendar.DAY_OF_MONTH) == day
                ) {
                    markPaint.style = Paint.Style.FILL
                    markPaint.color = themeColor
                    // A bar one radius wide and 2dp high, 2dp below the circle's bottom edge.
                    canvas.drawRect(
                        cx - radius / 2, cy + radius + dpIntToPx(2),
                        cx + radius / 2, cy + radius + dpIntToPx(4), markPaint
                    )
                }
            }
        }
    }
}
