/*
 * Room row keeping a mutable time total per pair of course language and mother language.
 */
package app.data.db.entity

import androidx.room.Entity

@Entity(tableName = "user_daily_learn_time", primaryKeys = ["courseLang", "motherLang"])
class UserDailyLearnTime(
    val courseLang: String,
    val motherLang: String,
    var time: Long
)
