/*
 * Holds a user id, token and creation time; toString labels them UnCompleteAccount.
 */
package app.data.repository

data class PendingAccount(
    val userId: String,
    val token: String,
    val createAt: Long
) {

    override fun toString(): String =
        "UnCompleteAccount(userId=$userId, token=$token, createAt=$createAt)"
}
