/*
 * Plays a lesson video and slides a question panel (rightFrame) up from below the screen over it,
 * with two 300 ms ObjectAnimators that move it between screenHeight and 0. The view listens to its
 * own VideoView and reacts to each player event: it starts on prepare, locks or unlocks the
 * controls, ends loading on error, and auto-opens the panel. It then forwards that same event to
 * outterStateChangeListener. Call setLifecycleOwner before bindState or retryLoad, because both
 * read it when they run. setVideoResource supplies the view model whose video path is loaded when
 * the surface is ready.
 */
package com.dorsara.cn.widget.lesson

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.widget.AnimatorFactory
import app.data.state.ButtonState
import app.databinding.VideoQuestionViewBinding
import app.quiz.viewmodel.VideoViewModel
import app.ui.util.doOnGlobalLayout
import app.ui.util.getScreenSize
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showToast
import app.util.FileUtils
import com.dorsara.cn.R
import com.dorsara.cn.widget.InputOrLabelCheckButton
import com.dorsara.cn.widget.VideoView
import kotlin.math.roundToInt

/**
 * Registers itself as the VideoView's state listener in the constructor, so the overrides below
 * see every player event before the outer listener does.
 */
class VideoQuestionView : FrameLayout, VideoView.VideoStateChangeListener {
    private val binding: VideoQuestionViewBinding

    val inputCheckButton: InputOrLabelCheckButton get() = binding.inputCheckButton

    /**
     * Set from outside. While it is true, the first completion of the video does not open the
     * question panel.
     */
    private var answerChecked = false
    fun getAnswerChecked() = answerChecked
    fun setAnswerChecked(v: Boolean) { answerChecked = v }

    private val showAnimator: ObjectAnimator
    private val hideAnimator: ObjectAnimator
    /**
     * Set true when either animation starts and cleared when it ends or is cancelled.
     * toggleQuestion ignores calls while it is true, so a second tap cannot reverse a slide that
     * is still running.
     */
    private var isAnimating = false
    /**
     * Receives false as soon as the hide animation starts, and true only once the show animation
     * has finished.
     */
    var questionViewChangeDisplayCallback: ((Boolean) -> Unit)? = null
    private var videoVm: VideoViewModel? = null
    var outterStateChangeListener: VideoView.VideoStateChangeListener? = null
    private var lifecycleOwner: LifecycleOwner? = null
    fun setLifecycleOwner(owner: LifecycleOwner) { lifecycleOwner = owner }
    /**
     * Starts true to match the initial translationY of screenHeight. toggleQuestion flips it when
     * an animation starts, not when it ends.
     */
    private var isHidden = true
    var isInputMode = false

    /**
     * Cleared only when onCompletion actually opens the panel. If the panel is already open or the
     * answer is checked at the first completion, the flag stays true, so a later completion can
     * still open it.
     */
    private var autoStartPending = true // 首次VIDEO初始化播放,只执行一次
    /**
     * Full screen height used as the off-screen offset: on a 2400 px tall screen the panel rests
     * 2400 px below its laid-out position.
     */
    private val screenHeight = context.getScreenSize().y * 1.0f

    /**
     * Delegates to the three-argument constructor with defStyleAttr 0, which inflates the layout
     * and builds the animators.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    fun startVideo() {
        binding.videoView.start()
    }

    /** Back to the standard state: the video is paused, so startVideo can go on with it. */
    fun resetState() {
        binding.videoView.pause()
    }

    private var onCompleteCallback: (() -> Unit)? = null

    /** Runs each time the video plays to its end. */
    fun setOnCompleteCallback(cb: () -> Unit) {
        onCompleteCallback = cb
    }

    /**
     * Reads the path from videoVm on each call, so setVideoResource must come first for there to
     * be a path to load.
     */
    fun loadVideoPath() {
        val path = videoVm?.video?.path
        binding.videoView.setVideoPath(path)
    }

    /**
     * Loading the path here leads to onPrepared, which starts playback without user action.
     */
    override fun onSurfaceReady(mp: VideoView) {
        loadVideoPath()
        outterStateChangeListener?.onSurfaceReady(mp)
    }

    override fun onPrepared(mp: VideoView) {
        binding.videoView.start()
        outterStateChangeListener?.onPrepared(mp)
    }

    /**
     * Controls stay disabled while the video plays. They are enabled again on pause, on stop and
     * on completion.
     */
    override fun onStarted(mp: VideoView) {
        binding.controlView.disableControls()
        outterStateChangeListener?.onStarted(mp)
    }

    override fun onPaused(mp: VideoView) {
        binding.controlView.enableControls()
        outterStateChangeListener?.onPaused(mp)
    }

    override fun onStopped(mp: VideoView) {
        binding.controlView.enableControls()
        outterStateChangeListener?.onStopped(mp)
    }

    /**
     * Ends loading and may show the skip option. The player is released before the outer listener
     * is told of the error.
     */
    override fun onError(what: Int, mp: VideoView) {
        hideLoadingAndCheckSkip()
        // for these error codes the local video file is dropped
        if (listOf(0, 1).contains(what)) {
            videoVm?.video?.path?.run { FileUtils.deleteFile(this) }
        }
        mp.releasePlayer()
        outterStateChangeListener?.onError(what, mp)
    }

    override fun onCompletion(mp: VideoView) {
        // Example: the first completion with the panel hidden and answerChecked false clears the
        // flag and slides the panel up. Later completions only re-enable the controls and run the
        // callbacks.
        if (autoStartPending && isHidden && !answerChecked) {
            autoStartPending = false
            toggleQuestion()
        }
        binding.controlView.enableControls()
        onCompleteCallback?.invoke()
        outterStateChangeListener?.onCompletion(mp)
    }

    /**
     * The state is observed only if a lifecycle owner was set earlier, but the click listener is
     * installed either way. A click runs the caller's action first, then closes the panel if it is
     * open.
     */
    fun bindState(stateLiveData: MutableLiveData<ButtonState>, checkButtonInvoke: () -> Unit) {
        lifecycleOwner?.run { stateLiveData.observe(this) { binding.checkButton.setState(it, true) } }
        binding.checkButton.setOnClickListener {
            checkButtonInvoke()
            hideQuestionIfShown()
        }
    }

    fun setSkipCallback(cb: () -> Unit) {
        binding.errorView.skipCb = cb
    }

    /**
     * Hides both check buttons. isInputMode is public and is not read anywhere in this class.
     */
    fun enterInputMode() {
        isInputMode = true
        binding.inputCheckButton.setGone()
        binding.checkButton.setGone()
    }

    /**
     * Changes only inputCheckButton; checkButton keeps whatever visibility it has.
     */
    fun setCheckButtonVisible(v:Boolean){
        binding.inputCheckButton.setVisibleOrGone(v)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_video_question_view, this, true)
        // After layout, compares the container height with a 16:9 portrait video at full screen
        // width. For a 1080 px wide screen that is 1920 px: a container of 1920 or more pins the
        // bottom gradient to the video, and a smaller one pins it to the container.
        binding.container.doOnGlobalLayout {
            val containerHeight = binding.container.measuredHeight
            val videoHeight =
                (context.getScreenSize().x * 16 / 9.0f).roundToInt()

            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.container)

            if (containerHeight >= videoHeight) {
                constraintSet.connect(
                    R.id.video_bottom_gradient,
                    ConstraintSet.BOTTOM,
                    R.id.video_view,
                    ConstraintSet.BOTTOM
                )
            } else {
                constraintSet.connect(
                    R.id.video_bottom_gradient,
                    ConstraintSet.BOTTOM,
                    R.id.container,
                    ConstraintSet.BOTTOM
                )
            }
            constraintSet.applyTo(binding.container)

        }

        binding.videoView.mVideoStateChangeListener = this
        // 设置初始位置
        binding.rightFrame.translationY = screenHeight

        // Has three listeners: the first marks the animation running and reports false at start,
        // the second clears the flag on cancel, and the third clears it on end.
        hideAnimator =
            AnimatorFactory.animateTranslation(300, binding.rightFrame, false, 0f, screenHeight).apply {
                this.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        isAnimating = true
                        questionViewChangeDisplayCallback?.invoke(false)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                this.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        isAnimating = false
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                this.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        isAnimating = false
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

        // The start listener marks the animation running, cancel clears the flag, and end clears
        // it and reports true.
        showAnimator =
            AnimatorFactory.animateTranslation(300, binding.rightFrame, false, screenHeight, 0f).apply {
                this.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        isAnimating = true
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                this.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        isAnimating = false
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                this.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        isAnimating = false
                        questionViewChangeDisplayCallback?.invoke(true)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

        // Tapping the video and pressing the control's play button both only start playback.
        // Pausing is left to the VideoView itself.
        binding.videoView.setOnClickListener {
            binding.videoView.start()
        }

        binding.controlView.setPlayCb {
            binding.videoView.start()
        }

        binding.controlView.setSlowPlayCb {
            binding.videoView.setSpeed()
        }

        binding.controlView.setQuestionCb {
            this.toggleQuestion()
        }

        // The error view's retry re-runs the cache check and download through retryLoad.
        binding.errorView.retryCb = {
            retryLoad()
        }

    }


    /**
     * Updates the control's question icon to match the new state before the slide begins.
     */
    fun toggleQuestion() {
        if (isAnimating) {
            return
        }
        if (isHidden) {
            isHidden = false
            binding.controlView.setQuestionIcon(true)
            showAnimator.start()
        } else {
            isHidden = true
            binding.controlView.setQuestionIcon(false)
            hideAnimator.start()
        }
    }

    /**
     * Shared ending for error, not-ready and failed-retry paths: stop the spinner and let the
     * error view decide whether to offer skip.
     */
    private fun hideLoadingAndCheckSkip() {
        binding.progress.setGone()
        binding.errorView.showSkipIfNeeded()
    }

    /**
     * Shows the spinner first, then hides it at once if the view model or lifecycle owner is
     * missing.
     */
    fun retryLoad() {
        binding.progress.show()
        val vm = videoVm ?: run {
            hideLoadingAndCheckSkip()
            return
        }
        val owner = lifecycleOwner ?: run {
            hideLoadingAndCheckSkip()
            return
        }
        // result codes reported by checkAndDownload
        vm.checkAndDownload(owner) { resultCode ->
            when (resultCode) {
                4 -> hideLoadingAndCheckSkip()
                // Only this code loads the video. Codes 4, 6 and 7 end loading with a skip check,
                // and 7 also shows a network toast.
                5 -> {
                    binding.progress.setGone()
                    binding.errorView.setGone()
                    loadVideoPath()
                }
                6 -> hideLoadingAndCheckSkip()
                7 -> {
                    context.showToast(R.string.error_network)
                    hideLoadingAndCheckSkip()
                }
            }
        }
    }

    /**
     * Each call adds another child to the panel; earlier views are not removed.
     */
    fun setQuestionView(view: View) {
        binding.rightFrame.addView(view)
    }

    /**
     * When the file is cached the path is loaded at once. Otherwise nothing is downloaded here:
     * loading just ends, and retryLoad is what fetches the file.
     */
    fun setVideoResource(videoVm: VideoViewModel) {
        this.videoVm = videoVm
        val isVideoExist = videoVm.isFileCached(videoVm.video)
        if (isVideoExist) {
            loadVideoPath()
        } else {
            onVideoNotReady()
        }
    }

    /**
     * Does nothing while an animation runs, because toggleQuestion returns early in that case.
     */
    fun hideQuestionIfShown() {
        if (!isHidden) {
            toggleQuestion()
        }
    }

    /**
     * Public entry point for callers to end loading without a video, using the same path as an
     * error.
     */
    fun onVideoNotReady() {
        hideLoadingAndCheckSkip()
    }

}
