/*
 * Room DAO for learning-stage rows per language: list all, fetch one by id with null when absent,
 * or delete every row of a language.
 */
package app.book.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.db.entity.LearnStage

@Dao
interface LearnStageDao : GenericDao<LearnStage> {
    @Query("select * from learn_stage_table where lang = :lang")
    fun getAllLearningItem(lang: String): MutableList<LearnStage>

    @Query("select * from learn_stage_table where id = :id and lang = :lang")
    fun getLearingItem(id: String, lang: String): LearnStage?
    @Query("delete from learn_stage_table where lang = :lang")
    fun deleteAll(lang: String)
}
