/*
 * Room queries over user_account_table that add to GenericDao a newest-first listing, plus lookup
 * and delete by uid.
 */
package app.account

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao

@Dao
interface UserAccountDao: GenericDao<UserAccount> {
	/**
	 * Sorted by descending ts, so the newest comes first.
	 */
	@Query("select * from user_account_table order by ts desc")
	fun getAllUserAccount(): List<UserAccount>

	/**
	 * Null when no row has this uid.
	 */
	@Query("select * from user_account_table where uid = :uid")
	fun getUserAccount(uid: String): UserAccount?

	@Query("delete from user_account_table where uid = :uid")
	fun deleteAccount(uid: String)
}
