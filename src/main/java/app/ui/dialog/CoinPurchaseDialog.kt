/*
 * Builds a bottom-anchored sheet for buying one mall item with coins, fills it from the item's
 * type, and wires the buy button to an upload-then-purchase flow. create2 picks the button state
 * from the local coin balance and from the flag returned by tagInDialog.updateForType, then
 * overrides that state for the "streak_guard_super" type. On a buy tap it uploads xp, properties
 * and mission data, and only on success calls purchase. purchase skips the request when
 * StreakGuardManager already reports a shield of that type; otherwise it runs PurchaseMallItemTask
 * and applies the response on Main. Each exit path of the flow hides the loading bar it showed.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import app.theme.ViewEffect
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.gone
import app.ui.util.setOnClickBlock
import app.ui.util.showToast
import app.ui.util.visible
import app.datasync.AppPrefs
import app.data.state.ButtonState
import app.data.repository.FullScopeFlags
import app.course.model.PriceItem
import app.course.model.UserMembership
import app.account.model.ShieldItem
import ai.review.mission.UserDataRepository
import app.ui.widget.PremiumProducts
import app.util.AuthChecker
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.NetworkUtils
import app.util.StreakGuardManager
import app.lesson.download2.UserLearnDataUploader

import com.dorsara.cn.R
import com.dorsara.cn.network.TaskBlock
import com.dorsara.cn.network.tasks.PurchaseMallItemTask
import com.dorsara.cn.ui.challenge.ItemEquipmentTag
import com.dorsara.cn.widget.CoinItemView
import com.dorsara.cn.widget.LessonButton
import com.dorsara.cn.widget.YSProgressBar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoinPurchaseDialog : Dialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * Holds the scope used for every coroutine launch in the flow; succCallback runs only after a
     * successful purchase response has been applied and the dialog dismissed.
     */
    class PurchaseDialogFactory(
        val scope: CoroutineScope,
        private val mContext: Context,
        val mallItem: PriceItem,
        val succCallback: () -> Unit,
    ) {

        // One repository per factory, read for the coin balance when the dialog is built and
        // written by syncCoinBills after a purchase.
        private val coinStore: UserDataRepository = UserDataRepository()

        // The shown body returns the built dialog and never null; a missing window makes the
        // non-null assertion below throw instead.
        fun create2(): CoinPurchaseDialog? {

            val dialog = CoinPurchaseDialog(mContext, R.style.CheckDialog)
            dialog.setContentView(R.layout.coin_item_purchase_dialog)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialogWindowSlideAnim)

            dialog.window?.setDimAmount(0.2f)
            dialog.setCanceledOnTouchOutside(true)
            // Unlike the safe calls above, this throws if the dialog has no window.
            val window = dialog.window!!
            val attributes = window.attributes
            // The window spans the screen width in pixels and the full height, so taps outside the
            // content land on whole_container.
            attributes.width = mContext.getScreenSize().x
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.attributes = attributes
            val buyButton = dialog.findViewById<LessonButton>(R.id.buy_button)
            val coinCost = dialog.findViewById<TextView>(R.id.cost)
            val itemName = dialog.findViewById<TextView>(R.id.title)
            val itemInfo = dialog.findViewById<CoinItemView>(R.id.item_info)
            val whole = dialog.findViewById<FrameLayout>(R.id.whole_container)
            val innerContainer = dialog.findViewById<FrameLayout>(R.id.inner_layout)
            val crown = dialog.findViewById<FrameLayout>(R.id.crown)
            val costContainer = dialog.findViewById<LinearLayout>(R.id.cost_layout)
            val tagInDialog = dialog.findViewById<ItemEquipmentTag>(R.id.tag_in_dialog)
            innerContainer.setOnClickListener {
                // Consume clicks on the content so they don't reach the outer container
            }
            // Because the window fills the screen, outside taps reach this container rather than
            // the window edge; the inner layout swallows its own clicks so only the surrounding
            // area dismisses.
            whole.setOnClickListener {
                dialog.dismiss()
            }
            crown.setOnClickBlock {
                dialog.dismiss()
                PremiumProducts.openPayEntry()
            }
            itemInfo.setType(mallItem.type)
            coinCost.text = mallItem.cost.toString()
            itemName.text = ShieldItem.getNameByType(mContext, mallItem.type).toString()
            // When this flag is true, buying is blocked and the button gets the plain click-effect
            // state instead.
            val inContainer = tagInDialog.updateForType(mallItem.type)
            val items = ShieldItem.getHelpByType(mContext, mallItem.type)
            val loading = dialog.findViewById<YSProgressBar>(R.id.loading)
            val helpsLayout = dialog.findViewById<LinearLayout>(R.id.helps_layout)
            val closeBtn = dialog.findViewById<ImageButton>(R.id.close_btn)
            // Cleared first so only the help lines for this item type are shown.
            helpsLayout.removeAllViews()
            // Each help entry becomes a full-width text view with a 20dp top margin, 16dip text
            // and a 1.2 line-spacing multiplier.
            items.forEach { resId ->
                mContext.createTextView().apply {
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.topMargin = 20.dpIntToPx()
                    setLayoutParams(layoutParams)
                    gravity = Gravity.START
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
                    setTextColor(mContext.getThemeColor(R.attr.colorTextThird))
                    setLineSpacing(1f, 1.2f)
                    text = resId
                }.run {
                    helpsLayout.addView(this)
                }
            }
            closeBtn.setOnClickBlock {
                dialog.dismiss()
            }
            // Read once at build time; the button state is not recomputed if the balance changes
            // while the dialog is open.
            val coins = coinStore.getCoinAmount()
            // With 30 coins and a cost of 30 the button is enabled, since the check is >=; with 20
            // coins it falls to the lackcoins state, which gets no click handler here.
            if (coins >= mallItem.cost && !inContainer) {
                buyButton.setState(
                    ButtonState(
                        ButtonState.STATE_ENABLE,
                        textResId = R.string.buynow
                    )
                )
                buyButton.setOnClickBlock {
                    // Shown before the network check, so the offline branch must hide it again.
                    loading.visible()
                    if (NetworkUtils.isNetworkAvailable(mContext)) {
                        // Upload the user's data before the purchase is made
                        UserLearnDataUploader(scope, mContext, CourseManager.getCurrentCourseId(), FullScopeFlags().apply {
                            propertyFullScope = true
                        }, listOf(
                            "xp",
                            "properties",
                            "mission"
                        )).upload(TaskBlock({ _, _ ->
                            purchase(scope, mContext, loading, mallItem, dialog, coinStore, succCallback)
                        }, { _, _ ->
                            scope.launch(Dispatchers.Main) {
                                loading.gone()
                                mContext.showToast(R.string.err_and_try)
                            }
                        }))
                    } else {
                        loading.gone()
                        mContext.showToast(R.string.error_network)
                    }
                }
            } else if (inContainer) {
                buyButton.setState(
                    ButtonState(op = ViewEffect.ClickEffect())
                )
            } else {
                buyButton.setState(
                    ButtonState(
                        textResId = R.string.lackcoins
                    )
                )
            }
            // Runs after the coin logic and overrides its button state; the cost row is always
            // hidden for this type.
            if (mallItem.type == "streak_guard_super") {
                costContainer.gone()
                // Without base premium and with a super shield count of zero or less, the button
                // becomes a premium upsell whose handler replaces any buy handler set above.
                if (!AuthChecker.isBasePremiumActive() && StreakGuardManager.getSuperSheidNum() <= 0) {
                    crown.visible()
                    buyButton.setState(
                        ButtonState(
                            ButtonState.STATE_ENABLE,
                            textResId = R.string.premium_get
                        )
                    )
                    buyButton.setOnClickBlock {
                        dialog.dismiss()
                        PremiumProducts.openPayEntry()
                    }
                } else {
                    crown.gone()
                    buyButton.setState(
                        ButtonState(
                            op = ViewEffect.ClickEffect()
                        )
                    )
                }
            }
            return dialog
        }

        companion object {
            private fun purchase(scope: CoroutineScope, context: Context, loading: YSProgressBar, mallItem: PriceItem, dialog: CoinPurchaseDialog, coinStore: UserDataRepository, succCallback: () -> Unit) {
                // If a shield of this type is already held, only the loading bar is hidden; the
                // dialog stays open and succCallback is not called.
                if (StreakGuardManager.hasSheildForType(mallItem.type)) {
                    scope.launch(Dispatchers.Main) {
                        loading.gone()
                    }
                } else {
                    purchaseInBackground(scope, context, loading, mallItem, dialog, coinStore, succCallback)
                }
            }

            private fun purchaseInBackground(scope: CoroutineScope, context: Context, loading: YSProgressBar, mallItem: PriceItem, dialog: CoinPurchaseDialog, coinStore: UserDataRepository, succCallback: () -> Unit) {

                scope.launch(Dispatchers.IO) {
                    // Three callbacks: success with response data, failure with a code, and a
                    // third error path; each posts its UI work to Main.
                    PurchaseMallItemTask(mallItem.type).excute({ data ->
                        scope.launch(Dispatchers.Main) {
                            loading.gone()
                            // Auth from the response is stored only when a session user id exists
                            // and the remote info matches that user; the stored version is set to
                            // 1 and the pull time comes from the synced clock.
                            data.auth?.let {
                                AppPrefs.getInstance().sessionUserId?.let { ssId ->
                                    val remoteInfo = UserMembership.getAuthInfo(context, it)
                                    if (AuthChecker.isSameUserAuth(context, ssId, remoteInfo)) {
                                        AppPrefs.getInstance().setAuthInfo(it)
                                        AppPrefs.getInstance().authVersion = 1
                                        AppPrefs.getInstance().userPullAuthMillis = DeviceInfo.getSyncedTimeMillis()
                                    } else {
                                        // On a user mismatch only a toast is shown, but coins are
                                        // still synced and the dialog is still dismissed below.
                                        context.showToast(R.string.err_and_try)
                                    }
                                }
                            }

                            // Local items and coin bills are replaced from the response's
                            // properties together with its timestamp.
                            coinStore.syncCoinBills(data.properties.items, data.properties.coinBills, data.properties.ts)
                            dialog.dismiss()
                            succCallback()
                        }
                    }, { code ->
                        scope.launch(Dispatchers.Main) {
                            loading.gone()
                            // Code "888" fails without a toast
                            if (code != "888") {
                                context.showToast(R.string.err_and_try)
                            }
                        }
                    }, { _ ->
                        scope.launch(Dispatchers.Main) {
                            loading.gone()
                            context.showToast(R.string.err_and_try)
                        }
                    })
                }
            }
        }

    }
}
