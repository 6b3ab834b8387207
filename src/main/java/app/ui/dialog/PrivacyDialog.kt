/*
 * Builds a full-screen consent dialog that the user can only leave by agreeing or refusing. It
 * shows the fixed privacy notice and a second paragraph whose two bracketed titles are clickable
 * links to the terms and privacy pages. Agreeing dismisses the dialog, stores the agreement flag
 * in AppPrefs and then runs the caller's onAgrees. Refusing dismisses it and finishes every
 * activity through ActivityStack. AgreementLinkSpan draws each linked range in one color with no
 * underline and forwards clicks to its callback.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.datasync.AppPrefs
import app.errorreport.PolicyLinks
import app.util.ActivityStack
import com.dorsara.cn.R

class PrivacyDialog : Dialog {
    constructor(context: android.content.Context) : super(context) {
    }

    constructor(context: android.content.Context, themeResId: Int) : super(context, themeResId) {
    }

    class PrivacyDialogBuilder {
        fun create(context: android.content.Context, onAgrees: () -> Unit): PrivacyDialog {
            val dialog = PrivacyDialog(context, R.style.CheckDialog)
            dialog.setContentView(R.layout.dialog_piracy)
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = params
            }
            // Both outside taps and the back key are blocked, so the agree and not_agree buttons
            // are the only ways out.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)

            val agreeTxt = dialog.findViewById<TextView>(R.id.agree)
            val disagreeTxt = dialog.findViewById<TextView>(R.id.not_agree)
            val contentTxt2 = dialog.findViewById<TextView>(R.id.content2)
            val contentTxt = dialog.findViewById<TextView>(R.id.content)
            val privacyContent = PrivacyStrings.PRIVACY_CONTENT
            contentTxt.text = privacyContent

            val ssb = SpannableStringBuilder()

            val agreeTermsText = context.getString(R.string.terms_service)
            // The 《》 brackets are part of the searched text, so the whole bracketed title,
            // brackets included, becomes the link.
            val termsStr = "《${agreeTermsText}》"
            val privacyText = context.getString(R.string.privacy_policy)
            val privacyStr = "《${privacyText}》"
            val content = String.format(PrivacyStrings.PRIVACY_LINK_FORMAT, termsStr, privacyStr)

            // indexOf returns the first match, and each span covers the range from pos up to pos
            // plus the title length; for example, a bracketed title at index 3 with length 6
            // covers characters 3 to 8.
            val termsPos = content.indexOf(termsStr)
            val privacyPos = content.indexOf(privacyStr)
            // The trailing space comes after every span offset, so it does not shift either link
            // range.
            ssb.append("$content ")
            ssb.setSpan(AgreementLinkSpan(context) { PolicyLinks.openTermsOfService() }, termsPos, termsPos + termsStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(AgreementLinkSpan(context) { PolicyLinks.openPrivacyPolicy() }, privacyPos, privacyPos + privacyStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentTxt2.text = ssb
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans,
            // and the links would not react.
            contentTxt2.movementMethod = LinkMovementMethod.getInstance()
            contentTxt2.setHintTextColor(Color.TRANSPARENT)

            agreeTxt.setOnClickListener {
                dialog.dismiss()
                // The flag is saved before onAgrees runs, so the callback already sees
                // privacyAgree set to true.
                AppPrefs.getInstance().privacyAgree = true
                onAgrees()
            }

            disagreeTxt.setOnClickListener {
                dialog.dismiss()
                ActivityStack.finishAll()
            }

            return dialog
        }

        /**
         * The callback and context are kept as nullable fields. The color is applied only while
         * context is non-null; the underline is removed either way.
         */
        class AgreementLinkSpan(context: Context, cb: () -> Unit) : ClickableSpan() {
            private var context: Context? = context

            private var callback: (() -> Unit)? = cb

            override fun onClick(widget: View) {
                this.callback?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                context?.let {
                    val color = "#634EFF"
                    ds.color = Color.parseColor(color)
                }
                ds.isUnderlineText = false
            }
        }
    }
}
