package com.dorsara.cn.ui.screenwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.streak.widget.WidgetRefresher
import app.streak.widget.updateWidgets

/**
 * The home-screen streak widget. Each placed instance shows a bitmap of StreakWidgetView drawn by
 * updateWidgets; RefreshWorker redraws it periodically while at least one instance is placed.
 */
class StreakWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateWidgets(context, appWidgetManager, appWidgetId)
        }
    }

    // The first instance placed starts the periodic refresh.
    override fun onEnabled(context: Context) {
        WidgetRefresher.scheduleRefresh()
    }

    // With the last instance removed, refreshNow finds no widget and cancels the periodic work.
    override fun onDisabled(context: Context) {
        WidgetRefresher.refreshNow()
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Sent by StreakWidgetHelper.requestPinWidget once the user confirms the pin.
        if (intent.action == ACTION_PINNED) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, StreakWidget::class.java))
            onUpdate(context, appWidgetManager, ids)
            WidgetRefresher.scheduleRefresh()
        }
    }

    companion object {
        const val ACTION_PINNED = "dorsara.widget.pinned"
    }
}
