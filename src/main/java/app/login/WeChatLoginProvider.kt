/*
 * Starts a WeChat authorization request with the user-info scope. init must run first to create
 * the API object, and sendRequest only dispatches the request.
 */
package app.login

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatLoginProvider : LoginProvider {
    /**
     * Because this is lateinit, calling sendRequest before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: IWXAPI
    override fun init(context: Context) {
        api = WXAPIFactory.createWXAPI(
            context, /*appId*/ "YOUR_WECHAT_APP_ID", true
        )
    }
    override fun sendRequest(
        context: Context,
        onSuccess: ((Any) -> Unit)?,
        onFailure: ((String) -> Unit)?
    ) {
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = ""
        }
        api.sendReq(req)
        // 此处不调用 onSuccess / onFailure
    }
}
