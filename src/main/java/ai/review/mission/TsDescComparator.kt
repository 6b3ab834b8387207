/*
 * Orders learned-book records by their ts field, largest (newest) first.
 */
package ai.review.mission

import app.db.entity.LearnedBookId

// 自定义比较器
class TsDescComparator : Comparator<LearnedBookId> {
    override fun compare(o1: LearnedBookId, o2: LearnedBookId): Int {
        return compareValues(o2.ts, o1.ts) // 降序排列
    }
}
