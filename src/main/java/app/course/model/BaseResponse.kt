/*
 * Generic pair of an integer result code and a payload that may be null.
 */
package app.course.model

data class BaseResponse<T>(var code: Int, var data: T?)
