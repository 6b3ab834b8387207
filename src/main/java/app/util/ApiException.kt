/*
 * Exception carrying an integer code, with optional string fields and an index that defaults to
 * -1.
 */
package app.util

class ApiException(val code: Int) : RuntimeException() {
    var uid: String? = null
    var auth: String? = null
    var encodeStr: String? = null
    var index: Int = -1
}
