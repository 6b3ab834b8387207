/*
 * Tracks a batch download: a state code from the companion constants, the names of files not
 * found, and atomic success, failure and total counters. isComplete compares these counters, and
 * toString prints each field.
 */
package download.task

import java.util.HashSet
import java.util.concurrent.atomic.AtomicInteger

data class TaskDownloadInfo(
    var state:Int = STATE_IDLE, // 当前状态
    val notFountFileSet:HashSet<String> = hashSetOf(),
    var sucessCount:AtomicInteger = AtomicInteger(0),
    var failedCount:AtomicInteger = AtomicInteger(0),
    var total: AtomicInteger,
)
{
    companion object{

        const val STATE_IDLE = 0 // 闲置
        const val STATE_RUNNING = 1
        const val STATE_PAUSED = 2
        const val STATE_DONE = 3 // 已完成

    }

    /**
     * With a total of 10, 8 successes and 2 failures, this returns true for num 2 or null, but
     * false for num 1.
     */
    fun isComplete(num:Int? = null):Boolean{
        val resultFailedCount = failedCount.get()
        return if(num != null){ // 全部处理完且失败数量不超过 num 才算完成
            sucessCount.get()+resultFailedCount == total.get() && resultFailedCount <= num
        }else{ // 无数量限制，全部处理完即完成，失败数量不限
            sucessCount.get()+resultFailedCount == total.get()
        }
    }

    override fun toString(): String {
        return "TasksDownloadInfo(state=$state, notFountFileSet=$notFountFileSet, sucessCount=$sucessCount, failedCount=$failedCount, total=$total)"
    }


}
