/*
 * Holds five independent boolean scope flags, all false when created; enableAll sets every one of
 * them to true in one call.
 */
package app.data.repository

class FullScopeFlags() {
    var xpFullScope:Boolean = false
    var SRSFullScope:Boolean = false
    var propertyFullScope:Boolean = false
    var kpNoteFullScope:Boolean = false
    var missionFullScope:Boolean = false

    fun enableAll(){
        xpFullScope = true
        SRSFullScope = true
        propertyFullScope = true
        kpNoteFullScope = true
        missionFullScope =true
    }

}
