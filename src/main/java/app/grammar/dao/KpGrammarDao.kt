/*
 * Room access to kp_grammar_2 rows of one course: whole rows, their uids or only their info blobs.
 * Default methods combine these queries to list absent uids, replace a batch and pick rows whose
 * stored timestamp is older than a supplied one.
 */
package app.grammar.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.badge2.GenericDao
import app.kp.entity.KpGrammar

@Dao
interface KpGrammarDao : GenericDao<KpGrammar> {
    @Query("select * from kp_grammar_2 where courseId= :cid")
    fun getAllKpGrammars(cid: String): List<KpGrammar>

    @Query("select uid from kp_grammar_2 where courseId = :cid and uid in (:uids)")
    fun getIds(cid: String, uids: List<String>): List<String>

    /**
     * Null when the course has no row with this uid.
     */
    @Query("select info from kp_grammar_2 where courseId = :cid and uid = :uid")
    fun getGrammarInfo(cid: String, uid: String): ByteArray?

    @Query("select info from kp_grammar_2 where courseId = :cid and uid in (:uids)")
    fun getGrammarsInfo(cid: String, uids: List<String>): List<ByteArray>

    /**
     * Uids with no row for the course are simply absent from the result, with no placeholder.
     */
    @Query("select * from kp_grammar_2 where courseId = :cid and uid in (:uids)")
    fun getKpGrammars(cid: String, uids: List<String>): List<KpGrammar>

    @Transaction
    fun getMissinGrammarsId(cid: String, uids: List<String>): List<String> {
        // getIds returns only the uids stored for the course, so subtracting it leaves the uids
        // still to fetch.
        return uids - getIds(cid, uids)
    }
  @Transaction
  fun updateGrammars(cid: String, words: List<KpGrammar>) {
    for (word in words) {
      // Each row goes through GenericDao's replace, and the whole loop runs inside one Room
      // transaction.
      replace(word)
    }
  }

  // Uids whose timestamp in tsMap is newer than the stored one
  @Transaction
  fun getNeedUpdateUids(cid: String, tsMap: HashMap<String, Long>) : List<String> {
    // With tsMap {g1:100}, a stored g1 at 90 yields [g1], but a stored g1 at 100 yields nothing,
    // because the comparison is strict.
    return getAllKpGrammars(cid)
      .filter { (tsMap.get(it.uid) ?: -1) > it.timestamp }
      .map { it.uid }
  }
}
