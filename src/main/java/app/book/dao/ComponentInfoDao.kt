/*
 * Room DAO for per-language component rows, fetching one by id with null when absent, or listing
 * every component id in a language.
 */
package app.book.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.db.entity.ComponentInfo

@Dao
interface ComponentInfoDao : GenericDao<ComponentInfo> {

    @Query("select * from component_info_table where id = :id and lang = :lang")
    fun getComponentInfo(id: String, lang: String): ComponentInfo?

    @Query("select id from component_info_table where lang = :lang")
    fun getAllComponentId(lang: String): MutableList<String>

}
