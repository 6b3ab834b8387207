/*
 * Fetches word lists for several books in one request, stores them through LearnBookManager under
 * the language key, and reports to a QueueListener on the main dispatcher.
 */
package com.dorsara.cn.network.tasks.belvolia

import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.network.tasks.BaseTask
import app.lesson.download.LearnBookManager
import app.lesson.download.QueueListener
import app.util.JsonHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetBookWordList(
    val bids: List<String>,
    val lang: String = LearnBookManager.DBKey
) : BaseTask<Any>({
    /**
     * Ids are joined with commas, so ["a","b"] is sent as "a,b".
     */
    RetrofitFactory.cdnApi.GetBookWordList(bids.joinToString(","), lang)
}) {
    fun start(
        scope: CoroutineScope,
        futureListener: QueueListener
    ) {
        futureListener.onFinish()
        scope.launch(Dispatchers.IO) {
            excute({
                // The response is serialized to JSON before storage.
                val json = JsonHelper.toJson2(it)
                LearnBookManager.insertBookWordsList(json, lang)
                scope.launch(Dispatchers.Main) {
                    futureListener.onSuccess("")
                }
            }, {
                // Both failure callbacks report code 0 with an empty message.
                scope.launch(Dispatchers.Main) {
                    futureListener.onError(0, "")
                }
            }, {
                scope.launch(Dispatchers.Main) {
                    futureListener.onError(0, "")
                }
            })
        }
    }
}
