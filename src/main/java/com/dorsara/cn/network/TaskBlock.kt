/*
 * Holds two optional callbacks; end and error pass code and msg through.
 */
package com.dorsara.cn.network

class TaskBlock(
    private val endBlock: ((code: Int, msg: String?) -> Unit)? = null, private val errorBlock: ((code: Int, msg: String?) -> Unit)? = null
) {
    fun end(code:Int,msg: String? = null) {
        endBlock?.invoke(code,msg)
    }

    /**
     * A missing callback makes the matching call do nothing; msg defaults null.
     */
    fun error(code:Int,msg: String? = null) {
        errorBlock?.invoke(code,msg)
    }
}
