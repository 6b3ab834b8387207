/*
 * A RelativeLayout widget that inflates a layout holding a TextureView and overlay controls, and
 * plays a local video file through a MediaPlayer drawn onto the TextureView's surface. A player is
 * built only once both a non-empty path and a SurfaceTexture exist. setVideoPath and
 * onSurfaceTextureAvailable both call openVideo, so the path and the surface may arrive in either
 * order. mPlayState follows the player lifecycle: the player callbacks set it and then pass the
 * event on to the caller's listeners and a VideoStateListener. start and startSlow check the file,
 * then play at normal or 0.6x speed and hide the controls, while pause, completion and errors show
 * them again.
 */
package com.dorsara.cn.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

import java.io.IOException;

import app.util.FileUtils;

public class TextureVideoView extends RelativeLayout implements TextureView.SurfaceTextureListener {
    /**
     * These match the literals 1 and 0 that checkVideoSource passes to onSourceStatus for an empty
     * file and a missing file.
     */
    public static final int SOURCE_NOT_EXIST = 0;
    public static final int SOURCE_EMPTY = 1;
    /**
     * Lifecycle values for mPlayState; isPlayable allows MediaPlayer calls only in PREPARED,
     * PLAYING, PAUSED and COMPLETED.
     */
    private final static int STATE_ERROR = -1;
    private final static int STATE_IDLE = 0;
    private final static int STATE_INITIALIZED = 1;
    private final static int STATE_PREPARED = 2;
    private final static int STATE_PLAYING = 3;
    private final static int STATE_PAUSED = 4;
    private final static int STATE_COMPLETED = 5;
    private Context mContext;
    /**
     * Null until openVideo builds it, and null again after releasePlayer, releaseAll or stop.
     */
    MediaPlayer mediaPlayer;

    private View mainContainer;
    private View slowArea;
    private View playArea;
    private ImageView playBtn;
    private TextureView textureView;
    private ImageView maskView;
    /**
     * Held from onSurfaceTextureAvailable until onSurfaceTextureDestroyed; openVideo refuses to
     * build a player while it is null.
     */
    private SurfaceTexture surfaceTexture;
    /**
     * Wraps surfaceTexture for the current player; a new one is created in each openVideo and
     * freed by releaseSurface.
     */
    private Surface mSurface;
    private String videoPath = null;
    private ImageView slowMotionBtn;
    /**
     * When false, the control methods never touch the slow area, and startSlow leaves the current
     * speed unchanged.
     */
    private boolean isSlow = true;
    /**
     * Chooses whether showControls reveals the play and slow areas or only the full-view mask.
     */
    private boolean isControllerUIShow = true;
    private ImageView shotImg;

    private int mPlayState = STATE_IDLE;
    private MediaPlayer.OnCompletionListener completionListener;
    /**
     * Sets COMPLETED, which isPlayable still accepts, so a later start replays the clip. It shows
     * the controls and notifies stateListener before the caller's completionListener.
     */
    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mPlayState = STATE_COMPLETED;
            showControls();
            if (stateListener != null) {
                stateListener.onComplete(TextureVideoView.this);
            }
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        }
    };

    private MediaPlayer.OnErrorListener errorListener;
    /**
     * Sets ERROR so that isPlayable turns false. Returning true marks the error as handled, so
     * MediaPlayer does not also fire the completion listener; when a caller listener is set, its
     * return value decides instead.
     */
    private MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            mPlayState = STATE_ERROR;
            showControls();
            if (stateListener != null) {
                stateListener.onPlayFailed(TextureVideoView.this);
            }
            if (errorListener != null) {
                return errorListener.onError(mp, what, extra);
            }
            return true;
        }
    };
    private MediaPlayer.OnPreparedListener preparedListener;
    /**
     * isPlayable turns true only after this runs, so a start call made before preparation finishes
     * does nothing.
     */
    private MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mPlayState = STATE_PREPARED;
            if (stateListener != null) {
                stateListener.onPrepared2(TextureVideoView.this);
            }
            if (preparedListener != null) {
                preparedListener.onPrepared(mp);
            }
        }
    };
    private VideoStateListener stateListener;

    /**
     * The slow area is hidden only when slow play is enabled, which mirrors showControls.
     */
    public void hideControls() {
        playArea.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
        if (isSlow) {
            slowArea.setVisibility(View.GONE);
        }
    }

    /**
     * isPlayable is checked first so that isPlaying is never called on a null player or in a state
     * the player does not allow.
     */
    public boolean isPlaying() {
        return isPlayable() && mediaPlayer.isPlaying();
    }


    /**
     * Callbacks fired from the player listeners and from the public control methods; releaseAll
     * clears the registered instance.
     */
    public interface VideoStateListener {


        void onStart(TextureVideoView textureVideoView);


        void onPlayFailed(TextureVideoView textureVideoView);

        void onPrepared2(TextureVideoView textureVideoView);

        /**
         * 视频文件状态：0：文件不存在，1:文件是空的
         *
         * @param sourceStatus
         */
        void onSourceStatus(int sourceStatus);

        void onStop(TextureVideoView textureVideoView);

        void onComplete(TextureVideoView textureVideoView);

        void onPause(TextureVideoView textureVideoView);

        void onSurfaceReady(TextureVideoView textureVideoView);
    }

    public TextureVideoView(@NonNull Context context) {
        this(context, null);
    }

    public TextureVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews();
    }

    /**
     * The layout is inflated with attachToRoot true, so the result is this view itself. Taps on
     * the main container or the mask start normal playback, and a tap on the slow area hides the
     * controls and plays slowly. setSlowBtnListener and setPlayBtnListener can replace the area
     * click handlers.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.layout_texture_video, this, true);
        mainContainer = inflate.findViewById(R.id.main_container);
        slowArea = inflate.findViewById(R.id.slow_area);
        playArea = inflate.findViewById(R.id.play_area);
        textureView = inflate.findViewById(R.id.texture);
        textureView.setSurfaceTextureListener(this);
        maskView = inflate.findViewById(R.id.mask_all);
        playBtn = inflate.findViewById(R.id.play_btn);
        slowMotionBtn = inflate.findViewById(R.id.slow_play_btn);
        shotImg = inflate.findViewById(R.id.shot_img);

        mainContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
        slowArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideControls();
                startSlow();
            }
        });
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
    }


    /**
     * Returns false for a null player and for ERROR, IDLE or INITIALIZED, where INITIALIZED means
     * prepareAsync is still pending; every other state returns true.
     */
    private boolean isPlayable() {
        return mediaPlayer == null
                || mPlayState == STATE_ERROR
                || mPlayState == STATE_IDLE
                || mPlayState == STATE_INITIALIZED
                ? false : true;
    }

    /**
     * Both early returns are required, because the player needs a data source and a surface before
     * prepareAsync. Audio focus is requested on the music stream with no focus listener, so focus
     * loss is not handled here.
     */
    public void openVideo() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        if (surfaceTexture == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // release resources prepare for play
        releasePlayer();
        // Each call builds a new player, so calling setVideoPath again switches videos cleanly
        // after the earlier player is released.
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(mOnCompletionListener);
            mediaPlayer.setOnErrorListener(mOnErrorListener);
            mediaPlayer.setOnPreparedListener(mOnPreparedListener);
            Uri uri = Uri.parse("file://" + videoPath);
            mediaPlayer.setDataSource(mContext, uri);

            mSurface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(mSurface);
            mediaPlayer.prepareAsync();

            // Set after prepareAsync returns; onPrepared arrives later, asynchronously, and moves
            // the state to PREPARED.
            mPlayState = STATE_INITIALIZED;
        } catch (IOException e) {
            e.printStackTrace();
            // A failing setDataSource goes through the same handler, so the state becomes ERROR
            // and listeners receive onPlayFailed.
            mOnErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            showControls();
        }
    }

    /**
     * An empty path fails without any callback. A missing file reports 0 and a zero-length file
     * reports 1, both returning false. The check runs on every start and startSlow, so a file
     * deleted after opening is caught.
     */
    private boolean checkVideoSource() {
        if (TextUtils.isEmpty(videoPath)) {
            return false;
        }
        if (FileUtils.INSTANCE.exists2(videoPath)) {

            if (FileUtils.INSTANCE.isNonEmptyFile(videoPath)) {
                return true;
            } else {
                if (stateListener != null) {
                    stateListener.onSourceStatus(1);
                }
                return false;
            }
        } else {
            if (stateListener != null) {
                stateListener.onSourceStatus(0);
            }
            return false;
        }

    }

    /**
     * Acts only while the video is actually playing, so a pause in any other state leaves the
     * state and listeners unchanged.
     */
    public void pause() {
        if (isPlayable() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            showControls();
            mPlayState = STATE_PAUSED;
            if (stateListener != null) {
                stateListener.onPause(TextureVideoView.this);
            }
        }
    }

    //自定义的播放
    public void start() {

        // Playback needs three conditions: the file passes the check, the player is prepared, and
        // on API 23 and later the speed can be set.
        if (checkVideoSource()) {
            if (isPlayable()) {
                // Resets the speed to 1.0 so that playback after a slow run returns to normal. If
                // the params cannot be set, onPlayFailed fires and playback does not start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        PlaybackParams params = mediaPlayer.getPlaybackParams();
                        params.setSpeed(1.0f);
                        mediaPlayer.setPlaybackParams(params);
                    } catch (Exception e) {
                        if (stateListener != null) {
                            stateListener.onPlayFailed(TextureVideoView.this);
                        }
                        return;
                    }
                }
                hideControls();
                mediaPlayer.start();
                mPlayState = STATE_PLAYING;
                if (stateListener != null) {
                    stateListener.onStart(TextureVideoView.this);
                }
            }
        }
    }


    //释放播放器并清除所有监听
    public void releaseAll() {
        // Runs only when a player exists, so with no player the listeners and click handlers stay
        // attached. Besides releasing the player, it drops every caller listener and unhooks all
        // four click areas.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            releaseSurface();
            abandonAudioFocus();
            mediaPlayer = null;
            mPlayState = STATE_IDLE;
            completionListener = null;
            errorListener = null;
            preparedListener = null;
            stateListener = null;
            mainContainer.setOnClickListener(null);
            maskView.setOnClickListener(null);
            playArea.setOnClickListener(null);
            slowArea.setOnClickListener(null);
        }
    }
    //仅释放播放器
    public void releasePlayer() {
        // reset comes before release. The surface is released even when no player exists.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            mPlayState = STATE_IDLE;
        }
        releaseSurface();
    }

    private void releaseSurface() {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    private void abandonAudioFocus() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(null);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Only the first texture is stored. Since onSurfaceTextureDestroyed clears it, a texture
        // that becomes available after destruction reopens the video when a path is set.
        // onSurfaceReady fires on every availability.
        if (surfaceTexture == null) {
            surfaceTexture = surface;
            openVideo();
        }
        if (stateListener != null) {
            stateListener.onSurfaceReady(TextureVideoView.this);
        }
    } // 当SurfaceTexture 准备就绪后调用，一般会做一下播放前的准备工作

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    } // 当SurfaceTexture的宽高变化时调用

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player is released before returning true, which lets the TextureView free the
        // texture once nothing draws into it.
        if (surfaceTexture != null) {
            surfaceTexture = null;
        }
        releasePlayer();
        return true;
    } // 当SurfaceTexture将要销毁时调用

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }


    public void hideShotImage() {
        if (shotImg == null) {
            return;
        }
        shotImg.setVisibility(GONE);
    }

    /**
     * With the controller UI hidden, only the mask appears, and tapping it starts playback.
     */
    public void showControls() {
        if (isControllerUIShow) {
            playArea.setVisibility(VISIBLE);
            if (isSlow) {
                slowArea.setVisibility(VISIBLE);
            }
        } else {
            maskView.setVisibility(VISIBLE);
        }

    }

    public void startSlow() {
        if (checkVideoSource()) {
            if (isPlayable()) {
                // At 0.6 speed, a 10-second clip plays for about 16.7 seconds. Below API 23 the
                // speed is not changed.
                if (isSlow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        PlaybackParams params = mediaPlayer.getPlaybackParams();
                        params.setSpeed(0.6f);
                        mediaPlayer.setPlaybackParams(params);
                    } catch (Exception e) {
                        if (stateListener != null) {
                            stateListener.onPlayFailed(TextureVideoView.this);
                        }
                        return;
                    }
                }
                hideControls();
                mediaPlayer.start();
                mPlayState = STATE_PLAYING;
                if (stateListener != null) {
                    stateListener.onStart(TextureVideoView.this);
                }
            }
        }
    }

    /**
     * stop is called only in a playable state, but release always runs. The state returns to IDLE,
     * so start does nothing until openVideo or setVideoPath builds a new player. Unlike
     * releaseAll, the listeners are kept.
     */
    public void stop() {
        if (mediaPlayer != null) {
            if (isPlayable()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            releaseSurface();
            abandonAudioFocus();
            hideControls();
            mediaPlayer = null;
            mPlayState = STATE_IDLE;
            if (stateListener != null) {
                stateListener.onStop(TextureVideoView.this);
            }
        }
    }

    /**
     * Called after the internal completion handling, which has already set COMPLETED and shown the
     * controls.
     */
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    /**
     * The return value of this listener becomes the return value of the internal error handler.
     */
    public void setOnErrorListener(MediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }


    public void setOnVideoStateChangeListener(VideoStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setPlayBtnListener(OnClickListener listener) {
        playArea.setOnClickListener(listener);
    }

    public void setSlowBtnListener(OnClickListener listener) {
        slowArea.setOnClickListener(listener);
    }


    /**
     * Affects later showControls, hideControls and startSlow calls; it does not change visibility
     * immediately.
     */
    public void setSlowPlayConfig(boolean isSlow) {
        this.isSlow = isSlow;
    }

    /**
     * Turning the UI off hides the controls at once, but turning it on shows nothing until the
     * next showControls.
     */
    public void setVideoControllerUIShow(boolean show) {
        this.isControllerUIShow = show;
        if (!isControllerUIShow) {
            hideControls();
        }
    }

    /**
     * If the surface is already available, this opens the video immediately; otherwise
     * onSurfaceTextureAvailable opens it later.
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        openVideo();
    }

    /**
     * Grabs the current frame at this view's measured size and shows a copy of it above the video,
     * where it stays until hideShotImage hides it.
     */
    public void captureShot() {
        if (textureView == null || shotImg == null) {
            return;
        }
        Bitmap bitmap = textureView.getBitmap(getMeasuredWidth(), getMeasuredHeight());
        if (bitmap != null) {
            shotImg.setImageBitmap(Bitmap.createBitmap(bitmap));
            shotImg.setVisibility(VISIBLE);
        }
    }
}
