/*
 * Wraps WorkManager to start or stop one periodic RefreshWorker job, registered under a single
 * unique name.
 */
package app.streak.widget

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.ui.screenwidget.RefreshWorker
import java.util.concurrent.TimeUnit

class WidgetWorkScheduler
{
    // The WorkManager is bound to the application context from MainApp once, when the scheduler is
    // constructed.
    private val workManager = WorkManager.getInstance(MainApp.getContext())
    fun cancelRefresh()
    {
        // The unique name here must match the one used in enqueueRefresh, or this cancel will not
        // reach that work.
        workManager.cancelUniqueWork("RefreshWorker_Periodic")
    }

    fun enqueueRefresh()
    {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .setRequiresBatteryNotLow(true)
            .setRequiresStorageNotLow(true)
            .build()
        // A 5-minute interval and an equal initial delay are requested. After a failed run, the
        // linear backoff adds one minute per retry.
        val prid = PeriodicWorkRequest.Builder(
            RefreshWorker::class.java,
            5 * 60 * 1000L, TimeUnit.MILLISECONDS
        )
            .setInitialDelay(5 * 60 * 1000L, TimeUnit.MILLISECONDS)
            .addTag("RefreshWorker_Periodic")
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1,
                TimeUnit.MINUTES
            )
            .setConstraints(constraints)
            .build()
        // With the UPDATE policy, a repeated enqueue changes the existing job's spec in place
        // instead of adding a second job.
        workManager.enqueueUniquePeriodicWork(
            "RefreshWorker_Periodic",
            ExistingPeriodicWorkPolicy.UPDATE,
            prid
        )
    }
}
