/*
 * Reads and writes course knowledge-point records (chars, grammar, sentences, words) through four
 * DAOs obtained from KpDB. Single and batch reads fetch encrypted byte payloads, decrypt them with
 * AesCrypto and pass the resulting JSON text to KpJsonParser, which builds items from the given
 * class and simplyfied flag. Batch reads and missing-id lookups split the id list into chunks of
 * CHUCK_SIZE and merge the per-chunk results in chunk order. Writes replace a whole list inside
 * one database transaction and log failures instead of rethrowing them.
 */
package app.kp.repository

import app.course.model.WordItem
import app.grammar.dao.KpCharDao
import app.grammar.dao.KpGrammarDao
import app.grammar.dao.KpSentenceDao
import app.grammar.dao.KpWordDao
import app.kp.entity.KpChar
import app.kp.entity.KpGrammar
import app.kp.entity.KpSentence
import app.kp.entity.KpWord
import app.model.content.ConvertibleItem
import app.model.content.IdentifiedEntity
import app.model.content.IdentifiedItem
import app.model.content.ResourceRequester
import app.ui.util.logError
import app.util.AesCrypto
import app.util.KpJsonParser
import com.dorsara.cn.data.database.kp.KpDB

class KpRepository{
    /**
     * Unlike the other three DAOs, wordDao is public, so callers can query the word table
     * directly.
     */
    val wordDao: KpWordDao
    private val charDao: KpCharDao
    private val grammarDao: KpGrammarDao
    private val sentenceDao: KpSentenceDao

    /**
     * All four DAOs come from KpDB.getInstance(), so building a repository requires that call to
     * succeed.
     */
    init {
        wordDao = KpDB.getInstance().kpWordDao()
        charDao =  KpDB.getInstance().kpChardDao()
        grammarDao = KpDB.getInstance().kpGrammarDao()
        sentenceDao = KpDB.getInstance().kpSentenceDao()
    }
  fun getAllKpTimestampMap(courseId: String): Map<String, Long>{
      val chars = charDao.getAllKpChars(courseId).associateBy({ it.uid }, { it.timestamp })

      val grammar = grammarDao.getAllKpGrammars(courseId).associateBy({ it.uid }, { it.timestamp })

      // Map plus keeps the right-hand value on duplicate keys, so word timestamps override grammar
      // ones, which override char ones. For example, uid "a" with char timestamp 1 and word
      // timestamp 5 maps to 5. Within one table, associateBy keeps the last row for a repeated
      // uid. Sentences are left out; they have getSentenceKpTimestampMap.
      return chars + grammar + (wordDao.getAllKpWords(courseId).associateBy({ it.uid }, { it.timestamp }))

  }

    /**
     * Returns null when no char row matches, but throws when a row is found, so callers must catch
     * the exception rather than expect an item.
     */
    @Throws(Exception::class)
    fun getChar(courseId:String,kpId:String,clazz: Class<out WordItem>,simplyfied:Boolean = false):IdentifiedItem?{
        charDao.getCharInfo(courseId,kpId)?.let {
            // char knowledge points are not parsed here
            throw Exception("not our support type")
        }
        return null
    }

    @Throws(Exception::class)
    fun getChars(courseId:String,kpids:List<String>,clazz: Class<out WordItem>,simplyfied:Boolean = false):List<IdentifiedItem>{
        val chars =  charDao.getCharsInfo(courseId, kpids)
        // The lambda throws on the first element, so an empty DAO result gives an empty list while
        // any non-empty result throws.
        return chars.map {
            throw Exception("not our support type")
        }
    }

    fun getGrammar(courseId:String,kpId:String,clazz: Class<out WordItem>,simplyfied:Boolean = false):IdentifiedEntity?{
        grammarDao.getGrammarInfo(courseId, kpId)?.let {
            // stored payloads are encrypted JSON
            val json = AesCrypto.decrypt(it)
            // String(json) decodes the decrypted bytes with the platform default charset before
            // parsing.
            return KpJsonParser.parseGrammar(simplyfied,clazz,String(json))
        }
        return null
    }

    fun getGrammars(courseId:String,kpids:List<String>,clazz: Class<out WordItem>,simplyfied:Boolean = false):List<IdentifiedEntity> {
        val gid_list = arrayListOf<ByteArray>()
        // chunked makes lists of at most 800 ids, one DAO call each; for example, 1700 ids become
        // calls of 800, 800 and 100.
        kpids.chunked(CHUCK_SIZE).forEach {
            gid_list.addAll(grammarDao.getGrammarsInfo(courseId, it))
        }
        // Returning early skips decryption and joinJsonArray when nothing matched, which includes
        // an empty kpids.
        if(gid_list.isEmpty()){
            return listOf()
        }
        // Each payload is decrypted on its own, then the texts are joined into one JSON array so
        // that a single parse builds the whole list. A decrypt or parse failure propagates to the
        // caller.
        val gList = gid_list.map { String(AesCrypto.decrypt(it)) }
        return KpJsonParser.parseGrammarList(simplyfied, clazz, KpJsonParser.joinJsonArray(gList))
    }

    /**
     * Collects, chunk by chunk, the ids that getMissinCharsId reports for course cid. The three
     * methods below repeat this pattern for the grammar, sentence and word tables.
     */
    fun getMissingCharIds(cid:String,ids:List<String>):List<String> {
            val fids = arrayListOf<String>()
            ids.chunked(CHUCK_SIZE).forEach {
                fids.addAll(charDao.getMissinCharsId(cid, it))
            }

            return fids
    }

    fun getMissingGrammarIds(cid: String,ids: List<String>):List<String> {
        val fids = arrayListOf<String>()
        ids.chunked(CHUCK_SIZE).forEach {
            fids.addAll(grammarDao.getMissinGrammarsId(cid, it))
        }
        return fids
    }

    fun getMissingSentenceIds(cid: String,ids: List<String>):List<String> {
        val fids = arrayListOf<String>()
        ids.chunked(CHUCK_SIZE).forEach {
            fids.addAll(sentenceDao.getMissinSenteceId(cid, it))
        }
        return fids
    }

    fun getMissingWordIds(cid: String,ids: List<String>):List<String> {
        val fids = arrayListOf<String>()
        ids.chunked(CHUCK_SIZE).forEach {
            fids.addAll(wordDao.getMissinWordsId(cid, it))
        }
        return fids
    }

    @Throws(Exception::class)
    fun getSentence(courseId:String,kpId:String,clazz: Class<out WordItem>,simplyfied:Boolean = false): ResourceRequester? {
        sentenceDao.getSenteceInfo(courseId,kpId)?.let {
            val json = AesCrypto.decrypt(it)
            return KpJsonParser.parseSentence(simplyfied,clazz,String(json))
        }
        return null

    }

    /**
     * On duplicate uids, associateBy keeps the timestamp of the last row returned.
     */
    fun getSentenceKpTimestampMap(courseId: String): Map<String, Long>{
        return sentenceDao.getAllKpSentences(courseId).associateBy({ it.uid }, { it.timestamp })

    }

    fun getSentences(
        courseId: String,
        kpids: List<String>,
        clazz: Class<out WordItem>,
        simplyfied: Boolean = false,
    ):List<ResourceRequester>{
        val w_list = arrayListOf<ByteArray>()
        kpids.chunked(CHUCK_SIZE).forEach {
            w_list.addAll(sentenceDao.getSentencesInfo(courseId,it))
        }
        if (w_list.isEmpty()){
            return listOf()
        }
        // Same decrypt, join and parse path as getGrammars, ending in parseSentenceList.
        val wList = w_list.map { String(AesCrypto.decrypt(it)) }


        return KpJsonParser.parseSentenceList(simplyfied, clazz, KpJsonParser.joinJsonArray(wList))
    }

    fun getWord(courseId:String,kpId:String,clazz: Class<out WordItem>,simplyfied:Boolean = false):ConvertibleItem? {
        wordDao.getWordInfo(courseId,kpId)?.let {
            val json = AesCrypto.decrypt(it)
            return KpJsonParser.parseWord(simplyfied, clazz, String(json))
        }
        return null

    }

    /**
     * Result order follows chunk order, then the order each DAO call returns rows in.
     */
    fun getWords(courseId: String,kpids: List<String>,clazz: Class<out WordItem>,simplyfied: Boolean = false):List<ConvertibleItem>{
        val w_list = arrayListOf<ByteArray>()
        kpids.chunked(CHUCK_SIZE).forEach {
            w_list.addAll(wordDao.getWordsInfo(courseId,it))
        }
        if (w_list.isEmpty()){
            return listOf()
        }
        val wList = w_list.map { String(AesCrypto.decrypt(it)) }
        return KpJsonParser.parseWordList(simplyfied, clazz, KpJsonParser.joinJsonArray(wList))
    }

    /**
     * Each element goes through charDao.replace in one transaction. If any replace throws,
     * runInTransaction does not commit, and the exception is logged here but not rethrown, so
     * callers cannot tell that the write failed.
     */
    fun replaceChars(words:List<KpChar>){
        try {
            KpDB.getInstance().runInTransaction {
                words.forEach {
                    charDao.replace(it)
                }
            }
        }catch (e:Exception){
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
        }
    }

    /**
     * Same transactional replace-and-log behaviour as replaceChars, applied to grammar rows.
     */
    fun replaceGrammars(words:List<KpGrammar>){
        try {
            KpDB.getInstance().runInTransaction {
                words.forEach {
                    grammarDao.replace(it)
                }
            }
        }catch (e:Exception){
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
        }
    }

    /**
     * Same transactional replace-and-log behaviour as replaceChars, applied to sentence rows.
     */
    fun replaceSentences(sen:List<KpSentence>){
        try {
            KpDB.getInstance().runInTransaction {
                sen.forEach {
                    sentenceDao.replace(it)
                }
            }
        }catch (e:Exception){
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()

        }
    }

    /**
     * Same transactional replace-and-log behaviour as replaceChars, applied to word rows.
     */
    fun replaceWords(words:List<KpWord>){
        try {
            KpDB.getInstance().runInTransaction {
                words.forEach{
                    wordDao.replace(it)
                }
            }
        }catch (e:Exception){
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
        }
    }


    companion object{
        /**
         * Upper bound on the ids passed to a single DAO query in every chunked method.
         */
        const val CHUCK_SIZE = 800
    }
}
