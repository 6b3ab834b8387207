/*
 * Room row linking a uuid and an id under a key; all three columns form the primary key.
 */
package app.hsk.entity

import androidx.room.Entity

@Entity(tableName = "hsk_reading_word_srs_cache_table", primaryKeys = ["key", "uuid", "id"])
class WordSrsCache constructor(val uuid: String, val id: String, val key: String) {
}
