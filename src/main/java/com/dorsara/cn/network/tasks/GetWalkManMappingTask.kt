package com.dorsara.cn.network.tasks

import app.datasync.AppPrefs
import app.lesson.cache.LessonIndexCache
import app.util.CourseManager
import app.util.DeviceInfo
import com.dorsara.cn.network.MappingModel
import com.dorsara.cn.network.api.RetrofitFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fetches the sentence-to-kp mapping of a course version and stores it in the course's sentence
 * repository.
 */
class GetWalkManMappingTask(
    val scope: CoroutineScope,
    val cid: String,
    val cv: Int,
) : BaseTask<MappingModel>({
    RetrofitFactory.cdnApi.getSentenceMapping(cid, cv)
}) {
    fun start(
        cb: () -> Unit,
        errorCb: (() -> Unit)? = null,
        exceptionCb: (() -> Unit)? = null
    ) {
        scope.launch(Dispatchers.IO) {
            excute({
                CourseManager.getCourseConfig(cid).sentenceRepository.updateMappingTable(cid, it)
                // The lesson-to-sentence maps cached from the old table are dropped, as after a course update.
                LessonIndexCache.getInstance().clearAll()
                // Seconds, as SentenceIndex.isTimeToUpdate reads it.
                AppPrefs.getInstance().setSentenceUpdateTime(cid, DeviceInfo.getSyncedTimeMillis() / 1000)
                scope.launch(Dispatchers.Main) { cb() }
            }, {
                scope.launch(Dispatchers.Main) { errorCb?.invoke() }
            }, {
                scope.launch(Dispatchers.Main) { exceptionCb?.invoke() }
            })
        }
    }
}
