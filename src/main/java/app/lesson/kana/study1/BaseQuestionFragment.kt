/*
 * Base class for one question page, driven by the Fragment lifecycle. onAttach takes the host as a
 * QuestionView and creates the sound and audio players. onCreateView reads the question from the
 * arguments, has the subclass load it, then inflate and set up its view, and returns null if any
 * step fails. onResume calls onQuestionShown once. submitAnswer marks the page finished, asks the
 * subclass for an AnswerState and hands that state to the host.
 */
package app.lesson.kana.study1

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import app.data.state.AnswerState
import app.datasync.UserSettings
import app.kana.lesson.ModelItem
import app.theme.RemoteFile
import app.ui.util.getScreenHeight
import app.ui.widget.CheckPanel
import app.ui.widget.CheckPanelContent
import app.ui.widget.ShowFlags
import app.util.SoundPlayer
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer
import lesson.question.view.AnswerSource
import lesson.question.view.QuestionView

abstract class BaseQuestionFragment : Fragment(), AnswerSource {

    /**
     * Set in onAttach by casting the host activity. The cast throws if the host is not a
     * QuestionView, and reading this before attach throws because it is lateinit.
     */
    lateinit var activity : QuestionView

    // the names some pages use for the host
    val hostActivity: QuestionView get() = activity
    val lessonActivity: QuestionView get() = activity

    var question: ModelItem? = null

    var checkPanelFuctionConfig: ShowFlags? = null

    var soundPoolManager: SoundPlayer? = null

    /**
     * Starts as STATE_ACTIVE and becomes STATE_FINISHED through markFinished; the host reads it
     * through getFragmentState.
     */
    var curFragmentState = STATE_ACTIVE

    /**
     * Lets onQuestionShown run only on the first resume, not on every return to the foreground.
     */
    var autoPlayed = false
    /**
     * 加载参数
     */
    private fun loadArguments(): Boolean {
        // Any exception here, such as a failed cast, is swallowed and stops the remaining reads,
        // so the result depends only on whether question got set.
        arguments?.let {
            try {
                question = it.getSerializable("key_question_model") as ModelItem
                checkPanelFuctionConfig =
                    it.getSerializable("key_question_check_panel_function_config") as ShowFlags?
                showHint = it.getBoolean("key_show_hint_in_fragment", false)
            } catch (e: Exception) {
            }
        }
        return question != null

    }

    open fun onQuestionShown() {}


    fun isFinished() = curFragmentState == STATE_FINISHED

    fun markFinished() {
        curFragmentState = STATE_FINISHED
    }

    fun notifyActivity(isCorrect: Boolean = false) {
        activity.nextQuestion(isCorrect)
    }


    interface ViewClickListener {
        fun onViewClicked(view: View)
    }

    lateinit var player: LifeCycleObserverableAudioPlayer

    fun playAudio(resource: RemoteFile?, speed: Float = UserSettings.getInstance().audioSpeed) {
        // Does nothing if onAttach has not yet created the player or if there is no resource.
        if (::player.isInitialized) {
            if (resource != null) {
                player.play(resource, speed)
            }
        }
    }

    interface OnCompleteListener {
        fun onComplete()

    }

    override fun getFragmentState(): Int = curFragmentState

    var showHint = false

    /**
     * 构建用于显示答案的view。
     *
     * @param viewGroup 内容显示在哪个view中
     * @param content 显示的内容
     */
    fun createContentView(
        viewGroup: RelativeLayout,
        content: CheckPanelContent,
    ): CheckPanel? {
        // Returns null and adds no panel when the fragment has no context. The panel's lesson
        // button always tells the host to move on with isCorrect false.
        return context?.let {
            CheckPanel(it).apply {
                setFuctionConfig(checkPanelFuctionConfig)
                setContent(content)
                binding.lessonButton.setOnClickListener {
                    notifyActivity(false)
                }
                viewGroup.addView(this)
            }
        }
    }

    fun setGuidelineBegin(guideline: Guideline) {
        context?.let {
            // Puts the guideline at 8.4% of the screen height; adding 0.5 before truncation rounds
            // to the nearest pixel, e.g. 1920 gives 161.28 + 0.5 = 161.78, which becomes 161.
            val guidelineBegin = getScreenHeight(it, true) * 0.084f + 0.5f
            guideline.setGuidelineBegin(guidelineBegin.toInt())
        }

    }

    fun submitAnswer() {
        // The page is marked finished before the answer is built, so the host only ever receives
        // the state of a finished page.
        markFinished()
        val state = buildAnswer()
        activity.bindState(state)
    }

    abstract fun buildAnswer(): AnswerState

    /**
     * 将获取到的question持有的数据加载到view model中
     */
    abstract fun loadQuestion(question: ModelItem): Boolean


    /**
     * 加载面板
     */
    abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View?

    /**
     * 初始化面板
     */
    abstract fun initView()



    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = requireActivity() as QuestionView
        soundPoolManager = SoundPlayer.getInstance(context)
        player = LifeCycleObserverableAudioPlayer(context)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no usable question or no inflated view, the fragment shows no UI; initView runs
        // only when a view exists.
        if (!loadArguments()) {
            return null
        }
        val currentQuestion = question
        if (currentQuestion != null && loadQuestion(currentQuestion)) {
            val view = inflateView(inflater, container)
            if (view != null) {
                initView()
            }
            return view
        }
        return null
    }

    /**
     * Locking is ignored at this level.
     */
    override fun setAnswerLocked(isLocked: Boolean) {
    }

    companion object {
        const val STATE_FINISHED = 0

        const val STATE_ACTIVE = 1
    }

    override fun onResume() {
        super.onResume()
        if (!autoPlayed) {
            autoPlayed = true
            onQuestionShown()
        }
    }
}
