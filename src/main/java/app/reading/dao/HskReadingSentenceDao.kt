/*
 * Reads ReadingSentence data in hsk_reading_sentence_table for one key column value. It returns
 * either a full row by id, or lists of ids for the whole key or for one lesson.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.ReadingSentence

@Dao
interface HskReadingSentenceDao : GenericDao<ReadingSentence> {
    @Query("select * from hsk_reading_sentence_table where `key`= :key and id = :id")
    fun getSentence(key: String, id: String): ReadingSentence?

    @Query("select id from hsk_reading_sentence_table where `key` = :key")
    fun getAllSentenceIds(key: String): List<String>

    /**
     * Filters on lessonId through the lid argument and returns only ids. The list is empty when
     * the lesson has no sentences under this key.
     */
    @Query("select id from hsk_reading_sentence_table where `key` = :key and lessonId = :lid")
    fun getAllSentenceIdInSameLesson(key: String, lid: String): List<String>
}
