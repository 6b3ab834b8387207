package com.dorsara.cn.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.WorkManager
import app.util.ActivityStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application: holds the app context for code outside components, a scope for work that outlives a
 * screen, and fills [ActivityStack] with the live activities in start order.
 */
class MainApp : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        // No manifest merger here: WorkManager's own initializer is not registered, so the streak widget's
        // refresh work needs it set up by hand.
        // Under Robolectric every test builds a new Application while WorkManager's singleton stays.
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().build())
        val metrics = resources.displayMetrics
        isTightMode = metrics.heightPixels / metrics.density < TIGHT_HEIGHT_DP
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                ActivityStack.activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                ActivityStack.activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    companion object {
        /** Screens shorter than this (in dp) get the compact question layouts. */
        private const val TIGHT_HEIGHT_DP = 640

        private lateinit var app: MainApp

        @get:JvmName("context")
        val context: Context
            get() = app

        fun getContext(): Context = app

        /** Work that must finish even when the screen that started it closes (uploads, reports). */
        val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        var isTightMode = false
            private set

        /** True until the home page has run its first data sync in this process. */
        private var neverIntoHomePage = true

        fun setNeverIntoHomePage(never: Boolean) {
            neverIntoHomePage = never
        }

        fun isNeverIntoHomePage(): Boolean = neverIntoHomePage
    }
}
