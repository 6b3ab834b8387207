/*
 * Holds the daily challenge type codes, builds the key strings for each challenge and its award,
 * and draws random lucky-bag rewards from fixed weighted pools. Both reward getters pass their
 * pool to pickWeightedReward, which maps one random number onto cumulative weight ranges, and then
 * hand the pick to recordReward. Each read of a getter draws again, so callers should keep the
 * value they read.
 */
package download.task

import java.io.Serializable

class DailyChallenge : Serializable {
    companion object {
        const val TYPE_XP = 0           // 经验值挑战类型
        const val TYPE_REVIEW_ITEM = 1   // 复习单词挑战类型
        const val TYPE_PERFECT_LESSON = 2 // 完美课程挑战类型
        const val CATEGORY_3 = 3
        const val CATEGORY_4 = 4
        const val CATEGORY_5 = 5
        const val CATEGORY_6 = 6
        const val CATEGORY_7 = 7
        const val CATEGORY_9 = 9
        const val CATEGORY_10 = 10

        const val TYPE_XP_ALT = 0
        const val TYPE_REVIEW_ITEM_ALT = 1
        const val TYPE_PERFECT_LESSON_ALT = 2

        val CATEGORY_COIN: Map<Int, Int> = mapOf(
            1 to 2, 2 to 5, 3 to 16, 4 to 10, 5 to 27
        )

        val CATEGORY_ITEM: Map<Int, Int> = mapOf(
            6 to 1, 7 to 1, 9 to 1, 10 to 3
        )

        /**
         * 获取每日挑战奖励的键
         * @param type 奖励类型
         * @return 对应的奖励键名
         */
        @Throws(Exception::class)
        fun getAwardKey(type: Int): String {
            // Only the three TYPE_ codes 0, 1 and 2 are accepted, and any other value throws.
            return when (type) {
                TYPE_XP -> { "daily_challenge_xp_award" }
                TYPE_REVIEW_ITEM -> { "daily_challenge_review_item_award" }
                TYPE_PERFECT_LESSON -> { "daily_challenge_perfect_lesson_award" }
                else -> { throw Exception("not our support from type") }
            }
        }

        @Throws(Exception::class)
        fun getChallengeKey(date: String, type: Int): String {
            // The date is inserted exactly as given, so for TYPE_REVIEW_ITEM the key is
            // daily-challenge-$date-review_item.
            return when (type) {
                TYPE_XP -> { "daily-challenge-$date-xp" }
                TYPE_REVIEW_ITEM -> { "daily-challenge-$date-review_item" }
                TYPE_PERFECT_LESSON -> { "daily-challenge-$date-perfect_lesson" }
                else -> { throw Exception("not our support from type") }
            }
        }

        /**
         * Each reward gets the half-open range [running total, running total + weight), and a
         * uniform draw below the final total picks the range that holds it. For weights 7, 2 and 1
         * the ranges are 0..6, 7..8 and 9, so a draw of 8 returns the second reward. A zero weight
         * gives an empty range that is never hit. An empty list leaves the total at 0, and
         * random() on the empty range throws.
         */
        private fun pickWeightedReward(rewards: List<Pair<Int, Int>>): Int {
            val cumulativeWeights = mutableListOf<IntRange>()
            val rewardValues = mutableListOf<Int>()
            var totalWeight = 0

            rewards.forEach { (reward, weight) ->
                val start = totalWeight
                totalWeight += weight
                rewardValues.add(reward)
                cumulativeWeights.add(start until totalWeight)
            }

            val randomWeight = (0 until totalWeight).random()
            val index = cumulativeWeights.indexOfFirst { randomWeight in it }

            return rewardValues[index]
        }

        val normalFudaiReward: Int
            get() {
                // 权重奖励池：[奖励类型, 权重]
                val normalRewards = listOf(
                    1 to 7,
                    9 to 2,
                    7 to 1
                )
                val reward = pickWeightedReward(normalRewards)
                recordReward(false, reward)
                return reward
            }

         val vipFudaiReward: Int
            get() {
                val vipRewards = mutableListOf<Pair<Int, Int>>()
                vipRewards.add(4 to 5)
                vipRewards.add(2 to 15)
                // The weights add up to 100, so the last entry is drawn for 50 to 99, which is
                // half of all draws.
                vipRewards.add(10 to 30)
                vipRewards.add(7 to 50)
                val reward = pickWeightedReward(vipRewards)
                recordReward(true, reward)
                return reward
            }

        private fun recordReward(isVip: Boolean, rewardType: Int) {
        }

        /**
         * Categories 6 and 7 become 2 and 1, and every other value passes through unchanged.
         */
        fun mapCategory(category: Int): Int {
            val itemid = when (category) {
                CATEGORY_6 -> 2
                CATEGORY_7 -> 1
                else -> category
            }
            return itemid
        }
    }


}
