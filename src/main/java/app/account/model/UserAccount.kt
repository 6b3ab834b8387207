/*
 * Holds a signed-in user's uid, tokens and profile fields; the google string is JSON that
 * castProfile and castGoogle parse into a Profile.
 */
package app.account.model

import android.text.TextUtils
import app.course.model.Profile
import app.util.JsonHelper
import java.io.IOException

class UserAccount(val uid: String,
                  var refreshToken: String,
                  var avatar: String?,
                  var name: String?,
                  var email: String?,
                  var pwd: String?,
                  var google: String?) {

    /**
     * Parses google as a Profile and returns its google part; empty input or an IOException while
     * parsing yields null.
     */
    fun castGoogle(): UserProfile? {
        return if (TextUtils.isEmpty(google)) {
            null
        } else {
            var p: Profile? = null
            try {
                p = google?.let { JsonHelper.fromJson2(it, Profile::class.java) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            p?.google
        }
    }

    /**
     * Same parse as castGoogle but returns the whole Profile, or null.
     */
    fun castProfile(): Profile? {
        return if (TextUtils.isEmpty(google)) {
            null
        } else {
            var p: Profile? = null
            try {
                p = google?.let { JsonHelper.fromJson2(it, Profile::class.java) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            p
        }
    }

    /**
     * True only for a non-null, non-empty email.
     */
    fun checkEmailUser(): Boolean {
        return email != null && !email!!.isEmpty()
    }

    fun checkName(): Boolean {
        return name != null && !name!!.isEmpty()
    }
}
