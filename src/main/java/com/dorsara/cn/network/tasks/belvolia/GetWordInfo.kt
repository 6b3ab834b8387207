/*
 * Fetches word info for a list of ids in batches of 200 and stores each batch's result through
 * LearnBookManager as JSON. It then reports the outcome to the optional listener on the main
 * thread. If any batch reaches either of the two non-success callbacks, the whole run is reported
 * as an error.
 */
package com.dorsara.cn.network.tasks.belvolia

import app.lesson.download.LearnBookManager
import app.lesson.download.QueueListener
import app.util.JsonHelper
import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.network.tasks.BaseTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class GetWordInfo(val ids: List<String>, val lang: String) :
    BaseTask<Any>(
        {
            /**
             * The ids are joined with commas, so ["a","b"] goes out as "a,b" in one request.
             */
            RetrofitFactory.cdnApi.GetWordInfo(ids.joinToString(","), lang)
        }
    ) {
    companion object {
        fun startDonwload(ids: List<String>, lang: String, scope: CoroutineScope, futureListener: QueueListener?) {
            scope.launch(Dispatchers.IO) {
                var hasError = false
                val tasks =
                    async {
                        // Request the words in batches of 200 ids
                        ids.chunked(200).forEach {
                            // Each batch runs as a child coroutine of the async block, so the
                            // batches run concurrently.
                            launch {
                                var task = GetWordInfo(it, lang)
                                task.excute(
                                    {
                                        LearnBookManager.insertWords(lang, JsonHelper.toJson2(it))
                                    },
                                    {
                                        hasError = true
                                    },
                                    {
                                        hasError = true
                                    },
                                )
                            }
                        }
                    }
                // An async block completes only after its child launches finish, so this waits for
                // every batch before reporting.
                tasks.await()
                launch(Dispatchers.Main) {
                    if (hasError) {
                        // One failed batch is enough to report an error, passing code 0 and an
                        // empty message.
                        futureListener?.onError(0, "")
                    } else {
                        futureListener?.onSuccess("")
                    }
                }
            }
        }
    }
}
