/*
 * Serializable purchase records: a sealed base holding saleId, with product, discount and
 * subscription kinds. Each kind has a product id and an expire time in seconds that is compared
 * with DeviceInfo's synced clock. Discount and subscription kinds add availability checks based on
 * AuthChecker premium state and, for discounts, the global discount.
 */
package app.util

import java.io.Serializable

sealed class Purchase : Serializable {
    var saleId: String? = null

    class ProductAuth : Purchase() {
        var pid: String? = null
        var expire: Long = 0
        var premiumAuthExpire: Long = 0

        fun isExpired(): Boolean {
            return this.expire >= DeviceInfo.getSyncedTimeSeconds()
        }
    }

    class DiscountAuth : Purchase() {
        var pid: String? = null
        var expire: Long = 0

        fun isExpired(): Boolean {
            DeviceInfo.getSyncedTimeSeconds()
            return this.expire >= DeviceInfo.getSyncedTimeSeconds()
        }

        /**
         * 是否可用
         */
        fun isAvailable(): Boolean {
            val d = DiscountManager.getGlobalDiscount()
            // Available only when base premium is inactive and the global discount is either
            // absent or not expired.
            return !AuthChecker.isBasePremiumActive() && (d == null || d.isExpired().not())
        }
    }

    class SubscriptionAuth : Purchase() {
        var pid: String? = null
        var expire: Long = 0 //过期判断条件依赖 expire
        fun isExpired(): Boolean {
            return this.expire >= DeviceInfo.getSyncedTimeSeconds()
        }

        fun isAvailable(): Boolean {
            return AuthChecker.isBasePremiumActive().not() || AuthChecker.isPremiumValid() // 未拥有premium权益时 可以获得订阅权益，否则需要验证premium权益的状态
        }
    }
}
