/*
 * Models a user's inventory item as a record with a type string, a used/available state and
 * optional ShieldInfo details. Item types include streak guards, XP amplifiers and premium trials.
 * convert2UserItemEntity stores the item as a UserItemV2 row, with the whole object serialized to
 * JSON. Companion factories create available items stamped with synced time in seconds, and
 * companion lookups map a type string to localized help lines, names and purchase titles. equals
 * and hashCode read state and the nested info fields, so changing either changes how an instance
 * compares.
 */
package app.account.model

import android.content.Context
import android.text.Spanned
import app.data.db.entity.UserItemV2
import app.ui.util.getThemeColor
import app.ui.util.parseHtmlColored
import app.util.DateUtils
import app.util.DeviceInfo
import app.util.JsonHelper
import app.util.StreakGuardManager
import com.dorsara.cn.R

class ShieldItem(var id: String, val type: String, var state: Int) {
    /**
     * Stays null until a factory or caller sets it, and reset sets it back to null; every reader
     * below handles null.
     */
    var info: ShieldInfo? = null

    /**
     * Returns a new ShieldInfo without assigning it to this.info. The protected dates are copied
     * into a fresh insertion-ordered set, and usedAt is set to date.
     */
    fun generateSheilInfo(date: Long, protectDate: Set<String>): ShieldInfo {
        return ShieldInfo().apply {
            getOrInitGuardDate().addAll(protectDate)
            usedAt = date
        }
    }

    /**
     * Returns 0 for any non-amplifier type or for a used item. Otherwise it is the total minus the
     * applied count, floored at 0. For a single amplifier, the total comes from info.number:
     * number 2 with one applied time gives 1, and a null info gives 0. The triple amplifier always
     * has a total of 3, so a null info gives 3.
     */
    fun getXpAmpRemainTimes(): Int {
        if (!listOf(TYPE_XP_AMP_1, TYPE_XP_AMP_3).contains(type) || state == STATE_USED) return 0
        if (type == TYPE_XP_AMP_1) {
            val used = info?.appliedAt?.size ?: 0
            val total = info?.number ?: 0
            return (total - used).coerceAtLeast(0)
        }
        if (type == TYPE_XP_AMP_3) {
            val used = info?.appliedAt?.size ?: 0
            val total = 3
            return (total - used).coerceAtLeast(0)
        }
        return 0
    }

    /**
     * Only state and info are cleared, so the guard dates and applied times are lost. id, type and
     * createdAt are kept.
     */
    fun reset() {
        state = STATE_AVALIABLE
        info = null
    }

    fun getCreatedDate(): String {
        return DateUtils.formatDateTime(time = createdAt)
    }

    /**
     * uid defaults to 1. The JSON payload holds every serialized field, including info.
     */
    fun convert2UserItemEntity(uid: Int = 1): UserItemV2 {
        return UserItemV2(this.id, this.type, this.state, JsonHelper.toJson(this), this.createdAt, uid)
    }

    /**
     * Set and List fields compare by content, and a null info matches another null info. createdAt
     * takes no part in the comparison.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ShieldItem)
            other.id == this.id && other.type == this.type && other.state == this.state && other.info?.guardDate == this.info?.guardDate && other.info?.appliedAt == this.info?.appliedAt && other.info?.number == this.info?.number && other.info?.usedAt == this.info?.usedAt && other.info?.chargedAt == this.info?.chargedAt
        else false
    }

    /**
     * Null info fields are skipped, and number is left out. Items that are equal under equals
     * therefore still get the same hash.
     */
    override fun hashCode(): Int {
        var result = 31 * type.hashCode() + id.hashCode()
        result = 31 * result + state
        if (info?.guardDate != null) result = 31 * result + info?.guardDate.hashCode()
        if (info?.usedAt != null) result = 31 * result + info?.usedAt.hashCode()
        if (info?.chargedAt != null) result = 31 * result + info?.chargedAt.hashCode()
        if (info?.appliedAt != null) result = 31 * result + info?.appliedAt.hashCode()
        return result
    }

    /**
     * Declared outside the constructor, so it stays 0 unless set. The factories store synced
     * milliseconds divided by 1000.
     */
    var createdAt: Long = 0

    /**
     * Every field is nullable and starts null. The getOrInit helpers create collections only when
     * they are first needed.
     */
    class ShieldInfo {
        var usedAt: Long? = null
        var chargedAt: Long? = null
        var number: Int? = null
        var guardDate: Set<String>? = null
        var appliedAt: List<Long>? = null

        /**
         * Creates an empty ArrayList the first time it is called, so callers can append applied
         * times directly.
         */
        fun getOrInitApplyAt(): MutableList<Long> {
            if (appliedAt == null) appliedAt = ArrayList()
            return appliedAt as MutableList<Long>
        }

        /**
         * A stored entry may hold several values joined by "/". Entries are split, flattened and
         * de-duplicated while keeping first-seen order, so {"a/b", "b/c"} gives [a, b, c]. Calling
         * it also turns a null guardDate into an empty set.
         */
        fun getAllGuardDates(): List<String> {
            val ls = mutableListOf<String>()
            getOrInitGuardDate().forEach {
                val dts = it.split("/")
                ls.addAll(dts)
            }
            return ls.distinct()
        }

        /**
         * LinkedHashSet keeps insertion order, so the order of guard dates survives the split in
         * getAllGuardDates.
         */
        fun getOrInitGuardDate(): MutableSet<String> {
            if (guardDate == null) guardDate = LinkedHashSet()
            return guardDate as MutableSet<String>
        }
    }

    companion object {
        const val STATE_AVALIABLE = 0
        const val STATE_USED = 1
        const val TYPE_SHEILD_REWARD = "streak_guard"
        const val TYPE_XP_AMP_1 = "xp_amplifier"
        const val TYPE_SHEILD = "streak_guard_1"
        const val TYPE_SHEILD_2 = "streak_guard_super"
        const val TYPE_XP_AMP_3 = "xp_amplifier_3"
        const val TYPE_PREMIUM_TRIAL_3 = "premium_trial_3"
        const val TYPE_PREMIUM_TRIAL_7 = "premium_trial_7"
        /**
         * SHEILD_MAX caps the owned count and is the denominator shown in the TYPE_SHEILD purchase
         * title.
         */
        const val SHEILD_MAX = 2
        const val SHEILD_2_MAX = 1

        /**
         * This factory and the two below differ only in type. Each stores number in info and
         * starts available.
         */
        fun generateRewardSheild(id: String, number: Int): ShieldItem {
            return ShieldItem(id, TYPE_SHEILD_REWARD, STATE_AVALIABLE).apply {
                info = ShieldInfo().apply {
                    this.number = number
                }
                createdAt = DeviceInfo.getSyncedTimeMillis() / 1000
            }
        }

        fun generateSuperRewardSheid(id: String, number: Int): ShieldItem {
            return ShieldItem(id, TYPE_SHEILD_2, STATE_AVALIABLE).apply {
                info = ShieldInfo().apply {
                    this.number = number
                }
                createdAt = DeviceInfo.getSyncedTimeMillis() / 1000
            }
        }

        fun generateXPAmp(id: String, number: Int): ShieldItem {
            return ShieldItem(id, TYPE_XP_AMP_1, STATE_AVALIABLE).apply {
                info = ShieldInfo().apply {
                    this.number = number
                }
                createdAt = DeviceInfo.getSyncedTimeMillis() / 1000
            }
        }

        /**
         * Only these seven type strings are accepted.
         */
        fun isSupportItem(str: String): Boolean {
            return listOf(
                TYPE_SHEILD_REWARD,
                TYPE_XP_AMP_1,
                TYPE_SHEILD,
                TYPE_SHEILD_2,
                TYPE_XP_AMP_3,
                TYPE_PREMIUM_TRIAL_3,
                TYPE_PREMIUM_TRIAL_7
            ).contains(str)
        }

        /**
         * An unknown type gives an empty list. Both amplifier types share the same lines, with "3"
         * formatted into the first.
         */
        fun getHelpByType(context: Context, type: String): List<String> {
            return when (type) {
                TYPE_SHEILD -> listOf(
                    context.getString(R.string.shield_help_1),
                    context.getString(R.string.shield_help_2),
                    context.getString(R.string.shield_help_3),
                    context.getString(R.string.shield_help_4),
                    context.getString(R.string.shield_help_5)
                )

                TYPE_XP_AMP_3, TYPE_XP_AMP_1 -> listOf(
                    context.getString(R.string.xpamp_help_1).format("3"),
                    context.getString(R.string.xpamp_help_2),
                    context.getString(R.string.xpamp_help_3)
                )

                TYPE_SHEILD_2 -> listOf(
                    context.getString(R.string.supershield_help_1),
                    context.getString(R.string.supershield_help_2)
                )

                TYPE_PREMIUM_TRIAL_3 -> listOf(
                    context.getString(R.string.try_help_1),
                    context.getString(R.string.try_help_2).format(3),
                    context.getString(R.string.try_help_3).format(3)
                )

                TYPE_PREMIUM_TRIAL_7 -> listOf(
                    context.getString(R.string.try_help_1),
                    context.getString(R.string.try_help_2).format(7),
                    context.getString(R.string.try_help_3).format(7)
                )

                else -> listOf()
            }
        }

        /**
         * An unknown type gives an empty string. Each shield or amplifier variant shares a label
         * with its sibling.
         */
        fun getNameByType(context: Context, type: String): String {
            return when (type) {
                TYPE_PREMIUM_TRIAL_3 -> context.getString(R.string.trypremium_days).format(3)
                TYPE_PREMIUM_TRIAL_7 -> context.getString(R.string.trypremium_days).format(7)
                TYPE_SHEILD_REWARD -> context.getString(R.string.shield)
                TYPE_SHEILD -> context.getString(R.string.shield)
                TYPE_SHEILD_2 -> context.getString(R.string.supershield)
                TYPE_XP_AMP_1 -> context.getString(R.string.xp_amp)
                TYPE_XP_AMP_3 -> context.getString(R.string.xp_amp)
                else -> ""
            }
        }

        /**
         * Only the two trial types get a subtitle; every other type gets null.
         */
        fun getPurchaseSubTitle(context: Context, type: String): String? {
            return if (type == TYPE_PREMIUM_TRIAL_3) {
                context.getString(R.string.premium_where)
            } else if (type == TYPE_PREMIUM_TRIAL_7) {
                context.getString(R.string.premium_where)
            } else {
                null
            }
        }

        /**
         * Builds markup whose <hl> span is passed to parseHtmlColored with the theme text color.
         * Types without a branch, such as TYPE_XP_AMP_1 or TYPE_SHEILD_2, return null.
         */
        fun getPurchaseTitle(context: Context, type: String): Spanned? {
            return when (type) {
                TYPE_PREMIUM_TRIAL_3 -> (context.getString(R.string.trypremium_days).format(3) + "   " + "<hl>" + context.getString(R.string.trypremium_on) + "</hl>")
                    .parseHtmlColored(context.getThemeColor(R.attr.colorThemeText))

                TYPE_PREMIUM_TRIAL_7 -> (context.getString(R.string.trypremium_days).format(7) + "   " + "<hl>" + context.getString(R.string.trypremium_on) + "</hl>")
                    .parseHtmlColored(context.getThemeColor(R.attr.colorThemeText))

                TYPE_SHEILD -> {
                    // The owned count is capped at SHEILD_MAX, so a manager count of 5 is shown as
                    // 2 of 2.
                    val dur = StreakGuardManager.getSheidNum().coerceAtMost(SHEILD_MAX)
                    val name = context.getString(R.string.shield_on).format(dur.toString(), SHEILD_MAX.toString())
                    (context.getString(R.string.shield) + "   " + "<hl>" + name + "</hl>").parseHtmlColored(context.getThemeColor(R.attr.colorThemeText))
                }

                TYPE_XP_AMP_3 -> (context.getString(R.string.xp_amp) + " " + "<hl>" + "+3" + "</hl>").parseHtmlColored(context.getThemeColor(R.attr.colorThemeText))

                else -> null
            }
        }
    }
}
