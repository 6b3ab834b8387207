/*
 * Uploads a batch of user learning data as one string.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.api.RetrofitFactory

class SyncUserLearnDataTask(val data: String) : BaseTask<Any?>({
    RetrofitFactory.api.syncBatch(data)
})
