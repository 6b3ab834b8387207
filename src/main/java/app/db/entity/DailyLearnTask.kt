/*
 * Room entity storing one book's daily learning task as JSON per language, turned into a
 * DailyLearn by JsonHelper.fromJson2 on each call.
 */
package app.db.entity

import androidx.room.Entity
import app.bean.kana.DailyLearn
import app.util.JsonHelper

@Entity(primaryKeys = ["bookid", "lang"], tableName = "daily_learn_task")
class DailyLearnTask(
    val bookid: String,
    val lang: String,
    val info: String
) {
    fun requireTask(): DailyLearn {
        return JsonHelper.fromJson2(info, DailyLearn::class.java)
    }
}
