/*
 * Room row keyed by id and lang that holds a serialized Card in info.
 */
package app.db.entity

import androidx.room.Entity
import app.bean.kana.Card
import app.util.JsonHelper

@Entity(tableName = "srs_group_table", primaryKeys = ["id", "lang"])
class SrsGroup(
	val id: String,
	val lang: String,
	var info: String,
) {
	/**
	 * Parses info into a new Card on each call.
	 */
	fun requireSRSGroup(): Card {
		return JsonHelper.fromJson2(info, Card::class.java)
	}
}
