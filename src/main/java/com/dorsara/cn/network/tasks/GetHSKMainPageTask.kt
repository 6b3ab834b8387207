/*
 * Fetches the HSK reading main-page LessonCatalog for a key and optional level from the CDN API.
 * It also registers a success action that stores the result through HskReadingRepository. start
 * launches the request in the caller's scope on Dispatchers.IO.
 */
package com.dorsara.cn.network.tasks

import app.course.lesson.LessonCatalog
import app.reading.repository.HskReadingRepository
import com.dorsara.cn.network.api.RetrofitFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetHSKMainPageTask(
    val scope: CoroutineScope,
    val key: String,
    val level: Int?
) : BaseTask<LessonCatalog>({
    /**
     * A null level is sent as null, not as a string; level 3 is sent as "3".
     */
    RetrofitFactory.cdnApi.getReadingMainPage(key, level?.toString())
}) {

    init {
        // Stores the catalog under key and level, with a null level saved as 0.
        successAction = {
            val hskReadingRepository = HskReadingRepository()
            hskReadingRepository.updateMainPage(
                key,
                level?: 0,
                it
            )
        }
    }

    fun start(
        cb: ((Any) -> Unit),
        errorCb: (() -> Unit)? = null,
        exceptionCb: (() -> Unit)? = null
    ) {
        scope.launch {
            withContext(Dispatchers.IO) {
                excute({
                    cb(it)
                }, {
                    // errorCb and exceptionCb may be null, in which case those outcomes do nothing
                    // here.
                    errorCb?.invoke()
                }, {
                    exceptionCb?.invoke()
                })
            }
        }
    }
}
