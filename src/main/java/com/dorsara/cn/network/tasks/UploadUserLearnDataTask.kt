/*
 * Wraps the API's uploadBatch call on the given data string as a BaseTask.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.api.RetrofitFactory

class UploadUserLearnDataTask(val data: String) : BaseTask<Any>({
    RetrofitFactory.api.uploadBatch(data)
}) {

}
