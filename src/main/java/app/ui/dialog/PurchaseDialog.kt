/*
 * Builds a screen-wide, full-height payment dialog with a slide animation, showing a product title
 * and price and offering two payment methods. Tapping either method's row or its select button
 * does three things: it reports the choice through viaChanged, swaps the check icons, and records
 * the choice in dialog.via. The pay button reads via only at tap time and passes it with the
 * product to clickPay. The close button and outter_container dismiss the dialog, while
 * main_container swallows its own taps.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import app.course.model.PurchaseProduct
import app.ui.util.getScreenSize
import app.ui.util.setHookIcon
import com.dorsara.cn.R
import com.dorsara.cn.widget.YSProgressBar

class PurchaseDialog : Dialog {
    constructor(context: android.content.Context) : super(context) {
    }

    constructor(context: android.content.Context, themeResId: Int) : super(context, themeResId) {
    }

    /**
     * Holds the selected method as VIA_WECHAT or VIA_ALIPAY and is read by the pay button when
     * tapped.
     */
    var via = VIA_WECHAT
    /**
     * Stays null until create() looks it up from dialog_progress, after which callers can reach it
     * through this field.
     */
    var progress: YSProgressBar? = null

    companion object {
        const val VIA_WECHAT = 0
        const val VIA_ALIPAY = 1
    }

    /**
     * The t and pr strings are shown as given. clickPay and viaChanged are the only ways the
     * dialog reports back to the caller.
     */
    class PurchaseDialogBuilder(private val context: Context, val t: String, val pr: String, val product: PurchaseProduct, val defaultVia: Int, val clickPay: (PurchaseProduct, Int) -> Unit, val viaChanged: (Int) -> Unit) {
        fun create(): PurchaseDialog? {
            val dialog = PurchaseDialog(context, R.style.CheckDialog)
            dialog.setContentView(R.layout.dialog_purchase_methoed)
            dialog.window?.setWindowAnimations(R.style.dialogWindowSlideAnim)
            dialog.window?.setDimAmount(0.2f)
            dialog.setCanceledOnTouchOutside(true)
            // The non-null assertion throws if the dialog has no window, unlike the safe calls
            // just above.
            val window = dialog.window!!
            val params = window.attributes
            params.width = context.getScreenSize().x
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.attributes = params
            // via starts as defaultVia and changes only when a method is tapped.
            dialog.via = defaultVia
            dialog.progress = dialog.findViewById<YSProgressBar>(R.id.dialog_progress)
            val productNameTxt = dialog.findViewById<TextView>(R.id.product_name)
            val productPriceTxt = dialog.findViewById<TextView>(R.id.product_price)
            productNameTxt.text = t
            productPriceTxt.text = pr
            val wxMethodLayout = dialog.findViewById<FrameLayout>(R.id.pay_via_wx)
            val alipayMethodLayout = dialog.findViewById<FrameLayout>(R.id.pay_via_alipay)
            val wxSelectBtn = dialog.findViewById<ImageButton>(R.id.wx_select)
            val aliSelectBtn = dialog.findViewById<ImageButton>(R.id.ali_select)
            // The row and its select button run identical handlers. viaChanged fires even when
            // that method is already selected.
            wxMethodLayout.setOnClickListener {
                viaChanged(VIA_WECHAT)
                wxSelectBtn.setHookIcon(true)
                aliSelectBtn.setHookIcon(false)
                dialog.via = VIA_WECHAT
            }
            wxSelectBtn.setOnClickListener {
                viaChanged(VIA_WECHAT)
                wxSelectBtn.setHookIcon(true)
                aliSelectBtn.setHookIcon(false)
                dialog.via = VIA_WECHAT
            }

            alipayMethodLayout.setOnClickListener {
                viaChanged(VIA_ALIPAY)
                wxSelectBtn.setHookIcon(false)
                aliSelectBtn.setHookIcon(true)
                dialog.via = VIA_ALIPAY
            }
            aliSelectBtn.setOnClickListener {
                viaChanged(VIA_ALIPAY)
                wxSelectBtn.setHookIcon(false)
                aliSelectBtn.setHookIcon(true)
                dialog.via = VIA_ALIPAY
            }

            // Any defaultVia other than VIA_ALIPAY, for example 5, shows the VIA_WECHAT icon as
            // checked while dialog.via keeps 5 until an option is tapped.
            if (defaultVia == VIA_ALIPAY) {
                wxSelectBtn.setHookIcon(false)
                aliSelectBtn.setHookIcon(true)
            } else {
                wxSelectBtn.setHookIcon(true)
                aliSelectBtn.setHookIcon(false)
            }

            dialog.findViewById<View>(R.id.close_btn).setOnClickListener {
                dialog.dismiss()
            }
            dialog.findViewById<View>(R.id.outter_container).setOnClickListener {
                dialog.dismiss()
            }
            // An empty listener makes main_container consume its taps, so tapping it does not
            // dismiss the dialog.
            dialog.findViewById<View>(R.id.main_container).setOnClickListener {
                // do nothing
            }
            // The dialog is not dismissed here, so it stays open after clickPay unless the caller
            // closes it.
            dialog.findViewById<View>(R.id.pay_button).setOnClickListener {
                clickPay(product, dialog.via)
            }
            return dialog
        }
    }
}
