/*
 * Room access to stored course versions: save one version, read one by course id (null if there is
 * none) or read every stored version.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.entity.CourseVersion

@Dao
interface CourseVersionDao {
    /**
     * REPLACE overwrites any conflicting row, so this call serves as both insert and update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateVersion(version: CourseVersion)

    @Query("select * from course_version where courseId = :courseId")
    fun getCourseVersion(courseId: String): CourseVersion?

    @Query("select * from course_version")
    fun getAllCourseVersion(): List<CourseVersion>
}
