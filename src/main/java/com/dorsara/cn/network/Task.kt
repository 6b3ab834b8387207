package com.dorsara.cn.network

/**
 * Shared Int codes for task results; const values are inlined where used.
 */
object Task {
    /***
     * task msg error code
     *
     */
    const val TASK_NO_NETWORK = 103

    /***
     * task msg error code
     *
     */
    const val TASK_COMMON_ERROR = 101

    /***
     * task msg success code
     *
     */
    const val TASK_COMPLETE = 102
}
