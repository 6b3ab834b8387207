/*
 * Mission built from "review_item" and 30, whose getMissionRewardFrom returns 1.
 */
package app.data.db.entity

class ReviewItemMission: Mission("review_item", 30) {
    override fun getMissionRewardFrom(): Int {
        return 1
    }
}
