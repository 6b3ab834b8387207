/*
 * Room row keyed by sessionId that stores a request's url, uid and params as text. paramsType
 * tells how params is encoded.
 */
package app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_cached_network_session")
class CachedSession(
    //需要缓存的参数,格式不一定
    val params: String,
    //参数格式
    val paramsType: Int,
    //请求接口
    val url: String,
    //用户id
    val uid: String,
    //唯一id
    @PrimaryKey val sessionId: String
) {

    /**
     * Codes for paramsType: 0 means a JSON object, 1 a JSON array and 2 a map.
     */
    companion object {
        const val SESSION_PARAM_TYPE_JSONOBJECT = 0
        const val SESSION_PARAM_TYPE_JSONARRAY = 1
        const val SESSION_PARAM_TYPE_MAP = 2
    }

}
