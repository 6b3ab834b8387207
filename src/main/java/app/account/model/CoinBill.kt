/*
 * Models one coin ledger entry: a type string from the constants below, a coin amount, a creation
 * time in seconds and a nested BillInfo with the mission details. getNewCoinBillByDailyReward
 * builds a bill, and convert2UserCoin turns it into a UserCoin row holding the whole bill as JSON.
 * equals and hashCode compare type, amount and every BillInfo field but ignore createdAt.
 * BillInfo's goal getter turns an unset goal into 0, so keys, equality and hashes treat a missing
 * goal as 0.
 */
package app.account.model

import app.data.db.entity.UserCoin
import app.util.DeviceInfo
import app.util.JsonHelper

class CoinBill {
    companion object CoinBillFactory {
        const val TYPE_STREAK = "streak_days_reward"
        const val TYPE_DAILY = "daily_xp_reward"
        const val TYPE_TOTAL = "total_days_reward"
        const val TYPE_PURCHASE = "purchase"

        const val TYPE_DM_XP_WON = "daily_challenge_xp_award"
        const val TYPE_DM_REVIEW_WON = "daily_challenge_review_item_award"
        const val TYPE_DM_PERFECT_WON = "daily_challenge_perfect_lesson_award"

        const val TYPE_BET_WON = "bet_challenge_award"
        const val TYPE_BET_COST = "bet_challenge_cost"

        private val supportTypesList = listOf<String>(TYPE_STREAK, TYPE_DAILY, TYPE_TOTAL, TYPE_PURCHASE, TYPE_DM_XP_WON, TYPE_DM_REVIEW_WON, TYPE_DM_PERFECT_WON, TYPE_BET_WON, TYPE_BET_COST)
        val supportTypes: List<String>
            get() = supportTypesList

        fun getNewCoinBillByDailyReward(amount: Int, date: String, type: String, goal: Int): CoinBill {
            val bill = CoinBill()
            bill.type = type
            bill.amount = amount
            // Synced milliseconds divided by 1000 give seconds: 1_700_000_000_123 becomes
            // 1_700_000_000.
            bill.createdAt = DeviceInfo.getSyncedTimeMillis() / 1000
            bill.info = BillInfo.initDailyMissionBillInfo(date, goal)
            return bill
        }

        // Keeps the earliest bill for each goal/start date pair
        fun removeSelfDupulicatedStreakBill(list: List<CoinBill>): List<CoinBill> {
            // LinkedHashMap keeps keys in first-seen order, and replacing a value keeps the key's
            // position, so output order follows the input.
            val uniqueItems = LinkedHashMap<String, CoinBill>()

            for (item in list) {
                // goal reads 0 when unset and a null startDate prints as "null", so goal 7 with no
                // start date gives the key "7-null".
                val key = "${item.info.goal}-${item.info.startDate}"
                val existingItem = uniqueItems[key]

                if (existingItem == null) {
                    uniqueItems[key] = item
                } else {
                    // The comparison is strict, so on equal timestamps the bill listed first is
                    // kept.
                    if (existingItem.createdAt > item.createdAt) {
                        uniqueItems[key] = item
                    }
                }
            }
            return uniqueItems.values.toList()
        }
    }

    /**
     * A bare CoinBill() defaults to a streak bill of zero coins with createdAt 0 until a caller
     * sets the fields.
     */
    var type = TYPE_STREAK
    var amount = 0
    var createdAt = 0L
    var info = BillInfo()

    val userCoinInfoItem: String
        get() = info.item ?: "${info.goal}"

    class BillInfo {
        companion object BillInfoFactory {
            fun initDailyMissionBillInfo(date: String, goal: Int): BillInfo {
                val info = BillInfo()
                info.date = date
                info.goal = goal
                return info
            }

            /**
             * The cost and won builders both set only id; neither sets the bill type, which lives
             * on CoinBill.
             */
            fun initGamblingMissionCostBillInfo(id: String): BillInfo {
                val info = BillInfo()
                info.id = id
                return info
            }

            fun initGamblingMissionWonBillInfo(id: String): BillInfo {
                val info = BillInfo()
                info.id = id
                return info
            }
        }

        var startDate: String? = null
        var date: String? = null
        var goal: Int? = null
            get() = if (field == null) {
                0
            } else {
                field
            }

        var id: String?= null
        var item: String? = null
    }

    /**
     * lang defaults to 1, the first UserCoin argument is always 0, and the last argument is this
     * whole bill serialized by JsonHelper.
     */
    fun convert2UserCoin(lang: Int = 1): UserCoin {
        return UserCoin(0, type, amount, userCoinInfoItem, lang, createdAt, JsonHelper.toJson2(this))
    }

    /**
     * createdAt is left out, so the same reward recorded at two different times compares equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CoinBill) {
            other.type == this.type &&
            other.info.goal == this.info.goal &&
            other.info.item == this.info.item &&
            other.info.id == this.info.id &&
            other.info.startDate == this.info.startDate &&
            other.info.date == this.info.date &&
            other.amount == this.amount
        } else {
            false
        }
    }

    /**
     * Uses the fields equals uses, skipping null ones, so equal bills hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + amount
        // The goal getter never returns null, so this term is always mixed in, as 0 when the goal
        // is unset.
        if (info.goal != null) {
            result = 31 * result + info.goal.hashCode()
        }
        if (info.item != null) {
            result = 31 * result + info.item.hashCode()
        }
        if (info.startDate != null) {
            result = 31 * result + info.startDate.hashCode()
        }
        if (info.date != null) {
            result = 31 * result + info.date.hashCode()
        }
        if (info.id != null) {
            result = 31 * result + (info.id.hashCode())
        }
        return result
    }
}
