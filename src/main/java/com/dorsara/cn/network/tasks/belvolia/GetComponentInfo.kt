/*
 * Fetches component info for the given ids from the CDN API in concurrent batches of 200 and
 * stores each response through the repository. Once all batches finish, the listener gets a single
 * success or error call on the main dispatcher.
 */
package com.dorsara.cn.network.tasks.belvolia

import app.belvolia.repository.BelvoLiaRepository
import app.lesson.download.QueueListener
import app.util.JsonHelper
import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.network.tasks.BaseTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class GetComponentInfo(
    val ids: List<String>,
    val lang: String,
) : BaseTask<Any>(
    suspend {
        /**
         * The ids are sent as one comma-joined value, so ["a", "b"] becomes "a,b".
         */
        RetrofitFactory.cdnApi.GetComponentInfo((ids).joinToString(","), lang)
    },
) {

    companion object {
        fun startDonwload(ids: List<String>, lang: String, scope: CoroutineScope, futureListener: QueueListener) {
            scope.launch(Dispatchers.IO) {
                var hasError = false
                val def = async {
                    // request the ids in batches of 200, each batch in its own coroutine
                    ids.chunked(200).forEach {
                        launch {
                            GetComponentInfo(it, lang).excute({
                                BelvoLiaRepository().insertComponentInfo(lang, JsonHelper.toJson2(it))
                            }, {
                                hasError = true
                            }, {
                                hasError = true
                            })
                        }
                    }
                }
                // The async block completes only after all its child launches end, so this waits
                // for every batch.
                def.await()
                launch(Dispatchers.Main) {
                    // A single failed batch, such as 1 of 3, reports an error even though the
                    // other batches were stored.
                    if (hasError) {
                        futureListener.onError(0, "")
                    } else {
                        futureListener.onSuccess("")
                    }
                }
            }
        }
    }
}
