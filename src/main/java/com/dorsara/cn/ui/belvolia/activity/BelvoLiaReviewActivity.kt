/*
 * Runs a review lesson over one book's items, either for the knowledge points passed in the intent
 * or for the book's stored daily review task. isIntentValid reads the intent, builds the
 * DailyReview task and its question list, and onCreate then loads those questions into a
 * QuestionQueue and shows the first one. Each answer reaches bindState, which advances the
 * progress bar, updates the SRS record for the question's first knowledge point and, in daily
 * mode, marks that id as reviewed. nextQuestion keeps pulling fragments from the queue until none
 * is left, and onLessonEnd then records sync times, works out XP and opens the pass screen.
 */
package com.dorsara.cn.ui.belvolia.activity

import android.graphics.Rect
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.db.entity.BelvoLiaSyncTs
import ai.review.mission.UserDataRepository
import ai.review.mission.UserSyncManager
import app.databinding.BelvoLiaBookBinding
import app.lesson.download.LearnBookManager
import app.lesson.download.QuestionFactory
import app.lesson.queue.QuestionQueue
import app.course.model.CourseLessonRef
import app.japanese.words.JapaneseWord
import app.bean.kana.DailyReview
import app.bean.kana.Vocab
import app.lesson.model.BelvoLiaQuestion
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.LessonFinishState
import app.ui.util.getColorCompat
import app.ui.util.setGone
import app.ui.util.showShortToast
import app.util.ActivityStack
import app.util.AudioPlayerRegistry
import app.util.BadgeManager
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.ReviewScheduler as SrsManager
import app.errorreport.LessonRouter
import app.ui.widget.ShowFlags
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.BaseLessonActivity

/**
 * Relies on isIntentValid having set task and question before onCreate reads them, since task is
 * lateinit and reading it unset throws.
 */
class BelvoLiaReviewActivity : BaseLessonActivity() {
    var progressMax = 0
    var curProgress = 0
    lateinit var coreLessonBinding: BelvoLiaBookBinding
    lateinit var task: DailyReview
    /**
     * Set only in the daily-task branch of isIntentValid, so practice runs on chosen knowledge
     * points never write reviewedIds back.
     */
    var updateDailyTask = false    // 答题时是否更新每日复习任务

    var isComponentLesson = false

    var bookId: String = ""
    val lang = LearnBookManager.DBKey

    /**
     * Holds at most 30 words taken from the book's shuffled word list, which are passed to
     * QuestionFactory with every question build.
     */
    val distorb = mutableListOf<Vocab>()
    var allIds: List<String> = emptyList()
    var question = emptyList<BelvoLiaQuestion>()

    var lessonQueue = QuestionQueue()
    var userRepo = UserSyncManager()

    private fun showFragment(fragment: Fragment) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // Only the first question appears without the enter and exit animation, because
        // nextQuestion clears isFirstQuestion after the first fragment is shown.
        if (!isFirstQuestion) {
            transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit)
        }
        transaction.replace(R.id.question_container, fragment)
        transaction.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance, or KEY_SAVE_STATE equal to "error", skips the lesson setup and
        // closes the activity with a toast.
        if (savedInstanceState == null && KEY_SAVE_STATE != "error") {
            coreLessonBinding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_char_lesson_book,
            )
            coreLessonBinding.headerBar.setOnBackClickListener {
                showAttentionDialog()
            }

            // 一次性加载所有题目入队
            lessonQueue.loadQuestions(question)

            // Counts the ids not yet reviewed, so a task resumed partway starts with its progress
            // filled in. For example, 10 ids with 3 reviewed gives normalCount 7, progressMax 10
            // and curProgress 3.
            val normalCount = task.ids.size - task.reviewedIds.size
            progressMax = task.ids.size

            // 当前进度 = 总题量 - 还未复习的数量
            curProgress = progressMax - normalCount

            // 刷新进度条
            coreLessonBinding.loadingBar.setCurrentProgress(curProgress)
            coreLessonBinding.loadingBar.setTotalProgress(progressMax)
            // 显示第一题
            nextQuestion(false)
        } else {
            ActivityStack.finishActivities(BelvoLiaReviewActivity::class.java)
            showShortToast(this, R.string.err_and_try)
        }
    }

    override fun getModelRepo(): CourseLessonRef {
        return CourseLessonRef("", "", -1, -1, -1)
    }

    private fun createXpInfo(): LessonFinishState {
        val userInfo = UserDataRepository()
        val shieldCount = DailyMissionManager.getRewardSheildCount()
        // XP scales with the whole task, not with the answers given. For example, 6 ids and a
        // shield count of 2 give totalXp 12, and amplifieRate is set to 2.
        val totalXp = task.ids.size * shieldCount
        val xpState = LessonFinishState(
            userInfo.getDailyGoal().curXp,
            totalXp,
            0,
            userInfo.addXp(CourseManager.getCurrentCourseId(), totalXp),
            0
        ).apply {
            amplifieRate = shieldCount
        }
        return xpState
    }

    /**
     * Returns null when the queue is empty, when the question has no fragment name, or when
     * instantiation fails. nextQuestion treats each of these cases as the end of the lesson.
     */
    private fun createQuestionFragment(activity: BelvoLiaReviewActivity): Fragment? {
        val question =
            activity.lessonQueue.nextQuestion() ?: return null
        val fragmentName = question.getFragmentName(JapaneseWord::class.java)
        if (fragmentName == "") {
            return null
        }
        return try {
            activity.supportFragmentManager.fragmentFactory.instantiate(
                activity.classLoader,
                fragmentName,
            ).apply {
                arguments = Bundle().apply {
                    putSerializable("key_question_model", question)
                    putSerializable("key_question_check_panel_function_config", ShowFlags(true, true))
                }
            }
        } catch (e: Fragment.InstantiationException) {
            null
        }
    }

    override fun showAttentionDialog() {

        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
        (if (updateDailyTask) {
            builder.setTitle(R.string.lesson_attention_title)
        } else {
            builder.setTitle(R.string.lesson_attention_title)
                .setMessage(R.string.lesson_attention_content)
        }).setPositiveButton(R.string.btn_ok) { dialog, which ->
            closeDialog?.dismiss()
            finishWithResult(0)
        }.setNegativeButton(R.string.btn_cancel) { dialog, which ->
            closeDialog?.dismiss()
        }

        closeDialog = builder.create()
        // The buttons are recoloured after show(), because AlertDialog creates its buttons only
        // when it is shown.
        if (!this.isFinishing) {
            closeDialog?.show()
            closeDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                ?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))
            closeDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
                ?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))
        }
    }

    override fun isIntentValid(): Boolean {
        // 读取传入参数并生成复习任务
        bookId = intent.getStringExtra("intent_payload") ?: ""
        // An absent "key_kp_id" yields an empty list and selects the daily-task branch. A present
        // extra is split on commas, one knowledge point per item.
        val kpIds = intent.getStringExtra("key_kp_id")?.split(",") ?: emptyList()
        // Returns before task is assigned, so a missing book id must stop the lesson before
        // onCreate runs.
        if (bookId.isEmpty()) {
            return false
        }
        val book = LearnBookManager.getBookSummary(bookId)
        isComponentLesson = ((book?.type ?: 0) == 1)
        if (kpIds.isNotEmpty()) {
            // 按指定知识点练习
            val userRepo = UserDataRepository()
            // The stored practice mode lists the stage suffixes to drill and defaults to all
            // three.
            val reviewMode = userRepo.getStuff("BELVOLIA_PRACTICE_MODE")
                ?.stringValue() ?: "m,p,w"
            val allStages = reviewMode.split(",")
            // Every knowledge point is crossed with every stage and the result is shuffled. For
            // example, kpIds "a,b" with mode "m,p" give four ids, "a/m", "a/p", "b/m" and "b/p",
            // in random order.
            val ids = kpIds.map { kpId ->
                allStages.map { stage ->
                    kpId + "/" + stage
                }
            }.flatten().shuffled()
            // The task starts with no reviewed ids, so task.ids - task.reviewedIds below builds a
            // question for every id.
            task = DailyReview(bookId, ids, emptyList(), kpIds.size)
            allIds = task.requireTaskAllIds()
            val words = LearnBookManager.getBookWords(bookId, lang)
            val allWords = words.shuffled()
            distorb += LearnBookManager.getCharWords(allWords, lang).take(30)

            // Writing questions are included only when the practice mode contains the "w" stage.
            question = QuestionFactory.buildQuestionsFromIds(
                isComponentLesson,
                allStages.contains("w"),
                lang,
                task.ids - task.reviewedIds,
                distorb
            )
        } else {
            updateDailyTask = true

            // In daily mode the task comes from LearnBookManager, and questions are built only for
            // ids not already in reviewedIds.
            task = LearnBookManager.getDailyReviewTask2(bookId, lang)
            allIds = task.requireTaskAllIds()
            val words = LearnBookManager.getBookWords(bookId, lang)
            val allWords = words.shuffled()
            distorb += LearnBookManager.getCharWords(allWords, lang).take(30)
            question = QuestionFactory.buildQuestionsFromIds(
                isComponentLesson,
                LearnBookManager.isWritingIncluded(bookId),
                lang,
                task.ids - task.reviewedIds,
                distorb
            )
        }

        return true
    }

    override fun onLessonEnd(normalEnd: Boolean) {
        val userRepo = UserSyncManager()
        // Both the SRS and the book sync times are set to the current time in whole seconds.
        userRepo.updateBelvoLiaSyncTime(
            BelvoLiaSyncTs.TYPE_SRS,
            lang,
            System.currentTimeMillis() / 1000
        )
        userRepo.updateBelvoLiaSyncTime(
            BelvoLiaSyncTs.TYPE_BOOK,
            lang,
            System.currentTimeMillis() / 1000
        )

        val xpState = createXpInfo()
        lessonPerformance.info.setXpInfo(xpState)
        // The mission result and the badge updates are attached to the same state object that is
        // handed to the pass screen.
        xpState.missionStateObj = DailyMissionManager.settlePerformance(lessonPerformance)
        xpState.badgeUpdateInfo = BadgeManager.takeUpdatedBadges()
        LessonRouter.startLessonPassActivity(xpState)
    }

    override fun bindState(state: AnswerState) {
        // 记录答题结果，并安排答错题目的重练
        lessonQueue.recordAnswer(state)
        // Each answer is recorded and then offered for retry scheduling.
        lessonQueue.scheduleRetry(state)

        // Progress grows only for correct answers whose status is STATUS_STANDARD, so other answer
        // states leave the bar unchanged.
        if (state.isRight && state.status == AnswerState.STATUS_STANDARD) {
            curProgress++
        }

        // 刷新整体 UI
        coreLessonBinding.loadingBar.setCurrentProgress(curProgress)
        coreLessonBinding.loadingBar.setTotalProgress(progressMax)

        // 按当前题目的首个知识点更新对应的 SRS 记录
        val modelTypeIds = lessonQueue.curQuestion?.primaryKps ?: emptyList()
        val modelTypeId = modelTypeIds.firstOrNull()
        if (modelTypeId != null) {
            val uid = LearnBookManager.getUidBase(modelTypeId)
            val type = LearnBookManager.getUidType(modelTypeId)
            val srsGroupModel = userRepo.getSRS(uid, lang)
            if (srsGroupModel != null) {
                // Only the types "m", "p" and "w" choose a sub-record to review. Any other type
                // leaves the record unchanged, but it is still saved below.
                when (type) {
                    "m" -> {
                        SrsManager.review(srsGroupModel.meaning, state.isRight)
                    }

                    "p" -> {
                        SrsManager.review(srsGroupModel.pron, state.isRight)
                    }

                    "w" -> {
                        SrsManager.review(srsGroupModel.writing, state.isRight)
                    }
                }
                // 每次算好就保存
                userRepo.insertSRSGroup(srsGroupModel, true)
                userRepo.insertSRSGroupCache(uid, lang)
            }
            if (updateDailyTask) {
                // This check stops an id answered more than once, for example through a retry,
                // from being added to reviewedIds twice. The task is saved again after each new
                // id.
                if (task.ids.contains(modelTypeId) && !task.reviewedIds.contains(modelTypeId)) {
                    task.reviewedIds += modelTypeId
                    userRepo.replaceDailyReviewTask(bookId, task, true, lang)
                }
            }

        }

    }

    override fun nextQuestion(isCombo: Boolean) {
        // Any audio still playing is paused before the next question's fragment is created.
        AudioPlayerRegistry.pauseOthers(null)
        
        val newFragment: Fragment? = createQuestionFragment(this@BelvoLiaReviewActivity)

        coreLessonBinding.fragmentName.setGone()

        // An empty queue, or a question that cannot be turned into a fragment, ends the lesson.
        if (newFragment == null) {
            onLessonFinished()
        } else {
            showFragment(newFragment)
            isFirstQuestion = false
        }
    }

    override fun isDataReady(): Boolean = true
    
    override fun isUserLoggedIn(): Boolean = true
    
    override val resourceRepo: ResourceConfig
        get() = LearnBookManager.getResourceRepo()
    
    override fun showBubble(tag: String, rect: Rect, function: (() -> Unit)?) {
        // Char lesson book doesn't use bubbles
    }
    
    /**
     * No lesson id is used, and loadStage below does nothing because this review runs without
     * stages.
     */
    override val lessonId: String = ""
    
    override fun loadStage(stageId: Int) {
        // Review lesson doesn't use stages
    }
}
