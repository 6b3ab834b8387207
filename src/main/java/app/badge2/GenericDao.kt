/*
 * Room insert, replace and delete methods shared by entity DAOs.
 */
package app.badge2

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface GenericDao<T> {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg obj: T)
    
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(objs: List<T>)
    
    /**
     * A conflicting row is removed and the new one inserted, so this acts as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replace(obj: T)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceAll(objs: List<T>)
    
    @Delete
    fun delete(obj: T)
}
