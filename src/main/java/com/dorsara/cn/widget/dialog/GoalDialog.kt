package com.dorsara.cn.widget.dialog

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import ai.review.mission.UserDataRepository
import app.datasync.AppPrefs
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setOnClickBlock
import com.dorsara.cn.R

/**
 * Lets the user pick the daily XP goal. Picking an option stores it as the user's goal and, when
 * today already has a goal row, moves today's goal to it; closing the dialog leaves the goal as it
 * was.
 */
class GoalDialog : Dialog {

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class DailyGoalDialogBuilder(
        private val context: Context,
        private val title: String?,
        private val onGoalChanged: () -> Unit
    ) {
        fun build(): GoalDialog {
            val dialog = GoalDialog(context, R.style.CheckDialog)
            val current = AppPrefs.getInstance().userCurrentDailyGoal

            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(20.dpIntToPx, 20.dpIntToPx, 20.dpIntToPx, 20.dpIntToPx)
                setBackgroundColor(context.getThemeColor(R.attr.colorCardBackground))
            }
            content.addView(context.createTextView().apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
                text = title ?: ""
            })
            GOAL_OPTIONS.forEach { goal ->
                content.addView(context.createTextView().apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { topMargin = 16.dpIntToPx }
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    // The goal in force is drawn in the theme colour.
                    setTextColor(
                        context.getThemeColor(
                            if (goal == current) R.attr.colorThemePrimary else R.attr.colorTextSecondary
                        )
                    )
                    text = "$goal ${context.getString(R.string.xp)}"
                    setOnClickBlock {
                        AppPrefs.getInstance().userCurrentDailyGoal = goal
                        UserDataRepository().updateTodayDailyGoal()
                        onGoalChanged()
                    }
                })
            }
            dialog.setContentView(content)
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.also {
                val layParams = it.attributes
                layParams.width = context.getScreenSize().x - 40.dpIntToPx
                layParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.attributes = layParams
            }
            return dialog
        }
    }

    companion object {
        // Daily XP goals offered; 10 is the goal a new profile gets at login, 30 the app default.
        val GOAL_OPTIONS = listOf(10, 20, 30, 50)
    }
}
