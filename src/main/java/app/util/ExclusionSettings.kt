package app.util

/**
 * Whether review picks ignore the excluded knowledge points of [app.util.v2.KpidExclusionStore].
 * Nothing in the app turns the exclusion off, so it always applies.
 */
object ExclusionSettings {

    fun skipExclusion(): Boolean = false
}
