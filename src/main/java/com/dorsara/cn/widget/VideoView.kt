/*
 * Plays a local video file through a MediaPlayer onto a TextureView inflated into this
 * FrameLayout. A player is created only once both a path and a SurfaceTexture exist, so
 * setVideoPath and onSurfaceTextureAvailable each call openVideo, and whichever comes second does
 * the work. Preparation is asynchronous: the prepared, completion and error callbacks update
 * currentState and forward to the optional VideoStateChangeListener. start and setSpeed play only
 * after preparation and only while the FileUtils checks on the path pass. Destroying the surface
 * or calling releasePlayer drops the player and returns to idle.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.VideoViewBinding
import app.util.FileUtils
import com.dorsara.cn.R

class VideoView : FrameLayout, TextureView.SurfaceTextureListener {

    companion object {
        /**
         * Values for currentState. isInPlaybackState rejects ERROR, IDLE and PREPARING, so start
         * and pause work only from PREPARED, PLAYING, PAUSED or COMPLETED.
         */
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_PAUSED = 4
        const val STATE_COMPLETED = 5


        const val SCALE_FIT = 0
        const val SCALE_FILL = 1
        const val SCALE_CROP = 2
    }

    private var surfaceTexture: SurfaceTexture? = null
    private var mediaPlayer: MediaPlayer? = null
    private var playerSurface: Surface? = null
    private var currentState = STATE_IDLE


    var mVideoStateChangeListener: VideoStateChangeListener? = null


    private var videoPath: String? = null

    /**
     * If the surface is not ready yet, openVideo returns at once and onSurfaceTextureAvailable
     * opens the stored path later. A null or empty path leaves any current player running.
     */
    fun setVideoPath(path: String?) {
        videoPath = path
        openVideo()
    }


    /**
     * The what passed to onError is either a MediaPlayer error code or one of this class's own
     * codes: 0 and 1 from checkVideoSource, 1 from a failed open, and 2 from a failed speed
     * change.
     */
    interface VideoStateChangeListener {
        fun onStarted(v: VideoView)
        fun onPaused(v: VideoView)
        fun onStopped(v: VideoView)
        fun onCompletion(v: VideoView)
        fun onPrepared(v: VideoView)
        fun onError(what: Int, v: VideoView)
        fun onSurfaceReady(v: VideoView)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_video_view, this, true)
        // This listener is what later supplies surfaceTexture, so the layout must contain a
        // TextureView with the id videoView.
        binding.videoView.surfaceTextureListener = this
    }


    private fun isInPlaybackState(): Boolean {
        return mediaPlayer != null && currentState !in listOf(
            STATE_ERROR,
            STATE_IDLE,
            STATE_PREPARING
        )
    }

    // Reports error code 0 when the file check fails and 1 when the content check fails
    private fun checkVideoSource(): Boolean {
        var canUse = false
        // An empty path returns false without setting the error state or calling the listener.
        if (!TextUtils.isEmpty(videoPath)) {
            val f = videoPath!!
            if (FileUtils.exists2(f)) {
                if (FileUtils.isNonEmptyFile(f)) {
                    canUse = true
                } else {
                    currentState = STATE_ERROR
                    mVideoStateChangeListener?.onError(1, this)
                }
            } else {
                currentState = STATE_ERROR
                mVideoStateChangeListener?.onError(0, this)
            }
        }
        return canUse
    }

    private fun openVideo() {

        if (TextUtils.isEmpty(videoPath))
            return
        if (surfaceTexture == null)
            return
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Focus is requested with a null listener, so focus loss is never reported back to this
        // view.
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        // Frees any earlier player and its Surface before the new one takes the same texture.
        releasePlayer()
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                reset()
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                setOnCompletionListener(onCompletionListener)
                setOnErrorListener(onErrorListener)
                setOnPreparedListener(onPreparedListener)
                setDataSource(context, Uri.parse("file://${videoPath}"))
                val surface = Surface(surfaceTexture)
                playerSurface = surface
                setSurface(surface)
                // The state stays PREPARING until onPreparedListener runs, so start called before
                // that does nothing.
                prepareAsync()
                currentState = STATE_PREPARING
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Routes the failure through onErrorListener with what=1 to set ERROR. The half-built
            // player remains until the next releasePlayer.
            onErrorListener.onError(mediaPlayer, 1, 0)
        }
    }

    fun isPlaying(): Boolean {
        return if (isInPlaybackState()) {
            mediaPlayer?.isPlaying ?: false
        } else {
            false
        }
    }


    /**
     * Pausing while prepared but not playing does nothing and sends no callback.
     */
    fun pause() {
        if (isInPlaybackState()) {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
                currentState = STATE_PAUSED
                mVideoStateChangeListener?.onPaused(this)
            }
        }
    }


    /**
     * Clearing the listener means no later callbacks are reported until a new listener is
     * assigned.
     */
    fun release() {
        releasePlayer()
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(null)
        mVideoStateChangeListener = null
    }

    /**
     * Sends no listener callback. The Surface is released only after the player has let go of it.
     */
    fun releasePlayer() {
        mediaPlayer?.apply {
            reset()
            release()
        }
        mediaPlayer = null
        playerSurface?.release()
        playerSurface = null
        currentState = STATE_IDLE
    }

    /**
     * Works like start but uses the given rate. For example, setSpeed(0.5f) from PREPARED sets
     * speed 0.5 and then starts. Below API M the rate is ignored and playback runs at normal
     * speed.
     */
    fun setSpeed(speed: Float = .7f) {
        if (checkVideoSource() && isInPlaybackState()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    mediaPlayer?.let { p ->
                        p.playbackParams = p.playbackParams.apply {
                            this.speed = speed
                        }
                    }
                } catch (ex: Exception) {
                    currentState = STATE_ERROR
                    mVideoStateChangeListener?.onError(2, this)
                    return
                }
            }
            mediaPlayer?.start()
            currentState = STATE_PLAYING
            mVideoStateChangeListener?.onStarted(this)
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Only the first texture is kept. onSurfaceReady still fires on every call.
        if (surfaceTexture == null) {
            surfaceTexture = surface
            openVideo()
        }
        mVideoStateChangeListener?.onSurfaceReady(this)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    /**
     * Returning true lets the TextureView release the texture. Because videoPath stays set, the
     * next available texture reopens the video from the start.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        surfaceTexture = null
        releasePlayer()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    private val binding: VideoViewBinding
    /**
     * Resets the speed to 1, undoing any earlier setSpeed. From COMPLETED, MediaPlayer.start plays
     * again from the beginning.
     */
    fun start() {
        if (checkVideoSource() && isInPlaybackState()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    mediaPlayer?.let { p ->
                        p.playbackParams = p.playbackParams.apply {
                            speed = 1f
                        }
                    }
                } catch (ex: Exception) {
                    currentState = STATE_ERROR
                    mVideoStateChangeListener?.onError(2, this)
                    return
                }
            }
            mediaPlayer?.start()
            currentState = STATE_PLAYING
            mVideoStateChangeListener?.onStarted(this)
        }
    }

    /**
     * Unlike releasePlayer, this abandons audio focus and calls onStopped. It does nothing when
     * there is no player.
     */
    fun stop() {
        mediaPlayer?.run {
            stop()
            release()
            mediaPlayer = null
            (this@VideoView.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(null)
            currentState = STATE_IDLE
            mVideoStateChangeListener?.onStopped(this@VideoView)
        }
    }

    private val onCompletionListener = MediaPlayer.OnCompletionListener {
        currentState = STATE_COMPLETED
        mVideoStateChangeListener?.onCompletion(this)
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener.
     */
    private val onErrorListener = MediaPlayer.OnErrorListener { _, what, _ ->
        currentState = STATE_ERROR
        mVideoStateChangeListener?.onError(what, this)
        true
    }

    /**
     * Playback does not start automatically here; a caller must call start, for example from
     * onPrepared.
     */
    private val onPreparedListener = MediaPlayer.OnPreparedListener {
        currentState = STATE_PREPARED
        mVideoStateChangeListener?.onPrepared(this)
    }
}
