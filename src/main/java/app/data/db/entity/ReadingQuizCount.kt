/*
 * Room row per course and id, holding a count and the date it was last updated.
 */
package app.data.db.entity

import androidx.room.Entity
import app.util.DateUtils

@Entity(tableName = "reading_quiz_count",primaryKeys = ["courseId","id"])
class ReadingQuizCount(val id: String,val courseId: String,val lastDate: String,val times: Int){

    fun getTodayCount(): Int{
        // A lastDate on any other day reads as 0, so old counts reset without a write.
        return if(DateUtils.isToday(lastDate)){
            times
        }else{
            0
        }
    }
}
