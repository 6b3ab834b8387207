/*
 * Runs a playlist of PlayItem through one shared audio player and turns the player's state
 * callbacks into calls on a single outside observer. play and playFrom register the listener, turn
 * the chosen item into a PlaybackInfo, publish it as currentEntry and start the player. A seek or
 * pause that cannot happen yet is stored in a waitForPlayingState field and applied by the
 * listener when the player next reports the playing state. When an entry finishes, the listener
 * moves on to the next item that is not banned. removeEntry bans an item and, if it was the
 * current one, moves playback to another.
 */
package app.util

import app.data.repository.PlaybackInfo
import java.io.Serializable
import kotlin.math.min

object PlaybackManager {
    // 播放状态监听器
    private val playStateListener = object : ReadingEntryObserver() {
        // Each callback overwrites currentEntry, so its playState follows the player; fastForward,
        // rewind and removeEntry rely on that value.
        override fun onEntryChanged(data: PlaybackInfo) {
            currentEntry = data

            val playState = data.playState
            when (playState) {
                PlaybackInfo.STATE_PLAYING -> {
                    // The pending seek is applied before the pause check, so a playFrom with a
                    // progress and a pending pause both take effect on the same transition.
                    waitForPlayingStateToSeek?.let { seekProgress ->
                        audioPlayer.seekToPercent(seekProgress)
                        waitForPlayingStateToSeek = null // 清除临时状态
                    }

                    // While a pause is pending, the observer is not told onPlaying for this
                    // transition.
                    waitForPlayingStateToPause?.let {
                        audioPlayer.pause() // 在播放状态下暂停
                        waitForPlayingStateToPause = null // 清除临时状态
                    } ?: run {
                        outterObserver?.onPlaying(data)
                    }
                }

                PlaybackInfo.STATE_PAUSE -> {
                    outterObserver?.onPause(data)
                }

                PlaybackInfo.STATE_COMPLETION -> {
                    // currentEntry was set to the finished entry at the top of the callback, so
                    // the search starts from it; currentEntry becomes null when nothing is left.
                    currentEntry = findNextEntry()
                    val nextEntry = currentEntry

                    if (nextEntry != null) {
                        // 当前音频播放完成，开始播放下一个
                        playFrom(nextEntry.fileName, 0f)
                    } else {
                        // 播放列表播放完毕
                        outterObserver?.onComplete()
                    }
                }

                PlaybackInfo.STATE_IDLE -> {
                    outterObserver?.onIdle()
                }
            }
        }
    }

    /**
     * Only one observer is held, in outterObserver; onEntryChanged is called from play and
     * playFrom before the player starts.
     */
    interface PlaybackObserver {
        fun onPlaying(entry: PlaybackInfo)
        fun onPause(entry: PlaybackInfo)
        fun onNoEntry()
        fun onEntryChanged(entry: PlaybackInfo)
        fun onComplete()
        fun onIdle()
    }

    // 音频播放控制器
    private val audioPlayer = AudioPlayerController.getInstance()

    // 当前播放的音频条目
    var currentEntry: PlaybackInfo? = null

    var outterObserver: PlaybackObserver? = null

    var waitForPlayingStateToSeek: Float? = null // 进入播放状态后需要 seek 到的进度
    var waitForPlayingStateToPause: Boolean? = null // 标记是否需要在进入播放状态后暂停

    // 播放列表
    var playList: List<PlayItem> = emptyList()


    fun seekWhenReady(targetProgress: Float) {
        if (currentEntry != null) {
            audioPlayer.changeSpeed(targetProgress)
        }
    }


    /**
     * Finds the current item by fileName, then returns the first later item that is not banned,
     * with no wrap-around. Example: for [A, B banned, C], current A gives C and current C gives
     * null. It also gives null when there is no current entry or its name is not in the list.
     */
    private fun findNextEntry(): PlaybackInfo? {
        return playList.find { it.fileName == currentEntry?.fileName }?.let {
            val curIndex = playList.indexOf(it)

            playList.filterIndexed { listIndex, playItem ->
                listIndex > curIndex && !playItem.isBanned
            }.firstOrNull()?.toEntry()

        }
    }

    /**
     * Unknown names are ignored. Banned items stay in the list, so the positions that
     * findNextEntry uses stay stable.
     */
    fun removeEntry(fileName: String) {
        val item = playList.find { it.fileName == fileName } ?: return
        item.isBanned = true

        if (currentEntry?.fileName == fileName) {
            //is removing the playing entry
            val isMp3PlayingBeforeRemove = currentEntry?.playState == PlaybackInfo.STATE_PLAYING
            // currentEntry still names the removed item here, so its position anchors the search
            // for the next one.
            val nextEntry = findNextEntry()
            if (nextEntry != null) {
                //fetch next entry still remain in the list
                playFrom(nextEntry.fileName, 0f)
                // If the removed entry was paused or idle, the replacement is started and then
                // paused once it reports playing, so playback stays stopped.
                if (!isMp3PlayingBeforeRemove) {
                    waitForPlayingStateToPause = true
                }
            } else {
                //there is no later entry left, play the first remaining entry in the list
                val entryList = playList.filterNot { it.isBanned }
                // Wraps around to the first remaining item and always pauses it after it starts;
                // onNoEntry is called when every item is banned.
                if (entryList.isEmpty()) {
                    outterObserver?.onNoEntry()
                } else {
                    val entry = entryList.first().toEntry().apply {
                        this.playState = PlaybackInfo.STATE_PAUSE
                    }

                    playFrom(entry.fileName, 0f)
                    waitForPlayingStateToPause = true
                }
            }
        }
    }

    fun pause() {
        if (currentEntry != null) {
            audioPlayer.pause()
        }
    }

    /**
     * 快进方法，只有当播放状态为播放或暂停时才执行快进
     */
    fun fastForward() {
        // Acts only in the playing or paused state; with no entry, or in the idle or completion
        // state, nothing happens.
        currentEntry?.playState?.let { state ->
            if (listOf(
                    PlaybackInfo.STATE_PLAYING,
                    PlaybackInfo.STATE_PAUSE
                ).contains(state)
            ) {
                audioPlayer.fastForward(10000)
            }
        }

    }

    /**
     * Uses the same state guard as fastForward.
     */
    fun rewind() {
        currentEntry?.playState?.let { state ->
            if (listOf(
                    PlaybackInfo.STATE_PLAYING,
                    PlaybackInfo.STATE_PAUSE
                ).contains(state)
            ) {
                audioPlayer.rewind(10000)
            }
        }
    }

    /**
     * Does nothing if fileName is not in playList; otherwise it unbans the item before playing it.
     */
    fun play(fileName: String) {
        audioPlayer.addObserver2(playStateListener)

        val entry = playList.find { it.fileName == fileName }

        entry?.apply {
            isBanned = false
        }?.toEntry()?.let { info ->
            currentEntry = info
            currentEntry?.let { outterObserver?.onEntryChanged(it) }

            audioPlayer.audioEntry = info
            audioPlayer.startPlaying(info)
            // 进入播放状态后暂停
            waitForPlayingStateToPause = true
        }
    }

    fun resume() {
        if (currentEntry != null) {
            audioPlayer.resume()
        }
    }

    /**
     * 跳转到指定进度
     * @param progress : 目标进度百分比（0.0 to 1.0）
     */
    fun seek(progress: Float) {
        audioPlayer.seekToPercent(progress)
    }

    fun setSpeed(progress: Float) {
        audioPlayer.seekToPercentAndPlay(progress)
    }

    fun playFrom(fileName: String, progress: Float) {
        audioPlayer.addObserver2(playStateListener)

        val entry = playList.find { it.fileName == fileName }

        entry?.apply {
            isBanned = false
        }?.toEntry()?.apply {
            // The progress is capped at 1; for example, a durationMillis of 120000 and a progress
            // of 0.25 give 30000.
            currentProgressMillis = (durationMillis * min(progress, 1f)).toInt()
        }?.let { info ->
            currentEntry = info

            currentEntry?.let { outterObserver?.onEntryChanged(it) }


            audioPlayer.audioEntry = info
            audioPlayer.startPlaying(info)

            // A progress within 0.001 of zero counts as the start, so no seek is stored; otherwise
            // the listener seeks once the player reports playing.
            if (!RandomUtil.isWithinTolerance(progress, 0f, 0.001f)) {
                waitForPlayingStateToSeek = progress
            }
        }
    }

    fun reset() {
        // The pending requests are cleared first, so a later playing callback cannot apply a stale
        // seek or pause.
        waitForPlayingStateToSeek = null
        waitForPlayingStateToPause = null

        audioPlayer.stop()

        playList = emptyList()
        currentEntry = null

    }

    /**
     * Replaces the list and drops currentEntry, but leaves the player alone.
     */
    fun setPlayListData(playList: List<PlayItem>) {
        PlaybackManager.playList = playList
        currentEntry = null
    }

    class PlayItem(
        val title: String,
        val fileName: String,
    ) {
        /**
         * Marks a removed item; findNextEntry and the wrap-around in removeEntry skip it, and play
         * or playFrom clear it.
         */
        var isBanned = false
        var payload: Serializable? = null
        var courseID = ""
        var lessonID = ""
        var topicID = ""
        var unitId = ""
        var duration: Int = 0

        /**
         * Builds a new entry in STATE_IDLE on each call and converts the duration from seconds to
         * milliseconds, for example 95 to 95000.
         */
        fun toEntry(): PlaybackInfo {
            return PlaybackInfo(fileName, "").apply {
                title = this@PlayItem.title
                topicId = this@PlayItem.topicID
                courseId = this@PlayItem.courseID
                lessonId = this@PlayItem.lessonID
                unitId = this@PlayItem.unitId
                durationMillis = duration * 1000
                payload = this@PlayItem.payload
                productId = 1
                playState = PlaybackInfo.STATE_IDLE
            }
        }

    }
}
