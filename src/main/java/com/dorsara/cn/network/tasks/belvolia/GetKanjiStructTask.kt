/*
 * Fetches the kanji structure for one language from the CDN API and, on success, saves it into a
 * course's stored data. start launches the request in the caller's scope on the IO dispatcher, and
 * the success, error and exception paths each end in their own callback.
 */
package com.dorsara.cn.network.tasks.belvolia

import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.network.tasks.BaseTask
import app.datasync.AppPrefs
import app.lesson.download.LearnBookManager
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.JsonHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetKanjiStructTask(
    val mainSope: CoroutineScope,
    val cid: String = CourseManager.getKanjiCourseId(),
    val lang: String = LearnBookManager.DBKey
) : BaseTask<Any>({ RetrofitFactory.cdnApi.GetKanjiStruct(lang) }) {
    fun start(
        cb: () -> Unit,
        errorCb: (() -> Unit)? = null,
        exceptionCb: (() -> Unit)? = null
    ) {
        mainSope.launch(Dispatchers.IO) {
            excute(
                {
                    // The update time is stored in whole seconds, so 1700000000123 ms becomes
                    // 1700000000.
                    AppPrefs.getInstance().setCourseUpdateTime(
                        cid,
                        DeviceInfo.getSyncedTimeMillis() / 1000
                    )
                    // Store the fetched kanji structure as JSON in the course data
                    val resultL = JsonHelper.toJson2(it)
                    CourseManager.getCourseConfig(cid).courseDataRepository.updateCourseData(
                        cid,
                        resultL
                    )
                    // cb runs only after the timestamp and data writes have both been made.
                    cb()
                },
                {
                    // Error and exception callbacks are optional and simply skipped when null.
                    errorCb?.invoke()
                },
                {
                    exceptionCb?.invoke()
                }
            )
        }
    }
}
