/*
 * Holds an integer type, an expiry Long and PlatformPass entries.
 */
package app.course.model

class SubscriptionInfo(
    val type: Int,
    val expire: Long,
    val subscriptions: List<PlatformPass>,
)
