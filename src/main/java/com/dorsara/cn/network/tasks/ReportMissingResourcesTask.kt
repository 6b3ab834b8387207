/*
 * Wraps reportMissinResources in an Any-typed BaseTask, passing all keys as one string.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.api.RetrofitFactory

class ReportMissingResourcesTask(
    val keys: String,
) : BaseTask<Any>(body = {
    RetrofitFactory.api.reportMissinResources(
        keys = keys,
    )
})
