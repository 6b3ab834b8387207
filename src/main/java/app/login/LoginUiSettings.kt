/*
 * Builds the UiSettings for the SecVerify one-key login screen in a single builder chain. Many
 * colors and images come in pairs whose names mark a light and a dark variant, and pickByTheme
 * selects one of each pair. Sizes mix dimension resource ids with plain numbers. The agreement
 * line links the privacy policy and terms of service, along with the service terms of the three
 * carriers.
 */
package app.login

import android.content.Context
import app.datasync.SettingsKeys.pickByTheme
import com.mob.secverify.datatype.UiSettings
import com.dorsara.cn.R

/**
 * Holds no state, so each call returns a new UiSettings built from resources for the given
 * context.
 */
object LoginUiSettings {

    /**
     * The context is used only to read the privacy and terms names, each wrapped in Chinese title
     * brackets for the agreement text.
     */
    fun buildUiSettings(context: Context): UiSettings {
        // The vertical offsets place the logo at 30, the number at 140, the slogan at 185 and the
        // login button at 241. The agreement checkbox is visible and starts unticked, and the
        // uncheck hint text is set further down the chain.
        return UiSettings.Builder()
            .setAgreementUncheckHintType(0)
            .setNavTransparent(true)
            .setNavHidden(false)
            .setNavCloseImgId(pickByTheme(R.drawable.icon_arrow_in_login, R.drawable.icon_arrow_in_login_dark))
            .setNavCloseImgHidden(false)
            .setLogoImgId(R.drawable.bg_logo_login)
            .setLogoHidden(false)
            .setLogoWidth(R.dimen.sec_verify_demo_common_90)
            .setLogoHeight(R.dimen.sec_verify_demo_common_90)
            .setLogoOffsetY(30)
            .setNumberBold(true)
            .setNumberColorId(pickByTheme(R.color.colorTextPrimary_white, R.color.colorTextPrimary_dark))
            .setNumberSizeId(R.dimen.sec_verify_demo_text_size_m)
            .setNumberOffsetY(140)
            .setBackgroundImgId(pickByTheme(R.drawable.bg_onekeylog, R.drawable.bg_onekeylog_dark))
            .setLoginBtnImgId(pickByTheme(R.drawable.bg_22dp_theme_btn, R.drawable.bg_22dp_onekey_loing))
            .setLoginBtnTextId(R.string.onelogin_phone)
            .setLoginBtnTextColorId(R.color.colorWhite)
            .setLoginBtnTextSize(R.dimen.sec_verify_demo_text_size_s)
            .setLoginBtnOffsetX(30)
            .setLoginBtnOffsetY(241)
            .setLoginBtnOffsetRightX(30)
            .setLoginBtnHeight(48)
            .setLoginBtnTextBold(true)
            .setSwitchAccHidden(true)
            .setCheckboxHidden(false)
            .setCheckboxDefaultState(false)
            .setCheckboxScaleX(1.0f)
            .setCheckboxScaleY(1.0f)
            .setCheckboxImgId(R.drawable.login_check_selector)
            .setAgreementOffsetBottomY(30)
            .setAgreementColorId(pickByTheme(R.color.colorThemeText_white, R.color.colorThemeText_dark))
            .setAgreementHidden(false)
            .setCusAgreementNameId1("《${context.getString(R.string.privacy_policy)}》")
            .setCusAgreementUrl1("http://m.studyapp.example/privacy.html")
            .setCusAgreementNameId2("《${context.getString(R.string.terms_service)}》")
            .setCusAgreementUrl2("http://m.studyapp.example/terms.html")
            .setAgreementGravityLeft(false)
            .setAgreementBaseTextColorId(pickByTheme(R.color.colorTextThird_white, R.color.colorTextThird_dark))
            .setAgreementOffsetX(R.dimen.sec_verify_demo_common_50)
            .setAgreementOffsetRightX(R.dimen.sec_verify_demo_common_50)
            .setSloganTextSize(R.dimen.sec_verify_demo_text_size_xs)
            .setSloganOffsetY(185)
            .setSloganTextColor(pickByTheme(R.color.colorTextThird_white, R.color.colorTextThird_dark))
            .setImmersiveTheme(true)
            .setImmersiveStatusTextColorBlack(true)
            .setAgreementUncheckHintText("请阅读并勾选隐私协议")
            .setAgreementTextStart("登录代表你同意")
            .setAgreementCmccText("《移动统一认证服务条款》")
            .setAgreementCuccText("《联通统一认证服务条款》")
            .setAgreementCtccText("《电信统一认证服务条款》")
            .setAgreementTextEnd(" ")
            .setAgreementColorId(pickByTheme(R.color.colorThemeText_white, R.color.colorThemeText_dark))
            .setAgreementOffsetX(30)
            .setAgreementOffsetRightX(30)
            .setSwitchAccHidden(true)
                .setStartActivityTransitionAnim(R.anim.activity_translate_in, R.anim.activity_translate_out)
                .setFinishActivityTransitionAnim(R.anim.activity_translate_in, R.anim.activity_finish_translate_out)
            .build()
    }
}
