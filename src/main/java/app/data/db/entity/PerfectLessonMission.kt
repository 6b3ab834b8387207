/*
 * Mission built from "perfect_lesson" and 2, whose getMissionRewardFrom returns 2.
 */
package app.data.db.entity

class PerfectLessonMission: Mission("perfect_lesson", 2) {
    override fun getMissionRewardFrom(): Int {
        return 2
    }
}
