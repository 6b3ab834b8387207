/*
 * Carries the state of one playable file: its identifiers, a playState code taken from the
 * companion constants, progress and duration in milliseconds, a title and an optional serializable
 * payload. It is Serializable. Its public clone uses Object.clone, so a copy shares its payload
 * and string references with the original.
 */
package app.data.repository

import java.io.Serializable

class PlaybackInfo(
    val fileName: String,
    val filePath: String,
) :Serializable,Cloneable{

    var unitId: String? = null
    var topicId:String? = null
    var id: String? = null
    var lessonId:String? = null
    var courseId:String? = null
    var productId = 0
    var playState: Int = STATE_IDLE
    var payload:Serializable? = null
    var currentProgressMillis : Int = 0
    var durationMillis : Int = 0
    var title:String = ""
    var hasNext:Boolean =true

    /**
     * Progress as a fraction clamped to 0..1, or 0 when the duration is 0. For a 3000 ms duration,
     * 1500 ms gives 0.5 and 4000 ms gives 1.
     */
    val currentProgressPercent: Float get() {
        var result = 0F
        if(durationMillis != 0){
            result = currentProgressMillis *1F/durationMillis
            if(result > 1F){
                result = 1F
            }
            if(result < 0F){
                result = 0F
            }
        }
        return result
    }

    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Two numbered code sets: the STATE_IDLE to STATE_RELEASE values and the STATE_NONE to
     * STATE_READY constants.
     */
    companion object{
        val STATE_IDLE = 1
        val STATE_PREPARING= 2
        val STATE_PREPARED = 3
        val STATE_PLAYING = 4
        val STATE_PAUSE = 5
        val STATE_COMPLETION = 6
        val STATE_RELEASE = 7
        const val STATE_NONE = 0 // 什么都没有发生，没播放过，没开始准备
        const val STATE_LOADING = 1
        const val STATE_READY = 2 // 点击播放时，已准备好
    }
}
