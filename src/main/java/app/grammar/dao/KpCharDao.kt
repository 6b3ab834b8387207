/*
 * Room queries over the kp_char_2 table, each limited to one courseId, plus default methods built
 * on them. One default method finds requested uids with no stored row, one writes a batch of rows,
 * and one compares stored timestamps against fresh ones.
 */
package app.grammar.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.badge2.GenericDao
import app.kp.entity.KpChar

@Dao
interface KpCharDao : GenericDao<KpChar> {
    @Query("select * from kp_char_2 where courseId= :cid")
    fun getAllKpChars(cid: String): List<KpChar>

    @Query("select uid from kp_char_2 where courseId = :cid and uid in (:uids)")
    fun getIds(cid: String, uids: List<String>): List<String>

    @Query("select info from kp_char_2 where courseId = :cid and uid = :uid")
    fun getCharInfo(cid: String, uid: String): ByteArray?

    @Query("select info from kp_char_2 where courseId = :cid and uid in (:uids)")
    fun getCharsInfo(cid: String, uids: List<String>): List<ByteArray>

    @Query("select * from kp_char_2 where courseId = :cid and uid in (:uids)")
    fun getKpChars(cid: String, uids: List<String>): List<KpChar>

    @Transaction
    fun getMissinCharsId(cid: String, uids: List<String>): List<String> {
        // Kotlin's list minus keeps the request order and drops every copy of a uid that was
        // found, so uids [a,b,c] with only b stored gives [a,c].
        return uids - getIds(cid, uids)
    }
  @Transaction
  fun updateChars(cid: String, words: List<KpChar>) {
    for (word in words) {
      replace(word)
    }
  }

  // Uids whose timestamp in tsMap is newer than the stored one
  @Transaction
  fun getNeedUpdateUids(cid: String, tsMap: HashMap<String, Long>) : List<String> {
    // Only stored rows are checked, so a uid that is in tsMap but has no row is never returned. A
    // stored uid missing from tsMap becomes -1 and is skipped.
    return getAllKpChars(cid)
      .filter { (tsMap.get(it.uid) ?: -1) > it.timestamp }
      .map { it.uid }
  }


}
