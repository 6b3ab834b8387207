package com.dorsara.cn.wxapi

import android.text.TextUtils
import app.course.model.PurchaseProduct
import app.course.model.UserMembership
import app.datasync.AppPrefs
import k.f.a.payment.PayResult
import app.ui.util.logMessage
import app.util.AuthChecker
import app.util.Clock
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.GetWxPrepayIdTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WXPayEntryActivity() : PayActivity() {

    private suspend fun prepayCoroutine(productId: String) {
        GetWxPrepayIdTask(productId).excute({ request ->
            coroutineScope.launch(Dispatchers.Main) {
                applyOrderCoroutine(this@WXPayEntryActivity, request)
            }
        }, {
            showErrorMessage()
        }, {
            showErrorMessage()
        })
    }

    private suspend fun alipayResultCoroutine(payMap: Map<String, String>) {
        val payResult = PayResult(payMap)
        val result = payResult.result
        val resultStatus = payResult.resultStatus
        logMessage("$result        status:$resultStatus")
        // Only "9000" counts as success. "6001" falls through both branches and shows no error;
        // any other status shows the error message.
        if (TextUtils.equals(resultStatus, "9000")) {
            payDialog?.dismiss()
            // Even with a success status, a null result shows an error instead of notifying the
            // server.
            result?.let {
                notifyServer(it, false)
            } ?: showErrorMessage()
        } else if (resultStatus != "6001") {
            // 判断resultStatus 为非"9000"则代表可能支付失败
            showErrorMessage()
        }
    }

    private class RestoreErrorHandler(private val activity : WXPayEntryActivity) : (String) -> Unit {
        override fun invoke(message : String) {
            // Only the "101" code gets the no-restore message; all others get the generic retry
            // error.
            if(message == "101"){
                activity.showMessageDialogFromTask(R.string.premium_no_restore, R.string.title_error)
            }else{
                activity.showMessageDialogFromTask(R.string.err_and_try, R.string.title_error)
            }
        }
    }

    private class AuthInfoHandler(private val activity : WXPayEntryActivity) : (String) -> Unit {
        override fun invoke(it : String) {
            val prefs = AppPrefs.instance
            // A missing session user is compared as an empty id.
            val currentUserId = prefs.getSessionUserId()?:""
            val authInfo = UserMembership.getAuthInfo(activity, it)
            val isSameUser = AuthChecker.isSameUserAuth(activity, currentUserId, authInfo)
            // On a user mismatch, stored auth info is cleared and nothing else is written.
            if(!isSameUser){
                prefs.setAuthInfo(null)
                activity.showMessageDialogFromTask(R.string.err_and_try, R.string.title_error)
                return
            }
            // The auth info, version and pull time are all saved before onLoginClick runs.
            prefs.setAuthInfo(it)
            prefs.setAuthVersion(1)
            val current = Clock.getSyncedTimeMillis()
            prefs.setUserPullAuthMillis(current)
            activity.onLoginClick()
        }
    }

    private class RestoreFailureHandler(private val activity: WXPayEntryActivity) : (String?) -> Unit{
        override fun invoke(message: String?) {
            activity.showMessageDialogFromTask(R.string.err_and_try, R.string.title_error)
        }
    }

    private class ProSelectionHandler(private val activity : WXPayEntryActivity) : (PurchaseProduct, Int) -> Unit {
        override fun invoke(pro : PurchaseProduct, payType : Int) {
            // Only 0 selects Alipay; every other pay type goes to WeChat.
            if (payType == 0) {
                activity.requestAlipayOrderFromTask(pro.id)
            } else {
                activity.requestWeChatOrderFromTask(pro.id)
            }
        }
    }

    private class IndexSelectionHandler(private val activity : WXPayEntryActivity) : (Int) -> Unit {
        override fun invoke(index : Int) {
            activity.setPayType(index)
        }
    }

}
