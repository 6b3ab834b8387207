/*
 * Hosts one lesson question: it reads the question and check-panel flags from its arguments,
 * builds the view through subclass hooks, and reports answers to the QuestionView activity it is
 * attached to. onAttach binds the activity and audio players. onCreateView loads and validates the
 * arguments before a subclass creates the view. The first onResume calls getStatusStandard.
 * submitAnswer locks the fragment and hands the subclass's AnswerState to the activity, also
 * keeping it in reportInfo. showCheckPanel adds a result panel whose button moves to the next
 * question; its feedback entry opens a report dialog that captures the screen, uploads the image
 * and then sends a question report using that stored state.
 */
package app.lesson.question.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import app.data.state.AnswerState
import app.course.model.CourseLessonRef
import app.course.model.QuestionReportInfo
import app.course.model.WordItem
import app.datasync.UserSettings
import app.errorreport.ErrorReportCodes
import app.errorreport.ImageUtils
import lesson.question.view.AnswerSource
import lesson.question.view.QuestionView
import app.lesson.adapter3.SimpleChooseAdapter
import app.lesson.model.BelvoLiaQuestion
import app.theme.RemoteFile
import app.ui.dialog.FeedbackDialog
import app.ui.dialog.FeedbackDialog2
import app.ui.util.dpIntToPx
import app.ui.util.getScreenHeight
import app.ui.util.logError
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.showToast
import app.ui.widget.CheckPanel
import app.ui.widget.CheckPanelContent
import app.ui.widget.ShowFlags
import app.util.CourseManager
import app.util.FileUtils
import app.util.NetworkUtils
import app.util.SoundPlayer
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.QuestionReportTask
import com.dorsara.cn.network.tasks.UploadImageTask
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

@Suppress("JoinDeclarationAndAssignment")
abstract class BaseQuestionFragment<T : WordItem> : Fragment(), AnswerSource {
    /**
     * STATE_LOCKED and STATE_IDLE are the two values curFragmentState takes in this class.
     */
    companion object {
        const val STATE_LOCKED = 0
        const val STATE_IDLE = 1

        const val DELAY_MILLIS = 1000L
    }

    /**
     * Set in onAttach by casting the host activity, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: QuestionView
    /**
     * These three getters are aliases and return the same object as activity.
     */
    val lessonActivity: QuestionView get() = activity
    val hostActivity: QuestionView get() = activity
    val questionActivity: QuestionView get() = activity
    /**
     * Created in onAttach; play checks isInitialized, so calls made before attach are skipped
     * instead of throwing.
     */
    lateinit var player: LifeCycleObserverableAudioPlayer
    /**
     * Null until submitAnswer runs; createReportDialog reads it when the dialog is built, so
     * reports carry the last submitted answer, or none.
     */
    private var reportInfo: AnswerState? = null
    /**
     * Flags from the arguments, used by showCheckPanel only when the caller passes no flags of its
     * own.
     */
    var checkPanelFuctionConfig: ShowFlags? = null

    var question: BelvoLiaQuestion? = null
    var soundPoolManager: SoundPlayer? = null
    /**
     * Guards onResume so getStatusStandard runs once per fragment instance, not on every return to
     * the screen.
     */
    var autoPlayed = false
    var feedbackDialog: FeedbackDialog2? = null
    var customfeedbackDialog: FeedbackDialog? = null
    /**
     * Starts idle; in this class only lockState changes it, and nothing here sets it back to
     * STATE_IDLE.
     */
    var curFragmentState = STATE_IDLE

    interface ViewClickListener {
        fun onClick(view: View)
    }

    interface OnDoneListener {
        fun onDone()
    }

    /**
     * Exposes the lock state to AnswerSource callers.
     */
    override fun getFragmentState(): Int {
        return curFragmentState
    }

    fun isLocked(): Boolean {
        return curFragmentState == STATE_LOCKED
    }

    fun lockState() {
        curFragmentState = STATE_LOCKED
    }

    /**
     * 是否允许显示气泡
     */
    var allowShowWordBubble = true

    /**
     * 锁定状态，保存答题结果并交给 activity
     */
    fun submitAnswer() {
        // Locking comes first, then the subclass builds its state, which is kept for later reports
        // before the activity receives it.
        lockState()
        val state = getStatusWrong()
        reportInfo = state
        activity.bindState(state)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement QuestionView.
        activity = requireActivity() as QuestionView

        soundPoolManager = SoundPlayer.getInstance(context)
        player = LifeCycleObserverableAudioPlayer(context)
    }

    /**
     * 单词气泡类型：高亮且无 gid 为 1，高亮且有 gid 为 2，否则为 null
     */
    fun getWordBubbleType(word: WordItem): Int? {
        // For example, a highlighted word with gid null gives 1, one with a gid gives 2, and an
        // unhighlighted word gives null whatever its gid.
        return if (word.isHighlighted) {
            if (word.gid == null) 1 else 2
        } else {
            null
        }
    }

    /**
     * 装载数据
     */
    private fun loadQuestionArguments(): Boolean {
        // The local copy shadows the Fragment property so the null check smart-casts it.
        val arguments = arguments
        if (arguments != null) {
            try {
                // A missing or invalid question is swallowed and later assignments are skipped.
                // Only the question decides the return value.
                question = arguments.getSerializable("key_question_model") as BelvoLiaQuestion
                checkPanelFuctionConfig = arguments.getSerializable("key_question_check_panel_function_config") as? ShowFlags
                // The key defaults to false, so bubbles stay allowed unless the caller sets it to
                // true.
                allowShowWordBubble = !arguments.getBoolean("key_disable_bubble",false)
            } catch (e: Exception) {

            }
        }
        // Holds true also when the question was set earlier and this read failed, because the
        // field is not cleared.
        return question != null
    }

    /**
     * 创建
     */
    abstract fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View?

    /**
     * 子类验证完自身的数据后，进行一些初始化操作
     */
    abstract fun onQuestionViewReady()

    /**
     * 当前 Question 是否支持
     */
    abstract fun isQuestionSupported(c: BelvoLiaQuestion): Boolean


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null leaves the fragment without a view; onQuestionViewReady is not called.
        if (!loadQuestionArguments()) {
            return null
        }
        // The subclass rejects question types it cannot render, again giving no view.
        if (question == null || !isQuestionSupported(question!!)) {
            return null
        }
        val v = createQuestionView(inflater, container)
        // Subclass setup runs only once a view exists, so it can rely on the views
        // createQuestionView made.
        v?.let {
            onQuestionViewReady()
        }
        return v
    }


    /**
     * 首次 onResume 时调用
     */
    open fun getStatusStandard() {

    }

    /**
     * Defaults to false, and every no-argument alias below passes that false on.
     */
    fun nextQuestion(result: Boolean = false) {
        activity.nextQuestion(result)
    }

    // The names the question fragments call these steps by.
    fun getStatusTone() = submitAnswer()
    fun goNext() = submitAnswer()
    fun notifyAnswerResult(isCorrect: Boolean = false) = nextQuestion(isCorrect)
    fun notifyLessonEvent(type: Int) = sendEvent(type)
    fun playAudio(resource: RemoteFile?) = play(resource)
    fun playAnswerResource(resource: RemoteFile?) = play(resource)
    fun playAnswerAudio(resource: RemoteFile?) = play(resource)
    fun playAnswerSound(resource: RemoteFile?) = play(resource)
    fun createCheckPanel(viewGroup: ViewGroup, content: CheckPanelContent, showFlags: ShowFlags? = null) =
        showCheckPanel(viewGroup, content, showFlags)
    fun attachCheckPanel(viewGroup: ViewGroup, content: CheckPanelContent) = showCheckPanel(viewGroup, content)
    fun showResultView(viewGroup: ViewGroup, content: CheckPanelContent) = showCheckPanel(viewGroup, content)
    fun attachPanel(viewGroup: ViewGroup, content: CheckPanelContent) = showCheckPanel(viewGroup, content)
    fun attachAnswerPanel(viewGroup: ViewGroup, content: CheckPanelContent) = showCheckPanel(viewGroup, content)
    fun showAnswerPanel(viewGroup: ViewGroup, content: CheckPanelContent) = showCheckPanel(viewGroup, content)
    fun showPanel(viewGroup: ViewGroup, content: CheckPanelContent) = showCheckPanel(viewGroup, content)
    fun getStatusPopup(viewGroup: ViewGroup, content: CheckPanelContent) = showCheckPanel(viewGroup, content)
    fun statusTone() = submitAnswer()
    fun checkAnswer() = submitAnswer()
    fun goToNext() = submitAnswer()
    /**
     * Unlike the submitAnswer aliases, these four only lock; they neither build an AnswerState nor
     * notify the activity.
     */
    fun beforeCheck() = lockState()
    fun onBeforeCheck() = lockState()
    fun prepareStatus() = lockState()
    fun lockQuestion() = lockState()
    fun continueQuestion() = nextQuestion()
    fun completeQuestion() = nextQuestion()
    fun skipQuestion() = nextQuestion()

    fun play(
        resource: RemoteFile?,
        speed: Float = UserSettings.getInstance().audioSpeed,
    ) {
        // Skips both a missing resource and a call made before onAttach; the default speed is read
        // from user settings at each call.
        if (::player.isInitialized && resource != null) {
            player.play(resource, speed)
        }
    }


    override fun setAnswerLocked(isLocked: Boolean) {
    }

    abstract fun getStatusWrong(): AnswerState

    override fun onResume() {
        super.onResume()
        // The flag is set before the hook runs, so later resumes skip it even if the hook throws.
        if (!autoPlayed) {
            autoPlayed = true
            getStatusStandard()
        }
    }

    /**
     * 当用户点击【意见反馈】-》【xxx不对】选择后执行的动作
     */
    private fun reportQuestionWithImage(
        bmp: Bitmap?,
        lesson: CourseLessonRef,
        lastAnswer: String?,
        report: AnswerState?,
        item: SimpleChooseAdapter.SimpleChooseItem
    ) {
        // With no context (fragment detached) the report is dropped silently.
        val ctx = context ?: return
        // When offline, only a toast is shown and the choice dialog stays open so the user can
        // retry.
        if (!NetworkUtils.isNetworkConnected(ctx)) {
            ctx.showShortToast(R.string.error_network)
            return
        }
        feedbackDialog?.dismiss()
        // The success toast appears before the upload starts, so the user sees it whatever the
        // upload result.
        ctx.showToast(R.string.dialog_report_success, true)
        // The report is sent only from the upload's success callback, so with no screenshot
        // nothing is sent beyond the toast.
        bmp?.let {
            try {
                // 看看当前是否有图片，有就进行上传
                val compressedBitmap = ImageUtils.compressForUpload(bmp)
                compressedBitmap?.let {
                    val path = ImageUtils.saveToTempFile(it)
                    // Runs in GlobalScope, so the upload outlives the fragment; the returned
                    // Deferred is not awaited.
                    GlobalScope.async {
                        val file = File(path)
                        val filePart = UploadImageTask.makePart(path)
                        val sign = UploadImageTask.makeSign(file.length())
                        val uploadTask =
                            UploadImageTask("feedback", sign, path, filePart)
                        // The first callback gets the uploaded URL, builds the report with the
                        // chosen item's case id and text, frees both bitmaps and the temp file,
                        // then sends the report; the other two callbacks only clean up.
                        uploadTask.excute({ url ->
                            val info = QuestionReportInfo(
                                lesson.order,
                                lesson.mid,
                                report?.userAnswer,
                                item.caseId,
                                item.txt,
                                url
                            )
                            it.recycle()
                            bmp.recycle()
                            FileUtils.deleteFile(path)
                            reportQuestion(lesson.cid, lesson.lid, lesson.pv, info)
                        }, { _ ->
                            it.recycle()
                            bmp.recycle()
                            FileUtils.deleteFile(path)
                        }, { _ ->
                            it.recycle()
                            bmp.recycle()
                            FileUtils.deleteFile(path)
                        })
                    }

                }
            } catch (e: Exception) {
                "runInTryCatch  ${e.message}".logError()
                e.printStackTrace()
            }
        }
    }


    /**
     * 当用户选择【其他，自定义】后，弹出自定义反馈框，点击【提交】后上传
     */
    private fun reportCustomQuestionWithImage(
        bmp: Bitmap?,
        lesson: CourseLessonRef,
        lastAnswer: String?,
        report: AnswerState?,
        item: SimpleChooseAdapter.SimpleChooseItem
    ) {
        // Same context and network checks as the fixed-choice path before the free-text dialog
        // opens.
        val ctx = context ?: return
        if (!NetworkUtils.isNetworkConnected(ctx)) {
            ctx.showShortToast(R.string.error_network)
            return
        }
        // The choice list is closed so only the free-text dialog remains.
        feedbackDialog?.dismiss()

        val callback: (String) -> Unit = f@{ userInputcontent ->
            if (!NetworkUtils.isNetworkConnected(ctx)) {
                ctx.showShortToast(R.string.error_network)
                return@f
            }
            ctx.showToast(R.string.dialog_report_success, true)
            customfeedbackDialog?.dismiss()
            bmp?.let {
                try {
                    // 看看当前是否有图片，有就进行上传
                    val compressedBitmap = ImageUtils.compressForUpload(bmp)
                    compressedBitmap?.let {
                        val path = ImageUtils.saveToTempFile(it)
                        GlobalScope.async {
                            val file = File(path)
                            val filePart = UploadImageTask.makePart(path)
                            val sign = UploadImageTask.makeSign(file.length())
                            val uploadTask =
                                UploadImageTask("feedback", sign, path, filePart)
                            uploadTask.excute({ url ->
                                val info = QuestionReportInfo(
                                    lesson.order,
                                    lesson.mid,
                                    report?.userAnswer,
                                    null,
                                    userInputcontent,
                                    url
                                )
                                it.recycle()
                                bmp.recycle()
                                FileUtils.deleteFile(path)
                                reportQuestion(lesson.cid, lesson.lid, lesson.pv, info)
                            }, { _ ->
                                it.recycle()
                                bmp.recycle()
                                FileUtils.deleteFile(path)
                            }, { _ ->
                                it.recycle()
                                bmp.recycle()
                                FileUtils.deleteFile(path)
                            })
                        }

                    }
                } catch (e: Exception) {
                    "runInTryCatch  ${e.message}".logError()
                    e.printStackTrace()
                }
            }
        }

        // Built and shown at once; callback captures the screenshot and state taken when the
        // report dialog was created.
        customfeedbackDialog = FeedbackDialog.Builder(ctx, callback).create()
        customfeedbackDialog?.show()
    }


    private fun reportQuestion(
        cid: String, lid: String, pv: Int, info: QuestionReportInfo
    ) {
        // Fire and forget: the result-code callback is empty, so failures are not surfaced.
        GlobalScope.async {
            val task = QuestionReportTask(cid, lid, pv, info)
            task.getCode {

            }
        }
    }

    /**
     * 当点击反馈时会调用
     */
    private fun createReportDialog(checkPanel: CheckPanel, errorList: List<Int>) {
        // 截图时让检查面板半透明
        checkPanel.alpha = 0.5f
        // The capture is taken while the panel is half transparent; alpha returns to 1 right
        // after.
        val image = ImageUtils.captureActivity(activity as Activity)
        checkPanel.alpha = 1.0f
        val lessonRef = activity.getModelRepo()
        val lastAnswer = getAnswer()
        // A snapshot, so an answer submitted after the dialog opens is not included.
        val report = reportInfo
        // Checked after the capture, so a detached fragment still pays for the screenshot but
        // shows no dialog.
        val ctx = context ?: return
        // Each string id becomes one choice with its error code; errorreport_7 takes its label
        // from the course config instead of its own string.
        val errorItems = errorList.map { id ->
            val errorCode = ErrorReportCodes.toErrorCode(id)
            val str = if (id == R.string.errorreport_7) {
                ctx.getString(
                    CourseManager.getCourseConfig().errorId
                )
            } else {
                ctx.getString(id)
            }
            val item =
                SimpleChooseAdapter.SimpleChooseItem(
                    str
                )
            item.caseId = errorCode
            item.cb = { data ->
                reportQuestionWithImage(image, lessonRef, lastAnswer, report, data)
            }
            item
        }.toMutableList()
        // The free-text choice is always appended last, marked with a pen icon, and opens the
        // custom dialog instead of reporting directly.
        val customItem = SimpleChooseAdapter.SimpleChooseItem(
            ctx.getString(
                R.string.errorreport_custom
            )
        )
        customItem.caseId = ErrorReportCodes.toErrorCode(R.string.errorreport_custom)
        customItem.rightImgIcon = R.drawable.ic_pen
        customItem.cb = { data ->
            reportCustomQuestionWithImage(image, lessonRef, lastAnswer, report, data)
        }
        errorItems.add(customItem)
        feedbackDialog = FeedbackDialog2.FeedbackBuilder(ctx, errorItems).create()
        feedbackDialog?.show()
    }

    fun showCheckPanel(
        viewGroup: ViewGroup,
        content: CheckPanelContent,
        panelConfig: ShowFlags? = null
    ): CheckPanel? {
        // Returns null and adds nothing when the fragment has no context.
        val ctx = context ?: return null
        val checkPanel = CheckPanel(ctx)
        // Flags passed in win; otherwise the flags from the arguments apply, which may themselves
        // be null.
        panelConfig?.let {
            checkPanel.setFuctionConfig(panelConfig)
        } ?: run {
            checkPanel.setFuctionConfig(checkPanelFuctionConfig)
        }
        checkPanel.setContent(content)
        // The listener removes itself on the first click, so a double tap advances only once.
        checkPanel.binding.lessonButton.setOnClickListener {
            checkPanel.binding.lessonButton.setOnClickListener(null)
            nextQuestion(false)
        }
        // With no question loaded, the feedback layout keeps its default visibility and gets no
        // listener.
        question?.let { q ->
            val errorList = ErrorReportCodes.getErrorItems(q.mid)
            // Feedback is hidden when the question's mid has no error items, null or empty alike.
            if (errorList == null || errorList.isEmpty()) {
                setGone(checkPanel.binding.feedbackLayout)
            } else {
                show(checkPanel.binding.feedbackLayout)
                checkPanel.binding.feedbackLayout.setOnClickListener {
                    createReportDialog(checkPanel, errorList)
                }
            }
        }
        viewGroup.addView(checkPanel)
        return checkPanel
    }

    /**
     * Both dialogs are dismissed so neither stays on screen after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        feedbackDialog?.dismiss()
        customfeedbackDialog?.dismiss()
    }

    /**
     * 向 activity 发送事件，-1 表示无事件
     */
    fun sendEvent(type: Int) {
        // -1 means no event; any other value is wrapped in a QuestionView.Event.
        if (type == -1) {
            return
        }
        activity.sendEvent(QuestionView.Event(type))
    }

    /**
     * Returns without change when detached.
     */
    fun setGuidelineBegin(showing: Boolean = false, guideline: Guideline) {
        val ctx = context ?: return
        if (showing) {
            guideline.setGuidelineBegin(dpIntToPx(30))
        } else {
            // For example, a screen height of 2000 px gives 2000 × 0.084 + 0.5 = 168.5, which
            // toInt truncates to 168 px.
            val bottomUnits = .084f
            guideline.setGuidelineBegin(
                (((getScreenHeight(ctx, true) * bottomUnits + .5f))).toInt()
            )
        }
    }
}
