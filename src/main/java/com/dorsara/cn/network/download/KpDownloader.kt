/*
 * Downloads knowledge-point records of four kinds (words, grammars, chars, sentences) for one cid
 * and stores them locally. startDownload splits each non-null id list into chunks and fetches
 * every chunk at the same time from the CDN API. It re-parses each response as JSON, encrypts each
 * entry's info text and passes the batch to KpRepository. All chunk jobs share one hasError flag.
 * After all four kinds finish, the callback gets true only if no chunk threw.
 */
package com.dorsara.cn.network.download

import app.kp.entity.KpChar
import app.kp.entity.KpGrammar
import app.kp.entity.KpSentence
import app.kp.entity.KpWord
import app.kp.repository.KpRepository
import app.ui.util.printLog
import app.util.AesCrypto
import app.util.JsonHelper
import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.network.api.dataConvert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * cid goes into every request and every stored entity. Each list is optional: a null list makes
 * that kind send no requests at all, as does an empty list.
 */
class KpDownloader(
    val cid: String,
    var words: List<String>?,
    var grammars: List<String>?,
    var chars: List<String>?,
    var sentences: List<String>? = null
) {
    var success = false;

    /**
     * Suspends until every chunk request has ended and the callback has run, so code after the
     * call runs after the result is delivered.
     */
    suspend fun startDownload(cb: ((Boolean) -> Unit)? = null) {
        // Chooses the chunk size from the whole list size. 499 ids use chunks of 100, giving 5
        // requests, while 500 ids use chunks of 200, giving 3 requests (200, 200, 100).
        fun getChunkedSize(length: Int): Int {
            return if (length < 500) {
                100
            } else {
                200
            }
        }

        withContext(Dispatchers.IO) {
            // Every failing chunk job of any kind writes this flag. It is read only once, after
            // all four async blocks are awaited.
            var hasError = false;
            // Each async block owns the launches it starts as children, so its await returns only
            // when all of its chunk jobs have ended; the four kinds run concurrently.
            val defWords = async {
                words?.let { words ->
                    words.chunked(getChunkedSize(words.size)).forEach { subList ->
                        launch {
                            try {
                                // The ids go as one comma-joined string in the argument slot for
                                // words. The other kinds below use later slots and pass null for
                                // the earlier ones.
                                val kpsMap = (
                                    RetrofitFactory.cdnApi.getKps(
                                        cid,
                                        subList.joinToString(","),
                                        1
                                    )
                                ).dataConvert();
                                // A null converted response skips this chunk without counting as
                                // an error.
                                kpsMap?.let {
                                    // The converted data is serialized back to a JSON string and
                                    // parsed with org.json. optString then yields "ws" as text
                                    // whether it holds a nested object or a JSON string, and it is
                                    // parsed again below.
                                    val map = JsonHelper.toJson2(kpsMap);
                                    val json = JSONObject(map);
                                    val wsJson = json.optString("ws", null);
                                    // A missing or empty "ws" entry leaves this chunk with nothing
                                    // to store and no error.
                                    if (wsJson.isNullOrEmpty()) {
                                        return@let
                                    }
                                    val ws = JSONObject(wsJson);
                                    val keys = ws.keys()
                                    if (keys.hasNext().not()) {
                                        return@let;
                                    }
                                    val wordList = mutableListOf<KpWord>();
                                    // Each key of "ws" is a record uid whose object must carry
                                    // "info" and "ts". A missing field throws, which drops the
                                    // whole chunk before anything is stored and sets hasError.
                                    while (keys.hasNext()) {
                                        val uid = keys.next()
                                        val word = ws.getJSONObject(uid);
                                        val info = word.getString("info");
                                        val ts = word.getLong("ts");
                                        // The entity receives the encrypted UTF-8 bytes of info,
                                        // not the plain text.
                                        val encryptInfo =
                                            AesCrypto.encrypt(info.toByteArray(Charsets.UTF_8))
                                        wordList.add(KpWord(cid, uid, ts, encryptInfo))
                                    }
                                    // The whole chunk goes to the repository in one call per
                                    // chunk, through a new KpRepository each time.
                                    KpRepository().replaceWords(wordList);
                                }
                            } catch (e: Exception) {
                                // Only the word branch logs the exception message; the other kinds
                                // just set the flag.
                                e.message?.let {
                                    printLog(it);
                                }

                                hasError = true;
                            }

                        }

                    }
                }
                // This value is not read; await is used only to wait for completion.
                true;
            }


            val defGrammar = async {
                grammars?.let { grammars ->
                    grammars.chunked(getChunkedSize(grammars.size)).forEach { subList ->
                        launch {
                            try {
                                // Grammar ids go in the slot after two nulls, and the reply is
                                // read from "gs" and stored as KpGrammar.
                                val kpsMap = (
                                    RetrofitFactory.cdnApi.getKps(
                                        cid,
                                        null, null, subList.joinToString(","),
                                        1
                                    )
                                ).dataConvert();
                                kpsMap?.let {
                                    val map = JsonHelper.toJson2(kpsMap);
                                    val json = JSONObject(map);
                                    val gsJson = json.optString("gs", null);
                                    if (gsJson.isNullOrEmpty()) {
                                        return@let
                                    }
                                    val gs = JSONObject(gsJson);
                                    val keys = gs.keys()
                                    if (keys.hasNext().not()) {
                                        return@let;
                                    }
                                    val gList = mutableListOf<KpGrammar>();
                                    while (keys.hasNext()) {
                                        val uid = keys.next()
                                        val grammar = gs.getJSONObject(uid);
                                        val info = grammar.getString("info");
                                        val ts = grammar.getLong("ts");
                                        val encryptInfo =
                                            AesCrypto.encrypt(info.toByteArray(Charsets.UTF_8))
                                        gList.add(KpGrammar(cid, uid, ts, encryptInfo))
                                    }
                                    KpRepository().replaceGrammars(gList);
                                }
                            } catch (e: Exception) {
                                // Grammar failures set the flag but are not logged.
                                hasError = true;
                            }

                        }
                    }
                }
                true;
            }


            val defChar = async {
                chars?.let { chars ->
                    chars.chunked(getChunkedSize(chars.size)).forEach { subList ->
                        launch {
                            try {
                                // Char ids go after four nulls, and the reply is read from "cs"
                                // and stored as KpChar.
                                val kpsMap = (
                                    RetrofitFactory.cdnApi.getKps(
                                        cid,
                                        null, null,
                                        null, null,
                                        subList.joinToString(","),
                                        1
                                    )
                                ).dataConvert();
                                kpsMap?.let {
                                    val map = JsonHelper.toJson2(kpsMap);
                                    val json = JSONObject(map);

                                    val csJson = json.optString("cs", null);
                                    if (csJson.isNullOrEmpty()) {
                                        return@let
                                    }
                                    val cs = JSONObject(csJson);
                                    val keys = cs.keys()
                                    if (keys.hasNext().not()) {
                                        return@let;
                                    }
                                    val cList = mutableListOf<KpChar>();
                                    while (keys.hasNext()) {
                                        val uid = keys.next()
                                        val char = cs.getJSONObject(uid);
                                        val info = char.getString("info");
                                        val ts = char.getLong("ts");
                                        val encryptInfo =
                                            AesCrypto.encrypt(info.toByteArray(Charsets.UTF_8))
                                        cList.add(KpChar(cid, uid, ts, encryptInfo))
                                    }
                                    KpRepository().replaceChars(cList);
                                }
                            } catch (e: Exception) {
                                hasError = true;
                            }
                        }

                    }
                }
                true;
            }


            val defSentence = async {
                sentences?.let { sentences ->
                    sentences.chunked(getChunkedSize(sentences.size)).forEach { subList ->
                        launch {
                            try {
                                // Sentence ids go after six nulls, and the reply is read from
                                // "ss". Entries are built as KpSentence even though the local
                                // below is named char.
                                val kpsMap = (
                                    RetrofitFactory.cdnApi.getKps(
                                        cid,
                                        null, null,
                                        null, null,
                                        null, null,
                                        subList.joinToString(","), 1
                                    )
                                ).dataConvert();
                                kpsMap?.let {
                                    val map = JsonHelper.toJson2(kpsMap);
                                    val json = JSONObject(map);

                                    val ssJson = json.optString("ss", null);
                                    if (ssJson.isNullOrEmpty()) {
                                        return@let
                                    }
                                    val ss = JSONObject(ssJson);
                                    val keys = ss.keys()
                                    if (keys.hasNext().not()) {
                                        return@let;
                                    }
                                    val sList = mutableListOf<KpSentence>();
                                    while (keys.hasNext()) {
                                        val uid = keys.next()
                                        val char = ss.getJSONObject(uid);
                                        val info = char.getString("info");
                                        val ts = char.getLong("ts");
                                        val encryptInfo =
                                            AesCrypto.encrypt(info.toByteArray(Charsets.UTF_8))
                                        sList.add(KpSentence(cid, uid, ts, encryptInfo))
                                    }
                                    KpRepository().replaceSentences(sList);
                                }
                            } catch (e: Exception) {
                                hasError = true;
                            }
                        }

                    }
                }
                true;
            }
            // The order of these awaits does not change timing, since all four blocks are already
            // running. The callback below waits for the slowest kind.
            defWords.await();
            defGrammar.await();
            defChar.await()
            defSentence.await();

            // The callback runs on the main dispatcher with !hasError. It is true when every list
            // was null or empty, or when every chunk ended without an exception. A null cb means
            // the result is not delivered anywhere.
            withContext(Dispatchers.Main) {
                cb?.invoke(!hasError);
            }

        }
    }
}
