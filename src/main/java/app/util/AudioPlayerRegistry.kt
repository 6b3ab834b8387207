/*
 * Keeps one process-wide list of audio players that register and unregister themselves, so that
 * starting one player can release the others through pauseOthers. A player that is never
 * unregistered stays in the list and is still released on later calls.
 */
package app.util

import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

object AudioPlayerRegistry {
    /** 
     * 音频播放注册表,<br>
     * @see LifeCycleObserverableAudioPlayer
     */
    var audioList:MutableList<LifeCycleObserverableAudioPlayer> = mutableListOf()
    /** 暂停除指定之外的其余音频播放 */
   fun pauseOthers(audio: LifeCycleObserverableAudioPlayer?) {
        if(audio == null){
            audioList.forEach {
                if(it!= audio){
                    it.release()
                }
            }
            return
        }
        // A player using the sub media player only releases others that also use it, otherwise
        // every other registered player is released, and a null argument releases all of them.
        if (audio.usingSubMediaPlayer){
            audioList.forEach {
                if(it!= audio && it.usingSubMediaPlayer){
                    it.release()
                }
            }
        }else {
            audioList.forEach {
                if(it!= audio){
                    it.release()
                }
            }
        }
    }
    
    /** 注册一个音频播放器 */
    fun register(audio: LifeCycleObserverableAudioPlayer) {
        audioList.add(audio)
    }

    /** 取消注册一个音频播放器 */
    fun unregister(audio: LifeCycleObserverableAudioPlayer)  {
        audioList.remove(audio)
    }
}
