/*
 * Sends playback commands to AudioPlayService from a single shared instance. Each control method
 * builds an explicit Intent with an action string and extras, then sends it with startService
 * through the context taken from MainApp. startPlaying is the one call that uses
 * startForegroundService on Android O and later. Observer calls are passed on to the ReadingCache
 * instance. stop clears those observers and audioEntry before it stops the service.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.os.Build
import app.data.repository.PlaybackInfo
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.util.AudioPlayService

class AudioPlayerController private constructor() {
    private val context: Context
    /**
     * Set by startPlaying and cleared by stop. No other command changes it.
     */
    var audioEntry: PlaybackInfo? = null

    fun addObserver2(observer: ReadingEntryObserver) {
        ReadingCache.getInstance().addObserver(observer)
    }

    fun rewind(playBackMillis: Int = TIME_PLAY_BACK_MILLIS) {
        // The step defaults to TIME_PLAY_BACK_MILLIS (10000 ms). fastForward sends the same extra
        // key under the forward action.
        val intent = Intent(context, AudioPlayService::class.java)
        intent.action = "com.dorsara.cn.audio.action_media_backward"
        intent.putExtra("extra_play_back_millis", playBackMillis)
        context.startService(intent)
    }

    fun changeSpeed(speed: Float) {
        val intent = Intent(context, AudioPlayService::class.java)
        intent.putExtra("extra_audio_speed", speed)
        intent.action = "com.dorsara.cn.audio.action_media_change_speed"
        context.startService(intent)
    }

    fun complete() {
        val intent = Intent(context, AudioPlayService::class.java)
        intent.action = "com.dorsara.cn.audio.action_media_complete"
        context.startService(intent)
    }

    fun fastForward(playBackMillis: Int = TIME_PLAY_BACK_MILLIS) {
        val intent = Intent(context, AudioPlayService::class.java)
        intent.action = "com.dorsara.cn.audio.action_media_forward"
        intent.putExtra("extra_play_back_millis", playBackMillis)
        context.startService(intent)
    }

    fun pause() {
        val intent = Intent(context, AudioPlayService::class.java)
        intent.action = "com.dorsara.cn.audio.action_media_pause"
        context.startService(intent)
    }

    fun removeObserver(observer: ReadingEntryObserver) {
        ReadingCache.getInstance().deleteObserver(observer)

    }

    fun removeAllObservers() {
        ReadingCache.getInstance().deleteObservers()
    }

    fun resume() {
        val intent = Intent(context, AudioPlayService::class.java)
        intent.action = "com.dorsara.cn.audio.action_media_continue"
        context.startService(intent)
    }

    /**
     * 根据比例移动指针
     * @param percent Float
     */
    fun seekToPercent(percent: Float) {
        // The percent is sent as given, without any range check here.
        val intent = Intent(context, AudioPlayService::class.java)
        intent.action = "com.dorsara.cn.audio.action_media_seek_to"
        intent.putExtra("extra_seek_to_percent", percent)
        context.startService(intent)
    }

    /**
     * 根据毫秒移动指针
     * @param millis Int
     */
    fun seekToMillis(millis: Int, isAnchor: Boolean) {
        // Uses the same seek action as seekToPercent, but sets the percent extra to -1f and adds
        // the millisecond target and the anchor flag.
        val intent = Intent(context, AudioPlayService::class.java)
        intent.action = "com.dorsara.cn.audio.action_media_seek_to"
        intent.putExtra("extra_seek_to_percent", -1f)
        intent.putExtra("extra_seek_to_mesc", millis)
        intent.putExtra("extra_is_anchor", isAnchor)
        context.startService(intent)
    }

    fun seekToPercentAndPlay(percent: Float) {
        val intent = Intent(context, AudioPlayService::class.java)
        // Sends the same percent extra as seekToPercent, but under its own action.
        intent.action = "com.dorsara.cn.audio.action_media_seek_to_play"
        intent.putExtra("extra_seek_to_percent", percent)
        context.startService(intent)
    }

    fun startPlaying(audioEntry: PlaybackInfo, speed: Float = 1f, loudnessEnhance: Int = 0) {
        // The entry is stored before the Intent goes out. Speed defaults to 1f and loudness
        // enhancement to 0.
        this.audioEntry = audioEntry
        val intent = Intent(context, AudioPlayService::class.java)
        intent.putExtra("extra_audio_speed", speed)
        intent.putExtra("extra_audio_entry", audioEntry)
        intent.putExtra("extra_audio_loudness_enhance", loudnessEnhance)
        intent.action = "com.dorsara.cn.audio.action_media_start"
        // Android requires a service started with startForegroundService to call startForeground
        // shortly after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }

    }

    fun stop() {
        // Observers are removed and audioEntry is cleared before the service stops. stopService
        // needs only the component, not an action.
        removeAllObservers()
        audioEntry = null
        val intent = Intent(context, AudioPlayService::class.java)
        context.stopService(intent)
    }

    companion object {
        /**
         * These action strings are only exposed through the getters below. Nothing in this class
         * sends them.
         */
        private val onResumeAction = "com.dorsara.cn.onresume"
        private val onPauseAction = "com.dorsara.cn.onpause"
        private val onStartAction = "com.dorsara.cn.onstart"
        private val onCloseAction = "com.dorsara.cn.onclose"
        val ON_START: String
            get() = onStartAction
        val ON_PAUSE: String
            get() = onPauseAction
        val ON_RESUME: String
            get() = onResumeAction
        val ON_CLOSE: String
            get() = onCloseAction
        val TIME_PLAY_BACK_MILLIS: Int
            get() = 10000
        @Volatile
        private var instace: AudioPlayerController? = null

        /**
         * Synchronized so that two threads calling at the same time cannot create two instances.
         * The volatile field makes the stored reference visible to other threads.
         */
        @Synchronized
        fun getInstance(): AudioPlayerController {
            var instance = instace
            if (instance == null) {
                instance = AudioPlayerController()
                instace = instance
            }
            return instance
        }
    }

    init {
        // Taken once from MainApp when the instance is created. Every command sends its Intent
        // through it.
        context = MainApp.context
    }
}
