/*
 * Manages the home-screen streak widget: it refreshes placed instances, decides whether to prompt
 * the user to add one, and asks the launcher to pin it. Every widget check asks AppWidgetManager
 * for the ids bound to StreakWidget. The prompt history is a comma-joined list of date strings
 * stored under "widget_showed_date" through UserDataRepository. shouldShowPrompt reads that list
 * and recordShownDate appends today, so the three-day limit counts only the days on which
 * recordShownDate was called.
 */
package app.util

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import app.data.db.entity.UserStuff
import ai.review.mission.UserDataRepository
import com.dorsara.cn.ui.screenwidget.StreakWidget

object StreakWidgetHelper {

    val widgetClass = StreakWidget::class.java

    /**
     * Sends ACTION_APPWIDGET_UPDATE to StreakWidget with every current id so each instance is
     * redrawn. It does nothing below Android O or when no widget is placed.
     */
    private fun refreshWidget(context: Context) {
        if (isSupported() && hasWidgets(context)) {
            val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, widgetClass))
            val updateIntent = Intent(context, widgetClass).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            }
            context.sendBroadcast(updateIntent)
        }
    }

    private fun getWidgetIds(context: Context): IntArray {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        return appWidgetManager.getAppWidgetIds(
            ComponentName(
                context,
                widgetClass
            )
        )
    }

    fun shouldShowPrompt(context: Context):Boolean {
        // 检查基本条件，
        if (!canShowWidget(context)) return false
        val userDataRepository = UserDataRepository()
        var widgetShowedDateStuff = userDataRepository.getStuff("widget_showed_date")
        val showedDateStr = widgetShowedDateStuff?.stuffValue ?: ""

        val todayStr = app.util.DateUtils.getTodayString()
        // With no record, splitting "" gives [""], which has size 1 and still allows a prompt.
        // "d1,d2" with today d3 returns true, and "d1,d2,d3" returns false.
        val showedDates = showedDateStr.split(",").distinct()
        if (showedDates.contains(todayStr)) return false
        if (showedDates.size >= 3) return false

        return true
    }

    fun hasWidgets(context: Context): Boolean {
        val widgetIds = getWidgetIds(context)
        if (widgetIds.isNotEmpty()) {
            return true
        } else {
            return false
        }
    }

    fun isSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    fun requestPinWidget(context: Context) {
        if (hasWidgets(context)) {
            return
        }
        val manager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(
            context,
            widgetClass
        )

        // isSupported comes before the manager call in this short-circuit chain, because the pin
        // API needs Android O.
        if (getWidgetIds(context).isEmpty() && isSupported() && manager.isRequestPinAppWidgetSupported()) {
            val newWidget = Intent(context, widgetClass).apply {
                action = "dorsara.widget.pinned"
            }
            // FLAG_CANCEL_CURRENT replaces any earlier pending callback with the same request code
            // 0 and the same intent. The launcher broadcasts this "dorsara.widget.pinned" intent
            // when pinning succeeds.
            val successCallback = PendingIntent.getBroadcast(
                context,
                0,
                newWidget,
                PendingIntent.FLAG_IMMUTABLE
                        or PendingIntent.FLAG_CANCEL_CURRENT
            )

            manager.requestPinAppWidget(provider, null, successCallback)
        }
    }

    /**
     * Every condition must pass: Android O or higher, no widget already placed, and neither
     * PromptConditions check returning true.
     */
    fun canShowWidget(context: Context):Boolean{
        if (!isSupported()) return false
        if (hasWidgets(context)) return false
        if (PromptConditions.blocksWidgetPrompt()) return false
        if (PromptConditions.suppressesWidgetPrompt()) return false
        return true
    }


    /**
     * 异步刷新 widget
     */
    fun updateWidgetAsync(context: Context){
        // The id lookup and the update broadcast run through ThreadUtils.execute, not directly on
        // the calling thread.
        ThreadUtils.execute {
            refreshWidget(context)
        }
    }

    fun recordShownDate(){
        val userDataRepository = UserDataRepository()
        var widgetShowedDateStuff = userDataRepository.getStuff("widget_showed_date")
        val showedDateStr = widgetShowedDateStuff?.stuffValue ?: ""
        // Empty entries and repeats are dropped before today is appended. Recording twice on the
        // same day stores today twice, but shouldShowPrompt applies distinct, so that day counts
        // once.
        val showedDates = if (showedDateStr == "") emptyList() else showedDateStr.split(",").filter { it.isNotEmpty() }.distinct()
        val todayStr = app.util.DateUtils.getTodayString()
        userDataRepository.setStuff(UserStuff("widget_showed_date",(showedDates + todayStr).joinToString(",")))
    }
}
