/*
 * Runs the premium purchase screen: it loads product prices, shows year, quarter and month items,
 * lets the user pick one, and pays through WeChat or Alipay. onCreate builds the views and calls
 * loadProducts, whose result fills `products`. bindProductItems then selects the year item by
 * default and wires the pay bar. The pay button opens a PurchaseDialog whose ProSelectionHandler
 * routes to requestAlipayOrder or requestWeChatOrder. WeChat results come back through onResp and
 * Alipay results through payWithAlipay, and both successful paths call notifyServer.
 * selectedProduct, payType, payDialog and privacyAgreed are shared across these steps, and wxApi
 * must be created in onCreate before any WeChat callback is handled.
 */
package com.dorsara.cn.wxapi

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.GetPremiumProductTask
import com.dorsara.cn.network.tasks.WxRestoreTask
import com.dorsara.cn.widget.ChinaPremiumPurchaseItem
import app.course.model.PurchaseProduct
import com.dorsara.cn.network.WXPayRequest as WxPayRequest
import app.databinding.ChinaPremiumPurchaseBinding
import app.datasync.SettingsKeys
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.showShortToastText
import app.util.ActivityStack
import app.util.AuthChecker
import app.util.DateUtils
import app.util.DeviceInfo
import app.util.DiscountManager
import app.util.MarketChannel
import app.util.NetworkUtils
import app.errorreport.PolicyLinks
import app.ui.widget.AnimatorFactory
import app.ui.widget.PremiumProducts
import app.ui.dialog.PurchaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.data.repository.FullScopeFlags
import app.datasync.AppPrefs
import app.util.CourseManager
import app.lesson.download2.UserLearnDataUploader
import com.dorsara.cn.BuildConfig
import com.dorsara.cn.network.TaskBlock
import com.dorsara.cn.network.tasks.BaseTask
import com.dorsara.cn.network.tasks.GetAlipayPrepayIdTask
import com.dorsara.cn.network.tasks.SendAlipayPurchasedTask
import com.dorsara.cn.network.tasks.SendWxPurchasedTask
import android.text.TextUtils
import app.course.model.UserMembership
import k.f.a.payment.PayResult
import app.ui.util.logMessage
import app.util.Clock
import com.dorsara.cn.network.tasks.GetWxPrepayIdTask
import app.ui.util.showErrorMessage

/**
 * Implements IWXAPIEventHandler so that handleIntent in onCreate and onNewIntent can deliver
 * WeChat SDK requests and responses to onReq and onResp.
 */
class WXPayEntryActivity : MainActivity(), IWXAPIEventHandler {

    /**
     * Inflated in onCreate with DataBindingUtil; being lateinit, any access before that throws.
     */
    private lateinit var binding: ChinaPremiumPurchaseBinding

    /**
     * Assigned only after onCreate passes the MarketChannel check; onNewIntent and the WeChat
     * payment paths read it and need it initialised.
     */
    private lateinit var wxApi: IWXAPI


    /**
     * Holds the dialog from the latest pay-button press, or null before one. Payment callbacks
     * hide its progress or dismiss it, and onDestroy dismisses it.
     */
    private var payDialog: PurchaseDialog? = null

    /**
     * Holds the pay-method index last reported through IndexSelectionHandler; it is passed into
     * the next PurchaseDialog builder.
     */
    private var payType = 0


    /**
     * Gates the pay button. It is false only on the isHuawei path, until the checkbox is checked.
     */
    private var privacyAgreed: Boolean = true


    /**
     * Accumulates IDs across calls; loadProducts appends the base list each time it runs and never
     * clears it.
     */
    private val productIds = mutableListOf<String>()


    /**
     * Set by the default binding and by item clicks. setupPayButton captures its value when the
     * listener is installed.
     */
    private var selectedProduct: PurchaseProduct? = null

    /**
     * Keyed by product id and empty until a load succeeds, so bindProductItems binds nothing
     * before then.
     */
    private var products = mapOf<String, PurchaseProduct>()
    /**
     * Evaluated once when the activity is constructed; later auth changes do not update it.
     */
    private var showPromo = !AuthChecker.isBasePremiumActive() || AuthChecker.isPremiumValid()
    /**
     * Also evaluated once at construction; a null global discount yields false.
     */
    private var hasGlobalDiscount = DiscountManager.getGlobalDiscount()?.isExpired() ?: false

    /**
     * Fetches prices for the base product list, plus the 30off year ID when the discount is
     * enabled. Success re-keys the result and binds the items. An empty result only hides the
     * progress, with no dialog. Both failure callbacks show the default alert, and its OK button
     * closes the screen.
     */
    private fun loadProducts() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showAlertDialog(R.string.error_network)
            return
        }
        productIds.addAll(PremiumProducts.PRODUCT_PREMIUM_LIST)
        if (isYearDiscountEnabled()) {
            productIds.add("com.dorsara.cn.premium.year.30off")
        }
        binding.progress.show()
        coroutineScope.launch {
            // Task callbacks relaunch on Dispatchers.Main before touching views.
            GetPremiumProductTask(productIds).excute({ result ->
                coroutineScope.launch(Dispatchers.Main) {
                    binding.progress.setGone()
                    if (result.isNotEmpty()) {
                        // associateBy keys by each product's own id, so if two values share an id
                        // the later one wins.
                        products = result.values.associateBy { y -> y.id }
                        bindProductItems()
                    }
                }
            }, {
                coroutineScope.launch(Dispatchers.Main) {
                    binding.progress.setGone()
                    showAlertDialog()
                }
            }, {
                coroutineScope.launch(Dispatchers.Main) {
                    binding.progress.setGone()
                    showAlertDialog()
                }
            })
        }
    }


    /**
     * Order matters here: the content view is set before the channel check, the WeChat API is
     * created before handleIntent, and loadProducts runs only after the views are wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_china_premium_purchase)

        // On a disallowed channel the screen closes, and nothing below runs, including the wxApi
        // assignment.
        if (!MarketChannel.isAllowed(this)) {
            ActivityStack.finishActivities(WXPayEntryActivity::class.java)
            return
        }

        // Pushes the header below the status bar; the guideline gets the same offset so content
        // aligns with it.
        val statusBarHeight = getStatusBarHeight(this)
        val layoutParams = binding.header.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight

        binding.guideline.setGuidelineBegin(statusBarHeight)

        binding.header.setOnBackClickListener {
            onBackClick(it)
        }

        if (SettingsKeys.isDarkTheme()) {
            binding.topGradient.setGone()
        }

        // Agreement is required only on this path. The listener is installed before the box is
        // forced unchecked, so privacyAgreed follows the box from here on.
        if (MarketChannel.isHuawei(this)) {
            binding.loginCheckBox.show()
            privacyAgreed = false
            binding.loginCheckBox.setOnCheckedChangeListener { compoundButton, b ->
                onPrivacyCheckChanged(compoundButton, b)
            }
            binding.loginCheckBox.isChecked = false
        } else {
            privacyAgreed = true
            binding.loginCheckBox.setGone()

        }

        val ssb = SpannableStringBuilder()
        val privacy = getString(R.string.privacy_policy)
        val terms = getString(R.string.terms_service)
        val raw = getString(R.string.prem_note_1_zh)
        // The prem_note_1_zh format must contain both arguments. indexOf finds their first
        // occurrence, and a missing one would give -1, which setSpan rejects.
        val useWarn = String.format(raw, terms, privacy)
        val termIndex = useWarn.indexOf(terms)
        val privacyIndex = useWarn.indexOf(privacy)

        // The span ranges come from useWarn alone, so the appended trailing space stays unlinked.
        ssb.append("$useWarn ")
        ssb.setSpan(LinkSpan(
            this) { openTermsService() }, termIndex, termIndex + terms.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(LinkSpan(
            this) { openPrivacyPolicy() }, privacyIndex, privacyIndex + privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.note1.text = ssb
        binding.note1.movementMethod = LinkMovementMethod.getInstance()

        binding.note1.setHintTextColor(Color.TRANSPARENT)


        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        // Handles the launching intent so a WeChat pay result that starts this activity reaches
        // onResp.
        wxApi.handleIntent(intent, this)



        loadProducts()

        binding.restoreButton.setOnClickListener { onRestoreClick(it) }

        // The deadline is stored in seconds, hence the ×1000 before formatting as milliseconds. A
        // value of 0 means no subscription date is shown.
        val timeEdge = AuthChecker.getAuthDeadline()

        if (timeEdge != 0L) {
            binding.expireAt.show()
            val date = DateUtils.formatMillis("yyyy-MM-dd", (timeEdge * 1000))

            binding.expireAt.text = String.format(getString(R.string.add_subs_info_zh), date)
        } else {
            binding.expireAt.setGone()
        }

        // When the discount is on, the note shows a fixed "7" and the countdown uses the global
        // discount expiry, or 0 when there is none.
        if (isYearDiscountEnabled()) {
            binding.noteText.text = String.format(getString(R.string.sale_title_zh), "7")
            showDiscountCountdown(DiscountManager.getGlobalDiscount()?.expire ?: 0L)
        }

    }

    @SuppressLint("SetTextI18n")
    private fun showDiscountCountdown(deadline: Long) {
        binding.discountLayout.show()
        val leftSeconds = deadline - DeviceInfo.getSyncedTimeSeconds()
        var days = (leftSeconds / 24 / 60 / 60).toInt()
        // A started day counts as a whole day
        if ((leftSeconds % (24 * 60 * 60)) > 0) {
            days++
        }
        if (days > 2) {
            binding.countDays.setVisibleOrGone(true)
            binding.countdownView.setVisibleOrGone(false)
            binding.countDays.text = String.format(getString(R.string.days_remaining),
                days.toString())
        } else {
            binding.countDays.setVisibleOrGone(false)
            binding.countdownView.setVisibleOrGone(true)
            binding.countdownView.setDeadLong(deadline)
            binding.countdownView.startCountDown()
        }
    }

    /**
     * The year slot shows the discounted product, with the regular year price as standardPrice,
     * only when both products exist; otherwise it falls back to bindYearProduct. The pay labels
     * are read back from the bound item's text views, so binding must come first. Quarter and
     * month items appear only if present.
     */
    private fun bindProductItems() {

        products["com.dorsara.cn.premium.year.30off"]?.let { discountProduct ->
            products["com.dorsara.cn.premium.year"]?.let { product ->
                selectedProduct = discountProduct
                bindProductItem(0, binding.year, discountProduct, product.price)
                val payTitle = binding.year.binding.thirdTextView.text.toString()
                val payCost = binding.year.binding.secondTextView.text.toString()
                setupPayButton(payTitle, payCost)
            } ?: run {
                bindYearProduct()
            }
        } ?: run {
            bindYearProduct()
        }
        products["com.dorsara.cn.premium.quarter"]?.let { product ->
            bindProductItem(1, binding.months, product)
        }

        products["com.dorsara.cn.premium.month"]?.let { product ->
            bindProductItem(2, binding.singleMonth, product)
        }



        // After layout, marginTop is the screen height minus the item layout's bottom. If that
        // leaves less than 58dp, the scroll view moves by the shortfall over 1000 ms. Example:
        // height 2000, bottom 1900, 58dp = 174 px gives a 74 px scroll.
        binding.itemLayout.doOnGlobalLayout {

            val standardHeaderHeight = binding.itemLayout.bottom

            val screenHeight = this.getScreenSize().y

            val marginTop = screenHeight - standardHeaderHeight

            val needTop = dpIntToPx(58) - marginTop

            if (needTop > 0) {
                binding.scrollView.smoothScrollBy(
                    0, needTop, 1000
                )
            }
        }

    }

    /**
     * If there is no year product, nothing is preselected and the pay bar stays hidden until an
     * item is clicked.
     */
    private fun bindYearProduct() {
        products["com.dorsara.cn.premium.year"]?.let { product ->
            selectedProduct = product
            bindProductItem(0, binding.year, product)
            val payTitle = binding.year.binding.thirdTextView.text.toString()
            val payCost = binding.year.binding.secondTextView.text.toString()
            setupPayButton(payTitle, payCost)
        }
    }


    /**
     * Both inputs were fixed at construction, so this returns the same answer for the activity's
     * lifetime.
     */
    private fun isYearDiscountEnabled(): Boolean {
        return hasGlobalDiscount && showPromo
    }

    /**
     * The tag carries the product id. standardPrice is non-null only for the discounted year item.
     */
    private fun bindProductItem(
        index: Int,
        view: ChinaPremiumPurchaseItem,
        product: PurchaseProduct,
        standardPrice: Int? = null
    ) {
        view.bind(index, product, standardPrice)
        view.tag = product.id
        view.setOnClickListener { onProductItemClick(view, it) }
        view.show()
    }

    /**
     * Posts to Main and hides both progress indicators. The dialog cannot be cancelled, and OK
     * only dismisses it. The isFinishing check sits after create() but before show(), so no window
     * is shown for a finishing activity.
     */
    private fun showMessageDialog(@StringRes msg: Int = R.string.err_and_try, @StringRes title: Int? = null) {

        coroutineScope.launch(Dispatchers.Main) {
            binding.progress.setGone()
            payDialog?.progress?.setGone()
            // Declared before the builder so the button lambda can dismiss the dialog assigned
            // later.
            var alertDialog: AlertDialog? = null
            AlertDialog.Builder(ContextThemeWrapper(this@WXPayEntryActivity, R.style.AlertDialogCustom)).apply {
                setTitle(title ?: R.string.title_warning).setMessage(msg)
                    .setCancelable(false)

                setPositiveButton(R.string.btn_ok
                ) { _, _ ->
                    alertDialog?.dismiss()
                }
                alertDialog = create().apply {
                    setCanceledOnTouchOutside(false)
                    if (isFinishing)
                        return@launch
                    show()
                    getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
                        setTextColor(getColorCompat(this@WXPayEntryActivity, R.color.colorThemePrimary_white))
                    }
                }
            }
        }
    }

    /**
     * Same dialog as showMessageDialog, but it leaves the progress indicators alone, and OK also
     * closes this screen through navigateToLogin.
     */
    private fun showAlertDialog(@StringRes msg: Int = R.string.err_and_try) {

        coroutineScope.launch(Dispatchers.Main) {
            var alertDialog: AlertDialog? = null
            AlertDialog.Builder(ContextThemeWrapper(this@WXPayEntryActivity, R.style.AlertDialogCustom)).apply {
                setTitle(R.string.title_warning).setMessage(msg)
                    .setCancelable(false)

                setPositiveButton(R.string.btn_ok
                ) { _, _ ->
                    alertDialog?.dismiss()
                    navigateToLogin()
                }
                alertDialog = create().apply {
                    setCanceledOnTouchOutside(false)
                    if (isFinishing)
                        return@launch
                    show()
                    getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
                        setTextColor(getColorCompat(this@WXPayEntryActivity, R.color.colorThemePrimary_white))
                    }
                }
            }
        }
    }

    /**
     * Clears all three items before selecting the clicked one, so exactly one shown item is marked
     * selected.
     */
    private fun onProductItemClick(item: ChinaPremiumPurchaseItem, view: View) {

        binding.year.setItemSelect(false)
        binding.months.setItemSelect(false)
        binding.singleMonth.setItemSelect(false)

        item.setItemSelect(true)

        selectedProduct = item.product

        val payTitle = item.binding.thirdTextView.text.toString()
        val payCost = item.binding.secondTextView.text.toString()

        setupPayButton(payTitle, payCost)



    }

    /**
     * Each call replaces the button listener. When selectedProduct is null, no listener is set, so
     * an earlier one stays.
     */
    private fun setupPayButton(payTitle: String, payCost: String) {
        binding.payBar.show()

        binding.payTitle.text = payTitle
        binding.payCost.text = payCost

        selectedProduct?.let { sp ->
            binding.payButton.setOnClickListener {
                if (privacyAgreed) {
                    // A new dialog is built on every press and replaces payDialog. The handlers
                    // hold this activity so the dialog's choices call back into it.
                    payDialog = PurchaseDialog.PurchaseDialogBuilder(this, payTitle, payCost, sp, payType,
                        ProSelectionHandler(this), IndexSelectionHandler(this)).create()
                    if (!isFinishing)
                        payDialog?.show()
                } else {
                    // The names are padded with spaces before formatting into the warning. The
                    // screen then scrolls to the bottom and pulses the checkbox after 200 ms.
                    val pp = " ${getString(R.string.privacy_policy)} "
                    val ts = " ${getString(R.string.terms_service)} "
                    val raw = getString(R.string.privacy_warn)
                    val privacyWarn = String.format(raw, ts, pp)
                    showShortToastText(privacyWarn, false)
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    AnimatorFactory.animateScaleFloats(
                        1000,
                        binding.loginCheckBox,
                        true,
                        true,
                        1f,
                        1.3f,
                        1f,
                        1.3f,
                        1f,
                    ).apply {
                        startDelay = 200
                    }.start()
                }

            }
        }
    }

    /**
     * Clicking runs the callback. Drawing applies the theme's third text colour when a context is
     * held, and always underlines.
     */
    class LinkSpan(
        context: Context,
        callback: () -> Unit
    ) : ClickableSpan() {
        private var context: Context? = context
        private var callback: (() -> Unit)? = callback

        override fun onClick(widget: View) {
            callback?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            context?.let {
                ds.color = getThemeColor(
                    it, R.attr.colorTextThird)
            }
            ds.isUnderlineText = true
        }
    }

    private fun onBackClick(view: View) {
        // Closes through ActivityStack rather than finish(), so all instances of this class are
        // affected.
        ActivityStack.finishActivities(this::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the purchase dialog so its window does not outlive the activity.
        payDialog?.dismiss()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // WeChat may deliver its result to the running instance; handling the new intent lets
        // onResp fire.
        wxApi.handleIntent(intent, this)
    }

    /**
     * Incoming WeChat requests are ignored.
     */
    override fun onReq(p0: BaseReq?) {

    }

    /**
     * Always dismisses the dialog first. Only PayResp of type COMMAND_PAY_BY_WX is handled:
     * errCode 0 (success) calls notifyServer with the prepay id, and -2 (user cancel in the WeChat
     * SDK) only hides the progress indicators. Any other code shows the default error dialog.
     */
    override fun onResp(baseResp: BaseResp?) {
        payDialog?.dismiss()

        if (baseResp != null && baseResp is PayResp) {
            if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                val errCode = baseResp.errCode
                if (errCode == 0) {
                    notifyServer(baseResp.prepayId)
                } else if (errCode == -2) {
                    coroutineScope.launch(Dispatchers.Main) {
                        payDialog?.progress?.setGone()
                        binding.progress.setGone()
                    }
                } else {
                    showMessageDialog()
                }


            }
        }
    }

    /**
     * isWxpay defaults to true for the WeChat path; the Alipay paths pass false.
     */
    fun notifyServer(finalNotifyId: String, isWxpay: Boolean = true) {
        binding.progress.show()
        coroutineScope.launch {
        }
    }

    private fun openPrivacyPolicy() {
        PolicyLinks.openPrivacyPolicy()
    }

    private fun openTermsService() {
        PolicyLinks.openTermsOfService()
    }

    private fun navigateToLogin() {
        // Closes every instance of this activity. It is reached from the alert OK button and from
        // a successful restore.
        ActivityStack.finishActivities(WXPayEntryActivity::class.java)
    }


    private fun onPrivacyCheckChanged(compoundButton: CompoundButton, b: Boolean) {
        privacyAgreed = b
    }

    private fun onRestoreClick(view: View) {
        restorePurchases()
    }

    /**
     * Requires a network connection first. Success hides both progress indicators and closes the
     * screen. The first failure callback shows err_and_try under an error title; the second uses
     * the default message and title.
     */
    fun restorePurchases() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessageDialog(R.string.error_network, R.string.title_error)
            return
        }

        binding.progress.show()
        coroutineScope.launch {

            WxRestoreTask().excute({
                coroutineScope.launch(Dispatchers.Main) {
                    binding.progress.setGone()
                    payDialog?.progress?.setGone()
                    navigateToLogin()
                }
            }, {
                showMessageDialog(R.string.err_and_try, R.string.title_error)
            }, {
                showMessageDialog()
            })
        }
    }

    /**
     * Shows the dialog's progress, then fetches a signed prepay request; prepayCoroutine hands it
     * to the WeChat SDK.
     */
    private fun requestWeChatOrder(payId: String) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showAlertDialog(R.string.error_network)
            return
        }

        payDialog?.progress?.show()

        coroutineScope.launch {
            prepayCoroutine(payId)
        }
    }

    /**
     * Copies the server-signed fields one-to-one into a PayReq. The outcome arrives later in
     * onResp through handleIntent. Without WeChat installed, only a toast appears.
     */
    private fun sendWeChatPayRequest(y: WxPayRequest) {
        if (wxApi.isWXAppInstalled) {
            val request = PayReq()
            request.appId = y.appid
            request.nonceStr = y.noncestr
            request.packageValue = y.`package`
            request.partnerId = y.partnerid

            request.sign = y.sign
            request.timeStamp = y.timestamp
            request.prepayId = y.prepayid
            wxApi.sendReq(request)
        } else {
            showShortToast(R.string.err_no_wechat)
        }
    }


    /**
     * payV2 blocks, so it runs on Dispatchers.IO with the SDK's loading indicator enabled. Back on
     * Main, status "9000" (success in the Alipay SDK) parses the result JSON and reports its
     * trade_no through notifyServer. A missing trade_no does nothing further; any other status
     * hides both progress indicators.
     */
    private fun payWithAlipay(c: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val result = PayTask(this@WXPayEntryActivity).payV2(c, true)
            withContext(Dispatchers.Main) {
                if (result["resultStatus"] == "9000") {
                    val tradeResponse = Json.parseToJsonElement(result["result"] ?: "")
                        .jsonObject["alipay_trade_app_pay_response"]
                    val prepayId = tradeResponse?.jsonObject?.get("trade_no")?.jsonPrimitive?.content
                    prepayId?.let { notifyServer(it, false) }
                } else {
                    payDialog?.progress?.setGone()
                    binding.progress.setGone()
                }
            }
        }
    }

    /**
     * A second WeChat API instance using the build-config app id; it is created only on first
     * access.
     */
    private val ApiLogin: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, BuildConfig.WX_APP_ID, false) }

    /**
     * Stores the task's map as returned, without re-keying, then binds the items on Main. Either
     * failure shows showLoadError, whose OK button closes the screen.
     */
    private fun bindProductsFromTask(task: BaseTask<Map<String, PurchaseProduct>>) {
        coroutineScope.launch {
            task.excute({
                // Assigned before showProducts runs, because the product items are built from this map.
                products = it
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
     * Sends the order id through the WeChat or Alipay task, chosen by isWx. On success it uploads
     * the course's badges data. restoreAuth runs whether that upload succeeds or fails, since both
     * TaskBlock callbacks call it.
     */
    private fun sendPurchased(isWx: Boolean, orderId: String) {
        coroutineScope.launch {
            val task = if (isWx) SendWxPurchasedTask(orderId) else SendAlipayPurchasedTask(orderId)
            task.excute({
                // Stores the returned auth info once it has been verified for the current user
                fun restoreAuth() {
                    val userId = AppPrefs.getInstance().sessionUserId ?: ""
                    val authInfo = UserMembership.getAuthInfo(this@WXPayEntryActivity, it)
                    if (AuthChecker.isSameUserAuth(this@WXPayEntryActivity, userId, authInfo)) {
                        AppPrefs.getInstance().setAuthInfo(it)
                        AppPrefs.getInstance().authVersion = 1
                        AppPrefs.getInstance().userPullAuthMillis = DeviceInfo.getSyncedTimeMillis()
                        onPremiumRestored()
                    } else {
                        AppPrefs.getInstance().setAuthInfo(null)
                        showErrorDialog(R.string.premium_error_restore, R.string.title_error)
                    }
                }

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

    /**
     * The server returns an Alipay order string. Success hides the dialog's progress on Main and
     * starts payWithAlipay; both failures show showPayError.
     */
    private fun requestAlipayOrder(productId: String) {
        coroutineScope.launch {
            GetAlipayPrepayIdTask(productId).excute({ alipay ->
                coroutineScope.launch(Dispatchers.Main) {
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

    /**
     * Same flow as requestAlipayOrder, but for a caller-supplied WeChat prepay task.
     */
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
        bindProductItems()
    }

    private fun payWithAlipayFromTask(alipay: String) {
        payWithAlipay(alipay)
    }

    private fun sendWeChatPayFromTask(y: WxPayRequest) {
        sendWeChatPayRequest(y)
    }

    /**
     * Sets RESULT_OK before finishing, so the caller sees the purchase or restore succeed.
     */
    private fun onPremiumRestored() {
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
     * Shows a title with no message; OK closes the screen.
     */
    private fun showLoadError(title: Int = R.string.title_error) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setPositiveButton(R.string.title_sure) { _, _ -> finish() }
            .show()
    }

    /**
     * A null message leaves the dialog with a title only.
     */
    private fun showPayError(title: Int = R.string.title_error, message: String? = null) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.title_sure) { dialog, _ -> dialog.dismiss() }
            .show()
    }


    /**
     * Suspends while the task runs. Success posts the WeChat request to Main; both failures show
     * the generic error message.
     */
    private suspend fun prepayCoroutine(productId: String) {
        GetWxPrepayIdTask(productId).excute({ request ->
            coroutineScope.launch(Dispatchers.Main) {
                sendWeChatPayRequest(request)
            }
        }, {
            showErrorMessage()
        }, {
            showErrorMessage()
        })
    }

    /**
     * Status "9000" dismisses the dialog and reports the result string through notifyServer, or
     * shows an error if the result is null. Status "6001" (user cancel in the Alipay SDK) shows
     * nothing.
     */
    private suspend fun alipayResultCoroutine(payMap: Map<String, String>) {
        val payResult = PayResult(payMap)
        val result = payResult.result
        val resultStatus = payResult.resultStatus
        logMessage("$result        status:$resultStatus")
        if (TextUtils.equals(resultStatus, "9000")) {
            payDialog?.dismiss()
            result?.let {
                notifyServer(it, false)
            } ?: showErrorMessage()
        } else if (resultStatus != "6001") {
            // 判断resultStatus 为非"9000"则代表可能支付失败
            showErrorMessage()
        }
    }

    /**
     * Maps the message "101" to the no-restore text; every other message gets the generic retry
     * text.
     */
    private class RestoreErrorHandler(private val activity : WXPayEntryActivity) : (String) -> Unit {
        override fun invoke(message : String) {
            if(message == "101"){
                activity.showMessageDialog(R.string.premium_no_restore, R.string.title_error)
            }else{
                activity.showMessageDialog(R.string.err_and_try, R.string.title_error)
            }
        }
    }

    /**
     * Applies the same user check as restoreAuth in sendPurchased, but takes the pull time from
     * Clock.
     */
    private class AuthInfoHandler(private val activity : WXPayEntryActivity) : (String) -> Unit {
        override fun invoke(it : String) {
            val prefs = AppPrefs.instance
            val currentUserId = prefs.sessionUserId?:""
            val authInfo = UserMembership.getAuthInfo(activity, it)
            val isSameUser = AuthChecker.isSameUserAuth(activity, currentUserId, authInfo)
            if(!isSameUser){
                prefs.setAuthInfo(null)
                activity.showMessageDialog(R.string.err_and_try, R.string.title_error)
                return
            }
            // The auth info, version and pull time are all saved before onPremiumRestored runs.
            prefs.setAuthInfo(it)
            prefs.authVersion = 1
            val current = Clock.getSyncedTimeMillis()
            prefs.userPullAuthMillis = current
            activity.onPremiumRestored()
        }
    }

    /**
     * Ignores the message and always shows the generic retry error.
     */
    private class RestoreFailureHandler(private val activity: WXPayEntryActivity) : (String?) -> Unit{
        override fun invoke(message: String?) {
            activity.showMessageDialog(R.string.err_and_try, R.string.title_error)
        }
    }

    /**
     * Receives the product and pay type chosen in PurchaseDialog and starts the matching server
     * order request.
     */
    private class ProSelectionHandler(private val activity : WXPayEntryActivity) : (PurchaseProduct, Int) -> Unit {
        override fun invoke(pro : PurchaseProduct, payType : Int) {
            // Only VIA_ALIPAY selects Alipay; every other pay type goes to WeChat.
            if (payType == PurchaseDialog.VIA_ALIPAY) {
                activity.requestAlipayOrder(pro.id)
            } else {
                activity.requestWeChatOrder(pro.id)
            }
        }
    }

    private class IndexSelectionHandler(private val activity : WXPayEntryActivity) : (Int) -> Unit {
        /**
         * Keeps the activity's payType in step with the dialog so the next dialog is built with
         * it.
         */
        override fun invoke(index : Int) {
            activity.payType = index
        }
    }

}
