/*
 * Contract for a login provider: call init once, then sendRequest starts a login with optional
 * callbacks.
 */
package app.login

import android.content.Context

// ===== 提供者接口 =====
interface LoginProvider {
    fun init(context: Context)
    fun sendRequest(
        context: Context,
        onSuccess: ((uid: Any) -> Unit)? = null,
        onFailure: ((msg: String) -> Unit)? = null
    )
}
