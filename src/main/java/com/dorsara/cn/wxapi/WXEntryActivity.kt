/*
 * Handles WeChat SDK callbacks for both login and sharing. onCreate and onNewIntent pass each
 * intent to the SDK, and onCreate also sends an auth request when the "wx_login" extra is true.
 * The SDK answers through onResp, which either passes the auth code to loginWithCode or reports a
 * share result. loginWithCode runs the login task on the IO dispatcher and routes every UI change
 * back through scope on the main dispatcher. Because onDestroy cancels scope, pending UI work is
 * dropped once the activity is destroyed.
 */
package com.dorsara.cn.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.course.model.LearnedCourse
import app.databinding.LoginBinding
import app.login.LoginManager
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.showToast
import app.util.ActivityStack
import app.util.CourseManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.WxLoginTask
import com.dorsara.cn.ui.course.CourseSelectActivity
import com.dorsara.cn.ui.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var wxApi: IWXAPI
    private lateinit var binding: LoginBinding
    /**
     * Main-dispatcher scope shared by all callbacks. The launch in loginWithCode overrides it with
     * Dispatchers.IO for the network task only.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    private fun loginWithCode(code: String) {
        binding.progress.show()
        // Each of the task's three callbacks posts its UI work with
        // scope.launch(Dispatchers.Main), so views are touched on the main thread whichever thread
        // the callback runs on.
        scope.launch(Dispatchers.IO) {
            WxLoginTask(code).excute(
                { loginResult ->
                    val resultCourses = loginResult.courses.sortedWith(UpdatedAtComparator())
                    val recentCourse = CourseManager.findMainPathCourse(resultCourses)
                    // With no main-path course, the session is saved right away (outside the
                    // main-thread launch) and the user goes to course selection. Otherwise
                    // onLoginSuccess runs on the main thread and the user goes home.
                    if (recentCourse == null) {
                        LoginManager.saveLoginSession(this@WXEntryActivity, loginResult)
                        scope.launch(Dispatchers.Main) {
                            binding.progress.setGone()
                            ActivityStack.startActivity(CourseSelectActivity::class.java)
                            // Other activities are cleared before this one finishes itself, so
                            // only the newly started screen remains.
                            ActivityStack.finishAllButPreload()
                            this@WXEntryActivity.finish()
                        }
                    } else {
                        scope.launch(Dispatchers.Main) {
                            binding.progress.setGone()
                            LoginManager.onLoginSuccess(this@WXEntryActivity, loginResult)
                            ActivityStack.startActivity(HomeActivity::class.java)
                            ActivityStack.finishAllButPreload()
                            this@WXEntryActivity.finish()
                        }
                    }
                },
                {
                    // The second and third callbacks behave identically: they hide the progress,
                    // show a generic error and close.
                    scope.launch(Dispatchers.Main) {
                        binding.progress.setGone()
                        this@WXEntryActivity.showToast(R.string.err_and_try)
                        this@WXEntryActivity.finish()
                    }
                },
                {
                    scope.launch(Dispatchers.Main) {
                        binding.progress.setGone()
                        this@WXEntryActivity.showToast(R.string.err_and_try)
                        this@WXEntryActivity.finish()
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_1)
        val login = intent.getBooleanExtra("wx_login", false)
        // The launching intent is handled before any request is sent. If it carries a response,
        // onResp can run from this call.
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true)
        wxApi.handleIntent(intent, this)
        if (login) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "login"
            val result = wxApi.sendReq(req)
            // sendReq returning false is treated as WeChat being unavailable. The user sees a
            // toast and the activity closes.
            if (!result) {
                runOnUiThread { showWechatMissingError(this) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null) {
            // A null resp is ignored. An OK response of any type other than the two checked below
            // leaves the activity open.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (resp is SendAuth.Resp) {
                    val code = resp.code
                    loginWithCode(code)
                } else if (resp is SendMessageToWX.Resp) {
                    showShortToast(R.string.share_succ, true)
                    // Closes every instance of this activity tracked by ActivityStack, not only
                    // this one.
                    ActivityStack.finishActivities(WXEntryActivity::class.java)
                }
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                showToast(R.string.login_auth_fail)
                finish()
            } else {
                showToast(R.string.err_and_try)
                finish()
            }
        }
    }

    override fun onReq(req: BaseReq?) {
    }

    private fun showWechatMissingError(activity: WXEntryActivity) {
        activity.showToast(R.string.err_no_wechat)
        activity.finish()
    }

    // Orders courses by most recently updated first
    private class UpdatedAtComparator : Comparator<LearnedCourse> {
        override fun compare(o1: LearnedCourse, o2: LearnedCourse): Int {
            // The arguments are swapped to give descending order. For example, updatedAt 200
            // versus 100 yields compareValues(100, 200) < 0, so the course at 200 sorts first.
            return compareValues(o2.updatedAt, o1.updatedAt)
        }
    }

}
