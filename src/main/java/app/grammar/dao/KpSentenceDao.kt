/*
 * Course-scoped reads and writes for the kp_sentence_2 table through Room. Plain queries return
 * rows, uids or info blobs. Default methods build on getIds and getAllKpSentences to report which
 * uids are missing or out of date. They also store a batch of sentences in one transaction.
 */
package app.grammar.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.badge2.GenericDao
import app.kp.entity.KpSentence

@Dao
interface KpSentenceDao : GenericDao<KpSentence> {
    @Query("select * from kp_sentence_2 where courseId= :cid")
    fun getAllKpSentences(cid: String): List<KpSentence>

    @Query("select uid from kp_sentence_2 where courseId = :cid and uid in (:uids)")
    fun getIds(cid: String, uids: List<String>): List<String>

    /**
     * Returns the info blob of every sentence in the course, without the uid each blob belongs to.
     */
    @Query("select info from kp_sentence_2 where courseId= :cid")
    fun getAllKpSentenceInfos(cid: String): List<ByteArray>

    @Query("select info from kp_sentence_2 where courseId = :cid and uid = :uid")
    fun getSenteceInfo(cid: String, uid: String): ByteArray?

    @Query("select info from kp_sentence_2 where courseId = :cid and uid in (:uids)")
    fun getSentencesInfo(cid: String, uids: List<String>): List<ByteArray>

    @Query("select * from kp_sentence_2 where courseId = :cid and uid in (:uids)")
    fun getKpSentences(cid: String, uids: List<String>): List<KpSentence>

    @Transaction
    fun getMissinSenteceId(cid: String, uids: List<String>): List<String> {
        // Duplicates in uids are handled per value: [a,a,b] with a stored gives [b], while an
        // unstored uid listed twice stays twice.
        return uids - getIds(cid, uids)
    }
  @Transaction
  fun updateWords(cid: String, words: List<KpSentence>) {
    for (word in words) {
      // If one replace throws, Room rolls back the rows already written in this loop.
      replace(word)
    }
  }
  // Uids whose timestamp in tsMap is newer than the stored one
  @Transaction
  fun getNeedUpdateUids(cid: String, tsMap: HashMap<String, Long>) : List<String> {
    // A uid in tsMap with no stored row is not returned here; getMissinSenteceId reports those.
    return getAllKpSentences(cid)
      .filter { (tsMap.get(it.uid) ?: -1) > it.timestamp }
      .map { it.uid }
  }
}
