/*
 * Shows a mini player bar for the current teacher-talk audio item: its title, elapsed and total
 * time, and a play or pause icon, with taps that open a playlist dialog, toggle playback, close
 * the bar or open the note screen. attach observes LessonAudioManager.currentTTTiem and passes
 * entries to loadAudioEntry, which stores currentEntry and topicId and calls updateDisplay.
 * updateDisplay sets playingState, which the time-container tap then reads to choose between pause
 * and resume. Click listeners exist only after setColor has run, and the playlist tap also needs
 * the activity reference that attach stores. animateSlide moves coverContainer between 0 and
 * animationOffset with one lazily built animator.
 */
package com.dorsara.cn.ui.tt

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.data.repository.PlaybackInfo
import app.databinding.TtPlayBarBinding
import app.tt.ui.PlaylistDialog
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.setGone
import app.ui.util.show
import app.ui.widget.AnimatorFactory
import app.util.ActivityNavigator
import app.util.DateHelper
import app.util.LessonAudioManager
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.teachertalk.TeacherTalkNoteActivity
import java.lang.ref.WeakReference

class TTAudioPlayBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    0
) {
    /**
     * Runs after the close tap has cleared LessonAudioManager and before the bar is hidden.
     */
    var onCloseClicked: (() -> Unit)? = null
    /**
     * Runs for observed state codes 4 and 6, before LessonAudioManager.clearAll and before the bar
     * is hidden.
     */
    var onNoItemEventAction: (() -> Unit)? = null
    /**
     * Last entry given to loadAudioEntry and null until then; the time tap uses it when
     * playingState is null, and the bar tap uses it to open notes.
     */
    var currentEntry: PlaybackInfo? = null
    var topicId: String? = null
    private var playState = PlaybackInfo.STATE_IDLE


    /**
     * Calls attach with no action, so state updates get only the built-in handling.
     */
    fun bindActivity(activity: MainActivity){
        attach(activity)

    }

    /**
     * Set only by updateDisplay: true while playing, false while paused, and null for any other
     * playState.
     */
    private var playingState: Boolean? = null
    /**
     * Held weakly so the view does not keep the activity alive; the playlist tap shows its dialog
     * only while the activity is reachable and not finishing.
     */
    var activity: WeakReference<Activity>? = null
    /**
     * Observes with the activity as lifecycle owner, and each call registers another observer;
     * action runs for codes 1, 2, 3, 4 and 6 but not 0.
     */
    fun attach(activity: MainActivity, action: (() -> Unit)? = null) {
        this.activity = WeakReference(activity)
        show(this)
        // react to the state code of the current item
        LessonAudioManager.currentTTTiem.observe(activity, Observer {
            // Codes 0 and 2 both load the entry, but only 2 runs action first; a null item or an
            // unlisted code does nothing.
            when (it?.state) {
                0 -> {
                    it?.audioEntry?.also { item ->
                        loadAudioEntry(item)
                    }
                }

                1 -> {
                    action?.invoke()
                }

                2 -> {
                    action?.invoke()
                    it?.audioEntry?.also { item ->
                        loadAudioEntry(item)
                    }
                }

                3 -> {
                    action?.invoke()
                }

                4 -> {
                    action?.invoke()
                    onNoItemEventAction?.invoke()
                    // The callback runs before the manager is cleared; the bar is hidden last.
                    LessonAudioManager.clearAll()
                    setGone(this)
                }

                6 -> {
                    action?.invoke()
                    onNoItemEventAction?.invoke()
                    LessonAudioManager.clearAll()
                    setGone(this)
                }

                else -> Unit
            }
        })

    }

    /**
     * Writes progress/duration into titleText, for example formatClock(65000) and
     * formatClock(180000) joined by a slash; the close button is hidden only in STATE_PLAYING.
     */
    fun updateDisplay(
        audioEntry: PlaybackInfo
    ) {
        binding.titleText.text = "${DateHelper.formatClock(audioEntry.currentProgressMillis)}/${
            DateHelper.formatClock(audioEntry.durationMillis)
        }"
        when (audioEntry.playState) {
            PlaybackInfo.STATE_PLAYING -> {
                playingState = true
                setGone(binding.closeContainer)
                binding.nextIcon.setImageResource(R.drawable.ic_tt_pause)
            }

            PlaybackInfo.STATE_PAUSE -> {
                playingState = false
                show(binding.closeContainer)
                binding.nextIcon.setImageResource(R.drawable.ic_tt_play)
            }

            else -> {
                playingState = null
                show(binding.closeContainer)
                binding.nextIcon.setImageResource(R.drawable.ic_tt_play)
            }
        }
    }

    fun show() {
        show(this)
    }

    private val binding: TtPlayBarBinding
    /**
     * Stores the entry before updating views, so the tap handlers see the newest item.
     */
    fun loadAudioEntry(audioEntry: PlaybackInfo) {
        currentEntry = audioEntry
        topicId = audioEntry.topicId
        audioEntry.also {

            // The title is reassigned only when it differs, and focus is requested on every load.
            if (binding.timeText.text != it.title) {
                binding.timeText.text = it.title
            }
            binding.timeText.requestFocus()
            updateDisplay(
                audioEntry
            )

        }


    }

    var isHide = false
    /**
     * The collapsed translationY of coverContainer in pixels; for example, 74 dp at density 2 is
     * 148 px.
     */
    val animationOffset = dpIntToPx(74)
    private var slideAnimator: ObjectAnimator? = null

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout becomes this FrameLayout's child; every method
        // relies on binding being set here.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_tt_play_bar, this, true)
    }

    fun isAnimating(): Boolean {
        return slideAnimator?.isRunning ?: false
    }

    fun hide() {
        setGone(this@TTAudioPlayBar)
    }

    /**
     * This is 0 when expanded, animationOffset when collapsed, and in between while sliding.
     */
    val animationTranslation: Float
        get() {
            return binding.coverContainer.translationY

        }


    /**
     * colorCode is used only by the playlist dialog; the gradient always uses the primary gradient
     * colours. This method also installs every click listener, so taps do nothing until it runs.
     */
    fun setColor(colorCode: Int) {
        binding.progressBackground.setGradient(
            context.getColorCompat(R.color.colorPrimaryGradientStart),
            context.getColorCompat(R.color.colorPrimaryGradientEnd),
            0.8f,
            0.8f,
            1
        )
        binding.nextContainer.setOnClickListener {
            val playDialog = PlaylistDialog.Builder(context, colorCode).createDialog()
            if (activity?.get()?.run {

                    !isFinishing
                } == true) {
                playDialog?.show()
            }
        }
        binding.timeContainer.setOnClickListener {
            // Playing pauses and paused resumes (LessonAudioManager.release resumes the player).
            // With no known state, the current entry's file progress is reset to 0.
            playingState?.also {

                if (it) {
                    LessonAudioManager.pause()
                } else {
                    LessonAudioManager.release()
                }

            } ?: currentEntry?.also {
                LessonAudioManager.setFileProgress(it.fileName, 0f)
            }

        }
        binding.closeContainer.setOnClickListener {
            LessonAudioManager.clearAll()
            onCloseClicked?.invoke()
            setGone(this)

        }
        // A bar tap opens TeacherTalkNoteActivity only when there is a currentEntry and
        // findLessonPackage returns a package for its file; null ids are sent as empty strings.
        setOnClickListener {
            currentEntry?.also {
                LessonAudioManager.findLessonPackage(it.fileName)?.also { payload ->
                    val topicId = it.topicId
                    val lessonId = it.lessonId
                    val courseId = it.courseId
                    ActivityNavigator.startActivityWithParams(
                        TeacherTalkNoteActivity::class.java, mapOf(
                            "key_topic_id" to (topicId ?: ""),
                            "key_lesson_id" to (lessonId ?: ""),
                            "key_course_id" to (courseId ?: ""),
                            "load_by_self" to true,
                            "load_by_self_and_resume" to false,
                            "intent_payload" to payload
                        )
                    )
                }
            }

        }
    }

    /**
     * Returns true only when a slide starts. Collapsing needs translationY exactly 0 and expanding
     * needs exactly animationOffset. For example, at density 2 a collapse from 0 starts toward 148
     * px and sets isHide, while a call at 60 px mid-slide returns false.
     */
    fun animateSlide(collapse: Boolean): Boolean {
        if (slideAnimator == null) {
            // Built once and reused; start plays it toward animationOffset and reverse plays it
            // back to 0.
            slideAnimator = AnimatorFactory.animateTranslation(
                300,
                binding.coverContainer,
                false,
                0f,
                animationOffset.toFloat()
            )

        }
        if (
            collapse
        ) {
            if (
                binding.coverContainer.translationY == 0f
            ) {
                if (
                    slideAnimator?.isRunning == true
                ) return false


                isHide = true
                slideAnimator?.start()
                return true
            }
        } else {
            if (
                binding.coverContainer.translationY == animationOffset.toFloat()
            ) {
                if (
                    slideAnimator?.isRunning == true
                ) return false


                isHide = false
                slideAnimator?.reverse()
                return true
            }

        }

        return false
    }
}
