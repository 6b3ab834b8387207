package com.dorsara.cn.ui.screenwidget

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util.StreakWidgetHelper

/**
 * The periodic work enqueued by WidgetWorkScheduler: it asks every placed streak widget to redraw,
 * so the widget's message follows the time of day and the streak.
 */
class RefreshWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        StreakWidgetHelper.updateWidgetAsync(applicationContext)
        return Result.success()
    }
}
