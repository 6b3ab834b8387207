/*
 * Keeps per-course review records in a local database, together with a cache table of uid and
 * token rows and an in-memory map per course. Writes run in transactions that touch both tables
 * and update the course's "srs" timestamp. syncSRSs merges server rows with local-only rows and
 * rewrites the course's data. Reads split uid lists into chunks of 300 or 900 per query. The
 * in-memory map for a course is emptied on delete and sync, and one entry is dropped on update.
 */
package ai.review.mission

import app.data.repository.UploadFlags
import app.course.model.ReviewItem
import app.data.db.entity.SrsCache
import app.data.db.entity.UserSrs
import app.lesson.cache.SrsCache as SrsMapCache
import app.ui.util.logError
import com.dorsara.cn.data.database.user.UserDB
import java.util.UUID

class SrsRepository {

    val srsDao = UserDB.instance.srsDao()
    private val srsCacheDao = UserDB.instance.srsCacheDao()

    //删除所有课程Id相关的数据
    fun deleteAllCourseIdedData(courseId: String) {
        srsCacheDao.deleteAllCacheWithSameCourseId(courseId)
        srsDao.deleteSRSWithSameCourseId(courseId)
        // The key is kept and given an empty map rather than removed.
        SrsMapCache.getGlobalSRSMap()[courseId] = mutableMapOf()
    }

    fun deleteSRSCache(uuids: List<String>) {
        UserDB.instance.runInTransaction {
            // All chunks of 300 run in one transaction, so a failure rolls back every chunk.
            // Chunking keeps each query's list of bound uids bounded.
            val chunks = uuids.chunked(300)
            for (item in chunks) {
                srsCacheDao.deleteCaches(item)
            }
        }
    }

    //获取课程下所有缓存的 token 到 uid 的映射
    fun getAllSRSCachesWithToken(courseID: String): Map<String, String> {
        // Stays empty if the transaction throws. When two rows share a token, the later row's uid
        // wins.
        var data: Map<String, String> = mapOf()
        try {
            UserDB.instance.runInTransaction {
                val cache = srsCacheDao.getAllChacheWithSameCourseId(courseID)
                val map = mutableMapOf<String, String>()
                for (item in cache) {
                    map[item.token] = item.uid
                }
                data = map
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }

    //获取课程下所有的UID
    fun getAllSRSIds(courseID: String): MutableList<String> {
        val srss = srsDao.getAllSRSEntitiesWithSameCourseId(courseID)
        val ids = mutableListOf<String>()
        for (srs in srss) {
            ids.add(srs.uid)
        }
        return ids
    }

    //获取本地不存在的UID
    fun getMissingSRSIDs(cid: String, uids: List<String>): List<String> {
        val missing = mutableListOf<String>()

        try {
            UserDB.instance.runInTransaction {
                // Chunks of 900 here, not 300. Each chunk's results are appended, so missing uids
                // come out in chunk order.
                val chunks = uids.chunked(900)
                for (item in chunks) {
                    missing.addAll(srsDao.getMissingSRS(cid, item))
                }
            }
        } catch (e: Exception) {
            logError("runInTryCatch  " + e.message)
            e.printStackTrace()

        }
        return missing
    }

    //获取所有SrsEntity根据 UID
    fun getSRSEntities(courseID: String, uids: List<String>): MutableList<UserSrs> {
        val srss = mutableListOf<UserSrs>()
        // There is no try/catch, so database errors reach the caller, unlike getMissingSRSIDs.
        UserDB.instance.runInTransaction {
            val chunks = uids.chunked(300)
            for (item in chunks) {
                srss.addAll(srsDao.getSRSs(courseID, item))
            }
        }
        return srss
    }

    fun getSRSMap(courseID: String): Map<String, ReviewItem> {
        return SrsMapCache.loadSrsMap(courseID)
    }

    fun getSRSModel(courseID: String, uid: String): ReviewItem? {
        return srsDao.getSRSEntity(courseID, uid)?.toSRSModel()
    }

    fun getSRSModels(courseID: String, uids: List<String>): List<ReviewItem> {
        val entities = getSRSEntities(courseID, uids)
        val items = mutableListOf<ReviewItem>()

        for (e in entities) {
            items.add(e.toSRSModel())
        }
        return items
    }

    fun getUidsToSRSModels(courseID: String, uids: List<String>): MutableMap<String, ReviewItem> {
        val map = mutableMapOf<String, ReviewItem>()

        UserDB.instance.runInTransaction {
            val chunks = uids.chunked(300)
            for (item in chunks) {
                // If a uid repeats across chunks, the later chunk's model overwrites the earlier
                // one.
                map.putAll(srsDao.getSRSs(courseID, item).associateBy({ it.uid },
                    { it.toSRSModel() }))
            }
        }
        return map
    }

    fun insertSRSs(courseID: String, entities: List<UserSrs>) {
        try {
            UserDB.instance.runInTransaction {
                srsDao.insertAll(entities)

                val caches = ArrayList<SrsCache>(entities.size)
                for (item in entities) {
                    // Each entity gets a new cache row with a random UUID token. For example, 3
                    // entities produce 3 cache rows.
                    caches.add(SrsCache(courseID, item.uid, UUID.randomUUID().toString()))
                }
                srsCacheDao.insertAll(caches)
                // Runs inside the transaction, so the timestamp update is rolled back along with
                // the inserts if anything fails.
                UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp(courseID, "srs")
            }
        } catch (e: Exception) {
            logError("runInTryCatch  " + e.message)
            e.printStackTrace()

        }
    }

    fun syncSRSs(
        courseID: String,
        server: List<UserSrs>,
        ts: Long,
        uploadFlags: UploadFlags? = null
    ) {
        // This is cleared before the transaction, so the map is empty even if the merge below
        // fails.
        SrsMapCache.getGlobalSRSMap()[courseID] = mutableMapOf()

        try {
            UserDB.instance.runInTransaction {
                val localEntities = srsDao.getAllSRSEntitiesWithSameCourseId(courseID)
                val serverEntityMap = mutableMapOf<String, UserSrs>()
                for (item in server) {
                    serverEntityMap[item.uid] = item
                }

                val mergedSRSList = mutableListOf<UserSrs>()
                // Server rows win on uid conflicts. For example, server {a,b} and local {b,c} give
                // merged {a, b from server, c}, and the upload flag is set because c exists only
                // locally.
                mergedSRSList.addAll(server)

                //本地独有的数据保留下来，并标记需要上传
                for (item in localEntities) {
                    if (!serverEntityMap.containsKey(item.uid)) {
                        mergedSRSList.add(item)
                        uploadFlags?.IsSRSUpload = true
                    }
                }

                // All course rows and cache rows are deleted before the merged list is reinserted.
                // The cache table is not refilled, so the course has no cache rows after a sync.
                srsDao.deleteSRSWithSameCourseId(courseID)
                srsCacheDao.deleteAllCacheWithSameCourseId(courseID)
                srsDao.insertAll(mergedSRSList)

                // Uses the server-supplied ts, not the current time as in insertSRSs and
                // updateSRS.
                UserLearnSync().updateUserLearnDataTimestamp(courseID, "srs", ts)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateSRS(courseID: String, model: ReviewItem) {
        try {
            UserDB.instance.runInTransaction {
                srsDao.updateSRSEntity(model.toSRSEntity(courseID))
                srsCacheDao.insertCache(courseID, model.uid)
                UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp(courseID, "srs")
            }

            // Runs only after the transaction commits. If the transaction throws, the entry stays
            // in the in-memory map.
            SrsMapCache.getGlobalSRSMap()[courseID]?.remove(model.uid)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
