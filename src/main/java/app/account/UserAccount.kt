/*
 * Room row keyed by uid that holds a timestamp and the account serialized in userInfo.
 */
package app.account

import androidx.room.Entity
import app.util.JsonHelper

@Entity(tableName = "user_account_table", primaryKeys = ["uid"])
class UserAccount(
	val uid: String,
	var ts: Long,
	var userInfo: String
) {
	/**
	 * Builds a separate UserAccount from the userInfo text through JsonHelper.
	 */
	fun castIntoEntity(): UserAccount {
		return JsonHelper.fromJson2(userInfo, UserAccount::class.java)
	}
}
