/*
 * Membership state restored from an encrypted string. getAuthInfo decrypts it with CipherHelper
 * and parses the JSON into this class. On empty input, a decryption exception or a null result, it
 * returns an empty instance instead. Validity checks compare stored expiry times, in seconds, with
 * DeviceUtil.syncedTimeMillis divided by 1000.
 */
package app.course.model

import android.content.Context
import android.text.TextUtils
import app.util.CipherHelper
import app.util.DeviceUtil
import app.util.JsonHelper

class UserMembership {
    var userId: String? = null

    var timestamp: Long = -1
    var list: List<SubscriptionInfo> = listOf()
    var yuF: List<SubscriptionPlan>? = null

    val baseExpireTime: Long
        get() = getTypedExpireAt(AUTH_TYPE_BASIC)

    fun getTypedExpireAt(type: Int): Long {
        var result: Long = -1
        // Only the first entry of the type counts; with none the result stays -1.
        val info: SubscriptionInfo? = list.firstOrNull { it.type == type }
        if (info != null) {
            result = info.expire
        }
        return result
    }

    fun isBasePremiumValid(): Boolean {
        return isTypedAuthValid(AUTH_TYPE_BASIC)
    }

    fun isTypedAuthValid(type: Int): Boolean {
        // Unlike getTypedExpireAt, this checks every entry of the type, so any unexpired one makes
        // it valid; the expiry must be strictly after the current second.
        return list.any { it.type == type && it.expire > DeviceUtil.syncedTimeMillis() / 1000 }
    }


    // Field names are the JSON keys read by the parser, so they must not change
    class SubscriptionPlan(
            val yuG: Int,
            val yuH: String,
            val yuI: Long,
            var yuJ: Int)
    {
        val isDiscountYear: Boolean
            get() = "p12_30off" == yuH
        fun getExpireTime(): Long {
            return yuI
        }

        fun isMonth(): Boolean {
            return "p1" == yuH
        }

        fun isYear(): Boolean {
            return "p12" == yuH
        }

        fun isOnSub(): Boolean {
            return yuJ > 0
        }

        fun isValid(): Boolean {
            // Inclusive, unlike isTypedAuthValid: yuI 1000 checked at second 1000 is still valid.
            return yuI >= DeviceUtil.syncedTimeMillis() / 1000
        }

        fun getRemain(): Long {
            // Negative once expired; yuI 1000 at second 1200 gives -200.
            return yuI - DeviceUtil.syncedTimeMillis() / 1000
        }

        fun inYearProduct(): Boolean {
            return "p12_30off" == yuH || "p12" == yuH
        }
    }

    companion object {
        const val AUTH_TYPE_BASIC = 1

        fun getAuthInfo(context: Context, keyString: String?): UserMembership {
            if (TextUtils.isEmpty(keyString)) {
                return UserMembership()
            }

            val decryptedJsonValue = try {
                CipherHelper.decodeSafely(keyString, 1, context)
            } catch (e: Exception) {
                return UserMembership()
            }

            if (decryptedJsonValue != null) {
                return JsonHelper.fromJson2(decryptedJsonValue, UserMembership::class.java)
            }

            return UserMembership()

        }
    }
}
