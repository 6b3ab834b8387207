/*
 * Chooses and caches promotional discount offers and loads their sale images.
 * refreshGlobalDiscount fetches the global discount on an IO coroutine and stores it as JSON in
 * AppPrefs, together with the locale it was fetched for. getGlobalDiscount reads that cache back.
 * getFlashSellDiscount reads the flash-sale record only when no unexpired global discount is
 * cached. getExtensionDiscount builds an offer locally from the user's authorization list, and
 * loadSaleImage resolves an offer's saleId to image files through the shared repo.
 */
package app.util

import android.content.Context
import android.widget.ImageView
import app.theme.RemoteFile
import app.datasync.AppPrefs
import app.data.repository.ResourceConfig
import ai.review.mission.UserDataRepository
import app.errorreport.ImageLoader
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.DiscountObj
import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.network.tasks.DiscountGlobalTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

object DiscountManager {
    /**
     * Gets true after a fetch completes, whether or not a discount came back, and false after a
     * failed fetch, so observers know the cache was refreshed.
     */
    val discountGlobalTaskExcutorRemainder = ObservableValue<Boolean>()
    /**
     * Local copies live under the image directory's assets/ folder and downloads come from the
     * download base URL's assets/sale/ path; each sale's files sit in a saleId subfolder below
     * both.
     */
    val repo = ResourceConfig(
        imageBaseDir = AppDirs.IMAGE_DIR + "assets/",
        imageBaseURL = RetrofitFactory.downloadBaseUrl + "assets/sale/"
    )
    fun loadSaleImage(context: Context, imageView: ImageView, dis: Purchase.SubscriptionAuth) {
        // Nothing loads without a saleId. Each file name expands to its candidate repo files, the
        // sets are merged into one list, and only the first entry is shown from its local path or
        // downloaded from its URL.
        dis.saleId?.let { saleId ->
            val list = listOf("bg2.png").map {
                findSaleFiles(saleId, it)
            }.fold(arrayListOf<RemoteFile.RepoFile>()) { acc, next ->
                acc.apply {
                    addAll(next)
                }
            }
            list.firstOrNull()?.let {
                ImageLoader.showOrDownloadGlide(context, imageView, it.path, it.url)
            }
        }
    }

    fun findSaleFiles(saleId: String, fileName: String): Set<RemoteFile.RepoFile> {
        // For saleId "s1" and file "bg2.png", the same "s1/" subfolder is passed for both the
        // local and the remote side.
        return repo.createImageEntries(fileName, "$saleId/", "$saleId/")
    }

    fun refreshGlobalDiscount(scope: CoroutineScope) {
        // The cache is tied to this locale string, so a locale change clears both keys first, even
        // if the fetch below is then skipped.
        val locale = LocaleUtil.getLocaleWithCountry()
        val savedLocale = AppPrefs.getInstance().getStringValue("global_discount_info_locale") ?: ""
        if (locale != savedLocale) {
            AppPrefs.getInstance().putStringValue("global_discount_info_locale", null)
            AppPrefs.getInstance().putStringValue("global_discount_info", null)
        }
        val isNetworkConnected = NetworkUtils.isNetworkAvailable(MainApp.getContext())
        if (isNetworkConnected.not()) return
        scope.launch(Dispatchers.IO) {
            DiscountGlobalTask(locale).excute(
                {
                    // A null result still counts as a finished fetch: the cache is cleared but
                    // observers get true.
                    if (it != null) {
                        AppPrefs.getInstance().putStringValue("global_discount_info", JsonHelper.toJson2(it))
                        AppPrefs.getInstance().putStringValue("global_discount_info_locale", locale)
                    } else {
                        AppPrefs.getInstance().putStringValue("global_discount_info_locale", null)
                        AppPrefs.getInstance().putStringValue("global_discount_info", null)
                    }
                    discountGlobalTaskExcutorRemainder.postValue(true)
                },
                {},
                {
                    // On failure both keys are cleared so no stale discount is served, and
                    // observers get false.
                    AppPrefs.getInstance().putStringValue("global_discount_info_locale", null)
                    AppPrefs.getInstance().putStringValue("global_discount_info", null)
                    discountGlobalTaskExcutorRemainder.postValue(false)
                },
            )
        }
    }

    const val PID_P12_30OFF = "p12_30off"
    const val PID_P12 = "p12"
    const val PID_P1 = "p1"
    @Throws(IOException::class)
    fun getExtensionDiscount(): Purchase.ProductAuth? {
        if (!AuthChecker.isBasePremiumActive()) return null
        var limit: Purchase.ProductAuth? = null
        // Returns null if the auth info or its list is missing. Checks run in fixed priority, each
        // only if no earlier one matched: first a non-subscribed discount-year entry, then a
        // non-subscribed year entry, both with at most 15 days (1,296,000 seconds) left. Every
        // match yields PID_P12_30OFF with that entry's expire time and differs only in saleId.
        AuthChecker.getAuthInfo()?.yuF?.let { list ->
            val p12d = list.find { it.isDiscountYear && !it.isOnSub() && it.isValid() && isWithinDays(it.getRemain(), 15) }
            if (p12d != null) {
                limit = Purchase.ProductAuth().apply {
                    pid = PID_P12_30OFF
                    saleId = "p12d_202212"
                    premiumAuthExpire = AuthChecker.getAuthDeadline()
                    expire = p12d.getExpireTime()
                }
            }
            if (limit == null) {
                val p12 = list.find { it.isYear() && !it.isOnSub() && it.isValid() && isWithinDays(it.getRemain(), 15) }
                if (p12 != null) {
                    limit = Purchase.ProductAuth().apply {
                        pid = PID_P12_30OFF
                        saleId = "p12_202212"
                        premiumAuthExpire = AuthChecker.getAuthDeadline()
                        expire = p12.getExpireTime()
                    }
                }
            }
            // Monthly offers apply only when no valid year product exists; a subscribed month with
            // at most 5 days left wins over a non-subscribed one.
            val haveP12 = list.find { it.inYearProduct() && it.isValid() }
            if (haveP12 == null) {
                if (limit == null) {
                    val p1n = list.find { it.isMonth() && it.isOnSub() && it.isValid() && isWithinDays(it.getRemain(), 5) }
                    if (p1n != null) {
                        limit = Purchase.ProductAuth().apply {
                            pid = PID_P12_30OFF
                            saleId = "p1n_202212"
                            premiumAuthExpire = AuthChecker.getAuthDeadline()
                            expire = p1n.getExpireTime()
                        }
                    }
                }
                if (limit == null) {
                    val p1 = list.find { it.isMonth() && !it.isOnSub() && it.isValid() && isWithinDays(it.getRemain(), 5) }
                    if (p1 != null) {
                        limit = Purchase.ProductAuth().apply {
                            pid = PID_P12_30OFF
                            saleId = "p1_202212"
                            premiumAuthExpire = AuthChecker.getAuthDeadline()
                            expire = p1.getExpireTime()
                        }
                    }
                }
            }
        }
        return limit
    }

    fun getFlashSellDiscount(): Purchase.DiscountAuth? {
        val discountObj = getGlobalDiscount()
        if (discountObj != null) {
            // A cached global discount whose expire is at or after the synced time suppresses the
            // flash sale; an expired or missing one lets it through.
            if (discountObj.expire >= Clock.getSyncedTimeSeconds()) {
                return null
            }
        }
        // Null when no flash_sell_info is stored; otherwise the first listed product becomes pid,
        // which is null for an empty list.
        val distStr = UserDataRepository().getStuff("flash_sell_info")?.stringValue()
        return distStr?.let {
            JsonHelper.fromJson2(distStr, DiscountObj::class.java).let {
                Purchase.DiscountAuth().apply {
                    expire = it.expire
                    saleId = it.id
                    pid = it.list.firstOrNull()
                }
            }
        }
    }

    fun getGlobalDiscount(): Purchase.SubscriptionAuth? {
        // Null until refreshGlobalDiscount has stored a result.
        val distStr = AppPrefs.getInstance().getStringValue("global_discount_info")
        return if (distStr != null) {
            JsonHelper.fromJson2(distStr, DiscountObj::class.java).let {
                Purchase.SubscriptionAuth().apply {
                    expire = it.expire
                    saleId = it.id
                    pid = it.list.firstOrNull()
                }
            }
        } else null
    }

    // 剩余秒数是否不超过 d 天
    private fun isWithinDays(t: Long, d: Int) = 24 * 60 * 60 * d >= t
}
