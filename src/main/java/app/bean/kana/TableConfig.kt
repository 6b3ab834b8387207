/*
 * Holds a course table's settings and copies them, together with a language code, into a
 * LearnedBookId entity.
 */
package app.bean.kana

import app.db.entity.LearnedBookId

/***
 * 课程表配置
 */
class TableConfig(var id: String="",
                  var includesWriting: Boolean=true,
                  var learningGoal: Int=0, var reviewGoal: Int=0,
                  var ts:Long=0
) {
    fun parseTable(lang: String): LearnedBookId {
        // Arguments are positional, so their order must match the LearnedBookId constructor.
        return LearnedBookId(id,lang,includesWriting, learningGoal, reviewGoal, ts)
    }
}
