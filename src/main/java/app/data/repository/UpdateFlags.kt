/*
 * Holds nine mutable flags, all false at creation, each marking one kind of data as updated;
 * hasAnyUpdate reports whether any of them is set.
 */
package app.data.repository

class UpdateFlags {
    var IsSRSUpdate = false
    var IsProgressUpdate = false
    var IsCoinUpdate = false
    var IsDifficultUpdate = false
    var IsExpUpdate = false
    var IsSkillUpdate = false
    var IsGameUpdate = false
    var IsStarredUpdate = false
    var IsBadgeUpdate = false

    /**
     * Adding a new flag needs adding it here too, or it never counts.
     */
    fun hasAnyUpdate(): Boolean {
        return IsBadgeUpdate || IsStarredUpdate ||
                IsSRSUpdate || IsCoinUpdate || IsProgressUpdate || IsDifficultUpdate ||
                IsExpUpdate || IsSkillUpdate || IsGameUpdate
    }
}
