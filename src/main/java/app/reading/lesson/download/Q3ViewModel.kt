/*
 * Packs the signed-in user's reading data for one key (lesson progress, word SRS records with
 * completed tasks, bookshelf and KP notes) into a single JSON payload, passes it through
 * CipherHelper, and sends it with UploadUserLearnDataTask on the IO dispatcher. The server's reply
 * holds the same four sections. Each section is written back into HskDataRepository, or, when it
 * carries no data, only advances the locally stored update time. The srsCache and kpNoteIndex
 * properties are filled while the payload is built and then read after a successful reply to
 * delete the cached entries that were sent. Callers report the outcome through TaskBlock.
 */
package app.reading.lesson.download

import android.content.Context
import android.text.TextUtils
import app.data.repository.UploadFlags
import app.datasync.AppPrefs
import app.badge2.HskDataRepository
import app.hsk.entity.KpNote
import app.util.CipherHelper
import app.util.DateUtils
import app.util.JsonHelper
import app.util.SrsMissionHelper
import app.util.SrsStore
import com.dorsara.cn.network.TaskBlock
import com.dorsara.cn.network.tasks.UploadUserLearnDataTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * key selects the user's data in HskDataRepository and SrsStore, and through keyPefix it also
 * forms the section names in both the payload and the reply.
 */
class Q3ViewModel(private val scope: CoroutineScope, private val context: Context, private val key: String) {
    val keyPefix = key
    /**
     * Maps SRS uuid to id for the cached records sent in a full upload. It stays empty otherwise,
     * and it is passed to deleteSRSCacheData after a successful reply.
     */
    var srsCache: Map<String, String> = mapOf()
    val userRepo = HskDataRepository()
    /**
     * Read once at construction, so a reply is applied only if the same user is still signed in
     * when it arrives.
     */
    private val sessionUserId = AppPrefs.getInstance().sessionUserId
    /**
     * The payload builders read this property, not the fullUpload argument given to startUpload.
     */
    var fullUpload = false
    /**
     * Filled from the cached KP notes only in a partial upload. Its values pick the notes to send,
     * and its keys are deleted from the cache after success.
     */
    private var kpNoteIndex: Map<String, String> = HashMap()

    /**
     * Turns a JSON object of lessonId to integer into a map. A null object gives an empty map.
     */
    private fun parseLessonMap(json: JSONObject?): MutableMap<String, Int> {
        val map = HashMap<String, Int>()
        if (json == null) {
            return map
        }
        val keys = json.keys()
        while (keys.hasNext()) {
            val lessonId = keys.next()
            // getInt throws JSONException if a value is not a number or numeric string, which
            // aborts the whole parse.
            map[lessonId] = json.getInt(lessonId)
        }
        return map
    }


    /**
     * In a full upload every KP note for the key is sent. Otherwise only the notes listed in the
     * cached index are sent, and the index is kept for later deletion.
     */
    private fun buildKpNotesJson(isFullUpload: Boolean): JSONObject {
        val ts = SrsStore.getCommonUpdateTime("hsk_kpnpte_", key)
        if (!isFullUpload) {
            kpNoteIndex = userRepo.getCachedKpNotes(key)
        }

        val records = if (isFullUpload) {
            userRepo.getAllKpNotes(key)
        } else {
            userRepo.getKpNotes(key, kpNoteIndex.values.toList())
        }

        val items = KpNote.convert2JsonArray(records)

        return JSONObject().apply {
            put("ts", ts)
            put("v", 0)
            put("items", items)
            // Tells the server whether the items are the complete set (0) or only changed notes
            // (1).
            put("isPartial", if (isFullUpload) 0 else 1)
        }
    }

    private fun buildProgressJson(): JSONObject {
        val ts = SrsStore.getCommonUpdateTime("hsk_progress_", key)
        val progress = userRepo.getAllHSKReadingProgress(key)
        val data = JSONObject()
        for ((id, version) in progress) {
            data.put(id, version)
        }
        return JSONObject().apply {
            put("ts", ts)
            put("data", data)
        }
    }

    /**
     * When fullUpload is true only cached SRS records are sent, looked up by their distinct ids,
     * and their uuid-to-id map is kept in srsCache. When it is false, all SRS records for the key
     * are sent.
     */
    private fun buildSrsJson(fullUpload: Boolean): JSONObject {
        val updatedAt = SrsStore.getCommonUpdateTime("hsk_srs_", key)
        val srsList = if (fullUpload) {
            // associateBy keeps the last record for a repeated uuid, so duplicates collapse to one
            // entry.
            val srsIdToTimestamp = userRepo.getAllCachedHSKWordSRS(key).associateBy({ it.uuid }, { it.id })
            srsCache = srsIdToTimestamp

            userRepo.getHSKWordSRS(key, srsIdToTimestamp.values.distinct())
        } else {
            userRepo.getAllHSKWordSRS(key)
        }
        val items = SrsMissionHelper.toWordSrsJsonArray(0, srsList)
        // The completedTask field is added only when the helper returns an object.
        var completedTask: JSONObject? = SrsMissionHelper.buildCompletedTaskJson(key, 0)
        return JSONObject().apply {
            put("ts", updatedAt)
            put("items", items)
            if (completedTask != null) {
                put("completedTask", completedTask)
            }
        }
    }

    /**
     * Each shelf book becomes a two-element array, for example id "b7" created at 1500 gives
     * ["b7",1500].
     */
    private fun buildShelfJson(): JSONObject {
        val ts = SrsStore.getCommonUpdateTime("hsk_shelf_", key)
        val items = JSONArray()
        val shelfItems = userRepo.getBookShelf(key)
        for (book in shelfItems) {
            val array = JSONArray()
            array.put(book.id)
            array.put(book.createAt)
            items.put(array)
        }
        return JSONObject().apply {
            put("ts", ts)
            put("items", items)
        }
    }


    /**
     * Always requests all four sections with fullUpload true. Any exception thrown while starting
     * is reported as error 101.
     */
    fun upload(block: TaskBlock? = null) {
        try {
            val uploadFlags = UploadFlags().apply {
                storyProgressUpload = true
                storySRSUpload = true
                storyShelfUpload = true
                storyNoteUpload = true
            }
            startUpload(block, uploadFlags, true)
        } catch (ex: Exception) {
            block?.error(101)
        }
    }


    private fun startUpload(block: TaskBlock?, uploadFlags: UploadFlags, fullUpload: Boolean) {
        // With no section flagged, the block ends with 102 and no request is made.
        if (!uploadFlags.hasAnyUpload()) {
            block?.end(102)
            return
        }

        // Reading the repository or building JSON can throw. That is reported as 101 before any
        // network work starts.
        val uploadJson = try {
            buildUploadPayload(uploadFlags)
        } catch (ex: Exception) {
            ex.printStackTrace()
            block?.error(101)
            return
        }

        val uploadTask = UploadUserLearnDataTask(uploadJson)

        // The request and the whole reply handling run on the IO dispatcher, so block callbacks
        // arrive off the main thread.
        scope.launch(Dispatchers.IO) {
            uploadTask.excute(onSuccessBlock = { data ->
                var json = ""
                if (data is String) {
                    json = data
                } else {
                    json = JsonHelper.toJson2(data)
                }
                if (sessionUserId != null && sessionUserId == AppPrefs.getInstance().sessionUserId) {
                    var jsonObject: JSONObject? = null
                    try {
                        jsonObject = JSONObject(json)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (jsonObject == null) {
                        block?.error(101)
                        return@excute
                    }

                    // All four sections and their ts fields are required. getJSONObject and
                    // getLong throw if any is missing.
                    val rootModel = JSONObject(json)
                    val rawProgressJson =
                        rootModel.getJSONObject("${keyPefix}_reading/progress")
                    val rawSrsJson =
                        rootModel.getJSONObject("${keyPefix}_reading/srs")
                    val rawStoryShelfJson =
                        rootModel.getJSONObject("${keyPefix}_reading/shelf")
                    val rawKpNotesJson =
                        rootModel.getJSONObject("${keyPefix}_reading/kpnotes")

                    //progress
                    val progressUpdatedAt = rawProgressJson.getLong("ts")
                    // A null data field means the server sent nothing to merge, so only a newer
                    // server timestamp is stored.
                    if (!rawProgressJson.isNull("data")) {
                        val progress = rawProgressJson.getJSONObject("data")
                        val progressMap = parseLessonMap(progress)
                        userRepo.syncReadingProgress(key, progressMap, progressUpdatedAt)
                    } else {
                        val cacheTs = SrsStore.getCommonUpdateTime("hsk_progress_", key)
                        if (progressUpdatedAt > cacheTs) {
                            // setUpdateTime takes key first and prefix second, the reverse of
                            // getCommonUpdateTime.
                            SrsStore.setUpdateTime(key, "hsk_progress_", progressUpdatedAt)
                        }
                    }

                    //srs
                    val srsUpdatedAt = rawSrsJson.getLong("ts")
                    if (!rawSrsJson.isNull("items")) {
                        val items = rawSrsJson.getJSONArray("items")
                        userRepo.syncReadingSRS(key, items, srsUpdatedAt)
                    } else {
                        val cacheTs = SrsStore.getCommonUpdateTime("hsk_srs_", key)
                        if (srsUpdatedAt > cacheTs) {
                            SrsStore.setUpdateTime(key, "hsk_srs_", srsUpdatedAt)
                        }
                    }

                    // Completed tasks are synced from the same srs section. Without them, the SRS
                    // timestamp check is repeated.
                    if (!rawSrsJson.isNull("completedTask")) {
                        SrsMissionHelper.syncCompletedTasks(0, rawSrsJson)
                    } else {
                        val cacheTs = SrsStore.getCommonUpdateTime("hsk_srs_", key)
                        if (srsUpdatedAt > cacheTs) {
                            SrsStore.setUpdateTime(key, "hsk_srs_", srsUpdatedAt)
                        }
                    }
                    // Runs after the SRS sync, so cached entries are removed only once the reply
                    // has been applied.
                    userRepo.deleteSRSCacheData(key, srsCache)

                    //storyShelf
                    val shelfUpdatedAt = rawStoryShelfJson.getLong("ts")
                    if (!rawStoryShelfJson.isNull("items")) {
                        val items = rawStoryShelfJson.getJSONArray("items")
                        userRepo.syncBookshelf(key, items, shelfUpdatedAt)
                    } else {
                        val cacheTs = SrsStore.getCommonUpdateTime("hsk_shelf_", key)
                        if (shelfUpdatedAt > cacheTs) {
                            SrsStore.setUpdateTime(key, "hsk_shelf_", shelfUpdatedAt)
                        }
                    }

                    // KP notes
                    val kpNoteUpdateAt = rawKpNotesJson.getLong("ts")
                    if (!rawKpNotesJson.isNull("items")) {
                        val notesJson = rawKpNotesJson.getJSONArray("items")
                        val notes = parseKpNotes(notesJson)
                        userRepo.syncKpNote(key, notes, kpNoteUpdateAt, null)
                    } else {
                        val cacheTs = SrsStore.getCommonUpdateTime("hsk_kpnpte_", key)
                        if (kpNoteUpdateAt > cacheTs) {
                            SrsStore.setUpdateTime(key, "hsk_kpnpte_", kpNoteUpdateAt)
                        }
                    }
                    // Removes only the cached notes indexed during a partial upload. After a full
                    // upload the index holds whatever the last partial upload loaded.
                    userRepo.deleteCachedKpNotes(key, uuids = kpNoteIndex.keys.toList())

                    block?.end(102)
                    return@excute
                } else {
                    block?.error(101)
                    return@excute
                }
            },
                onExceptionBlock = {
                    block?.error(101, null)
                },
                onFailBlock = {
                    block?.error(101, null)
                })

            // This runs after the excute call inside the coroutine, so the last-sync time is set
            // whichever callback fired, including onFailBlock and onExceptionBlock (null data).
            SrsStore.setHSKLastSyncTime(DateUtils.Clock.now)
        }
    }

    /**
     * Each element is an array [uid, content, ts]. For example ["n1","memo",42] becomes
     * KpNote(key,"n1","memo",42). A null or empty array gives an empty list.
     */
    private fun parseKpNotes(notes: JSONArray?): List<KpNote> {
        if (notes == null || notes.length() == 0) {
            return emptyList()
        }
        val result = mutableListOf<KpNote>()
        val noteCount = notes.length()
        for (i in 0 until noteCount) {
            val node = notes.getJSONArray(i)
            val uid = node.getString(0)
            val content = node.getString(1)
            val ts = node.getLong(2)
            result += KpNote(key, uid, content, ts)
        }
        return result
    }

    /**
     * All four sections are always included whatever the flags say. The section names match those
     * read back from the reply.
     */
    private fun buildUploadPayload(uploadFlags: UploadFlags): String {
        val result = JSONObject().apply {
            put("${keyPefix}_reading/progress", buildProgressJson())
            put("${keyPefix}_reading/srs", buildSrsJson(fullUpload))
            put("${keyPefix}_reading/shelf", buildShelfJson())
            put("${keyPefix}_reading/kpnotes", buildKpNotesJson(fullUpload))
        }.toString()

        // A null result from CipherHelper becomes an empty payload string.
        return if (!TextUtils.isEmpty(result)) {
            CipherHelper.passThroughWithContext(result, 0, context) ?: ""
        } else {
            ""
        }
    }
}
