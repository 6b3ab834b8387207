/*
 * Contract for a cancellable download that reports integer states through a callback.
 */
package app.lesson.download2

/**
 * 下载控制接口，下载状态通过 [stateCb] 回调通知。
 */
interface DownloadControl {


    fun start2()

    fun addNotFoundFiles(set: HashSet<String>) {}

    fun cancel()

    var stateCb: ((Int) -> Unit)?
}
