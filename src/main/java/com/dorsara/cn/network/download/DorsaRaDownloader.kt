/*
 * Tracks download scopes keyed by url concatenated with path. scopeMap holds every requested
 * scope, while taskScopeMap holds the launched ones, capped at MAX_SCOPE (30). request registers a
 * scope, launchScope starts it if there is room, and launchNext drops a finished key and starts
 * one waiting scope.
 */
package com.dorsara.cn.network.download

import java.util.concurrent.ConcurrentHashMap

object DorsaRaDownloader {
    private const val MAX_SCOPE = 30
    private val scopeMap by lazy { ConcurrentHashMap<String, DownloadScope>() }
    private val taskScopeMap by lazy { ConcurrentHashMap<String, DownloadScope>() }

    fun cotainScope(url: String, path: String): Boolean {
        return scopeMap.containsKey(url + path)
    }

    /**
     * 获取 url+path 对应的下载任务，不存在时新建并记录
     */
    fun request(url: String, path: String): DownloadScope? {
        var instance = scopeMap[url + path]
        // A new scope is created only when none is registered, so repeat calls for the same url
        // and path share one scope.
        if (instance == null) {
            instance = DownloadScope(url, path)
            scopeMap[url + path] = instance
        }
        return instance
    }

    /**
     * 删除已执行请求、启动未执行但在等待队列中的请求
     */
    @Synchronized
    fun launchNext(previousKey: String) {
        taskScopeMap.remove(previousKey)
        scopeMap.remove(previousKey)
        // ConcurrentHashMap iteration order is unspecified, so the waiting scope picked next need
        // not be the oldest; at most one is started per call.
        for ((_, v) in scopeMap) {
            if (v.isWaiting()) {
                v.isOccupy = true
                launchScope(v)
                break
            }
        }
    }

    @Synchronized
    fun launchScope(scope: DownloadScope) {
        // A scope refused here stays in scopeMap unstarted, so a later launchNext can still start
        // it.
        if (taskScopeMap.size >= MAX_SCOPE) {
            return
        }
        if (taskScopeMap.containsKey(scope.url + scope.path)) {
            return
        }
        taskScopeMap[scope.url + scope.path] = scope
        scope.isOccupy = true
        scope.launch()

    }

    fun removeAll() {
        for ((_, v) in scopeMap) {
            v.remove()
        }
        scopeMap.clear()
    }

}
