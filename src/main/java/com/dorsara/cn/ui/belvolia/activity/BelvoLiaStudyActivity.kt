/*
 * Runs a study lesson for one book: the intent's book id and optional comma-separated ids select
 * either an explicit item list or the stored daily task, from which a StepQueue and a RoundQueue
 * are built. Question fragments are then shown one at a time until the queue returns nothing,
 * which ends the lesson. Each answer advances the progress bar on success, lets the queue schedule
 * a retry, and for certain question models records newly learned items into review cards and sync
 * storage. At the end, XP is added and the pass screen is opened. task, questionManager and
 * lessonQueue are lateinit and set only in isIntentValid with a non-empty book id, so that must
 * succeed before nextQuestion, bindState or onLessonEnd run.
 */
package com.dorsara.cn.ui.belvolia.activity

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.util.getColorCompat
import app.ui.util.logMessage
import app.ui.util.setGone
import app.ui.util.showShortToast
import app.ui.widget.ShowFlags
import app.bean.kana.Card
import app.bean.kana.DailyLearn
import app.bean.kana.Vocab
import app.course.model.CourseLessonRef
import app.course.model.ReviewItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.LessonFinishState
import app.databinding.BelvoLiaBookBinding
import app.japanese.words.JapaneseWord
import app.lesson.download.LearnBookManager
import app.lesson.download.StepQueue
import app.lesson.queue.RoundQueue
import app.errorreport.LessonRouter
import app.util.BadgeManager
import app.util.ActivityStack
import app.util.AudioPlayerRegistry
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.ReviewScheduler
import ai.review.mission.UserDataRepository
import ai.review.mission.UserSyncManager
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.BaseLessonActivity

class BelvoLiaStudyActivity : BaseLessonActivity() {
    /**
     * Passed into the StepQueue; no shown code sets it to anything other than false.
     */
    var hanziLesson = false

    lateinit var coreLessonBinding: BelvoLiaBookBinding

    lateinit var lessonQueue: RoundQueue

    var firstQ = true

    lateinit var questionManager: StepQueue

    var bookId: String = ""

    /**
     * Explicit item ids from the intent; when empty, the daily task for the book is used instead.
     */
    var ids = emptyList<String>()

    lateinit var task: DailyLearn

    val lang = LearnBookManager.DBKey

    /**
     * Distractor pool handed to the RoundQueue: at most 30 char words from the shuffled book
     * words.
     */
    val distorb = mutableListOf<Vocab>()

    /**
     * True when the task came from the stored daily task rather than from explicit ids; it makes
     * bindState write the task back and the exit dialog omit its message.
     */
    var updateDailyTask = false
    var componentLesson = false

    /**
     * Number of questions counted as done; starts at max minus the queue's remaining count and
     * grows by one per right answer.
     */
    var curProgress = 0
    var progressMax = 0


    /**
     * Returns a ref with empty strings and -1 for each number.
     */
    override fun getModelRepo(): CourseLessonRef {
        return CourseLessonRef("", "", -1, -1, -1)
    }

    override fun onLessonEnd(passed: Boolean) {
        val xpInfo = createXpInfo()
        lessonPerformance.info.setXpInfo(xpInfo)
        // The XP info is attached to the performance before mission settlement, and the settlement
        // result and updated badges are stored back on it before routing to the pass screen.
        xpInfo.missionStateObj = DailyMissionManager.settlePerformance(lessonPerformance)
        xpInfo.badgeUpdateInfo = BadgeManager.takeUpdatedBadges()
        LessonRouter.startLessonPassActivity(xpInfo)
    }

    private fun createXpInfo(): LessonFinishState {
        // 正常课程完成奖励
        val rate = DailyMissionManager.getRewardSheildCount()
        // XP is 3 per task item times the reward rate, e.g. 5 ids at rate 2 give 5 * 3 * 2 = 30.
        val plusXp = task.ids.size * 3 * rate
        val preXp = UserDataRepository().let { dataRepo ->
            val preXp = dataRepo.getDailyGoal().curXp
            // addXp returns the new total, which becomes the state's current XP; the return inside
            // let leaves createXpInfo directly with this state.
            val curXp = dataRepo.addXp(CourseManager.getCurrentCourseId(), plusXp)
            val res = LessonFinishState(preXp, plusXp, 0, curXp, 0)
            res.amplifieRate = rate
            return res
        }
    }

    override fun showAttentionDialog() {
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                this,
                R.style.AlertDialogCustom
            )
        )
        // Both branches set the same title; the flag only decides whether the content message is
        // added.
        if (updateDailyTask) {

            builder.setTitle(R.string.lesson_attention_title)
        } else {
            builder.setTitle(R.string.lesson_attention_title)
                .setMessage(R.string.lesson_attention_content)
        }

        builder.setPositiveButton(R.string.btn_ok) { _: DialogInterface, _: Int ->
            closeDialog?.dismiss()
            finishWithResult(0)
        }
            .setNegativeButton(R.string.btn_cancel) { _: DialogInterface, _: Int ->
                closeDialog?.dismiss()
            }
        closeDialog = builder.create()
        // The buttons are looked up only after show, since an AlertDialog has no buttons before it
        // is shown; the safe calls skip a null button.
        if (!isFinishing) {
            closeDialog?.show()
            closeDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                ?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))
            closeDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
                ?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))
        }
    }

    override fun showBubble(tag: String, rect: Rect, callback: (() -> Unit)?) {
    }


    override val resourceRepo: ResourceConfig
        get() = LearnBookManager.getResourceRepo()

    override fun isIntentValid(): Boolean {
        bookId = intent.getStringExtra("intent_payload") ?: ""
        // A missing extra gives an empty list, but an empty string splits into listOf(""), which
        // is not empty and so takes the explicit-ids branch.
        ids = intent.getStringExtra("key_kp_id")?.split(",") ?: emptyList()
        if (bookId.isNotEmpty()) {
            // A missing summary compares null with 1, so componentLesson stays false.
            componentLesson = LearnBookManager.getBookSummary(bookId)?.type == 1
            task =
                if (ids.isNotEmpty()) {
                    DailyLearn(bookId, ids, ids.size, emptyList())
                } else {
                    updateDailyTask = true
                    LearnBookManager.getDailyLearnTask(bookId, lang)
                }
            val words = LearnBookManager.getBookWords(bookId, lang).shuffled()
            val list = LearnBookManager.getCharWords(words, lang)
            distorb.addAll(list.take(30))
            questionManager = StepQueue(
                bookId, task, componentLesson, hanziLesson
            )
            curProgress = questionManager.getLeftSize()
            progressMax = questionManager.getQuestionMaxSize()
            // Converts the remaining count into questions already done, e.g. max 20 with 15 left
            // gives 5.
            curProgress = progressMax - curProgress
            lessonQueue = RoundQueue(
                lang, distorb, questionManager
            )
            return true
        }
        // Without a book id none of the lateinit fields are set.
        return false
    }

    override fun bindState(state: AnswerState) {
        if (state.isRight()) {
            curProgress++
        }
        // The queue receives every answer state, right or wrong, so it can decide on a retry
        // before the next question is taken.
        lessonQueue.scheduleRetry(state)
        coreLessonBinding.loadingBar.setCurrentProgress(curProgress)
        coreLessonBinding.loadingBar.setTotalProgress(progressMax)
        val modelId = lessonQueue.curQuestion?.mid ?: -1
        val primaryKps = lessonQueue.curQuestion?.primaryKps ?: emptyList()
        // 汉字词组课 / 如果是组件课程，那么只计算通过组件课
        if (modelId == 3033 || componentLesson && modelId == 3032) {
            val curTime = System.currentTimeMillis() / 1000
            val learnedIds = arrayListOf<String>()
            val cards = arrayListOf<Card>()
            // Only ids that belong to the task and are not yet in its learned list create a card,
            // so repeating a question does not duplicate entries.
            primaryKps.forEach { kid ->
                if (task.ids.contains(kid) && !task.learnedIds.contains(kid)) {
                    // 修改本地缓存
                    val newList = task.learnedIds.plus(kid)
                    task.learnedIds = newList
                    // 写入待同步数据
                    learnedIds.add(kid)
                    val model = ReviewItem.getDefaultModel(kid, true)
                    // 未学过，调用初始化API
                    ReviewScheduler.initialize(model, 86400L)
                    val card = Card(kid, curTime, model, model, model)
                    cards.add(card)
                }
                // These writes sit inside the loop, so they run once per primary id, each time
                // with every card and id gathered so far.
                if (updateDailyTask) {
                    UserSyncManager().replaceDailyLearnTask(bookId, task, true, lang)
                }
                if (cards.isNotEmpty()) {
                    UserSyncManager().insertSRSGroups(cards, true)
                }
                if (learnedIds.isNotEmpty()) {
                    UserSyncManager().insertSRSGroupCaches(learnedIds, lang)
                }
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // The first question appears without the enter/exit animation.
        if (!isFirstQuestion) {
            transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit)
        }
        transaction.replace(R.id.question_container, fragment)
        // Allows the commit even after the activity state has been saved.
        transaction.commitAllowingStateLoss()
    }

    private fun createQuestionFragment(activity: BelvoLiaStudyActivity): Fragment? {
        // Returns null when the queue is exhausted, the fragment name is empty, or instantiation
        // fails; nextQuestion treats each null as the end of the lesson.
        val question = activity.lessonQueue.nextQuestion() ?: return null
        val type = question.getFragmentName(JapaneseWord::class.java)
        logMessage(type.toString())
        if (type == "") {
            return null
        }
        try {
            val fragment = activity.supportFragmentManager.fragmentFactory
                .instantiate(activity.classLoader, type)
            val args = Bundle()
            val key = "key_question_model"
            args.putSerializable(key, question)
            val funKey = "key_question_check_panel_function_config"
            args.putSerializable(
                funKey,
                ShowFlags(true, true)
            )
            fragment.arguments = args

            return fragment
        } catch (e: Fragment.InstantiationException) {
            return null
        }
    }

    override fun nextQuestion(isFirst: Boolean) {
        // Passing null presumably leaves no player exempt, pausing any audio from the previous
        // question.
        AudioPlayerRegistry.pauseOthers(null)
        val question = createQuestionFragment(activity = this)
        setGone(coreLessonBinding.fragmentName)
        if (question == null) {
            onLessonFinished()
        } else {
            showFragment(question)
            isFirstQuestion = false
        }
    }

    override fun loadStage(stage: Int) {

    }


    override fun isDataReady(): Boolean {
        return true
    }

    override val lessonId: String
        get() = ""

    override fun isUserLoggedIn(): Boolean {
        return true
    }

    override fun onBackPressed() {
        showAttentionDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance or an error flag closes every instance of this activity with a toast
        // and returns before any view is bound, so no question is shown.
        if (savedInstanceState != null || KEY_SAVE_STATE == "error") {
            ActivityStack.finishActivities(BelvoLiaStudyActivity::class.java)
            showShortToast(this, R.string.err_and_try)
            return
        }
        coreLessonBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_char_lesson_book)
        coreLessonBinding.loadingBar.setCurrentProgress(curProgress)
        coreLessonBinding.loadingBar.setTotalProgress(progressMax)
        coreLessonBinding.headerBar.setOnBackClickListener {
            showAttentionDialog()
        }
        // The isFirst argument is ignored by this class; the first-question check uses
        // isFirstQuestion instead.
        nextQuestion(false)
        firstQ = false
    }
}
