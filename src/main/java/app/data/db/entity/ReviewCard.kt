/*
 * Review card that tracks a buffer level and moves it up or down after each session, based on how
 * many mistakes were counted. Callers raise currentSessionWrongTimes during a session and then
 * call judgeSession. When the level changes, it stamps addedAt with synced time in seconds, and it
 * always clears the per-session counters.
 */
package app.data.db.entity

import app.util.DeviceInfo

class ReviewCard(val text: String,val langTag: String,var bufferType: Int,var addedAt: Long = 0, var reviewedTimes: Int) {
    companion object {
        /**
         * INIT marks a card never judged; HARD to MASTER are ordered levels 0 to 3.
         */
        const val INIT = -1
        const val HARD = 0
        const val B1 = 1
        const val B2 = 2
        const val MASTER = 3
    }
    var currentSessionWrongTimes  = 0
    var index = 0

    // Moves the card between buffer levels depending on the mistakes made in this session
    fun judgeSession() {
        this.reviewedTimes++
        when(bufferType) {
            INIT -> {
                // First judgement: two or more mistakes go to HARD, one to B1, none to B2.
                bufferType = if ( currentSessionWrongTimes >= 2 ) {
                    HARD
                } else if  ( currentSessionWrongTimes == 1 ) {
                    B1
                } else {
                    B2
                }
                addedAt = DeviceInfo.getSyncedTimeMillis() / 1000
            }
            HARD -> {
                if ( currentSessionWrongTimes == 0 ) {
                    bufferType = B1
                    addedAt = DeviceInfo.getSyncedTimeMillis() / 1000
                }
            }
            B1 -> {
                if ( currentSessionWrongTimes == 0 ) {
                    bufferType = B2
                    addedAt = DeviceInfo.getSyncedTimeMillis() / 1000
                }else if( currentSessionWrongTimes >= 2){
                    bufferType = HARD
                    addedAt = DeviceInfo.getSyncedTimeMillis() / 1000
                }
            }
            B2 -> {
                if ( currentSessionWrongTimes == 0 ) {
                    bufferType = MASTER
                    addedAt = DeviceInfo.getSyncedTimeMillis() / 1000
                } else if ( currentSessionWrongTimes >= 2) {
                    bufferType = B1
                    addedAt = DeviceInfo.getSyncedTimeMillis() / 1000
                }
            }
            MASTER -> {
                // Any mistake at MASTER drops the card one level to B2.
                if ( currentSessionWrongTimes >= 1 ) {
                    bufferType = B2
                    addedAt = DeviceInfo.getSyncedTimeMillis() / 1000
                }
            }
        }
        // Cleared so the next session counts from zero.
        currentSessionWrongTimes = 0
        index = 0
    }
}
