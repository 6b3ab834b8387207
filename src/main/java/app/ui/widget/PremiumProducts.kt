/*
 * Holds the subscription product id constants. openPayEntry starts the payment entry activity
 * through ActivityStack.
 */
package app.ui.widget

import com.dorsara.cn.wxapi.WXPayEntryActivity

import app.util.ActivityStack

object PremiumProducts {



    const val PRODUCT_YEAR = "com.dorsara.cn.premium.year" // 年

    const val PRODUCT_YEAR_30OFF = "com.dorsara.cn.premium.year.30off" // 30%折扣

    const val PRODUCT_QUARTER = "com.dorsara.cn.premium.quarter" // 季

    const val PRODUCT_MONTH = "com.dorsara.cn.premium.month" // 月


    /**
     * The list runs month, quarter, year. The 30%-off yearly id is not part of it.
     */
    val PRODUCT_PREMIUM_LIST = listOf<String>(
        PRODUCT_MONTH,
        PRODUCT_QUARTER,
        PRODUCT_YEAR,
    )

    fun reset() {

    }

    fun openPayEntry() {
        ActivityStack.startActivity(WXPayEntryActivity::class.java)
    }

    fun isSubscribed(): Boolean {
        return false
    }

}
