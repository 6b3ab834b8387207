/*
 * Sends missing-resource URLs to a report task on the app-wide scope, using the IO dispatcher.
 */
package app.ui.widget

import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.network.tasks.ReportMissingResourcesTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object  ResourceReporter {
    /**
     * Read once, when the object is first used.
     */
    private val downloadBaseUrl: String = RetrofitFactory.downloadBaseUrl

    fun getHost(): String {
        return downloadBaseUrl
    }

    fun reportMissing(url: String) {
        // Empty URLs are dropped without reporting.
        if (url.isEmpty()) return
        // Every occurrence of the host is removed; a URL from another host is reported whole.
        MainApp.appScope.launch(Dispatchers.IO) {
            // 只上报去掉主机部分的路径
            ReportMissingResourcesTask(url.replace(getHost(), "")).excute()
        }
    }
}
