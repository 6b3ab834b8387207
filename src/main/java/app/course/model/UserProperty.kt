/*
 * Pairs coin bills and shield items with a timestamp ts.
 */
package app.course.model

import app.account.model.CoinBill
import app.account.model.ShieldItem

data class UserProperty(
    val coinBills: List<CoinBill>,
    val items: List<ShieldItem>,
    val ts: Long
)
