/*
 * Runs a suspend request lambda and routes its BaseResponse to caller callbacks. excute lets
 * dataConvert choose success, failure or token error. getCode passes the response's integer code
 * and treats only 0 as success. Both catch any Exception, log the concrete subclass name, call the
 * overridable saveSessionWhenError hook and pass the message on.
 */
package com.dorsara.cn.network.tasks

import app.course.model.BaseResponse
import app.ui.util.logMessageE
import com.dorsara.cn.network.api.dataConvert
import com.dorsara.cn.network.api.getCode

/**
 * 网络请求任务，供回调时使用，通过协程，减少回调层级
 */
open class BaseTask<T>(private val body: suspend () -> BaseResponse<out T?>?) {

    /**
     * Runs before onSuccessBlock on every successful excute, so a holder can observe results
     * without per-call blocks; getCode never calls it.
     */
    var successAction: ((T) -> Unit)? = null

    open suspend fun excute(
        onSuccessBlock: ((T) -> Unit)? = null,
        onFailBlock: ((String) -> Unit)? = null,
        onExceptionBlock: ((String?) -> Unit)? = null,
        onTokenErro: (() -> Unit)? = null
    ) {
        try {
            // A token error goes straight to onTokenErro and does not call saveSessionWhenError,
            // unlike the other two failure paths.
            // BaseResponse.data is nullable whatever the type argument, so the cast only drops the ?.
            @Suppress("UNCHECKED_CAST")
            (body() as BaseResponse<T>).dataConvert({
                successAction?.invoke(it)
                onSuccessBlock?.invoke(it)
            }, {
                saveSessionWhenError()
                onFailBlock?.invoke(it)
            }, onTokenErro)
        } catch (e: Exception) {
            e.printStackTrace()
            val msg = e.message
            logMessageE("BaseTask Error: ${this::class.java.canonicalName}")
            saveSessionWhenError()
            onExceptionBlock?.invoke(msg)
        }
    }


    suspend fun getCode(
        onSuccessBlock: ((Int) -> Unit)? = null,
        onFailBlock: ((String) -> Unit)? = null,
        onExceptionBlock: ((String?) -> Unit)? = null
    ) {
        try {
            // The !! turns a null response into a NullPointerException, which the catch below
            // reports through onExceptionBlock.
            body()!!.getCode({
                if (it == 0) onSuccessBlock?.invoke(it) else {
                    saveSessionWhenError()
                    onFailBlock?.invoke(it.toString())
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            val msg = e.message
            logMessageE("BaseTask Error: ${this::class.java.canonicalName}")
            saveSessionWhenError()
            onExceptionBlock?.invoke(msg)
        }
    }

    /**
     * Empty by default; subclasses can override it to react on the failure, exception and
     * nonzero-code paths.
     */
    open fun saveSessionWhenError() {}
}
