/*
 * Opens the privacy policy or the terms of service in CommonWebViewActivity. It passes a string
 * resource id as "key_title" and the matching URL constant as "key_URL".
 */
package app.errorreport

import app.util.ActivityStack
import com.dorsara.cn.R
import com.dorsara.cn.ui.common.CommonWebViewActivity

/**
 * Outbound policy links.
 */
object PolicyLinks {
    const val privacyUrl = "http://www.langapp.example/privacy.html"
    const val termsUrl = "http://www.langapp.example/terms.html"

    fun openPrivacyPolicy() {
        ActivityStack.startActivityWithParams(
            CommonWebViewActivity::class.java,
            mapOf(
                "key_title" to R.string.privacy_policy,
                "key_URL" to privacyUrl
            )
        )
    }

    fun openTermsOfService() {
        ActivityStack.startActivityWithParams(
            CommonWebViewActivity::class.java,
            mapOf(
                "key_title" to R.string.terms_service,
                "key_URL" to termsUrl
            )
        )
    }
}
