/*
 * Starts one learning-data upload per course config and sends a single end code to the optional
 * caller block once every upload has answered. Each success or failure callback increments a
 * shared atomic counter, and a failure also sets hasError. The callback that brings the counter up
 * to the config count sends 101 if any upload failed, otherwise 102.
 */
package app.lesson.download2

import android.content.Context
import app.data.repository.FullScopeFlags
import com.dorsara.cn.network.TaskBlock
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

class BatchSyncRunner(
    val scope: CoroutineScope,
    val context: Context,
    val batchConfig: List<CourseConfig>
) {
    class CourseConfig(
        val courseId: String,
        val neesSyncType: MutableList<String>,
        val fullScopeOption: FullScopeFlags
    ){
        var mode: Int = 0
    }


    /**
     * Set by any failure callback and read only by the callback that finishes the batch.
     */
    var hasError = false


    val totalCount = batchConfig.size
    val endCount = AtomicInteger(0)

    private fun checkAllDone(): Boolean = endCount.get() == totalCount
    fun runBatch(block: TaskBlock? = null) {
        // With no configs no upload would ever call back, so the end code is sent here or the
        // caller would never hear back.
        if (batchConfig.isEmpty()) {
            // 空配置
            block?.end(102)
            return
        }

        for (config in batchConfig) {
            UserLearnDataUploader(
                scope,
                context,
                courseId = config.courseId,
                fullOption = config.fullScopeOption,
                config.neesSyncType,
                mode = config.mode
            ).upload(TaskBlock(
                { response, json ->
                    if (endCount.incrementAndGet() == totalCount) {
                        if (hasError){
                            block?.end(101)
                        }else{
                            block?.end(102)
                        }

                    }
                },
                { response, json ->
                    hasError = true
                    if (endCount.incrementAndGet() == totalCount) { // 错误也计入完成
                        if (hasError){
                            block?.end(101)
                        }else{
                            block?.end(102)
                        }
                    }
                }
            ))
        }

    }
}
