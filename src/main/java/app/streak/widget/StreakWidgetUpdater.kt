/*
 * Builds the home-screen widget's RemoteViews and fills its single image with a bitmap drawn from
 * an off-screen StreakWidgetView. Work passes between threads in a fixed chain: updateWidgets
 * hands buildViews to ThreadUtils.execute, buildViews collects the goal, login, guard and streak
 * data and posts renderBitmap to the main thread, renderBitmap lays the view out and passes
 * drawBitmap2 back to ThreadUtils.execute, and drawBitmap2 posts pushBitmap, which sends the
 * result to AppWidgetManager. The same RemoteViews and StreakInfo objects travel through every
 * step.
 */
package app.streak.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import app.datasync.AppPrefs
import app.ui.util.dpIntToPx
import app.ui.util.logMessage
import app.util.StreakGuardManager
import app.util.ThreadUtils
import ai.review.mission.UserDataRepository
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.ui.common.PreloadActivity
import java.text.SimpleDateFormat
import java.util.Locale

fun updateWidgets(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int)
{
    // The try covers only the call to ThreadUtils.execute. An exception thrown inside the block is
    // caught here only if execute runs the block before returning.
    try
    {
        ThreadUtils.execute {
            buildViews(context, appWidgetManager, appWidgetId)
        }
    } catch (e: Exception)
    {
        logMessage("runInTryCatch  " + e.message)
        e.printStackTrace()
    }
}

private fun buildViews(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int)
{
    val views = RemoteViews(context.packageName, R.layout.streak_widget)
    val launchIntent: Intent = Intent(Intent.ACTION_MAIN)
    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
    launchIntent.setClass(MainApp.getContext(), PreloadActivity::class.java)
    launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every widget id.
    // FLAG_IMMUTABLE keeps the receiving side from changing the launch intent.
    val pending = PendingIntent.getActivity(MainApp.getContext(), 0, launchIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    views.setOnClickPendingIntent(R.id.widget_img, pending)

    // An EXACTLY spec of 160dp is later used for both width and height, so the view measures to
    // the same square as the bitmap.
    var sizeSpec = View.MeasureSpec.makeMeasureSpec(160.dpIntToPx(), View.MeasureSpec.EXACTLY)
    val repository = UserDataRepository()
    var goal = repository.getDailyGoal()
    var streakInfo = StreakWidgetView.StreakInfo(goal)
    streakInfo.isLogin = AppPrefs.getInstance().sessionUserId != null
    streakInfo.isProtected = StreakGuardManager.hasGuardOnDate(goal.date)
    streakInfo.streakDays = repository.getStreakDay()



    // A formatted date is only shown for a streak hit today or a guarded day. In every other case,
    // streakInfo.date stays null.
    if (streakInfo.goal.isHitStreak() || streakInfo.isProtected)
    {
        var date = streakInfo.goal.date
        try
        {
            // This parses goal.date as yyyy-MM-dd and reformats it with the app-language
            // date_format pattern. If parsing or the pattern fails, the catch below leaves the raw
            // goal.date string in place.
            var formatString = StreakWidgetView.loadString(context, R.string.date_format)
            val sourceFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            val targetFormat = SimpleDateFormat(formatString, Locale.ROOT)
            val sdate = sourceFormat.parse(date)
            date = targetFormat.format(sdate)
        } catch (e: Exception)
        {
            logMessage("runInTryCatch  " + e.message)
            e.printStackTrace()
        }

        streakInfo.date = date
    }


    // Prepare the view (layout + data)
    ThreadUtils.postToMain {
        renderBitmap(context, sizeSpec, streakInfo, views, appWidgetManager, appWidgetId)

    }


}

private fun renderBitmap(context: Context, sizeSpec: Int, streakInfo: StreakWidgetView.StreakInfo, views: RemoteViews, appWidgetManager: AppWidgetManager, appWidgetId: Int)
{
    val streakWidgetView = StreakWidgetView(context)
    streakWidgetView.layoutParams = ViewGroup.LayoutParams(160.dpIntToPx(), 160.dpIntToPx())
    streakWidgetView.render(streakInfo)
    // The drawing cache has to be enabled before measure and layout, so drawBitmap2 can read
    // drawingCache from a view that is never attached to a window.
    streakWidgetView.isDrawingCacheEnabled = true
    streakWidgetView.measure(sizeSpec, sizeSpec)
    streakWidgetView.layout(0, 0, 160.dpIntToPx(), 160.dpIntToPx())



    ThreadUtils.execute {
        drawBitmap2(streakWidgetView, views, appWidgetManager, appWidgetId)
    }

}


private fun drawBitmap2(streakWidgetView: StreakWidgetView, views: RemoteViews, appWidgetManager: AppWidgetManager, appWidgetId: Int)
{
    val bmp = Bitmap.createBitmap(160.dpIntToPx(), 160.dpIntToPx(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    val paint = Paint()
    // The cached view image is copied into a fresh ARGB_8888 bitmap of the same 160dp size, at
    // offset 0,0.
    canvas.drawBitmap(streakWidgetView.drawingCache, 0f, 0f, paint)
    ThreadUtils.postToMain {
        pushBitmap(views, bmp, appWidgetManager, appWidgetId)
    }
}

private fun pushBitmap(views: RemoteViews, bmp: Bitmap, appWidgetManager: AppWidgetManager, appWidgetId: Int)
{
    views.setImageViewBitmap(R.id.widget_img, bmp)
    appWidgetManager.updateAppWidget(appWidgetId, views)
}
