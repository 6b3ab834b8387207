/*
 * Plays short effect sounds through one SoundPool held by a single shared instance. Construction
 * loads every effect resource into the pool up front and keeps the returned sound IDs in fields,
 * with the ko intro clips kept in an ordered list. Each play method first checks the user's sound
 * setting and then plays its preloaded ID once at full volume. loadSound and playSound let callers
 * load and play extra sounds by ID themselves.
 */
package app.util

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import app.datasync.UserSettings
import com.dorsara.cn.R

/**
 * 声音播放器
 * 提供统一的声音播放接口，播放各种效果声音
 */
class SoundPlayer private constructor(private val context: Context) {
    companion object {
        /**
         * Caps how many sounds the pool can play at the same time.
         */
        const val MAX_STREAMS = 21
        const val MODE_OFF = 0
        const val MODE_ON = 1
        const val MODE_AUTO = 2

        @Volatile
        private var instance: SoundPlayer? = null

        /**
         * 获取单例实例
         */
        fun getInstance(context: Context): SoundPlayer {
            // Double-checked locking: the @Volatile read skips the lock once the instance exists,
            // and the second null check inside synchronized stops two threads from both building a
            // pool. The context from the first call is kept for the life of the instance, and
            // contexts passed in later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: SoundPlayer(context).also { instance = it }
            }
        }
    }

    /**
     * Media usage combined with the sonification content type, the attribute pair for short
     * interface effects.
     */
    private val soundPool = SoundPool.Builder()
        .setMaxStreams(MAX_STREAMS)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    /**
     * Every play method reads soundSetting from here at call time instead of caching it in this
     * class.
     */
    private val userSettings = UserSettings.getInstance()

    private val correctSoundRes = R.raw.correct
    private val wrongSoundRes = R.raw.wrong
    private val shortcutFailedRes = R.raw.shortcutfailed
    private val shortcutPassedRes = R.raw.shortcutpassed

    private val lessonFinishRes = R.raw.lessonfinish

    private val earnXpRes = R.raw.earnxp
    private val onStreakRes = R.raw.onstreak
    private val singleCoinRes = R.raw.singlecoin
    private val amountCoinRes = R.raw.amountcoin
    private val millstoneRes = R.raw.millstone
    private val receiveRes = R.raw.receive
    private val sendRes = R.raw.send
    private val popupRes = R.raw.popup

    val koIntroEffect = listOf(
        R.raw.ko_1_1, R.raw.ko_1_2,
        R.raw.ko_2_1, R.raw.ko_2_2,
        R.raw.ko_3_1_1, R.raw.ko_3_2_1, R.raw.ko_3_3,
        R.raw.ko_4_1
    )

    /**
     * Holds the pool IDs for koIntroEffect in the same order, so playKoIntro takes a position in
     * koIntroEffect.
     */
    private val koIntroEffectIndexList = mutableListOf<Int>()

    val koIntroEffectIndex: List<Int>
        get() = koIntroEffectIndexList

    /**
     * SoundPool.load returns an ID at once but decodes in the background, so a play call made
     * before decoding finishes may produce no sound.
     */
    private val correctSoundId = soundPool.load(context, correctSoundRes, 1)
    private val wrongSoundId = soundPool.load(context, wrongSoundRes, 1)
    private val shortcutFailedId = soundPool.load(context, shortcutFailedRes, 1)
    private val lessonFinishId = soundPool.load(context, lessonFinishRes, 1)
    private val shortcutPassedId = soundPool.load(context, shortcutPassedRes, 1)
    private val receiveId = soundPool.load(context, receiveRes, 1)
    private val sendId = soundPool.load(context, sendRes, 1)
    private val popupId = soundPool.load(context, popupRes, 1)

    private val earnXpId = soundPool.load(context, earnXpRes, 1)
    private val onStreakId = soundPool.load(context, onStreakRes, 1)
    private val singleCoinId = soundPool.load(context, singleCoinRes, 1)
    private val amountCoinId = soundPool.load(context, amountCoinRes, 1)
    private val millstoneId = soundPool.load(context, millstoneRes, 1)

    /**
     * This block must stay below the koIntroEffectIndexList declaration, because Kotlin runs
     * property initializers and init blocks in source order.
     */
    init {
        koIntroEffect.forEach { resId ->
            koIntroEffectIndexList.add(soundPool.load(context, resId, 1))
        }
    }

    /**
     * 加载音频资源
     * @param resId 音频资源ID
     */
    fun loadSound(resId: Int): Int {
        // The returned ID is not stored here; the caller keeps it and passes it to playSound.
        return soundPool.load(context, resId, 1)
    }

    /**
     * 播放已加载的声音
     * @param soundId 加载后返回的声音ID
     */
    fun playSound(soundId: Int) {
        if (!userSettings.soundSetting) {
            return
        }
        // Plays both channels at volume 1 with priority 0, no loop and normal rate; every play
        // method below uses the same arguments.
        soundPool.play(soundId, 1f, 1f, 0, 0, 1f)
    }

    /**
     * 播放结果声音
     * @param isCorrect 是否正确
     */
    fun playResult(isCorrect: Boolean) {
        if (isCorrect) {
            playCorrect()
        } else {
            playWrong()
        }
    }

    /**
     * 播放正确声音
     */
    fun playCorrect() {
        soundPool ?: return
        if (!userSettings.soundSetting) {
            return
        }
        soundPool.play(correctSoundId, 1f, 1f, 0, 0, 1f)
    }

    /**
     * 播放金币收集声音
     */
    fun playAmountCoin() {
        if (!userSettings.soundSetting) {
            return
        }
        soundPool.play(amountCoinId, 1f, 1f, 0, 0, 1f)
    }

    /**
     * 播放单个金币声音
     */
    fun playSingleCoin() {
        if (!userSettings.soundSetting) {
            return
        }
        soundPool.play(singleCoinId, 1f, 1f, 0, 0, 1f)
    }

    /**
     * 播放韩语引入声音
     */
    fun playKoIntro(index: Int) {
        if (!userSettings.soundSetting) {
            return
        }
        // index is a position in koIntroEffect from 0 to 7, and any other value throws
        // IndexOutOfBoundsException.
        soundPool.play(koIntroEffectIndexList[index], 1f, 1f, 0, 0, 1f)
    }

    /**
     * 播放课程结束声音
     */
    fun playLessonFinish() {
        soundPool ?: return
        if (!userSettings.soundSetting) {
            return
        }
        soundPool.play(lessonFinishId, 1f, 1f, 0, 0, 1f)
    }

    /**
     * 播放里程碑声音
     */
    fun playMillstone() {
        if (!userSettings.soundSetting) {
            return
        }
        soundPool.play(millstoneId, 1f, 1f, 0, 0, 1f)
    }

    /**
     * 播放弹窗声音
     */
    fun playPopup() {
        if (!userSettings.soundSetting) {
            return
        }
        soundPool.play(popupId, 1f, 1f, 0, 0, 1f)
    }

    /**
     * 播放收入声音
     */
    fun playReceive() {
        soundPool ?: return
        if (!userSettings.soundSetting) {
            return
        }
        soundPool.play(receiveId, 1f, 1f, 0, 0, 1f)
    }

    /**
     * 播放发送声音
     */
    fun playSend() {
        soundPool ?: return
        if (!userSettings.soundSetting) {
            return
        }
        soundPool.play(sendId, 1f, 1f, 0, 0, 1f)
    }

    /**
     * 播放连胜声音
     */
    fun playOnStreak() {
        if (!userSettings.soundSetting) {
            return
        }
        soundPool.play(onStreakId, 1f, 1f, 0, 0, 1f)
    }

    /**
     * 播放错误声音
     */
    fun playWrong() {
        soundPool ?: return
        if (!userSettings.soundSetting) {
            return
        }
        soundPool.play(wrongSoundId, 1f, 1f, 0, 0, 1f)
    }

    /**
     * 播放经验值增加声音
     */
    fun playEarnXp() {
        if (!userSettings.soundSetting) {
            return
        }
        soundPool.play(earnXpId, 1f, 1f, 0, 0, 1f)
    }

    /**
     * 播放捷径失败声音
     */
    fun playShortcutFailed() {
        soundPool ?: return
        if (!userSettings.soundSetting) {
            return
        }
        soundPool.play(shortcutFailedId, 1f, 1f, 0, 0, 1f)
    }

    /**
     * 播放捷径通过声音
     */
    fun playShortcutPassed() {
        soundPool ?: return
        if (!userSettings.soundSetting) {
            return
        }
        soundPool.play(shortcutPassedId, 1f, 1f, 0, 0, 1f)
    }
}
