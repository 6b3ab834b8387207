/*
 * Fetches the book list for a language pair from the CDN API, saves it as JSON through
 * LearnBookManager, and reports the outcome to a QueueListener on the Main dispatcher.
 */
package com.dorsara.cn.network.tasks.belvolia

import app.lesson.download.LearnBookManager
import app.lesson.download.QueueListener
import app.util.JsonHelper
import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.network.tasks.BaseTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetBookList(val langPair: String) : BaseTask<Any>({
    RetrofitFactory.cdnApi.GetBookList(langPair)
}) {

    fun start(scope: CoroutineScope, futureListener: QueueListener) {
        // onFinish fires before the request even starts, so the listener receives it ahead of
        // onSuccess or onError.
        futureListener.onFinish()
        scope.launch(Dispatchers.IO) {
            // The request runs on the IO dispatcher.
            excute(
                onSuccessBlock = {
                    val sbookSummary = JsonHelper.toJson2(it)
                    LearnBookManager.saveBookSummary(
                        langPair,  sbookSummary
                    )
                    scope.launch(Dispatchers.Main) {
                        futureListener.onSuccess("")
                    }
                },
                onFailBlock = {
                    scope.launch(Dispatchers.Main) {
                        // Failure and exception both report code 0 with an empty message, so the
                        // listener cannot tell them apart.
                        futureListener.onError(0, "")
                    }
                },
                onExceptionBlock = {
                    scope.launch(Dispatchers.Main) {
                        futureListener.onError(0, "")
                    }
                }
            )

        }
    }
}
