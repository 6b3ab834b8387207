/*
 * Shows the screen before login, which offers two entry points, both gated by privacyAgreed. A tap
 * on the root layout opens WXEntryActivity with the wx_login flag. A tap on the footer starts
 * one-tap phone verification through SecVerify when the device supports it, and otherwise opens
 * PhoneTokenActivity. A token from verification goes to startPhoneLogin, which runs PhoneLoginTask
 * and routes to HomeActivity or CourseSelectActivity. onCreate must build customViews and set
 * privacyAgreed before setupViews installs the listeners that read them.
 */
package com.dorsara.cn.Login

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.mob.secverify.CustomUIRegister
import com.mob.secverify.GetTokenCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.PhoneLoginTask
import com.dorsara.cn.ui.course.CourseSelectActivity
import com.dorsara.cn.ui.home.HomeActivity
import com.dorsara.cn.wxapi.WXEntryActivity

import app.databinding.ActivityLoginBinding
import app.login.LoginManager
import app.login.LoginUiSettings
import app.course.model.LearnedCourse
import app.errorreport.PolicyLinks
import app.util.ActivityStack
import app.util.CourseManager
import app.util.MarketChannel
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getScreenHeight
import app.ui.util.getThemeColor
import app.ui.util.logMessage
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.showShortToastText

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.InputStream

class PreLoginActivity : MainActivity() {

    private lateinit var binding: ActivityLoginBinding

    /**
     * Holds the result of SecVerify.isVerifySupport(), read once in setupViews, and chooses
     * between one-tap verification and going straight to PhoneTokenActivity.
     */
    private var verifySupported = false

    /**
     * onCreate resets this: it becomes false only when MarketChannel.isSupported, and from then on
     * it follows the visible checkbox.
     */
    private var privacyAgreed = true

    /**
     * Handed to CustomUIRegister on every footer tap, so it must be filled before the footer
     * listener can fire.
     */
    private var customViews: List<View> = emptyList()

    /**
     * Builds one full-width text view (-1 is MATCH_PARENT), 48dp high, 309dp from the top with
     * 30dp side margins, and returns it in a list because addCustomizedUi takes a list.
     */
    private fun createChangePhoneView(): List<View> {
        val changePhoneView = TextView(this)
        changePhoneView.id = R.id.customized_view_id
        changePhoneView.text = getString(R.string.login_changephone)
        changePhoneView.setTextColor(getThemeColor(this,R.attr.colorThemeText))
        changePhoneView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18f)
        changePhoneView.setTypeface(Typeface.DEFAULT_BOLD)
        changePhoneView.gravity = Gravity.CENTER
        val params = RelativeLayout.LayoutParams(-1,dpIntToPx(48))
        params.leftMargin = dpIntToPx(30)
        params.rightMargin = dpIntToPx(30)
        params.topMargin = dpIntToPx(309)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        changePhoneView.layoutParams = params

        val changePhoneViewList = listOf<View>(changePhoneView)

        return changePhoneViewList

    }

    private fun openPrivacyPolicy() {
        PolicyLinks.openPrivacyPolicy()
    }

    private fun openTermsOfService() {
        PolicyLinks.openTermsOfService()
    }

    private fun setupViews() {
        verifySupported = SecVerify.isVerifySupport()

        val linksBuilder = SpannableStringBuilder()
        // The padded strings serve both as format arguments and as indexOf keys, so each span
        // covers its surrounding spaces. The login_u_agree format must contain both arguments, or
        // indexOf gives -1.
        val privacyPolicy  = " "+getString(R.string.privacy_policy) + " "
        val termService = " "+getString(R.string.terms_service) + " "

        val uAgreeString = getString(R.string.login_u_agree)
        val uAgreeStringAfterFormat = String.format(uAgreeString, termService, privacyPolicy)
        val firstLinkStartIndex = uAgreeStringAfterFormat.indexOf(termService)
        val secondLinkStartIndex = uAgreeStringAfterFormat.indexOf(privacyPolicy)
        // The appended trailing space falls outside both spans, so a tap past the last link does
        // not hit it.
        linksBuilder.append("$uAgreeStringAfterFormat ")
        linksBuilder.setSpan(
            ClickSpan(this) {
                openTermsOfService()
            },
            firstLinkStartIndex, firstLinkStartIndex + termService.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        linksBuilder.setSpan(
            ClickSpan(this) {
                openPrivacyPolicy()
            },
            secondLinkStartIndex, secondLinkStartIndex + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.hintText.text = linksBuilder
        // ClickSpan.onClick only fires on taps when this movement method is set.
        binding.hintText.movementMethod = LinkMovementMethod.getInstance()

        binding.hintText.setHintTextColor(Color.TRANSPARENT)
        // Without consent, a toast is shown instead of starting the login, and it names both
        // documents.
        binding.rootLayout.setOnClickListener {
            if(privacyAgreed){
                ActivityStack.startActivityWithParams(WXEntryActivity::class.java, mapOf("wx_login" to true))
            }else{
                var privacyWarnStr = String.format(getString(R.string.privacy_warn), termService, privacyPolicy)
                this.showShortToastText(privacyWarnStr,false)
            }
            return@setOnClickListener
        }

        //一键登录
        // 设置登陆界面样式等UI
        val secUISettings = LoginUiSettings.buildUiSettings(this)

        SecVerify.setUiSettings(secUISettings)

        binding.footerLayout.setOnClickListener {
            if(privacyAgreed){
                // The custom views are registered again on each tap, just before startSecVerify.
                // Their callback hides the progress and opens PhoneTokenActivity.
                if(verifySupported){
                    show(binding.progress)
                    CustomUIRegister.addCustomizedUi(customViews) {
                        binding.progress.setGone()
                        ActivityStack.startActivityWithParams(PhoneTokenActivity::class.java)
                    }
                    startSecVerify()
                }else{
                    ActivityStack.startActivityWithParams(PhoneTokenActivity::class.java)
                }
            }else{
                var privacyWarnStr = String.format(getString(R.string.privacy_warn), termService, privacyPolicy)
                this.showShortToastText(privacyWarnStr,false)

            }
            return@setOnClickListener

        }


        // The checkbox starts unchecked, which matches the false privacyAgreed set by onCreate for
        // this case.
        if (MarketChannel.isSupported(this)) {
            show(binding.loginCheckBox)
            binding.loginCheckBox.isChecked = false
            binding.loginCheckBox.setOnCheckedChangeListener { _, isChecked ->
                privacyAgreed = isChecked
            }
        } else {
            binding.loginCheckBox.setGone()
        }

        // Deferred until layout, because loadCroppedBackground reads bgImage.measuredWidth, which
        // is 0 before measuring.
        binding.bgImage.doOnGlobalLayout {
            loadCroppedBackground(R.drawable.bg_preload)
        }
    }

    /**
     * Crops a region that is centered horizontally and runs down to the bottom of the image. For
     * example, with measuredWidth 1080, an image of 1500x3000 and a screen height of 2400:
     * maxHeight is 1612.8 and scale is 1.02816. The half width is 525 and the half height is 784,
     * so the rect is (225, 716, 1275, 3000).
     */
    private fun loadCroppedBackground(resId: Int) {
        var background: InputStream? = null
        var region: BitmapRegionDecoder? = null
        try {
            // 构建裁剪区域，并根据裁剪区域从完整背景图片中裁剪
            background = this.resources.openRawResource(resId)
            val opts = BitmapFactory.Options().apply {
                // 这里只读大小，以便计算裁剪区域
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeStream(background, null, opts)

            // Reset so that later decoding with these options would produce pixels, not just
            // bounds.
            opts.inJustDecodeBounds = false

            val maxWidth = binding.bgImage.measuredWidth
            val maxHeight =
                binding.bgImage.context.getScreenHeight(true) * 0.336f * 2

            // Converts view pixels into source image pixels. Dividing a view length by this factor
            // gives the matching length in the image.
            val scaleBetweenRatios = maxWidth.toFloat() * 1.428f / opts.outWidth

            val clipDrawableRect = Rect(
                opts.outWidth / 2 - (maxWidth / scaleBetweenRatios * 0.5f).toInt(),
                opts.outHeight / 2 - (maxHeight / scaleBetweenRatios * 0.5f).toInt(),
                opts.outWidth / 2 + (maxWidth / scaleBetweenRatios * 0.5f).toInt(),
                opts.outHeight
            )

            region = BitmapRegionDecoder.newInstance(background, false)
            Glide.with(this)
                .load(region!!.decodeRegion(clipDrawableRect, BitmapFactory.Options()))
                .into(binding.bgImage)
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logMessage()
            e.printStackTrace()
        } finally {
            region?.recycle()
            background?.close()
        }
    }

    /**
     * The three VerifyResult fields go to PhoneLoginTask, which takes one success callback and two
     * failure callbacks. All UI work is posted with Dispatchers.Main, whatever thread the
     * callbacks use.
     */
    private fun startPhoneLogin(verifyResult:VerifyResult){
        show(binding.progress)

        coroutineScope.launch {
            val phoneLoginTask = PhoneLoginTask(
                verifyResult.token,verifyResult.opToken,verifyResult.operator
            )
            phoneLoginTask.excute(
                { userLoginSelf ->
                    val mainCourse = CourseManager.findMainPathCourse(userLoginSelf.courses.sortedWith(CourseUpdatedComparator()))
                    if(mainCourse != null){

                        coroutineScope.launch(Dispatchers.Main) {
                            binding.progress.setGone()
                            LoginManager.onLoginSuccess(this@PreLoginActivity,userLoginSelf)

                            // The back stack is cleared before the next screen starts, so back
                            // cannot return to login.
                            ActivityStack.finishAllButPreload()
                            ActivityStack.startActivityWithParams(HomeActivity::class.java)
                        }


                    }else{
                        // With no main course, the session is saved here with the value 2 rather
                        // than through onLoginSuccess, and course selection opens.
                        LoginManager.saveLoginSession(this@PreLoginActivity, userLoginSelf, 2)
                        coroutineScope.launch(Dispatchers.Main) {
                            binding.progress.setGone()
                            ActivityStack.finishAllButPreload()
                            ActivityStack.startActivityWithParams(  CourseSelectActivity::class.java )

                        }


                    }

                },
                {
                    // Both failure callbacks act the same way: they hide the progress and show
                    // R.string.err_and_try.
                    coroutineScope.launch(Dispatchers.Main) {
                        binding.progress.setGone()
                        this@PreLoginActivity.showShortToast(
                            R.string.err_and_try
                        )
                    }

                },
                {
                    coroutineScope.launch(Dispatchers.Main) {
                        binding.progress.setGone()
                        this@PreLoginActivity.showShortToast(
                            R.string.err_and_try
                        )
                    }

                }
            )
        }
    }

    private fun startSecVerify() {

        //设置页面事件监听，此举为了完成加载状态等操作
        SecVerify.autoFinishOAuthPage(true)
        // Only the page open and close callbacks do anything: both hide the progress spinner that
        // the footer tap showed.
        SecVerify.OtherOAuthPageCallBack { cb ->
            cb.pageOpenCallback {
                binding.progress.setGone()
            }
            cb.loginBtnClickedCallback {
            }
            cb.agreementPageClosedCallback {
            }
            cb.agreementPageOpenedCallback {
            }
            cb.cusAgreement1ClickedCallback {
            }
            cb.cusAgreement2ClickedCallback {
            }
            cb.checkboxStatusChangedCallback { _ ->
            }
            cb.pageCloseCallback {
                binding.progress.setGone()
            }
        }

        // The first lambda takes a code and a message. Every code except the four listed sends the
        // user to PhoneTokenActivity.
        SecVerify.verify({ code, msg ->
            binding.progress.setGone()
            // these codes do not fall back to the phone token page
            if (!listOf(6119140, 6119150, 6119151, 6119152).contains(code)) {
                ActivityStack.startActivityWithParams(PhoneTokenActivity::class.java)
            }
        }, object : GetTokenCallback {
            // A failure to get the token always falls back to PhoneTokenActivity.
            override fun onFailure(e: VerifyException?) {
                binding.progress.setGone()
                ActivityStack.startActivityWithParams(PhoneTokenActivity::class.java)
            }

            // A successful verification continues with the server login.
            override fun onComplete(data: VerifyResult) {
                startPhoneLogin(data)
            }
        })
    }


    /**
     * The binding must exist before setupViews, and privacyAgreed and customViews must be set
     * before its listeners can fire.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        if (!MarketChannel.isSupported(this)){
            privacyAgreed = true
        }else{
            privacyAgreed = false
        }

        customViews = createChangePhoneView()

        setupViews()
    }



    override fun onBackPressed() {
        // back navigation is ignored on this screen
    }

    /**
     * Colors the link with the theme text color and removes the underline, and sends the click to
     * the given lambda.
     */
    class ClickSpan(
        private val context: Context,
        private val callback: () -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) = callback()
        override fun updateDrawState(ds: TextPaint) {
            ds.color = getThemeColor(context, R.attr.colorThemeText)
            ds.isUnderlineText = false
        }
    }

    /**
     * The arguments are swapped, so the order is descending. For example, courses with updatedAt 5
     * and 9 come out as 9, then 5.
     */
    private class CourseUpdatedComparator : Comparator<LearnedCourse> {
        override fun compare(first: LearnedCourse, second: LearnedCourse): Int {
            return compareValues(second.updatedAt, first.updatedAt)
        }
    }
}
