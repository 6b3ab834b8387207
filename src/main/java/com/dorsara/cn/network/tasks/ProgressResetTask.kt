/*
 * Wraps the resetProgress call for one courseId in an Any-typed BaseTask.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.api.RetrofitFactory

class ProgressResetTask(
    val courseId: String,
) : BaseTask<Any>(body = {
    RetrofitFactory.api.resetProgress(
        courseId = courseId,
    )
})
