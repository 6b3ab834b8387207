/*
 * Plays a SentenceQueue one sentence at a time, turning each PlayHandler's answer to a PlayCommand
 * into a local action. requestAction asks the current unit to translate a command, then dispatches
 * on the returned code to methods such as enqueueAction, scheduleDelayedAdvance, onIndexChange or
 * handleCommand. Player events from AudioPlayerController come back through playStateListener,
 * which records numeric states and, on completion, feeds commands back into the unit. Moving
 * between units is deferred through messageHandler, which reads
 * pendingActionWhenChangeAudioEntryRequire, so that pair and userRequestPause are shared state set
 * before any message is scheduled. Missing audio is downloaded through ResourceDownloadHelper, and
 * release must be called to drop the receiver and player observer.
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
import app.lesson.download.QueueListener
import app.theme.RemoteFile
import app.datasync.UserSettings
import app.util.AudioPlayerController
import app.util.FileUtils
import app.util.ReadingEntryObserver
import app.ui.widget.ResourceDownloadHelper
import app.playback.queue.PlayHandler
import app.playback.queue.PlaybackCommander.PlayCommand
import app.playback.queue.PlaybackController
import app.playback.queue.SentenceQueue
import com.dorsara.cn.R
import kotlin.math.roundToInt

/**
 * userRequestPause comes from the constructor and can be changed from outside; while it is true,
 * enqueueAction, onIndexChange, scheduleDelayedAdvance and the handler all return without acting.
 */
class JASentenceAudioController(
    val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val provider: SentenceQueue,
    override var userRequestPause: Boolean
) : PlaybackController {
    override val currentState: Int
        get() = currentPlayState
    override val index: Int
        get() = provider.getPosition()
    override val total: Int
        get() = provider.totalSize

    /**
     * The wait in milliseconds before a scheduled message runs; an explicit seek in onIndexChange
     * uses 0 instead.
     */
    val delay = 1_000L

    /**
     * Starts as the queue's current unit; while it is null, requestAction ignores every command.
     */
    var currentUnit: PlayHandler? = provider.current()

    /**
     * The first value is the action the handler runs: 0 replays the current unit, 5 moves on, and
     * 1 (set on pause) falls into the handler's ignored branch. The second value is a target
     * index, where -1 means the next unit.
     */
    var pendingActionWhenChangeAudioEntryRequire = Pair<Int, Int>(0, -1)
    /**
     * Set to 30 on reset or IDLE, 20 on PREPARED, 21 on PLAYING, 22 on pause, 23 by
     * dispatchAction, 24 by onPrimaryState and 25 by handleCommand.
     */
    var currentPlayState = 30
    private var stateChangeCallback: ((Int) -> Unit)? = null
    private var primaryStateCallback: ((Int) -> Unit)? = null
    private var indexChangeCallback: ((Int, Int) -> Unit)? = null
    private var completeCallback: (() -> Unit)? = null

    val resManager = ResourceDownloadHelper()
    private val audioPlayer = AudioPlayerController.getInstance()

    /**
     * Passed to takeNextStates as the look-ahead size for prefetching.
     */
    private val batchSize = 10

    /**
     * If the current index is in this set, enqueueAction plays without checking downloads. start
     * and resume both clear it.
     */
    private val skippedIndices = mutableSetOf<Int>()

    private val playStateListener = object : ReadingEntryObserver() {
        override fun onEntryChanged(data: PlaybackInfo) {
            when (data.playState) {
                PlaybackInfo.STATE_PREPARED -> {
                    // PREPARED only promotes from 30 or 25, so a late prepared event cannot
                    // overwrite a paused or playing state.
                    if (currentPlayState == 30 || currentPlayState == 25) {
                        currentPlayState = 20
                        stateChangeCallback?.invoke(20)
                    }
                }
                PlaybackInfo.STATE_COMPLETION -> {
                    // The unit is told of the completion first, then asked with -1; what follows
                    // depends on the code the unit returns, for example -1 leads to
                    // scheduleDelayedAdvance.
                    currentUnit?.onAction(PlayCommand(4))
                    requestAction(PlayCommand(-1))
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
                    // Repeated PLAYING events do not fire the callback again.
                    if (currentPlayState != 21) {
                        currentPlayState = 21
                        stateChangeCallback?.invoke(21)
                    }
                }
            }
        }
    }

    /**
     * Attached to a download only when prefetchUnits decides playback must wait. Finish reports
     * 31, error 33, and both success and cancel 32.
     */
    private val playbackCallback = object : QueueListener {
        override fun onFinish() {
            primaryStateCallback?.invoke(31)
        }

        override fun onError(code: Int, message: String?) {
            primaryStateCallback?.invoke(33)
        }

        override fun onSuccess(path: String?) {
            primaryStateCallback?.invoke(32)
        }

        override fun onCancel() {
            primaryStateCallback?.invoke(32)
        }
    }

    /**
     * The queue index whose missing file is being observed; while it is null, onSpyStatusChanged
     * reports nothing.
     */
    var currentSpyResourceIndex: Int? = null

    private var receiver: BroadcastReceiver? = null

    init {
        // Resets the queue before the player observer and receiver are attached, so the first unit
        // is current.
        stopAll()
        audioPlayer.addObserver2(playStateListener)
        // The receiver and the NotificationChannel are only set up on API 26 and later, which
        // NotificationChannel needs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val u = currentUnit
                    if (u == null) {
                        // stopAll reloads currentUnit from the reset queue, so the following
                        // command 0 can reach a unit; if the queue's current unit is still null,
                        // requestAction does nothing.
                        stopAll()
                        val command = PlayCommand(0)
                        command.fromUser = true
                        requestAction(command)
                        return
                    } else {
                        val action = intent.action
                        if (action == AudioPlayerController.ON_RESUME) {
                            // The pause flag is cleared before the request, because enqueueAction
                            // would otherwise return early.
                            userRequestPause = false
                            val command = PlayCommand(0)
                            command.fromUser = true
                            requestAction(command)
                        } else if (action == AudioPlayerController.ON_PAUSE) {
                            // The flag is set first, so any handler message already queued exits
                            // when it runs.
                            userRequestPause = true
                            requestAction(PlayCommand(1))
                        } else if (action == AudioPlayerController.ON_START) {
                            userRequestPause = false
                            val command = PlayCommand(0)
                            command.fromUser = true
                            requestAction(command)
                        }
                        return
                    }
                }
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction(AudioPlayerController.ON_PAUSE)
            intentFilter.addAction(AudioPlayerController.ON_RESUME)
            intentFilter.addAction(AudioPlayerController.ON_START)
            // On API 33 and later a receiver registered at runtime must state whether it is
            // exported; NOT_EXPORTED keeps broadcasts from other apps out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context.registerReceiver(receiver, intentFilter)
            }
            // Minimum importance with vibration turned off keeps the playback notification quiet.
            val channel = NotificationChannel(
                "com.dorsara.cn",
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_MIN
            )
            channel.enableVibration(false)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                channel
            )
        }
    }

    // Starts downloading missing resources; returns true when too many of the
    // upcoming units are missing, so playback has to wait for the download.
    private fun prefetchUnits(): Boolean {
        // Returns the units to check now and those to fetch in the background, leaving out skipped
        // indices.
        val (activeUnits, bgUnits) = provider.takeNextStates(skippedIndices, batchSize)

        val activeChecks = activeUnits.map { it.checkResourcesReady(true) }
        val activeMissing = activeChecks.filter { !it.first }
        val bgChecks = bgUnits.map { it.checkResourcesReady(true) }
        val bgMissing = bgChecks.filter { !it.first }

        val allBgMissing = bgMissing.flatMap { it.second }
        // With 10 active units, 7.5 rounds to 8, so 8 or more missing units make playback wait.
        // With no active units the threshold is 0 and the check is true.
        val threshold = (activeUnits.size * 0.75f).roundToInt()
        val isSufficient = activeMissing.size >= threshold
        val allActiveMissing = activeMissing.flatMap { it.second }

        // Active units' files go first and background files after; the callback is passed only
        // when playback waits on this download.
        resManager.downloadWithPriority(
            "",
            lifecycleOwner,
            allActiveMissing,
            allBgMissing,
            if (isSufficient) playbackCallback else null
        )

        return isSufficient
    }

    override fun stopAll() {
        // Only the queue position, pending pair and state are reset; the player is not stopped and
        // queued handler messages stay.
        provider.reset()
        currentUnit = provider.current()
        pendingActionWhenChangeAudioEntryRequire = Pair(0, -1)
        currentPlayState = 30
    }

    // Runs the pending action: 0 restarts the current unit, 5 moves to the next or a given unit.
    private val messageHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Checked when the message runs, since it may have been scheduled before the user
            // paused.
            if (userRequestPause) {
                return
            }
            val pendingAction = pendingActionWhenChangeAudioEntryRequire.first
            when (pendingAction) {
                0 -> {
                    requestAction(PlayCommand(0))
                    return
                }

                5 -> {
                    if (pendingActionWhenChangeAudioEntryRequire.second == -1) {
                        // A null result means the end of the queue: 38 is reported, then with
                        // looping on the queue restarts and reports 37, otherwise the unit gets
                        // command 4.
                        val next = provider.next()
                        if (next != null) {
                            currentUnit = next
                            requestAction(PlayCommand(0))
                        } else {
                            primaryStateCallback?.invoke(38)
                            if (UserSettings.instance.walkManPlayListLoop) {
                                stopAll()
                                primaryStateCallback?.invoke(37)
                                requestAction(PlayCommand(0))
                            } else {
                                requestAction(PlayCommand(4))
                            }
                        }
                    } else {
                        // A target that seekTo cannot return is handled the same way as reaching
                        // the end.
                        val target = provider.seekTo(pendingActionWhenChangeAudioEntryRequire.second)
                        if (target != null) {
                            currentUnit = target
                            requestAction(PlayCommand(0))
                        } else {
                            primaryStateCallback?.invoke(38)
                            if (UserSettings.instance.walkManPlayListLoop) {
                                stopAll()
                                primaryStateCallback?.invoke(37)
                                requestAction(PlayCommand(0))
                            } else {
                                requestAction(PlayCommand(4))
                            }
                        }
                    }
                    return
                }

                else -> {
                    return
                }
            }
        }
    }

    override fun enqueueAction(action: PlayCommand) {
        if (userRequestPause) {
            return
        }

        // When prefetchUnits returns true the unit waits for its download and nothing is played
        // here.
        val canPlayNow = if (skippedIndices.contains(provider.currentIndex)) {
            true
        } else {
            !prefetchUnits()
        }

        if (canPlayNow) {
            val payload = action.payload
            if (payload is PlaybackInfo) {
                // The speed defaults to 1.0 when the command has no play parameters.
                if (FileUtils.exists2(payload.filePath)) {
                    currentSpyResourceIndex = null
                    pendingActionWhenChangeAudioEntryRequire = Pair(0, -1)
                    indexChangeCallback?.invoke(provider.currentIndex, provider.totalSize)
                    audioPlayer.startPlaying(payload, action.playParam?.playSpeed ?: 1.0f, 0)
                } else {
                    // The index is kept so download updates can be matched to this unit; only a
                    // RemoteFile can be observed, and any other payload reports 34.
                    currentSpyResourceIndex = provider.currentIndex
                    val resources = payload.payload
                    if (resources is RemoteFile) {
                        resManager.observeResource(lifecycleOwner, resources, observerSingleItem)
                    } else {
                        primaryStateCallback?.invoke(34)
                    }
                }
            }
        }
    }

    override fun release() {
        // The receiver is only non-null on API 26 and later, so older devices skip unregistering.
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
        audioPlayer.removeObserver(playStateListener)
    }

    override fun handleCommand(action: PlayCommand) {
        // Clearing the unit makes later requestAction calls do nothing until stopAll loads one
        // again.
        currentUnit = null
        currentPlayState = 25
        stateChangeCallback?.invoke(currentPlayState)
        audioPlayer.complete()
        completeCallback?.invoke()
    }

    override fun processAction(action: PlayCommand) {

    }

    override fun dispatchAction(action: PlayCommand) {
        // Replays the current unit with command 0 after marking state 23.
        currentPlayState = 23
        requestAction(PlayCommand(0))
    }

    override fun applyAction(action: PlayCommand) {
        // Stops playback and drops any pending advance, leaving the queue position unchanged.
        currentPlayState = 30
        pendingActionWhenChangeAudioEntryRequire = Pair(0, -1)
        stateChangeCallback?.invoke(currentPlayState)
        messageHandler.removeMessages(1)
        audioPlayer.stop()
    }

    override fun requestAction(action: PlayCommand) {
        val unit = currentUnit
        if (unit != null) {
            // Any command other than 0 stops reporting the current download; command 0 keeps it,
            // so a retry of the same unit still gets status updates.
            if (action.code != 0) {
                currentSpyResourceIndex = null
            }
            val onRequest = unit.onRequest(action)
            // The unit's returned code, not the incoming one, chooses the local action; unknown
            // codes are ignored.
            when (onRequest.code) {
                -1 -> {
                    scheduleDelayedAdvance(onRequest)
                }

                0 -> {
                    enqueueAction(onRequest)
                }

                1 -> {
                    onStateChange(onRequest)
                }

                2 -> {
                    dispatchAction(onRequest)
                }

                3 -> {
                    onPrimaryState(onRequest)
                }

                4 -> {
                    handleCommand(onRequest)
                }

                5 -> {
                    onIndexChange(onRequest)
                }

                6 -> {
                    processAction(onRequest)
                }

                7 -> {
                    applyAction(onRequest)
                }

                else -> {}
            }
        }
    }

    override fun start() {
        // Clears skipped indices so every unit is checked for downloads again.
        provider.reorder(false)
        skippedIndices.clear()
    }

    override fun resume() {
        skippedIndices.clear()
    }

    override fun onStateChange(action: PlayCommand) {
        // This pause path also sets userRequestPause, so later advances are blocked until the
        // receiver clears it.
        userRequestPause = true
        messageHandler.removeMessages(1)
        currentPlayState = 22
        stateChangeCallback?.invoke(currentPlayState)
        pendingActionWhenChangeAudioEntryRequire = Pair(1, -1)
        audioPlayer.pause()
    }

    override fun onIndexChange(action: PlayCommand) {
        messageHandler.removeMessages(1)
        if (userRequestPause) {
            return
        }
        val payload = action.payload
        var payloadIndex = -1
        if (payload != null) {
            // A non-null payload must be an Int index, or the cast throws.
            payloadIndex = payload as Int
        }
        pendingActionWhenChangeAudioEntryRequire = Pair(5, payloadIndex)
        // A null payload gives -1 and a 1000 ms wait before provider.next(); a payload of 3 seeks
        // to index 3 at once.
        val delay = if (payloadIndex == -1) this.delay else 0L
        messageHandler.sendEmptyMessageDelayed(1, delay)
    }

    override fun onPrimaryState(action: PlayCommand) {
        // Stops the player and cancels any pending advance, without moving the queue.
        currentPlayState = 24
        pendingActionWhenChangeAudioEntryRequire = Pair(0, -1)
        messageHandler.removeMessages(1)
        audioPlayer.stop()
    }

    override fun setStateChangeCallback(cb: (Int) -> Unit) {
        stateChangeCallback = cb
    }

    override fun setPrimaryStateCallback(cb: (Int) -> Unit) {
        primaryStateCallback = cb
    }

    override fun setIndexChangeCallback(cb: (Int, Int) -> Unit) {
        indexChangeCallback = cb
    }

    override fun setCompeleteCallback(cb: () -> Unit) {
        completeCallback = cb
    }

    /**
     * Schedules action 0, so after the delay the handler sends command 0 to the current unit,
     * whose answer decides what plays.
     */
    fun scheduleDelayedAdvance(action: PlayCommand) {
        messageHandler.removeMessages(1)
        if (userRequestPause) {
            return
        }
        pendingActionWhenChangeAudioEntryRequire = Pair(0, -1)
        messageHandler.sendEmptyMessageDelayed(1, delay)
    }

    /**
     * Passed to observeResource for the current unit's missing file.
     */
    val observerSingleItem = Observer<DownloadInfo> { download ->
        onSpyStatusChanged(download)
    }

    // Reports the download state only while the observed resource still belongs to the current unit.
    private fun onSpyStatusChanged(download: DownloadInfo) {
        val currentIndex = provider.currentIndex
        val spyIndex = currentSpyResourceIndex ?: return

        if (currentIndex != spyIndex) {
            return
        }

        // Statuses 1 and 2 both report 36, 4 reports 34, 5 reports 35, and any other status is
        // ignored.
        when (download.status) {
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
        }
    }
}
