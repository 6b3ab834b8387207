/*
 * Holds nineteen mutable flags, all false at creation, each marking one kind of data as waiting
 * for upload. Callers set and clear them directly, and hasAnyUpload combines every flag with OR to
 * tell whether any upload is pending.
 */
package app.data.repository

class UploadFlags {
    var IsSRSUpload = false
    var IsProgressUpload = false
    var IsCoinUpload = false
    var IsDifficultUpload = false
    var IsExpUpload = false
    var IsSkillUpload = false
    var IsGameUpload = false
    var IsStarredUpload = false
    var IsBadgeUpload = false
    var IsKpNotesUpload = false
    var IsLetterSRSUpload = false
    var IsMissionUpload = false
    var IsPrivaDorUpload = false


    /**
     * These story flags use lowercase names, unlike the rest, but hasAnyUpload checks them the
     * same way.
     */
    var storySRSUpload = false
    var storyProgressUpload = false
    var storyShelfUpload = false
    var storyNoteUpload = false
    
    var IsBookUpload = false
    var IsColloctUpload = false

    /**
     * True when at least one of the nineteen flags is set; a new flag only counts once it is added
     * to this expression.
     */
    fun hasAnyUpload(): Boolean {
        return IsPrivaDorUpload || IsBadgeUpload ||
                IsStarredUpload || IsCoinUpload ||
                IsDifficultUpload || IsSRSUpload ||
                IsProgressUpload || IsExpUpload || IsGameUpload ||
                IsSkillUpload || IsKpNotesUpload || IsLetterSRSUpload ||
                IsMissionUpload ||  storyProgressUpload ||
                storySRSUpload || storyShelfUpload || storyNoteUpload ||
                IsBookUpload || IsColloctUpload
    }
}
