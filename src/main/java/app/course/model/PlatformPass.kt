/*
 * Immutable pass record with an id, a platform string and a Long expiry value.
 */
package app.course.model

class PlatformPass(
    val pid: String,
    val platform: String,
    val expireAt: Long
)
