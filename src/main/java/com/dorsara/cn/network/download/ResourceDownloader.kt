/*
 * Downloads a batch of remote files through DorsaRaDownloader and publishes one combined
 * TaskDownloadInfo through LiveData. The total is the number of distinct URLs. keyMap marks each
 * URL once it has been counted, so repeated callbacks or duplicate entries add to the counts at
 * most once. Counting and state changes run on the main thread through GlobalScope. When successes
 * plus failures equal the total, the state becomes 2; otherwise it is 1. start attaches the
 * observer and begins the requests, and cancel clears the downloader and posts 3.
 */
package com.dorsara.cn.network.download

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import download.task.TaskDownloadInfo
import app.ui.util.logMessage
import app.theme.RemoteFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ResourceDownloader(resources: List<RemoteFile>)  {
    var resources: List<RemoteFile> = resources
    val totalSize = resources.size
    private val resourcedownloadInfo = MutableLiveData<TaskDownloadInfo>()

    init {
        // Duplicate URLs count once; for example, three resources where two share a URL give a
        // total of 2.
        resourcedownloadInfo.postValue(TaskDownloadInfo(total = AtomicInteger(resources.map { it.url }.distinct().size)))
    }


    var keyMap = ConcurrentHashMap<String, Boolean>()

    private fun changeTaskState(newState: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            // Until a value has been posted, there is nothing to update and the change is dropped.
            val currentTaskInfo = resourcedownloadInfo.value ?: return@launch
            currentTaskInfo.state = newState
            resourcedownloadInfo.postValue(currentTaskInfo)
        }
    }

    @Synchronized
    private fun updateValue(newSuccess: Boolean, missingUrl: String? = null) {
        GlobalScope.launch(Dispatchers.Main) {
            val currentTaskInfo = resourcedownloadInfo.value ?: return@launch
            if (newSuccess) {
                currentTaskInfo.sucessCount.incrementAndGet()
            } else {
                currentTaskInfo.failedCount.incrementAndGet()
                missingUrl?.let { currentTaskInfo.notFountFileSet.add(it) }
            }
            // For example, with a total of 3, two successes and one failure, the sum reaches 3 and
            // the state becomes 2.
            if (currentTaskInfo.failedCount.get() + currentTaskInfo.sucessCount.get() == currentTaskInfo.total.get()) {
                // 2: 全部完成
                changeTaskState(2)
            } else {
                // 1: 下载中
                changeTaskState(1)
            }
        }
    }

    fun cancel() {
        DorsaRaDownloader.removeAll()
        // 3: 已取消
        changeTaskState(3)
    }

    fun start(lifecycleOwner: LifecycleOwner, observer: Observer<TaskDownloadInfo>) {
        resourcedownloadInfo.observe(lifecycleOwner, observer)
        changeTaskState(1)
        resources.map { resource ->
            val scope = DorsaRaDownloader.request(
                resource.url, resource.path
            )
            // putIfAbsent keeps an existing mark, so a URL already counted is not counted again
            // when it appears a second time.
            keyMap.putIfAbsent(resource.url, false)
            // A null scope is counted as a failure right away, without adding the URL to the
            // not-found set.
            if (scope == null) {
                if (keyMap[resource.url] == false) {
                    // 资源下载失败，没有立即返回状态选择
                    keyMap[resource.url] = true
                    updateValue(false)
                    // 使用keyMap 以及 同步方法来控制资源下载完成后的状态更新
                }
            } else {
                scope.observer(lifecycleOwner) {
                    when (it.status) {
                        // 5: 单个资源下载完成
                        5 -> {
                            // Only the first terminal status for a URL is counted; later callbacks
                            // find it marked true.
                            if (keyMap[it.url] == false) {
                                keyMap[it.url] = true
                                updateValue(true)

                            }
                        }

                        // 4: 单个资源下载失败
                        4 -> {
                            if (keyMap[it.url] == false) {
                                keyMap[it.url] = true
                                logMessage("下载失败  ${scope.url}", "lesson_download")
                                // Only not-found errors record the URL in notFountFileSet; other
                                // failures add only to the count.
                                updateValue(false, if (it.isNotFoundError) it.url else null)
                            }
                        }
                    }
                }
            }
            scope
        }.forEach {
            it?.start()
        }
    }
}
