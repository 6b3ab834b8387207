package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.util.printLog

object MarketLauncher {
    // 小米
    private const val XIAOMI_MARKET_PKG = "com.xiaomi.market"
    // 360
    private const val QIHOO_APPSTORE_PKG = "com.qihoo.appstore"
    // vivo
    private const val BBK_APPSTORE_PKG = "com.bbk.appstore"
    // oppo
    private const val OPPO_MARKET_PKG = "com.oppo.market"
    // 应用宝
    private const val YINGYONGBAO_PKG = "com.tencent.android.qqdownloader"
    // huawei
    private const val HUAWEI_APPMARKET_PKG = "com.huawei.appmarket"

    private const val MARKET_DETAILS_PREFIX = "market://details?id="

    fun openAppStore(context: Context) {
        try {
            MarketChannel.getChannel(context)?.let {
                // A null channel, or one without a mapping here, opens nothing.
                when(it) {
                    "_360" -> QIHOO_APPSTORE_PKG
                    "yingyongbao" -> YINGYONGBAO_PKG
                    "xiaomi" -> XIAOMI_MARKET_PKG
                    "vivo" -> BBK_APPSTORE_PKG
                    "oppo" -> OPPO_MARKET_PKG
                    "huawei" -> HUAWEI_APPMARKET_PKG
                    else -> null
                }?.let { pkg ->
                    Intent(Intent.ACTION_VIEW, Uri.parse("$MARKET_DETAILS_PREFIX${context.packageName}")).apply {
                        setPackage(pkg)
                        // The store page opens in its own task and is not kept in the back stack.
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    }.also {
                        context.startActivity(it)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as the mapped store not being installed, is logged and swallowed,
            // so callers never see an exception.
            printLog("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }
    }
}
