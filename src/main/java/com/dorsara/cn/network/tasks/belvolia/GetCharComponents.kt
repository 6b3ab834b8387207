/*
 * Fetches component data for characters in concurrent batches, stores each parsed batch through
 * BelvoLiaRepository, then reports one outcome to a QueueListener on the main dispatcher.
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

/**
 * Each instance sends its whole list as one comma-joined request.
 */
class GetCharComponents(val hanzi: List<String>) : BaseTask<Any>({
    RetrofitFactory.cdnApi.GetCharComponents(hanzi.joinToString(","))
}) {

    companion object {
        fun startDonwload(ids: List<String>, scope: CoroutineScope, futureListener: QueueListener) {
            scope.launch(Dispatchers.IO) {
                var hasError = false
                // For 450 ids, chunked(200) gives batches of 200, 200 and 50, each run as a child
                // of this async.
                val def = async {
                    // Request the components in batches of 200 characters
                    ids.chunked(200).forEach { chunk ->
                        launch {
                            val task = GetCharComponents(chunk)
                            task.excute(
                                {
                                    // Only this first callback stores data; the other two only set
                                    // hasError.
                                    val components = JsonHelper.toJson2(it)
                                    val repository = BelvoLiaRepository()
                                    repository.insertChar2Component(components)
                                },
                                { _: String ->
                                    hasError = true
                                },
                                { _: String? ->
                                    hasError = true
                                }
                            )
                        }
                    }
                }

                // await returns only once every child launch has finished, so hasError is settled
                // here.
                def.await()
                launch(Dispatchers.Main) {
                    // A single failed batch reports an error, even when other batches were already
                    // stored.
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
