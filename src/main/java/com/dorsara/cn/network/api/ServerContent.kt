/*
 * Maps a BaseResponse code to an outcome: 0 is success, 201 triggers
 * AuthChecker.handleExpiredToken, and any other code is a failure. The three extensions differ
 * only in delivery: a return value or exception, a code callback, or success and failure
 * callbacks.
 */
package com.dorsara.cn.network.api

import app.course.model.BaseResponse
import app.util.AuthChecker

const val CODE_TOKEN_EXPIRE = 201
const val CODE_OK = 0

/**
 * Example: code 500 throws an Exception with message "500". Code 201 still returns data, which may
 * be null, after expiry is handled.
 */
fun <T> BaseResponse<T>.dataConvert(): T? {
    return when (this.code) {
        CODE_OK -> {
            this.data
        }

        CODE_TOKEN_EXPIRE ->{
            AuthChecker.handleExpiredToken()
            this.data
        }

        else -> {
            throw Exception("${this.code}")
        }
    }
}

/**
 * Code 0 also reaches onResult; only 201 is withheld from it.
 */
fun <T> BaseResponse<T>.getCode(onResult:(code:Int)->Unit){
    when (this.code) {
        CODE_TOKEN_EXPIRE ->{
            AuthChecker.handleExpiredToken()
        }
        else -> {
            onResult(this.code)
        }
    }
}
fun <T> BaseResponse<T>.dataConvert(
    onSuccess: (T) -> Unit,
    onFailed: (String) -> Unit,
    onResult: (() -> Unit)? = null,
) {
    when (this.code) {
        CODE_OK -> {
            // A success response with null data throws NullPointerException here.
            onSuccess(this.data!!)
        }

        CODE_TOKEN_EXPIRE ->{
            // onResult runs before expiry handling and only for code 201.
            onResult?.invoke()
            AuthChecker.handleExpiredToken()
        }

        else -> {
            onFailed("${this.code}")
        }
    }
}
