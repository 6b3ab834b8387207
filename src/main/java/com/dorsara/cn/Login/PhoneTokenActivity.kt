/*
 * Runs phone-number sign-in with an SMS verification code. SMSSDK sends the code, and a 60-second
 * CountDownTimer locks the send label while the isCountDown flag is set. SMSLoginTask then checks
 * the number and code off the main thread. Login and the WeChat path are gated by the agreed flag,
 * which comes from the market channel and, on supported channels, the agreement checkbox. Success
 * routes either to course selection or to home, depending on whether a main-path course is found
 * among the user's courses.
 */
package com.dorsara.cn.Login

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.databinding.DataBindingUtil

import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK

import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.SMSLoginTask
import com.dorsara.cn.ui.course.CourseSelectActivity
import com.dorsara.cn.ui.home.HomeActivity
import com.dorsara.cn.wxapi.WXEntryActivity

import app.databinding.PhoneTokenBinding
import app.errorreport.PolicyLinks
import app.login.LoginManager
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.showShortToastText
import app.ui.util.showToastText
import app.util.ActivityNavigator
import app.util.CourseManager
import app.util.MarketChannel
import app.util.TextPatterns

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhoneTokenActivity : MainActivity(){

    private lateinit var binding: PhoneTokenBinding
    /**
     * Filled only by requestVerificationCode, so login uses the number the code was sent to, even
     * if the input was edited later.
     */
    private var phoneNumber: String = ""
    /**
     * True from startCountDown until the timer finishes or SMSSDK reports a failure; while true,
     * typing a valid number does not re-enable the send label.
     */
    private var isCountDown: Boolean = false
    /**
     * Recomputed in onCreate: true when the channel is not supported; otherwise false until the
     * checkbox is ticked.
     */
    private var agreed = true
    /**
     * Registered in onCreate and unregistered in onDestroy. Any result other than RESULT_COMPLETE
     * undoes startCountDown and re-enables the label only if the current input is a valid number.
     * The UI work is posted with runOnUiThread.
     */
    private var smsEventHandler: EventHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            if (result != SMSSDK.RESULT_COMPLETE) {
                runOnUiThread {
                    showShortToast(this@PhoneTokenActivity, R.string.err_and_try)
                    isCountDown = false
                    countDownTimer.cancel()
                    binding.hintText.text = "发送验证码"
                    binding.countTime.text = ""
                    binding.countTime.setGone()
                    setSendButtonEnabled(isPhoneValid(getPhoneInputText()))
                }
            }
        }

    }
    /**
     * Runs 60 seconds with 1-second ticks. Each tick shows whole seconds left by integer division,
     * e.g. 59,400 ms left gives "59s".
     */
    private var countDownTimer: CountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = (millisUntilFinished / 1000).toInt()
            binding.hintText.text = "重新发送"
            binding.countTime.text = "${seconds}s"
        }

        // Restores the same state as the SMS failure path, so the label is usable again only for a
        // valid number.
        override fun onFinish() {
            isCountDown = false
            binding.hintText.text = "发送验证码"
            binding.countTime.text = ""
            binding.countTime.setGone()
            setSendButtonEnabled(isPhoneValid(getPhoneInputText()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_token)
        // Must run before initAgreement, which adds the checkbox listener that later overwrites
        // this value.
        agreed = !MarketChannel.isSupported(this)
        binding.headerBar.backImageResId = R.drawable.ic_arrow_in_item_left
        binding.headerBar.setOnBackClickListener { onBackClick(it) }
        // Registered before any code request can be made, so failures from requestVerificationCode
        // are always delivered here.
        SMSSDK.registerEventHandler(smsEventHandler);
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Validates on every edit. An invalid number disables the label even mid-countdown,
            // but a valid one enables it only when no countdown is running.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phoneNumber = s.toString()
                if (isPhoneValid(phoneNumber)) {
                    if (!isCountDown) {
                        setSendButtonEnabled(true)
                    }
                } else {
                    setSendButtonEnabled(false)
                }
            }
        })
        binding.hintText.setOnClickListener { onSendCodeClick(it) }
        binding.contentLayout.setOnClickListener { onLoginClick(it) }
        // The input starts empty, so the label stays disabled until the watcher sees a valid
        // number.
        setSendButtonEnabled(false)
        initAgreement()
    }

    /**
     * The send label doubles as the button. Clickability and colour are switched together so the
     * visual state matches whether taps are accepted.
     */
    private fun setSendButtonEnabled(enabled: Boolean) {
        binding.hintText.isClickable = enabled
        binding.hintText.setTextColor(if (enabled) this.getThemeColor(R.attr.colorThemeText) else this.getThemeColor(R.attr.colorTextThird))
    }

    private fun showInvalidCodeToast() {
        showShortToastText("请输入正确的验证码")
    }

    private fun showInvalidPhoneToast() {
        showShortToastText("请输入正确的手机号码")
    }

    private fun getPhoneInputText(): String {
        return binding.phoneInput.text.toString().trim()
    }

    private fun openPrivacyPolicyPage() {
        PolicyLinks.openPrivacyPolicy()
    }

    private fun openTermsPage() {
        PolicyLinks.openTermsOfService()
    }

    /**
     * Same consent check as onLoginClick: without agreement it shows the warning instead of
     * opening the WeChat flow.
     */
    private fun openWechatLogin() {
        val privacy = " ${getString(R.string.privacy_policy)} "
        val terms = " ${getString(R.string.terms_service)} "
        if (agreed) {
            ActivityNavigator.startActivityWithParams(WXEntryActivity::class.java, mapOf("wx_login" to true))
        } else {
            showToastText(this, String.format(getString(R.string.privacy_warn), terms, privacy), false)
        }
    }

    /**
     * Builds the consent sentence by formatting the terms and privacy names, padded with spaces,
     * into the template. Each name's first occurrence becomes a tappable span covering the
     * padding. LinkMovementMethod is needed for taps on the spans to reach AgreementSpan.onClick.
     */
    private fun initAgreement() {
        val builder = SpannableStringBuilder()
        val privacy = " ${getString(R.string.privacy_policy)} "
        val terms = " ${getString(R.string.terms_service)} "
        val agreement = String.format(getString(R.string.login_u_agree), terms, privacy)
        val termsIndex = agreement.indexOf(terms)
        val privacyIndex = agreement.indexOf(privacy)
        builder.append("$agreement ")
        builder.setSpan(AgreementSpan(this) { openTermsPage() }, termsIndex, termsIndex + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(AgreementSpan(this) { openPrivacyPolicyPage() }, privacyIndex, privacyIndex + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.subtitle.text = builder
        binding.subtitle.movementMethod = LinkMovementMethod.getInstance()
        binding.subtitle.setHintTextColor(Color.TRANSPARENT)
        // Only supported channels show the checkbox, and it starts unticked, matching agreed =
        // false set in onCreate.
        if (MarketChannel.isSupported(this)) {
            binding.loginCheckBox.show()
            binding.loginCheckBox.isChecked = false
            binding.loginCheckBox.setOnCheckedChangeListener { _, isChecked -> agreed = isChecked }
        } else {
            binding.loginCheckBox.setGone()
        }
    }


    /**
     * Draws the link in the theme text colour without an underline and calls the given callback
     * when tapped.
     */
    class AgreementSpan(context: Context, callback: () -> Unit) : ClickableSpan() {
        private var context: Context? = context
        private var callback: (() -> Unit)? = callback

        override fun onClick(widget: View) {
            callback?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            context?.let { ds.color = it.getThemeColor(R.attr.colorThemeText) }
            ds.isUnderlineText = false
        }
    }


    private fun isPhoneValid(phone: String) = TextPatterns.isPhoneNumber(phone)

    /**
     * A code is accepted only as exactly four digits, e.g. "0421" passes and "421" or "04a1" fail.
     */
    private fun isCodeValid(code: String) = TextPatterns.isDigitsOfLength(code, 4)

    private fun onBackClick(view: View) {
        // Finishes through ActivityNavigator instead of calling finish() directly.
        ActivityNavigator.finishActivities(this::class.java)
    }

    private fun onSendCodeClick(view: View) {
        requestVerificationCode()
    }

    /**
     * The checks run in order: agreement first, then the current phone input, then the code. Each
     * failure shows one message and stops, so loginWithCode runs only when all three pass.
     */
    private fun onLoginClick(view: View) {
        val privacy = " ${getString(R.string.privacy_policy)} "
        val terms = " ${getString(R.string.terms_service)} "
        if (agreed) {
            if (isPhoneValid(getPhoneInputText())) {
                if (isCodeValid(binding.codeInput.text.toString())) {
                    loginWithCode()
                } else {
                    showInvalidCodeToast()
                }
            } else {
                showInvalidPhoneToast()
            }
        } else {
            showToastText(this, String.format(getString(R.string.privacy_warn), terms, privacy), false)
        }

    }

    /**
     * Stores the number and starts the countdown right after asking SMSSDK to send. A later send
     * failure is reverted by smsEventHandler.
     */
    private fun requestVerificationCode() {
        val phone = getPhoneInputText()
        if (isPhoneValid(phone)) {
            phoneNumber = phone
            SMSSDK.getVerificationCode("86", phone, "YOUR_SMS_TEMPLATE_ID", null)
            setSendButtonEnabled(false)
            startCountDown()
        } else {
            showInvalidPhoneToast()
        }
    }

    /**
     * Shows "60s" at once, so the label does not sit blank before the timer's first tick.
     */
    private fun startCountDown() {
        isCountDown = true
        binding.countTime.show()
        binding.hintText.text = "重新发送"
        binding.countTime.text = "60s"
        countDownTimer.start()
    }

    /**
     * Shows the progress indicator, then runs the task on Dispatchers.IO. The phone number comes
     * from phoneNumber, not the input field. Every outcome hides the progress indicator.
     */
    private fun loginWithCode() {
        binding.progress.show()
        activityScope().launch(Dispatchers.IO) {
            val code = phoneNumber
            val id = binding.codeInput.text.toString()
            SMSLoginTask("86", code, id).excute(
                {
                    val courses = it.courses
                    // Courses are sorted newest updatedAt first before being handed to
                    // findMainPathCourse.
                    val caCourse = CourseManager.findMainPathCourse(courses.sortedByDescending { c -> c.updatedAt })
                    // No main-path course: the session is saved with 2 and the user goes to course
                    // selection. Otherwise onLoginSuccess runs and home opens. Both branches first
                    // clear all activities but the preload one.
                    if (caCourse == null) {
                        LoginManager.saveLoginSession(this@PhoneTokenActivity, it, 2)
                        activityScope().launch(Dispatchers.Main) {
                            binding.progress.setGone()
                            ActivityNavigator.finishAllButPreload()
                            ActivityNavigator.startActivityWithParams(CourseSelectActivity::class.java)
                        }
                    } else {
                        activityScope().launch(Dispatchers.Main) {
                            binding.progress.setGone()
                            LoginManager.onLoginSuccess(this@PhoneTokenActivity, it)
                            ActivityNavigator.finishAllButPreload()
                            ActivityNavigator.startActivityWithParams(HomeActivity::class.java)
                        }
                    }
                },
                {
                    runOnUiThread {
                        binding.progress.setGone()
                        showShortToast(this@PhoneTokenActivity, R.string.err_and_try)
                    }
                },
                {
                    runOnUiThread {
                        binding.progress.setGone()
                        showShortToast(this@PhoneTokenActivity, R.string.err_and_try)
                    }
                }
            )
        }
    }


    /**
     * Unregistering the handler and cancelling the timer stop later SMS results and ticks from
     * touching this destroyed activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        SMSSDK.unregisterEventHandler(smsEventHandler)
        countDownTimer.cancel()
    }
}
