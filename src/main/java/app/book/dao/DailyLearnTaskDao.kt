/*
 * Room DAO for daily learning tasks keyed by bookid and language: fetch one (null if absent), list
 * a language's tasks, or delete them all.
 */
package app.book.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.db.entity.DailyLearnTask

@Dao
interface DailyLearnTaskDao : GenericDao<DailyLearnTask> {
    @Query("select * from daily_learn_task where bookid = :bookid and lang = :lang")
    fun getDailyLearnTask(bookid: String, lang: String): DailyLearnTask?

    @Query("select * from daily_learn_task where lang = :lang")
    fun getAllDailyLearnTasks(lang: String): MutableList<DailyLearnTask>

    @Query("delete from daily_learn_task where lang = :lang")
    fun deleteAll(lang: String)
}
