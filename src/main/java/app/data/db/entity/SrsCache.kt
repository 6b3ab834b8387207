/*
 * Room row storing one token string per course and uid pair.
 */
package app.data.db.entity

import androidx.room.Entity

@Entity(tableName = "srs_cache",primaryKeys = ["courseId","uid"])
class SrsCache(val courseId: String,val uid: String,val token: String)
