/*
 * Serializable flags for the finished daily missions, their optional source values and the
 * collected award pairs.
 */
package download.task

import com.dorsara.cn.network.Award
import java.io.Serializable

class RewardState : Serializable {
    var xpMissionFinished = false
    var reviewMissionFinished = false
    var perfectLessonMissionFinished = false
    var gamblingMissionProgressChanged = false
    var gamblingMissionTotayFinished = false
    var rewardDetail: MutableList<Pair<Int, Award>> = mutableListOf()
    var xpMissionFrom: Int? = null
    var reviewMissionFrom: Int? = null
    var perfectMissionFrom: Int? = null
    var perfectLesson = false

    /**
     * 是否有任意一个任务完成
     */
    fun isAnyMissionFinished(): Boolean {
        // The gambling flags and perfectLesson are not counted here.
        return reviewMissionFinished || perfectLessonMissionFinished || xpMissionFinished
    }
    fun hasMissionFrom(): Boolean {
        // True when at least one of the three source fields is set, whatever the finished flags
        // say.
        return xpMissionFrom != null || reviewMissionFrom != null || perfectMissionFrom != null
    }
}
