/*
 * Room DAO over irreg_form_info, scoped by courseId: deletes a course's rows or looks one up by
 * word-form code.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.form.IrregFormInfo

@Dao
interface IrregFormInfoDao : GenericDao<IrregFormInfo> {

    @Query("delete from irreg_form_info where courseId = :courseId")
    fun deleteAll(courseId: String)

    /**
     * Null when nothing matches.
     */
    @Query("select * from irreg_form_info where courseId = :courseId and wordFormCode = :code")
    fun getInfo(courseId: String, code: Int): IrregFormInfo?
}
