/*
 * Builds the purchase page. It places the header and guideline below the status bar and hides the
 * plan cards. It then turns the terms and privacy names inside a formatted note into underlined
 * links, built with CallbackSpan, that open the matching legal documents.
 */
package com.dorsara.cn.ui.purchase

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.ui.util.DimenUtils
import app.ui.util.UiUtils
import app.databinding.ChinaPremiumPurchaseBinding
import app.util.ActivityStack
import app.errorreport.PolicyLinks as LegalDocs

class ChinaPremiumPurchaseActivity : MainActivity() {
    /**
     * A ClickableSpan that runs its callback when tapped and draws its text underlined in the
     * theme's colorTextThird; both fields are set only from the constructor.
     */
    class CallbackSpan(context: Context, callback: () -> Unit) : ClickableSpan() {

        private var context: Context? = context
        private var callback: (() -> Unit)? = callback

        override fun onClick(widget: View) {
            callback?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            context?.let {
                ds.color = UiUtils.getAttrColor(it, R.attr.colorTextThird)
            }
            ds.isUnderlineText = true
        }
    }

    private lateinit var binding: ChinaPremiumPurchaseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the binding generated for this layout to be
        // ChinaPremiumPurchaseBinding, otherwise it throws ClassCastException.
        binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_china_premium_purchase,
        ) as ChinaPremiumPurchaseBinding
        // keep the header below the status bar
        val statusBarHeight = DimenUtils.getStatusBarHeight(this)
        val params = binding.header.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = statusBarHeight
        // The guideline is offset by the same status bar height as the header's top margin.
        binding.guideline.setGuidelineBegin(statusBarHeight)

        binding.header.setOnBackClickListener {
            ActivityStack.finishActivities(ChinaPremiumPurchaseActivity::class.java)
        }
        // Nothing on this page fills the plan cards, so they stay hidden.
        binding.itemLayout.visibility = View.GONE
        val builder = SpannableStringBuilder()
        val privacy = getString(R.string.privacy_policy)
        val service = getString(R.string.terms_service)
        val nonRenewString = getString(R.string.premium_nonrenew_note_1)
        val finalString = String.format(nonRenewString, service, privacy)
        // Both names must appear in finalString, because indexOf returns -1 otherwise; e.g. 'Read
        // %s and %s.' with 'Terms' and 'Privacy' gives startService 5 and startPrivacy 15.
        val startService = finalString.indexOf(service)
        val startPrivacy = finalString.indexOf(privacy)
        // The spans index into finalString, which starts at offset 0 of the empty builder, so the
        // offsets also fit the builder.
        builder.append("$finalString ")
        builder.setSpan(CallbackSpan(this) { openTerms() }, startService, startService + service.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(CallbackSpan(this) { openPrivacy() }, startPrivacy, startPrivacy + privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.note1.setText(builder)
        // LinkMovementMethod passes taps on to the ClickableSpans; without it the links do not
        // respond.
        binding.note1.movementMethod = LinkMovementMethod.getInstance()
        binding.note1.setHintTextColor(Color.TRANSPARENT)
    }

    private fun openTerms() {
        LegalDocs.openTermsOfService()
    }

    private fun openPrivacy() {
        LegalDocs.openPrivacyPolicy()
    }
}
