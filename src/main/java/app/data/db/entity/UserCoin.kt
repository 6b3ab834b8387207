package app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.account.model.CoinBill
import app.util.JsonHelper

/**
 * desc   : 用户的金币流水列表
 */
@Entity(tableName = "user_coin")
class UserCoin(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val type: String,
    val amount: Int,
    val item: String,
    val unSync: Int,
    val createAt: Long,
    val json: String
) {
    /**
     * Rebuilds the bill from json alone on every call; the type, amount and other columns are not
     * read.
     */
    fun convert2CoinBill(): CoinBill {
        return JsonHelper.fromJson2(json, CoinBill::class.java)
    }
}
