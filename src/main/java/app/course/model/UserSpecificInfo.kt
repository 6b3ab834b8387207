/*
 * Holds learned courses, profile and creation time; only courses can be reassigned.
 */
package app.course.model

data class UserSpecificInfo(
    var courses: List<LearnedCourse>,
    val profile: Profile,
    val createdAt: Long
) {
    override fun toString(): String {
        return "UserSpecficInfo(courses=$courses, profile=$profile, createdAt=$createdAt)"
    }
}
