/*
 * Base class for lesson question pages hosted by an ILessonActivity. onAttach takes the host, the
 * activity-scoped LessonViewModel, the sound pool and a new audio player. onCreateView then reads
 * the question from the arguments, lets the subclass accept it and build its content, and calls
 * onContentReady only when a view was returned. Answering runs submitAnswer, which marks the page
 * idle, builds the answer with createAnswer and passes it to the host's bindState;
 * completeQuestion asks the host for the next question. autoPlay runs at most once per instance,
 * on the first resume.
 */
package app.talraria.lesson.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.data.state.AnswerState
import app.kana.lesson.ModelItem as BaseLetterQuestion
import app.datasync.AudioSettings
import app.theme.RemoteFile
import app.ui.util.getScreenHeight
import lesson.question.view.AnswerSource
import com.dorsara.cn.ui.lesson.ILessonActivity
import app.privador.viewmodel.LessonViewModel
import app.util.SoundPlayer
import app.ui.widget.CheckPanel
import app.ui.widget.CheckPanelContent
import app.ui.widget.ShowFlags as CheckPanelFuctionConfig
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

abstract class BaseLessonFragment : Fragment(), AnswerSource {

    companion object {
        const val STATE_IDLE = 0

        const val STATE_ACTIVE = 1
    }

    /**
     * Starts active; resetState is the only place in this class that changes it, and it only moves
     * it to idle.
     */
    var curFragmentState: Int = STATE_ACTIVE

    override fun getFragmentState(): Int = curFragmentState

    // the name some pages use for the host
    val lessonActivity: ILessonActivity get() = hostActivity

    lateinit var hostActivity: ILessonActivity

    lateinit var vm: LessonViewModel

    var checkPanelFuctionConfig: CheckPanelFuctionConfig? = null

    var question: BaseLetterQuestion? = null

    var soundPoolManager: SoundPlayer? = null

    var autoPlayed = false

    var showHint = false

    lateinit var player: LifeCycleObserverableAudioPlayer

    override fun setAnswerLocked(isLocked: Boolean) {
    }

    /**
     * The state becomes idle before the answer is built, so isIdle already returns true while
     * bindState runs.
     */
    fun submitAnswer() {
        resetState()
        val answer = createAnswer()
        hostActivity.bindState(answer)
    }

    abstract fun createAnswer(): AnswerState

    fun isIdle(): Boolean {
        return curFragmentState == STATE_IDLE
    }

    fun resetState() {
        curFragmentState = STATE_IDLE
    }

    /**
     * Defaults to false, so the check panel button, which passes no argument, reports the answer
     * as not correct.
     */
    fun completeQuestion(isCorrect: Boolean = false) {
        hostActivity.nextQuestion(isCorrect)
    }

    /**
     * The default speed is read from AudioSettings on every call, not once.
     */
    fun playSound(
        audioFile: RemoteFile?,
        speed: Float = AudioSettings.getInstance().audioSpeed,
    ) {
        // Calls made before onAttach has created the player, and calls with a null file, do
        // nothing.
        if (this::player.isInitialized && audioFile != null) {
            player.play(audioFile, speed)
        }
    }

    // Lets the subclass decide whether it can show the given question.
    abstract fun acceptsQuestion(question: BaseLetterQuestion): Boolean

    abstract fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View?

    abstract fun onContentReady()

    /**
     * A failed cast stops the reads that follow it; for example, a missing panel config leaves
     * showHint false. The result depends only on whether a question was read.
     */
    private fun readArguments(): Boolean {
        arguments?.let {
            try {
                question = it.getSerializable("key_question_model") as BaseLetterQuestion
                checkPanelFuctionConfig =
                    it.getSerializable("key_question_check_panel_function_config") as CheckPanelFuctionConfig
                showHint = it.getBoolean("key_show_hint_in_fragment", false)
            } catch (ex: Exception) {
                // malformed arguments are ignored
            }
        }
        return question != null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the activity does not implement ILessonActivity.
        hostActivity = requireActivity() as ILessonActivity
        // Using the activity as the store owner lets every question fragment in it share one
        // LessonViewModel.
        vm = ViewModelProvider(context as ViewModelStoreOwner)[LessonViewModel::class.java]
        soundPoolManager = SoundPlayer.getInstance(context)
        player = LifeCycleObserverableAudioPlayer(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null leaves the fragment without a view when the arguments hold no question or
        // the subclass rejects it.
        if (!readArguments()) return null
        val q = question ?: return null
        if (!acceptsQuestion(q)) return null
        val view = createContentView(inflater, container)

        if (view != null) {
            onContentReady()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // The flag keeps autoPlay from running again on later resumes, such as a return from the
        // background.
        if (!autoPlayed) {
            autoPlayed = true
            autoPlay()
        }
    }

    open fun autoPlay() {
    }

    fun addCheckPanel(
        viewGroup: RelativeLayout,
        content: CheckPanelContent
    ): CheckPanel? {
        val ctx = context
        if (ctx != null) {
            val checkPanel = CheckPanel(ctx)
            // The panel receives the config read from the arguments, which may be null.
            checkPanel.setFuctionConfig(checkPanelFuctionConfig)
            checkPanel.setContent(content)
            checkPanel.binding.lessonButton.setOnClickListener {
                completeQuestion()
            }
            viewGroup.addView(checkPanel)
            return checkPanel
        }
        return null
    }

    fun setGuidelineBegin(guideline: Guideline) {
        val ctx = context
        if (ctx != null) {
            // The value is 8.4% of the screen height, rounded to the nearest pixel: for a height
            // of 2000, 168 + 0.5 = 168.5, which truncates to 168.
            guideline.setGuidelineBegin((ctx.getScreenHeight(true) * 0.084f + 0.5f).toInt())
        }
    }

    fun interface OnCompleteListener {
        fun onComplete()
    }

    interface ViewClickListener {

        fun onViewClick(view: View)
    }
}
