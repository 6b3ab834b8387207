/*
 * Shows the coin shop: on create it binds items from the cached "mall" response when that cache is
 * under 24 hours old, and otherwise fetches the list through GetMallListTask, saving it to the
 * cache before binding. bindMallItems turns the type-keyed price map into CoinItemCard views, and
 * each card opens a purchase dialog whose callback refreshes the coin count and the matching
 * card's state. The cards are kept in fields so updateShieldState and updateXpAmpState can redraw
 * them after a purchase; until bindMallItems runs, those fields are null and the updates do
 * nothing. When loading fails, the shop either falls back to the cache or closes with a toast,
 * depending on whether any cache existed.
 */
package com.dorsara.cn.ui.common

import ai.review.mission.UserDataRepository
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.account.model.ShieldItem
import app.cache.entity.CacheRepository
import app.course.model.PriceItem
import app.data.repository.FullScopeFlags
import app.databinding.CoinShopBinding
import app.lesson.download2.UserLearnDataUploader
import app.ui.dialog.CoinPurchaseDialog
import app.ui.dialog.CoinPurchaseDialog2
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.widget.CoinItemCard
import app.util.ActivityStack
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.JsonHelper
import app.util.NetworkUtils
import app.util.StreakGuardManager
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.GetMallListTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class CoinShopActivity: MainActivity() {

    /**
     * Assigned in onCreate; other methods reach views only through safe calls or an explicit null
     * check.
     */
    private var binding: CoinShopBinding?= null
    private var shieldItemView: CoinItemCard ?= null  // 护盾商品视图
    private var superShieldItemView: CoinItemCard ?= null  // 超级护盾商品视图
    private var xpAmpItemView: CoinItemCard ?= null  // xp放大卡商品视图
    private val userItemStore = UserDataRepository()
    private val apiCache = CacheRepository()
    /**
     * Kept so onDestroy can dismiss whichever purchase dialog is still open; each newly created
     * dialog replaces the reference.
     */
    var itemDialog: CoinPurchaseDialog ? = null
    var itemSuccDialog: CoinPurchaseDialog2 ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coin_shop)
        binding?.let { b ->
            b.headerBar.setTitle(getString(R.string.shop))
            b.headerBar.backImageResId = R.drawable.ic_arrow_in_item_left
            b.headerBar.setOnBackClickListener {
                onBackClicked(this, it)
            }
            // The spinner stays until bindMallItems hides it, or until loadMallList hides it at
            // once for a quiet background refresh.
            show(b.progressBar)
            updateCoinAmount()
            b.rootCard.setOnClickListener {
                onHistoryClicked(it)
            }
            b.coinsLayout.setOnClickListener {
                onIntroClicked(it)
            }
        }
        apiCache.getApi("mall")?.let { cache ->
            // 如果在24小时内，从缓存中读取数据，否则从网络请求数据
            val validCache = abs(cache.lastUpdateTime - DeviceInfo.getSyncedTimeMillis() / 1000) < 86400
            val priceList = JsonHelper.parseList(cache.content, PriceItem::class.java)
            // If two entries share a type, associateBy keeps the last one.
            val priceMap = priceList.associateBy { it.type }
            if (!validCache) {
                // A stale cache refreshes quietly: notifyOnError is false, so a failed or offline
                // request falls back to the cached items.
                loadMallList(this) // 执行商城请求任务
            } else {
                bindMallItems(priceMap)
            }
        } ?: loadMallList(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any dialog still showing so it does not outlive this activity.
        itemDialog?.dismiss()
        itemSuccDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        refreshItemViews()
    }

    /**
     * 刷新道具视图（当前为空实现）
     */
    fun refreshItemViews() {
    }

    fun showError(resId: Int = R.string.error_network) {
        // Closes every open CoinShopActivity before showing the toast; the default message is the
        // generic network error.
        ActivityStack.finishActivities(CoinShopActivity::class.java)
        showShortToast(this, resId)
    }

    fun addPremiumItem(title: String, parent: LinearLayout, id: Int, item: PriceItem?, type: String) {
        // A null item adds nothing; otherwise the card shows its price and opens the same purchase
        // dialog as the other items.
        item?.let { priceItem ->
            val card = CoinItemCard(this)
            card.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dpIntToPx(20)
            }
            card.setCoinNum(priceItem.cost)
            card.setItemType(type)
            card.setCoinVisible(true)
            card.setName(title)
            card.setOnClickBlock {
                showPurchaseDialog(priceItem)
            }
            parent.addView(card)
        }
    }

    /**
     * 展示商品购买对话框
     */
    fun showPurchaseDialog(info: PriceItem) {
        if (binding != null) {
            val factory = CoinPurchaseDialog.PurchaseDialogFactory(coroutineScope, this, info) {
                // The callback refreshes in this order: success dialog, coin balance, then the
                // card of the bought type.
                refreshAfterPurchase(info)
                updateCoinAmount()
                refreshItemViews()
                // Only the shield and XP amplifier cards show owned counts; premium trials and
                // other types need no card refresh.
                when(info.type) {
                    "streak_guard_1" -> {
                        updateShieldState()
                    }
                    "xp_amplifier_3" -> {
                        updateXpAmpState()
                    }
                    else -> {}
                }
            }
            itemDialog = factory.create2()
            itemDialog?.show()
        }
    }

    fun refreshAfterPurchase(info: PriceItem) {
        coroutineScope.launch(Dispatchers.IO) {
            // Premium trials re-run the learn-data upload with the badges list before the success
            // dialog appears.
            if (listOf("premium_trial_3", "premium_trial_7").contains(info.type)) {
                // 处理premium
                UserLearnDataUploader(coroutineScope, this@CoinShopActivity, CourseManager.getCurrentCourseId(), FullScopeFlags(), listOf("badges")).upload()
            }
            // Waits 300 ms on the IO dispatcher, then switches to Main because the dialog touches
            // views.
            delay(300)
            launch(Dispatchers.Main) {
                // Title and subtitle are looked up from the item type, and the dialog is stored so
                // onDestroy can dismiss it.
                itemSuccDialog = CoinPurchaseDialog2.Builder(this@CoinShopActivity, info.type, ShieldItem.getPurchaseTitle(this@CoinShopActivity, info.type), ShieldItem.getPurchaseSubTitle(this@CoinShopActivity, info.type)).create()
                itemSuccDialog?.show()
            }
        }


    }

    /**
     * 显示超级护盾介绍弹框
     */
    fun showSuperShieldDialog() {
        if (binding != null) {
            // Only the type is set, so the super shield dialog opens without a price, and its
            // empty callback leaves balances and cards untouched.
            val priceItem = PriceItem().apply {
                type = "streak_guard_super"
            }
            val factory = CoinPurchaseDialog.PurchaseDialogFactory(coroutineScope, this, priceItem) {

            }
            itemDialog = factory.create2()
            itemDialog?.show()
        }
    }

    /**
     * 更新用户金币数量
     */
    fun updateCoinAmount() {
        val coinAmount = userItemStore.getCoinAmount()
        binding?.titleText?.text = coinAmount.toString()
    }

    /**
     * 绑定商城数据到对应道具视图
     */
    fun bindMallItems(map: Map<String, PriceItem>) {
        binding?.let { b ->
            b.progressBar.setGone()
            // The super shield card is added on every bind, even when the map lacks it; it shows a
            // badge instead of a price.
            superShieldItemView = CoinItemCard(this).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = dpIntToPx(20)
                }
                setBadgeVisible(true)
                setItemType("streak_guard_super")
                setName(getString(R.string.supershield))
            }
            refreshItemViews()
            superShieldItemView?.setOnClickBlock { showSuperShieldDialog() }
            b.footerLayout.addView(superShieldItemView)
            // Each call appends new cards without clearing the layouts; every load path in this
            // class reaches here once per activity.
            if (map.containsKey("streak_guard_1")) {
                map["streak_guard_1"]?.let {  priceItem ->
                    shieldItemView = CoinItemCard(this).apply {
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            topMargin = dpIntToPx(20)
                        }
                        setCoinNum(priceItem.cost)
                        setItemType("streak_guard_1")
                        setName(getString(R.string.shield))
                    }
                    // Called after shieldItemView is assigned, because it reads that field to set
                    // the count and price visibility.
                    updateShieldState()
                    shieldItemView?.setOnClickBlock {
                        showPurchaseDialog(priceItem)
                    }
                    b.contentLayout.addView(shieldItemView)
                }
            }
            if (map.containsKey("xp_amplifier_3")) {
                map["xp_amplifier_3"]?.let {  priceItem ->
                    xpAmpItemView = CoinItemCard(this).apply {
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            topMargin = dpIntToPx(20)
                        }
                        setCoinNum(priceItem.cost)
                        setItemType("xp_amplifier_3")
                        setName(getString(R.string.xp_amp))
                        setCoinVisible(true)
                    }
                    updateXpAmpState()
                    xpAmpItemView?.setOnClickBlock {
                        showPurchaseDialog(priceItem)
                    }
                    b.contentLayout.addView(xpAmpItemView)
                }
            }
            if (map.containsKey("premium_trial_3")) {
                // The day count fills the format placeholder, e.g. 3 for the three-day trial.
                addPremiumItem(String.format(getString(R.string.trypremium_days), 3),  b.bottomLayout, R.id.p_3, map["premium_trial_3"], "premium_trial_3")
            }
            if (map.containsKey("premium_trial_7")) {
                addPremiumItem(String.format(getString(R.string.trypremium_days), 7), b.bottomLayout, R.id.p_7, map["premium_trial_7"], "premium_trial_7")
            }
        }
    }

    /**
     * 更新护盾数量UI显示
     */
    fun updateShieldState() {
        val streakGuardManager = StreakGuardManager
        val hasEnoughSheilds = streakGuardManager.hasEnoughSheilds()
        val sheidNum = streakGuardManager.getSheidNum()
        // The price hides once there are enough shields; e.g. owning one shield while not enough
        // keeps the price, shows "1" of "2" and marks it equipped, while enough always shows "2"
        // of "2".
        shieldItemView?.setCoinVisible(!hasEnoughSheilds)
        val activedNum = if (hasEnoughSheilds) 2 else sheidNum
        shieldItemView?.setEquipedString(String.format(getString(R.string.shield_on), activedNum.toString(), "2"))
        shieldItemView?.setEquipped(sheidNum > 0)
    }

    /**
     * 更新xp放大卡数量UI显示
     */
    fun updateXpAmpState() {
        // Only items with state 0 count; e.g. two such items with 2 and 3 remaining uses show 5
        // and mark the card equipped, while 0 clears it.
        val items = userItemStore.getAllUserItems(listOf("xp_amplifier", "xp_amplifier_3")).filter { it.state == 0 }
        val xpAmpRemainTimes = items.sumOf { it.getXpAmpRemainTimes() }
        xpAmpItemView?.setEquipedString(String.format(getString(R.string.xp_amp_on), "$xpAmpRemainTimes"))
        xpAmpItemView?.setEquipped(xpAmpRemainTimes != 0)
    }

    companion object {
        /**
         * 加载商城数据
         */
        private fun loadMallList(activity: CoinShopActivity, notifyOnError: Boolean = false){
            // Offline: a first load closes the shop, and a quiet refresh binds the stale cache
            // instead.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                if (notifyOnError) activity.showError() else bindCachedMall(activity)
                return
            }
            val scope = activity.coroutineScope
            // The spinner is visible only for a first load with nothing cached; a background
            // refresh hides it.
            if (activity.binding?.progressBar!=null) {
                activity.binding?.progressBar?.setVisibleOrGone(notifyOnError)
            }
            scope.launch(Dispatchers.IO){
                GetMallListTask().excute(
                    { list ->
                        list.forEach { item -> item.value.type = item.key }
                        activity.apiCache.saveApi("mall", JsonHelper.toJson2(list.map { it.value }))
                        // Views are built on Main after the network result arrives on IO.
                        activity.coroutineScope.launch(Dispatchers.Main) {
                            activity.bindMallItems(list)
                        }
                    },
                    {
                        activity.coroutineScope.launch(Dispatchers.Main) {
                            if (notifyOnError) {
                                activity.showError(R.string.err_and_try)
                            } else {
                                bindCachedMall(activity)
                            }
                        }
                    },
                    {
                        activity.coroutineScope.launch(Dispatchers.Main) {
                            if (notifyOnError) {
                                activity.showError(R.string.err_and_try)
                            } else {
                                bindCachedMall(activity)
                            }
                        }
                    }
                )
            }
        }

        private fun bindCachedMall(activity: CoinShopActivity) {
            // Without a cached entry nothing is bound.
            activity.apiCache.getApi("mall")?.let { cache ->
                val priceList = JsonHelper.parseList(cache.content, PriceItem::class.java)
                activity.bindMallItems(priceList.associateBy { it.type })
            }
        }

        private fun onBackClicked(activity: CoinShopActivity, v: View) {
            // Finishes every instance of this activity's class tracked by ActivityStack, not just
            // the current one.
            ActivityStack.finishActivities(activity.javaClass)
        }
        
        private fun onHistoryClicked(v: View) {
            // Opens the coin spending history.
            ActivityStack.startActivityWithParams(CoinConsumeHistoryActivity::class.java)
        }
        
        /**
         * 浏览介绍
         */
        private fun onIntroClicked(pView: View) {
            // Opens the coin introduction screen.
            ActivityStack.startActivityWithParams(CoinIntroActivity::class.java)
        }
    }
    
}
