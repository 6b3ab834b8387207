package com.dorsara.cn.wxapi

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import app.data.repository.FullScopeFlags
import app.common.core.data.model.AuthInfo
import app.course.model.PurchaseProduct
import com.dorsara.cn.network.WXPayRequest as WxPayRequest
import app.common.core.databinding.ActivityInPayBinding
import app.datasync.AppPrefs
import app.ui.util.setGone
import app.util.AuthChecker
import app.util.CourseManager
import app.util.DeviceInfo
import app.lesson.download2.UserLearnDataUploader
import app.common.core.view.dialog.PayDialog
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dorsara.cn.BuildConfig
import com.dorsara.cn.R
import com.dorsara.cn.network.TaskBlock
import com.dorsara.cn.network.tasks.BaseTask
import com.dorsara.cn.network.tasks.GetAlipayPrepayIdTask
import com.dorsara.cn.network.tasks.SendAlipayPurchasedTask
import com.dorsara.cn.network.tasks.SendWxPurchasedTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WXPayEntryActivity : Activity() {

    private lateinit var binding: ActivityInPayBinding
    private var payDialog: PayDialog? = null
    private var products: Map<String, PurchaseProduct> = emptyMap()
    /**
     * IO keeps network tasks off the main thread, and SupervisorJob keeps one failed launch from
     * cancelling the others sharing this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Created lazily, so the WeChat API object is only built when a WeChat payment is first sent.
     */
    private val ApiLogin: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, BuildConfig.WX_APP_ID, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun bindProductsFromTask(task: BaseTask<Map<String, PurchaseProduct>>) {
        coroutineScope.launch {
            task.excute({
                // Assigned before showProducts runs, because the dialog is built from this map.
                products = it
                // Views may only be touched on the main thread, so the UI update is moved to
                // Dispatchers.Main.
                coroutineScope.launch(Dispatchers.Main) {
                    binding.progress.setGone()
                    showProducts()
                }
            }, {
                showLoadError()
            }, {
                showLoadError()
            })
        }
    }

    /**
     * isWx picks which purchase confirmation is sent for orderId; both paths then restore auth the
     * same way.
     */
    private fun sendPurchased(isWx: Boolean, orderId: String) {
        coroutineScope.launch {
            val task = if (isWx) SendWxPurchasedTask(orderId) else SendAlipayPurchasedTask(orderId)
            task.excute({
                // Stores the returned auth info once it has been verified for the current user
                fun restoreAuth() {
                    val userId = AppPrefs.getInstance().sessionUserId ?: ""
                    val authInfo = AuthInfo.getAuthInfo(this@WXPayEntryActivity, it)
                    // Auth is stored only if it checks out for the session user; otherwise any
                    // stored auth is cleared.
                    if (AuthChecker.isAuthValid(this@WXPayEntryActivity, userId, authInfo)) {
                        AppPrefs.getInstance().authInfo = it
                        AppPrefs.getInstance().authVersion = 1
                        AppPrefs.getInstance().userPullAuthMillis = DeviceInfo.currentMillis()
                        onPremiumRestored()
                    } else {
                        AppPrefs.getInstance().authInfo = null
                        showErrorDialog(R.string.premium_error_restore, R.string.title_error)
                    }
                }

                // restoreAuth runs whether the upload succeeds or fails, so a failed upload never
                // blocks restoring premium.
                val block = TaskBlock({ _, _ -> restoreAuth() }, { _, _ -> restoreAuth() })
                UserLearnDataUploader(
                    coroutineScope,
                    this@WXPayEntryActivity,
                    CourseManager.getCurrentCourseId(),
                    FullScopeFlags(),
                    listOf("badges")
                ).upload(block)
            }, {
                showErrorDialog(R.string.premium_error_restore, R.string.title_error)
            }, {
                showErrorDialog(R.string.premium_error_restore, R.string.title_error)
            })
        }
    }

    private fun requestAlipayOrder(productId: String) {
        coroutineScope.launch {
            GetAlipayPrepayIdTask(productId).excute({ alipay ->
                coroutineScope.launch(Dispatchers.Main) {
                    // Clears the dialog's spinner before handing off to the payment app.
                    payDialog?.progress?.setGone()
                    payWithAlipayFromTask(alipay)
                }
            }, {
                showPayError()
            }, {
                showPayError()
            })
        }
    }

    private fun requestWxPay(task: BaseTask<WxPayRequest>) {
        coroutineScope.launch {
            task.excute({ request ->
                coroutineScope.launch(Dispatchers.Main) {
                    payDialog?.progress?.setGone()
                    sendWeChatPayFromTask(request)
                }
            }, {
                showPayError()
            }, {
                showPayError()
            })
        }
    }

    private fun showProducts() {
        // The reference is kept so later payment steps can hide its progress view.
        payDialog = PayDialog(this, products).apply { show() }
    }

    private fun payWithAlipayFromTask(alipay: String) {
        checkLoginAndPayWithAlipay(alipay)
    }

    private fun sendWeChatPayFromTask(y: WxPayRequest) {
        y.sendWxPayReq(ApiLogin)
    }

    private fun onPremiumRestored() {
        // RESULT_OK tells the caller that premium was restored.
        setResult(RESULT_OK)
        finish()
    }

    private fun showErrorDialog(message: Int, title: Int) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.title_sure) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Closing this dialog finishes the activity, since there are no products to show.
     */
    private fun showLoadError(title: Int = R.string.title_error) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setPositiveButton(R.string.title_sure) { _, _ -> finish() }
            .show()
    }

    /**
     * Closing this dialog leaves the activity open, so the user can try paying again.
     */
    private fun showPayError(title: Int = R.string.title_error, message: String? = null) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.title_sure) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
