/*
 * Entry point for keeping the widget's periodic refresh work scheduled. Both public calls run on
 * ThreadUtils.execute. scheduleRefresh always enqueues the work, while refreshNow enqueues only
 * when a widget exists and cancels otherwise.
 */
package app.streak.widget

import app.ui.util.logMessage
import app.util.StreakWidgetHelper
import app.util.ThreadUtils
import com.dorsara.cn.base.MainApp

object WidgetRefresher
{
    private val scheduler = WidgetWorkScheduler()

    private fun refreshSafely()
    {
        try
        {
            scheduler.enqueueRefresh()
        } catch (e: Exception)
        {
            logMessage("runInTryCatch  " + e.message)
            e.printStackTrace()
        }
    }

    // Unlike refreshSafely, this method does not catch exceptions from the helper or scheduler
    // calls.
    private fun refreshOrRetry()
    {
        val hasWidget = StreakWidgetHelper.hasWidgets(MainApp.getContext())
        if (hasWidget)
        {
            scheduler.enqueueRefresh()
        } else
        {
            scheduler.cancelRefresh()
        }
    }

    fun scheduleRefresh()
    {
        ThreadUtils.execute {
            refreshSafely()
        }
    }

    fun refreshNow()
    {
        ThreadUtils.execute {
            refreshOrRetry()
        }
    }
}
