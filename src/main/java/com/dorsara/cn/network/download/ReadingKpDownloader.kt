/*
 * Fetches reading word and sentence data for course `cid` from the CDN API in comma-joined id
 * batches and stores each batch through `HskReadingRepository`, replacing earlier rows. Words and
 * sentences are fetched in two `async` blocks that run at the same time. Each batch runs as its
 * own child coroutine, so a block finishes only when all of its batches have finished. Every batch
 * that fails sets the shared `hasError` flag. After both blocks are awaited, the optional callback
 * gets `!hasError` on the main dispatcher.
 */
package com.dorsara.cn.network.download

import app.course.model.KpsMap as KpMap
import app.hsk.entity.ReadingSentence
import app.hsk.entity.ReadingWord
import app.reading.repository.HskReadingRepository
import app.ui.util.getParentLesson
import app.ui.util.logError
import app.util.CourseManager
import app.util.JsonHelper
import app.util.KpJsonParser
import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.network.api.dataConvert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A null `words` or `sentences` list skips that kind entirely. An empty list sends no request.
 */
class ReadingKpDownloader(val cid: String, var words: List<String>?, var sentences: List<String>? = null) {

    var success = false

    /**
     * `isEmpty` returns true only when both id lists are empty.
     */
    class Task(val wids: List<String>, val sids: List<String>) {
        fun isEmpty(): Boolean {
            return wids.isEmpty() && sids.isEmpty()
        }
    }

    suspend fun startDownload(cb: ((Boolean) -> Unit)? = null) {
        // Number of ids requested per call
        fun getChunkedSize(size: Int): Int {
            // For example, 450 ids give chunks of 100, so five requests. 1200 ids give chunks of
            // 200, so six requests.
            return if (size < 500) 100 else 200
        }

        withContext(Dispatchers.IO) {
            var hasError = false
            val downloadWords = async {
                words?.let {
                    // Each `launch` is a child of the enclosing `async`, so
                    // `downloadWords.await()` returns only after every chunk has finished.
                    it.chunked(getChunkedSize(it.size)).forEach { kps ->
                        launch {
                            try {
                                // The ids of one chunk are sent as a single comma-separated
                                // argument.
                                val res = RetrofitFactory.cdnApi.getReadingKps(cid, kps.joinToString(",")).dataConvert<KpMap?>()
                                res?.let { kpmap ->
                                    val json = JsonHelper.toJson2(kpmap)
                                    // The response is serialized back to JSON so that `ws` can be
                                    // read as a string holding a further JSON object keyed by word
                                    // id. If the key is absent, the null fallback skips the chunk.
                                    val wordsStr = JSONObject(json).optString("ws", null)
                                    wordsStr?.let {
                                        // An empty string is skipped here because `JSONObject("")`
                                        // would throw.
                                        if (wordsStr.isEmpty()) {
                                            return@let
                                        }
                                        var wjson = JSONObject(it)
                                        if (wjson.keys().hasNext()) {
                                            val iterator = wjson.keys()
                                            val wordList = arrayListOf<ReadingWord>()
                                            while (iterator.hasNext()) {
                                                val wid = iterator.next()
                                                // Each entry needs `info` and `ts`. A missing field
                                                // throws, which drops the whole chunk and marks the
                                                // download as failed.
                                                val wobj = wjson.getJSONObject(wid)
                                                val info = wobj.getString("info")
                                                val ts = wobj.getLong("ts")
                                                val wordEntity = ReadingWord(cid, wid, ts,  info)
                                                wordList.add(wordEntity)
                                            }
                                            // One repository write per chunk, made only when the
                                            // object has at least one key.
                                            HskReadingRepository().replaceWords(wordList)
                                        }

                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                e.message?.let { logError(it) }
                                // This flag is shared by all chunk coroutines on the IO
                                // dispatcher. Once set to true, it is never reset.
                                hasError = true
                            }

                        }

                    }
                }
                return@async true
            }
            val downloadSentence = async {
                this@ReadingKpDownloader.sentences?.let {
                    it.chunked(getChunkedSize(it.size)).forEach { kps ->
                        launch {
                            try{

                                // Sentence ids go through the named `sids` parameter instead of
                                // the word-id argument.
                                val res = RetrofitFactory.cdnApi.getReadingKps(cid, sids = kps.joinToString(",")).dataConvert<KpMap?>()
                                res?.let { kpmap ->
                                    val json = JsonHelper.toJson2(kpmap)
                                    val sentencesStr = JSONObject(json).optString("ss", null)
                                    sentencesStr?.let {
                                        if (sentencesStr.isEmpty()) {
                                            return@let
                                        }
                                        val sjson = JSONObject(it)
                                        if (sjson.keys().hasNext()) {
                                            val iterator = sjson.keys()
                                            val sentenceList = arrayListOf<ReadingSentence>()
                                            while (iterator.hasNext()) {
                                                val sid = iterator.next()
                                                val sobj = sjson.getJSONObject(sid)
                                                val info = sobj.getString("info")
                                                // This inner try covers one sentence at a time. A
                                                // sentence that fails to parse is logged and
                                                // skipped, and it does not set `hasError`.
                                                try {
                                                    // The sentence is parsed against the lesson class
                                                    // for this course's language part, only to find its
                                                    // parent lesson id.
                                                    val LessonKp = KpJsonParser.parseSentence(false, CourseManager.getLanguageLessonClass(
                                                        CourseManager.getLanguagePart(cid)
                                                    ), info)

                                                    val clsLesson = LessonKp?.getParentLesson()
                                                    // A sentence with no parent lesson is left out of
                                                    // the stored list.
                                                    clsLesson?.let {
                                                        val sentenceEntity = ReadingSentence(cid, clsLesson.id, sid, info)
                                                        sentenceList.add(sentenceEntity)
                                                    }
                                                } catch (e: java.lang.Exception) {
                                                    logError("runInTryCatch  ${e.message}")
                                                    e.printStackTrace()
                                                }
                                            }
                                            // Runs even when every sentence in the chunk was
                                            // skipped.
                                            HskReadingRepository().replaceSentences(sentenceList)
                                        }
                                    }

                                }
                            } catch (e: java.lang.Exception) {
                                // A failed sentence request sets the flag without logging, unlike
                                // a failed word request.
                                hasError = true

                            }
                        }

                    }
                }
                return@async true
            }

            downloadWords.await()
            downloadSentence.await()

            withContext(Dispatchers.Main) {
                // The callback gets true only if no chunk request or parse failed.
                cb?.invoke(!hasError)
            }
        }
    }


}
