/*
 * Keeps the spaced-repetition state of one question: answer counts, combo, last review time, ease
 * factor (ef), round and interval in seconds. getMastery turns round, ef and interval into a base
 * score, then lowers it toward a floor as getPriority grows. getPriority divides the time since
 * lastTs by the interval, and compareTo sorts items by that value. toSRSEntity writes every field
 * into a JSON array in a fixed order and stores it in a UserSrs row.
 */
package app.course.model

import app.data.db.entity.UserSrs
import app.util.DateUtils
import app.util.DeviceInfo
import java.util.Locale
import kotlin.math.min
import kotlin.math.pow
import org.json.JSONArray

class ReviewItem(
    var uid: String,//题目的唯一ID
    var correct: Int = 0,//正确次数
    var error: Int = 0,//错误次数
    var combo: Int = 0,//连续正确
    var lastTs: Long = 0,//上次
    var ef: Float = 2.5f,//难度因子 延长因子
    var round: Int = 0,//轮回
    var interval: Long = 0,//间隔 秒数
    var createAt: Long = 0//创建时间
) : Comparable<ReviewItem> {

    var relatedSentenceId: String = ""//存储相关联的Sentence
    var deprecate: Boolean = false//是否已废弃

    companion object {
        const val MASTERY_FLOOR = 5

        /**
         * createAt gets the current clock time only when isFirstEnter is true; otherwise it stays
         * 0.
         */
        fun getDefaultModel(id: String, isFirstEnter: Boolean): ReviewItem {
            return ReviewItem(
                uid = id,
                createAt = if (isFirstEnter) DateUtils.Clock.getNow() else 0
            )
        }
    }

    /**
     * 获取当前题目的掌握评级
     * @return 0-100
     */
    fun getMastery(curTs: Long = DeviceInfo.getSyncedTimeMillis() / 1000): Float {
        //算法基础
        val stability_100 = if (round <= 1) {
            val difficulty = 3 + (ef - 1.3f) * 2.5f//难度
            // Inside this ef range the score is linear: ef 2.5 gives 20*2.5+30 = 80, and ef 1.3
            // gives 56.
            if (ef in 1.3f..2.6f) {
                20 * ef + 30
            } else {
                (difficulty - 250).pow(2) * -0.000295f + 100
            }
        } else {
            // interval is in seconds, so interval*ef/86400 gives days; for example, interval 86400
            // and ef 2.5 give 2.5 days, which falls in the 82 branch.
            val stability = (interval * ef).toLong() / 86400f //默认存的秒，换算成天
            if (stability <= 3) {
                82f//3天以内
            } else if (stability > 3 && stability < 250) {
                (stability - 250).pow(2) * -0.000295f + 100//3天-250天
            } else {
                100f//250天以上，满分
            }
        }
        val timePriority = getPriority(curTs)
        // 时间优先级足够大时掌握度衰减到的值
        val floor = min(round + 1, 7) * ef
        return if (round <= 1) {
            if (timePriority <= 0.5f) {
                stability_100 * 1
            } else if (timePriority >= 7) {
                floor * 1
            } else {
                // Linear decay from stability_100 at priority 0.5 to floor at priority 7; for
                // example, priority 3.75 lands halfway between the two values.
                stability_100 - (stability_100 - floor) * (timePriority - 0.5f) / 6.5f
            }
        } else {
            if (timePriority <= 0.5f) {
                stability_100 * 1
            } else if (timePriority >= 5) {
                floor * 1
            } else {
                stability_100 - (stability_100 - floor) * (timePriority - 0.5f) / 4.5f
            }
        }
    }

    /**
     * priority 优先级 (当前时间 - 上次时间) / interval
     */
    fun getPriority(curTs: Long = DeviceInfo.getSyncedTimeMillis() / 1000): Float {
        if (interval == 0L) {
            return 0f
        }
        // For example, 2 days since lastTs with a 1-day interval gives priority 2; a clock behind
        // lastTs gives 0 rather than a negative value.
        return if (curTs >= lastTs) ((curTs - lastTs) * 1.0f) / interval else 0f
    }

    /**
     * 是否需要重新复习
     */
    fun needReview(): Boolean = lastTs + interval <= DeviceInfo.getSyncedTimeMillis() / 1000

    /**
     * 优先级对比
     */
    override fun compareTo(other: ReviewItem): Int {
        val p1 = other.getPriority()
        val p2 = getPriority()
        // The item with the higher priority sorts first, so an ascending sort puts the most
        // overdue items at the front.
        return if (p2 > p1) -1 else (if (p2 == p1) 0 else 1)
    }

    /**
     * 转换成数据实体
     */
    fun toSRSEntity(courseId: String): UserSrs {
        // The array order (uid, correct, error, combo, lastTs, ef, round, interval, createAt) is
        // what gets stored, so any reader of this JSON depends on it.
        return UserSrs(
            courseId,
            uid,
            createAt,
            JSONArray().apply {
                put(uid)
                put(correct)
                put(error)
                put(combo)
                put(lastTs)
                put(String.format(Locale.ENGLISH, "%.2f", ef).toDouble())//保留两位小数
                put(round)
                put(interval)
                put(createAt)
            }.toString()
        )
    }

}
