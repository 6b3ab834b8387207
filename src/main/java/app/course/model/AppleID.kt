/*
 * Serializable holder for a person's given name, family name and email.
 */
package app.course.model

import java.io.Serializable

data class AppleID(
        var givenName: String? = null,
        var familyName: String? = null,
        var email: String? = null
) : Serializable
