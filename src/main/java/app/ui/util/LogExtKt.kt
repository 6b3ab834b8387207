/*
 * Routes every logging name through debugLog, which writes at error level. All names use the tag
 * "logExtension" except logMessage and logWithTag, which take their own.
 */
package app.ui.util

import android.util.Log
import com.dorsara.cn.BuildConfig

/**
 * Debug logging under the names the callers use; like [logMessage], it writes only in debug
 * builds.
 */
private const val LOG_TAG = "logExtension"

private fun debugLog(tag: String, msg: String?) {
    if (BuildConfig.DEBUG) {
        // A null message is written as the text "null", so no name here passes null on to Log.
        Log.e(tag, msg ?: "null")
    }
}

@JvmName("logMessageOf")
fun logMessage(msg: String?, tag: String = LOG_TAG) = debugLog(tag, msg)

fun String.logError() = debugLog(LOG_TAG, this)

@JvmName("logErrorOf")
fun logError(msg: String?) = debugLog(LOG_TAG, msg)

fun String.printLog() = debugLog(LOG_TAG, this)

/**
 * Any object is accepted and logged by its toString; null still ends as "null".
 */
@JvmName("printLogOf")
fun printLog(msg: Any?) = debugLog(LOG_TAG, msg?.toString())

fun String.log() = debugLog(LOG_TAG, this)

@JvmName("logOf")
fun log(msg: String?) = debugLog(LOG_TAG, msg)

fun logDebug(msg: String?) = debugLog(LOG_TAG, msg)

fun logDebugMessage(msg: String?) = debugLog(LOG_TAG, msg)

fun String.logE() = debugLog(LOG_TAG, this)

fun String.logErrorMessage() = debugLog(LOG_TAG, this)

@JvmName("logErrorMessageOf")
fun logErrorMessage(msg: String?) = debugLog(LOG_TAG, msg)

fun String.logInfo() = debugLog(LOG_TAG, this)

fun String.logException() = debugLog(LOG_TAG, this)

fun String.logFilePath() = debugLog(LOG_TAG, this)

fun String.logWithTag(tag: String) = debugLog(tag, this)

fun logMessageE(msg: String?) = debugLog(LOG_TAG, msg)

/**
 * The same logging as member calls, for callers that want an object to call on.
 */
object LogUtil {
    fun logMessage(msg: String?) = debugLog(LOG_TAG, msg)

    fun log(msg: String?) = debugLog(LOG_TAG, msg)
}
