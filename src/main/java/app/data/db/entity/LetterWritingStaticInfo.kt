/*
 * Room row keyed by language tag whose info JSON is decoded into a list of integer pairs.
 */
package app.data.db.entity

import androidx.room.Entity
import app.util.JsonHelper

@Entity(tableName = "letter_writing_static_table",primaryKeys = ["langTag"])
class LetterWritingStaticInfo(
    val langTag: String,
    val info: String){
    fun getStaticInfo(): List<Pair<Int,Int>>{
        // The cast is unchecked, so element types are not verified here.
        return JsonHelper.parseList(info, Pair::class.java) as List<Pair<Int,Int>>
    }
}
