/*
 * Fetches reading base info for a key and ids, parses each top-level response entry into a
 * LessonInfo, stores them in HskReadingRepository under the key, then passes the raw response to
 * cb. Work runs in the given scope on the IO dispatcher, and excute picks the success, error or
 * exception callback.
 */
package com.dorsara.cn.network.tasks

import app.course.lesson.LessonInfo
import app.reading.repository.HskReadingRepository
import app.util.JsonHelper
import com.dorsara.cn.network.api.RetrofitFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GetHSKBaseInfoTask(
    val scope: CoroutineScope,
    val key: String,
    val ids: List<String>,
) : BaseTask<Any>({
    /**
     * Ids go out as one comma-joined string, so ["a","b"] becomes "a,b".
     */
    RetrofitFactory.cdnApi.getReadingBaseInfo(key, ids.joinToString(","))
}) {

    fun start(
        cb: ((Any) -> Unit),
        errorCb: (() -> Unit)? = null,
        exceptionCb: (() -> Unit)? = null,

        ) {

        scope.launch {
            // Every callback is invoked inside this block, so each runs on an IO thread rather
            // than the caller's thread.
            withContext(Dispatchers.IO) {
                excute(
                    {
                        val s = JsonHelper.toJson2(it)
                        val jo = JSONObject(s)
                        val keys = jo.keys()
                        val infoList = mutableListOf<LessonInfo>()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val infoJson = jo.getString(key)
                            val lessonInfo = JsonHelper.fromJson2(infoJson, LessonInfo::class.java)
                            infoList.add(lessonInfo)
                        }
                        val repository = HskReadingRepository()
                        // This key is the constructor property, because the loop's key is scoped
                        // to the while block.
                        repository.updateInfos(key, infoList)
                        cb(it)
                    },
                    {
                        errorCb?.invoke()
                    },

                    {
                        exceptionCb?.invoke()
                    }
                )
            }
        }

    }
}
