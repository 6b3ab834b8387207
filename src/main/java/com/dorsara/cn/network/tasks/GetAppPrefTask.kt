/*
 * Builds a request for app preferences for the given keys through RetrofitFactory.cdnApi and runs
 * it through excute on the IO dispatcher inside the caller's scope.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.data.database.global.GlobalDB
import com.dorsara.cn.network.api.RetrofitFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetAppPrefTask(val scope: CoroutineScope, val keys: List<String>) : BaseTask<Any>(
    {
        /**
         * Keys are sent as one comma-joined string, so ["a", "b"] becomes "a,b".
         */
        RetrofitFactory.cdnApi.getAppPreference(keys.joinToString(","))
    }
) {
    fun start(cb: (Any) -> Unit, errorCb: (() -> Unit)? = null, exceptionCb: (() -> Unit)? = null) {
        // Runs on the caller's thread before launching, and its result is discarded.
        GlobalDB.getInstance()
        scope.launch {
            withContext(Dispatchers.IO) {
                // Each wrapper ignores its argument, so errorCb and exceptionCb receive no failure
                // detail.
                excute(cb, { _ ->
                    errorCb?.invoke()
                }, { _ ->
                    exceptionCb?.invoke()
                })
            }
        }
    }
}
