/*
 * Wraps the global database DAOs to read and write the API cache, app preferences with their
 * per-key update times, one global timestamp and per-user info. Each getter and setter is a
 * synchronous DAO call on the shared GlobalDB instance; only getUserGlobalInfo groups its read and
 * insert in one transaction.
 */
package app.cache.entity

import com.dorsara.cn.data.database.global.GlobalDB
import app.ui.util.printLog
import app.util.DeviceInfo

class CacheRepository {

    private val userGlobalInfoDao = GlobalDB.getInstance().userGlobalInfoDao()


    private val globalTimeDao = GlobalDB.getInstance().globalTimeDao() // 缓存的时间

    private val appPrefDao = GlobalDB.getInstance().appPrefDao() // 持久存储

    private val appPreTimeDao = GlobalDB.getInstance().appPrefUpdateTimeDao() // 持久存储更新时间

    private val apiCacheDao = GlobalDB.getInstance().apiCache() // api缓存

    fun getApi(key: String): ApiCache? {
        return apiCacheDao.getCache(key)
    }

    fun getAppPref(key: String): String? {
        val res = appPrefDao.getAppPreference(key)
        return res?.content
    }

    fun getAppPrefUpdateTime(key: String): Long {
        val res = appPreTimeDao.getUpdateTime(key)?.ts
        // -1 marks a key with no recorded update time.
        return res ?: -1L
    }

    fun getGlobalTime(): Long {
        val local = globalTimeDao.getTime()
        if (local == null) {
            // With no stored global time, the current wall-clock time in milliseconds is returned
            // instead.
            return System.currentTimeMillis()
        }
        return local
    }

    fun getUserGlobalInfo(uid: String, sourceType: Int = 0): UserGlobalInfo {
        var res = UserGlobalInfo(dbNum = -1, userId = uid, userLoginVia = sourceType)
        try {
            GlobalDB.getInstance().runInTransaction {
                val data = userGlobalInfoDao.getUserGlobalInfo(uid)
                if (data != null) {
                    res = data
                } else {
                    // Reading the maximum and inserting in the same transaction gives a new user
                    // the next number, e.g. maximum 3 gives 4; if anything throws, the returned
                    // object keeps dbNum -1 or the unsaved number.
                    res.dbNum = userGlobalInfoDao.getMaxDBNum() + 1
                    userGlobalInfoDao.insert(res)
                }
            }
        } catch (e: Exception) {
            printLog("runInTryCatch  " + e.message)
            e.printStackTrace()
        }

        return res

    }

    fun saveApi(key: String, contet: String) {
        // Stored in seconds of the synced clock.
        val time = DeviceInfo.getSyncedTimeMillis() / 1000
        apiCacheDao.replace(ApiCache(key, contet, time))
    }

    fun updateAppPref(key: String, json: String) {
        return appPrefDao.replace(AppPreference(key, json))
    }

    fun updateAppPrefUpdateTime(key: String, ts: Long = DeviceInfo.getSyncedTimeMillis() / 1000) {
        val local = appPreTimeDao.getUpdateTime(key)?.ts
        // The stored time only moves forward: with 100 stored, ts 90 or 100 is ignored and 120
        // replaces it.
        if (local == null || local < ts) {
            appPreTimeDao.replace(AppPreferenceUpdateTime(key, ts))
        }
    }

    fun updateGlobalTime(ts: Long) {
        return globalTimeDao.replace(GlobalTime(ts = ts))
    }


}
