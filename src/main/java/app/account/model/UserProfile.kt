/*
 * Immutable profile holder where name, email, avatar and name parts are all optional.
 */
package app.account.model

class UserProfile(val name: String? = null,
                  val email: String? = null,
                  val avatar: String? = null,
                  val familyName: String? = null,
                  val givenName: String? = null) {
}
