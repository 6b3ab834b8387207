/*
 * Requests data for the ids in bids and for lang on the IO dispatcher. The response goes through
 * JsonHelper.toJson2 and is parsed for that language, and any non-empty result is passed to
 * GetWordInfo.startDonwload on the same scope.
 */
package com.dorsara.cn.network.tasks.belvolia

import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.network.tasks.BaseTask
import app.lesson.download.LearnBookManager
import app.util.JsonHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All ids go out in one request as a single comma-joined string, together with lang.
 */
class GetWordsTs(val bids: List<String>, val lang: String) : BaseTask<Any>({ RetrofitFactory.cdnApi.GetWordsTs(bids.joinToString(","), lang) }) {

    fun start(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            excute({
                val res = JsonHelper.toJson2(it)
                val data = LearnBookManager.parseUpdatedCharWords(lang, res)
                // An empty parse result starts no download, and the task ends there.
                if (data.isNotEmpty()) {
                    GetWordInfo.startDonwload(data, lang, scope, null)
                }
            })
        }
    }
}
