/*
 * Stores one day's learning plan: its date, goal, scheduled ids and already learned ids. The empty
 * constructor gives blank values.
 */
package app.bean.kana

class DailyLearn {
    val date: String
    var goal: Int
    var ids: List<String>
    var learnedIds: List<String>

    constructor() {
        date = ""
        goal = 0
        ids = emptyList()
        learnedIds = emptyList()
    }

    constructor(date: String, ids: List<String>, goal: Int, learnedIds: List<String>) {
        this.date = date
        this.ids = ids
        this.goal = goal
        this.learnedIds = learnedIds
    }
}
