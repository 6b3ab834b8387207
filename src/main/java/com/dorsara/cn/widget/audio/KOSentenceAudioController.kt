/*
 * Plays the entries of a ShufflePlaylist one after another, downloading missing audio first and
 * reporting progress as integer codes. requestAction is the central step: it passes a PlayCommand
 * to the current PlayHandler, then sends the reply's code on to a method such as enqueueAction
 * (0), onStateChange (1) or onIndexChange (5). Work that must happen later goes through Handler
 * message 1. The pair pendingActionWhenChangeAudioEntryRequire tells that message whether to
 * replay the current entry (0) or to advance or seek (5). Player state comes from the shared
 * AudioPlayerController through playStateListener, and on API 26+ pause, resume and start
 * broadcasts feed back into requestAction. Construction registers the observer and receiver, and
 * release must be called to remove them.
 */
package com.dorsara.cn.widget.audio

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Message
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import download.task.DownloadInfo
import app.data.repository.PlaybackInfo
import app.theme.RemoteFile
import app.datasync.UserSettings
import app.lesson.download.QueueListener
import app.ui.widget.ResourceDownloadHelper
import app.playback.queue.PlayHandler
import app.playback.queue.PlaybackCommander
import app.playback.queue.PlaybackController
import app.playback.queue.ShufflePlaylist
import app.util.AudioPlayerController
import app.util.FileUtils
import app.util.ReadingEntryObserver
import com.dorsara.cn.R
import java.io.Serializable
import kotlin.math.roundToInt

/**
 * _userRequestPause only seeds userRequestPause. While that flag is true, enqueueAction,
 * onIndexChange, scheduleDelayedPlay and the handler all return without acting.
 */
class KOSentenceAudioController(
    val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val provider: ShufflePlaylist,
    _userRequestPause: Boolean,
) : PlaybackController {
    /**
     * onStateChange and the ON_PAUSE broadcast set this to true. ON_RESUME and ON_START set it
     * back to false.
     */
    override var userRequestPause: Boolean = _userRequestPause
    /**
     * Milliseconds to wait before a deferred step: after scheduleDelayedPlay, and after
     * onIndexChange when the target index is -1.
     */
    val delay: Long = 1000

    /**
     * requestAction does nothing while this is null. handleCommand clears it, and stopAll restores
     * it from provider.current().
     */
    var currentUnit: PlayHandler? = provider.current()



    /**
     *监听的item索引
     */
    var currentSpyResourceIndex: Int? = null


    override val currentState: Int
        get() = currentPlayState

    override val index: Int
        get() = provider.getPosition()

    override val total: Int
        get() = provider.totalSize

    override fun start() {
        provider.reorder(false)
    }

    /**
     * The receiver exists only on API 26+. It is set to null after unregistering, so a second
     * release does not unregister it again. The listener must come off the shared player
     * singleton, which outlives this controller.
     */
    override fun release() {
        pauseReceiver?.let { context.unregisterReceiver(it) }
        pauseReceiver = null
        playManager.removeObserver(playStateListener)
    }

    /**
     * With the current index gone from pendingIndices, the next enqueueAction runs
     * preloadResources again before it plays.
     */
    override fun resume() {
        pendingIndices.clear()
    }

    /**
     * The first value is the kind of deferred step: 0 replays the current unit and 5 advances or
     * seeks. The handler ignores any other value, such as the 1 set by onStateChange. The second
     * value is the target index, where -1 means the next entry.
     */
    var pendingActionWhenChangeAudioEntryRequire: Pair<Int, Int> = 0 to -1
    /**
     * Starts at 30. stopAll, applyAction and STATE_IDLE reset it to 30. It is exposed as
     * currentState.
     */
    var currentPlayState: Int = 30


    /**
     * Takes the current batch and the next batch from the provider, keeps only the units whose
     * checkResourcesReady(true).first is false, and downloads their resources with the current
     * batch first. Returns true when enough of the current batch is missing that playback should
     * wait.
     */
    private fun preloadResources(): Boolean {
        val (currentBatch, nextPreloadBatch) = provider.takeFilledBatch(pendingIndices, batchSize)
        val currentL2RM = currentBatch.map { unit -> unit.checkResourcesReady(true) }
            .filter { !it.first }.toMutableList()
        val preloadBatch = nextPreloadBatch.map { unit -> unit.checkResourcesReady(true) }
            .filter { !it.first }.toMutableList()
        val nextIndexes = preloadBatch.flatMap { it.second }
        // For a batch of 10 the threshold is round(7.5) = 8, so 8 or more missing returns true.
        // For an empty batch the threshold is 0, so the result is true.
        val loadCurrentImmediately = currentL2RM.size >= (currentBatch.size * 0.75f).roundToInt()
        val currentIDR = currentL2RM.flatMap { it.second }
        // audioCallback is attached only when playback is blocked, so codes 31 to 33 are reported
        // only in that case.
        resManager.downloadWithPriority(
            "",
            lifecycleOwner,
            currentIDR,
            nextIndexes,
            if (loadCurrentImmediately) audioCallback else null
        )
        return loadCurrentImmediately
    }


    /**
     * 音频文件已存在则直接播放，否则监听其下载状态
     */
    override fun enqueueAction(action: PlaybackCommander.PlayCommand) {
        if (userRequestPause) return
        // A blocking preload returns here without playing. The download outcome is then reported
        // through audioCallback.
        if (!pendingIndices.contains(provider.currentIndex)) {
            if (preloadResources()) {
                return
            }
        }
        val audioEntry = action.payload
        if (audioEntry != null && audioEntry is PlaybackInfo) {
            // The file is ready, so play from position 0 at the command's speed, or 1f if none is
            // given. The spy index and the deferred pair are cleared so nothing later replays this
            // entry.
            if (FileUtils.exists2(audioEntry.filePath)) {
                currentSpyResourceIndex = null
                pendingActionWhenChangeAudioEntryRequire =
                    0 to -1
                indexChangeCallback?.invoke(provider.currentIndex, provider.totalSize)
                playManager?.startPlaying(audioEntry, action.playParam?.playSpeed ?: 1f, 0)
            } else {
                // The file is missing. If the payload is a RemoteFile, watch its download. Any
                // other payload, or none, reports 34 at once.
                currentSpyResourceIndex = provider.currentIndex
                val res: Serializable? = audioEntry.payload
                if (res != null) {
                    if (res is RemoteFile) {
                        resManager.observeResource(lifecycleOwner, res, observerSingleItem)
                    } else {
                        primaryStateCallback?.invoke(34)
                    }
                } else {
                    primaryStateCallback?.invoke(34)
                }
            }
        }
    }

    /**
     * Sets state 23, then asks the current unit again with a code 0 command, which may lead back
     * into enqueueAction.
     */
    override fun dispatchAction(action: PlaybackCommander.PlayCommand) {
        currentPlayState = 23
        requestAction(PlaybackCommander.PlayCommand(0))
    }

    /**
     * Sets the user-pause flag and cancels any pending message 1, so a queued advance or replay
     * cannot restart audio. The stored pair 1 to -1 is one the handler ignores.
     */
    override fun onStateChange(action: PlaybackCommander.PlayCommand) {
        userRequestPause = true
        handler.removeMessages(1)
        currentPlayState = 22
        stateChangeCallback?.invoke(22)
        pendingActionWhenChangeAudioEntryRequire =
            1 to -1
        playManager?.pause()
    }

    /**
     * Clearing currentUnit makes later requestAction calls do nothing until stopAll rebinds it.
     * The ON_* broadcasts do call stopAll when the unit is null.
     */
    override fun handleCommand(action: PlaybackCommander.PlayCommand) {
        currentUnit = null
        currentPlayState = 25
        stateChangeCallback?.invoke(25)
        playManager.complete()
        completeCallback?.invoke()
    }

    /**
     * A null payload becomes -1, meaning the next entry, and runs after delay. An explicit index
     * runs at once. The earlier message is removed first, so only one step is pending.
     */
    override fun onIndexChange(action: PlaybackCommander.PlayCommand) {
        handler.removeMessages(1)
        if (userRequestPause) {
            return
        }
        val targetIndex = (action.payload as Int?) ?: -1
        pendingActionWhenChangeAudioEntryRequire =
            5 to targetIndex
        handler.sendEmptyMessageDelayed(
            1,
            if (targetIndex == -1) delay else 0L
        )
    }

    /**
     * Returns to state 30, clears any deferred step and stops the player.
     */
    override fun applyAction(action: PlaybackCommander.PlayCommand) {
        currentPlayState = 30
        pendingActionWhenChangeAudioEntryRequire =
            0 to -1
        stateChangeCallback?.invoke(30)
        handler.removeMessages(1)
        playManager?.stop()
    }

    /**
     * Like applyAction, but sets state 24 and sends no state callback.
     */
    override fun onPrimaryState(action: PlaybackCommander.PlayCommand) {
        currentPlayState = 24
        pendingActionWhenChangeAudioEntryRequire = 0 to -1
        handler.removeMessages(1)
        playManager.stop()
    }

    /**
     * Rewinds the provider and rebinds currentUnit to its first entry. It does not cancel handler
     * messages or stop the player.
     */
    override fun stopAll() {
        provider.reset()
        currentUnit = provider.current()
        pendingActionWhenChangeAudioEntryRequire =
            0 to -1
        currentPlayState = 30
    }

    override fun processAction(action: PlaybackCommander.PlayCommand) {

    }



    /**
     * Each callback is a single slot, and each setter replaces whatever was there. All of them are
     * invoked with ?., so an unset callback is skipped.
     */
    private var completeCallback: (() -> Unit)? = null


    override fun setCompeleteCallback(cb: () -> Unit) {
        completeCallback = cb
    }

    private var indexChangeCallback: ((Int, Int) -> Unit)? = null

    override fun setIndexChangeCallback(cb: (Int, Int) -> Unit) {
        indexChangeCallback = cb
    }

    private var primaryStateCallback: ((Int) -> Unit)? = null

    override fun setPrimaryStateCallback(cb: (Int) -> Unit) {
        primaryStateCallback = cb
    }

    private var stateChangeCallback: ((Int) -> Unit)? = null



    override fun setStateChangeCallback(cb: (Int) -> Unit) {
        stateChangeCallback = cb
    }



    /**
     * A download helper owned by this controller. enqueueAction observes single files through it,
     * and preloadResources queues batches through it.
     */
    val resManager: ResourceDownloadHelper = ResourceDownloadHelper()
    /**
     * Kotlin runs property initializers and init in textual order. This field and
     * playStateListener must stay above init, which uses them.
     */
    private val playManager: AudioPlayerController = AudioPlayerController.getInstance()
    /**
     * Maps player states onto currentPlayState. PREPARED takes effect only from 30 or 25, and
     * PLAYING notifies only when the state is not already 21. COMPLETION tells the unit code 4,
     * then requests -1. If the unit answers -1, scheduleDelayedPlay queues the next step.
     */
    private val playStateListener = object : ReadingEntryObserver() {
        override fun onEntryChanged(data: PlaybackInfo) {
            when (data.playState) {
                PlaybackInfo.STATE_PREPARED -> {
                    if (currentPlayState == 30 || currentPlayState == 25) {
                        currentPlayState = 20
                        stateChangeCallback?.invoke(20)
                    }
                }

                PlaybackInfo.STATE_COMPLETION -> {
                    currentUnit?.onAction(PlaybackCommander.PlayCommand(4))
                    requestAction(PlaybackCommander.PlayCommand(-1))
                }

                PlaybackInfo.STATE_PAUSE -> {
                    currentPlayState = 22
                    stateChangeCallback?.invoke(22)
                }

                PlaybackInfo.STATE_IDLE -> {
                    currentPlayState = 30
                    stateChangeCallback?.invoke(30)
                }

                PlaybackInfo.STATE_PLAYING -> {
                    if (currentPlayState != 21) {
                        currentPlayState = 21
                        stateChangeCallback?.invoke(21)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Passed to takeFilledBatch and checked against currentIndex in enqueueAction. Only resume
     * clears it.
     */
    private val pendingIndices = mutableSetOf<Int>()
    private val batchSize = 10

    /**
     * Download outcomes become codes: finish gives 31, error gives 33, and both success and cancel
     * give 32.
     */
    private val audioCallback = object : QueueListener {

        override fun onFinish() {
            primaryStateCallback?.invoke(31)
        }

        override fun onError(errorCode: Int, text: String?) {

            primaryStateCallback?.invoke(33)
        }

        override fun onSuccess(text: String?) {
            primaryStateCallback?.invoke(32)
        }

        override fun onCancel() {
            primaryStateCallback?.invoke(32)
        }
    }

    private var pauseReceiver: BroadcastReceiver? = null

    /**
     * stopAll runs first, so currentUnit points at the reset playlist before any observer or
     * broadcast can call requestAction.
     */
    init {
        stopAll()
        playManager.addObserver2(playStateListener)
        // The receiver and notification channel exist only on API 26+. Below that, broadcasts do
        // not control playback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建广播接收器
            pauseReceiver = object : BroadcastReceiver() {
                override fun onReceive(ctx: Context, intent: Intent) {
                    // When no unit is bound, for example after handleCommand, any of the three
                    // actions restarts from the start of the reset playlist.
                    if (currentUnit != null) {
                        when (intent.action) {
                            AudioPlayerController.ON_PAUSE -> {
                                userRequestPause = true
                                requestAction(PlaybackCommander.PlayCommand(1))
                            }

                            AudioPlayerController.ON_RESUME -> {
                                userRequestPause = false
                                requestAction(PlaybackCommander.PlayCommand(0).apply {
                                    fromUser = true
                                })

                            }

                            AudioPlayerController.ON_START -> {
                                userRequestPause = false
                                requestAction(PlaybackCommander.PlayCommand(0).apply {
                                    fromUser = true
                                })
                            }
                        }
                    } else {
                        stopAll()
                        requestAction(PlaybackCommander.PlayCommand(0).apply {
                            fromUser = true
                        })
                    }
                }
            }
            val filter = IntentFilter().apply {
                addAction(AudioPlayerController.ON_PAUSE)
                addAction(AudioPlayerController.ON_RESUME)
                addAction(AudioPlayerController.ON_START)
            }
            // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
            // from other apps do not reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    pauseReceiver,
                    filter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context.registerReceiver(
                    pauseReceiver,
                    filter,
                )
            }
            val chan =
                NotificationChannel("com.dorsara.cn", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN).apply {
                    enableVibration(false)
                }
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(chan)
        }

    }

    /**
     * Declared after init, but only read later from enqueueAction, after construction has
     * finished.
     */
    val observerSingleItem: Observer<DownloadInfo> = Observer {
        onObserverItemChanged(it)
    }
    /**
     * Status 1 and 2 both report 36, 4 reports 34 and 5 reports 35. Any other status is ignored.
     */
    private fun onObserverItemChanged(it: DownloadInfo) {
        val itemIndex = provider.currentIndex
        if (currentSpyResourceIndex == itemIndex) {
            when (it.status) {
                1 -> {
                    primaryStateCallback?.invoke(36)
                }

                2 -> {
                    primaryStateCallback?.invoke(36)
                }

                4 -> {
                    primaryStateCallback?.invoke(34)
                }

                5 -> {
                    primaryStateCallback?.invoke(35)
                }

                else -> {}
            }
        }

    }


    /**
     * Stores the pair 0 to -1, so after delay the handler asks the same unit again with code 0. A
     * user pause drops the request.
     */
    fun scheduleDelayedPlay(action: PlaybackCommander.PlayCommand) {
        handler.removeMessages(1)
        if (userRequestPause) {
            return
        }
        pendingActionWhenChangeAudioEntryRequire =
            0 to -1
        handler.sendEmptyMessageDelayed(1, delay)
    }



    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this controller,
     * so messages run on that thread.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Checked again when the message runs, because a pause can arrive after the message
            // was sent.
            if (userRequestPause) {
                return
            }
            when (pendingActionWhenChangeAudioEntryRequire.first) {
                0 -> {
                    requestAction(PlaybackCommander.PlayCommand(0))
                }

                5 -> {
                    // -1 advances with provider.next(), and any other value uses seekTo. A null
                    // result reports 38. If walkManPlayListLoop is on, the playlist is reset, 37
                    // is reported and play starts over. If it is off, code 4 goes to the unit.
                    if (pendingActionWhenChangeAudioEntryRequire.second == -1) {
                        val next: PlayHandler? = provider.next()
                        if (next != null) {
                            currentUnit = next
                            requestAction(PlaybackCommander.PlayCommand(0))
                        } else {
                            primaryStateCallback?.invoke(38)
                            val isLoop = UserSettings.instance.walkManPlayListLoop;
                            if (isLoop) {
                                stopAll()
                                primaryStateCallback?.invoke(37)
                                requestAction(PlaybackCommander.PlayCommand(0))
                            } else {
                                requestAction(PlaybackCommander.PlayCommand(4))
                            }
                        }
                    } else {
                        val seekTo = provider.seekTo(pendingActionWhenChangeAudioEntryRequire.second)
                        if (seekTo != null) {
                            currentUnit = seekTo
                            requestAction(PlaybackCommander.PlayCommand(0))
                        } else {
                            primaryStateCallback?.invoke(38)
                            val isLoop = UserSettings.instance.walkManPlayListLoop;
                            if (isLoop) {
                                stopAll()
                                primaryStateCallback?.invoke(37)
                                requestAction(PlaybackCommander.PlayCommand(0))
                            } else {
                                requestAction(PlaybackCommander.PlayCommand(4))
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The local name handler shadows the Handler field. Any code other than 0 clears the spy
     * index, so the old entry's download is no longer reported. The unit's reply code picks the
     * route, and codes not listed are dropped. For example, ON_PAUSE sends 1, and if the unit
     * answers 1, onStateChange pauses.
     */
    override fun requestAction(action: PlaybackCommander.PlayCommand) {
        val handler = currentUnit
        if (handler != null) {
            if (action.code != 0) {
                currentSpyResourceIndex = null
            }
            val command = handler.onRequest(action)
            when (command.code) {
                0 -> {
                    enqueueAction(command)
                }

                4 -> {
                    handleCommand(command)
                }

                1 -> {
                    onStateChange(command)
                }

                2 -> {
                    dispatchAction(command)
                }

                5 -> {
                    onIndexChange(command)
                }

                3 -> {
                    onPrimaryState(command)
                }

                7 -> {
                    applyAction(command)
                }
                6 -> {
                    processAction(command)
                }

                -1 -> {
                    scheduleDelayedPlay(command)
                }
            }
        }

    }
}
