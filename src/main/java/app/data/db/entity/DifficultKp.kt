/*
 * Room row keyed jointly by courseId and uid; auto and createAt default to 0.
 */
package app.data.db.entity

import androidx.room.Entity

@Entity(tableName = "difficult_kp", primaryKeys = ["courseId","uid"])
class DifficultKp(
    val courseId:String,
    val uid:String,
    val auto:Int= 0,
    val createAt:Long = 0
)
