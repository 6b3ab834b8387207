/*
 * Room DAO for kp_word_2 whose queries all filter by courseId and fetch rows, uids or info blobs.
 * Default methods layered on those queries diff requested uids against stored ones, write a word
 * list inside one transaction, and select stored words whose timestamp trails a map of newer ones.
 */
package app.grammar.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.badge2.GenericDao
import app.kp.entity.KpWord

@Dao
interface KpWordDao : GenericDao<KpWord> {
    @Query("select * from kp_word_2 where courseId= :cid")
    fun getAllKpWords(cid: String): List<KpWord>

    @Query("select uid from kp_word_2 where courseId = :cid and uid in (:uids)")
    fun getIds(cid: String, uids: List<String>): List<String>

    /**
     * The blobs come back with no uid, so they cannot be matched back to specific words.
     */
    @Query("select info from kp_word_2 where courseId= :cid")
    fun getAllKpWordInfos(cid: String): List<ByteArray>

    @Query("select info from kp_word_2 where courseId = :cid and uid = :uid")
    fun getWordInfo(cid: String, uid: String): ByteArray?

    @Query("select info from kp_word_2 where courseId = :cid and uid in (:uids)")
    fun getWordsInfo(cid: String, uids: List<String>): List<ByteArray>

    @Query("select * from kp_word_2 where courseId = :cid and uid in (:uids)")
    fun getKpWords(cid: String, uids: List<String>): List<KpWord>

    @Transaction
    fun getMissinWordsId(cid: String, uids: List<String>): List<String> {
        // For uids [w1,w2] where only w2 is stored for cid, this returns [w1].
        return uids - getIds(cid, uids)
    }
  @Transaction
  fun updateWords(cid: String, words: List<KpWord>){
    for (word in words) {
        // The loop runs inside one Room transaction, so a failing replace leaves none of the batch
        // written.
        replace(word)
    }
  }

  // Uids whose timestamp in tsMap is newer than the stored one
  @Transaction
  fun getNeedUpdateUids(cid: String, tsMap: HashMap<String, Long>) : List<String> {
    // The missing-key default of -1 means an untracked word is reported only if its stored
    // timestamp is below -1.
    return getAllKpWords(cid)
      .filter { (tsMap.get(it.uid) ?: -1) > it.timestamp }
      .map { it.uid }
  }
}
