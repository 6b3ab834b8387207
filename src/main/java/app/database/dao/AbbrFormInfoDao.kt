/*
 * Room DAO over abbr_form_info, scoped by courseId: deletes a course's rows or looks one up by
 * word-form code.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.form.AbbrFormInfo

@Dao
interface AbbrFormInfoDao : GenericDao<AbbrFormInfo> {

    @Query("delete from abbr_form_info where courseId = :courseId")
    fun deleteAll(courseId: String)

    /**
     * Null when nothing matches.
     */
    @Query("select * from abbr_form_info where courseId = :courseId and wordFormCode = :code")
    fun getInfo(courseId: String, code: Int): AbbrFormInfo?
}
